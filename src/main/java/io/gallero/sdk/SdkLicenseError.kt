package io.gallero.sdk

import io.gallero.sap.Status

/**
 * The failure a frame handler reports when the licence does not allow the feature.
 */
class SdkLicenseError(val status: Status?, val message: String?) {
    constructor(status: Status) : this(status, null)
    constructor(message: String?) : this(null, message)

    override fun toString(): String = "SdkLicenseError(status=$status, message=$message)"
}
