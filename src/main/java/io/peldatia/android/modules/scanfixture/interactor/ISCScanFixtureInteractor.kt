/*
 * Contract the fixture-scan presenter uses to reach stored settings, the local fixture list, the
 * scan-validation endpoint and the transaction queue. Most members read or write a single
 * preference. In SCScanFixtureInteractor several methods map to preferences under other names, so
 * check that class before relying on a method name.
 */
package io.peldatia.android.modules.scanfixture.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.scanfixture.model.SCDuplicateFixtureResponse
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

interface ISCScanFixtureInteractor : ISCInteractor {
    fun isUnitCount(): Boolean
    fun setButtonState(state: SCAppConstants.ButtonState)
    fun setScanEnabled(isEnabled: Boolean)
    fun isFirstButtonActive(): Boolean
    fun isSecondButtonActive(): Boolean
    fun isSyncPending(): Boolean
    fun stopSubscription()
    fun hasPendingChanges(): Boolean
    fun getStreamData(): TransactionModel?
    fun sendTransaction(model: TransactionModel?, sqsHelper: IAWSSQSHelper?)
    fun isModifyMode(): Boolean
    fun saveStreamData(data: TransactionModel?)
    /**
     * Emits the server's duplicate-check result; the shown implementation needs a non-null
     * barcode.
     */
    fun checkDuplicateFixture(barcodeValue: String?): Observable<SCDuplicateFixtureResponse>
    fun isAuditMode(): Boolean
    /**
     * Returns null when the barcode type is not handled or when no fixture matches.
     */
    fun lookupFixture(barcodeValue: String?, barcodeType: SCBarcodeType?): SCFixtureInstance?
    fun isCompleted(): Boolean
    fun refreshStreamState()
    fun saveLogData(obj: TransactionModel)
    /**
     * Redeclared from ISCInteractor with a non-null String return.
     */
    override fun getSessionId(): String
    fun isNotOnFile(): Boolean
    fun getPendingFlag(): Boolean?
    fun getLastBarcode(): String?
    fun setCountEnabled(enabled: Boolean)
    fun getStoredCountLong(): Long?
    fun getStoredLicenceKey(): String?
}
