package io.gallero.sdk.camera

import com.commonsware.cwac.camera.CameraHost

/**
 * One picture request to the Camera1 view: what the host should get back and the flash mode to
 * restore afterwards.
 */
class CameraTransaction(val host: CameraHost) {
    var needBitmap = false
    var needByteArray = true
    var supportZoom = false
    var returnFlashMode: String? = null
}
