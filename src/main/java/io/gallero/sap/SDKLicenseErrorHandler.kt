package io.gallero.sap

/**
 * Receives licence failures from the licence manager as raw codes: [Status.code], [SdkFeature.code].
 */
interface SDKLicenseErrorHandler {
    fun handle(status: Int, feature: Int, errorMessage: String)
}
