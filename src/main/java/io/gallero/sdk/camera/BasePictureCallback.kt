package io.gallero.sdk.camera

import android.graphics.PointF

/**
 * Base callback interface for camera picture events.
 */
fun interface BasePictureCallback {
    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda.
     */
    fun onPictureTaken(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, isCapturedAutomatically: Boolean)
}
