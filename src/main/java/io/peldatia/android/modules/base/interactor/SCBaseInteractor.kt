/*
 * Holds the collaborators an interactor may need (a preference store, a REST API helper, local
 * storage and several AWS helpers) and answers most requests by reading or writing preferences.
 * Each secondary constructor sets only some of the lateinit fields, so a method that reaches a
 * field its constructor did not set throws UninitializedPropertyAccessException; enqueueSqsModel
 * is the only method that checks first. The main flow is createTransaction. It gathers store,
 * user, customer and fixture values, builds a record key and wraps them in a TransactionModel. It
 * then rewrites the stored fixture stream (FIXTURE_STREAM_DATA) so the next transaction chains
 * from this record. getLastTransactionId, updateTransactionId, updateTransaction, saveTransaction
 * and findTransactionId all read or write that one stored stream model.
 */
package io.peldatia.android.modules.base.interactor

import io.peldatia.android.modules.base.model.SCAppUpdateResponse
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSSQSHelper
import io.peldatia.android.services.remote.ISCApiHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionData
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.services.scannerLicence.alert.LicenceAlertResponse
import io.peldatia.android.services.scannerLicence.license.LicenseResponse
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable
import java.util.Date

/**
 * The open no-argument primary constructor sets no field. Every secondary constructor delegates to
 * it and then fills the subset it takes.
 */
open class SCBaseInteractor() : ISCInteractor {

    /**
     * None of the eight collaborators below has a value until a constructor sets it. Reading one
     * that was never set throws, so a subclass may only use the helpers its chosen constructor
     * supplied.
     */
    protected lateinit var mPreferenceHelper: ISCPreferenceHelper
    protected lateinit var mRestApiHelper: ISCApiHelper
    protected lateinit var mAwsApi: AWSLoginHelper
    protected lateinit var mAppSync: AWSAppSyncHelper
    protected lateinit var mS3BucketHelper: AWSS3BucketHelper
    protected lateinit var mRealmStorage: ISCStorage
    protected lateinit var mAwsSQSHelper: AWSSQSHelper
    protected lateinit var mAwsSubHelper: AWSSubscriptionHelper

    /**
     * Supplies only the preference and REST helpers. Storage, SQS and AWS-backed methods fail on
     * an interactor built this way.
     */
    constructor(preferenceHelper : ISCPreferenceHelper,
                apiHelper: ISCApiHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mRestApiHelper = apiHelper
    }

