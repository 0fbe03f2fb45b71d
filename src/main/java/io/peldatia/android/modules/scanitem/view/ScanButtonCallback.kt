/*
 * Restarts scanning on the given activity when a dialog's action fires, chosen by scanner library:
 * Urovo gets no call, Zebra gets startScanner, others restartScanner.
 */
package io.peldatia.android.modules.scanitem.view

import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.utils.SCAppConstants

class ScanButtonCallback (private val activity: SCScanItemsActivity) : SCBaseActivity.CallBackDialog{
    override fun onAction() {
        // restart scanner
        when {
            // detectScannerLibrary can run twice, once for each branch test, before a branch
            // matches.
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
