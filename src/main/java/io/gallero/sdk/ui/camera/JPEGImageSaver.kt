/*
 * Runs once to turn a CameraX ImageProxy into JPEG bytes through CameraImageUtils, reading the
 * rotation on the way. The image is closed after conversion, whether or not it succeeds. An
 * IOException or CodecFailedException is mapped to a SaveError with a message. Exactly one of
 * onImageProcessed or onError is then submitted to the given executor, unless that executor is
 * already shut down. Other exceptions leave run without any callback.
 */
package io.gallero.sdk.ui.camera

import androidx.camera.core.ImageProxy
import io.gallero.sdk.exceptions.camera.CodecFailedException
import io.gallero.sdk.ui.camera.util.CameraImageUtils
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Converts a CameraX [ImageProxy] into JPEG bytes and reports the result on the given executor.
 */
internal class JPEGImageSaver(
    private val image: ImageProxy,
    private val executor: ExecutorService,
    private val callback: OnImageProcessedCallback
) : Runnable {

    private fun reportError(saveError: SaveError, message: String?, cause: Throwable?) {
        // Once the executor is shut down, results are dropped silently rather than submitted.
        val shouldReport = !(executor.isShutdown || executor.isTerminated)
        if (shouldReport) {
            executor.execute { callback.onError(saveError, message, cause) }
        }
    }

    private fun reportImage(jpegImage: ByteArray, rotationDegrees: Int) {
        val shouldReport = !(executor.isShutdown || executor.isTerminated)
        if (shouldReport) {
            executor.execute { callback.onImageProcessed(jpegImage, rotationDegrees) }
        }
    }

    override fun run() {
        var jpegImage: ByteArray? = null
        var saveError: SaveError? = null
        var errorMessage: String? = null
        var cause: Throwable? = null
        var rotationDegrees = 0

        try {
            // The rotation is read inside use, before the image is closed; use closes the image
            // even when conversion throws.
            jpegImage = image.use {
                rotationDegrees = it.imageInfo.rotationDegrees
                CameraImageUtils.imageProxyToBytes(it)
            }
        } catch (e: IOException) {
            saveError = SaveError.FILE_IO_FAILED
            errorMessage = "Failed to write or close the file"
            cause = e

        } catch (e: CodecFailedException) {
            // The failure type selects the error. ENCODE_FAILED maps to ENCODE_FAILED,
            // DECODE_FAILED is reported as CROP_FAILED, and any other type as UNKNOWN.
            saveError = when (e.failureType) {
                CodecFailedException.FailureType.ENCODE_FAILED -> {
                    errorMessage = "Failed to encode mImage"
                    SaveError.ENCODE_FAILED
                }
                CodecFailedException.FailureType.DECODE_FAILED -> {
                    errorMessage = "Failed to crop mImage"
                    SaveError.CROP_FAILED
                }
                else -> {
                    errorMessage = "Failed to transcode mImage"
                    SaveError.UNKNOWN
                }
            }
            cause = e
        }
        // An error takes precedence over bytes. If conversion yields null without throwing,
        // neither callback is invoked.
        if (saveError != null) {
            reportError(saveError, errorMessage, cause)
        } else if (jpegImage != null) {
            reportImage(jpegImage, rotationDegrees)
        }
    }

    enum class SaveError {
        FILE_IO_FAILED,
        ENCODE_FAILED,
        CROP_FAILED,
        UNKNOWN
    }

    interface OnImageProcessedCallback {
        fun onImageProcessed(outputImage: ByteArray, rotationDegrees: Int)
        /**
         * saveError is declared nullable, but run always passes a non-null value.
         */
        fun onError(saveError: SaveError?, message: String?, cause: Throwable?)
    }
}
