/*
 * Forwards a click to SCScanItemsActivity.handleItemDialogClick, passing every constructor value
 * plus the clicked view. The two Ref.ObjectRef holders are mutable cells shared with the code that
 * built this listener, so a value the handler stores in pendingItem or selectedItem is visible to
 * that code too.
 */
package io.peldatia.android.modules.scanitem.view

import android.view.View
import android.widget.EditText
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.preferences.SCBarcodeType
import kotlin.jvm.internal.Ref

class ScanItemsClickListener(
    val scannedItems: List<Pair<String?, SCScannedSkus>>,
    val barcodeValue: String,
    val description: String,
    val allowDuplicates: Boolean,
    val nameInput: EditText,
    val activity: SCScanItemsActivity,
    val isEditable: Boolean,
    val isVerified: Boolean,
    val quantityInput: EditText,
    val recordedItems: List<SCScannedSkus>,
    val barcodeType: SCBarcodeType,
    val pendingItem: Ref.ObjectRef<SCScannedSkus?>,
    val selectedItem: Ref.ObjectRef<SCSkusDB?>,
    val onConfirm: ((Boolean, Int) -> Unit)
): View.OnClickListener {
    /**
     * Keeps no state of its own; each click repeats the call with the values captured at
     * construction, and v may be null.
     */
    override fun onClick(v: View?) {
        SCScanItemsActivity.handleItemDialogClick(
            scannedItems,
            barcodeValue,
            description,
            allowDuplicates,
            nameInput,
            activity,
            isEditable,
            isVerified,
            quantityInput,
            recordedItems,
            barcodeType,
            pendingItem,
            selectedItem,
            onConfirm,
            v
        )
    }
}
