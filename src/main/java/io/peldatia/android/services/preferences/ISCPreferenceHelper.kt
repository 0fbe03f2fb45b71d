package io.peldatia.android.services.preferences

import io.peldatia.android.modules.scanfixture.model.SCFixture
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.SCAppConstants

/**
 * Typed access to stored app settings, session, credentials and count state. Getters typed
 * non-null String must return a value even after a null was stored or the key was cleared.
 */
interface ISCPreferenceHelper {
    fun <T> putPreference(obj: T?, prefKey: String)
    /**
     * The result is nullable, so callers must handle an absent or unreadable value.
     */
    fun <T> getPreference(prefKey: String, classType: Class<T>): T?

    fun clearSession()
    /**
     * The clear methods differ in scope: clearAll versus the targeted clearTokens, clearUserData,
     * clearCountData and clearFixtures.
     */
    fun clearAll()
    fun resetCounters()
    fun clearTokens()
    fun clearUserData()
    fun clearCountData()
    fun clearFixtures()

    fun setSkuModeEnabled(isEnabled: Boolean)
    fun isSkuModeEnabled(): Boolean
    fun setCustomModeEnabled(isEnabled: Boolean)
    fun isCustomModeEnabled(): Boolean
    fun setHandCountEnabled(isEnabled: Boolean)
    fun isHandCountEnabled(): Boolean
    fun setPrintEnabled(isEnabled: Boolean)
    fun isPrintEnabled(): Boolean
    fun setAuditEnabled(isEnabled: Boolean)
    fun isAuditEnabled(): Boolean
    fun setMultiQuantityEnabled(isEnabled: Boolean)
    fun isMultiQuantityEnabled(): Boolean
    fun setSoundEnabled(enabled: Boolean)
    fun isSoundEnabled(): Boolean
    fun setQtyEnabled(enabled: Boolean)
    fun isQtyEnabled(): Boolean
    fun setOfflineMode(enabled: Boolean)
    fun isOfflineMode(): Boolean
    fun setScannerEnabled(enabled: Boolean)
    fun isScannerEnabled(): Boolean
    fun setScanBeepEnabled(enabled: Boolean)
    fun isScanBeepEnabled(): Boolean
    fun setHapticFeedback(enabled: Boolean)
    fun isHapticFeedback(): Boolean
    fun setPrivacyMode(enabled: Boolean)
    fun isPrivacyMode(): Boolean
    fun setSpecialMode(enabled: Boolean)
    fun isSpecialMode(): Boolean
    fun setDebugMode(enabled: Boolean)
    fun isDebugMode(): Boolean
    fun setAutomaticSubmit(enabled: Boolean)
    fun isAutomaticSubmit(): Boolean
    fun setAlertsEnabled(enabled: Boolean)
    fun isAlertsEnabled(): Boolean
    fun setQrCodeModeEnabled(enabled: Boolean)
    fun isQrCodeModeEnabled(): Boolean
    fun setCameraEnabled(enabled: Boolean)
    fun isCameraEnabled(): Boolean
    fun setBalanceFlag(enabled: Boolean)
    fun isBalanceFlag(): Boolean

    fun setUsingScanner(bUsingScanner: Boolean)
    fun isUsingScanner(): Boolean
    fun setUpceConversionEnabled(isUpceConversionEnabled: Boolean)
    fun isUpceConversionEnabled(): Boolean
    fun setUrovoEnabled(isUrovoEnabled: Boolean)
    fun isUrovoEnabled(): Boolean
    fun setApplied(isApplied: Boolean)
    fun isApplied(): Boolean
    fun setBarcodeNumeric(isBarcodeNumeric: Boolean)
    fun isBarcodeNumeric(): Boolean
    fun setScanBarcodeAndSku(scanBarcodeAndSku: Boolean)
    fun isScanBarcodeAndSku(): Boolean
    fun setFailedHandCount(failedHandCountFlag: Boolean)
    fun isFailedHandCount(): Boolean
    fun setVisible(isVisible: Boolean)
    fun isVisible(): Boolean
    fun setShowDialog(show: Boolean)
    fun isShowDialog(): Boolean
    fun setScanning(state: Boolean)
    fun isScanning(): Boolean
    fun setConnectivityStatus(state: Boolean)
    fun isConnected(): Boolean

    fun setAppUnlocked(unlocked: Boolean)
    fun isAppUnlocked(): Boolean
    fun setCurrentInventoryUnlocked(unlocked: Boolean)
    fun isCurrentInventoryUnlocked(): Boolean
    fun setHandCountUnlocked(unlocked: Boolean)
    fun isHandCountUnlocked(): Boolean
    fun setAuditUnlocked(unlocked: Boolean)
    fun isAuditUnlocked(): Boolean
    /**
     * This is a write-only setting here: no matching getter is declared.
     */
    fun setQuantityUnlocked(unlocked: Boolean)

