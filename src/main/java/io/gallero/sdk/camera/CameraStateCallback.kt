/*
 * Receives notice when the camera has been opened and when it has been closed.
 */
package io.gallero.sdk.camera

interface CameraStateCallback {
    fun onCameraOpened()
    fun onCameraClosed()
}
