/*
 * Frame layout that keeps a checked flag, pushes it down to every Checkable descendant on each
 * change, and adds the checked state to its own drawable state so selectors on the layout react as
 * well.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout

class CheckableFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), Checkable {
    private var checked = false

    /**
     * Walks the whole subtree depth first, and a nested group that is itself Checkable is both set
     * and descended into.
     */
    private fun setAllChildrenChecked(baseView: ViewGroup, check: Boolean) {
        for (i in 0 until baseView.childCount) {
            val v = baseView.getChildAt(i)
            if (v is Checkable) {
                v.isChecked = check
            }
            if (v is ViewGroup) {
                setAllChildrenChecked(v, check)
            }
        }
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
        if (checked)
            /**
             * Asks the superclass for one extra slot so that merging state_checked fits into the
             * returned array.
             */
            super.onCreateDrawableState(extraSpace + 1).apply { View.mergeDrawableStates(this, CHECKED_STATE_SET) }
        else
            super.onCreateDrawableState(extraSpace)

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setAllChildrenChecked(this, checked)
        // Refreshing the drawable state after storing the flag makes onCreateDrawableState run
        // again with the new value.
        this.destroyDrawingCache()
        this.refreshDrawableState()
        this.invalidate()
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
