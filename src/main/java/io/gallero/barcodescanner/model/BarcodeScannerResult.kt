package io.gallero.barcodescanner.model

/**
 * What one recognize call of the native scanner returns.
 */
class BarcodeScannerResult(
    @JvmField val success: Boolean,
    @JvmField val detectedBarcodes: List<BarcodeItem>
)