    /**
     * Matches the raw text exactly against each InventoryStatus constant's status and stores the
     * matching enum. Text that matches none falls through silently and leaves the stored status
     * unchanged.
     */
    override fun setInventoryStatus(inventoryStatus: String){
        when (inventoryStatus) {
            SCAppConstants.InventoryStatus.ACTIVE.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.ACTIVE)
            SCAppConstants.InventoryStatus.SOFT_CLOSE.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.SOFT_CLOSE)
            SCAppConstants.InventoryStatus.COUNT_ACTIVATED.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.COUNT_ACTIVATED)
            SCAppConstants.InventoryStatus.IN_PROGRESS.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.IN_PROGRESS)
            SCAppConstants.InventoryStatus.INACTIVE.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.INACTIVE)
            SCAppConstants.InventoryStatus.CLOSED.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.CLOSED)
            SCAppConstants.InventoryStatus.FINALIZED_INVENTORY.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.FINALIZED_INVENTORY)
            SCAppConstants.InventoryStatus.COMPLETED.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.COMPLETED)
            SCAppConstants.InventoryStatus.STORE_SETUP.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.STORE_SETUP)
            SCAppConstants.InventoryStatus.COMPLETE.status ->
                mPreferenceHelper.setInventoryStatus(SCAppConstants.InventoryStatus.COMPLETE)
        }
    }

    /**
     * Supplies preferences, local storage and SQS, which is enough for the pending-queue and
     * logging methods but not for REST calls.
     */
    constructor(preferenceHelper: ISCPreferenceHelper,
                storage: ISCStorage,
                sqsHelper: AWSSQSHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mRealmStorage = storage
        this.mAwsSQSHelper = sqsHelper
    }

    constructor(preferenceHelper: ISCPreferenceHelper,
                api: AWSLoginHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mAwsApi = api
    }

    constructor(preferenceHelper: ISCPreferenceHelper,
                helper: AWSSQSHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mAwsSQSHelper = helper
    }

    constructor(preferenceHelper: ISCPreferenceHelper,
                helper: AWSSQSHelper,
                s3helper: AWSS3BucketHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mAwsSQSHelper = helper
        this.mS3BucketHelper = s3helper
    }

    /**
     * Supplies preferences, the sign-in helper and REST. Storage and SQS stay unset, so logging
     * through enqueueSqsModel is skipped.
     */
    constructor(preferenceHelper: ISCPreferenceHelper,
                awsApi: AWSLoginHelper,
                restApi: ISCApiHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mAwsApi = awsApi
        this.mRestApiHelper = restApi
    }

    constructor(preferenceHelper: ISCPreferenceHelper,
                awsApi: AWSLoginHelper,
                storage: ISCStorage,
                restApi: ISCApiHelper,
                sqsHelper: AWSSQSHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mAwsApi = awsApi
        this.mRealmStorage = storage
        this.mRestApiHelper = restApi
        this.mAwsSQSHelper = sqsHelper
    }

    constructor(preferenceHelper: ISCPreferenceHelper,
                restApi: ISCApiHelper,
                storage: ISCStorage,
                helper: AWSSQSHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mRestApiHelper = restApi
        this.mRealmStorage = storage
        this.mAwsSQSHelper = helper
    }

    /**
     * Takes the concrete SCRestApiHelper but stores it in the ISCApiHelper field, so later calls
     * go through the interface.
     */
    constructor(preferenceHelper: ISCPreferenceHelper, restApiHelper: SCRestApiHelper, storage: ISCStorage,
                sqsHelper: AWSSQSHelper, appSync: AWSAppSyncHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mRestApiHelper = restApiHelper
        this.mRealmStorage = storage
        this.mAwsSQSHelper = sqsHelper
        this.mAppSync = appSync
    }

    /**
     * The only constructor that sets all eight collaborators.
     */
    constructor(preferenceHelper: ISCPreferenceHelper,
                restApiHelper: SCRestApiHelper,
                storage: ISCStorage,
                sqsHelper: AWSSQSHelper,
                appSync: AWSAppSyncHelper,
                s3helper: AWSS3BucketHelper,
                subHelper: AWSSubscriptionHelper,
                awsLoginHelper: AWSLoginHelper) : this() {
        this.mPreferenceHelper = preferenceHelper
        this.mRestApiHelper = restApiHelper
        this.mRealmStorage = storage
        this.mAwsSQSHelper = sqsHelper
        this.mAppSync = appSync
        this.mS3BucketHelper = s3helper
        this.mAwsSubHelper = subHelper
        this.mAwsApi = awsLoginHelper
    }

    // Subclasses read the collaborators under these names, as properties and as get functions; the
    // property getters take other JVM names so that both forms stand.
    protected val preferenceHelper @JvmName("preferenceHelperProperty") get() = mPreferenceHelper
    protected val storage @JvmName("storageProperty") get() = mRealmStorage
    protected val s3BucketHelper get() = mS3BucketHelper
    protected val subscriptionHelper @JvmName("subscriptionHelperProperty") get() = mAwsSubHelper
    protected val awsAppSyncHelper get() = mAppSync
    protected val sqsHelper get() = mAwsSQSHelper
    /**
     * Unlike the other accessors this one can be assigned. Assigning it replaces mRestApiHelper,
     * so every later license and update call uses the new helper.
     */
    protected var apiHelper: ISCApiHelper
        get() = mRestApiHelper
        set(value) { mRestApiHelper = value }
    /**
     * Another name for the same storage field as storage and getStorage. All three return the same
     * instance.
     */
    protected val storageHelper get() = mRealmStorage
    protected val awsSqsHelper get() = mAwsSQSHelper

    protected fun getPreferenceHelper() = mPreferenceHelper
    protected fun getStorage() = mRealmStorage
    protected fun getSubscriptionHelper() = mAwsSubHelper

    override fun getScannerQueueUrl(): String? {
        return mPreferenceHelper.getScannerQueueUrl()
    }

    /**
     * The user's e-mail (USER_EMAIL). The scan-fixture interactor overrides this to return the
     * advanced audit type instead.
     */
    override fun getSessionId(): String {
        return mPreferenceHelper.getEmail()
    }

    /** The user id (USER_ID); transactions carry it as userid. */
    override fun getNumericUserId(): Int {
        // The !! throws NullPointerException when no user id is stored. createTransaction and
        // getUserIdText call this, so they fail the same way.
        return mPreferenceHelper.getUserId()!!
    }

    /**
     * Preferences are cleared first and then clearStorage runs. Because clearStorage is open, a
     * subclass override replaces the base SKU deletion here.
     */
    override fun clearPreferencesAndStorage() {
        mPreferenceHelper.clearPreferences()
        clearStorage()
    }

    override fun disableAudit() {
        mPreferenceHelper.setAuditState(SCAppConstants.AuditState.DISABLED)
    }

    override fun setSkuSyncEnabled(enabled: Boolean) {
        mPreferenceHelper.setSkuSyncEnabled(enabled)
    }

    /** The login state. */
    override fun isLoggedIn(): Boolean {
        // Any mode other than logged out counts as logged in, including a value that matches no
        // known mode.
        return mPreferenceHelper.getLoggedInMode() != SCAppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.type
    }

    override fun getCount(): Double {
        // The count comes back as text and is parsed here, so non-numeric stored text throws
        // NumberFormatException. For example, setAmount(3.0) stores "3.0" and this returns 3.0.
        return mPreferenceHelper.getScannedItemCount().toDouble()
    }

    override fun getScannerLibrary(): Int {
        return  mPreferenceHelper.getScannerLibrary()
    }

    // The count is stored as text in the preferences.
    override fun setAmount(count: Double) {
        mPreferenceHelper.setScannedItemCount(count.toString())
    }

    override fun getScannerLibraryText(): String {
        return mPreferenceHelper.getScannerLibrary().toString()
    }

    /** Whether SKU sync is on for the count (SKU_SYNC_ENABLED). */
    override fun isSkuSyncEnabled(): Boolean = mPreferenceHelper.isSkuSyncEnabled()
    /** The user type (AWS_USER_TYPE). */
    override fun getUserType(): Int = mPreferenceHelper.getUserType()
    override val skuMutationToastDisplayDate: String
        get() = mPreferenceHelper.getSkuMutationToastDisplayDate().toString()
    /**
     * A getter rather than a stored value, so each read fetches and deserializes the preference
     * again. createTransaction reads it twice, once for the fixture id and once for the parent. It
     * is open so a subclass can supply different fixture data.
     */
    open val fixtureDataForLogs: TransactionModel?
        get() = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_DATA_FOR_LOGS.key,TransactionModel::class.java)
    /**
     * This throws NullPointerException when no store id is stored.
     */
    override fun getStoreId(): String = mPreferenceHelper.getStoreId()!!
    /** The count key (AWS_COUNT_KEY); transactions carry it as countkey. */
    override fun getAwsCountKey(): String = mPreferenceHelper.getCountKey()
    /** The app locale (APP_LOCALE). */
    override fun getLanguageCode(): String = mPreferenceHelper.getLanguageCode()
    /** The company name (COMPANY_NAME). */
    override fun getCompanyName(): String = mPreferenceHelper.getCompanyName()
    /** The customer name (CUSTOMER_NAME); transactions and record keys carry it as customerName. */
    override fun getCustomerName(): String = mPreferenceHelper.getCustomerName()

    override fun getPendingLogs(): String = mPreferenceHelper.getTransactions()
    /**
     * Reads queued messages from local storage, so it needs an interactor built with storage.
     */
    override fun getPendingSqsList(): List<SCSQSDB>? = mRealmStorage.getQueuedMessages()

    /** The inventory status (INVENTORY_STATUS). */
    override fun getInventoryStatusText(): String = mPreferenceHelper.getInventoryStatus()
    /**
     * Delegates to getStoreId, so a missing store id throws here as well.
     */
    override fun getLocationId(): String = getStoreId()
    override fun getScannedItemCount(): String? = mPreferenceHelper.getScannedItemCount()
    override fun getScannedItemCountText(): String = mPreferenceHelper.getScannedItemCount()
    override fun getUserIdText(): String = getNumericUserId().toString()
    /**
     * The scanner library (SCANNER_LIBRARY). The scan-items interactor overrides this to return
     * the max balance percent instead.
     */
    override fun getPendingCount(): Int = mPreferenceHelper.getScannerLibrary()

    override fun savePendingLogs(log: String) {
        mPreferenceHelper.saveTransactions(log)
    }

    /** The scanner library (SCANNER_LIBRARY). */
    override fun setScannerLibrary(value: Int) {
        mPreferenceHelper.setScannerLibrary(value)
    }

    /**
     * Uses only the first stored fixture. When there are no fixtures, or the first has a null id,
     * the default empty string is returned.
     */
    override fun getFixtureInstanceId(): String {
        val fixtures = mPreferenceHelper.getFixtures()
        var fixtureInstanceId = ""
        if (!fixtures.isNullOrEmpty()) {
            val firstInstanceId = fixtures.first().fixtureInstanceId
            if (firstInstanceId != null) {
                fixtureInstanceId = firstInstanceId
            }
        }
        return fixtureInstanceId
    }

    // One instance per position from begin to end of every fixture, named "<fixtureInstanceId>-<position>".
    override fun getFixtureInstances(): List<SCFixtureInstance> {
        val fixtureInstances = ArrayList<SCFixtureInstance>()
        val fixtures = mPreferenceHelper.getFixtures()
        // With no stored fixtures the list comes back empty.
        if (fixtures != null) {
            for (i in fixtures.indices) {
                val fixture = fixtures[i]
                // A fixture with no balanced-hand flag is treated as false.
                val balancedHandCount = fixture.balancedHandCount ?: false
                // The range includes both ends, and a null begin or end throws. For example, id F1
                // with begin 1 and end 3 gives F1-1, F1-2 and F1-3. If begin is greater than end,
                // that fixture adds nothing.
                for (position in fixture.begin!!..fixture.end!!) {
                    fixtureInstances.add(SCFixtureInstance(fixture.fixtureInstanceId + "-" + position, balancedHandCount))
                }
            }
        }
        return fixtureInstances
    }

    /**
     * Returns the new model. It also advances the stored stream as a side effect, so each call
     * changes what the next call chains from.
     */
    override fun createTransaction(transactionType: SCAppConstants.TransactionType,
                                   barcodeValue: String?, barcodeType: SCBarcodeType?,
                                   description: String?,
                                   sku: String?, scanData: String?): TransactionModel? {
        // This throws if no store id is stored, or NumberFormatException if it is not an
        // integer.
        val storeId = getStoreId().toInt()
        // Throws NullPointerException when no user id is stored.
        val userId = getNumericUserId()
        val customerName = getCustomerName()
        val currentTime = getCurrentUtcTimestamp()
        // fixture id
        var fixtureData = fixtureDataForLogs?.data?.fixtureid ?: ""
        // action
        val action = description
        // The current time, formatted in UTC as a date string, is used both as the transaction
        // timestamp and as an input to the record key.
        val timestamp = currentTime
        // Holds the fixture id from the stored log fixture data, or an empty string when none is
        // stored. It feeds both the record key and the transaction data.
        val fixtureID = fixtureData

        // This step must run before getLastTransactionId below. On a delete, the stored stream's transaction
        // id is replaced by the previoustransactionid of the first pending model, so the new
        // record chains from that id rather than from the latest one.
        if (description == SCAppConstants.LogEvent.DELETING_ITEM.type) {
            val transactionID = getCurrentSessionTransactionId()
            if (transactionID != null)
                updateTransactionId(transactionID)
        }

        // Returns "0" when no stream is stored or its transactionid is empty, which marks this
        // transaction as the first of a stream.
        val hexTransactionID = getLastTransactionId()

        // Blocks the calling thread for 10 ms before the stored timestamp is read, so it should
        // not run on a thread that must stay responsive.
        Thread.sleep(10)

        // A thumbnail is built from the stored timestamp and the id token only when a timestamp
        // exists; otherwise it stays null.
        val tempTimeStamp = getLastTimestamp()
        var thumbnail: String? = null
        if (tempTimeStamp != null) {
            thumbnail = CommonUtils.buildUserAgent(tempTimeStamp,mPreferenceHelper.getIdToken())
        }
        // Reads the same stored timestamp a second time. It goes into the transaction data and may
        // be null.
        val hexTtime = getLastTimestamp()
        // The key combines the current timestamp, barcode and fixture id with the stored store,
        // user and customer values. saveTransaction below makes it the stream's new transaction
        // id.
        val record = buildRecordKey(timestamp, barcodeValue, fixtureID)
        val timeoutState = mPreferenceHelper.getAuditState()
        // Records 1 when the audit state is enabled and 0 for any other state.
        var gesture = if (timeoutState == SCAppConstants.AuditState.ENABLED.state) 1 else 0
        val currentParent = fixtureDataForLogs?.parent ?: ""
        // The model carries the previous id from the stream, the new record key and the stored
        // parent. An absent barcode type becomes an empty barcode name.
        val transactionModel = TransactionModel(1, 139358, record, hexTransactionID, currentParent, TransactionData("",
                transactionType.type, getFixtureInstanceId(), timestamp, storeId, userId, barcodeValue, barcodeType?.barcodeName ?: "", "", 1, getAwsCountKey(), customerName, thumbnail, action, fixtureID, sku, gesture, scanData, hexTtime, 0.0))
        // The first transaction of a stream is stored as the stream's starting data.
        if (hexTransactionID == "0") {
            mPreferenceHelper.putPreference(transactionModel, SCPolicy.FIXTURE_STREAM_DATA.key)
        }
        saveTransaction(hexTransactionID, currentParent, record, "")
        return transactionModel
    }

    /**
     * Empty ids are ignored. When no stream is stored the copy is null, and that null is what gets
     * written back.
     */
    open fun updateTransactionId(transactionId: String) {
        if (transactionId.isNotEmpty()) {
            val existingStreamData = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
            mPreferenceHelper.putPreference(existingStreamData?.copy(transactionid = transactionId), SCPolicy.FIXTURE_STREAM_DATA.key)
        }
    }

    /**
     * Overwrites the stream's id, previous id and parent but leaves its data untouched.
     */
    override fun updateTransaction(previousTransactionId: String?,parent: String?,transactionId: String?) {
        val existingStreamData = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)
        mPreferenceHelper.putPreference(existingStreamData?.copy(transactionid = transactionId,previoustransactionid = previousTransactionId,parent = parent),SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    /**
     * Unlike updateTransaction, this also replaces the image inside the stream's data.
     * createTransaction passes an empty image, which clears any earlier one.
     */
    override fun saveTransaction(previousTransactionId: String?, parent: String?, transactionId: String?, image: String?) {
        val existingStreamData = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key,TransactionModel::class.java)
        val data = existingStreamData?.data?.copy(image = image)
        val newStreamData = existingStreamData?.copy(transactionid = transactionId,previoustransactionid = previousTransactionId,parent = parent,data = data)
        mPreferenceHelper.putPreference(newStreamData,SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    /**
     * For an AREA_BEGIN type, matched without regard to case, the given id is returned as it is,
     * even if null. For any other type, the stored stream's parent is returned unless it is
     * missing or blank, in which case the result is null.
     */
    override fun findTransactionId(transactionType: String?, transactionId: String?): String? {
        return if (transactionType != null && SCAppConstants.TransactionType.AREA_BEGIN.type.equals(transactionType, true)) {
            transactionId ?: null
        } else {
            val session = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key,TransactionModel::class.java)
            return if (session?.parent?.isNotBlank() == true) session.parent else null
        }
    }

    override fun getLastTransactionId(): String {
        val transaction = mPreferenceHelper.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key,TransactionModel::class.java)
        return if (transaction?.transactionid.isNullOrEmpty()) "0" else transaction?.transactionid!!
    }

    /**
     * Unlike getNumericUserId, a missing user id is not forced here and is passed on as null.
     */
    override fun buildRecordKey(timestamp: String?, barcodeValue: String?, fixtureId: String?): String? {
        // This is null when no store id is stored, but throws if the id is not an integer.
        val storeID = mPreferenceHelper.getStoreId()?.toInt()
        val userID = mPreferenceHelper.getUserId()
        return CommonUtils.buildRecordKey(timestamp, barcodeValue, fixtureId, userID, storeID, getCustomerName())
    }

    /**
     * Forwards the stored message's receipt handle and message id. Unlike enqueueSqsModel it does
     * not check for the SQS helper, so it throws on an interactor built without one.
     */
    override fun enqueueSqsEntry(sqs: SCSQSDB?, sqsHelper: IAWSSQSHelper?) {
        mAwsSQSHelper.submitRecord(sqs?.readReceiptHandle(), sqsHelper, sqs?.readMessageId())
    }

    override fun enqueueSqsModel(model: SQSModel?, sqsHelper: IAWSSQSHelper?) {
        // An interactor made without the SQS helper (add users: preferences and sign-in only)
        // sends no logs, where it would otherwise fail on every screen event it logs.
        if (::mAwsSQSHelper.isInitialized) mAwsSQSHelper.sendWithQueue(model?.transactionModel, sqsHelper, model?.queueUrl)
    }

    override fun fetchLicense(): Observable<LicenseResponse> {
        // Both license calls pass the same app id string and need the REST helper to be set.
        return  mRestApiHelper.fetchLicense("YOUR_LICENSE_APP_ID","android")
    }

    override fun fetchLicenceAlert(statusCode: String): Observable<LicenceAlertResponse> {
        return mRestApiHelper.fetchLicenceAlert("YOUR_LICENSE_APP_ID",statusCode)
    }

    override fun storeLicenseKey(licenseKey: String) {
        return mPreferenceHelper.setLicense(licenseKey)
    }

    override fun fetchAppUpdate(platform: String): Observable<SCAppUpdateResponse> {
        return mRestApiHelper.checkAppUpdate(platform)
    }

    /**
     * The base version deletes only the stored SKUs and needs storage to be set. Subclasses can
     * widen what clearPreferencesAndStorage clears by overriding this.
     */
    open fun clearStorage() {
        mRealmStorage.deleteAllSkus()
    }

    override fun getCurrentUtcTimestamp(): String {
        val date = Date()
        // The pattern includes milliseconds and a numeric zone offset. createTransaction uses this
        // value as the transaction timestamp and as input to the record key.
        return CommonUtils.formatDateInUtc(date,"yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    }

    override fun clearFixtureDataForLogs() {
        mPreferenceHelper.clearCache()
    }

    open fun getCurrentSessionTransactionId(): String? {
        // Takes the previous transaction id of the first pending model. The result is null when
        // there are no pending models, or when that model or its id is null.
        val pendingModels = mPreferenceHelper.getPendingModels()
        return if(pendingModels.isNullOrEmpty()){
            null
        }else
            pendingModels[0].transactionModel?.previoustransactionid
    }

    override fun getLastTimestamp(): String? {
       // createTransaction reads this twice, once to build the thumbnail and once for the stored
       // time.
       return mPreferenceHelper.getLastTimestamp()
    }

}
