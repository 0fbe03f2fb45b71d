/*
 * Accumulates changes to an immutable BarcodeScannerConfig. Each with-method replaces the held
 * config with a copy that changes one field, and returns the builder so calls chain. Read config
 * at the end to get the result.
 */
package io.gallero.sdk.barcode.entity

class BarcodeScannerConfigBuilder(
    config: BarcodeScannerConfig
) {

    /**
     * Only the with-methods can reassign this, and each swaps in a new instance instead of
     * mutating the old one.
     */
    var config: BarcodeScannerConfig = config
        private set

    /**
     * Later calls win, so setting a field twice keeps only the second value.
     */
    fun withBarcodeFormats(barcodeFormats: List<BarcodeFormat>) = apply {
        config = config.copy(barcodeFormats = barcodeFormats)
    }

    fun withAcceptedDocumentFormats(acceptedDocumentFormats: List<BarcodeDocumentFormat>) = apply {
        config = config.copy(acceptedDocumentFormats = acceptedDocumentFormats)
    }

    fun withEngineMode(engineMode: EngineMode) = apply {
        config = config.copy(engineMode = engineMode)
    }

    fun withSaveCameraPreviewFrame(saveCameraPreviewFrame: Boolean) = apply {
        config = config.copy(saveCameraPreviewFrame = saveCameraPreviewFrame)
    }

    fun withAdditionalConfig(additionalConfig: BarcodeScannerAdditionalConfig) = apply {
        config = config.copy(additionalConfig = additionalConfig)
    }
}
