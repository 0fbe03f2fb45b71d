package io.peldatia.android.modules.scanitem.view

import android.app.Activity
import android.widget.Toast

object Utils {
    /** A short message at the foot of the screen (a plain toast); isShort picks its length. */
    fun showSnackBarMessage(activity: Activity, message: String?, isShort: Boolean) {
        Toast.makeText(activity, message ?: "", if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
    }
}
