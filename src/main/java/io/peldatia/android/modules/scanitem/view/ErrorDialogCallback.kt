/*
 * Resumes scanning on SCScanItemsActivity after an error dialog is acted on, in a way chosen by
 * the detected scanner library.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.utils.SCAppConstants

class ErrorDialogCallback : SCBaseActivity.CallBackDialog{
    /**
     * Must be assigned before onAction runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: SCScanItemsActivity
    override fun onAction() {
        // Urovo gets no call, Zebra gets startScanner and any other library gets restartScanner.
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
