/*
 * Declares the data and service calls a presenter relies on: session, user and store fields, scan
 * counts, transaction records, stored pending logs, SQS queueing, and remote fetches for app
 * updates, licence alerts and licences. SCBasePresenter holds one of these and routes its logging
 * through it. getPendingLogs supplies a JSON list of SCSQSDB entries. The presenter appends to
 * that list and writes the whole list back with savePendingLogs, and stored entries are later
 * handed one at a time to enqueueSqsEntry. The fetch methods return RxJava Observables, so
 * threading and error handling are left to the subscriber.
 */
package io.peldatia.android.modules.base.interactor

import io.peldatia.android.modules.base.model.SCAppUpdateResponse
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.services.scannerLicence.alert.LicenceAlertResponse
import io.peldatia.android.services.scannerLicence.license.LicenseResponse
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

interface ISCInteractor {

    fun isSkuSyncEnabled(): Boolean

    /**
     * SCBasePresenter.getCount reads this through a non-null assertion, so it throws
     * NullPointerException when that presenter has no interactor.
     */
    fun getCount(): Double

    fun savePendingLogs(log: String)

    fun getInventoryStatusText(): String

    fun getLocationId(): String

    fun getScannedItemCount(): String?

    fun getScannedItemCountText(): String

    fun getStoreId(): String

    fun getSessionId(): String

    fun getNumericUserId(): Int

    fun getCurrentUtcTimestamp(): String

    fun getCompanyName(): String

    fun getAwsCountKey(): String

    fun getCustomerName(): String

    fun getLanguageCode(): String

    fun getUserIdText(): String

    fun setInventoryStatus(inventoryStatus: String)

    fun setAmount(count: Double)

    fun getLastTransactionId(): String?

    fun getPendingLogs() : String

    fun saveTransaction(
        previousTransactionId: String?,
        parent: String?,
        transactionId: String?,
        image: String?
    )

    fun updateTransaction(
        previousTransactionId: String?,
        parent: String?,
        transactionId: String?
    )

    fun findTransactionId(
        transactionType: String?,
        transactionId: String?
    ): String?

    fun enqueueSqsEntry(sqs: SCSQSDB?, sqsHelper: IAWSSQSHelper?)
    /**
     * SCBasePresenter.sendSqsModel passes the presenter itself as sqsHelper.
     */
    fun enqueueSqsModel(sqs: SQSModel?, sqsHelper: IAWSSQSHelper?)

    fun buildRecordKey(timestamp : String?, barcodeValue : String?, fixtureId : String?) : String?

    fun createTransaction(
        transactionType: SCAppConstants.TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?,
        scanData: String?
    ): TransactionModel?

    fun isLoggedIn(): Boolean
    fun setSkuSyncEnabled(enabled: Boolean)

    fun clearPreferencesAndStorage()

    fun disableAudit()

    fun getPendingCount(): Int

    /**
     * SCBasePresenter calls this with "android" and uses only data.latestVersion from the reply.
     */
    fun fetchAppUpdate(platform: String): Observable<SCAppUpdateResponse>

    fun fetchLicenceAlert(statusCode : String): Observable<LicenceAlertResponse>

    fun fetchLicense() : Observable<LicenseResponse>

    fun storeLicenseKey(licenseKey : String)

    /**
     * SCBasePresenter turns an empty result into null, so its callers see null for both cases.
     */
    fun getPendingSqsList() : List<SCSQSDB>?

    fun clearFixtureDataForLogs()
    fun getFixtureInstances(): List<SCFixtureInstance>
    fun setScannerLibrary(scannerLibrary: Int)
    fun getUserType(): Int

    // Declared by the implementation (SCBaseInteractor) as well.
    fun getScannerQueueUrl(): String?
    fun getScannerLibrary(): Int
    fun getScannerLibraryText(): String
    val skuMutationToastDisplayDate: String
    fun getFixtureInstanceId(): String
    fun getLastTimestamp(): String?
}
