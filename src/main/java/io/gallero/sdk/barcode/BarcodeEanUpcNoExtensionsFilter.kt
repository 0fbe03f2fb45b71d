/*
 * Accepts EAN-13, EAN-8, UPC-A and UPC-E barcodes only when their text equals the text with
 * extension, meaning nothing was appended. Every other format passes.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem

class BarcodeEanUpcNoExtensionsFilter : BarcodeFilter() {
    override fun accepts(barcode: BarcodeItem): Boolean {
        return when (barcode.format) {
            BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E -> {
                barcode.text == barcode.textWithExtension
            }
            else -> {
                true
            }
        }
    }
}
