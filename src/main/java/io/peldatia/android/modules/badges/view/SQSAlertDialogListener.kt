/*
 * Handles the SQS alert dialog buttons for a badges fragment: both buttons clear the fragment's
 * dialog reference, and a positive click also sends the stored SQS list and uploads pending logs
 * through the fragment's presenter.
 */
package io.peldatia.android.modules.badges.view

import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCDialogFragment

/**
 * Listener for the SQS alert dialog.
 */

class SQSAlertDialogListener : SCDialogFragment.SCDialogListener{
    /**
     * Both fields must be set before any button is clicked, or the lateinit access throws.
     */
    lateinit var fragment : SCBadgesFragment
    lateinit var sqsList : List<SCSQSDB>
    override fun onNegativeClick(dialog: SCDialogFragment) {
        fragment.alertDialog = null
    }

    override fun onPositiveClick(dialog: SCDialogFragment, editTextValue: String?) {
        fragment.alertDialog = null
        fragment.presenter.sendSqsList(sqsList,fragment.presenter.getSqsHelper())
        fragment.presenter.uploadPendingLogs(fragment.presenter.getSqsHelper())

    }

}
