/*
 * Sealed Event hierarchy for batch scanning; the finished case carries the collected barcodes, and
 * the other case carries no data.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui.utils.Event

sealed class BatchBarcodeNavEvent : Event {
    data class BarcodesScanFinished(val barcodes: List<BarcodeItem>) : BatchBarcodeNavEvent()
    object NewBarcodesProcessed : BatchBarcodeNavEvent()
}
