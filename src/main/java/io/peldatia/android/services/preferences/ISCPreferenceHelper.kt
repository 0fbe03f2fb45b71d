/*
 * Declares the contract for a key-value settings store: a generic object pair plus typed accessors
 * for session, scanner, barcode, passcode, count and queue settings. Several setters take an
 * SCAppConstants enum while the matching getter returns an Int or String, so callers compare
 * against the stored form rather than the enum. Nullability also differs between some setter and
 * getter pairs, so each pair has to be read together.
 */
package io.peldatia.android.services.preferences

import io.peldatia.android.modules.scanfixture.model.SCFixture
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.SCAppConstants

interface ISCPreferenceHelper {
    fun <T> putPreference(obj: T?, prefKey: String)
    /**
     * classType supplies the runtime type that T loses to erasure, so an implementation can
     * rebuild the stored object; the nullable result must be handled by every caller.
     */
    fun <T> getPreference(prefKey: String, classType: Class<T>): T?

    fun clearSession()
    /**
     * The clear methods differ in scope: clearSession and resetBatch empty the config file,
     * clearPreferences every file but the walk-through one, clearAll only the pending list.
     */
    fun clearAll()
    fun resetCounters()

    fun setDarkModeEnabled(isEnabled: Boolean)
    fun isUnitCountModeVisible(): Boolean
    fun isMqRollUpEnabled(): Boolean
    fun isNotOnFilePasscodeUnlocked(): Boolean
    fun isForceInventoryEnabled(): Boolean
    fun setFlashEnabled(enabled: Boolean)
    fun setSkuSyncEnabled(enabled: Boolean)
    fun setNotOnFileModeVisible(enabled: Boolean)
    fun isNumericSkuDataEnabled(): Boolean
    fun setShowReAuditAlertEnabled(enabled: Boolean)
    fun setModifyPasscodeEnabled(enabled: Boolean)
    fun isPartialValidationEnabled(): Boolean

    fun setUsingScanner(bUsingScanner: Boolean)
    fun setUpceConversionEnabled(isUpceConversionEnabled: Boolean)
    fun setUrovoEnabled(isUrovoEnabled: Boolean)
    fun setMultiQuantityDefaultApplied(isApplied: Boolean)
    fun setBarcodeNumeric(isBarcodeNumeric: Boolean)
    fun setScanBarcodeAndSku(scanBarcodeAndSku: Boolean)
    fun setFailedHandCount(failedHandCountFlag: Boolean)
    fun setUnitCountModeVisible(isVisible: Boolean)
    fun setWalkThroughShown(show: Boolean)
    fun isMqDecimalRollUpEnabled(): Boolean
    fun isUnitCountModeEnabled(): Boolean

    fun setModifyPasscodeUnlocked(unlocked: Boolean)

    /**
     * The minimum and maximum lengths have separate setters, and nothing in this interface keeps
     * min no greater than max.
     */
    fun setInputMinLength(length: Int)
    fun setInputMaxLength(length: Int)
    fun setScannerLibrary(scanType: Int)
    fun setHandCountFailure(handCountFailure: Int)
    fun setHandCountQuantity(handCountQuantity: Int)
    fun setConsecutiveScan(consecutiveScan: Int)
    fun setVersionCode(vCode: Int)
    fun setMaxQuantity(quantity: Int)
    fun getVibrationState(): Int
    fun getSpecialQrMode(): Int
    fun getBuzzerState(): Int
    fun getInputMinLength(): Int
    fun getBalancePercent(): Int

    fun setCountKey(countKey: String?)
    fun setClientId(clientId: String?)
    fun setSpecialProcessingKey(specialProcessingKey: String)
    /**
     * This returns a non-null String, as does getCountKey, even though setCountKey accepts null.
     */
    fun getSavedCountKey(): String
    fun setPoolId(poolId: String?)
    /**
     * The scanned item count is kept as a String rather than an Int, in both directions.
     */
    fun setScannedItemCount(count: String)
    fun getCompanyName(): String
    fun setCountQueueName(name: String?)
    fun setCompanyName(name: String?)
    fun getSpecialProcessingKey(): String
    fun setItemFlagging(json: String)
    fun setBarcodeJson(json: String)
    fun getEmail(): String
    fun setMultiQuantityJson(multiQuantityJson: String)
    fun setRefreshToken(refreshToken: String?)
    fun setLicense(license: String)
    fun setLanguageCode(languageCode: String)
    fun setEmail(email: String?)
    fun setUserName(userName: String?)
    fun setIdToken(idToken: String?)
    fun setStoreId(storeId: String?)
    fun saveTransactions(transactions: String)

