/*
 * Collects scanner results, keeps those that are unique against the current list, and appends them
 * to itemsFlow, optionally enriching each with mapped display data in the background. The view
 * calls back to remove, clear, export and pause. updateSelection adds or removes items picked
 * elsewhere. Removed and cleared items are remembered in confirmedItems, so checked selection
 * updates do not bring them back. Navigation events go out through the delegated Router.
 */
package io.gallero.sdk.ui.view.barcode.batch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.entity.BarcodeFormattedData
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.ui.coroutines.IDispatchersProvider
import io.gallero.sdk.ui.utils.Router
import io.gallero.sdk.ui.utils.RouterImpl
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession
import io.gallero.sdk.ui.view.barcode.BatchBarcodeNavEvent
import io.gallero.sdk.util.log.LoggerProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Checks whether the list holds a barcode with the same format and text as [barcode].
 */
private fun List<BarcodeItem>.containsBarcode(barcode: BarcodeItem): Boolean {
    forEach {
        if (barcode.format == it.format && barcode.textWithExtension == it.textWithExtension) {
            return true
        }
    }
    return false
}

class BatchBarcodeListViewModel @Inject constructor(
    private val dataMapper: FormattedBarcodeDataMapper?,
    barcodeScanningSession: BarcodeScanningSession,
    private val dispatchersProvider: IDispatchersProvider,
) : ViewModel(), IBatchBarcodeListView.ViewModel, Router by RouterImpl() {
    private var paused: Boolean = false
    private var automaticSelectionEnabled: Boolean = false
    /**
     * An item is highlighted exactly when an equal item is in the current list.
     */
    val highlightDelegate: BarcodePolygonsView.BarcodeHighlightDelegate = object : BarcodePolygonsView.BarcodeHighlightDelegate {
        override fun isHighlighted(barcodeItem: BarcodeItem): Boolean {
            return barcodeItem in itemsFlow.value
        }
    }
    override val itemsFlow = MutableStateFlow<List<BarcodeItem>>(emptyList())
    private var confirmedItems: List<BarcodeItem> = emptyList()

    private var barcodeFilter: IBarcodeFilter? = null

    init {
        // The field is always null here, so the default BarcodeFilter is installed until
        // setBarcodeFilter replaces it.
        barcodeFilter = barcodeFilter ?: BarcodeFilter()
        // Runs on ioContext in viewModelScope. An exception is logged and ends this collection, so
        // later results are not processed.
        barcodeScanningSession.getResultFlow()
            .filter { it.barcodeItems.isNotEmpty() }
            .map { processingResult ->
                filterAndAddRecognizedItems(processingResult.barcodeItems, true)
            }
            .catch { e -> LoggerProvider.logger.logException(e) }
            .flowOn(dispatchersProvider.ioContext)
            .launchIn(viewModelScope)
    }

    /**
     * With shouldCheckSelection false, only the paused flag gates intake. Items the filter does
     * not report as unique are dropped, and so is every item when the filter is null. A non-empty
     * remainder triggers one NewBarcodesProcessed event.
     */
    private suspend fun filterAndAddRecognizedItems(
        recognizedItems: List<BarcodeItem>,
        shouldCheckSelection: Boolean
    ) {
        // Scanner results are ignored while automatic selection is on or the sheet is expanded
        if ((!shouldCheckSelection || !automaticSelectionEnabled) && !paused) {
            (recognizedItems.filter { barcodeFilter?.isUniqueAmong(it, itemsFlow.value) ?: false })
                .takeIf { it.isNotEmpty() }
                ?.let { newItems ->
                    dataMapper?.let {
                        addItemsWithMapper(newItems, it)
                    } ?: addPlainItems(newItems)
                    sendEvent(BatchBarcodeNavEvent.NewBarcodesProcessed)
                }
        }
    }

    /**
     * Gives each item display data made of its format name and textWithExtension, with one list
     * update per item.
     */
    private fun addPlainItems(newItems: List<BarcodeItem>) {
        newItems.forEach { barcodeItem ->
            BarcodeItem(
                barcodeItem,
                BarcodeFormattedData(
                    barcodeItem.format.name,
                    barcodeItem.textWithExtension
                )
            ).let { newItem ->
                itemsFlow.update { it + newItem }
            }
        }
    }

    private fun addItemsWithMapper(
        newItems: List<BarcodeItem>,
        mapper: FormattedBarcodeDataMapper
    ) {
        // The raw items appear first. Each one is then replaced on defaultContext by a copy
        // carrying mapped data, found by equality, so an item removed in the meantime is not put
        // back. A mapper failure is logged and stops the remaining replacements.
        itemsFlow.update { it + newItems }
        flow {
            newItems.forEach { item ->
                val formattedItem = BarcodeItem(
                    item = item,
                    formattedData = mapper.toFormattedData(item)
                )
                itemsFlow.update { value ->
                    if (value.contains(item)) value.replaceItem(item, formattedItem) else value
                }
            }
            emit(Unit)
        }
            .buffer(1)
            .catch { e -> LoggerProvider.logger.logException(e) }
            .flowOn(dispatchersProvider.defaultContext)
            .launchIn(viewModelScope)
    }

    private fun <E> Iterable<E>.replaceItem(old: E, new: E): List<E> {
        return map { if (it == old) new else it }
    }

    /**
     * Remembered even when it is not in the list, so a later checked selection update will not add
     * it.
     */
    override fun removeItem(barcodeItem: BarcodeItem) {
        if (barcodeItem !in confirmedItems) {
            confirmedItems += barcodeItem
        }
        itemsFlow.update { it - barcodeItem }
    }

    override fun onClearAll() {
        itemsFlow.value.forEach { if (it !in confirmedItems) confirmedItems += it }
        itemsFlow.value = emptyList()
    }

    override fun onSheetExpanded() {
        paused = true
    }

    override fun onSheetCollapsed() {
        paused = false
    }

    fun updateSelection(selected: List<BarcodeItem>, shouldCheckSelection: Boolean) {
        // Selected items already in the list are taken out, the others are added
        val unselected = itemsFlow.value.filter { it in selected }
        val selectedNew = selected.filter { it !in itemsFlow.value }
        // Removal happens only for unchecked updates. For example, with list [A, B] and selected
        // [B, C] unchecked, B is removed and remembered and C is added. When checked, B stays, and
        // C is added unless it was removed earlier.
        if (unselected.isNotEmpty() && !shouldCheckSelection) {
            unselected.forEach {
                if (it !in confirmedItems) {
                    confirmedItems += it
                }
            }
            itemsFlow.update { it - unselected }
        }

        if (selectedNew.isNotEmpty()) {
            val resulted = (if (shouldCheckSelection) {
                selectedNew.filter { it !in confirmedItems }
            } else selectedNew)
            // Passes false, so the automatic-selection gate is skipped; the paused flag and the
            // uniqueness filter still apply.
            viewModelScope.launch {
                filterAndAddRecognizedItems(resulted, false)
            }
        }
    }

    fun onSubmit() {
        onExport()
    }

    fun setBarcodeFilter(barcodeFilter: IBarcodeFilter) {
        this.barcodeFilter = barcodeFilter
    }

    override fun onExport() {
        viewModelScope.launch {
            // Sends the list as it stands when the coroutine runs.
            sendEvent(BatchBarcodeNavEvent.BarcodesScanFinished(itemsFlow.value))
        }
    }

    fun setAutomaticSelectionEnabled(isAutomaticSelectionEnabled: Boolean) {
        automaticSelectionEnabled = isAutomaticSelectionEnabled
    }
}
