package io.gallero.sdk.ui.barcode_scanner.view

import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.ui.view.base.TerminateCondition

/**
 * Barcode component specific termination logic used to terminate activity if the component is not initialized.
 */
class BarcodeGalleroSdkTerminateCondition : TerminateCondition {
    /**
     * Returns true while the barcode scanner SDK is not initialized, so the activity is asked to
     * terminate.
     */
    override fun shouldTerminate(): Boolean {
        return !GalleroBarcodeScannerSDKInitializer.isInitialized()
    }
}
