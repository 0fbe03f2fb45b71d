/*
 * Sealed Event hierarchy for barcode screen navigation outcomes, so a when over it can be
 * exhaustive; the timeout case is a singleton that carries no data.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.utils.Event

sealed class BarcodeNavigationEvents : Event {

    object SnappingTimeOut : BarcodeNavigationEvents()
    data class BarcodesSelected(val selected: List<BarcodeItem>, val automaticSelection: Boolean, val delayAfterScanMs: Long?) : BarcodeNavigationEvents()
    /**
     * Only result is required; the image paths and the delay default to null when the sender omits
     * them.
     */
    data class BarcodeScanned(val result: BarcodeScanningResult, val barcodeImagePath: String? = null, val barcodePreviewFramePath: String? = null, val delayAfterScanMs: Long? = null) : BarcodeNavigationEvents()
    data class ShowConfirmationDialog(val result: BarcodeScanningResult) : BarcodeNavigationEvents()

}
