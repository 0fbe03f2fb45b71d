/*
 * Turns CameraX ImageProxy frames into JPEG bytes, and converts bitmaps and ARGB pixels to NV21.
 * imageProxyToBytes routes each frame by format. YUV_420_888 frames are repacked by yuv420ToNv21
 * and encoded by nv21ToJpeg, while JPEG frames are copied from their single plane and passed
 * through cropJpeg. In both paths hasCropRect decides whether the crop rect is applied, and decode
 * or encode failures surface as CodecFailedException.
 */
package io.gallero.sdk.ui.camera.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import android.util.Size
import androidx.camera.core.ImageProxy
import io.gallero.sdk.exceptions.camera.CodecFailedException
import java.io.ByteArrayOutputStream
import java.io.IOException

object CameraImageUtils {

    /**
     * Convert an ImageProxy object to JPEG byte array. The image can be in different format, but
     * will always be converted to JPEG for output.
     *
     * @return byte array in JPEG color space of the ImageProxy, or null if image has invalid format.
     */
    @JvmStatic
    fun imageProxyToBytes(image: ImageProxy): ByteArray? {
        var jpeg: ByteArray? = null
        // Any other format logs a warning and leaves jpeg null, so callers must handle a null
        // result.
        when (image.getFormat()) {
            ImageFormat.YUV_420_888 -> jpeg = imageToJpeg(image)
            ImageFormat.JPEG -> jpeg = jpegToBytes(image)
            else -> Log.w("ImageUtil", "Unrecognized image format: " + image.getFormat())
        }
        return jpeg
    }

    fun jpegToBytes(image: ImageProxy): ByteArray {
        // A JPEG frame is one plane holding the compressed stream; rewinding reads it from the
        // start, and the array takes the buffer's full capacity.
        val buffer = image.getPlanes()[0].getBuffer()
        buffer.rewind()
        val data = ByteArray(buffer.capacity())
        buffer.get(data)
        return if (hasCropRect(image)) cropJpeg(data, image.getCropRect()) else data
    }

    fun hasCropRect(image: ImageProxy): Boolean {
        val imageSize = Size(image.getWidth(), image.getHeight())
        val cropSize = Size(image.getCropRect().width(), image.getCropRect().height())
        // Only sizes are compared, so a crop rect as large as the frame but offset counts as no
        // crop; a 640x480 frame with crop 0,0,640,480 gives false.
        return cropSize != imageSize
    }

    fun imageToJpeg(image: ImageProxy): ByteArray {
        val nv21 = yuv420ToNv21(image)
        // The crop rect goes to the encoder, which encodes only that region, so no second decode
        // is needed here.
        return nv21ToJpeg(
            nv21,
            image.getWidth(),
            image.getHeight(),
            if (hasCropRect(image)) image.getCropRect() else null
        )
    }

