/*
 * Draws barcode outlines over a camera preview and can place a custom child view over each
 * detected barcode. `frameHandler` records each preview frame's size, orientation and finder rect.
 * `barcodesResultHandler` uses those values to turn every barcode's result points into fractions
 * of the frame, maps them through `polygonViewHelper`, and posts `refreshPolygons` to the UI
 * thread. `refreshPolygons` reuses pooled item views, resolves a style and paints for each
 * barcode, builds its path and binds its view. `onDraw` then fills and strokes each path with the
 * accepted or declined paints, and results that arrive before any frame has been seen are ignored.
 */
package io.gallero.sdk.barcode.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.alpha
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import io.gallero.sdk.barcode.BarcodeCounterFrameHandler
import io.gallero.sdk.barcode.R
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.util.view.PolygonViewHelper

/**
 * A view that draws the polygons of detected barcodes and provides possibility
 * to set own item view factory and item view binder.
 */
class BarcodePolygonsStaticView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    BasePolygonView {

    companion object

    /**
     * Called once per barcode on every refresh with the view-wide style; the style it returns
     * replaces that style for that barcode only.
     */
    interface BarcodeAppearanceDelegate {

        fun styleFor(defaultStyle: BarcodePolygonStyle, barcodeItem: BarcodeItem): BarcodePolygonStyle
    }

    /**
     * Decides whether a barcode is drawn with the accepted or the declined paints; when no
     * delegate is set, every barcode counts as declined.
     */
    interface BarcodeAcceptanceDelegate {

        fun accepts(barcodeItem: BarcodeItem): Boolean
    }

    /**
     * Called only to grow the pool of item views; a null return adds nothing, so the matching
     * barcode gets no item view.
     */
    interface BarcodeItemViewFactory {

        fun createView(): View?
    }

    interface BarcodeItemViewBinder {

        /**
         * Called on every refresh, after the path is built, with the acceptance result just
         * computed for that barcode.
         */
        fun bindView(view: View, barcodeItem: BarcodeItem, isBarcodeAccepted: Boolean)
    }

    /**
     * Runs inside a posted block after the view has already been centered on `bounds`, so an
     * implementation can override that centering.
     */
    interface BarcodeItemViewPositionHandler {

        fun positionView(view: View, path: List<PointF>, bounds: RectF)
    }

    /**
     * @param shouldDrawShadows Enables or disables the shadow of outlines. This has
     * no effect below API 26 or when the polygon is filled.
     */
    data class BarcodePolygonStyle(
        var drawPolygon: Boolean,
        val useFill: Boolean,
        val useFillDeclined: Boolean,
        val cornerRadius: Float,
        val strokeWidth: Float,
        @ColorInt val strokeColor: Int,
        @ColorInt val strokeDeclinedColor: Int,
        @ColorInt val fillColor: Int,
        @ColorInt val fillDeclinedColor: Int,
        val shouldDrawShadows: Boolean
    )

    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate? = null
    var barcodeAcceptanceDelegate: BarcodeAcceptanceDelegate? = null
    /**
     * Used as-is when the view is built without XML attributes; `readStyleAttributes` replaces it
     * as a whole when attributes are present, with different defaults (transparent fills, green
     * declined stroke, shadows off).
     */
    private var polygonStyle: BarcodePolygonStyle =
            BarcodePolygonStyle(
                drawPolygon = true,
                useFill = true,
                useFillDeclined = true,
                cornerRadius = 0.0f,
                strokeWidth = 2f,
                strokeColor = 0xFFFFFFFF.toInt(),
                strokeDeclinedColor = 0xFF000000.toInt(),
                fillColor = 0xFFFFFFFF.toInt(),
                fillDeclinedColor = 0xFF000000.toInt(),
                shouldDrawShadows = true
            )

    /**
     * One element is built for each barcode in each scan result; because each element owns its
     * paints, per-barcode styles from the appearance delegate do not affect one another.
     */
    class BarcodeElement(
        val barcodeItem: BarcodeItem,
        var style: BarcodePolygonStyle
    ) {
        var points: List<PointF> = emptyList()
        var path: Path = Path()
        // Flat x,y pairs that are passed to `polygonViewHelper.mapPoints` and read pairwise by
        // `buildPath`; until mapped it holds four corners of a unit square, i.e. 8 floats.
        var outline: FloatArray = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
        val fillPaint: Paint = Paint()
        val declinedStrokePaint: Paint = Paint()
        val declinedFillPaint: Paint = Paint()
        val strokePaint: Paint = Paint()
        var isAccepted: Boolean = false
        var view: View? = null
    }

