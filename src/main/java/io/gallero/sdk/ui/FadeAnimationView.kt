/*
 * Draws a translucent rectangle over the whole view whose opacity follows an assigned
 * ValueAnimator. Setting animator registers an update listener that stores each animated value as
 * the fade level and invalidates the view. onDraw turns that level into paint alpha and fills
 * bounds, which measurement and layout keep at the view's size. Detaching cancels the animator.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class FadeAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint()
    private val bounds = RectF()
    /**
     * Must be assigned before the view is detached, because onDetachedFromWindow cancels it
     * unconditionally. Each animated value, a percentage from 0 to 100, becomes the fade level and
     * redraws the view.
     */
    var animator: ValueAnimator
        get() = fadeAnimator
        set(value) {
            fadeAnimator = value
            value.addUpdateListener {
                alpha = (it.animatedValue as Number).toInt()
                invalidate()
            }
        }
    private lateinit var fadeAnimator: ValueAnimator
    var useBounceInterpolator = false
    private var alpha: Int = 0

    companion object {
        private const val ALPHAPERCENTAGE = 100
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A level of 0 or less draws nothing, so the view stays fully transparent.
        if (alpha > 0) {
            // fade level scaled to the paint's alpha
            val paintAlpha = alpha * 150 / ALPHAPERCENTAGE
            // Level 100 maps to 150 of the paint's 0-255 range; level 33 gives 33 * 150 / 100 = 49
            // after integer division.
            paint.alpha = paintAlpha
            canvas.drawRect(bounds, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Bounds start at the view's own origin, so the fill covers exactly the laid-out width and
        // height.
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }
}
