/*
 * Top-level scanner settings, defaulting to the common barcode formats, no document formats, the
 * NextGen engine and default additional options.
 */
package io.gallero.sdk.barcode.entity

data class BarcodeScannerConfig(
    val barcodeFormats: List<BarcodeFormat> = BarcodeFormat.COMMON_CODES,
    val acceptedDocumentFormats: List<BarcodeDocumentFormat> = listOf(),
    val engineMode: EngineMode = EngineMode.NextGen,
    val saveCameraPreviewFrame: Boolean = false,
    val additionalConfig: BarcodeScannerAdditionalConfig = BarcodeScannerAdditionalConfig(),
)
