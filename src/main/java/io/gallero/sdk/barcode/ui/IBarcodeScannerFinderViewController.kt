package io.gallero.sdk.barcode.ui

import io.gallero.sdk.ui.IFinderViewController

/**
 * The finder overlay of the barcode scanner view.
 */
interface IBarcodeScannerFinderViewController : IFinderViewController