    /**
     * Each setter in this group takes an enum, yet its getter returns a plain value:
     * getAuditState, getVibrationState, getUserType and getLoggedInMode give Int, and
     * getInventoryStatus gives String.
     */
    fun setAuditState(auditState: SCAppConstants.AuditState)
    fun setVibrationState(state: SCAppConstants.ButtonState)
    fun setUserType(userType: SCAppConstants.UserType)
    fun setInventoryStatus(inventoryStatus: SCAppConstants.InventoryStatus)
    fun setLoggedInMode(mode: SCAppConstants.LoggedInMode)


    /**
     * Both sides are nullable, so readers of getFixtures must handle null as well as an empty
     * list.
     */
    fun setFixtures(fixtureList: List<SCFixture>?)
    fun getFixtures(): List<SCFixture>?

    fun setBarcodeCounts(barcodeMap: Map<SCBarcodeType, Int>?)
    /**
     * Counts are keyed by SCBarcodeType and are nullable in both directions, like the fixture
     * list.
     */
    fun getBarcodeCounts(): Map<SCBarcodeType, Int>?

    fun setUserId(userId: Int?)
    /**
     * This is a nullable Int, unlike getCustomerId, which returns a non-null Int.
     */
    fun getUserId(): Int?

    fun setCountTime(timeInMillis: Long?)

    /**
     * The result is non-null even though setCountTime accepts null, so this getter cannot report
     * an unset time as null.
     */
    fun getCountTime(): Long

