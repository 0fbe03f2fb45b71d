package io.gallero.sap

import android.content.Context

/**
 * Stand-in for the SDK maker's native licence core, which is not in the repository. It always
 * refuses: no key, setting or start passes it. Without a key the status is StatusFailureNotSet,
 * with any key StatusFailureCorrupted; every feature is disabled. Like a native core its state is
 * process-wide: every manager reports the last initialize. Failures are reported to the registered
 * [SDKLicenseErrorHandler] when it is registered and on each [checkFeature].
 */
class SapManager {

    fun initialize(context: Context, licenseKey: String?) {
        status = if (licenseKey.isNullOrEmpty()) Status.StatusFailureNotSet else Status.StatusFailureCorrupted
        message = if (licenseKey.isNullOrEmpty()) NO_KEY else "License key not accepted for ${context.packageName}"
    }

    val licenseStatus: SdkLicenseInfo
        get() = SdkLicenseInfo(status, null, message)

    val licenseInfo: SdkLicenseInfo
        get() = licenseStatus

    fun setLicenseErrorHandler(handler: SDKLicenseErrorHandler) {
        errorHandler = handler
        handler.handle(status.code, SdkFeature.NoSdkFeature.code, message)
    }

    fun checkFeature(feature: SdkFeature): Boolean {
        errorHandler?.handle(status.code, feature.code, message)
        return false
    }

    fun isFeatureEnabled(feature: SdkFeature): Boolean = false

    private companion object {
        const val NO_KEY = "No license key set"
        var status: Status = Status.StatusFailureNotSet
        var message: String = NO_KEY
        var errorHandler: SDKLicenseErrorHandler? = null
    }
}
