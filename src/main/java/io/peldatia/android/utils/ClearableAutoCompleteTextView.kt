package io.peldatia.android.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView

/**
 * The SKU field of the dialog with suggestions; SCDialogFragment gives it its adapter and threshold.
 */
class ClearableAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AutoCompleteTextView(context, attrs)