    /**
     * More accessors of the same store: SCPreferenceHelper names the key each of these reads or
     * writes.
     */
    fun getInputMaxLength(): Int
    fun setAuditPasscodeEnabled(enabled: Boolean)
    fun getSpecialQrCodeValue(): String
    fun getLoggedInMode(): Int
    fun resetBatch()
    fun getPoolId(): String?
    fun setMultiQuantityPasscodeEnabled(enabled: Boolean)
    fun getScannedItemCount(): String
    fun isWalkThroughShown(): Boolean
    fun setAuditPasscodeUnlocked(unlocked: Boolean)
    fun setShowInvalidPopup(enabled: Boolean)
    /**
     * This time in milliseconds is a Long, unlike setCameraTimeout and setLastUpdated, which take
     * millisecond values as nullable Strings.
     */
    fun getSkuMutationToastDisplayDate(): Long
    fun isFlashEnabled(): Boolean
    fun isScanBarcodeAndSku(): Boolean
    fun setFixturePicFlow(state: Boolean)
    fun setMultiQuantityPasscodeUnlocked(unlocked: Boolean)
    fun getStoreId(): String?
    fun isMultiQuantityDefaultApplied(): Boolean
    fun setAppUpdateRequested(enabled: Boolean)
    fun getConsecutiveScan(): Int
    fun setNotOnFilePasscodeEnabled(enabled: Boolean)
    fun getScanTypeJson(): String
    fun isUnitCountPasscodeEnabled(): Boolean
    /**
     * The interface has no single-item add, so callers append a model by reading this list,
     * extending it and passing it back to setPendingModels.
     */
    fun getPendingModels(): List<SQSModel>?
    fun getUserType(): Int
    fun setNumericSkuDataEnabled(isEnabled: Boolean)
    fun getItemFlagging(): String
    fun getMaxBalancePercent(): Int
    fun clearPreferences()
    fun setPendingModels(modelList: List<SQSModel>?)
    fun setInputType(type: String)
    fun setMqRollUpEnabled(isEnabled: Boolean)
    fun isSkuSyncEnabled(): Boolean
    fun isFixturePicFlow(): Boolean
    fun setCountQueueUrl(url: String?)
    fun setScannerQueueUrl(url: String?)
    fun isModifyPasscodeUnlocked(): Boolean
    fun getCameraTimeout(): String?
    fun getAuditState(): Int
    fun getDescription(): String?
    fun isMultiQuantityPasscodeEnabled(): Boolean
    fun getClientId(): String?
    fun isNotOnFilePasscodeEnabled(): Boolean
    fun getLicense(): String?
    fun isShowReAuditAlertEnabled(): Boolean
    /**
     * This takes a non-null String, whereas setCountKey accepts null.
     */
    fun setSavedCountKey(countKey: String)
    fun isBalancedHandCountEnabled(): Boolean
    fun setPartialValidationEnabled(enabled: Boolean)
    /**
     * The timeout arrives as a String and getCameraTimeout returns String?, so callers parse and
     * null-check the number themselves.
     */
    fun setCameraTimeout(timeInMillis: String?)
    fun getLastTimestamp(): String?
    fun setUnitCountModeEnabled(isEnabled: Boolean)
    fun getTransactions(): String
    fun getScannerLibrary(): Int
    fun getInputType(): String
    fun getCountKey(): String
    fun getHandCountQuantity(): Int
    fun isAuditPasscodeUnlocked(): Boolean
    fun getBarcodeJson(): String
    /**
     * This follows the same enum-in, Int-out pattern as setVibrationState, because getBuzzerState
     * returns Int.
     */
    fun setBuzzerState(state: SCAppConstants.ButtonState)
    fun setScannerQueueName(name: String?)
    fun getMultiQuantityJson(): String
    /**
     * getAdvancedAuditType returns a String, not the enum passed here.
     */
    fun setAdvancedAuditType(auditType: SCAppConstants.AdvancedAudit)
    fun isModifyPasscodeEnabled(): Boolean
    fun isUrovoEnabled(): Boolean
    fun getHandCountFailure(): Int
    fun getInventoryStatus(): String
    fun setUnitCountPasscodeEnabled(enabled: Boolean)
    fun setDescription(desc: String?)
    fun isNotOnFileModeVisible(): Boolean
    fun getMaxQuantity(): Int
    /**
     * The maximum and the current balance percent are separate Int settings, and nothing here ties
     * one to the other.
     */
    fun setMaxBalancePercent(maximumBalancePercentage: Int)
    fun setAdditionalDataJson(inofAdditionalDataJson: String)
    fun isDarkModeEnabled(): Boolean
    fun setLastUpdated(timeInMillis: String?)
    fun isUpceConversionEnabled(): Boolean
    /**
     * getSpecialQrMode returns the mode as an Int, not as the enum passed here.
     */
    fun setSpecialQrMode(state: SCAppConstants.SpecialQRCodeMode)
    fun setScanTypeJson(json: String)
    fun getCustomerId(): Int
    fun getScannerQueueUrl(): String?
    fun clearCache()
    fun isAuditPasscodeEnabled(): Boolean
    fun setSkuMutationToastDisplayDate(timeInMillis: Long)
    fun getAdvancedAuditType(): String
    fun setNotOnFilePasscodeUnlocked(unlocked: Boolean)
    fun isAppUpdateRequested(): Boolean
    fun isNotOnFileMode(): Boolean
    fun isIncludeNofInOutputEnabled(): Boolean
    fun getLanguageCode(): String
    fun setNotOnFileMode(enabled: Boolean)
    fun logout()
    fun isFailedHandCount(): Boolean
    fun setUnitCountPasscodeUnlocked(unlocked: Boolean)
    fun setBalancePercent(percent: Int)
    fun getIdToken(): String?
    fun getAdditionalDataJson(): String
    fun setCustomerId(cid: Int)
    fun isMultiQuantityPasscodeUnlocked(): Boolean
    fun setCustomerName(name: String)
    fun setMqDecimalRollUpEnabled(isEnabled: Boolean)
    fun setForceInventoryEnabled(state: Boolean)
    fun isBarcodeNumeric(): Boolean
    fun setBalancedHandCountEnabled(enabled: Boolean)
    fun getVersionCode(): Int
    fun getCustomerName(): String
    fun getScanInterval(): String?
    fun isUsingScanner(): Boolean
    fun isUnitCountPasscodeUnlocked(): Boolean
    fun setIncludeNofInOutputEnabled(enabled: Boolean)
}
