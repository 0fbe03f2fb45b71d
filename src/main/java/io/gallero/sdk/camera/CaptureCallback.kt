package io.gallero.sdk.camera

/**
 * Called when the camera has captured a picture.
 */
fun interface CaptureCallback {
    fun onImageCaptured()
}
