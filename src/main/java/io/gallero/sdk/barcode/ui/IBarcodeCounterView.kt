/*
 * Callers reach a counting view's controller, camera settings and selection overlay through these
 * read-only properties.
 */
package io.gallero.sdk.barcode.ui

/**
 * The scan-and-count view's controllers.
 */
interface IBarcodeCounterView {
    val viewController: IBarcodeScanCountViewController
    val cameraConfiguration: IBarcodeScanCountViewCameraConfiguration
    val counterOverlayController: IBarcodeScanCountSelectionOverlayController
}
