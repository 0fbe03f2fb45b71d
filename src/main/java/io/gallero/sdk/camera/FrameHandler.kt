/*
 * Provides the base for consumers of camera preview frames. A subclass implements handleFrame, and
 * callers go through processFrame, which calls handleFrame only while isEnabled is true. Otherwise
 * processFrame reports the frame as not handled. Frame bundles one frame's raw bytes with its
 * size, its orientation, the finder and visible rectangles, and the finder pixel thresholds.
 */
package io.gallero.sdk.camera

import android.graphics.Rect
import android.graphics.RectF

/**
 * Base class to process camera preview frames
 */
abstract class FrameHandler {

    data class Frame(
        val frameData: ByteArray,
        val width: Int,
        val height: Int,
        val frameOrientation: Int,
        val finderRect: Rect?,
        val visibleRect: RectF?,
        val finderInnerThresholdPx: Int,
        val finderOuterThresholdPx: Int,
    ) {
        /**
         * Only the length of frameData is compared, not its bytes. Two frames with different
         * pixels but equal length and metadata are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Frame

            if (frameData.size != other.frameData.size) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (frameOrientation != other.frameOrientation) return false
            if (finderRect != other.finderRect) return false
            if(visibleRect != other.visibleRect) return false
            if (finderInnerThresholdPx != other.finderInnerThresholdPx) return false
            if (finderOuterThresholdPx != other.finderOuterThresholdPx) return false

            return true
        }

        override fun hashCode(): Int {
            var result = 0
            // Hashes the array length rather than its contents to stay consistent with equals.
            result = 31 * result + frameData.size.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + frameOrientation
            result = 31 * result + (finderRect?.hashCode() ?: 0)
            result = 31 * result + (visibleRect?.hashCode() ?: 0)
            result = 31 * result + finderInnerThresholdPx
            result = 31 * result + finderOuterThresholdPx
            return result
        }
    }

    /**
     * Open so a subclass can compute or override it; it is read on each processFrame call.
     */
    open var isEnabled: Boolean = true

    /**
     *
     * @return true if the frame is handled and no further processing should continue, false otherwise
     */
    fun processFrame(previewFrame: Frame) = runIfEnabled { handleFrame(previewFrame) }

    /**
     * Handles camera preview frame
     */
    abstract fun handleFrame(previewFrame: Frame): Boolean

    /**
     * Returns false when disabled, which means "not handled", so processing may continue with
     * other consumers.
     */
    fun runIfEnabled(block: () -> Boolean) = if (isEnabled) block() else false
}
