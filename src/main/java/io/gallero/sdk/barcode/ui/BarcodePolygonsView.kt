/*
 * Draws animated outlines and tappable labels over barcodes found in camera frames. The
 * frameHandler must see a frame first, which records the frame's size, orientation and finder
 * rectangle; until then barcodesResultHandler drops every result. Each successful result refreshes
 * a timestamp map, so a barcode stays listed for barcodeTimeout ms after it was last seen. The
 * surviving items are then posted to the UI thread for updateBarcodes. That method matches each
 * item to an existing BarcodeElement by format and text, or makes a new one, and gives it styles
 * from the delegates, a reused or new label view, and springs that move its eight corner
 * coordinates toward the mapped positions. While the view is attached, a repeating animator
 * rebuilds every element's path from those coordinates and redraws, and onDraw paints each
 * element's fill and stroke.
 */
package io.gallero.sdk.barcode.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.R
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlinx.coroutines.launch

/**
 * Overlay that draws polygons at the location of detected barcodes.
 */
class BarcodePolygonsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), BasePolygonView {

    /**
     * Drawing options for one polygon. When drawPolygon is false, updateBarcodes sets up no paints
     * for the element and onDraw skips it.
     */
    data class BarcodePolygonStyle(
        var drawPolygon: Boolean,
        val useFill: Boolean,
        val useFillHighlighted: Boolean,
        val cornerRadius: Float,
        val strokeWidth: Float,
        val strokeColor: Int,
        val strokeHighlightedColor: Int,
        val fillColor: Int,
        val fillHighlightedColor: Int,
        val shouldDrawShadows: Boolean
    )

    /**
     * Label colors for the normal and highlighted states, plus which text the default binder
     * shows; textFormat NONE hides the label.
     */
    data class BarcodeTextViewStyle(
        val textColor: Int,
        val textHighlightedColor: Int,
        val textContainerColor: Int,
        val textContainerHighlightedColor: Int,
        val textFormat: BarcodeOverlayTextFormat
    )

    /**
     * Per-barcode state kept across results while the same format and text keeps being detected,
     * so its springs, label view and visible flag carry over from update to update.
     */
    class BarcodeElement(
        val barcodeItem: BarcodeItem,
        var polygonStyle: BarcodePolygonStyle,
        var textStyle: BarcodeTextViewStyle
    ) {
        /** Should the element currently be drawn with the "highlighted" color? */
        var highlighted: Boolean = false
        /** Internal: whether the element's polygon has been drawn and animated in at least once. */
        internal var visible: Boolean = false

        /**
         * Label view currently bound to this element; it is set to null when the barcode drops
         * out, so updateElementPath no longer repositions it.
         */
        internal var itemView: View? = null
        /**
         * Corners as fractions of the frame size, from computePoints, before polygonHelper maps
         * them.
         */
        internal var points: List<PointF> = emptyList()

        /**
         * Closed outline rebuilt from coordinates on every animator tick; onDraw paints it and
         * onTouchEvent tests touches against its bounding box.
         */
        internal val path: Path = Path()
        /**
         * Current animated corner values as x,y pairs, four corners in eight entries; the springs
         * write here through CoordinateProperty.
         */
        internal var coordinates: FloatArray = floatArrayOf(
            0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f
        )

        /**
         * Target corner values: animateElementIn has polygonHelper.mapPoints fill this array, and
         * each spring then animates toward the entry with the same index. The unit square is only
         * a starting value.
         */
        internal val defaultCoordinates = floatArrayOf(
            0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f
        )
        /**
         * These four paints are prepared in updateBarcodes from the resolved polygon style; onDraw
         * picks the normal or highlighted pair based on highlighted.
         */
        internal val fillPaint = Paint()
        internal val highlightedStrokePaint = Paint()
        internal val highlightedFillPaint = Paint()
        internal val strokePaint = Paint()
        /**
         * One spring per coordinate entry, created once per element in updateBarcodes and
         * cancelled when the barcode is removed.
         */
        var springAnimations: List<SpringAnimation> = listOf()

        /**
         * Hash built from textWithExtension and the format name, the same text toString returns;
         * equals is not overridden, so list membership checks compare by instance.
         */
        override fun hashCode(): Int {
            return (barcodeItem.textWithExtension + "_" + barcodeItem.format.name).hashCode()
        }

        override fun toString(): String {
            return barcodeItem.textWithExtension + "_" + barcodeItem.format.name
        }
    }

