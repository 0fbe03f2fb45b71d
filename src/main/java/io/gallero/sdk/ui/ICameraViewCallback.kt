package io.gallero.sdk.ui

import io.gallero.sdk.camera.CaptureInfo

/**
 * Receives captured image bytes with their capture info, and the camera's opening.
 */
interface ICameraViewCallback {
    fun onPictureTaken(scaledImageData: ByteArray, captureInfo: CaptureInfo)
    fun onCameraOpened()
}
