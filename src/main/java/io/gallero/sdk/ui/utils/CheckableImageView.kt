/*
 * Image view with a checked flag that adds state_checked to its drawable state, so state-list
 * drawables can follow it. Unlike the button variant, this view does not save the flag with its
 * instance state.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

/**
 * An implementation of ImageView which holds the state of being checked
 * (see CheckableImageButton)
 */
class CheckableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs), Checkable {
    private var checked = false

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
            if (checked)
                /**
                 * One extra slot leaves room to merge state_checked into the superclass's state
                 * array.
                 */
                super.onCreateDrawableState(extraSpace + 1).apply { View.mergeDrawableStates(this, CHECKED_STATE_SET) }
            else
                super.onCreateDrawableState(extraSpace)

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        this.destroyDrawingCache()
        this.refreshDrawableState()
        this.invalidate()
    }

    override fun toggle() {
        // Goes through setChecked so that toggling also refreshes the drawable state.
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
