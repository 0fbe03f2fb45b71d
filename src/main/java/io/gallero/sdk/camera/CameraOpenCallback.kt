package io.gallero.sdk.camera

/**
 * Called once the camera has been opened.
 */
fun interface CameraOpenCallback {
    fun onCameraOpened()

    companion object {
        /**
         * Does nothing; the callback until one is set.
         */
        @JvmField
        val DEFAULT = CameraOpenCallback { }
    }
}
