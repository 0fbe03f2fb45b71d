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
        fun getInstance(): CustomProgress? {
            if (instance == null) {
                instance =
                    CustomProgress()
            }
            return instance
        }
    }

    /**
     * Does nothing when no dialog is showing.
     */
    fun dismiss() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    fun show(context: Context) {
        showWithMessage(context, null)
    }

    fun showWithMessage(context: Context, message: CharSequence?) {
        // The context must be an Activity, or the cast throws ClassCastException.
        val inflater = (context as Activity).layoutInflater
        val layout = inflater.inflate(R.layout.layout_custom_progress, null)
        if (message != null) {
            layout.findViewById<TextView>(R.id.progress_message).visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.progress_message).text = message
        }
        // Only the latest dialog is kept, so dismiss reaches only the most recently shown one.
        dialog = Dialog(context)
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(layout)
            // Back and outside touches cannot close the dialog; only dismiss or dismissDialog can.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }


}
