/*
 * Turns decoded barcodes into scan results and transaction records for the scan-items screen.
 * Detections arrive from camera helpers, or as BarcodeModel objects through
 * onBarcodeModelDetected. They flow into processScannedCode, which checks special QR codes and
 * length rules, then through handleScanType and processBarcode (a SKU lookup when logged in) and
 * checkFlaggedStatus for flagged items. They end in handleScanResult or handleInvalidItem, which
 * pick a view prompt or stream a TransactionModel through the interactor. The latest result is
 * kept in scanEntity, which these steps, the serial-number path and deleteItem share, and
 * handleScanType does nothing until processScannedCode has set isProcessingScan. Licence checks
 * and audit counts are fetched with RxJava on the IO scheduler with a ten-second timeout and
 * tracked in the shared CompositeDisposable.
 */
package io.peldatia.android.modules.scanitem.presenter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.amazonaws.services.sqs.model.SendMessageResult
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import io.peldatia.android.R
import io.peldatia.android.modules.audit.model.SCAuditCountResponse
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.ItemFlagging
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.ScanType
import io.peldatia.android.services.camera.CameraSource
import io.peldatia.android.services.camera.GraphicOverlay
import io.peldatia.android.services.camera.IBarcodeResponse
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionData
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.services.scannerLicence.license.LicenseResponse
import io.peldatia.android.utils.BarcodeModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.IDecoderHelper
import io.peldatia.android.utils.IGalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.camera.GalleroCameraView
import retrofit2.HttpException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as the barcode, decoder and GalleRo callback itself, so it passes this to the camera
 * helpers and to the interactor's SQS calls. Nearly all reads and writes go through
 * getInteractor(), and many getters fall back to false, null or a policy default when it returns
 * null.
 */