    /**
     * Stays 0 until the first preview frame arrives, and the result handler skips all results
     * while it or `frameWidth` is 0.
     */
    private var frameHeight: Int = 0
    private var frameWidth: Int = 0
    private var frameOrientation: Int = 0
    private var barcodeElements: List<BarcodeElement> = emptyList()
    /**
     * Pool of item views that is kept across refreshes; the shown code only ever adds to it.
     */
    private var polygonViews: ArrayList<View?> = ArrayList()
    private var polygonViewHelper: PolygonViewHelper = PolygonViewHelper()
    private var previewRect: Rect = Rect()
    /**
     * The default factory returns null, so by default no item views are created and only polygons
     * are drawn.
     */
    var barcodeItemViewFactory: BarcodeItemViewFactory? = object : BarcodeItemViewFactory {

        override fun createView(): View? = null
    }
    var barcodeItemViewBinder: BarcodeItemViewBinder? = object : BarcodeItemViewBinder {

        override fun bindView(view: View, barcodeItem: BarcodeItem, isBarcodeAccepted: Boolean) {}
    }
    var barcodeItemViewPositionHandler: BarcodeItemViewPositionHandler? = object : BarcodeItemViewPositionHandler {

        override fun positionView(view: View, path: List<PointF>, bounds: RectF) {
            // `measuredWidth` is an Int, so the halving uses integer division before it is
            // subtracted from the float centre.
            view.x = bounds.centerX() - view.measuredWidth / 2
            view.y = bounds.centerY() - view.measuredHeight / 2
        }
    }

