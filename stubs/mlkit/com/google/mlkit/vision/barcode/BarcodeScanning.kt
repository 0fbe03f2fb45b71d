// Stand-in for ML Kit barcode scanning's entry point (see common/Barcode.kt). Only the members the app uses.
package com.google.mlkit.vision.barcode

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
