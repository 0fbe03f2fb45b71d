/*
 * Contract between the batch list view and its model: the view reads itemsFlow and forwards
 * swipes, button clicks and sheet state changes.
 */
package io.gallero.sdk.ui.view.barcode.batch

import io.gallero.sdk.barcode.entity.BarcodeItem
import kotlinx.coroutines.flow.MutableStateFlow

interface IBatchBarcodeListView {

    interface ViewModel {

        val itemsFlow: MutableStateFlow<List<BarcodeItem>>

        fun removeItem(item: BarcodeItem)

        fun onClearAll()

        fun onExport()

        fun onSheetExpanded()

        fun onSheetCollapsed()
    }
}
