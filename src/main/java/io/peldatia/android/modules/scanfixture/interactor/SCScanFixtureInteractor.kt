/*
 * Backs the fixture-scan screen. It reads and writes flags through the inherited preference
 * helper, matches scanned barcodes against the local fixture list and asks the REST API whether a
 * scan is a duplicate. checkDuplicateFixture derives a user mode from the same flags that the mode
 * checks read. As a result, setCountEnabled, which writes the force-inventory flag, changes which
 * mode is sent. The transaction model shares the FIXTURE_STREAM_DATA key with
 * SCImageCaptureInteractor.
 */
package io.peldatia.android.modules.scanfixture.interactor

import android.text.TextUtils
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.scanfixture.model.SCDuplicateFixtureResponse
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable
import javax.inject.Inject

class SCScanFixtureInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    apiHelper: SCRestApiHelper,
    storage: ISCStorage,
    sqsHelper: AWSSQSHelper,
    appSync: AWSAppSyncHelper,
    s3helper: AWSS3BucketHelper,
    subHelper: AWSSubscriptionHelper,
    awsLoginHelper: AWSLoginHelper
) : SCBaseInteractor(
    preferenceHelper,
    apiHelper,
    storage,
    sqsHelper,
    appSync,
    s3helper,
    subHelper,
    awsLoginHelper
), ISCScanFixtureInteractor {

    /**
     * Tries an exact id match, ignoring case, first. The digit-suffix fallback runs only for
     * manual entries made of digits. For example, typing 123 finds ABC-123, but 23 does not,
     * because the id must end with a dash before the digits. If several ids match, the first in
     * the list wins. A null barcode returns null.
     */
    private fun findFixtureByBarcode(barcodeValue: String?, barcodeType: SCBarcodeType?): SCFixtureInstance? {
        var result: SCFixtureInstance? = null
        barcodeValue?.let { value ->
            // Case-insensitive id match
            result = getFixtureInstances().firstOrNull { it.fixtureInstanceId.equals(value, ignoreCase = true) }

            // Manual digits-only entry: match the first id ending in "-<digits>"
            if (result == null && barcodeType == SCBarcodeType.MANUAL && TextUtils.isDigitsOnly(value)) {
                result = getFixtureInstances().firstOrNull { fixture ->
                    fixture.fixtureInstanceId?.endsWith("-$value") == true
                }
            }
        }
        return result
    }

    override fun isUnitCount(): Boolean {
        return preferenceHelper.isUnitCountModeEnabled()
    }

    /**
     * Writes the buzzer state, which isSecondButtonActive reads back.
     */
    override fun setButtonState(state: SCAppConstants.ButtonState) {
        preferenceHelper.setBuzzerState(state)
    }

    /**
     * Writes the flash flag, the same preference that isSyncPending returns.
     */
    override fun setScanEnabled(isEnabled: Boolean) {
        preferenceHelper.setFlashEnabled(isEnabled)
    }

    /**
     * Active unless the stored vibration state equals CLICKED_OUT.
     */
    override fun isFirstButtonActive(): Boolean {
        return preferenceHelper.getVibrationState() != SCAppConstants.ButtonState.CLICKED_OUT.type
    }

    override fun isSecondButtonActive(): Boolean {
        return preferenceHelper.getBuzzerState() != SCAppConstants.ButtonState.CLICKED_OUT.type
    }

    override fun isSyncPending(): Boolean {
        return preferenceHelper.isFlashEnabled()
    }

    /**
     * Only clears the audit counts held in local storage.
     */
    override fun stopSubscription() {
        storage.clearAuditCounts()
    }

    /**
     * Same rule as in SCImageCaptureInteractor: the user must be an auditor or store manager, with
     * force inventory off. So setCountEnabled(true) makes this false.
     */
    fun isAuditorOrManager(): Boolean =
        (preferenceHelper.getUserType() == SCAppConstants.UserType.AUDITOR.type ||
                preferenceHelper.getUserType() == SCAppConstants.UserType.STORE_MANAGER.type) &&
                !preferenceHelper.isForceInventoryEnabled()

    override fun hasPendingChanges(): Boolean {
        return preferenceHelper.isShowReAuditAlertEnabled()
    }

    override fun getStreamData(): TransactionModel? =
        preferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)

    /**
     * this. picks the inherited SQS helper rather than the parameter that shadows it.
     */
    override fun sendTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?) {
        this.sqsHelper.send(model, sqsHelper)
    }

    override fun isModifyMode(): Boolean =
        preferenceHelper.getAuditState() == SCAppConstants.AuditState.MODIFY.state && isAuditorOrManager()

    override fun saveStreamData(data: TransactionModel?) {
        preferenceHelper.putPreference(data, SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    /**
     * The first matching flag wins. An auditor in audit state is sent as AUDIT even when unit
     * count is also on, and with no flag set INVENTORY is sent. The barcode must be non-null, or
     * !! throws before any request is made. The last transaction id is URI-encoded for the
     * request, and the raw id is used if encoding yields null.
     */
    override fun checkDuplicateFixture(barcodeValue: String?): Observable<SCDuplicateFixtureResponse> {
        val mode = when {
            isAuditMode() -> SCAppConstants.UserMode.AUDIT.mode
            isModifyMode() -> SCAppConstants.UserMode.MODIFY.mode
            isUnitCount() -> SCAppConstants.UserMode.UNIT_COUNT.mode
            isNotOnFile() -> SCAppConstants.UserMode.NOT_ON_FILE_OVERRIDE.mode
            else -> SCAppConstants.UserMode.INVENTORY.mode
        }
        val encodedLastId = CommonUtils.encodeUriComponent("${getLastTransactionId()}")
        return apiHelper.validateScan(
            barcodeValue!!, "fixture", preferenceHelper.getCountKey(),
            mode, encodedLastId ?: getLastTransactionId()
        )
    }

    /**
     * Needs both the ENABLED audit state and the role check from isAuditorOrManager.
     */
    override fun isAuditMode(): Boolean {
        return preferenceHelper.getAuditState() == SCAppConstants.AuditState.ENABLED.state && isAuditorOrManager()
    }

    /**
     * Only MANUAL and QR_CODE barcodes are searched locally; every other type returns null without
     * a search.
     */
    override fun lookupFixture(barcodeValue: String?, barcodeType: SCBarcodeType?): SCFixtureInstance? {
        if (barcodeType == SCBarcodeType.MANUAL || barcodeType == SCBarcodeType.QR_CODE) {
            return findFixtureByBarcode(barcodeValue, barcodeType)
        }
        return null
    }

    override fun isCompleted(): Boolean {
        return preferenceHelper.isMqDecimalRollUpEnabled()
    }

    /**
     * Copies the current balance percent into the max balance percent preference.
     */
    override fun refreshStreamState() {
        preferenceHelper.setMaxBalancePercent(preferenceHelper.getBalancePercent())
    }

    /**
     * Stores under FIXTURE_DATA_FOR_LOGS, a key separate from the stream data, so the model
     * getStreamData reads is left as it was.
     */
    override fun saveLogData(obj: TransactionModel) {
        preferenceHelper.putPreference(obj, SCPolicy.FIXTURE_DATA_FOR_LOGS.key)
    }

    /**
     * Returns the advanced audit type preference as the session id.
     */
    override fun getSessionId(): String = preferenceHelper.getAdvancedAuditType()

    override fun isNotOnFile(): Boolean = preferenceHelper.isNotOnFileMode()

    /**
     * Returns the fixture-pic-flow preference as a nullable Boolean.
     */
    override fun getPendingFlag(): Boolean? = preferenceHelper.isFixturePicFlow()

    /**
     * Reads the id token preference.
     */
    override fun getLastBarcode(): String? {
        return preferenceHelper.getIdToken()
    }

    /**
     * Writes the force-inventory flag, which isAuditorOrManager negates, so enabling it turns off
     * audit and modify modes.
     */
    override fun setCountEnabled(enabled: Boolean) {
        preferenceHelper.setForceInventoryEnabled(enabled)
    }

    /** The scanner licence key (GALLERO_LICENSE_KEY) that storeLicenseKey keeps. */
    override fun getStoredLicenceKey(): String? = preferenceHelper.getLicense()

    /**
     * Converts the stored camera timeout to a Long; a null timeout gives null.
     */
    override fun getStoredCountLong(): Long? {
        return preferenceHelper.getCameraTimeout()?.toLong()
    }
}
