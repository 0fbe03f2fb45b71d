package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback

class BarcodePictureCallback : PictureCallback() {
    lateinit var view: BarcodeScanAndCountView
    override fun handlePicture(image: ByteArray, captureInfo: CaptureInfo) {
        // pictures are only processed once the detector is set up
        if (view.barcodeDetector != null) {
            // Detection runs on the view's single-thread executor; once the view is detached, the
            // task is silently dropped.
            view.executor.execute { view.processImage(image, captureInfo.imageOrientation) }
        }
    }
}
