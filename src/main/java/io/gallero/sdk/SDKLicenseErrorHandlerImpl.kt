/*
 * Receives raw license error codes and converts them to Status and SdkFeature on the main thread.
 * It then passes them to an optional client handler and logs them.
 */
package io.gallero.sdk

import android.os.Handler
import android.os.Looper

import io.gallero.sap.IGalleroSDKLicenseErrorHandler
import io.gallero.sap.SDKLicenseErrorHandler
import io.gallero.sap.SdkFeature
import io.gallero.sap.Status
import io.gallero.sdk.util.log.Logger

internal class SDKLicenseErrorHandlerImpl(
    private val errorHandler: IGalleroSDKLicenseErrorHandler?,
    private val logger: Logger
) : SDKLicenseErrorHandler {

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun handle(status: Int, feature: Int, errorMessage: String) {
        // The lookups run inside the posted block, so an unknown code throws on the main thread
        // rather than in the caller of handle.
        mainHandler.post {
            val statusType = Status.getByCode(status)
            val featureType = SdkFeature.getByCode(feature)

            errorHandler?.handleLicenseStatusError(statusType, featureType, errorMessage)

            logger.logVerbose("GalleroSDK", "license status:${statusType.name} message:$errorMessage")
            // The feature line is logged only when the error names a concrete feature.
            if (featureType != SdkFeature.NoSdkFeature) {
                logger.logVerbose("GalleroSDK", "feature not available:${featureType.name}")
            }
        }
    }

}
