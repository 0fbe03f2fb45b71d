/*
 * Holds a license status together with an optional expiration date and message, and answers
 * whether the license permits use. Equality, hashing and toString all cover the three fields,
 * including the private date.
 */
package io.gallero.sap

import java.util.Date

class SdkLicenseInfo(
    val status: Status,
    private val expirationDate: Date?,
    val licenseStatusMessage: String?
) {

    /**
     * Only StatusOkay and StatusTrial count as valid; every failure status, such as
     * StatusFailureExpired, yields false.
     */
    fun isValid(): Boolean {
        return status === Status.StatusOkay || status === Status.StatusTrial
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkLicenseInfo) return false

        if (status != other.status) return false
        if (expirationDate != other.expirationDate) return false
        if (licenseStatusMessage != other.licenseStatusMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (licenseStatusMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SdkLicenseInfo(status=$status, expirationDate=$expirationDate, licenseStatusMessage=$licenseStatusMessage)"
    }
}
