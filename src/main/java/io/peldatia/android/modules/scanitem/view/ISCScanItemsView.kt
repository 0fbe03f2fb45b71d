/*
 * Declares what the scan-items screen must offer its presenter and helper pieces: showing
 * exceptions, messages, toasts and dialogs, reporting the scanned item and its additional data,
 * keeping the item list and count current, and controlling timers and loading views. Every member
 * except scannedBarcode is abstract, so each implementer must supply them all. Two calls,
 * showSkuDetails and showMessageDialog, take nullable callbacks.
 */
package io.peldatia.android.modules.scanitem.view

import android.content.Context
import io.peldatia.android.modules.base.view.ISCView
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.SCAppConstants
import org.json.JSONArray

interface ISCScanItemsView: ISCView {



    /**
     * Trigger when exception appears
     */
    fun showException(throwable: Throwable)

    /**
     * Clear display
     */
    fun clearDisplay()

    /**
     * Clear barcode input
     */
    fun clearScanInput()

    /**
     * Show transaction confirmation dialog
     */
    fun showTransactionConfirm(transactionType: SCAppConstants.TransactionType,
                               barcodeValue: String?,
                               barcodeType: SCBarcodeType?,
                               description: String?,
                               sku: String?)


    /**
     * Show transaction result dialog
     */
    fun showTransactionResult(transactionType: SCAppConstants.TransactionType,
                              barcodeValue: String?,
                              barcodeType: SCBarcodeType?,
                              description: String?,
                              sku: String?)

    /**
     * Show message for the given scan type
     * @param message Message to show
     */
    @Throws(InterruptedException::class)
    fun showScanTypeMessage(scanType: ScanType, message: String?)

    fun setItemValid(isValidItem: Boolean)

    fun updateItemCount(itemCount: Int)

    /**
     * Both arguments are nullable, so an implementer must cope with a missing item and a missing
     * serial number; ScanCountDownTimer passes a null serial.
     */
    fun showSerialNumberItem(scannedItem: SCScanItemsEntity?, serialNo: String?)
    /**
     * Show transaction dialog
     */
    fun showTransactionDialog(transactionType: SCAppConstants.TransactionType,
                              barcodeValue: String?,
                              barcodeType: SCBarcodeType?,
                              description: String?,
                              sku: String?)

    /**
     * Show message
     * @param message Message to show
     */
    override fun showMessage(message: String?)

    fun showToast(message: String?)

    fun showItemDetails(scannedItem: SCScanItemsEntity?)


    /**
     * onOkCallbacks takes a Double and a String and may be null, so an implementer must check
     * before invoking it.
     */
    fun showSkuDetails(skuDetail: SCSkusDB, actualScannedBarcode: String?, barcodeType: SCBarcodeType?, dynamicViewList: JSONArray?,
                       itemSN: String?, onOkCallbacks: ((Double,String) -> Unit)?)

    fun hideLoading()
    /**
     * onOkCallback may be null when the caller wants no follow-up.
     */
    fun showMessageDialog(message: String?, onOkCallback: (() -> Unit)?)

    fun showLicence(licence: String)

    fun showItemAdded(scannedItem: SCScanItemsEntity?)

    fun refreshItemList()

    fun clearItemList()

    /**
     * Returns a non-null String, so an implementer must return a value even when nothing has been
     * scanned.
     */
    fun getScannedBarcode(): String

    fun showScannedItem(scannedItem: SCScanItemsEntity?)

    /**
     * scannedItem is non-null here, unlike showScannedItem, while the additional-data array may be
     * null.
     */
    fun showScannedItemWithAdditionalData(scannedItem: SCScanItemsEntity, inOfAdditionalDataJson: JSONArray?,
                                          specialQRCodeEnabled: Boolean)

    /**
     * delayInMilliSec is in milliseconds; for example, 1500 waits one and a half seconds.
     */
    fun showScannedItemDelayed(scannedItem: SCScanItemsEntity?, delayInMilliSec: Long)

    fun hideDialog()

    fun showErrorMessage(errorMessage: String?)

    fun stopTimer()

    fun removeLastItem()

    fun getActivityContext(): Context

    fun notifyScanComplete()

    // The screen's other calls, which its pieces and the presenter make.
    fun showInvalidItem(scannedItem: SCScanItemsEntity?)
    fun showEditDialog()
    fun postDisplayUpdate()
    fun showAbandonAreaDialog()
    fun hideLoading2()
    fun showLoading()
    fun openAuditCompleteScreen()
    fun openCameraPermissionScreen()
    fun startScanningDelayed()
    fun onError(throwable: Throwable)
    fun getLayoutResource(): Int
    fun initViews()
    fun loadData()
    fun showTapScreenHint()
    fun onFragmentTag(tag: String)
    fun hideLoadingView()
    fun onAuditComplete()

    /** A barcode read for the screen; the base does nothing more with it. */
    fun scannedBarcode(barcode: String?, isReScanNeeded: Boolean, symbology: String?, showPopup: Boolean,
                       isScannedByExternalScanner: Boolean, scanType: ScanType, scannedItem: SCScanItemsEntity?) {}
}
