/*
 * Freezes the view's camera preview when an image is captured; set view before capture.
 */
package io.gallero.sdk.barcode.ui

import io.gallero.sdk.camera.CaptureCallback

class BarcodeCaptureCallback : CaptureCallback {
    lateinit var view: BarcodeScanAndCountView

    override fun onImageCaptured() {
        view.binding.cameraView.freezePreview()
    }
}
