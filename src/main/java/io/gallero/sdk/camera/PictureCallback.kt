/*
 * Adapts the raw picture callback. onPictureTaken drops the finder points, packs the orientation
 * and the auto-capture flag into a CaptureInfo, and passes both to handlePicture.
 */
package io.gallero.sdk.camera

import android.graphics.PointF
import kotlin.jvm.JvmField

/**
 * Abstract implementation of [BasePictureCallback] that passes the picture on
 * together with its [CaptureInfo].
 */
abstract class PictureCallback : BasePictureCallback {
    abstract fun handlePicture(image: ByteArray, captureInfo: CaptureInfo)

    override fun onPictureTaken(
        image: ByteArray,
        imageOrientation: Int,
        finderRect: List<PointF>,
        isCapturedAutomatically: Boolean,
    ) {
        handlePicture(image, CaptureInfo(imageOrientation, isCapturedAutomatically))
    }

    companion object {
        /**
         * EMPTY ignores every picture. JvmField exposes it to Java as a static field rather than
         * through a companion getter.
         */
        @JvmField
        val EMPTY = object: PictureCallback() {
            override fun handlePicture(image: ByteArray, captureInfo: CaptureInfo) {}
        }
    }
}
