/*
 * Passes the outcome of JPEG saving back to the camera view: each registered picture callback gets
 * the bytes, rotation, the view's finder corners and auto-capture flag.
 */
package io.gallero.sdk.ui.camera

internal class ImageSaveCallback(
    private val view: GalleroCameraXView
) : JPEGImageSaver.OnImageProcessedCallback {

    override fun onImageProcessed(outputImage: ByteArray, rotationDegrees: Int) {
        view.pictureCallbacks.forEach {
            it.onPictureTaken(
                outputImage,
                rotationDegrees,
                view.finderCorners,
                view.capturedAutomatically
            )
        }
    }

    override fun onError(saveError: JPEGImageSaver.SaveError?, message: String?, cause: Throwable?) {
        view.logger.logVerbose("GalleroCameraXView", "Photo capture failed: $message")
        view.logger.logException(cause)
        // On failure no picture callback receives bytes; the cause is logged and the view is
        // notified instead.
        view.notifyPictureTaken(view)
    }
}
