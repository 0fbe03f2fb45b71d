package io.gallero.sdk.ui.camera.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.ReadOnlyBufferException
import kotlin.experimental.inv

object PreviewImageUtil {
    /**
     * Converts an NV21 [ByteArray] to a [Bitmap] and rotates the [Bitmap]
     *  by [imageOrientation] degrees if it is not 0.
     *
     *  @param nv21Image A [ByteArray] containing image data in NV21 format.
     *  @param imageWidth The width of the image.
     *  @param imageHeight The height of the image.
     *  @param imageOrientation The rotation of the image in degrees.
     */
    @SuppressLint("ScbDeviceOrientation")
    @JvmStatic
    fun nv21ToBitmap(nv21Image: ByteArray, imageWidth: Int, imageHeight: Int, imageOrientation: Int): Bitmap {
        // use closes the stream when the bitmap is returned.
        ByteArrayOutputStream().use { out ->
            YuvImage(nv21Image, ImageFormat.NV21, imageWidth, imageHeight, null)
                .compressToJpeg(Rect(0, 0, imageWidth, imageHeight), 100, out)
            val imageBytes = out.toByteArray()
            var bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            if (imageOrientation != 0) {
                val rotationMatrix = Matrix()
                rotationMatrix.postRotate(imageOrientation.toFloat())

                // For 90 or 270 degrees the returned bitmap has width and height swapped.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, rotationMatrix, false)
            }

            return bitmap
        }
    }

    /**
     *  Converts an [ImageProxy] into a NV21 byte array.

     * @param image The YUV_420_888 [ImageProxy] only.
     * @return A byte array containing the NV21 image.
     */
    @JvmStatic
    fun imageProxyToNv21(image: ImageProxy): ByteArray {
        val width = image.width
        val height = image.height
        val ySize = width * height
        // Y plus a quarter-size U and V plane; for 640x480 that is 307200 + 153600 = 460800 bytes.
        val imageSize = ySize + ySize / 4 * 2

        val nv21 = ByteArray(imageSize)

        val yBuffer = image.planes[0].buffer // Y
        val uBuffer = image.planes[1].buffer // U
        val vBuffer = image.planes[2].buffer // V

        var rowStride = image.planes[0].rowStride
        // The Y copy below assumes one byte per pixel, with padding only at row ends.
        assert(image.planes[0].pixelStride == 1)

        var pos = 0

        if (rowStride == width) {
            yBuffer.get(nv21, 0, ySize)
            pos += ySize
        } else {
            // It starts one stride before zero so the first increment lands on 0.
            var yBufferPos = -rowStride.toLong() // not an actual position
            while (pos < ySize) {
                yBufferPos += rowStride.toLong()
                yBuffer.position(yBufferPos.toInt())
                yBuffer.get(nv21, pos, width)
                pos += width
            }
        }

        rowStride = image.planes[2].rowStride
        val pixelStride = image.planes[2].pixelStride

        assert(image.planes[1].rowStride == rowStride)
        assert(image.planes[1].pixelStride == pixelStride)

        val uvWidth = width / 2
        val uvHeight = height / 2

        // Pack the V and U plane
        // Try to use a bulk put if possible.
        if (pixelStride == 2 && rowStride == width &&
            uBuffer[0] == vBuffer[1]
        ) {
            val savePixel = vBuffer[1]
            // inv() always gives a byte different from savePixel, so a change seen through uBuffer
            // proves both buffers share memory.
            val sameValue = savePixel.inv()
            var ok = false
            try {
                vBuffer.put(1, sameValue)
                if (uBuffer[0] == sameValue) {
                    // The probe byte is restored before copying, leaving the frame data unchanged.
                    vBuffer.put(1, savePixel)
                    vBuffer.position(0)
                    uBuffer.position(0)
                    vBuffer.get(nv21, ySize, 1)
                    // The first V byte plus the rest of the shared block, read from U's start,
                    // already form NV21's VU order.
                    uBuffer[nv21, ySize + 1, uBuffer.remaining()]
                    ok = true
                }
            } catch (ex: ReadOnlyBufferException) {
                // readonly buffer is expected from image proxy.
            }
            if (!ok) {
                // Unpack using slow bit by bit approach.
                if (!vBuffer.isReadOnly) vBuffer.put(1, savePixel)
                for (row in 0..<uvHeight) {
                    for (col in 0..<uvWidth) {
                        // Both planes use the same row and pixel strides (asserted above), so one
                        // offset indexes both.
                        val vuPos = col * pixelStride + row * rowStride
                        nv21[pos++] = vBuffer[vuPos]
                        nv21[pos++] = uBuffer[vuPos]
                    }
                }
            }
        } else {
            // Unpack using slow bit by bit approach.
            for (row in 0..<uvHeight) {
                for (col in 0..<uvWidth) {
                    val vuPos = col * pixelStride + row * rowStride
                    nv21[pos++] = vBuffer[vuPos]
                    nv21[pos++] = uBuffer[vuPos]
                }
            }
        }

        return nv21
    }
}
