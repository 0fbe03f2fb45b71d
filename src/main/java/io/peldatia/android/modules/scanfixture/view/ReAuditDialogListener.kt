/*
 * Listener for the re-audit prompt. A positive click runs the supplied callback, and a negative
 * click asks the activity to abandon the area for the stored barcode value and type.
 */
package io.peldatia.android.modules.scanfixture.view

import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.SCDialogFragment

class ReAuditDialogListener(
    private val callback: () -> Unit,
    private val activity: SCScanFixtureActivity,
    private val barcodeValue: String,
    private val barcodeType: SCBarcodeType) : SCDialogFragment.SCDialogListener {
    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
        callback()
    }

    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
        activity.abandonArea(barcodeValue, barcodeType)
    }

}
