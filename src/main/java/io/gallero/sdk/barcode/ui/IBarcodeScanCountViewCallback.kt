package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

/**
 * Callback interface for barcode counting.
 */
interface IBarcodeScanCountViewCallback {

    /**
     * On barcode count
     *
     * This method will be called when barcodes have been counted.
     *
     * @param barcodes list of barcodes that have been counted
     */
    fun onBarcodesCounted(barcodes: List<BarcodeItem>)
}
