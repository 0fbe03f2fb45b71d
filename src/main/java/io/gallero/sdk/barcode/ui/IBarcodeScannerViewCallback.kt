package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui.ICameraViewCallback

/**
 * Callback interface for [BarcodeScannerView], which allows to work with the result.
 */
interface IBarcodeScannerViewCallback : ICameraViewCallback {
    /**
     * On barcode selected
     *
     * This method will be called when a barcode has been selected.
     * @param barcodeItem is selected barcode.
     */
    fun onBarcodeSelected(barcodeItem: BarcodeItem)
}
