// Stand-in for ML Kit barcode scanning's BarcodeScannerOptions (see common/Barcode.kt): the formats a
// scanner looks for, as a mask of Barcode.FORMAT_* flags. Only the members the app uses.
package com.google.mlkit.vision.barcode

import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeScannerOptions private constructor(internal val barcodeFormats: Int) {

    class Builder {
        private var barcodeFormats = Barcode.FORMAT_ALL_FORMATS

        fun setBarcodeFormats(format: Int): Builder = apply { barcodeFormats = format }

        fun build() = BarcodeScannerOptions(barcodeFormats)
    }
}
