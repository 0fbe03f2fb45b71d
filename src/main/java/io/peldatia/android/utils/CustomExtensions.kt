/*
 * Extension functions for EditText and RadioGroup: a change callback, two watchers that keep a
 * numeric field at a fixed number of decimals by shifting the value one digit per edit, and
 * toggles that enable or disable input. The formatting watchers rewrite the field's text
 * themselves, so they detach while writing and reattach afterwards.
 */
package io.peldatia.android.utils

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioGroup
import java.util.Locale

/** Calls [onTextChanged] with the field's text after each change. */
fun EditText.onChange(onTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable reaches the callback as the string "null", because Kotlin's toString
            // on a null receiver returns that.
            onTextChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.addTwoDecimalFormatting() {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val original = this@addTwoDecimalFormatting.text?.toString()
            // Detaching first keeps setText below from re-entering this method. The watcher is
            // reattached at the end on every path.
            this@addTwoDecimalFormatting.removeTextChangedListener(this)

            if (original == null || original.isBlank()) {
                // A cleared field resets to 0.00 with the cursor at 4, which is its end.
                setText("0.00")
                setSelection(4)
            } else {
                // More characters inserted than removed means a digit was typed, so the value
                // shifts one place left. Otherwise a deletion shifts it right. Example: typing 4
                // onto "1.23" gives "1.234", which becomes 12.34. Deleting from "12.34" leaves
                // "12.3", which becomes 1.23.
                val newTextValue = if (count > before) {
                    String.format(Locale(SCAppConstants.DeviceLanguage.ENGLISH.lang), "%.2f", original.toDouble() * 10)
                } else {
                    String.format(Locale(SCAppConstants.DeviceLanguage.ENGLISH.lang), "%.2f", original.toDouble() / 10)
                }
                // Writing only when the text differs avoids moving the cursor when the value is
                // already formatted.
                if (newTextValue != original) {
                    setText(newTextValue)
                    setSelection(newTextValue.length)
                }
            }
            this@addTwoDecimalFormatting.addTextChangedListener(this)
        }
    })
}

/**
 * Works like the two-decimal watcher but with four places. A cleared field becomes 0.0000 with the
 * cursor at 6. Typing 5 onto "0.0000" gives "0.00005", which becomes 0.0005.
 */
fun EditText.addFourDecimalFormatting() {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        @SuppressLint("SetTextI18n")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val original = this@addFourDecimalFormatting.text?.toString()
            this@addFourDecimalFormatting.removeTextChangedListener(this)

            if (original == null || original.isBlank()) {
                setText("0.0000")
                setSelection(6)
            } else {
                val newTextValue = if (count > before) {
                    String.format(Locale(SCAppConstants.DeviceLanguage.ENGLISH.lang), "%.4f", original.toDouble() * 10)
                } else {
                    String.format(Locale(SCAppConstants.DeviceLanguage.ENGLISH.lang), "%.4f", original.toDouble() / 10)
                }
                if (newTextValue != original) {
                    setText(newTextValue)
                    setSelection(newTextValue.length)
                }
            }
            this@addFourDecimalFormatting.addTextChangedListener(this)
        }
    })
}


/**
 * Clearing both focus flags as well as enabled stops the field from taking focus or showing a
 * cursor. enableEditText sets all four back.
 */
fun EditText.disableEditText() {
    isFocusable = false
    isFocusableInTouchMode = false
    isEnabled = false
    isCursorVisible = false
}

/**
 * Only direct children are disabled; the group itself keeps its enabled state.
 */
fun RadioGroup.disableRadioGroup() {
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = false
    }
}

fun EditText.enableEditText() {
    isFocusable = true
    isFocusableInTouchMode = true
    isEnabled = true
    isCursorVisible = true
}

fun RadioGroup.enableRadioGroup() {
    for (i in 0 until childCount) {
        getChildAt(i).isEnabled = true
    }
}
