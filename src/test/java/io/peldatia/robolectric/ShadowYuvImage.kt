package io.peldatia.robolectric

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/**
 * What Robolectric lacks: Android's YuvImage.compressToJpeg is native (libjpeg) and does nothing under
 * Robolectric. This encodes an NV21 image's samples as a JPEG the same way, through Bitmap.compress.
 * Robolectric loads it by robolectric.properties, so that the app's camera frames (MLCameraHelper) turn
 * into bitmaps.
 */
@Implements(YuvImage::class)
class ShadowYuvImage {
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val data = image.yuvData
        val stride = image.strides[0]
        val colors = IntArray(rectangle.width() * rectangle.height()) { i ->
            val x = rectangle.left + i % rectangle.width()
            val y = rectangle.top + i / rectangle.width()
            val luma = data[y * stride + x].toInt() and 0xff
            val vu = stride * image.height + y / 2 * stride + (x and 1.inv())
            val v = (data[vu].toInt() and 0xff) - 128
            val u = (data[vu + 1].toInt() and 0xff) - 128
            Color.rgb(clamp(luma + 1.402 * v), clamp(luma - 0.344 * u - 0.714 * v), clamp(luma + 1.772 * u))
        }
        return Bitmap.createBitmap(colors, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }

    private fun clamp(value: Double) = value.toInt().coerceIn(0, 255)
}
