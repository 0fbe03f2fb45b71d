package io.gallero.sdk.ui.camera

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.PointF
import android.util.Size
import android.view.Display
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.DisplayOrientedMeteringPointFactory
import androidx.camera.core.MeteringPointFactory
import androidx.camera.view.PreviewView
import io.gallero.sdk.exceptions.camera.CameraConfigurationException

@SuppressLint("RestrictedApi")
internal class PreviewViewMeteringPointFactory(
    display: Display,
    cameraInfo: CameraInfo,
    resolution: Size?,
    private val scaleType: PreviewView.ScaleType,
    viewWidth: Int,
    viewHeight: Int
): MeteringPointFactory() {
    /**
     * We record the view size to avoid it changes in the follow-up operations.
     */
    private val viewWidth: Float

    /**
     * We record the view size to avoid it changes in the follow-up operations.
     */
    private val viewHeight: Float
    // The scaled size of how the stream spreads on view.
    //
    // For FILL, it may be larger than the view size.
    // For FIT, it is the same with or smaller than view size.
    private var scaledWidth = 0f
    private var scaledHeight = 0f
    @JvmField
    val valid: Boolean //if the preview view is valid or not
    private val displayFactory: DisplayOrientedMeteringPointFactory?

    init {
        viewWidth.toFloat().also { this.viewWidth = it }
        viewHeight.toFloat().also { this.viewHeight = it }
        // Without a resolution or with a zero-sized view the factory stays invalid and
        // displayFactory is null.
        valid = resolution != null && this.viewWidth > 0.0f && this.viewHeight > 0.0f
        var surfaceResolution = 0
        var surfaceResolution1 = 0
        // create the real factory when preview view is valid
        if (valid) {
            val portraitDevice = isNaturalPortrait(display)
            // True exactly when the current real display size is taller than wide, whatever the
            // device's natural orientation.
            val normalOrientation = if (portraitDevice) {
                (display.rotation == Surface.ROTATION_0 || display.rotation == Surface.ROTATION_180)
            } else {
                (display.rotation == Surface.ROTATION_90 || display.rotation == Surface.ROTATION_270)
            }
            // The natural orientation and current orientation of the application display are the same
            if (normalOrientation) {
                // Sides are swapped so the first value lines up with viewWidth: a 1920x1080 stream
                // gives 1080 across, 1920 down.
                surfaceResolution = resolution!!.height
                surfaceResolution1 = resolution.width
            } else {
                // The natural orientation and current orientation of the application display are not
                // the same. We want to translate back to the original stream's coordinate system.
                surfaceResolution = resolution!!.width
                surfaceResolution1 = resolution.height
            }
            var scale : Float
            when (scaleType) {
                PreviewView.ScaleType.FILL_CENTER, PreviewView.ScaleType.FILL_START, PreviewView.ScaleType.FILL_END -> {

                    // FILL types crop the stream to fill the view finder. Therefore, we use the larger
                    // ratio between view size and stream size as scale.
                    scale = Math.max(
                        this.viewWidth / surfaceResolution.toFloat(),
                        this.viewHeight / surfaceResolution1.toFloat()
                    )
                }

                PreviewView.ScaleType.FIT_START, PreviewView.ScaleType.FIT_CENTER, PreviewView.ScaleType.FIT_END ->

                    // FIT types fit the stream inside the view finder. Therefore, we use the smaller
                    // ratio between view size and stream size as scale.
                    scale = Math.min(
                        this.viewWidth / surfaceResolution.toFloat(),
                        this.viewHeight / surfaceResolution1.toFloat()
                    )

                else -> throw CameraConfigurationException(
                    "Unknown scale type $scaleType"
                )
            }
            // E.g. view 1080x2000, surface 1080x1920: FILL scale is max(1.0, 1.0417), giving
            // 1125x2000; FIT scale is 1.0, giving 1080x1920.
            scaledWidth = surfaceResolution * scale
            scaledHeight = surfaceResolution1 * scale
            displayFactory =
                DisplayOrientedMeteringPointFactory(display, cameraInfo, scaledWidth, scaledHeight)
        } else {
            displayFactory = null
        }

    }

    /**
     * Converts a point in view coordinates, shifted by the offset of the scale type,
     * with the display oriented factory.
     */
    override fun convertPoint(x: Float, y: Float): PointF {
        if (!valid) {
            // (2, 2) lies outside the 0..1 range of normalized metering coordinates, so an invalid
            // factory yields no usable point.
            return PointF(2f, 2f)
        }
        var offsetX = 0f
        var offsetY = 0f
        if (scaleType == PreviewView.ScaleType.FILL_START || scaleType == PreviewView.ScaleType.FIT_START) {
            // The stream is anchored at the top left, so there is no offset.
            offsetX = 0f
            offsetY = 0f
        } else if (scaleType == PreviewView.ScaleType.FILL_CENTER || scaleType == PreviewView.ScaleType.FIT_CENTER) {
            // Shifts the target region by half the size difference, as the stream is centered.
            offsetX = (scaledWidth - viewWidth) / 2f
            offsetY = (scaledHeight - viewHeight) / 2f
        } else if (scaleType == PreviewView.ScaleType.FILL_END || scaleType == PreviewView.ScaleType.FIT_END) {
            // Shifts the target region by the full size difference, as the stream is anchored
            // at the bottom right.
            offsetX = (scaledWidth - viewWidth)
            offsetY = (scaledHeight - viewHeight)
        }

        // displayFactory is non-null whenever valid is true, so the (0, 0) fallback below is not
        // reached after the check above.
        val point = displayFactory?.createPoint(x + offsetX, y + offsetY)
        var pointF = PointF(0f, 0f)
        if (point != null) {
            pointF = PointF(point.x, point.y)
        }
        return pointF
    }


    /**
     * Returns true if the device has a natural portrait orientation. This is determined by checking
     * if the longer edge of the display is vertical.
     */
    private fun isNaturalPortrait(display: Display): Boolean {
        // getRealSize reports the size for the current rotation, so the width/height test is read
        // together with the rotation.
        val natural = Point()
        display.getRealSize(natural)
        val rotation = display.rotation
        // A square display counts as landscape at 0 or 180 degrees and as portrait at 90 or 270.
        return ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
            natural.x < natural.y ||
            (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && natural.x >= natural.y)
    }
}
