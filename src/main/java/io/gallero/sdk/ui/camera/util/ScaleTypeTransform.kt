package io.gallero.sdk.ui.camera.util

import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowManager
import io.gallero.sdk.exceptions.camera.CameraTransformationException
import kotlin.math.max
import kotlin.math.min

/**
 * This class holds different transformations on scale type.
 */
object ScaleTypeTransform {
    /**
     * Calculate `Pair` of scales for X and Y axes for `ScaleType.FILL_CENTER`.
     *
     * @param view       Initial size of view with unknown scale type.
     * @param bufferSize Required size.
     * @return The scales for the X and Y axes.
     */
    @JvmStatic
    fun getFillScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> {  // Check the input sizes are valid to avoid DIV by 0.
        // The zero check uses width and height, while the divisions below use the measured sizes.
        if (view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0
        ) {
            return Pair(1f, 1f)
        }

        // Example: view 1000x2000, buffer 480x640 gives axis scales 0.48 and 0.32.
        val scaleAxisX: Float = bufferSize.width.toFloat() / view.measuredWidth
        val scaleAxisY: Float = bufferSize.height.toFloat() / view.measuredHeight

        val viewAspectRatio: Float = view.measuredWidth.toFloat() / bufferSize.width
        val bufferAspectRatio: Float = view.measuredHeight.toFloat() / bufferSize.height

        // Example continued: ratios 2.083 and 3.125, max 3.125, result (1.5, 1.0), so one axis
        // overflows the view.
        val fillCenterAspectRatio: Float =
            max(viewAspectRatio.toDouble(), bufferAspectRatio.toDouble()).toFloat()

        return Pair(scaleAxisX * fillCenterAspectRatio, scaleAxisY * fillCenterAspectRatio)
    }

    /**
     * Calculate `Pair` of scales for X and Y axes for `ScaleType.FIT_CENTER`.
     *
     * @param view       Initial size of view with unknown scale type.
     * @param bufferSize Required size.
     * @return The scales for the X and Y axes.
     */
    @JvmStatic
    fun getFitScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> { // Check the input sizes are valid to avoid DIV by 0.
        if (view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0
        ) {
            return Pair(1f, 1f)
        }

        val scaleAxisX: Float = bufferSize.width.toFloat() / view.measuredWidth
        val scaleAxisY: Float = bufferSize.height.toFloat() / view.measuredHeight

        val viewAspectRatio: Float = view.measuredWidth.toFloat() / bufferSize.width
        val bufferAspectRatio: Float = view.measuredHeight.toFloat() / bufferSize.height

        // With the same example the min is 2.083 and the result is (1.0, 0.667), so the buffer
        // fits inside the view.
        val fitCenterAspectRatio: Float =
            min(viewAspectRatio.toDouble(), bufferAspectRatio.toDouble()).toFloat()

        return Pair(scaleAxisX * fitCenterAspectRatio, scaleAxisY * fitCenterAspectRatio)
    }

    /**
     * Returns whether a rotation is able to align image buffer coordinate system
     * to preview coordinate system
     */
    @JvmStatic
    fun needsRotation(context: Context, rotationDegrees: Int): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val displaySize = Point()
        display.getRealSize(displaySize)
        val sizeDisplayX = displaySize.x
        val sizeDisplayY = displaySize.y

        // True when the rotation would turn a portrait display's frame sideways, or a landscape
        // one's upright; a square display counts as landscape.
        return (
                ((rotationDegrees == 0 || rotationDegrees == 180) &&
                        (sizeDisplayX < sizeDisplayY)) ||
                        ((rotationDegrees == 90 || rotationDegrees == 270) &&
                                (sizeDisplayX >= sizeDisplayY))
                )
    }


    /**
     * Converts a surface rotation constant into degrees of rotation
     *
     * @return 0, 90, 180 or 270
     */
    @JvmStatic
    fun surfaceRotationToDegrees(rotationConstant: Int): Int = when (rotationConstant) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw CameraTransformationException(
            "Unsupported surface rotation constant: $rotationConstant"
        )
    }
}
