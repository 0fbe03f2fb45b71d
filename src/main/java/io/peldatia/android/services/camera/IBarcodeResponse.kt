package io.peldatia.android.services.camera

import com.google.mlkit.vision.barcode.common.Barcode
import io.peldatia.android.modules.scanitem.view.ScanType

/**
 * Receives the barcodes a camera source detects.
 */
interface IBarcodeResponse {

    /**
     * A barcode found in a frame, with the overlay it was found on and the scan it was found for.
     */
    fun onBarcodeDetected(barcode: Barcode, graphicOverlay: GraphicOverlay, scanType: ScanType)
}
