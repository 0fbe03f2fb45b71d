/*
 * Default filter that accepts everything. isUniqueAmong calls the possibly overridden accepts,
 * then rejects a barcode matching an added one in format, raw byte contents and metadata. The text
 * is not compared.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem

open class BarcodeFilter : IBarcodeFilter {
    override fun isUniqueAmong(barcode: BarcodeItem, addedBarcodes: List<BarcodeItem>): Boolean {
        val accepts = accepts(barcode)
        var isUnique = true
        if(accepts) {
            addedBarcodes.forEach {
                if(it.format === barcode.format
                    && it.rawBytes.contentEquals(barcode.rawBytes)
                    && it.metadata == barcode.metadata) {
                    isUnique = false
                }
            }
        }
        return accepts && isUnique
    }

    override fun accepts(barcode: BarcodeItem): Boolean {
        return true
    }
}
