package io.gallero.sdk.camera

/**
 * Told when a picture is being taken, and when taking it was canceled.
 */
interface CameraTakePictureCallback {
    fun onTakePicture()

    fun onTakePictureCanceled() = Unit
}
