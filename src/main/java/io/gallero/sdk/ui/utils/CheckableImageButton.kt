/*
 * Tintable image button holding a checked flag that shows up as the state_checked drawable state
 * and survives saving and restoring instance state. setChecked stores the flag and refreshes the
 * drawable state, which also lets the tint in the base class re-resolve its color.
 * onSaveInstanceState wraps the parent's state in a SavedState carrying the flag, and
 * onRestoreInstanceState unwraps it again.
 */
package io.gallero.sdk.ui.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * An implementation of ImageButton which holds the state of being checked
 * (see CheckableImageView)
 */
class CheckableImageButton(context: Context, attrs: AttributeSet) : TintableImageButton(context, attrs), Checkable {
    private var checked = false

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray =
            if (checked)
                super.onCreateDrawableState(extraSpace + 1).apply { View.mergeDrawableStates(this, CHECKED_STATE_SET) }
            else
                super.onCreateDrawableState(extraSpace)

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state not built by this class goes straight to the superclass and leaves the flag
        // unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        isChecked = state.isChecked
    }

    override fun onSaveInstanceState(): Parcelable =
            SavedState(super.onSaveInstanceState()).apply { isChecked = this@CheckableImageButton.checked }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        this.destroyDrawingCache()
        this.refreshDrawableState()
        this.invalidate()
    }

    override fun toggle() {
        isChecked = !checked
    }

    class SavedState : View.BaseSavedState {
        var isChecked = false

        constructor(superState: Parcelable?) : super(superState)

        private constructor(source: Parcel) : super(source) {
            // The flag is stored as a single byte, 1 for checked and 0 otherwise, matching
            // writeToParcel.
            this.isChecked = source.readByte().toInt() == 1
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (this.isChecked) 1 else 0).toByte())
        }

        /**
         * It is named CREATOR so the Parcelable machinery finds it when it rebuilds a SavedState
         * from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) = SavedState(parcel)
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
