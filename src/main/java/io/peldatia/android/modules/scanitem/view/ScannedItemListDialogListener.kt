/*
 * Handles the scanned-item list dialog's buttons: either button clears the activity's dialog
 * reference, and the positive one also resumes scanning, with no call for Urovo, startScanner for
 * Zebra and restartScanner otherwise.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

class ScannedItemListDialogListener (private val activity: SCScanItemsActivity) : SCDialogFragment.SCDialogListener {
    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
        activity.setDialog(null)
    }

    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
        // Clearing the dialog lets ScanCountDownTimer's finish path proceed, since it checks
        // getDialog() for null.
        activity.setDialog(null)
        when {
            activity.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO -> {
            }
            activity.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA -> {
                activity.startScanner()
            }
            else -> {
                activity.restartScanner()
            }
        }
    }

}
