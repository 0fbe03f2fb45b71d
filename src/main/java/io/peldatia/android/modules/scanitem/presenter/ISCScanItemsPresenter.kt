/*
 * Declares the contract for the scan-items presenter, generic over scan-items views and
 * interactors and extending the base presenter contract. It covers scan handling (barcode
 * validation, code processing, flag checks, detected barcode models), building and streaming
 * transaction messages, storing audit lists and counts, and many settings getters that the view
 * and its callbacks read. Several parameters have defaults, which callers going through this
 * interface may omit; overriding implementations cannot declare defaults of their own.
 */
package io.peldatia.android.modules.scanitem.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import io.gallero.sdk.camera.GalleroCameraView
import io.peldatia.android.modules.scanitem.model.ItemFlagging
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.view.ScanType
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.BarcodeModel
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants

interface ISCScanItemsPresenter<V : ISCScanItemsView, I : ISCScanItemsInteractor> : ISCPresenter<V, I> {
    /**
     * The SKU record is required while the barcode fields may be null; isSNAlertShown defaults to
     * false and itemSN to null, so callers without a serial number can leave both out.
     */
    fun checkFlaggedStatus(
        specialProcessing: Int?,
        actualScannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        skuDetail: SCSkusDB,
        isSNAlertShown: Boolean = false,
        itemSN: String? = null,
    )

    /**
     * Takes the same transaction fields as the prepare methods below but returns nothing; quantity
     * is optional and defaults to null.
     */
    fun performKinesisStreaming(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double? = null,
    )

    /**
     * May return null instead of a model; the serial variant below takes the same arguments plus
     * serialNo placed before quantity.
     */
    fun prepareSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        quantity: Double? = null
    ): TransactionModel?

    fun prepareSerialSQSTransactionModel(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        serialNo: String?,
        quantity: Double? = null
    ): TransactionModel?

    // The presenter's other calls, which the view and its callbacks make.
    fun isScannerEnabled(): Boolean
    fun getInteractorDelay(): Int?
    fun onError(e: Exception)
    /**
     * The completion callback is nullable, so a caller may save without waiting on a count result.
     */
    fun saveAuditList(auditList: List<SCScanItemsEntity>, callback: SCStorage.ISCAuditCountComplete?)
    fun saveAuditCounts(responseInJsonStr: String?, deleteBeforeUpdate: Boolean)
    fun getAuditCounts(fixtureId: String, countKey: String)
    /**
     * Only the context and camera preview view are required; the finder overlays and parent layout
     * may be null, and the returned helper may be null too.
     */
    fun createGalleRoHelper(context: Context, previewView: GalleroCameraView, isHardwareScannerEnabled: Boolean, finderOverlay: View?, finderOverlayDummy: View?, parentLayout: ViewGroup?): GalleRoHelper?
    fun getSupplementals2(): String?
    fun getScannerLibraryType(): Int?
    fun isFlaggedAllowed(): Boolean
    /**
     * Accepts a null item; FlaggedStatusCallback uses the result to choose between showing the SKU
     * prompt and accepting directly.
     */
    fun shouldShowFlagPrompt(item: ItemFlagging?): Boolean
    fun validateBarcode(barcodeValue: String?, barcodeType: SCBarcodeType?, isItemTreatedAsNumber: Boolean, shouldLookUpOnSkuColumn: Boolean, actualScannedBarcode: String?)
    fun isPartialValidationEnabled(): Boolean
    fun isBalancedHandcount(): Boolean
    fun isOfflineModeFlag(): Boolean
    fun clearSessionData()
    fun sendPendingSqsMessages()
    fun getScanFrequency(): Int
    /**
     * Returns a nullable Boolean, so callers must treat null separately from true and false;
     * isQrEnabled below works the same way.
     */
    fun isPhysicalCount(): Boolean?
    fun getCountType(): String?
    fun isAdvancedAuditEnabled(): Boolean
    fun isHardwareScannerEnabled(): Boolean
    fun hasBarcodeRange(): Boolean
    fun isBarcodeStrict(): Boolean
    fun resetInteractor()
    fun isOnlineMode(): Boolean
    fun isInventoryClosed(): Boolean
    fun getSessionKey(): String
    fun isHandCounted(): Boolean
    fun getRequestTimeout(): Long
    fun getSqsModels(): List<SQSModel>?
    fun syncSqsModels(modelList: List<SQSModel>?)
    /**
     * The message defaults to null, so a scan type can be reported without text.
     */
    fun showScanTypeMessage(scanType: ScanType, message: String? = null)
    fun getCurrentBarcode(): String
    fun getAwsCountKey(): String
    fun getMaxQuantity(): Int?
    fun setInteractorEnabled(isEnabled: Boolean)
    fun isSyncPending(): Boolean
    fun getPreferredCount(): Int?
    fun getItemCount(): Int?
    fun getButtonState(): SCAppConstants.ButtonState
    fun getAdvancedButtonState(): SCAppConstants.ButtonState
    fun clearTransactionData()
    fun isGalleRoLicensed(): Boolean
    fun getBoxColor(): String
    fun getDecodeTimer(): Int?
    fun isQrEnabled(): Boolean?
    fun getRectangleHorizontal(): Float
    fun getRectangleVertical(): Float
    fun getTimeBetweenScans(): Long
    fun getScanType(): String
    /**
     * Takes the same barcode arguments as validateBarcode plus the scan type and a Context.
     */
    fun processScannedCode(barcodeValue: String?, barcodeType: SCBarcodeType?, scanType: ScanType, context: Context, isItemTreatedAsNumber: Boolean, shouldLookUpOnSkuColumn: Boolean, actualScannedBarcode: String?)
    fun enableSpecialQrMode()
    /**
     * The single entry point that both the GalleRo and ML result forwarders call with each
     * detected barcode model.
     */
    fun onBarcodeModelDetected(obj: BarcodeModel)
}