    @JvmStatic
    fun cropJpeg(data: ByteArray, cropRect: Rect?): ByteArray {
        if (cropRect == null) {
            return data
        }

        var bitmap: Bitmap?
        try {
            // Only the crop region is decoded; argument or IO errors become DECODE_FAILED, and a
            // null bitmap below is treated the same.
            val decoder = BitmapRegionDecoder.newInstance(data, 0, data.size, false)
            bitmap = decoder.decodeRegion(cropRect, BitmapFactory.Options())
            decoder.recycle()
        } catch (e: IllegalArgumentException) {
            throw CodecFailedException(
                "Decode byte array failed with illegal argument.$e",
                CodecFailedException.FailureType.DECODE_FAILED
            )
        } catch (e: IOException) {
            throw CodecFailedException("Decode byte array failed.", CodecFailedException.FailureType.DECODE_FAILED)
        }

        if (bitmap == null) {
            throw CodecFailedException("Decode byte array failed.", CodecFailedException.FailureType.DECODE_FAILED)
        }

        val stream = ByteArrayOutputStream()
        // Re-encodes at quality 100; a false return from compress becomes ENCODE_FAILED.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
            throw CodecFailedException("Encode bitmap failed.", CodecFailedException.FailureType.ENCODE_FAILED)
        }
        bitmap.recycle()
        return stream.toByteArray()
    }

    @JvmStatic
    fun yuv420ToNv21(image: ImageProxy): ByteArray {
        val yPlane = image.getPlanes()[0]
        val uPlane = image.getPlanes()[1]
        val vPlane = image.getPlanes()[2]

        val yBuffer = yPlane.getBuffer()
        val uBuffer = uPlane.getBuffer()
        val vBuffer = vPlane.getBuffer()
        // Rewind the buffers before copying from it.
        yBuffer.rewind()
        uBuffer.rewind()
        vBuffer.rewind()

        // Get the Y channel without the stride.
        val ySize = yBuffer.remaining()
        // Luma takes ySize bytes, the buffer's remaining count including any row padding, plus
        // width*height/2 for interleaved chroma; 640x480 without padding gives 307200 + 153600.
        val nv21 = ByteArray(ySize + image.getWidth() * image.getHeight() / 2)
        var pos = 0
        for (row in 0..<image.getHeight()) {
            yBuffer[nv21, pos, image.getWidth()]
            pos += image.getWidth()
            // Steps back the width just read and forward one row stride, capped at ySize so the
            // last row stays in range; width 640, stride 672 moves position 640 to 672.
            yBuffer.position(Math.min(ySize, yBuffer.position() - image.getWidth() + yPlane.getRowStride()))
        }

        val chromaWidth: Int = image.getHeight() / 2
        val chromaHeight: Int = image.getWidth() / 2
        val chromaRowStrideV = vPlane.getRowStride()
        val chromaRowStrideU = uPlane.getRowStride()
        val chromaPixelStrideV = vPlane.getPixelStride()
        val chromaPixelStrideU = uPlane.getPixelStride()

        // Interleave the u and v frames, filling up the rest of the buffer.
        // Use two line buffers.
        val vLineBuffer = ByteArray(chromaRowStrideV)
        val uLineBuffer = ByteArray(chromaRowStrideU)

        for (row in 0..<chromaWidth) {
            // Copy the entire row of V bytes into the line buffer.
            vBuffer[vLineBuffer, 0, Math.min(chromaRowStrideV, vBuffer.remaining())]
            uBuffer[uLineBuffer, 0, Math.min(chromaRowStrideU, uBuffer.remaining())]
            // Copy the the U bytes, but only the pixels that are associated with a V.
            var vLineBufferPosition = 0
            var uLineBufferPosition = 0
            for (col in 0..<chromaHeight) {
                // NV21 stores V before U; stepping by the pixel stride skips bytes of the other
                // channel in interleaved planes.
                nv21[pos++] = vLineBuffer[vLineBufferPosition]
                nv21[pos++] = uLineBuffer[uLineBufferPosition]
                vLineBufferPosition += chromaPixelStrideV
                uLineBufferPosition += chromaPixelStrideU
            }
        }

        return nv21
    }

    @JvmStatic
    fun bitmapToNv21(src: Bitmap, width: Int, height: Int): ByteArray {
        // Reads the top-left width x height region with stride width; a smaller bitmap is
        // rejected.
        if (src.getWidth() >= width && src.getHeight() >= height) {
            val argb = IntArray(width * height)
            src.getPixels(argb, 0, width, 0, 0, width, height)
            return argbToYuv(argb, width, height)
        } else {
            throw CodecFailedException(
                "Invalid source Bitmap image!"
            )
        }
    }

    fun argbToYuv(argb: IntArray, width: Int, height: Int): ByteArray {
        val size = width * height
        val yuv = ByteArray((size * 3) / 2)
        var y_index = 0
        var uv_index = size
        var R: Int
        var G: Int
        var B: Int
        var index = 0
        var Y: Int
        var U: Int
        var V: Int
        for (j in 0..<height) {
            for (i in 0..<width) {
                R = (argb[index] and 0xff0000) shr 16
                G = (argb[index] and 0xff00) shr 8
                B = (argb[index] and 0xff) shr 0

                // RGB to YUV conversion
                Y = ((66 * R + 129 * G + 25 * B + 128) shr 8) + 16
                U = ((-38 * R - 74 * G + 112 * B + 128) shr 8) + 128
                V = ((112 * R - 94 * G - 18 * B + 128) shr 8) + 128

                // A plane of Y followed by interleaved chroma values, each sampled by a factor of 2
                //    meaning for every 4 Y pixels there is 1 chroma pair.  Note the sampling is every other
                //    pixel AND every other scanline.
                yuv[y_index++] = (if (Y < 0) 0 else (if (Y > 255) 255 else Y)).toByte()
                // index counts pixels across the whole image, so with even widths this takes even
                // columns of even rows; the bound keeps both writes inside the array.
                if (j % 2 == 0 && index % 2 == 0 && uv_index <= (yuv.size - 2)) {
                    yuv[uv_index++] = (if (U < 0) 0 else (if (U > 255) 255 else U)).toByte()
                    yuv[uv_index++] = (if (V < 0) 0 else (if (V > 255) 255 else V)).toByte()
                }

                index++
            }
        }
        return yuv
    }

    @JvmStatic
    fun nv21ToJpeg(nv21: ByteArray, width: Int, height: Int, cropRect: Rect?): ByteArray {
        val out = ByteArrayOutputStream()
        val yuv = YuvImage(nv21, ImageFormat.NV21, width, height, null)
        // A null crop encodes the whole frame at quality 100.
        val success = yuv.compressToJpeg(cropRect ?: Rect(0, 0, width, height), 100, out)
        if (!success) {
            throw CodecFailedException(
                "YuvImage failed to encode jpeg.",
                CodecFailedException.FailureType.ENCODE_FAILED
            )
        }
        return out.toByteArray()
    }
}
