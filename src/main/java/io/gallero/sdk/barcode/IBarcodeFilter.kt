package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import java.io.Serializable

/**
 * Implement this filter interface to allow declining unwanted scanned barcodes.
 * Please look at BarcodeFilter - a default implementation of this interface.
 */
interface IBarcodeFilter: Serializable {
    /**
     * Decides whether the barcode is accepted and not yet present among the already added barcodes.
     */
    fun isUniqueAmong(barcode: BarcodeItem, addedBarcodes: List<BarcodeItem>): Boolean

    /**
     * This method is called on BarcodeDetectorFrameHandler for every detected barcode.
     *
     * @param barcode A BarcodeItem that has been detected.
     * @return Return false if you want to decline the barcode, which means it won't be delivered to your barcode handlers.
     */
    fun accepts(barcode: BarcodeItem): Boolean
}