    /**
     * The [frameHandler] to connect to the preview frame producers.
     */
    val frameHandler: FrameHandler = object : FrameHandler() {

        override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
            frameWidth = previewFrame.width
            frameHeight = previewFrame.height
            frameOrientation = previewFrame.frameOrientation
            // A missing finder rect becomes an empty `Rect`, which makes both offsets in the
            // result handler zero.
            previewRect = previewFrame.finderRect ?: Rect()
            return false
        }
    }

    init {
        initView(context, attrs)
    }

    private fun createItemView(): View? {
        barcodeItemViewFactory?.let {
            return it.createView()
        }
        return null
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // A `ViewGroup` skips `onDraw` by default; without this call the polygons would never be
        // painted.
        setWillNotDraw(false)
        attrs?.let {
            readStyleAttributes(context, it)
        }
    }

    private fun applyFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val color = polygonStyle.fillColor
        // Keeps the configured RGB but scales the alpha to 20%, so an opaque colour with alpha 255
        // becomes alpha 51.
        paint.color = Color.argb((0.2 * color.alpha).toInt(), color.red, color.green, color.blue)
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.style = Paint.Style.FILL
    }

    /**
     * Builds a closed path from `outline`, which must hold an even number of floats, at least two;
     * for 8 floats it does one `moveTo` and three `lineTo` calls, giving four points in order. The
     * path bounds are used to position the element's item view. The positioning is posted so that
     * it runs after the view has been added and can be measured: the view is first centred, then
     * handed to the position handler.
     */
    private fun buildPath(barcodeElement: BarcodeElement) {
        val polygonPath = barcodeElement.path
        val outline = barcodeElement.outline
        polygonPath.rewind()
        polygonPath.moveTo(outline[0], outline[1])
        val pointsF = mutableListOf<PointF>()
        var i = 2
        while (i < outline.size) {
            pointsF += PointF(outline[i], outline[i + 1])
            polygonPath.lineTo(outline[i], outline[i + 1])
            i += 2
        }

        // The first point is prepended here because the loop starts at the second pair, which
        // keeps `pointsF` in outline order.
        pointsF.add(0, PointF(outline[0], outline[1]))

        polygonPath.close()

        val boundingRect = RectF()

        polygonPath.computeBounds(boundingRect, true)

        barcodeElement.view?.apply {
            post {
                x = boundingRect.centerX() - measuredWidth / 2
                y = boundingRect.centerY() - measuredHeight / 2
                barcodeItemViewPositionHandler?.positionView(this, pointsF, boundingRect)
            }
        }
    }

    /**
     * Shadows go only on stroke paints, only on API 26+ and only when the matching fill is off;
     * otherwise any earlier shadow is cleared, because paints are configured again on each
     * refresh.
     */
    private fun applyShadowLayer(drawShadows: Boolean, paint: Paint, useFill: Boolean) {
        val allowDrawingShadows = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        if (useFill || !drawShadows || !allowDrawingShadows) {
            paint.clearShadowLayer()
        } else {
            paint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        }
    }

    private fun refreshPolygons() {
        // Every pooled view is detached before views are reattached below, because `addView`
        // throws for a view that already has a parent.
        polygonViews.forEach {
            it?.let {
                val needRemoveView = indexOfChild(it) != -1
                if (needRemoveView) {
                    removeView(it)
                }
            }
        }

        if (polygonViews.size < barcodeElements.size) {
            (barcodeElements.size - polygonViews.size).let { count ->
                if (count >= 0) {
                    // The inclusive range makes `count + 1` attempts: with a pool of 1 and 3
                    // barcodes, count is 2, and 3 views are added for a pool of 4.
                    for (i in 0..count) {
                        val newItem = createItemView()
                        if (newItem != null) {
                            polygonViews.add(newItem)
                        }
                    }
                }
            }
        }

        var polygonViewsIterator = 0
        barcodeElements.forEach {
            // Barcode i takes pool view i; when the factory returned null for some calls, the pool
            // is shorter and later barcodes get no view.
            polygonViews.getOrNull(polygonViewsIterator)?.let { view ->
                addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                it.view = view
            }
            polygonViewsIterator += 1
        }

        var i = 0

        for (barcodeElement in barcodeElements) {

            barcodeElement.style = barcodeAppearanceDelegate?.styleFor(polygonStyle, barcodeElement.barcodeItem) ?: polygonStyle

            // Paints are configured only when the polygon will be drawn, and `onDraw` checks the
            // same flag before using them.
            if (barcodeElement.style.drawPolygon) {
                applyStrokePaint(barcodeElement.strokePaint, barcodeElement.style)
                applyDeclinedStrokePaint(barcodeElement.declinedStrokePaint, barcodeElement.style)
                applyFillPaint(barcodeElement.fillPaint, barcodeElement.style)
                applyDeclinedFillPaint(barcodeElement.declinedFillPaint, barcodeElement.style)
                applyShadowLayer(barcodeElement.style.shouldDrawShadows, barcodeElement.strokePaint, barcodeElement.style.useFill)
                applyShadowLayer(barcodeElement.style.shouldDrawShadows, barcodeElement.declinedStrokePaint, barcodeElement.style.useFillDeclined)
            }

            // Runs after the view is attached, so the posted positioning in `buildPath` sees an
            // attached view.
            buildPath(barcodeElement)
            barcodeItemViewBinder?.let {
                // Acceptance is evaluated only while a binder is set; with the binder set to null,
                // `isAccepted` keeps its default of false and the declined paints are used.
                val isAccepted = barcodeAcceptanceDelegate?.accepts(barcodeElement.barcodeItem) ?: false
                barcodeElement.isAccepted = isAccepted
                barcodeElement.view?.let { view ->
                    it.bindView(view, barcodeElement.barcodeItem, isAccepted)
                }
            }
            i += 1
        }

        (visibility == VISIBLE).let {
            if (it) {
                // `postInvalidate` schedules the redraw through the view's message queue; no
                // redraw is requested while the view is not visible.
                postInvalidate()
            }
        }
    }

    /**
     * A fill colour left transparent turns that fill off, because `useFill` and `useFillDeclined`
     * are derived from whether the colour equals `Color.TRANSPARENT`. The typed array is recycled
     * in `finally` even if reading fails.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val style: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BarcodePolygonsStaticView)

        try {
            val fillColor = style.getColor(R.styleable.BarcodePolygonsStaticView_fillColor, Color.TRANSPARENT)
            val useFill = fillColor != Color.TRANSPARENT
            val strokeColor = style.getColor(R.styleable.BarcodePolygonsStaticView_strokeColor, Color.WHITE)
            val cornerRadius = style.getDimension(R.styleable.BarcodePolygonsStaticView_polygonCornerRadius,
                    resources.getDimension(io.gallero.sdk.base.R.dimen.polygon_corner_radius)
            )
            val fillDeclinedColor = style.getColor(R.styleable.BarcodePolygonsStaticView_fillDeclinedColor, Color.TRANSPARENT)
            val useFillDeclined = fillDeclinedColor != Color.TRANSPARENT
            val strokeDeclinedColor = style.getColor(R.styleable.BarcodePolygonsStaticView_strokeDeclinedColor, Color.GREEN)
            val strokeWidth = style.getDimension(R.styleable.BarcodePolygonsStaticView_strokeWidth,
                    resources.getDimension(io.gallero.sdk.base.R.dimen.polygon_stroke_width)
            )
            val drawShadows = style.getBoolean(R.styleable.BarcodePolygonsStaticView_drawShadows, false)

            polygonStyle = BarcodePolygonStyle(
                    drawPolygon = true,
                    useFill = useFill,
                    useFillDeclined = useFillDeclined,
                    cornerRadius = cornerRadius,
                    strokeWidth = strokeWidth,
                    strokeColor = strokeColor,
                    strokeDeclinedColor = strokeDeclinedColor,
                    fillColor = fillColor,
                    fillDeclinedColor = fillDeclinedColor,
                    shouldDrawShadows = drawShadows
                )
        } finally {
            style.recycle()
        }
    }

    private fun applyDeclinedFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val color = polygonStyle.fillDeclinedColor
        paint.apply {
            // Same 20% alpha scaling as the accepted fill, applied to the declined fill colour.
            this.color = Color.argb((0.2 * color.alpha).toInt(), color.red, color.green, color.blue)
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            style = Paint.Style.FILL
        }
    }

    /**
     * For each element the fill is drawn before the stroke, so the outline stays on top of the
     * translucent fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barcodeElements.forEach {
            val path : Path = it.path
            if (it.style.drawPolygon) {
                if (!it.isAccepted) {
                    if (it.style.useFillDeclined) {
                        canvas.drawPath(path, it.declinedFillPaint)
                    }
                    canvas.drawPath(path, it.declinedStrokePaint)
                } else {
                    if (it.style.useFill) {
                        canvas.drawPath(path, it.fillPaint)
                    }
                    canvas.drawPath(path, it.strokePaint)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sets the helper's bounds to the whole view; the result handler maps every barcode
        // through this same helper.
        polygonViewHelper.setBounds(0, 0, w, h)
    }

    private fun applyDeclinedStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            color = polygonStyle.strokeDeclinedColor
            style = Paint.Style.STROKE
            strokeWidth = polygonStyle.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            // A square cap extends each line end by half the stroke width.
            strokeCap = Paint.Cap.SQUARE
        }
    }

    private fun applyStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.apply {
            color = polygonStyle.strokeColor
            style = Paint.Style.STROKE
            strokeWidth = polygonStyle.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
            strokeCap = Paint.Cap.SQUARE
        }
    }

    /**
     * You should use [barcodesResultHandler] e.g for [BarcodeCounterFrameHandler].
     *
     */
    val barcodesResultHandler: BarcodeCounterFrameHandler.ResultHandler = BarcodeCounterFrameHandler.ResultHandler {
        when (it) {
            is FrameHandlerResult.Success<BarcodeScanningResult> -> {
                // Skipping results while the frame size is 0 prevents dividing by a zero frame
                // size below.
                if (frameWidth != 0 && frameHeight != 0) {
                    polygonViewHelper.setRotation(frameOrientation)


                    // A null value or null item list produces an empty list, which removes every
                    // polygon on the next refresh.
                    barcodeElements = it.value?.barcodeItems?.map { barcodeItem ->
                        BarcodeElement(barcodeItem = barcodeItem, style = polygonStyle).apply {
                            points =
                                barcodeItem.resultPoints.map { pointsF ->
                                    val offset = if (frameOrientation == 0) previewRect.top else previewRect.left
                                    val offset2 = if (frameOrientation == 0) previewRect.left else previewRect.top

                                    // Example: a frame of 1000x800 with finder left 100 and top 50
                                    // at orientation 0 turns point (200,150) into
                                    // x=(200+100)/1000=0.3 and y=(150+50)/800=0.25.
                                    val widthMultiplier: Float = (pointsF.x + offset2) / frameWidth
                                    val heightMultiplier: Float = (pointsF.y + offset) / frameHeight
                                    PointF(widthMultiplier, heightMultiplier)
                                }.toList()
                            polygonViewHelper.mapPoints(points, outline)
                        }
                    } ?: emptyList()
                    // Posting runs `refreshPolygons`, which adds and removes child views, on the
                    // view's UI thread.
                    post {
                        refreshPolygons()
                    }
                }
            }
            is FrameHandlerResult.Failure -> {}
        }
        return@ResultHandler false
    }
}