    /**
     * Consulted in updateBarcodes for each element just before its label is bound; a null delegate
     * or a false answer leaves the element unhighlighted.
     */
    var barcodeHighlightDelegate: BarcodeHighlightDelegate? = null

    fun interface BarcodeHighlightDelegate {
        fun isHighlighted(barcodeItem: BarcodeItem): Boolean
    }

    /**
     * Lets callers restyle individual barcodes; the default instance below returns the view-wide
     * style unchanged, and updateBarcodes calls it for every element on every update.
     */
    interface BarcodeAppearanceDelegate {
        fun resolvePolygonStyle(
            defaultStyle: BarcodePolygonStyle,
            barcodeItem: BarcodeItem
        ): BarcodePolygonStyle

        fun resolveTextStyle(
            defaultStyle: BarcodeTextViewStyle,
            barcodeItem: BarcodeItem
        ): BarcodeTextViewStyle
    }

    /**
     * Geometry of the last camera frame, written by frameHandler and read by computePoints; a zero
     * width or height makes the result handler drop results.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var frameOrientation: Int = 0
    private var animator: ValueAnimator? = null
    var polygonValueClickListener: PolygonValueClickListener? = null

    /**
     * Elements drawn now; replaced as a whole at the end of updateBarcodes, and iterated by the
     * animator, onDraw, touch handling and label clicks.
     */
    private var elements: List<BarcodeElement> = emptyList()
    /**
     * Label views by position, reused across updates: the element at index i gets itemViews[i] if
     * present, so a label can move from one barcode to another.
     */
    private var itemViews: MutableList<View?> = mutableListOf()
    /**
     * Last-seen barcodes mapped to the time they expire, ordered by format and then
     * textWithExtension; recordBarcodes maintains it and its keys are what updateBarcodes
     * receives.
     */
    private val barcodeTimestamps: MutableMap<BarcodeItem, Long> =
        sortedMapOf<BarcodeItem, Long>(Comparator { item, item2 ->
            val formatDiff = item.format.compareTo(item2.format)
            if (formatDiff == 0) {
                item.textWithExtension.compareTo(item2.textWithExtension)
            } else {
                formatDiff
            }
        })

    /**
     * View-wide defaults used when no attributes are supplied; readStyleAttributes replaces both
     * styles when attrs are present.
     */
    private var polygonStyle = BarcodePolygonStyle(
        drawPolygon = true,
        useFill = true,
        useFillHighlighted = true,
        cornerRadius = 0f,
        strokeWidth = 2f,
        strokeColor = Color.WHITE,
        strokeHighlightedColor = Color.BLACK,
        fillColor = Color.WHITE,
        fillHighlightedColor = Color.BLACK,
        shouldDrawShadows = true
    )

    private var textStyle = BarcodeTextViewStyle(
        textColor = Color.WHITE,
        textHighlightedColor = Color.BLACK,
        textContainerColor = Color.BLACK,
        textContainerHighlightedColor = Color.WHITE,
        textFormat = BarcodeOverlayTextFormat.CODE_AND_TYPE
    )

    fun interface PolygonValueClickListener {
        fun onValueClick(barcodeItem: BarcodeItem)
    }

    init {
        init(context, attrs)
    }

    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate =
        object : BarcodeAppearanceDelegate {
            override fun resolveTextStyle(
                defaultStyle: BarcodeTextViewStyle,
                barcodeItem: BarcodeItem
            ): BarcodeTextViewStyle {
                return defaultStyle
            }

            override fun resolvePolygonStyle(
                defaultStyle: BarcodePolygonStyle,
                barcodeItem: BarcodeItem
            ): BarcodePolygonStyle {
                return defaultStyle
            }
        }

    fun interface BarcodeItemViewFactory {
        fun createView(): View
    }

    /**
     * The default label is a Button with an end icon, tinted from the view-wide textStyle at
     * creation time; the binder later applies the colors for each element.
     */
    var barcodeItemViewFactory: BarcodeItemViewFactory? = object : BarcodeItemViewFactory {
        override fun createView(): View {
            return Button(context).apply {
                maxWidth = resources.getDimension(R.dimen.a).toInt()
                ellipsize = TextUtils.TruncateAt.END
                backgroundTintList = ColorStateList.valueOf(textStyle.textContainerColor)
                val drawable = AppCompatResources.getDrawable(context, R.drawable.b)
                drawable?.setTint(textStyle.textColor)
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                setTextColor(textStyle.textColor)
            }
        }
    }

