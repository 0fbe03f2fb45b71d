/*
 * Image button that reads a color state list from its XML attributes and applies it as a color
 * filter. A list that is not stateful is applied once at inflation. A stateful list is looked up
 * again on each drawable state change, so a subclass state such as checked gets its own color.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import io.gallero.sdk.ui.base.R

/**
 * A button that can be tinted dynamically for states.
 */
open class TintableImageButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    private var tint: ColorStateList? = null

    init {
        applyStyledAttributes(context, attrs, 0)
    }

    private fun applyStyledAttributes(context: Context, attributes: AttributeSet, drawableStyle: Int) {
        val arr = context.obtainStyledAttributes(attributes, R.styleable.V1, drawableStyle, 0)
        try {
            tint = arr.getColorStateList(R.styleable.W1)
            if (tint != null) {
                if (!tint!!.isStateful) {
                    applyTint()
                }
            }
        } finally {
            arr.recycle()
        }
    }

    private fun applyTint() {
        if (tint != null) {
            // Falls back to color 0 when the list has no entry for the current drawable state.
            this.setColorFilter(tint!!.getColorForState(drawableState, 0))
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (tint != null) {
            if (tint!!.isStateful) {
                applyTint()
            }
        }
    }

    /**
     * Applies the new list at once, whether it is stateful or not.
     */
    fun setColorFilter(tint: ColorStateList?) {
        this.tint = tint
        applyTint()
    }
}
