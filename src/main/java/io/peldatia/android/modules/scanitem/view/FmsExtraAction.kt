package io.peldatia.android.modules.scanitem.view

import android.view.View
import androidx.core.view.isVisible

/**
 * The extra action of the scan screen (BuildConfig.ENABLE_FMS_EXTRA_ACTION): its view shows once a
 * button text is given.
 */
class FmsExtraAction(private val view: View) {
    fun initFMSExtraActionList(alteredButtonText: String?) {
        view.isVisible = !alteredButtonText.isNullOrEmpty()
    }
}
