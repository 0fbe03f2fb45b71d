package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.ui.BarcodePolygonsView.BarcodeAppearanceDelegate
import io.gallero.sdk.barcode.ui.BarcodePolygonsView.BarcodeHighlightDelegate

/**
 * Controls the polygons drawn over detected barcodes. Visibility and processing are switched
 * together, so a hidden overlay does no work.
 */
interface IBarcodeScannerSelectionOverlayController {
    /**
     * Sets the highlight delegate for barcodes drawn on the view.
     * @param delegate the delegate, or `null` to remove it.
     */
    fun setHighlightDelegate(delegate: BarcodeHighlightDelegate?)

    /** Set visual configuration for polygons drawn on the view
     *  @param barcodeAppearanceDelegate
     */
    fun setAppearanceDelegate(barcodeAppearanceDelegate: BarcodeAppearanceDelegate)

    /**
     * Shows or hides the polygons overlay and turns its processing on or off.
     */
    fun setEnabled(isVisible: Boolean)
}
