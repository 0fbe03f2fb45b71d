package io.peldatia.android.modules.countkey.view

import io.peldatia.android.modules.base.view.ISCView

/**
 * View contract for the confirm-inventory screen, implemented by the activity below.
 */
interface ISCConfirmInventoryView: ISCView {

    /**
     * method to populate the initial view of confirming inventory
     */
    fun populateViews()

    fun onViewAction()

    fun handleTag(tag: String)
}
