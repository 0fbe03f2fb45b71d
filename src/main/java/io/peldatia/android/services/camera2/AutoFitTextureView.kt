package io.peldatia.android.services.camera2

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.TextureView
import android.view.View
import android.view.WindowManager

/**
 * Auto fit texture class
 */
class AutoFitTextureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    /**
     * Zero in either ratio field means no ratio is set, and onMeasure then keeps the size the
     * parent offers.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0
    /**
     * Refilled from the default display on every measure pass that has a ratio, so it holds the
     * latest screen size.
     */
    var mMetrics =  DisplayMetrics()

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that
     * is, calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and clears the ratio.
        require(width >= 0 && height >= 0) { "Size cannot be negative." }
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The result of this call is replaced by setMeasuredDimension in both branches below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //get size of the view
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        //make sure an aspect ratio has been set
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height)


        } else {
            //scale view to fit keeping the aspect ratio
            val winManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            winManager.defaultDisplay.getMetrics(mMetrics)

            //adjusting the view for the size of the screen
            val calcHeight = (width * (mMetrics.heightPixels / ((ratioHeight * 1.0 / ratioWidth) * width))).toInt()
            // calcHeight reduces to screen height × ratioWidth / ratioHeight and calcWidth to
            // screen width × ratioHeight / ratioWidth, so the view's own size cancels out.
            val calcWidth = (height * (mMetrics.widthPixels / ((ratioWidth * 1.0 / ratioHeight) * height))).toInt()


            // On a 1080×1920 screen with ratio 3:4, a view narrower than the ratio gets 1440×1920,
            // filling the screen height and overflowing its width.
            if (width < height * ratioWidth / ratioHeight) {
                setMeasuredDimension(calcHeight, mMetrics.heightPixels)


            } else {
                // Otherwise it fills the screen width, and the height follows from the ratio.
                setMeasuredDimension(mMetrics.widthPixels, calcWidth)
            }
        }
    }

}
