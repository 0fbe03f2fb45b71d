package io.gallero.sdk.ui.camera

import android.net.Uri
import androidx.camera.core.ImageProxy

/**
 * Result of a CameraX capture: the image (and where it was saved, if it was), or the error.
 */
interface ImageProxyCallback {
    fun onSuccess(image: ImageProxy, uri: Uri?)

    fun onError(exception: Exception?)
}