class SCScanItemsPresenter<V : ISCScanItemsView, I : ISCScanItemsInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCScanItemsPresenter<V, I>,
    IBarcodeResponse, IDecoderHelper, IGalleRoHelper {

    /**
     * Result of the latest scan. It is cleared when an item scan starts and rebuilt by
     * handleScanResult, handleInvalidItem and the auto-accept path of checkFlaggedStatus, which
     * then hand it to the view. A serial-number scan reuses whatever item entity is here, and
     * deleteItem streams its removal.
     */
    private var scanEntity: SCScanItemsEntity? = null

    /**
     * Stopped by onError through stopCameraSource; while it is null the stop call is skipped.
     */
    private var cameraSource: CameraSource? = null

    /** The interactor, for this presenter's callbacks. */
    internal fun interactor(): I? = getInteractor()
    /**
     * Passed to getScanTimestamp each time a BarcodeModel is handled.
     */
    private var scanStartTime: Long = 0L

    fun getScanTimestamp(startTimeInMillis: Long): String {
        return ""
    }

    companion object {
        /**
         * Lives in the companion, so it is one value shared by every instance of this presenter
         * and is overwritten on each handled BarcodeModel.
         */
        private var lastScanTimestamp: String = ""
    }

    /**
     * Gate read by handleScanType and onBarcodeDetected; processScannedCode sets it to true before
     * routing any scan.
     */
    fun isProcessingScan(): Boolean {
        return isProcessingScan
    }

    /**
     * Besides this setter, the class assigns the gate only in processScannedCode, and there always
     * to true.
     */
    fun setProcessingScan(isProcessingScan: Boolean) {
        this.isProcessingScan = isProcessingScan
    }

    /**
     * True only when the configured scan type text is exactly CONTINUOUS_WITH_ROI. With no config,
     * getScanType yields the text null, so this is false. The result is passed to the GalleRo
     * helper.
     */
    private fun isScanningEnabledInternal(): Boolean {
        return getScanType() == "CONTINUOUS_WITH_ROI"
    }

    private fun stopCameraSource() {
        cameraSource?.stop()
    }

    /**
     * Does nothing unless processScannedCode has set isProcessingScan. An item scan drops the
     * previous entity and runs validateBarcode. A serial-number scan instead shows the new value
     * with the current entity, which is the last item scanned. Other scan types only hide the
     * loading indicator.
     */
    fun handleScanType(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        scanType: ScanType,
        isItemTreatedAsNumber: Boolean,
        shouldLookUpOnSkuColumn: Boolean,
        actualScannedBarcode: String?
    ) {
        if (isProcessingScan) {
            getView()?.hideLoading()

            if (scanType == ScanType.SCAN_ITEM) {
                scanEntity = null
                validateBarcode(barcodeValue, barcodeType, isItemTreatedAsNumber, shouldLookUpOnSkuColumn, actualScannedBarcode)
            } else if (scanType == ScanType.SCAN_SERIAL_NO) {
                getView()?.showSerialNumberItem(scanEntity, barcodeValue)
            }
        }
    }

    /**
     * Lookups use the URI-encoded value. actualScannedBarcode goes through unchanged, and that raw
     * text is what ends up in the entity and the streamed record.
     */
    override fun validateBarcode(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        isItemTreatedAsNumber: Boolean,
        shouldLookUpOnSkuColumn: Boolean,
        actualScannedBarcode: String?
    ) {
        getView()?.showMessage("Validating barcode...")

        val sanitizedBarcode = CommonUtils.encodeUriComponent(barcodeValue)

        processBarcode(sanitizedBarcode, barcodeType, isItemTreatedAsNumber, shouldLookUpOnSkuColumn, actualScannedBarcode)
    }

    /**
     * Stops the view's timer, resolves a SKU record and picks one of three routes: invalid item,
     * flagged item, or a plain valid add of one unit.
     */
    private fun processBarcode(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        isItemTreatedAsNumber: Boolean,
        shouldLookUpOnSkuColumn: Boolean,
        actualScannedBarcode: String?
    ) {
        getView()?.stopTimer()

        // When logged in, the SKU comes from the local table, and a null value or type skips the
        // lookup and makes the scan invalid. Otherwise an empty SCSkusDB is used, so this method
        // never reaches handleInvalidItem.
        val skuDetail: SCSkusDB? = if (getInteractor()?.isLoggedIn() == true) {
            if (barcodeValue != null && barcodeType != null)
                getInteractor()?.lookupSku(barcodeValue, barcodeType, isItemTreatedAsNumber, shouldLookUpOnSkuColumn)
            else {
                null
            }
        } else {
            SCSkusDB()
        }
        if (skuDetail == null) {
            handleInvalidItem(actualScannedBarcode, barcodeType)
        } else {
            // A unit-of-measure text that parses to 1 or more and equals the id of one of the
            // interactor's item flags sends the scan through checkFlaggedStatus; for example, "3"
            // with a flag whose id is 3. Blank text, "0", or an id with no matching flag falls
            // through to the plain add below.
            if (!skuDetail.readUnitOfMeasure().isNullOrBlank() && skuDetail.readUnitOfMeasure()!!.toInt() >= 1 && containsItemId(skuDetail.readUnitOfMeasure()?.toInt())) {
                checkFlaggedStatus(skuDetail.readUnitOfMeasure()!!.toInt(), actualScannedBarcode, barcodeType, skuDetail)
            } else {
                // Plain add: a valid ADD_ITEM of quantity "1.0", with no additional-data prompt
                // shown yet.
                handleScanResult(
                    actualScannedBarcode,
                    barcodeType,
                    skuDetail,
                    true,
                    SCAppConstants.TransactionType.ADD_ITEM,
                    isAdditionalDataPromptShown = false,
                    quantity = "1.0"
                )
            }
        }
    }

    override fun hasBarcodeRange(): Boolean {
        return getInteractor()?.hasBarcodeRange() == true
    }

    fun getBarcodeTypeMap(): Map<SCBarcodeType, Int>? {
        return getInteractor()?.getBarcodeTypeMap()
    }

    /**
     * Uses the same gate as handleScanType, but the item branch only clears scanEntity and starts
     * no lookup; the serial branch shows the barcode's raw value.
     */
    override fun onBarcodeDetected(
        barcode: Barcode,
        graphicOverlay: GraphicOverlay,
        scanType: ScanType
    ) {
        if (isProcessingScan) {
            getView()?.hideLoading()

            if (scanType == ScanType.SCAN_ITEM) {
                scanEntity = null
            } else if (scanType == ScanType.SCAN_SERIAL_NO) {
                getView()?.showSerialNumberItem(scanEntity, barcode.rawValue)
            }
        }
    }

    /**
     * Chooses between showTransactionResult (strict) and showTransactionConfirm in the QR, variant
     * and not-on-file flows.
     */
    override fun isBarcodeStrict(): Boolean {
        return getInteractor()?.isBarcodeStrict()!!
    }

    override fun resetInteractor() {
        getInteractor()?.clearFixtureDataForLogs()
    }

    /**
     * Central outcome handler. With status true it builds a valid entity and decides between a
     * prompt and streaming. With status false it records an INVALID_ITEM entity and streams it
     * with quantity 0.0. Every path first marks the item valid in the view and hides the progress,
     * even when status is false.
     */
    internal fun handleScanResult(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        skuDetail: SCSkusDB,
        status: Boolean = true,
        transactionType: SCAppConstants.TransactionType = SCAppConstants.TransactionType.ADD_ITEM,
        isAdditionalDataPromptShown: Boolean? = false,
        quantity: String = "1.0"
    ) {
        getView()?.setItemValid(true)
        getView()?.hideProgress()

        // When logged out, the description defaults to an encoded "none" and the SKU to the
        // encoded barcode. When logged in, the record's description replaces the default unless it
        // is null, and the record's SKU replaces the default even when null.
        var desc = CommonUtils.encodeUriComponent("none")
        var sku: String? = CommonUtils.encodeUriComponent(barcodeValue)

        if (getInteractor()?.isLoggedIn() == true) {
            desc = skuDetail.getDescription() ?: desc
            sku = skuDetail.getSKU()
        }
        if (status) {
            scanEntity = SCScanItemsEntity(
                transactionType,
                desc,
                barcodeValue,
                true,
                quantity,
                null,
                barcodeType,
                sku
            )

            // A marketplace item is one whose subcategory text equals "1".
            val hasMarketPlacePrice =
                skuDetail.readSubcategory()
                    .isNullOrEmpty() == false && skuDetail.readSubcategory() == "1"

            // A marketplace item with partial validation off, before any additional-data prompt,
            // is only shown as added. Nothing is streamed and the delayed display below is
            // skipped. shouldAutoAccept applies the same test on the flagged path.
            if (hasMarketPlacePrice && getInteractor()?.isPartialValidationEnabled() == false && isAdditionalDataPromptShown == false) {
                getView()?.hideLoading()
                getView()?.refreshItemList()
                getView()?.showItemAdded(scanEntity)

                return
            }
            // The variant flag Y counts only for non-marketplace items. A marketplace item reaches
            // this point only when partial validation isn't reported as off or the prompt was
            // already shown.
            val hasVariant = skuDetail.readVariant() == "Y" && !hasMarketPlacePrice

            val isQrEnabled = getInteractor()?.isQrEnabled() == true

            // The decoded barcode text serves as the price text for the zero-price test below.
            val price = CommonUtils.decodeUriComponent(barcodeValue)

            // A zero price needs both partial validation and the logged-in state, plus price text from
            // the barcode containing "$0.00" or "$00.00".
            val isZeroPrice =
                getInteractor()?.isPartialValidationEnabled() == true && getInteractor()?.isLoggedIn() == true &&
                        (price != null && price.contains("$0.00") || price != null && price.contains(
                            "$00.00"
                        ))

            // Before the prompt, QR or variant items go to a view dialog and return without
            // streaming: a zero price gets the transaction dialog, otherwise strict mode gets the
            // result and the rest get a confirm. Other items refresh the list, then either show
            // details for a zero price and return, or stream the add and fall through to the
            // delayed display. After the prompt (the showSkuDetails callback), the list is only
            // refreshed and nothing is streamed here.
            if (isAdditionalDataPromptShown == false) {
                if (isQrEnabled || hasVariant) {
                    if (isZeroPrice) {
                        getView()?.refreshItemList()
                        getView()?.showTransactionDialog(
                            transactionType,
                            barcodeValue,
                            barcodeType,
                            desc,
                            sku
                        )
                    } else {
                        if (isBarcodeStrict()) {
                            getView()?.refreshItemList()
                            getView()?.showTransactionResult(
                                transactionType,
                                barcodeValue,
                                barcodeType,
                                desc,
                                sku
                            )
                        } else {
                            getView()?.showTransactionConfirm(
                                transactionType,
                                barcodeValue,
                                barcodeType,
                                desc,
                                sku
                            )
                        }
                    }

                    return
                } else {
                    getView()?.refreshItemList()
                    if (isZeroPrice) {
                        getView()?.showItemDetails(scanEntity)
                        return
                    } else {
                        performKinesisStreaming(
                            transactionType,
                            barcodeValue,
                            barcodeType,
                            desc,
                            sku
                        )
                    }
                }
            } else {
                getView()?.refreshItemList()
            }
            // Shown after the pause from getTimeBetweenScans, for example 2000 ms when neither the
            // config nor a last scan time is set.
            getView()?.showScannedItemDelayed(scanEntity, getTimeBetweenScans())
        } else {
            getView()?.refreshItemList()

            // The entity carries an empty SKU, while the streamed record gets the SKU record's own
            // value and quantity 0.0.
            scanEntity = SCScanItemsEntity(
                SCAppConstants.TransactionType.INVALID_ITEM,
                desc,
                barcodeValue,
                false,
                "1.0",
                null,
                barcodeType,
                ""
            )
            performKinesisStreaming(
                SCAppConstants.TransactionType.INVALID_ITEM,
                barcodeValue,
                barcodeType,
                desc,
                skuDetail.getSKU(),
                0.0
            )
            getView()?.showScannedItemDelayed(scanEntity, getTimeBetweenScans())
        }
    }

    /**
     * Handles a scan that has no SKU record. With none of hand count, scanner or physical count
     * on, it reports an invalid item. Under scanner or hand count it does the same unless an
     * additional-data prompt takes over. Under physical count alone it accepts the item as "Item
     * Not on File".
     */
    private fun handleInvalidItem(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        getView()?.setItemValid(false)
        getView()?.hideProgress()

        val desc = CommonUtils.encodeUriComponent("Invalid Item")

        // Starts as an invalid entity with an empty SKU; later branches may rewrite or replace it.
        scanEntity = SCScanItemsEntity(
            SCAppConstants.TransactionType.INVALID_ITEM,
            desc,
            barcodeValue,
            false,
            "1.0",
            null,
            barcodeType,
            ""
        )

        // None of the three count modes is on. The invalid entity either goes to an
        // additional-data prompt with the stored JSON array, or is streamed as INVALID_ITEM with
        // quantity 0.0 and shown as invalid.
        if (getInteractor()?.isHandCounted() != true && getInteractor()?.isScannerEnabled() != true && getInteractor()?.isPhysicalCount() != true) {
            if (getInteractor()?.isAdditionalDataEnabled() == true) {
                scanEntity?.let { entity ->
                    getView()?.showScannedItemWithAdditionalData(
                        entity,
                        getInteractor()?.getStoredJsonArray(),
                        getInteractor()?.isQrEnabled()!!
                    )
                }
                return
            }
            performKinesisStreaming(
                SCAppConstants.TransactionType.INVALID_ITEM,
                barcodeValue,
                barcodeType,
                "Invalid Item",
                "",
                0.0
            )
            getView()?.showScannedItemDelayed(scanEntity, getTimeBetweenScans())
            getView()?.showInvalidItem(scanEntity)
            return
        }

        // From here at least one count mode is on, so the entity becomes a valid ADD_ITEM "Item
        // Not on File" whose SKU is the encoded raw barcode.
        scanEntity?.transactionType = SCAppConstants.TransactionType.ADD_ITEM
        scanEntity?.description = CommonUtils.encodeUriComponent("Item Not on File")
        scanEntity?.itemValidationStatus = true
        scanEntity?.sku = CommonUtils.encodeUriComponent(scanEntity?.barcode)

        val isQrEnabled = getInteractor()?.isQrEnabled() == true

        // With the scanner or hand count on, an additional-data prompt gets the accepted entity
        // and no stored array. Without that prompt, the entity is rebuilt as invalid and streamed
        // exactly as in the no-mode case.
        if (getInteractor()?.isScannerEnabled() == true || getInteractor()?.isHandCounted() == true) {
            if (getInteractor()?.isAdditionalDataEnabled() == true) {
                scanEntity?.let { entity ->
                    getView()?.showScannedItemWithAdditionalData(
                        entity,
                        null,
                        getInteractor()?.isQrEnabled()!!
                    )
                }
                return
            }

            scanEntity = SCScanItemsEntity(
                SCAppConstants.TransactionType.INVALID_ITEM,
                desc,
                barcodeValue,
                false,
                "1.0",
                null,
                barcodeType,
                ""
            )
            performKinesisStreaming(
                SCAppConstants.TransactionType.INVALID_ITEM,
                barcodeValue,
                barcodeType,
                "Invalid Item",
                "",
                0.0
            )
            getView()?.showScannedItemDelayed(scanEntity, getTimeBetweenScans())
            getView()?.showInvalidItem(scanEntity)
            return
        }

        // Reaching here means physical count is on while scanner and hand count are not. In QR
        // mode the add is shown as a result or a confirm dialog, depending on strictness, and
        // nothing is streamed here.
        if (isQrEnabled) {
            if (isBarcodeStrict()) {
                getView()?.refreshItemList()
                getView()?.showTransactionResult(
                    SCAppConstants.TransactionType.ADD_ITEM,
                    barcodeValue,
                    barcodeType,
                    CommonUtils.encodeUriComponent("Item Not on File"),
                    CommonUtils.encodeUriComponent(scanEntity?.barcode)
                )
            } else {
                getView()?.showTransactionConfirm(
                    SCAppConstants.TransactionType.ADD_ITEM,
                    barcodeValue,
                    barcodeType,
                    CommonUtils.encodeUriComponent("Item Not on File"),
                    CommonUtils.encodeUriComponent(scanEntity?.barcode)
                )
            }
            return
        }

        // Outside QR mode, the not-on-file add is streamed directly and displayed after the scan
        // pause.
        getView()?.refreshItemList()

        performKinesisStreaming(
            SCAppConstants.TransactionType.ADD_ITEM,
            barcodeValue,
            barcodeType,
            CommonUtils.encodeUriComponent("Item Not on File"),
            CommonUtils.encodeUriComponent(scanEntity?.barcode)
        )
        getView()?.showScannedItemDelayed(scanEntity, getTimeBetweenScans())
    }

    override fun isOnlineMode(): Boolean {
        return getInteractor()?.isLoggedIn() == true
    }

    /**
     * Compares the interactor's status text, lowercased with the default locale, against four
     * closing statuses, so "Closed" and "CLOSED" both match. On a match the view calls are posted
     * to the main looper, so they run on the main thread whatever thread calls this, and true is
     * returned at once. A null status matches none and gives false.
     */
    override fun isInventoryClosed(): Boolean {
        val status = getInteractor()?.getInventoryStatusText()?.lowercase(Locale.getDefault())
        val closed = SCAppConstants.InventoryStatus.CLOSED.status.lowercase(Locale.getDefault())
        val completed = SCAppConstants.InventoryStatus.COMPLETED.status.lowercase(Locale.getDefault())
        val complete = SCAppConstants.InventoryStatus.COMPLETE.status.lowercase(Locale.getDefault())
        val finalizedInventory =
            SCAppConstants.InventoryStatus.FINALIZED_INVENTORY.status.lowercase(Locale.getDefault())

        if (status == closed || status == completed || status == complete || status == finalizedInventory) {
            Handler(Looper.getMainLooper()).post {
                getView()?.hideLoading()
                getView()?.notifyScanComplete()
            }
            return true
        }
        return false
    }

    override fun getSessionKey(): String {
        return getInteractor()?.getGalleRoLicenceKey()!!
    }

    override fun isHandCounted(): Boolean = getInteractor()?.isHandCounted() == true

    /**
     * Returns the interactor's last sync time; 5000 is used only when there is no interactor.
     */
    override fun getRequestTimeout(): Long {
        getInteractor()?.let {
            return it.getLastSyncTime()!!
        }
        return "5000".toLong()
    }

    override fun getSqsModels(): List<SQSModel>? {
        return getInteractor()?.getPendingSqsModels()
    }

    /**
     * Passes this presenter to the interactor as the callback for the send.
     */
    override fun syncSqsModels(modelList: List<SQSModel>?) {
        getInteractor()?.sendSqsModels(modelList, this)
    }

    override fun showScanTypeMessage(scanType: ScanType, message: String?) {
        getView()?.showScanTypeMessage(scanType, message)
    }

    /**
     * Gives empty text when there is no interactor, stored model, data or barcode.
     */
    override fun getCurrentBarcode(): String = getInteractor()?.getTransactionModel()?.data?.barcode ?: ""

    /**
     * Falls back to the AWS_COUNT_KEY policy default only when there is no interactor.
     */
    override fun getAwsCountKey(): String {
        getInteractor()?.let {
            return it.getCountKey()
        }
        return SCPolicy.AWS_COUNT_KEY.defaultValue as String
    }

    override fun getMaxQuantity(): Int? = getInteractor()?.getMaxQuantity()

    /**
     * Switches the interactor's sound setting on or off.
     */
    override fun setInteractorEnabled(isEnabled: Boolean) {
        getInteractor()?.setSoundEnabled(isEnabled)
    }

    override fun isSyncPending(): Boolean = getInteractor()?.hasPendingSync() == true

    override fun getPreferredCount(): Int? = getInteractor()?.getPendingCount()

    override fun getItemCount(): Int? = getInteractor()?.getItemCount()

    /**
     * CLICKED_IN when auto-save is on; CLICKED_OUT when it is off or there is no interactor.
     */
    override fun getButtonState(): SCAppConstants.ButtonState {
        return if (getInteractor()?.isAutoSaveEnabled() == true) {
            SCAppConstants.ButtonState.CLICKED_IN
        } else SCAppConstants.ButtonState.CLICKED_OUT
    }

    /**
     * CLICKED_IN when vibration is on; CLICKED_OUT when it is off or there is no interactor.
     */
    override fun getAdvancedButtonState(): SCAppConstants.ButtonState {
        return if (getInteractor()?.isVibrationEnabled() == true) {
            SCAppConstants.ButtonState.CLICKED_IN
        } else SCAppConstants.ButtonState.CLICKED_OUT
    }

    /**
     * Stores a copy of the current transaction with an empty parent and no fixture id. Later reads
     * of the fixture, such as getLocationId and new records, then see none. The data-class copy
     * keeps every other field as it was.
     */
    override fun clearTransactionData() {
        val transactionModel = getInteractor()?.getTransactionModel()
        val transactionData = transactionModel?.data?.copy(fixtureid = null)

        getInteractor()?.saveTransaction(
            transactionModel?.copy(
                parent = "",
                data = transactionData
            )
        )
    }

    override fun isGalleRoLicensed(): Boolean {
        return getInteractor()?.isGalleRoLicensed() == true
    }

    private var isProcessingScan = false

    /**
     * Only logs the returned message id; a null result logs null.
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Item: message Id:: ${sendMessageResult?.messageId}")
    }

    /**
     * Builds the same record as a serial scan, with no serial number.
     */
    override fun prepareSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double?
    ): TransactionModel? {
        return prepareSerialSQSTransactionModel(
            transactionType,
            barcodeValue,
            barcodeType,
            description,
            sku,
            null,
            quantity
        )
    }

    /**
     * Builds the record for one transaction. Store, user, customer, timestamp, fixture and
     * previous transaction id come from the interactor. The record key, built from the timestamp,
     * barcode and fixture, becomes the transaction id and is used to look up the parent line. An
     * empty or null barcode reuses the stored model, while any other barcode produces a new model,
     * and either result is also saved unless the scanner is enabled.
     */
    override fun prepareSerialSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        serialNo: String?,
        quantity: Double?
    ): TransactionModel? {
        var sqsData: TransactionModel? = null
        // The store id text is parsed to an Int for the record.
        val storeId = getInteractor()?.getStoreId()?.toInt()
        val userId = getInteractor()?.getNumericUserId()
        val customerName = getInteractor()?.getCustomerName()
        val timestamp = getInteractor()?.getCurrentUtcTimestamp()
        val fixtureId = getInteractor()?.getTransactionModel()?.data?.fixtureid
        val pickingListId = getInteractor()?.getLastTransactionId()
        Thread.sleep(10)

        // The user agent is only built when a last timestamp is stored; otherwise it is null.
        val userAgent = getInteractor()?.getLastTimestamp()?.let {
            CommonUtils.buildUserAgent(
                it,
                getInteractor()?.getAreaPrefix()
            )
        }
        // Read again for the record itself, whether or not the user agent was built.
        val lastTimestamp = getInteractor()?.getLastTimestamp()

        // The key is also passed to findTransactionId below, so both values must be built from the
        // same inputs.
        val uniqueId =
            getInteractor()?.buildRecordKey(
                timestamp,
                barcodeValue,
                fixtureId
            )
        // Sent as 1 or 0 in the record.
        val isHandCounted = if (isHandCounted()) 1 else 0

        // Looked up by transaction type and the new key; the result becomes the record's parent.
        val lineNumber = getInteractor()?.findTransactionId(transactionType.type, uniqueId)

        // A null quantity counts as one unit.
        val qty: Double = quantity ?: 1.0
        // With no barcode, the stored model is copied with its other fields kept, the new ids, the
        // new type, time and scan type, and an empty image. The whole copy is saved unless the
        // scanner is enabled.
        if (TextUtils.isEmpty(barcodeValue)) {
            val transactionModel = getInteractor()?.getTransactionModel()
            sqsData = transactionModel?.copy(
                transactionid = uniqueId,
                previoustransactionid = pickingListId,
                parent = lineNumber,
                data = transactionModel.data?.copy(
                    transactiontype = transactionType.type,
                    timestamp = timestamp,
                    typeofscan = barcodeType?.barcodeName ?: "",
                    image = ""
                )
            )

            if (!isScannerEnabled()) getInteractor()?.saveTransaction(sqsData)
        } else {
            // Kotlin's equals on a null inventory status returns false, so only an empty status resets
            // the display.
            if (getInteractor()?.getInventoryStatusText().equals("")) getView()?.clearDisplay()
            // With a barcode, a fresh model carries the encoded barcode, count key, customer, user
            // agent, description, fixture, SKU, hand-count flag, serial number and last timestamp.
            // The quantity is formatted by formatDecimal and parsed back to a Double. Unless the
            // scanner is enabled, only the ids and key are saved, not the model.
            sqsData = TransactionModel(
                1,
                139358,
                uniqueId,
                pickingListId,
                lineNumber,
                TransactionData(
                    "",
                    transactionType.type,
                    getInteractor()?.getInventoryStatusText(),
                    timestamp,
                    storeId,
                    userId,
                    CommonUtils.encodeUriComponent(barcodeValue),
                    barcodeType?.barcodeName ?: "",
                    "",
                    1,
                    getInteractor()?.getCountKey(),
                    customerName,
                    userAgent,
                    description,
                    fixtureId,
                    sku,
                    isHandCounted,
                    serialNo,
                    lastTimestamp,
                    CommonUtils.formatDecimal(qty).toDouble()
                )
            )
            if (!isScannerEnabled()) getInteractor()?.saveTransaction(
                pickingListId,
                lineNumber,
                uniqueId,
                ""
            )
        }
        Log.d("SQS Data>>>>", sqsData.toString())
        return sqsData
    }

    /**
     * Needs an interactor with a scan-type config, or the non-null assertion throws; the two
     * rectangle getters below follow the same rule.
     */
    override fun getBoxColor(): String {
        return getInteractor()?.getScanTypeConfig()?.boxColor!!
    }

    override fun getDecodeTimer(): Int? {
        return getInteractor()?.getScanTypeConfig()?.decodeTimer
    }

    override fun isQrEnabled(): Boolean? {
        return getInteractor()?.isQrEnabled()
    }

    override fun getRectangleHorizontal(): Float {
        return getInteractor()?.getScanTypeConfig()?.rectangleHorizontal!!
    }

    override fun getRectangleVertical(): Float {
        return getInteractor()?.getScanTypeConfig()?.rectangleVertical!!
    }

    /**
     * The fallback chain is the configured time between scans, then the interactor's last scan
     * time, then 2000. For example, with no config and a stored value of 1500, the result is 1500.
     */
    override fun getTimeBetweenScans(): Long {
        return getInteractor()?.getScanTypeConfig()?.timeBetweenScans
            ?: getInteractor()?.getLastScanTime()
            ?: "2000".toLong()
    }

    /**
     * Calling toString on a missing value gives the text "null", so comparisons against names such
     * as CONTINUOUS_WITH_ROI find no match.
     */
    override fun getScanType(): String {
        return getInteractor()?.getScanTypeConfig()?.scanType.toString()
    }

    /**
     * Entry point for one decoded scan. It opens the processing gate, diverts special QR codes and
     * checks the length rules for item and serial scans. It then either hands on to handleScanType
     * or plays the invalid tone and shows a message.
     */
    override fun processScannedCode(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        scanType: ScanType,
        context: Context,
        isItemTreatedAsNumber: Boolean,
        shouldLookUpOnSkuColumn: Boolean,
        actualScannedBarcode: String?
    ) {
        isProcessingScan = true

        // Starts true, so scan types other than item and serial number skip the length check.
        var isValidSerial = true

        // Checked before the length rules: a QR code equal to the last stored barcode switches
        // special QR mode on and ends processing here.
        if (isSpecialQrCode(actualScannedBarcode, barcodeType)) {
            enableSpecialQrMode()
            return
        }

        when (scanType) {
            ScanType.SCAN_ITEM -> isValidSerial =
                isBarcodeInRange(actualScannedBarcode, barcodeType)
            ScanType.SCAN_SERIAL_NO -> isValidSerial = isSerialNumberValid(actualScannedBarcode, barcodeType)
            else -> {}
        }

        if (barcodeValue != null && barcodeType != null && actualScannedBarcode != null) {
            onBarcodeScanned(actualScannedBarcode, barcodeType)
        }

        if (isValidSerial) {
            handleScanType(
                barcodeValue,
                barcodeType,
                scanType,
                isItemTreatedAsNumber,
                shouldLookUpOnSkuColumn,
                actualScannedBarcode
            )
        } else {
            // For a rejected scan the tone plays either way. A type with no entry in the barcode
            // type map gets the incorrect_barcode text, which is read by casting the view to the
            // activity; a mapped type with the wrong length gets the call without a message
            // argument. Any exception here, such as a failed cast or a sound error, is only
            // printed.
            try {
                if (!hasBarcodeTypeMapping(barcodeType)) {
                    CommonUtils.playRawSound(
                        context,
                        R.raw.not_valid_item_tone
                    )
                    showScanTypeMessage(
                        scanType,
                        (getView() as SCScanItemsActivity).getString(R.string.incorrect_barcode)
                    )
                } else {
                    CommonUtils.playRawSound(
                        context,
                        R.raw.not_valid_item_tone
                    )
                    showScanTypeMessage(scanType)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets the interactor's special QR mode, hides loading and empties the item list.
     */
    override fun enableSpecialQrMode() {
        getView()?.hideLoading()
        getInteractor()?.setSpecialQrCodeMode(SCAppConstants.SpecialQRCodeMode.ENABLED)
        getView()?.clearItemList()
    }

    /**
     * False for a null type, a missing map or a type that is not a key.
     */
    private fun hasBarcodeTypeMapping(barcodeType: SCBarcodeType?): Boolean {
        val barcodeTypeMap = getInteractor()?.getBarcodeTypeMap()
        return barcodeTypeMap?.containsKey(barcodeType) == true
    }

    private fun onBarcodeScanned(barcodeValue: String, barcodeType: SCBarcodeType) {
    }

    /**
     * Compares against the interactor's last barcode, ignoring case. Kotlin's nullable equals
     * counts two nulls as equal, so a QR scan without a value matches when no last barcode is
     * stored.
     */
    private fun isSpecialQrCode(barcodeValue: String?, barcodeType: SCBarcodeType?): Boolean {
        return barcodeType == SCBarcodeType.QR_CODE && getInteractor()?.getLastBarcode().equals(barcodeValue, true)
    }

    /**
     * Accepts a scan if either rule set allows it. First comes the min/max list: an entry for the
     * same type with the length inside min..max accepts, e.g. EAN13 with min 8 and max 13 accepts
     * a 12-character value. Then comes the type map: a value of -1 accepts any length for that
     * type, and any other value must equal the length, e.g. an entry of 10 accepts 10 characters
     * and rejects 11. Empty or null input is rejected at once.
     */
    private fun isBarcodeInRange(barcodeValue: String?, barcodeType: SCBarcodeType?): Boolean {
        if (TextUtils.isEmpty(barcodeValue)) {
            return false
        }
        // Calculate the length of the barcode
        val barcodeLength = barcodeValue?.length ?: 0

        getInteractor()?.getBarcodeMinMaxList()?.let { barcodeMinMaxList ->
            if (barcodeMinMaxList.isNotEmpty()) {
                for (barcodeMinMax in barcodeMinMaxList) {
                    val barcodeTypeFromName = SCBarcodeType.fromBarcodeName(barcodeMinMax.barcodeType)
                    val minLength = barcodeMinMax.value?.min?.toIntOrNull() ?: 0
                    // A missing or non-numeric bound becomes 0. With max 0 the range is 0..0,
                    // which no non-empty barcode fits, so that entry never accepts.
                    val maxLength = barcodeMinMax.value?.max?.toIntOrNull() ?: 0

                    if (barcodeTypeFromName == barcodeType && barcodeLength in minLength..maxLength) {
                        return true
                    }
                }
            }
        }

        val barcodeTypeMap = getInteractor()?.getBarcodeTypeMap()

        val scannerLibraryType = getScannerLibraryType()
        if (scannerLibraryType != SCAppConstants.ScannerLibrary.GALLERO.type) {
            Thread.sleep(300)
        }

        if (!barcodeTypeMap.isNullOrEmpty()) {
            for ((type, value) in barcodeTypeMap) {
                val length = if (barcodeTypeMap[barcodeType] == -1) {
                    // -1 accepts any length for this barcode type
                    type == barcodeType
                } else {
                    type == barcodeType && value == barcodeLength
                }
                if (length) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Serial numbers follow the same length rules as item barcodes.
     */
    private fun isSerialNumberValid(barcodeValue: String?, barcodeType: SCBarcodeType?): Boolean {
        return isBarcodeInRange(barcodeValue, barcodeType)
    }

    /**
     * Handles a BarcodeModel from a decoder. The global isAuditing flag is set here and not reset
     * in this class, so later models are dropped until other code clears it.
     */
    override fun onBarcodeModelDetected(obj: BarcodeModel) {
        if (SCAppConstants.isAuditing)
            return

        getView()?.clearDisplay()
        // Touch-with-ROI mode also clears the manual scan input.
        if (getScanType() == "TOUCH_WITH_ROI") {
            getView()?.clearScanInput()
        }
        SCAppConstants.isAuditing = true
        getView()?.hideLoading()

        val scannerLibraryType = getScannerLibraryType()
        // Only ML Kit models get their symbology derived from the raw format.
        if (scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
            obj.symbology = CommonUtils.toBarcodeType(obj.format)
        }

        lastScanTimestamp = getScanTimestamp(scanStartTime)
        // The trimmed text is the lookup value and the untrimmed text is kept as the actual scan;
        // for example, " 123 " is looked up as "123".
        val barcodeValue = obj.value.trim()
        // Without an activity context, processing stops here with isAuditing already set.
        val context = getView()?.getActivityContext() ?: return
        // Activity-wide flags fill the positional parameters: isDataWedgeActive becomes
        // isItemTreatedAsNumber, and isContinuousScan becomes shouldLookUpOnSkuColumn.
        processScannedCode(
            barcodeValue,
            obj.symbology,
            SCScanItemsActivity.scanType,
            context,
            SCScanItemsActivity.isDataWedgeActive,
            SCScanItemsActivity.isContinuousScan,
            obj.value
        )
    }

    /**
     * A valid SDK licence needs nothing; otherwise the licence is fetched. A GalleRo key is stored
     * and shown when none is stored or when it differs from the stored one. When it equals the
     * stored one, or it is not a GalleRo key, the SDK's status name is sent as an alert instead.
     */
    override fun initSdkLicense(licenseInfo: SdkLicenseInfo) {
        if (licenseInfo.isValid()) {
            return
        }

        getView()?.showProgress()
        getInteractor()?.let {

            val consumer = Consumer<Any> { response ->
                val request = response as LicenseResponse

                getView()?.let {
                    val licKey = getInteractor()?.getGalleRoLicenceKey()
                    it.hideProgress()
                    if (CommonUtils.isGalleRoLicense(request.data.license_key)) {
                        if (licKey == null) {
                            getInteractor()?.storeLicenseKey(CommonUtils.extractLicenseSecret(request.data.license_key))
                            getView()?.showLicence(getSessionKey())
                            getView()?.hideDialog()
                        } else if (licKey == CommonUtils.extractLicenseSecret(request.data.license_key)) {
                            sendLicenceAlertToServer("GalleRo licence status: ${licenseInfo.status.name}")
                        } else {
                            getInteractor()?.storeLicenseKey(CommonUtils.extractLicenseSecret(request.data.license_key))
                            getView()?.showLicence(getSessionKey())
                            getView()?.hideDialog()
                        }
                    } else {
                        sendLicenceAlertToServer("GalleRo licence status: ${licenseInfo.status.name}")
                    }
                }
            }
            val errorConsumer = Consumer<Throwable> { e ->
                getView()?.let {
                    showError(e, it)
                }
            }
            // The request runs on the IO scheduler, fails after ten seconds without a response and
            // is tracked in the shared CompositeDisposable.
            compositeDisposable.add(
                it.fetchLicense()
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribe(consumer, errorConsumer)
            )
        }
    }

    override fun isScannerEnabled(): Boolean {
        return getInteractor()?.isScannerEnabled() == true
    }

    override fun getInteractorDelay(): Int? {
        return getInteractor()?.getTotalItems()
    }

    /**
     * Prefers the message parsed from an HTTP error body. Any other error, or a body that yields
     * null, shows the some_error string read through the activity.
     */
    private fun showError(e: Throwable, view: ISCScanItemsView) {
        view.hideProgress()
        var errorMessage: String? = null
        if (e is HttpException) {
            val responseBody = e.response()
            errorMessage = CommonUtils.parseErrorMessage(responseBody?.errorBody())
        }
        if (errorMessage == null) errorMessage =
            (getView() as SCScanItemsActivity).getString(R.string.some_error)
        val finalErrorMessage: String = errorMessage

        view.showErrorMessage(finalErrorMessage)
    }

    /**
     * Stops the camera source, if there is one, before reporting the message.
     */
    override fun onError(e: Exception) {
        stopCameraSource()

        getView()?.showErrorMessage(e.message)
    }

    /**
     * Limits the ML Kit scanner to the formats derived from the barcode type map; results come
     * back through an MLResultForwarder wrapping this presenter.
     */
    internal fun createMlCameraHelper(
        context: Context,
        mlBarcodeView: PreviewView,
        appCompatActivity: AppCompatActivity,
        view: View?,
        frame: View?
    ): MLCameraHelper {

        val barcodeOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(MLCameraHelper.toBarcodeMask(getBarcodeTypeMap()))
            .build()

        val mlCameraHelper = MLCameraHelper(
            appCompatActivity,
            context,
            mlBarcodeView,
            barcodeOptions,
            view,
            frame,
            MLResultForwarder(this)
        )

        return mlCameraHelper
    }

    override fun saveAuditList(auditList: List<SCScanItemsEntity>, callback: SCStorage.ISCAuditCountComplete?) {
        getInteractor()?.saveAuditList(auditList, callback)
    }

    /**
     * Null JSON is ignored; otherwise the interactor updates counts from it and deletes first when
     * asked.
     */
    override fun saveAuditCounts(responseInJsonStr: String?, deleteBeforeUpdate: Boolean) {
        if (responseInJsonStr != null) {
            getInteractor()?.updateFromResponse(responseInJsonStr, deleteBeforeUpdate)
        }
    }

    /**
     * Fetches counts for a fixture and count key. Non-null data is turned back into JSON with Gson
     * and stored with deleteBeforeUpdate set to true. HTTP errors show the parsed body as a toast,
     * and other errors show the some_error text.
     */
    override fun getAuditCounts(fixtureId: String, countKey: String) {
        getInteractor()?.let {

            val consumer = Consumer<SCAuditCountResponse> { response ->
                if (response?.data != null) {
                    saveAuditCounts(Gson().toJson(response.data), true)
                }
            }
            val errorConsumer = Consumer<Throwable> { e ->
                getView()?.hideLoading()
                if (e is HttpException) {
                    val responseBody = e.response()
                    getView()?.showToast(CommonUtils.parseErrorMessage(responseBody?.errorBody()))
                } else {
                    val errorMessage = (getView() as SCScanItemsActivity?)?.getString(R.string.some_error)
                    getView()?.showToast(errorMessage)
                }
            }
            compositeDisposable.add(
                it.fetchAuditCount(fixtureId, countKey)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .subscribe(consumer, errorConsumer)
            )
        }
    }

    /**
     * Returns null unless the library is Gallero and the hardware scanner is off. The licence is
     * shown to the view before the helper is built.
     */
    override fun createGalleRoHelper(
        context: Context,
        previewView: GalleroCameraView,
        isHardwareScannerEnabled: Boolean,
        finderOverlay: View?,
        finderOverlayDummy: View?,
        parentLayout: ViewGroup?
    ): GalleRoHelper? {

        val scannerLibraryType: Int? = getScannerLibraryType()

        var scannerHelper: GalleRoHelper? = null

        if (scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type) {
            if (!isHardwareScannerEnabled) {
                // Formats come from the barcode type map, as for the ML Kit helper.
                val barcodeFormats = GalleRoHelper.toBarcodeFormats(getBarcodeTypeMap())
                getView()?.showLicence(getSessionKey())

                // The helper gets this presenter as its decoder callback, along with the scan
                // pause, the EAN13 supplementals with whitespace removed, the continuous-with-ROI
                // flag, the scan type text and a GalleRoResultForwarder.
                scannerHelper = GalleRoHelper(
                    context,
                    previewView,
                    barcodeFormats,
                    finderOverlay,
                    finderOverlayDummy,
                    this@SCScanItemsPresenter,
                    getTimeBetweenScans(),
                    getSupplementals2()?.replace("\\s+".toRegex(), ""),
                    isScanningEnabledInternal(),
                    parentLayout,
                    getScanType(),
                    GalleRoResultForwarder(this)
                )
            }
        }
        return scannerHelper
    }

    /**
     * Returns the supplementals of the first EAN13 entry, "" when there is none, or null if that
     * entry has none. createGalleRoHelper strips whitespace, so "2, 5" becomes "2,5".
     */
    override fun getSupplementals2(): String? {
        val barcodeMinMaxList = getInteractor()?.getBarcodeMinMaxList()
        if (barcodeMinMaxList != null) {
            for (i in barcodeMinMaxList.indices) {
                if (barcodeMinMaxList[i].barcodeType ==
                    SCBarcodeType.EAN13.barcodeName) {
                    return barcodeMinMaxList[i].supplementals
                }
            }
        }
        return ""
    }

    override fun getScannerLibraryType(): Int? {
        return getInteractor()?.getScannerLibrary()
    }

    /**
     * Reports the interactor's audit setting.
     */
    override fun isFlaggedAllowed(): Boolean = getInteractor()?.isAuditEnabled()!!

    /**
     * True only for a flag with non-empty additional data while the interactor reports hand count
     * and physical count both as false; with no interactor it is false.
     */
    override fun shouldShowFlagPrompt(item: ItemFlagging?): Boolean {
        return item != null && item.additionalData != null && item.additionalData!!.size() > 0 && getInteractor()?.isHandCounted() == false && getInteractor()?.isPhysicalCount() == false
    }

    /**
     * False when there are no item flags or none has this id.
     */
    private fun containsItemId(specialProcessing: Int?): Boolean {
        return getInteractor()?.getItemFlags()?.any { it.id == specialProcessing } == true
    }

    /**
     * The flag and SKU record held back by the auto-accept path of checkFlaggedStatus are cleared
     * at the start of every call and read back through the getters below.
     */
    private var pendingFlagging: ItemFlagging? = null

    fun getPendingFlagging(): ItemFlagging? = pendingFlagging

    private var pendingSkuDetail: SCSkusDB? = null
    fun getPendingSku(): SCSkusDB? = pendingSkuDetail

    /**
     * Resolves a scan whose SKU record carries an item flag. Auto-accept is tried first, then a
     * prompt dialog, then the flag's command. Accept leads to a valid result, optionally through
     * an additional-data screen, and any other command leads to an invalid one. No flags, no flag
     * with this id, or a flag without a command ends in an invalid result.
     */
    override fun checkFlaggedStatus(
        specialProcessing: Int?,
        actualScannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        skuDetail: SCSkusDB,
        isSNAlertShown: Boolean,
        itemSN: String?
    ) {
        pendingFlagging = null
        pendingSkuDetail = null
        val flaggedSkus = getInteractor()?.getItemFlags()
        if (!flaggedSkus.isNullOrEmpty()) {
            val itemFlag = flaggedSkus.firstOrNull { it.id == specialProcessing }
            // Item balancing stores the flag's balancing value as percent complete when the
            // pending count is below it; for example, pending 3 and balancing 5 sets 5.
            if (itemFlag?.itemBalancing != null && getInteractor()?.getPendingCount() != null && getInteractor()?.getPendingCount()!! < itemFlag.itemBalancing!!) {
                getInteractor()?.setPercentageComplete(itemFlag.itemBalancing!!)
            }
            // Uses the same description and SKU defaults as handleScanResult.
            var desc = CommonUtils.encodeUriComponent("none")
            var sku: String? = CommonUtils.encodeUriComponent(actualScannedBarcode)

            if (getInteractor()?.isLoggedIn() == true) {
                desc = skuDetail.getDescription() ?: desc
                sku = skuDetail.getSKU()
            }

            // Auto-accept applies to a marketplace item with partial validation off, command
            // Accept and prompt data, when this is not a return from the dialog. The item is shown
            // as added with one unit, and its flag and record are kept pending.
            if (shouldAutoAccept(skuDetail, itemFlag) && !isSNAlertShown && shouldShowFlagPrompt(itemFlag)) {
                scanEntity = SCScanItemsEntity(
                    SCAppConstants.TransactionType.ADD_ITEM,
                    desc,
                    actualScannedBarcode,
                    true,
                    "1.0",
                    null,
                    barcodeType,
                    sku
                )
                pendingFlagging = itemFlag
                pendingSkuDetail = skuDetail
                getView()?.hideLoading()
                getView()?.hideProgress()
                getView()?.refreshItemList()
                getView()?.showItemAdded(this@SCScanItemsPresenter.scanEntity)
                return
            }

            // A flag with both a prompt and a command first shows the prompt; the dialog's action
            // calls back in with isSNAlertShown true, which rules out the auto-accept branch.
            if (itemFlag?.prompt != null && itemFlag.command != null) {
                getView()?.showMessageDialog(itemFlag.prompt) {
                    checkFlaggedStatus(itemFlag.id, actualScannedBarcode, barcodeType, skuDetail, true, itemSN)
                }
                return
            } else if (itemFlag?.prompt == null && itemFlag?.command != null) {
                // Command Accept with additional data opens the SKU details screen. The entered
                // quantity and barcode come back into handleScanResult marked as prompt shown, so
                // that call only refreshes and displays.
                if (itemFlag.command!! == "Accept") {
                    if (shouldShowFlagPrompt(itemFlag)) {
                        getView()?.refreshItemList()
                        getView()?.showSkuDetails(
                            skuDetail,
                            actualScannedBarcode,
                            barcodeType,
                            getInteractor()?.parseJsonArray(itemFlag.additionalData.toString()),
                            itemSN
                        ) { quantity, barcode ->

                            handleScanResult(
                                barcode,
                                barcodeType,
                                skuDetail,
                                true,
                                SCAppConstants.TransactionType.ADD_ITEM,
                                true,
                                quantity = quantity.toString()
                            )
                        }
                    } else {
                        handleScanResult(
                            actualScannedBarcode,
                            barcodeType,
                            skuDetail,
                            true
                        )
                    }
                } else {
                    // Any command other than Accept records the scan as invalid.
                    handleScanResult(
                        actualScannedBarcode,
                        barcodeType,
                        skuDetail,
                        false
                    )
                }
                return
            }
        }
        // Reached when there are no flags, no flag with this id, or a flag without a command.
        handleScanResult(
            actualScannedBarcode,
            barcodeType,
            skuDetail,
            false
        )
    }

    /**
     * Uses the same marketplace test as handleScanResult, plus command Accept; with no interactor
     * it is false.
     */
    private fun shouldAutoAccept(skuDetail: SCSkusDB, item: ItemFlagging?): Boolean {
        val isMarketPlace = skuDetail.readSubcategory().isNullOrEmpty() == false && skuDetail.readSubcategory() == "1"

        return isMarketPlace && getInteractor()?.isPartialValidationEnabled() == false && item?.command == "Accept"
    }

    /**
     * Falls back to the policy default only when there is no interactor.
     */
    override fun isPartialValidationEnabled(): Boolean {
        return getInteractor()?.isPartialValidationEnabled() ?: (SCPolicy.PARTIAL_VALIDATION_ENABLED.defaultValue as Boolean)
    }

    /**
     * Falls back to the policy default only when there is no interactor.
     */
    override fun isBalancedHandcount(): Boolean {
        return getInteractor()?.isBalancedHandcount() ?: (SCPolicy.BALANCED_HANDCOUNT_ENABLED.defaultValue as Boolean)
    }

    override fun isOfflineModeFlag(): Boolean {
        return getInteractor()?.isOfflineModeFlag() ?: false
    }

    override fun clearSessionData() {
        getInteractor()?.clearScanItems()
    }

    /**
     * Only registers this presenter as the interactor's SQS helper.
     */
    override fun sendPendingSqsMessages() {
        getInteractor()?.setSqsHelper(this)
    }

    override fun getScanFrequency(): Int {
        return getInteractor()?.getScanCount2()!!
    }

    override fun isPhysicalCount(): Boolean? {
        return getInteractor()?.isPhysicalCount()
    }

    override fun getCountType(): String? {
        return getInteractor()?.getCountKey()
    }

    /**
     * Enabled unless the setting equals NOT_APPLICABLE, ignoring case under the default locale; no
     * interactor means false.
     */
    override fun isAdvancedAuditEnabled(): Boolean {
        getInteractor()?.let {
            val advancedAudit = it.getAdvancedAudit().lowercase(Locale.getDefault())
            val notApplicable = SCAppConstants.AdvancedAudit.NOT_APPLICABLE.type.lowercase(Locale.getDefault())
            return advancedAudit != notApplicable
        }
        return false
    }

    override fun isHardwareScannerEnabled(): Boolean {
        return getInteractor()?.isHardwareScannerEnabled() ?: false
    }

    /**
     * Builds the record and routes it by type. ACCEPT_AREA, ABANDON_AREA and PASSED_AUDIT register
     * this presenter as SQS helper and are sent. Every other type, including ADD_ITEM,
     * INVALID_ITEM and REMOVE_ITEM, goes to the interactor's deleteTransaction with this presenter
     * as callback. Nothing happens when no record is built.
     */
    override fun performKinesisStreaming(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double?
    ) {
        val sqsData: TransactionModel? = prepareSQSTransactionModel(
            transactionType,
            barcodeValue,
            barcodeType,
            description,
            sku,
            quantity
        )
        if (sqsData != null) {
            when (transactionType) {
                SCAppConstants.TransactionType.ACCEPT_AREA, SCAppConstants.TransactionType.ABANDON_AREA, SCAppConstants.TransactionType.PASSED_AUDIT -> {
                    getInteractor()?.setSqsHelper(this@SCScanItemsPresenter)
                    getInteractor()?.sendTransaction(sqsData, this@SCScanItemsPresenter)
                }
                else -> getInteractor()?.deleteTransaction(
                    sqsData,
                    this@SCScanItemsPresenter
                )
            }
        }
    }

    /**
     * Sends the status text as a licence alert, with the same IO scheduler, ten-second timeout and
     * error handling as showError.
     */
    private fun sendLicenceAlertToServer(statusCode: String) {
        getView()?.showProgress()
        getInteractor()?.let {

            val consumer = Consumer<Any> { response ->
                getView()?.let {
                    it.hideProgress()
                    it.showErrorMessage(it.getScannedBarcode())
                }
            }
            val errorConsumer = Consumer<Throwable> { e ->
                getView()?.let {
                    it.hideProgress()
                    var errorMessage: String? = null
                    if (e is HttpException) {
                        val responseBody = e.response()
                        errorMessage = CommonUtils.parseErrorMessage(responseBody?.errorBody())
                    }
                    if (errorMessage == null) errorMessage = (getView() as SCScanItemsActivity).getString(R.string.some_error)
                    val finalErrorMessage: String = errorMessage
                    it.showErrorMessage(finalErrorMessage)
                }
            }
            compositeDisposable.add(
                it.fetchLicenceAlert(statusCode)
                    .subscribeOn(schedulerProvider.ioScheduler)
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribe(consumer, errorConsumer)
            )
        }
    }

    /**
     * Simple class name, usable as a log tag.
     */
    val tag: String = SCScanItemsPresenter::class.java.simpleName

    /**
     * Built once at construction from the injected interactor and this presenter.
     */
    private val inventoryStatusCallback: InventoryStatusCallback =
        InventoryStatusCallback(interactor!!, this)

    /**
     * The Sku toggle callback.
     */
    private val skuToggleCallback: SkuSyncStatusCallback =
        SkuSyncStatusCallback(interactor!!, this)

    // What the screen asks of its presenter beyond the calls above.
    /** The SQS queue the screen's transactions go to (the configured scanner queue). */
    val lastFixture: String? get() = getInteractor()?.getFixtureId()

    /** The largest quantity that may be entered for one item (MQ_MAX_QUANTITY). */
    fun getHandCount(): Double = (getMaxQuantity() ?: 0).toDouble()

    /**
     * Returns the interactor's minimum quantity, or 0 when there is no interactor or no value.
     */
    fun getConsecutiveScanLimit(): Int = getInteractor()?.getMinQuantity() ?: 0

    fun isFlashEnabled(): Boolean = getInteractor()?.isFlashEnabled() == true

    /** The open fixture, from the stream data the fixture screen stored. */
    fun getLocationId(): String = getInteractor()?.getTransactionModel()?.data?.fixtureid ?: ""

    /**
     * Reports the interactor's batch-mode setting.
     */
    fun isDataWedgeActive(): Boolean = getInteractor()?.isBatchMode() == true

    /**
     * Reports whether the interactor has SKU lookup enabled.
     */
    fun isContinuousScanEnabled(): Boolean = getInteractor()?.isSkuLookupEnabled() == true

    fun getFixtureName(): String? = getInteractor()?.getFixtureName()

    /**
     * True when the interactor reports the count as complete.
     */
    fun isModifyInventory(): Boolean = getInteractor()?.isCountComplete() == true

    /** Whether every audited item's count equals the count the back end holds for it. */
    fun isAuditCompleted(): Boolean = getInteractor()?.isAuditPassComplete == true

    /** The quantity sent as added items for this area so far. */
    fun getAuditCount(): Double = getCount()

    fun setAuditMode(enabled: Boolean) {
        getInteractor()?.setAuditMode(enabled)
    }

    /** Takes the last scan back: the item goes to the back end as removed. */
    fun deleteItem() {
        // Streams a REMOVE_ITEM for the last scan with its own barcode, type, description, SKU and
        // count; when there has been no scan, nothing is sent. Because REMOVE_ITEM is not a send
        // type, performKinesisStreaming passes it to deleteTransaction.
        scanEntity?.let {
            performKinesisStreaming(SCAppConstants.TransactionType.REMOVE_ITEM, it.barcode, it.barcodeType,
                it.description, it.sku, it.itemCount?.toDouble())
        }
    }
}
