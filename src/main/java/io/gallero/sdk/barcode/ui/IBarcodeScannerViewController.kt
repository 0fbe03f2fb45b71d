package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.ui.IAutoSnappingViewController

/**
 * snappingDelay is read when detection is set up and on each camera open, not when it is assigned.
 */
interface IBarcodeScannerViewController : IAutoSnappingViewController {

    /**
     * Delay between scans in milliseconds.
     *
     * Default is `1000` msec.
     */
    var snappingDelay: Long
    /**
     * Sets barcode filter.
     *
     * Allows to filter out not required objects from barcode scanner results.
     * Pass `null` to reset filter.
     * @param filter a filter.
     */
    fun setBarcodeFilter(filter: IBarcodeFilter?)
}
