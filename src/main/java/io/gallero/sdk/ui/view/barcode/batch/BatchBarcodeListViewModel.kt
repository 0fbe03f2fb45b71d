package io.gallero.sdk.ui.view.barcode.batch

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Checks whether the list holds a barcode with the same format and text as [barcode].
 */
private fun List<BarcodeItem>.containsBarcode(barcode: BarcodeItem): Boolean {
    // Compares textWithExtension, not text, so equal text with different extensions counts as
    // distinct.
    forEach {
        if (barcode.format == it.format && barcode.textWithExtension == it.textWithExtension) {
            return true
        }
    }
    return false
}
