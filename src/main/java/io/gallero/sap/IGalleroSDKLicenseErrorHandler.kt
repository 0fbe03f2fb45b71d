package io.gallero.sap

/**
 * The caller's handler for licence failures, set with the initializer's setLicenseErrorHandler.
 */
fun interface IGalleroSDKLicenseErrorHandler {
    fun handleLicenseStatusError(status: Status, feature: SdkFeature, statusMessage: String)
}
