package io.gallero.sdk.util.snap

import android.hardware.Camera
import io.gallero.sdk.exceptions.camera.CameraParametersException
import kotlin.math.abs

/**
 * Camera1 parameter helpers of the Camera1 view and its host.
 */
object Utils {

    @JvmStatic
    fun isFlashSupported(parameters: Camera.Parameters?): Boolean =
        parameters?.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true

    /**
     * The largest picture size the camera offers.
     */
    @JvmStatic
    @Throws(CameraParametersException::class)
    fun selectPictureSize(parameters: Camera.Parameters): Camera.Size =
        parameters.supportedPictureSizes?.maxByOrNull { it.width.toLong() * it.height }
            ?: throw CameraParametersException("Could not get a list of camera picture sizes. Camera parameters are invalid.")

    /**
     * The largest size whose width/height is nearest to [ratio].
     */
    @JvmStatic
    fun selectPreviewSize(sizes: List<Camera.Size>, ratio: Double): Camera.Size {
        val distance = { size: Camera.Size -> abs(size.width / size.height.toDouble() - ratio) }
        val best = sizes.minOf(distance)
        return sizes.filter { distance(it) - best < 0.01 }.maxBy { it.width.toLong() * it.height }
    }

    /**
     * Single auto focus, for a focus request.
     */
    @JvmStatic
    fun applyAutoFocusMode(parameters: Camera.Parameters?) {
        if (parameters?.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    /**
     * Back to continuous focus after a focus request, where the camera has it.
     */
    @JvmStatic
    fun resetFocusMode(parameters: Camera.Parameters?) {
        val modes = parameters?.supportedFocusModes ?: return
        when {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE in modes -> parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO in modes -> parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            Camera.Parameters.FOCUS_MODE_AUTO in modes -> parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }
}
