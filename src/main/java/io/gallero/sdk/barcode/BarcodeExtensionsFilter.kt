/*
 * Accepts only barcodes whose metadata holds a UPC/EAN extension entry, whatever their format.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeMetadataKey

class BarcodeExtensionsFilter : BarcodeFilter() {
    override fun accepts(barcode: BarcodeItem): Boolean {
        return barcode.metadata.containsKey(BarcodeMetadataKey.UpcEanExtension)
    }
}
