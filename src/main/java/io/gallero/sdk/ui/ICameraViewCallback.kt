package io.gallero.sdk.ui

import io.gallero.sdk.camera.CaptureInfo

/**
 * Receives captured image bytes with their capture info, and camera stop events.
 */
interface ICameraViewCallback {
    fun onPictureTaken(scaledImageData: ByteArray, captureInfo: CaptureInfo)
    fun onCameraStopped()
}