    interface BarcodeItemViewBinder {
        /** Binds the item view of the given [BarcodeElement]. */
        fun bindItemView(barcodeElement: BarcodeElement)
    }

    /**
     * The default binder only acts on TextView labels, which includes the default Button. Example:
     * a format named A_B with text 123 becomes two lines, A B then 123; CODE shows one line of
     * text and NONE hides the view.
     */
    var barcodeItemViewBinder: BarcodeItemViewBinder? = object : BarcodeItemViewBinder {
        override fun bindItemView(barcodeElement: BarcodeElement) {
            val itemView = barcodeElement.itemView
            val textStyle = barcodeElement.textStyle
            if (itemView is TextView) {
                itemView.visibility = if (textStyle.textFormat == BarcodeOverlayTextFormat.NONE) View.GONE else View.VISIBLE
                itemView.maxLines = if (textStyle.textFormat == BarcodeOverlayTextFormat.CODE) 1 else 2
                itemView.text = when (textStyle.textFormat) {
                    BarcodeOverlayTextFormat.NONE -> ""
                    BarcodeOverlayTextFormat.CODE -> barcodeElement.barcodeItem.textWithExtension
                    BarcodeOverlayTextFormat.CODE_AND_TYPE -> formatLabel(barcodeElement.barcodeItem)
                }
                itemView.setTextColor(
                    if (barcodeElement.highlighted) {
                        textStyle.textHighlightedColor
                    } else {
                        textStyle.textColor
                    }
                )
                itemView.backgroundTintList = ColorStateList.valueOf(
                    if (barcodeElement.highlighted) {
                        textStyle.textContainerHighlightedColor
                    } else {
                        textStyle.textContainerColor
                    }
                )
            }
        }

        private fun formatLabel(barcodeItem: BarcodeItem): String {
            return barcodeItem.format.name.replace("_", " ") + "\n" + barcodeItem.textWithExtension
        }
    }

    /**
     * Called when a [BarcodeElement]'s [itemView]'s bounds have changed. Positions the barcode
     * element below the barcode value by default.
     */
    fun interface BarcodeItemViewPositionHandler {
        fun positionView(view: View, path: List<PointF>, bounds: RectF)
    }

    /**
     * The default places the label centred horizontally, just below the polygon's bounding box; it
     * runs after updateElementPath has centred the view on the box, so it replaces that position.
     */
    var barcodeItemPositionHandler: BarcodeItemViewPositionHandler? =
        object : BarcodeItemViewPositionHandler {
            override fun positionView(view: View, path: List<PointF>, bounds: RectF) {
                view.x = bounds.centerX() - view.width / 2
                view.y = bounds.bottom
            }

        }

    /**
     * Receives the view size in onSizeChanged and the frame orientation before each update; its
     * mapPoints fills the coordinate arrays from the fractional points.
     */
    private val polygonHelper = PolygonViewHelper()
    private var frameRect: Rect = Rect()

    /**
     * Only records the geometry of each preview frame; a missing finder rectangle becomes an empty
     * Rect, so computePoints adds no offset.
     */
    val frameHandler: FrameHandler = object : FrameHandler() {
        override fun handleFrame(previewFrame: Frame): Boolean {
            frameWidth = previewFrame.width
            frameHeight = previewFrame.height
            frameOrientation = previewFrame.frameOrientation
            frameRect = previewFrame.finderRect ?: Rect()
            return false
        }
    }

    /**
     * Runs for each detection result; results that arrive before any frame has been recorded are
     * dropped. The keys of barcodeTimestamps are copied here, and the update is posted to the UI
     * thread because it changes child views.
     */
    val barcodesResultHandler: BarcodeDetectorFrameHandler.ResultHandler = BarcodeDetectorFrameHandler.ResultHandler { result ->
        if (frameWidth != 0 && frameHeight != 0) {
            when (result) {
                is FrameHandlerResult.Success<BarcodeScanningResult> -> {
                    polygonHelper.setRotation(frameOrientation)
                    val scanningResult = result.value

                    val barcodeItems: List<BarcodeItem> = scanningResult?.barcodeItems ?: emptyList()
                    recordBarcodes(barcodeItems)
                    val availableItems = barcodeTimestamps.keys.toList()
                    post {
                        updateBarcodes(frameOrientation, availableItems)
                    }

                }
                is FrameHandlerResult.Failure -> {
                    // ignore for now
                }
            }
        }
        false
    }

