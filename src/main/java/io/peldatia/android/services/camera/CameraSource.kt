package io.peldatia.android.services.camera

/**
 * A source of camera frames for barcode detection. The presenters keep one to stop it when the
 * camera fails or the screen leaves it; scanning itself runs through MLCameraHelper, so none is
 * created and the presenters' field stays null.
 */
interface CameraSource {

    /** Stops the frames and releases the camera. */
    fun stop()
}
