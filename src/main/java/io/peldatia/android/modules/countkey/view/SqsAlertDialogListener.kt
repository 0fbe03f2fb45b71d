/*
 * Dialog listener that clears the activity's current dialog on either button and, on the positive
 * one, passes selectedList to the presenter for processing; both lateinit fields must be set
 * before any click.
 */
package io.peldatia.android.modules.countkey.view

import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCDialogFragment

class SqsAlertDialogListener : SCDialogFragment.SCDialogListener {
    lateinit var activity: SCCountKeySelectionActivity
    lateinit var selectedList: List<SCSQSDB>

    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
        SCCountKeySelectionActivity.setDialogFragment(activity, null)
    }

    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
        SCCountKeySelectionActivity.setDialogFragment(activity, null)
        activity.mPresenter.processSqsList(selectedList)
    }
}
