package io.peldatia.android.modules.scanitem.interactor

import io.peldatia.android.modules.audit.model.SCAuditCountResponse
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.scanitem.model.BarcodeMinMax
import io.peldatia.android.modules.scanitem.model.ItemFlagging
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.model.ScanTypeConfig
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

import org.json.JSONArray

/**
 * Defines basic methods for an interaction within [SCScanItemsPresenter].
 */
interface ISCScanItemsInteractor : ISCInteractor {
    /**
     * Nullable, as is the result of parseJsonArray; callers must handle null from both.
     */
    fun getStoredJsonArray(): JSONArray?
    fun saveTransaction(model: TransactionModel?)
    fun isAutoSaveEnabled(): Boolean
    /**
     * Both take the helper per call and accept null for it.
     */
    fun deleteTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun sendTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun parseJsonArray(json: String): JSONArray?
    fun getFixtureId(): String?
    fun getFixtureName(): String?
    fun getTransactionModel(): TransactionModel?
    fun clearScanItems()
    fun getItemCount(): Int
    fun getTotalItems(): Int
    /**
     * Nullable, so callers must handle null separately from an empty map.
     */
    fun getBarcodeTypeMap(): Map<SCBarcodeType, Int>?
    fun updateFromResponse(responseInJsonStr: String?, deleteBeforeUpdate: Boolean)
    fun isVibrationEnabled(): Boolean
    fun isConnected(): Boolean
    fun isHandCounted(): Boolean
    fun hasPendingSync(): Boolean
    fun sendSqsModels(modelList: List<SQSModel>?, sqsHelper: IAWSSQSHelper?)
    fun isDuplicateAllowed(): Boolean
    fun setSoundEnabled(isEnabled: Boolean)
    fun getLastScanTime(): Long
    fun isQrEnabled(): Boolean
    fun isSkuLookupEnabled(): Boolean
    /**
     * The result is nullable, so callers must handle a lookup that finds no SKU. The two flags are
     * chosen per call.
     */
    fun lookupSku(
        barcodeData: String,
        barcodeType: SCBarcodeType,
        isItemTreatedAsNumber: Boolean,
        shouldLookUpOnSkuColumn: Boolean
    ): SCSkusDB?

    fun setPercentageComplete(percentage: Int)
    fun isPhysicalCount(): Boolean
    fun getMinQuantity(): Int
    fun getMaxQuantity(): Int
    fun getItemFlags(): List<ItemFlagging>
    /**
     * Nullable, unlike getLastScanTime, which returns a plain Long; callers must check for null.
     */
    fun getLastSyncTime(): Long?
    fun setSpecialQrCodeMode(state: SCAppConstants.SpecialQRCodeMode)
    fun getScanTypeConfig(): ScanTypeConfig?
    fun isScanLocked(): Boolean
    fun setSqsHelper(sqsHelper: IAWSSQSHelper?)
    /**
     * Pending models may be null, and sendSqsModels also accepts a null list.
     */
    fun getPendingSqsModels(): List<SQSModel>?
    fun getLastBarcode(): String?
    fun isPaused(): Boolean
    fun isPartialValidationEnabled(): Boolean
    fun isRecording(): Boolean
    fun getScanCount2(): Int
    fun getBarcodeMinMaxList(): List<BarcodeMinMax>
    fun getCountKey(): String
    fun isBatchMode(): Boolean

    /**
     * Make a call to retrieve audit data
     *  @param fixtureId fixture id to retrieve the audit of
     *  @param countKey the key to retrieve the audit for
     */
    fun fetchAuditCount(fixtureId: String, countKey: String): Observable<SCAuditCountResponse>

    /**
     * Save list of audited [SCScanItemsEntity]
     *  @param auditList list of [SCScanItemsEntity] to be saved
     *  @param callback call back to be notified once the save is complete
     */
    fun saveAuditList(
        auditList: List<SCScanItemsEntity>,
        callback: SCStorage.ISCAuditCountComplete?
    )

    /**
     * Whether the audit 1st or 2nd pass is complete
     */
    val isAuditPassComplete: Boolean

    /**
     * Count has reached 100%
     */
    fun isCountComplete(): Boolean

    // Members the presenter calls that the declarations above lacked; each reads the preference its
    // name stands for (see SCScanItemsInteractor).
    fun isScannerEnabled(): Boolean
    fun isAuditEnabled(): Boolean
    fun isBarcodeStrict(): Boolean
    fun isBalancedHandcount(): Boolean
    fun isAdditionalDataEnabled(): Boolean
    fun isOfflineModeFlag(): Boolean
    fun isHardwareScannerEnabled(): Boolean
    fun hasBarcodeRange(): Boolean
    fun getGalleRoLicenceKey(): String?
    fun isGalleRoLicensed(): Boolean
    fun getAreaPrefix(): String?
    fun getAdvancedAudit(): String
    fun isFlashEnabled(): Boolean
    fun setAuditMode(enabled: Boolean)
}
