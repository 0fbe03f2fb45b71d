/*
 * Exposes four read-only handles: the view, its finder overlay, its camera options and its
 * selection overlay.
 */
package io.gallero.sdk.barcode.ui

/**
 * The embeddable barcode scanner view's controllers.
 */
interface IBarcodeScannerView {
    val viewController: IBarcodeScannerViewController
    val finderViewController: IBarcodeScannerFinderViewController
    val cameraConfiguration: IBarcodeScannerViewCameraConfiguration
    val selectionOverlayController: IBarcodeScannerSelectionOverlayController
}
