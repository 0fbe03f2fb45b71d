/*
 * Finder overlay whose frame is sized by a zoom level, kept in step with sibling UiZoomDelegate
 * views. Setting zoomLevel posts updateLayoutPadding, which stores computeOverlayInsets as overlay
 * paddings, pushes the level to every collected delegate, then refreshes finder position and
 * bounds and redraws. Delegates are collected from the parent's children on attach and dropped on
 * detach.
 */
package io.gallero.sdk.ui.camera

import android.view.ViewGroup

import androidx.core.graphics.Insets

import kotlin.math.max
import kotlin.math.roundToInt

internal class ZoomFinderOverlayView protected constructor() : FinderOverlayView(null, null) {

    var zoomModeEnabled: Boolean = false

    private var zoomDelegates: MutableSet<UiZoomDelegate> = mutableSetOf()

    /**
     * Value between 1f and 100f.
     */
    var zoomLevel: Float = 1f
        set(value) {
            // Example: 150 becomes 100 and 0.5 becomes 1.
            val clampedValue = value.coerceIn(1f, 100f)
            // The posted update runs after this setter returns, so it reads the clamped value
            // stored below.
            post {
                updateLayoutPadding()
            }
            field = clampedValue
        }

    fun applyZoomLevelToDelegates(newZoomLevel: Float) {
        zoomDelegates.forEach {
            it.setUiZoomLevel(newZoomLevel)
        }
    }

    /**
     * The set ignores a repeated delegate, and each new one gets the current level at once.
     */
    fun addZoomDelegate(delegate: UiZoomDelegate) {
        zoomDelegates.add(delegate)
        delegate.setUiZoomLevel(zoomLevel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = parent as ViewGroup
        (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .filter { it is UiZoomDelegate }
            .forEach { addZoomDelegate(it as UiZoomDelegate) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        zoomDelegates.clear()
    }

    override fun updateLayoutPadding() {
        val newFrameInsets = computeOverlayInsets()

        overlayTopPadding = newFrameInsets.top
        overlayBottomPadding = newFrameInsets.bottom
        overlayLeftPadding = newFrameInsets.left
        overlayRightPadding = newFrameInsets.right

        applyZoomLevelToDelegates(zoomLevel)

        updateFinderPosition()
        updateFinderBounds()

        invalidate()
    }

    override fun computeOverlayInsets(): Insets {
        val finderSize = computeFinderSize()
        val width = finderSize.first
        val height = finderSize.second
        val verticalPadding = (measuredHeight - height) / 2
        val horizontalPadding = (measuredWidth - width) / 2
        // insetStart is the finder width less left and right insets, and insetEnd is the height
        // less top and bottom; width 1000 with insets 50+50 gives 900.
        val insetEndIncludingPadding = sumInsets.left + sumInsets.right
        val insetStartIncludingPadding = sumInsets.top + sumInsets.bottom
        val insetStart = width - insetEndIncludingPadding
        val insetEnd = height - insetStartIncludingPadding
        var top = 0
        var bottom = 0
        var left = 0
        var right = 0
        val finderHeight = fixedFinderHeightInPx.takeIf { it > 0 } ?: 100
        val minimumDimension = minOf(
            finderHeight,
            height.takeIf { it > 0 } ?: 100
        )
        // Width 600 over minimumDimension 100 gives 6, which matches the default ratio 6.0, so all
        // insets stay 0.
        val fixedFinderAspectRatio = fixedFinderWidthInPx / minimumDimension
        val aspectRatio: Double =
            requiredAspectRatiosInternal?.getOrNull(0)?.let { it.width / it.height } ?: 6.0

        if (fixedFinderAspectRatio != aspectRatio.toInt()) {
            // Example: minimumDimension 100, zoom 2 and ratio 1.5 give requiredWidth 200 and
            // requiredHeight 300; with width 250 they are refit to insetStart, e.g. 200 and 133.
            var requiredWidth = (minimumDimension * zoomLevel).toInt()
            var requiredHeight = (requiredWidth * aspectRatio).toInt()
            if (width < requiredHeight) {
                requiredWidth = (insetStart / aspectRatio).roundToInt()
                requiredHeight = insetStart
            }

            val verticalPaddingForZoomedFrame = (insetEnd - requiredWidth) / 2

            // Each side takes the larger of its safe-area inset and the centering padding, plus
            // its finder inset and half the leftover space.
            top =
                max(safeAreaInsets.top, verticalPadding) + (finderInsets.top + verticalPaddingForZoomedFrame)

            bottom = finderInsets.bottom +
                    verticalPaddingForZoomedFrame +
                    max(safeAreaInsets.bottom, verticalPadding)

            val horizontalPadForWidth = (insetStart - requiredHeight) / 2

            left = finderInsets.left + horizontalPadForWidth + max(safeAreaInsets.left, horizontalPadding)

            right =
                finderInsets.right + horizontalPadForWidth + max(
                    safeAreaInsets.right,
                    horizontalPadding
                )
        }

        return Insets.of(left, top, right, bottom)
    }

    companion object
}
