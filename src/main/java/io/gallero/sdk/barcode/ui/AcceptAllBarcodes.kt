/*
 * Acceptance delegate for the polygon overlay that accepts every barcode item.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.barcode.entity.BarcodeItem

class AcceptAllBarcodes : BarcodePolygonsStaticView.BarcodeAcceptanceDelegate {
    override fun accepts(barcodeItem: BarcodeItem) = true
}