    fun setBarcodeLength(length: Int)
    fun getBarcodeLength(): Int
    fun setMinLength(length: Int)
    fun getMinLength(): Int
    fun setScanType(scanType: Int)
    fun getScanType(): Int
    fun setHandCountFailure(handCountFailure: Int)
    fun getHandCountFailure(): Int
    fun setHandCountQuantity(handCountQuantity: Int)
    fun getHandCountQuantity(): Int
    fun setConsecutiveScan(consecutiveScan: Int)
    fun getConsecutiveScan(): Int
    fun setMaximumBalancePercentage(maximumBalancePercentage: Int)
    fun getMaximumBalancePercentage(): Int
    fun setMinimumBalancePercentage(percent: Int)
    fun getMinimumBalancePercentage(): Int
    fun setCid(cid: Int)
    fun getCid(): Int
    fun setVersionCode(vCode: Int)
    fun getVersionCode(): Int
    fun setQuantity(quantity: Int)
    fun getQuantity(): Int
    /**
     * These are read-only here. Their values come from the implementation, not from a setter in
     * this interface.
     */
    fun getMaxQuantity(): Int
    fun getCountThreshold(): Int
    fun getNetworkTimeout(): Int
    fun getAuditRetryCount(): Int
    fun getPrinterType(): Int
    fun getOrientation(): Int

    /**
     * The setter accepts null but getCountKey is non-null, so an implementation must substitute a
     * value for a stored null. setStoreName, setDisplayName, setInventoryName, setBaseUrl and
     * setAuthUrl follow the same pattern.
     */
    fun setCountKey(countKey: String?)
    fun getCountKey(): String
    fun setSelectedCountKey(countKey: String)
    fun getSelectedCountKey(): String
    fun setClientId(clientId: String?)
    fun getClientId(): String?
    fun setSpecialProcessingKey(specialProcessingKey: String)
    fun getSpecialProcessingKey(): String
    fun setWorkflowType(type: String)
    fun getWorkflowType(): String
    fun setBaseUrl(url: String?)
    fun getBaseUrl(): String
    fun setAuthUrl(url: String?)
    fun getAuthUrl(): String
    fun setPoolId(poolId: String?)
    fun getPoolId(): String?
    fun setSyncTime(timeInMillis: String?)
    fun getSyncTime(): String?
    fun setLastSubmittedTimeStamp(timeInMillis: String?)
    fun getLastSubmittedTimeStamp(): String?
    fun setCount(count: String)
    fun getCount(): String
    fun setStoreName(name: String?)
    fun getStoreName(): String
    fun setDisplayName(name: String?)
    fun getDisplayName(): String
    fun setLabelName(name: String)
    fun getLabelName(): String
    fun setInventoryName(name: String?)
    fun getInventoryName(): String
    fun setJsonSettings(json: String)
    fun getJsonSettings(): String
    fun setBarcodeJson(json: String)
    fun getBarcodeJson(): String
    fun setJsonPayload(json: String)
    fun getJsonPayload(): String
    fun setMultiQuantityJson(multiQuantityJson: String)
    fun getMultiQuantityJson(): String
    fun setInventoryDescription(desc: String?)
    fun getInventoryDescription(): String?
    fun setRefreshToken(refreshToken: String?)
    fun getRefreshToken(): String?
    fun setLicense(license: String)
    fun getLicense(): String
    fun setInofAdditionalDataJson(inofAdditionalDataJson: String)
    fun getInofAdditionalDataJson(): String
    fun setLanguageCode(languageCode: String)
    fun getLanguageCode(): String
    fun setEmail(email: String?)
    fun getEmail(): String?
    fun setUserName(userName: String?)
    fun getUserName(): String?
    fun setIdToken(idToken: String?)
    fun getIdToken(): String?
    fun setStoreId(storeId: String?)
    fun getStoreId(): String?
    fun saveTransactions(transactions: String)

    /**
     * These enum states are write-only in this interface, since no getters are declared.
     */
    fun setAuditState(auditState: SCAppConstants.AuditState)
    fun setScanButtonState(state: SCAppConstants.ButtonState)
    fun setSubmitButtonState(state: SCAppConstants.ButtonState)
    fun setAdvancedAudit(auditType: SCAppConstants.AdvancedAudit)
    fun setSpecialQRCodeMode(state: SCAppConstants.SpecialQRCodeMode)
    fun setUserType(userType: SCAppConstants.UserType)
    fun setInventoryStatus(inventoryStatus: SCAppConstants.InventoryStatus)
    fun setLoggedInMode(mode: SCAppConstants.LoggedInMode)

    /**
     * Passing null is allowed. A null result means no list is stored, distinct from an empty list.
     */
    fun setSqsModels(modelList: List<SQSModel>?)
    fun getSqsModels(): List<SQSModel>?

    fun setFixtures(fixtureList: List<SCFixture>?)
    fun getFixtures(): List<SCFixture>?

    fun setBarcodeCounts(barcodeMap: Map<SCBarcodeType, Int>?)
    fun getBarcodeCounts(): Map<SCBarcodeType, Int>?

    fun setUserId(userId: Int?)
    fun getUserId(): Int?

    fun setLastSyncTime(timeInMillis: Long?)
    fun getLastSyncTime(): Long?

    fun setCountTime(timeInMillis: Long)
    fun getCountTime(): Long
}
