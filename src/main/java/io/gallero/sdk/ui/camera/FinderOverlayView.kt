package io.gallero.sdk.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import io.gallero.sdk.AspectRatio
import kotlin.math.max
import kotlin.math.min

/**
 * Dims the camera preview outside a finder rectangle and outlines it. The finder is centred in the
 * area left by [safeAreaInsets] and [finderInsets], sized by the fixed size or else by the first
 * required aspect ratio; the overlay paddings are its distances from the view's edges, which the
 * camera views use as the detection area. A bottom placeholder view sits under the finder.
 */
open class FinderOverlayView(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var overlayLeftPadding = 0
    var overlayTopPadding = 0
    var overlayRightPadding = 0
    var overlayBottomPadding = 0

    protected var safeAreaInsets: Insets = Insets.NONE
    protected var finderInsets: Insets = Insets.NONE
    protected val sumInsets: Insets
        get() = Insets.add(safeAreaInsets, finderInsets)

    protected var fixedFinderWidthInPx = 0
    protected var fixedFinderHeightInPx = 0
    protected var requiredAspectRatiosInternal: List<AspectRatio>? = null

    private var bottomPlaceholder: View? = null
    private val finderRect = RectF()
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x80, 0, 0, 0) }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        setWillNotDraw(false)
    }

    fun setBottomPlaceholder(view: View) {
        bottomPlaceholder?.let { removeView(it) }
        bottomPlaceholder = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        updateFinderPosition()
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setStrokeWidth(width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setOverlayColor(color: Int) {
        overlayPaint.color = color
        invalidate()
    }

    fun setRequiredAspectRatios(aspectRatios: List<AspectRatio>) {
        requiredAspectRatiosInternal = aspectRatios
        post { updateLayoutPadding() }
    }

    /**
     * Margins around the finder; a null side keeps its value.
     */
    fun setFinderInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        finderInsets = Insets.of(left ?: finderInsets.left, top ?: finderInsets.top, right ?: finderInsets.right, bottom ?: finderInsets.bottom)
        post { updateLayoutPadding() }
    }

    /**
     * Distances from the view's edges that the finder keeps clear of; a null side keeps its value.
     */
    fun setSafeAreaInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        safeAreaInsets = Insets.of(left ?: safeAreaInsets.left, top ?: safeAreaInsets.top, right ?: safeAreaInsets.right, bottom ?: safeAreaInsets.bottom)
        post { updateLayoutPadding() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { updateLayoutPadding() }
    }

    open fun updateLayoutPadding() {
        val insets = computeOverlayInsets()
        overlayLeftPadding = insets.left
        overlayTopPadding = insets.top
        overlayRightPadding = insets.right
        overlayBottomPadding = insets.bottom
        updateFinderPosition()
        updateFinderBounds()
        invalidate()
    }

    /**
     * Distances of the centred finder from the view's edges.
     */
    open fun computeOverlayInsets(): Insets {
        val (width, height) = computeFinderSize()
        val horizontal = max(0, measuredWidth - sumInsets.left - sumInsets.right - width) / 2
        val vertical = max(0, measuredHeight - sumInsets.top - sumInsets.bottom - height) / 2
        return Insets.of(
            sumInsets.left + horizontal,
            sumInsets.top + vertical,
            sumInsets.right + horizontal,
            sumInsets.bottom + vertical,
        )
    }

    /**
     * Width and height of the finder: the fixed size if set, else the largest rectangle of the
     * first required aspect ratio (or the whole area) that fits inside the insets.
     */
    fun computeFinderSize(): Pair<Int, Int> {
        val availableWidth = max(0, measuredWidth - sumInsets.left - sumInsets.right)
        val availableHeight = max(0, measuredHeight - sumInsets.top - sumInsets.bottom)
        if (fixedFinderWidthInPx > 0 && fixedFinderHeightInPx > 0) {
            return min(fixedFinderWidthInPx, availableWidth) to min(fixedFinderHeightInPx, availableHeight)
        }
        val ratio = requiredAspectRatiosInternal?.firstOrNull()?.let { it.width / it.height }
            ?: return availableWidth to availableHeight
        return if (availableWidth / ratio <= availableHeight) {
            availableWidth to (availableWidth / ratio).toInt()
        } else {
            (availableHeight * ratio).toInt() to availableHeight
        }
    }

    /**
     * Puts the bottom placeholder right under the finder.
     */
    fun updateFinderPosition() {
        val placeholder = bottomPlaceholder ?: return
        val params = placeholder.layoutParams as LayoutParams
        params.topMargin = measuredHeight - overlayBottomPadding
        placeholder.layoutParams = params
    }

    fun updateFinderBounds() {
        finderRect.set(
            overlayLeftPadding.toFloat(),
            overlayTopPadding.toFloat(),
            (measuredWidth - overlayRightPadding).toFloat(),
            (measuredHeight - overlayBottomPadding).toFloat(),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (finderRect.isEmpty) return
        val outside = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRect(finderRect, Path.Direction.CW)
        }
        canvas.drawPath(outside, overlayPaint)
        canvas.drawRect(finderRect, strokePaint)
    }
}
