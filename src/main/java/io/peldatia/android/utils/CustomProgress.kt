/*
 * Keeps one lazily created shared instance that holds at most one blocking progress dialog, built
 * from a custom layout with an optional message. Showing a dialog replaces any current one.
 * dismiss and dismissDialog behave the same: they close the dialog and drop the reference. The
 * context must be an Activity, because its layout inflater is taken by cast.
 */
package io.peldatia.android.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import io.peldatia.android.R
import javax.inject.Singleton

@Singleton
class CustomProgress private constructor() {
    private var dialog: Dialog? = null

    companion object {
        private var instance: CustomProgress? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): CustomProgress? {
            if (instance == null) {
                instance =
                    CustomProgress()
            }
            return instance
        }
    }

    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = null
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = null
    }

    fun show(context: Context) {
        showWithMessage(context, null)
    }

    fun showWithMessage(context: Context, message: CharSequence?) {
        val inflater = (context as Activity).layoutInflater
        val layout = inflater.inflate(R.layout.layout_custom_progress, null)
        // Without a message, the text view keeps the visibility set in its layout.
        if (message != null) {
            layout.findViewById<TextView>(R.id.progress_message).visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.progress_message).text = message
        }
        // Any earlier dialog is dismissed first, so only the latest one is kept.
        dismiss()
        dialog = Dialog(context)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(layout)
            // Neither the back button nor outside taps close the dialog; only dismiss or
            // dismissDialog does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }


}
