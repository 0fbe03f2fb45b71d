package io.peldatia.android.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.AutoCompleteTextView

/**
 * An autocomplete field that reports the back key pressed while its soft keyboard is up (the
 * keyboard takes that key before the activity sees it).
 */
class BackAwareAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AutoCompleteTextView(context, attrs) {

    /** Told when the back key closes the keyboard over this field. */
    interface BackPressedListener {
        fun onImeBack(editText: BackAwareAutoCompleteTextView?)
    }

    private var backPressedListener: BackPressedListener? = null

    fun setBackPressedListener(listener: BackPressedListener?) {
        backPressedListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backPressedListener?.onImeBack(this)
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