    var processingEnabled: Boolean
        get() = frameHandler.isEnabled
        set(value) {
            frameHandler.isEnabled = value
        }

    /**
     * Reads colors, sizes and the shadow flag from R.styleable.C into both view-wide styles; a
     * transparent fill color turns that fill off. The text format is always CODE_AND_TYPE here,
     * and the typed array is recycled even if a read throws.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.C)
        try {
            // Barcode Polygon Styling
            val fillColor = arr.getColor(R.styleable.E, Color.WHITE)
            val useFill = fillColor != Color.TRANSPARENT
            val strokeColor = arr.getColor(R.styleable.H, Color.WHITE)
            val cornerRadius =
                arr.getDimension(R.styleable.G, resources.getDimension(io.gallero.sdk.base.R.dimen.g))

            val fillHighlightedColor = arr.getColor(R.styleable.F, Color.BLACK)
            val useFillHighlighted = fillHighlightedColor != 0
            val strokeHighlightedColor = arr.getColor(R.styleable.I, Color.BLACK)
            val strokeWidth = arr.getDimension(
                R.styleable.J,
                resources.getDimension(io.gallero.sdk.base.R.dimen.h)
            )

            val textColor = arr.getColor(R.styleable.K, Color.WHITE)
            val textHighlightedColor = arr.getColor(R.styleable.N, Color.BLACK)
            val textContainerColor = arr.getColor(R.styleable.L, Color.BLACK)
            val textContainerHighlightedColor = arr.getColor(R.styleable.M, Color.WHITE)

            // Defaults to false here, unlike the true in the field default that applies when there
            // are no attributes.
            val shouldDrawShadows = arr.getBoolean(R.styleable.D, false)

            this.polygonStyle = BarcodePolygonStyle(
                drawPolygon = true,
                useFill = useFill,
                useFillHighlighted = useFillHighlighted,
                cornerRadius = cornerRadius,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor,
                strokeHighlightedColor = strokeHighlightedColor,
                fillColor = fillColor,
                fillHighlightedColor = fillHighlightedColor,
                shouldDrawShadows = shouldDrawShadows
            )

            this.textStyle = BarcodeTextViewStyle(
                textColor = textColor,
                textHighlightedColor = textHighlightedColor,
                textContainerColor = textContainerColor,
                textContainerHighlightedColor = textContainerHighlightedColor,
                textFormat = BarcodeOverlayTextFormat.CODE_AND_TYPE
            )
        } finally {
            arr.recycle()
        }
    }

    /**
     * Same as applyFillPaint, but uses the highlighted fill color.
     */
    private fun applyHighlightedFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val fillColor = polygonStyle.fillHighlightedColor
        val fillOpacity = 0.2
        val fillRed = fillColor shr 16 and 0xFF
        val fillGreen = fillColor shr 8 and 0xFF
        val fillBlue = fillColor and 0xFF
        val fillColorARGB =
            Color.argb(((fillColor shr 24 and 0xFF) * fillOpacity).toInt(), fillRed, fillGreen,
                fillBlue
            )
        paint.color = fillColorARGB

        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.style = Paint.Style.FILL
    }

    /**
     * Keeps the color's RGB and scales its alpha to 20%; for opaque white, 255 * 0.2 = 51 gives
     * argb(51, 255, 255, 255). The corner effect rounds the polygon's corners by cornerRadius.
     */
    private fun applyFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val fillColor = polygonStyle.fillColor
        val fillOpacity = 0.2
        val fillRed = fillColor shr 16 and 0xFF
        val fillGreen = fillColor shr 8 and 0xFF
        val fillBlue = fillColor and 0xFF
        val fillColorARGB =
            Color.argb(((fillColor shr 24 and 0xFF) * fillOpacity).toInt(), fillRed, fillGreen,
                fillBlue
            )
        paint.color = fillColorARGB

        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.style = Paint.Style.FILL
    }

    /**
     * Highlighted outline paint; it matches applyStrokePaint except for the color.
     */
    private fun applyHighlightedStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.color = polygonStyle.strokeHighlightedColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = polygonStyle.strokeWidth
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Outline paint with anti-aliasing, square caps and rounded corners; the width is in pixels,
     * as getDimension returns when reading attributes.
     */
    private fun applyStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.color = polygonStyle.strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = polygonStyle.strokeWidth
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Creates a label through the factory and routes its clicks to polygonValueClickListener by
     * finding the element that currently owns the view; returns null if no factory is set.
     */
    internal fun createItemView(): View? {
        return barcodeItemViewFactory?.createView()?.also { view: View ->
            view.setOnClickListener {
                elements.find {
                    it.itemView == view
                }?.let {
                    polygonValueClickListener?.onValueClick(it.barcodeItem)
                }
            }
        }
    }

    /**
     * Converts raw result points to fractions of the frame, adding the finder rectangle's offset.
     * For orientation 180 the rectangle is first mirrored around the frame centre; for 90 and 270
     * its left and top swap roles. Example: in a 1000 by 800 frame at orientation 0, with the
     * finder at left 100 and top 50, the point (200, 100) gives (300 / 1000, 150 / 800) = (0.3,
     * 0.1875).
     */
    fun computePoints(barcode: BarcodeItem): List<PointF> {
        return barcode.resultPoints.map { point ->
            val matrix = Matrix()
            // Example for 180: the finder (100, 50, 300, 250) in a 1000 by 800 frame maps to left
            // 700, top 550.
            if (frameOrientation == 180) {
                matrix.setScale(-1f, -1f, frameWidth / 2f, frameHeight / 2f)
            }
            val offsetRect = RectF()
            matrix.mapRect(offsetRect, RectF(frameRect))
            val offsetY = if (frameOrientation != 0 && frameOrientation != 180) offsetRect.left else offsetRect.top
            val offsetX = if (frameOrientation != 0 && frameOrientation != 180) offsetRect.top else offsetRect.left
            PointF((point.x + offsetX) / frameWidth, (point.y + offsetY) / frameHeight)
        }
    }

    /**
     * Updates the tracked barcode elements together with their [itemViews] and polygon styles.
     */
    private fun updateBarcodes(
        frameOrientation: Int,
        newBarcodes: List<BarcodeItem>?
    ) {
        // Each incoming item is matched to an existing element by format and text, so that element
        // keeps its springs, view and visible flag and glides to its new corners. Unmatched items
        // get a new element with the view-wide styles, and a null list clears every element.
        polygonHelper.setRotation(frameOrientation)
        val trackingBarcodes = newBarcodes?.map { barcodeItem ->
            (elements.find { barcode -> isSameBarcode(barcode.barcodeItem, barcodeItem) }
                ?: BarcodeElement(barcodeItem, polygonStyle, textStyle)).apply {
                points = computePoints(barcodeItem)
            }
        }.orEmpty()
        // Uses default equality, so an element counts as kept only if it is the same instance
        // reused above.
        val trackingBarcodesToRemove = elements.filter { it !in trackingBarcodes }

        // Release the item views and stop the animations of removed barcodes
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            trackingBarcodesToRemove.forEach {
                it.itemView = null
                it.springAnimations.forEach {
                    it.cancel()
                }
            }
        }
        // Every label is detached from the layout before the loop re-adds the ones still needed;
        // addView throws for a view that already has a parent.
        itemViews.forEach { itemView -> itemView?.takeIf { indexOfChild(it) != -1 }?.let(::removeView) }

        // Each element gets two blocks on the lifecycle scope; with no lifecycle owner neither
        // runs, so no label or animation is set up.
        trackingBarcodes.forEachIndexed { index, barcodeElement ->
            // item view
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val itemViewTextStyle = barcodeAppearanceDelegate.resolveTextStyle(textStyle, barcodeElement.barcodeItem)
                barcodeElement.textStyle = itemViewTextStyle
                // Re-use an existing view, otherwise create a new one
                val itemView = itemViews.getOrNull(index)
                    ?: createItemView().also { itemViews.add(it) }
                itemView?.let {
                    addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    barcodeElement.itemView = it
                }
                barcodeItemViewBinder?.takeIf {
                    barcodeElement.itemView != null
                }?.let {
                    // Highlighting is decided only here, just before binding, so onDraw uses the
                    // value from the last update.
                    barcodeElement.highlighted = barcodeHighlightDelegate?.isHighlighted(barcodeElement.barcodeItem) == true
                    it.bindItemView(barcodeElement)
                }
            }

            // Resolves the polygon style and rebuilds all four paints, then applies shadows to the
            // two stroke paints only.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Barcode Polygon Styling

                val resolvedPolygonStyle = barcodeAppearanceDelegate.resolvePolygonStyle(polygonStyle, barcodeElement.barcodeItem)
                barcodeElement.polygonStyle = resolvedPolygonStyle
                if (barcodeElement.polygonStyle.drawPolygon) {
                    applyStrokePaint(barcodeElement.strokePaint, barcodeElement.polygonStyle)
                    applyHighlightedStrokePaint(
                        barcodeElement.highlightedStrokePaint,
                        barcodeElement.polygonStyle
                    )
                    applyFillPaint(barcodeElement.fillPaint, barcodeElement.polygonStyle)
                    applyHighlightedFillPaint(
                        barcodeElement.highlightedFillPaint,
                        barcodeElement.polygonStyle
                    )
                    configureShadow(
                        barcodeElement.polygonStyle.shouldDrawShadows,
                        barcodeElement.strokePaint,
                        barcodeElement.polygonStyle.useFill
                    )
                    configureShadow(
                        barcodeElement.polygonStyle.shouldDrawShadows,
                        barcodeElement.highlightedStrokePaint,
                        barcodeElement.polygonStyle.useFillHighlighted
                    )
                }

                // Start the animations
                if (barcodeElement.springAnimations.isEmpty()) {
                    // Springs are built once per element, eight of them, each tied by
                    // CoordinateProperty to one coordinate entry. Stiffness 300 with a damping
                    // ratio of 0.9, below 1, lets the corners overshoot slightly before settling.
                    barcodeElement.springAnimations =
                        barcodeElement.defaultCoordinates.asSequence().mapIndexed { index, coordinate ->
                            SpringAnimation(
                                barcodeElement,
                                CoordinateProperty(index),
                                coordinate
                            ).apply {
                                spring.stiffness = 300f
                                spring.dampingRatio = 0.9f
                            }
                        }.toList()
                }
                // Called on every update, so a kept element also retargets its springs to its new
                // corners.
                animateElementIn(barcodeElement)
            }
        }
        elements = trackingBarcodes
    }

    /**
     * Adds a 35 px black glow around the outline only when the matching fill is off, shadows are
     * requested and the device runs Android 8.0 or newer; otherwise any earlier shadow is cleared,
     * so a restyled element does not keep one.
     */
    private fun configureShadow(
        drawShadows: Boolean,
        paint: Paint,
        useFill: Boolean
    ) {
        if (!useFill && drawShadows && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            paint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            paint.clearShadowLayer()
        }
    }

    /**
     * Compares raw text, not textWithExtension, while the timestamp map's ordering uses
     * textWithExtension.
     */
    private fun isSameBarcode(item: BarcodeItem, item2: BarcodeItem): Boolean {
        return item.format == item2.format && item.text == item2.text
    }

    /**
     * A one-second animator that repeats forever serves as a tick: each update rebuilds every
     * element's path from its current coordinates and invalidates, but only while the view is
     * VISIBLE. It is cancelled on detach, so paths stop updating then.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator = ValueAnimator.ofInt(display.refreshRate.toInt()).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                if (visibility == VISIBLE) {
                    elements.forEach { trackingBarcode ->
                        trackingBarcode.updateElementPath()
                    }
                    invalidate()
                }

            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * Each visible element with drawPolygon gets its fill first and its stroke on top, using the
     * highlighted pair when highlighted; visible stays false until animateElementIn has run once.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        elements.forEach { trackingBarcode ->
            val path = trackingBarcode.path
            if (trackingBarcode.polygonStyle.drawPolygon && trackingBarcode.visible) {
                if (trackingBarcode.highlighted) {
                    if (trackingBarcode.polygonStyle.useFillHighlighted) {
                        canvas.drawPath(path, trackingBarcode.highlightedFillPaint)
                    }
                    canvas.drawPath(path, trackingBarcode.highlightedStrokePaint)

                } else {
                    if (trackingBarcode.polygonStyle.useFill) {
                        canvas.drawPath(path, trackingBarcode.fillPaint)
                    }
                    canvas.drawPath(path, trackingBarcode.strokePaint)
                }
            }

        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(width, height, oldW, oldH)
        // The new size becomes polygonHelper's bounds, used by later mapPoints calls.
        polygonHelper.setBounds(0, 0, width, height)
    }

    /**
     * Only ACTION_DOWN is handled, and the first element whose path bounding box contains the
     * touch is reported, even when the touch is outside the slanted outline. Returning false for a
     * miss means this view gets none of that gesture's later events.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            val touchedElement = elements.find {
                RectF().apply { it.path.computeBounds(this, true) }
                    .contains(x, y)
            }
            if (touchedElement != null) {
                polygonValueClickListener?.onValueClick(touchedElement.barcodeItem)
                return true
            }
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Refreshes the expiry of each barcode seen and drops entries once they expire. Entries with
     * the same format and text are removed first, so a changed extension does not leave a second
     * key. Example with the 700 ms timeout: a barcode seen at 1000 expires at 1700, survives a
     * result at 1500 that lacks it, and is removed at 1800.
     */
    private fun recordBarcodes(barcodeItems: List<BarcodeItem>) {
        val now = System.currentTimeMillis()
        barcodeTimestamps.entries.removeAll { entry ->
            barcodeItems.any { result ->
                isSameBarcode(entry.key, result)
            }
        }
        barcodeItems.forEach { result ->
            barcodeTimestamps[result] = now + barcodeTimeout
        }
        barcodeTimestamps.entries.removeAll { it.value <= now }
    }

    /**
     * On first appearance the mapped corners are written straight into coordinates, so the polygon
     * starts in place rather than at the unit square; later calls leave coordinates alone, so the
     * springs move on from where the corners are now.
     */
    private fun animateElementIn(barcodeElement: BarcodeElement) {
        if (!barcodeElement.visible) {
            // First time appearance, don't animate
            polygonHelper.mapPoints(barcodeElement.points, barcodeElement.coordinates)
        }
        barcodeElement.visible = true
        // Targets are refreshed every time; animateToFinalPosition then changes each running
        // spring's goal or starts it.
        polygonHelper.mapPoints(
            barcodeElement.points,
            barcodeElement.defaultCoordinates
        )

        barcodeElement.springAnimations.forEachIndexed { index, springAnimation ->
            springAnimation.animateToFinalPosition(
                barcodeElement.defaultCoordinates[index]
            )
        }
    }

    /**
     * Builds a closed polygon from the eight entries and moves the label. The points passed to the
     * position handler start at the second corner and end with the first, since the first is
     * appended after the loop.
     */
    private fun BarcodeElement.updateElementPath() {
        path.let { path ->
            path.rewind()
            path.moveTo(coordinates[0], coordinates[1])
            val points: MutableList<PointF> = mutableListOf()
            for (i in 2 until coordinates.size step 2) {
                val newPoint = PointF(coordinates[i], coordinates[i + 1])
                points.add(newPoint)
                path.lineTo(coordinates[i], coordinates[i + 1])
            }
            points.add(
                PointF(coordinates[0], coordinates[1])
            )
            path.close()
            val bounds = RectF()
            path.computeBounds(bounds, true)
            val view = itemView
            if (view != null) {
                // Positioning is posted to the label's queue; it first centres the view on the
                // path's bounding box, then lets the position handler, if set, replace that
                // position.
                view.post {
                    view.x = bounds.centerX() - view.measuredWidth / 2
                    view.y = bounds.centerY() - view.measuredHeight / 2
                    barcodeItemPositionHandler?.positionView(view, points, bounds)
                }
            }
        }
    }

    /**
     * Exposes one entry of coordinates, by index, to SpringAnimation; the name only labels the
     * property.
     */
    private class CoordinateProperty(private val coordinate: Int) :
        FloatPropertyCompat<BarcodeElement>("coordinate$coordinate") {
        override fun setValue(`object`: BarcodeElement, value: Float) {
            `object`.coordinates[coordinate] = value
        }

        override fun getValue(`object`: BarcodeElement): Float {
            return `object`.coordinates[coordinate]
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // A FrameLayout skips onDraw unless this is turned off, and then no polygon would appear;
        // style attributes are read only when attrs are given.
        this.setWillNotDraw(false)
        attrs?.let { readStyleAttributes(context, it) }
    }

    companion object {
        /**
         * Milliseconds a barcode stays listed after it was last detected.
         */
        private const val barcodeTimeout = 700L
    }

}
