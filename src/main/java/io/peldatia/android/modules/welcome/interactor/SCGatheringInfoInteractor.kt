/*
 * Drives the welcome screen's data gathering: it runs network-only AppSync queries for the
 * sku-sync flag, the mobile config and the store's area tags, writes the results into preferences,
 * and subscribes to later updates of config, fixtures and scan interval. For sku files it lists
 * the S3 bucket, downloads each file not yet stored, hands the downloaded files to local storage
 * and reports progress and completion to the current IAWSHelper. The class passes itself to the S3
 * and storage helpers, so their results come back through the override callbacks here, all of
 * which share the counters, path map, file list and mode flags held in the fields. fetchSkus must
 * reset that state before a listing arrives, and a batch is complete when completed plus failed
 * files equal the listed total. Downloads announced by mutations, or resumed from the pending
 * queue, run with viaMutation set, which sends every callback down a branch that skips progress
 * updates.
 */
package io.peldatia.android.modules.welcome.interactor

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.AppSyncQueryCall
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import io.peldatia.android.GetAreaTagsQuery
import io.peldatia.android.GetMobileConfigQuery
import io.peldatia.android.GetSkuSyncEnabledQuery
import io.peldatia.android.ScanintervalNTimeoutSubscription
import io.peldatia.android.UpdatedConfigSubscription
import io.peldatia.android.UpdatedFixturesSubscription
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.scanfixture.model.SCFixture
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.local.ISCStorage
import io.peldatia.android.services.local.SCSkuPendingDownload
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.Events
import io.peldatia.android.services.remote.IAWSHelper
import io.peldatia.android.services.remote.IAWSS3BucketHelper
import io.peldatia.android.services.remote.ISCStorageResponse
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.sentry.android.core.SentryLogcatAdapter

import java.io.File
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as the interactor and as the S3 and storage callback receiver; the shared fields below are
 * reset per batch by fetchSkus or resumePendingDownloads.
 */
class SCGatheringInfoInteractor @Inject constructor(preferenceHelper: ISCPreferenceHelper, apiHelper: SCRestApiHelper, storage: ISCStorage, sqsHelper: AWSSQSHelper, appSync: AWSAppSyncHelper, s3helper: AWSS3BucketHelper, subHelper: AWSSubscriptionHelper, awsLoginHelper: AWSLoginHelper) : SCBaseInteractor(preferenceHelper, apiHelper, storage, sqsHelper, appSync, s3helper, subHelper, awsLoginHelper), ISCGatheringInfoInteractor, IAWSS3BucketHelper, ISCStorageResponse {

    /**
     * Receiver of every result and error; each entry method replaces it, so callbacks report to
     * whichever helper was passed most recently.
     */
    private var helper: IAWSHelper? = null
    /**
     * Last count key passed to an entry method; configCallback and fixtureCallback subscribe to
     * updates only when it is non-null.
     */
    private var countKey: String? = null
    /**
     * Last store id; fixtureCallback also needs it non-null before subscribing to fixture updates.
     */
    private var storeId: String? = null
    /**
     * Filled in configCallback from preferenceHelper.getCustomerId(), then tested against -1 to
     * decide the scan interval subscription.
     */
    private var scanInterval: Int? = null
    /**
     * Number of files in the current batch, set from the S3 listing size or the pending-download
     * count; the completion test compares it with completedCount plus failedCount.
     */
    private var totalFileCount: Int? = null
    /**
     * Counts files that finished downloading plus files skipped because they were already stored,
     * so skipped files still move the batch towards its total.
     */
    private var completedCount: Int = 0
    /**
     * Maps each downloaded local file's absolute path to its S3 key; onRecordsStored removes
     * entries as records are saved, and an empty map is read as "done".
     */
    private var downloadedPaths: HashMap<String, String>? = null
    /**
     * Files handed to storage.uploadFiles by finishDownloads; its size is the denominator of the
     * local-db progress.
     */
    private var downloadedFiles: ArrayList<File>? = null
    /**
     * Set once at least one download has been issued, so downloadS3Objects can tell that nothing
     * needs downloading.
     */
    private var downloadStarted: Boolean = false
    /**
     * Download failures in the current pass; downloadPendingFiles resets it so a retry pass counts
     * afresh.
     */
    private var failedCount: Int = 0
    /**
     * Number of files whose records have been stored in batch mode; numerator of the local-db
     * progress.
     */
    private var insertedCount: Int = 0
    private var companyName: String? = null
    /**
     * Set to true in uploadSkuFile and resumePendingDownloads, and cleared by fetchSkus. While set,
     * download and store callbacks take the mutation branches, which skip progress updates.
     */
    private var viaMutation: Boolean = false
    /**
     * Allows one retry pass per fetchSkus; a second exhausted pass with failures is reported
     * through onFailure2.
     */
    private var retryPassDone: Boolean = false
    private val tag = SCGatheringInfoInteractor::class.java.simpleName

    /*
        Apply user input config
         */
    private fun applyUserInputConfig(userInputJson: String) {
        // Parses the JSON three times and reads type, max length and min length; every read and
        // cast happens before any setter runs, so malformed JSON or a wrongly typed value (for
        // example a length given as a string, which fails the Int cast) is caught and printed with
        // no preference written.
        val latestPreferenceHelper = preferenceHelper
        try {
            // org.json opt returns null for a missing key, so the defaults below are applied for
            // it.
            val type: String? = JSONObject(userInputJson).opt(SCAppConstants.UserInputJsonKeys.TYPE.key) as String?
            val maxLength: Int? = JSONObject(userInputJson).opt(SCAppConstants.UserInputJsonKeys.MAX_LENGTH.key) as Int?
            val minLength: Int? = JSONObject(userInputJson).opt(SCAppConstants.UserInputJsonKeys.MIN_LENGTH.key) as Int?
            when (type) {
                SCAppConstants.UserInput.ALPHANUMERIC.type -> {
                    latestPreferenceHelper.setInputType(SCAppConstants.UserInput.ALPHANUMERIC.type)
                }
                SCAppConstants.UserInput.NUMERIC.type -> {
                    latestPreferenceHelper.setInputType(SCAppConstants.UserInput.NUMERIC.type)
                }
                SCAppConstants.UserInput.ALPHA.type -> {
                    latestPreferenceHelper.setInputType(SCAppConstants.UserInput.ALPHA.type)
                }
                else -> {
                    // A missing or unknown type falls back to alphanumeric, so {"type":"xyz"}
                    // stores the alphanumeric input type.
                    latestPreferenceHelper.setInputType(SCAppConstants.UserInput.ALPHANUMERIC.type)
                }
            }
            if (maxLength != null) {
                latestPreferenceHelper.setInputMaxLength(maxLength)
            } else {
                // Without a max length the limit is 20; without a min length it is 1, so {} yields
                // alphanumeric input of 1 to 20 characters.
                latestPreferenceHelper.setInputMaxLength(20)
            }
            if (minLength != null) {
                latestPreferenceHelper.setInputMinLength(minLength)
            } else {
                latestPreferenceHelper.setInputMinLength(1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*
        Apply multi quantity config stored in the preferences
         */
    private fun applyMultiQuantityConfig() {
        // Reads the multi-quantity JSON back from preferences, so it sees only what
        // applyMobileConfig stored just before the call; parse or cast errors are printed and
        // nothing is written.
        val pref = preferenceHelper
        val multiQuantityJson = pref.getMultiQuantityJson()
        try {
            // org.json opt returns null for a missing key, so the default below is applied for
            // it.
            val rollUp: Boolean? = JSONObject(multiQuantityJson).opt(SCAppConstants.MultiQuantity.MQ_ROLL_UP.type) as Boolean?
            val decimalRollUp: Boolean? = JSONObject(multiQuantityJson).opt(SCAppConstants.MultiQuantity.MQ_DECIMAL_ROLL_UP.type) as Boolean?
            val maxQuantity: Int? = JSONObject(multiQuantityJson).opt(SCAppConstants.MultiQuantity.MQ_MAX_QUANTITY.type) as Int?
            if (rollUp != null && rollUp) {
                pref.setMqRollUpEnabled(rollUp)
            } else if (decimalRollUp != null && decimalRollUp) {
                pref.setMqDecimalRollUpEnabled(decimalRollUp)
            }
            if (maxQuantity != null) {
                pref.setMaxQuantity(maxQuantity)
            } else {
                // Max quantity defaults to 500 when the key is absent.
                pref.setMaxQuantity(500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The sku mutation toast date preference doubles as the throttle timestamp read by
     * postSkusPromptIfDue.
     */
    fun getLastSyncTime(): Long = preferenceHelper.getSkuMutationToastDisplayDate()

    fun setLastSyncTime(time: Long) = preferenceHelper.setSkuMutationToastDisplayDate(time)

    /*
        Fetches whether sku sync is enabled for the store
         */
    override fun updateSkus(countkey: String, storeId: String, companyName: String, appSyncHelper: IAWSHelper?) {
        // Stores the context for later callbacks, then sends a network-only query for the store's
        // sku-sync setting; the answer arrives in skuSyncCallback. If the AppSync client is null
        // the safe-call chain enqueues nothing, and the helper hears nothing back.
        this.helper = appSyncHelper
        this.countKey = countkey
        this.storeId = storeId
        this.companyName = companyName
        val skuQuery = GetSkuSyncEnabledQuery.builder().setCountKey(countkey).setSid(storeId).setApiVersion("v6").build()
        val client: AWSAppSyncClient? = awsAppSyncHelper.appSyncClient
        val call: AppSyncQueryCall<GetSkuSyncEnabledQuery.Data>? = client?.query(skuQuery)
        // NETWORK_ONLY skips the AppSync cache, so the flag reflects the server at call time.
        val fetchCall: GraphQLCall<GetSkuSyncEnabledQuery.Data>? = call?.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
        fetchCall?.enqueue(skuSyncCallback)
    }

    /*
        Updates config
         */
    override fun startStoreSync(countkey: String, storeId: String, companyName: String, appSyncHelper: IAWSHelper?) {
        // Same pattern as updateSkus but for the full mobile config; configCallback applies it and
        // sets up the config and scan interval subscriptions.
        this.helper = appSyncHelper
        this.countKey = countkey
        this.storeId = storeId
        this.companyName = companyName
        val configQuery = GetMobileConfigQuery.builder().countkey(countkey).sid(storeId).apiVersion("v6").build()
        val client: AWSAppSyncClient? = awsAppSyncHelper.appSyncClient
        val call: AppSyncQueryCall<GetMobileConfigQuery.Data>? = client?.query(configQuery)
        val fetchCall: GraphQLCall<GetMobileConfigQuery.Data>? = call?.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
        fetchCall?.enqueue(configCallback)
    }

    override fun <T> subscribeAppSync(type: SCAppConstants.AppSyncSubscription, callback: T?) {
        // Runs subscribe in a coroutine on GlobalScope, so this call returns at once and the
        // coroutine is not tied to any screen lifecycle.
        GlobalScope.launch { subscriptionHelper.subscribe(type, callback) }
    }

    override fun clearSubscriptions() {
        // Clears the storage cache; no subscription object is cancelled in this method.
        storage.clearCache()
    }

    /*
        Fetches the area tags (fixtures) of the store.
         */
    override fun checkStoreSkus(countkey: String, storeId: String?, appSyncHelper: IAWSHelper?) {
        this.helper = appSyncHelper
        this.countKey = countkey
        this.storeId = storeId
        // storeId is nullable in the signature, yet the builder gets storeId!!, so a null store id
        // throws here before any query is sent.
        val fixtureQuery = GetAreaTagsQuery.builder().setCountKey(countkey).setSid(storeId!!).setApiVersion("v6").build()
        val client: AWSAppSyncClient? = awsAppSyncHelper.appSyncClient
        val call: AppSyncQueryCall<GetAreaTagsQuery.Data>? = client?.query(fixtureQuery)
        val fetchCall: GraphQLCall<GetAreaTagsQuery.Data>? = call?.responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
        fetchCall?.enqueue(fixtureCallback)
    }

    /*
        Retrieves sku files from S3 bucket and performs processing(download) on each file.
         */
    override fun fetchSkus(countkey: String, companyName: String, awsHelper: IAWSHelper?) {
        // Resets every batch counter and flag before listing, because the listing and download
        // callbacks read and update this state; viaMutation is cleared so those callbacks take
        // their batch branches, and retryPassDone is cleared to allow one retry pass again.
        totalFileCount = 0
        countKey = countkey
        completedCount = 0
        failedCount = 0
        insertedCount = 0
        this.companyName = companyName
        helper = awsHelper
        downloadStarted = false
        viaMutation = false
        retryPassDone = false
        // New collections per batch, so paths and files from an earlier run cannot satisfy this
        // batch's completion checks.
        downloadedPaths = HashMap()
        downloadedFiles = ArrayList()
        // list the sku files in the S3 bucket, the result comes back through onObjectsListed
        s3BucketHelper.listSkuFiles(countkey, companyName, this)
    }

    /*
        Downloads a sku file announced by a mutation for the current count.
         */
    override suspend fun uploadSkuFile(countKeyInMutation: String?, bucketName: String?, fileInMutation: String?) {
        // Acts only when the mutation's count key equals the stored one ignoring case, sku sync is
        // enabled and the file is not already stored. If the gathering screen is not resumed the
        // file is downloaded right away; otherwise it is queued as pending, to be read later
        // through getPendingDownloads.
        if (countKeyInMutation != null && countKeyInMutation.equals(preferenceHelper.getCountKey(), true)) {
            if (!fileInMutation.isNullOrBlank() && preferenceHelper.isSkuSyncEnabled()) {
                if (bucketName != null && !isSkuFileStored(bucketName, fileInMutation)) {
                    if (!SCGatheringInfoActivity.isResumed()) {
                        // Marks mutation mode so the download and store callbacks skip progress
                        // updates and the batch completion logic.
                        viaMutation = true
                        val object_key = fileInMutation
                        val fileName = File(object_key).name
                        s3BucketHelper.downloadFileWithPool(fileInMutation, fileName, this)
                        // The prompt is attempted as soon as the download is issued, not after it
                        // completes, and is throttled to one per ten seconds.
                        postSkusPromptIfDue()
                    } else {
                        // mark this download pending.
                        storage.markDownloadPending(bucketName, fileInMutation)
                    }
                }
            }
        }
    }

    /**
     * Each call counts one failed file. In batch mode the key is queued as pending under the batch
     * bucket name, and once every listed file is accounted for a retry or a report follows; for
     * example 5 listed files with 3 done and 2 failed gives 5 == 3 + 2, so retryFailedOrReport
     * runs. In mutation mode the count rises but nothing else happens.
     */
    override fun onUploadRequested(bucketName: String, srcFilePath: String) {
        // handle the download failure here
        // store the path in local db
        failedCount++
        if (!viaMutation) {
            storage.markDownloadPending("batch-sku-files", srcFilePath)
            // all files are attempted, now should call downloads from local db pending downloads
            if (totalFileCount == (completedCount + failedCount) && failedCount > 0) {
                // do download
                retryFailedOrReport()
            }
        }
        Log.d("$tag ###", "Error while downloading sku file ##$bucketName : $srcFilePath")
    }

    override fun onFailure(exception: Exception?) {
        // Forwards the exception to the helper's onFailure2 unchanged.
        helper?.onFailure2(exception)
    }

    /*
        Tracks each downloaded sku file and hands all files to the local storage
        once every file has been attempted.
         */
    override fun onDownloadFinished(srcFilePath: String, destFile: File) {
        // completedCount rises before the completion test so this file counts towards the total.
        // In batch mode progress comes from completed against totalFileCount, which fetchSkus and
        // onObjectsListed set before any download starts.
        completedCount++
        if (!viaMutation) {
            val progress: Int = CommonUtils.percentOf(completedCount, totalFileCount!!)
            helper?.updateSkuProgress(progress, SCGatheringInfoPresenter.SkuProgress.DOWNLOAD)
            Log.d("$tag ###", "$completedCount) $srcFilePath downloaded successfully.")
            // The path-to-key entry lets onRecordsStored find the S3 key when storage reports back
            // on this local file.
            downloadedPaths?.put(destFile.absolutePath, srcFilePath)
            downloadedFiles?.add(destFile)
            // mark this file as success, can be use to not to download the process again.
            storage.setS3Location("batch-sku-files", srcFilePath)
            // Completion check: with 4 listed files where 1 was skipped as stored, the third
            // finished download makes 4 == 4 + 0 and finishDownloads runs; any failures at that
            // point start a retry pass instead.
            if (totalFileCount == (completedCount + failedCount)) {
                if (failedCount > 0) {
                    // means, there are failed files, only fetch those files again.
                    retryFailedOrReport()
                } else {
                    // all files has been downloaded, proceed with storing them.
                    Log.d("$tag ###", "All files have been downloaded successfully.")
                    finishDownloads()
                }
            }
        } else {
            // Mutation branch: the key is recorded in every case, but the file is kept for storing
            // only while the gathering screen is resumed.
            downloadedPaths?.put(destFile.absolutePath, srcFilePath)
            if (SCGatheringInfoActivity.isResumed()) {
                downloadedFiles?.add(destFile)
                // all done, can proceed to store the files now
                if (totalFileCount == (completedCount + failedCount)) {
                    Log.d("$tag ###", "All files have been downloaded successfully via mutation.")
                    finishDownloads()
                }
            } else {
                // When the screen is not resumed the file is not stored but deleted, on the IO
                // dispatcher so disk work stays off the calling thread.
                GlobalScope.launch(Dispatchers.IO) {
                    storage.deleteFile(destFile)
                }
            }
        }
    }

    fun finishDownloads() {
        // Storage reports back through onRecordsStored, onFilesStored and onOperationComplete with
        // this instance as receiver; if no batch was started the list is null and nothing happens.
        downloadedFiles?.let { storage.uploadFiles(it, this) }
    }

    private fun retryFailedOrReport() {
        // First exhausted pass with failures: one retry pass over the pending queue. Later ones: a
        // generic exception to the helper, until fetchSkus clears the flag.
        if (retryPassDone) {
            helper?.onFailure2(Exception())
        } else {
            retryPassDone = true
            downloadPendingFiles()
        }
    }

    fun downloadS3Objects(s3Objects: List<S3ObjectSummary>?) {
        // clear skus here, than processing downloads if there are multiple files present.
        if (shouldClearSkus(s3Objects)) {
            clearPendingSkus()
            clearSkuData()
        }
        // A null or empty listing skips everything below, so the helper gets no onReCheckSkuDone
        // from this method.
        if (!s3Objects.isNullOrEmpty()) {
            val iterator: Iterator<S3ObjectSummary> = s3Objects.iterator()
            while (iterator.hasNext()) {
                val obj = iterator.next()
                // Checks for deduplication
                val isSkuS3Exists = isSkuFileStored("batch-sku-files", obj.key)
                if (!isSkuS3Exists) {
                    downloadStarted = true
                    val object_key = obj.key
                    val fileName = File(obj.key).name
                    s3BucketHelper.downloadFileInThread(object_key, fileName, this)
                } else {
                    completedCount++
                }
            }
            // as there are no sku files to download, check for sqs records.
            if (!viaMutation && !downloadStarted && downloadedPaths!!.isEmpty()) {
                Log.d("BULK-SKU-INSERT:", "done..no download required!!")
                helper?.onReCheckSkuDone(false)
            }
        }
    }

    override fun onObjectsListed(s3Objects: List<S3ObjectSummary>?) {
        if (s3Objects != null) {
            // A null listing leaves the state untouched and sends nothing to the helper; otherwise
            // the listing size becomes the batch total.
            totalFileCount = s3Objects.size
            downloadS3Objects(s3Objects)
        }
    }

    /**
     * Resets the counters and collections for a resumed batch but not insertedCount or
     * retryPassDone. viaMutation is set inside the loop, so it changes only when there is at least
     * one entry, and every callback for these downloads then takes the mutation branches.
     */
    fun resumePendingDownloads(pendingDownloads: List<SCSkuPendingDownload>?) {
        downloadedPaths = HashMap()
        failedCount = 0
        completedCount = 0
        downloadedFiles = ArrayList()
        if (pendingDownloads != null) {
            totalFileCount = pendingDownloads.size
            val iterator: Iterator<SCSkuPendingDownload> = pendingDownloads.iterator()
            while (iterator.hasNext()) {
                viaMutation = true
                val download = iterator.next()
                // Each entry gives a bucket name via readSku and an S3 key via readS3Key; the
                // file's last path segment becomes the local name.
                val bucketName: String? = download.readSku()
                val path: String? = download.readS3Key()

                // additional check for null and data deduplication.
                if (bucketName != null && path != null && !isSkuFileStored(bucketName, path)) {
                    val fileName = File(path).name
                    s3BucketHelper.downloadFileInThread(path, fileName, this)
                } else {
                    // Entries with a null field or already stored count as completed, so the
                    // completion test in onDownloadFinished can still reach the total.
                    completedCount++
                }
            }
        }
    }

    fun getPendingDownloads(): List<SCSkuPendingDownload>? = storage.getPendingDownloads()

    fun clearSkuData() {
        storage.clearQueue()
    }

    fun clearPendingSkus() {
        storage.clearSkus()
    }

    /**
     * Pending downloads are resumed if any exist, and the helper then hears back later through
     * onRecordsStored; with none, onReCheckSkuDone(true) is sent at once.
     */
    override fun subscribeAddedSkus(awsHelper: IAWSHelper?) {
        helper = awsHelper
        val pendingDownloads = getPendingDownloads()
        if (!pendingDownloads.isNullOrEmpty()) {
            resumePendingDownloads(pendingDownloads = pendingDownloads)
        } else {
            // check for sqs
            helper?.onReCheckSkuDone(true)
        }
    }

    /**
     * Retry pass over the pending queue. failedCount is reset but completedCount and
     * totalFileCount are kept: with 5 files, 3 done and 2 failed, two successful retries make 5 ==
     * 5 + 0 and finishDownloads runs, while one more failure gives 4 + 1 == 5 and, with
     * retryPassDone set, onFailure2.
     */
    fun downloadPendingFiles() {
        val previousPendingDownloads: List<SCSkuPendingDownload>? = storage.getPendingDownloads()
        failedCount = 0
        if (!previousPendingDownloads.isNullOrEmpty()) {
            try {
                for (pendingDownload in previousPendingDownloads) {
                    downloadStarted = true

                    // Both values come from readS3Key; the key is passed as the first argument and
                    // its last path segment as the local file name.
                    val bucketName: String = pendingDownload.readS3Key()!!
                    val object_key = pendingDownload.readS3Key()!!
                    val fileName = File(object_key).name
                    s3BucketHelper.downloadFileInThread(bucketName, fileName, this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun isSkuFileStored(bucketName: String, s3key: String): Boolean = storage.isSkuFileStored(bucketName, s3key)

    fun shouldClearSkus(skuList: List<S3ObjectSummary>?): Boolean = storage.saveSkuList(skuList)

    /**
     * Called per stored file. Batch mode updates the local-db progress from insertedCount against
     * downloadedFiles' size, records the file's record count against its S3 key, drops the path
     * entry and deletes the file; an empty map then means every file is stored and
     * onReCheckSkuDone(false) follows. With 2 files the first call leaves size 1 and the second
     * leaves 0.
     */
    override fun onRecordsStored(destFile: File, recordsInFile: Int) {
        if (!viaMutation) {
            insertedCount++
            if (downloadedPaths != null) {
                val progress: Int = CommonUtils.percentOf(insertedCount, downloadedFiles?.size!!)
                helper?.updateSkuProgress(progress, SCGatheringInfoPresenter.SkuProgress.UPDATE_LOCAL_DB)
                // check if file exists then
                if (destFile.exists()) {
                    val absolutePath = destFile.absolutePath
                    // A path with no recorded key is neither removed nor deleted, so the map
                    // cannot become empty through this file.
                    val s3Key: String? = downloadedPaths!!.get(absolutePath)
                    if (s3Key != null) {
                        storage.recordSqsProgress("batch-sku-files", s3Key, recordsInFile)
                        downloadedPaths!!.remove(absolutePath)
                        destFile.delete()
                    }
                }
                Log.d("BULK-SKU-INSERT:", "size:${downloadedPaths!!.size}")
                if (downloadedPaths!!.isEmpty()) {
                    // done with download, as skus are already present, send recheck event here
                    helper?.onReCheckSkuDone(false)
                    Log.d("BULK-SKU-INSERT:", "done")
                }
            }
        } else {
            // Mutation mode also stores the S3 location and removes the path entry even when no
            // key is found, then reports with true once the map is empty.
            if (destFile.exists()) {
                if (downloadedPaths != null) {
                    val absolutePath = destFile.absolutePath
                    val s3Key: String? = downloadedPaths!!.get(absolutePath)
                    if (s3Key != null) {
                        storage.recordSqsProgress("batch-sku-files", s3Key, recordsInFile)
                        storage.setS3Location("batch-sku-files", s3Key)
                    }
                    downloadedPaths!!.remove(absolutePath)
                }
                destFile.delete()
            }
            if (downloadedPaths?.isEmpty() == true) {
                // done with download, as skus are already present, send recheck event here
                helper?.onReCheckSkuDone(true)
            }
        }

    }

    override fun onFilesStored(destFile: File, isFilesAttempted: Boolean) {
        // Storage uses this callback for a file it could not store; only when isFilesAttempted is
        // true does the helper receive a generic failure.
        Log.d("$tag BULK-SKU-INSERT-ERROR ", destFile.absoluteFile.toString())
        if (isFilesAttempted) {
            helper?.onFailure2(Exception())
        }
    }

    override fun onOperationComplete() {
        // Mapped to the NO_SKUS_FOUND error code for the helper.
        helper?.onErrorCode(SCAppConstants.Error.NO_SKUS_FOUND.errorCode)
    }

    private val skuSyncCallback: GraphQLCall.Callback<GetSkuSyncEnabledQuery.Data> = object : GraphQLCall.Callback<GetSkuSyncEnabledQuery.Data>() {
        // Query failures go straight to the helper.
        override fun onFailure(e: ApolloException) {
            helper?.onFailure2(e)
        }
        override fun onResponse(response: Response<GetSkuSyncEnabledQuery.Data>) {
            // A response without data or without a mobile config is reported as NO_CONFIG_FOUND;
            // otherwise the flag is saved before the helper is notified, so the helper reads the
            // updated preference.
            if (response.data() != null && response.data()?.getMobileConfig() != null) {
                applySkuSyncEnabled(response.data())
                helper?.onSkuSyncEnabledResponse(response)
            } else {
                helper?.onErrorCode(SCAppConstants.Error.NO_CONFIG_FOUND.errorCode)
            }
        }
    }

    fun applySkuSyncEnabled(skuSyncEnabledData: GetSkuSyncEnabledQuery.Data?) {
        // resetBatch runs before the flag is applied, in this method and in applyMobileConfig.
        preferenceHelper.resetBatch()
        skuSyncEnabledData?.run {
            getMobileConfig()?.run {
                skusSync()?.let { preferenceHelper.setSkuSyncEnabled(it) }
            }
        }
    }

    private val configCallback: GraphQLCall.Callback<GetMobileConfigQuery.Data> = object : GraphQLCall.Callback<GetMobileConfigQuery.Data>() {
        override fun onFailure(e: ApolloException) {
            helper?.onFailure2(e)
        }

        // The config subscription is requested before the response is checked, so it is made even
        // when the response has no config, provided a count key is known; each response requests
        // it again.
        override fun onResponse(response: Response<GetMobileConfigQuery.Data>) {
            if (countKey != null) {
                subscribeAppSync(SCAppConstants.AppSyncSubscription.UPDATE_CONFIG, subConfigCallback)
            }
            if (response.data() != null && response.data()?.getMobileConfig() != null) {
                applyMobileConfig(response.data())
                helper?.onMobileConfigResponse(response)
            } else {
                helper?.onErrorCode(SCAppConstants.Error.NO_CONFIG_FOUND.errorCode)
            }
            // The customer id is read after the config is applied; the scan interval subscription
            // is made unless the id is -1, and a null id also subscribes. For example 42
            // subscribes while -1 does not.
            scanInterval = preferenceHelper.getCustomerId()
            if (scanInterval == null || scanInterval != -1) {
                subscribeAppSync(SCAppConstants.AppSyncSubscription.UPDATE_SCAN_INTERVAL, subScanIntervalCallback)
            }
        }
    }

    fun applyMobileConfig(configData: GetMobileConfigQuery.Data?) {
        // Each setting is written only when present, so settings missing from the response keep
        // their earlier preference values.
        preferenceHelper.resetBatch()
        configData?.run {
            getMobileConfig()?.run {
                isSkusSync()?.let { preferenceHelper.setSkuSyncEnabled(it) }
                cameraTimeout()?.let { preferenceHelper.setCameraTimeout(it) }
                scaninterval()?.let { preferenceHelper.setLastUpdated(it) }
                pictureFlow()?.let { preferenceHelper.setFixturePicFlow(it) }
                customerName()?.let { preferenceHelper.setCustomerName(it) }
                balancePercentage()?.let { preferenceHelper.setBalancePercent(it) }
                inventoryStatus()?.let { setInventoryStatus(it) }
                // The barcode map is built from scratch: a type is added only when its flag is
                // true and its length is non-null. CODE128 true with length 12 and EAN13 false
                // gives {CODE128=12}.
                val mapTypeCounts: MutableMap<SCBarcodeType, Int> = mutableMapOf()
                barCodeTypeCode128()?.let {
                    if (it) barCodeTypeCode128Length()?.let {
                        mapTypeCounts.put(SCBarcodeType.CODE128, it)
                    }
                }
                barCodeTypeCode39()?.let {
                    if (it) barCodeTypeCode39Length()?.let { mapTypeCounts.put(SCBarcodeType.CODE39, it) }
                }
                barCodeTypeCode93()?.let {
                    if (it) barCodeTypeCode93Length()?.let { mapTypeCounts.put(SCBarcodeType.CODE93, it) }
                }
                barCodeTypeCodaBar()?.let {
                    if (it) barCodeTypeCodaBarLength()?.let {
                        mapTypeCounts.put(SCBarcodeType.CODABAR, it)
                    }
                }
                barCodeTypeDataMatrix()?.let {
                    if (it) barCodeDataMatrixLength()?.let {
                        mapTypeCounts.put(SCBarcodeType.DATA_MATRIX, it)
                    }
                }
                barCodeTypeEan13()?.let {
                    if (it) barCodeEan13Length()?.let { mapTypeCounts.put(SCBarcodeType.EAN13, it) }
                }
                barCodeTypeEan8()?.let {
                    if (it) barCodeTypeEan8Length()?.let { mapTypeCounts.put(SCBarcodeType.EAN8, it) }
                }
                barCodeTypeItf()?.let {
                    if (it) barCodeItfLength()?.let { mapTypeCounts.put(SCBarcodeType.ITF, it) }
                }
                barCodeTypePdf417()?.let {
                    if (it) barCodePdf417Length()?.let { mapTypeCounts.put(SCBarcodeType.PDF417, it) }
                }
                barCodeTypeQrCode()?.let {
                    if (it) barCodeQrCodeLength()?.let { mapTypeCounts.put(SCBarcodeType.QR_CODE, it) }
                }
                barCodeTypeUpca()?.let {
                    if (it) barCodeUpcaLength()?.let { mapTypeCounts.put(SCBarcodeType.UPCA, it) }
                }
                barCodeTypeUpce()?.let {
                    if (it) barCodeUpceLength()?.let { mapTypeCounts.put(SCBarcodeType.UPCE, it) }
                }
                barCodeTypeAztec()?.let {
                    if (it) barCodeTypeAztecLength()?.let {
                        mapTypeCounts.put(SCBarcodeType.AZTEC, it)
                    }
                }
                // An empty map is not saved, so previously stored barcode counts remain.
                if (mapTypeCounts.isNotEmpty()) {
                    preferenceHelper.setBarcodeCounts(mapTypeCounts)
                }
                Log.d("AllowedBarcodeList :", mapTypeCounts.toString())
                // A non-blank start time goes through CommonUtils.formatUtcDate and is parsed to
                // milliseconds with the same pattern; an empty formatted string leaves the count
                // time unchanged.
                inventoryStartAt()?.let {
                    if (it.isNotBlank()) {
                        val dateStr = CommonUtils.formatUtcDate(it, "yyyy-MM-dd'T'HH:mm:ss")
                        if (dateStr.isNotEmpty()) {
                            val utcTime = CommonUtils.parseDateToMillis(dateStr, "yyyy-MM-dd'T'HH:mm:ss")
                            preferenceHelper.setCountTime(utcTime)
                        }
                    }
                }
                scannerQueueName()?.let { preferenceHelper.setScannerQueueName(it) }
                scannerQueueUrl()?.let { preferenceHelper.setScannerQueueUrl(it)}
                countQueueName()?.let { preferenceHelper.setCountQueueName(it) }
                countQueueUrl()?.let { preferenceHelper.setCountQueueUrl(it)}

                // The audit type is matched against the known constants by applyAdvancedAudit,
                // which ignores unknown values.
                auditType()?.let { applyAdvancedAudit(it) }

                showInvalidPopup()?.let {
                    preferenceHelper.setShowInvalidPopup(it)
                }

                enableBalanceHandcount()?.let { preferenceHelper.setBalancedHandCountEnabled(it) }

                partialValidation()?.let { preferenceHelper.setPartialValidationEnabled(it) }

                showReAuditAlert()?.let {
                    preferenceHelper.setShowReAuditAlertEnabled(it)
                }

                includeNofInOutput()?.let {
                    preferenceHelper.setIncludeNofInOutputEnabled(it)
                }

                barcodeMinMaxJson()?.let {
                    preferenceHelper.setBarcodeJson(it)
                }

                hasAuditPasscode()?.let {
                    preferenceHelper.setAuditPasscodeEnabled(it)
                }

                hasModifyPasscode()?.let {
                    preferenceHelper.setModifyPasscodeEnabled(it)
                }

                hasMultiQuantityPasscode()?.let {
                    preferenceHelper.setMultiQuantityPasscodeEnabled(it)
                }

                itemFlaggingJson()?.let {
                    preferenceHelper.setItemFlagging(it)
                }

                scanTypeConfigJson()?.let {
                    preferenceHelper.setScanTypeJson(it)
                }

                isBarcodeNumeric()?.let {
                    preferenceHelper.setBarcodeNumeric(it)
                }

                scanBarcodeAndSku()?.let {
                    preferenceHelper.setScanBarcodeAndSku(it)
                }

                notOnFileOverride()?.let {
                    preferenceHelper.setNotOnFileModeVisible(it)
                }

                hasNotOnFilePasscode()?.let {
                    preferenceHelper.setNotOnFilePasscodeEnabled(it)
                }

                disableHandCountQuantity()?.let {
                    preferenceHelper.setHandCountQuantity(it)
                }

                specialProcessingKey()?.let {
                    preferenceHelper.setSpecialProcessingKey(it)
                }

                inofAdditionalDataJson()?.let {
                    preferenceHelper.setAdditionalDataJson(it)
                }

                failedHandCountLock()?.let {
                    preferenceHelper.setFailedHandCount(it)
                }

                consecutiveScans()?.let {
                    preferenceHelper.setConsecutiveScan(it)
                }

                isUpceConversion()?.let {
                    preferenceHelper.setUpceConversionEnabled(it)
                }

                isUnitCount()?.let {
                    preferenceHelper.setUnitCountModeVisible(it)
                }

                unitCountLock()?.let {
                    preferenceHelper.setUnitCountPasscodeEnabled(it)
                }

                multiQuantityJson()?.let {
                    // The JSON is stored first because applyMultiQuantityConfig reads it back from
                    // preferences rather than taking it as an argument.
                    preferenceHelper.setMultiQuantityJson(it)
                    applyMultiQuantityConfig()
                }

                userInputJson()?.let {
                    // User-input limits are parsed and applied with their defaults for missing
                    // keys.
                    applyUserInputConfig(it)
                }

            }
        }
    }

    /**
     * A null payload or null field is skipped; each present value is stored as a string, the scan
     * interval through setLastUpdated as in applyMobileConfig.
     */
    fun setScanInterval(interval: ScanintervalNTimeoutSubscription.ScanIntervalTimeout?) {
        val pref = preferenceHelper
        if (interval?.cameraTimeout != null) {
            pref.setCameraTimeout(interval.cameraTimeout.toString())
        }
        if (interval?.scanInterval != null) {
            pref.setLastUpdated(interval.scanInterval.toString())
        }
    }

    fun setUpdatedConfig(config: UpdatedConfigSubscription.UpdatedConfig?) {
        // Partial update: no resetBatch, and only the settings listed below are touched, so camera
        // timeout, passcodes and the JSON settings keep their values.
        config?.run {
            val pref = preferenceHelper
            isSkusSync?.let { pref.setSkuSyncEnabled(it)}
            pictureFlow?.let { pref.setFixturePicFlow(it) }
            customerName?.let { pref.setCustomerName(it) }
            balancePercentage?.let { pref.setBalancePercent(it) }
            inventoryStatus?.let { setInventoryStatus(it) }

            // start from the stored barcode settings and apply only the changed types
            val mapTypeCounts: MutableMap<SCBarcodeType, Int> = if (preferenceHelper.getBarcodeCounts() == null) {
                mutableMapOf()
            } else {
                preferenceHelper.getBarcodeCounts() as HashMap<SCBarcodeType, Int>
            }
            barCodeTypeCode128?.let {
                if (it) {
                    barCodeTypeCode128Length?.let { mapTypeCounts.put(SCBarcodeType.CODE128, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.CODE128)
                }
            }
            barCodeTypeCode39?.let {
                if (it) {
                    barCodeTypeCode39Length?.let { mapTypeCounts.put(SCBarcodeType.CODE39, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.CODE39)
                }
            }
            barCodeTypeCode93?.let {
                if (it) {
                    barCodeTypeCode93Length?.let { mapTypeCounts.put(SCBarcodeType.CODE93, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.CODE93)
                }
            }
            barCodeTypeCodaBar?.let {
                if (it) {
                    barCodeTypeCodaBarLength?.let { mapTypeCounts.put(SCBarcodeType.CODABAR, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.CODABAR)
                }
            }
            barCodeTypeDataMatrix?.let {
                if (it) {
                    barCodeDataMatrixLength?.let { mapTypeCounts.put(SCBarcodeType.DATA_MATRIX, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.DATA_MATRIX)
                }
            }
            barCodeTypeEan13?.let {
                if (it) {
                    barCodeEan13Length?.let { mapTypeCounts.put(SCBarcodeType.EAN13, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.EAN13)
                }
            }
            barCodeTypeEan8?.let {
                if (it) {
                    barCodeTypeEan8Length?.let { mapTypeCounts.put(SCBarcodeType.EAN8, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.EAN8)
                }
            }
            barCodeTypeItf?.let {
                if (it) {
                    barCodeItfLength?.let { mapTypeCounts.put(SCBarcodeType.ITF, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.ITF)
                }
            }
            barCodeTypePdf417?.let {
                if (it) {
                    barCodePdf417Length?.let { mapTypeCounts.put(SCBarcodeType.PDF417, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.PDF417)
                }
            }
            barCodeTypeQrCode?.let {
                if (it) {
                    barCodeQrCodeLength?.let { mapTypeCounts.put(SCBarcodeType.QR_CODE, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.QR_CODE)
                }
            }
            barCodeTypeUpca?.let {
                if (it) {
                    barCodeUpcaLength?.let { mapTypeCounts.put(SCBarcodeType.UPCA, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.UPCA)
                }
            }
            barCodeTypeUpce?.let {
                if (it) {
                    barCodeTypeUpceLength?.let { mapTypeCounts.put(SCBarcodeType.UPCE, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.UPCE)
                }
            }

            barCodeTypeAztec?.let {
                if (it) {
                    barCodeTypeAztecLength?.let { mapTypeCounts.put(SCBarcodeType.AZTEC, it) }
                } else {
                    mapTypeCounts.remove(SCBarcodeType.AZTEC)
                }
            }

            // If no barcode type remains, the preferences' logout is called instead of saving an
            // empty map.
            if (mapTypeCounts.isNotEmpty()) {
                pref.setBarcodeCounts(mapTypeCounts)
            } else {
                pref.logout()
            }
            // Here the start time has no blank check before formatting, unlike the initial config
            // path.
            inventoryStartAt?.let { inventoryStartAt ->
                val dateStr = CommonUtils.formatUtcDate(inventoryStartAt, "yyyy-MM-dd'T'HH:mm:ss")
                if (dateStr.isNotEmpty()) {
                    val utcTime = CommonUtils.parseDateToMillis(dateStr, "yyyy-MM-dd'T'HH:mm:ss")
                    pref.setCountTime(utcTime)
                }
            }

            scannerQueueName?.let {
                pref.setScannerQueueName(it)
            }

            scannerQueueUrl?.let {
                pref.setScannerQueueUrl(it)
            }

            countQueueName?.let {
                pref.setCountQueueName(it)
            }

            countQueueUrl?.let {
                pref.setCountQueueUrl(it)
            }

            auditType?.let { applyAdvancedAudit(it) }

            showInvalidPopup?.let {
                pref.setShowInvalidPopup(it)
            }
            enableBalanceHandcount?.let { pref.setBalancedHandCountEnabled(it) }

            partialValidation?.let { pref.setPartialValidationEnabled(it) }
        }
    }

    private val subConfigCallback = object : AppSyncSubscriptionCall.Callback<UpdatedConfigSubscription.Data> {
        override fun onResponse(response: Response<UpdatedConfigSubscription.Data>) {
            // A null payload is ignored; the update is applied only when its count key equals the
            // stored one ignoring case.
            val data = response.data() as UpdatedConfigSubscription.Data? ?: return
            val countKey = data.updatedConfig?.countKey
            if (countKey.equals(preferenceHelper.getCountKey(), true)) {
                setUpdatedConfig(data.updatedConfig)
            }
        }

        override fun onFailure(e: ApolloException) {
            // Subscription failures are only logged through Sentry's logcat adapter; the helper is
            // not told.
            SentryLogcatAdapter.d("${tag}onFailure", e.toString())
        }

        override fun onCompleted() {
            Log.i("${tag}onCompleted", "Subscription completed")
        }
    }

    /**
     * Each area tag maps to one SCFixture in order and the full list goes to setFixtures; a null
     * or empty result leaves the stored fixtures untouched.
     */
    fun saveFixtures(fixtureData: GetAreaTagsQuery.Data?) {
        val fixtures = fixtureData?.getAreaTags()
        if (!fixtures.isNullOrEmpty()) {
            val fixtureList = arrayListOf<SCFixture>().apply {
                fixtures.forEach {
                    add(SCFixture(
                        it.fid,
                        it.fixtureInstanceId,
                        it.fixtureDescription,
                        it.fixtureItem,
                        it.sid,
                        it.uid,
                        it.begin,
                        it.end,
                        it.fixtureOrdered,
                        it.isBalanceHandcount
                        )
                    )
                }
            }
            preferenceHelper.setFixtures(fixtureList)
        }
    }

    fun saveUpdatedFixtures(fixtureData: UpdatedFixturesSubscription.UpdatedFixtures?) {
        // Same mapping as saveFixtures but from the subscription's input list through its accessor
        // methods; an empty input writes nothing.
        val fixtures = fixtureData?.input()
        if (!fixtures.isNullOrEmpty()) {
            val fixtureList = arrayListOf<SCFixture>().also { list ->
                fixtures.indices.forEach {
                    list.add(
                        SCFixture(
                            fixtures[it].fid(),
                            fixtures[it].fixtureinstanceid(),
                            fixtures[it].fixturedescription(),
                            fixtures[it].fixtureitem(),
                            fixtures[it].sid(),
                            fixtures[it].uid(),
                            fixtures[it].begin(),
                            fixtures[it].end(),
                            fixtures[it].fixture_ordered(),
                            fixtures[it].isBalanceHandcount()
                            )
                    )
                }
            }
            preferenceHelper.setFixtures(fixtureList)
        }
    }

    private val subFixtureCallback = object : AppSyncSubscriptionCall.Callback<UpdatedFixturesSubscription.Data> {
        override fun onResponse(response: Response<UpdatedFixturesSubscription.Data>) {

            // The update is saved only when both count key and store id match the stored ones
            // ignoring case and the input list is non-empty.
            val data = response.data() as UpdatedFixturesSubscription.Data? ?: return
            val countKey = data.updatedFixtures()?.countkey()

            if (countKey != null && countKey.equals(preferenceHelper.getCountKey(), true)) {
                val sid = data.updatedFixtures()?.sid()
                if (sid != null && sid.equals(preferenceHelper.getStoreId(),true)) {
                    if (data.updatedFixtures()?.input()?.isNotEmpty() ?: false) {
                        saveUpdatedFixtures(data.updatedFixtures())
                    }
                }
            }
        }

        override fun onFailure(e: ApolloException) {
            SentryLogcatAdapter.d("${tag}onFailure", e.toString())
        }

        override fun onCompleted() {
            Log.i("${tag}onCompleted", "Subscription completed")
        }
    }

    private val fixtureCallback = object : GraphQLCall.Callback<GetAreaTagsQuery.Data>() {
        override fun onResponse(response: Response<GetAreaTagsQuery.Data>) {

            // The fixture subscription needs both count key and store id; it is requested on every
            // response.
            if (countKey != null && storeId != null) {
                subscribeAppSync(SCAppConstants.AppSyncSubscription.UPDATE_FIXTURES, subFixtureCallback)
            }
            // Counters are reset on every response, even one without data, while the helper is
            // notified only when data is present, so a null-data response gets no callback.
            preferenceHelper.resetCounters()
            if (response.data() != null) {
                saveFixtures(response.data())
                helper?.onAreaTagsResponse(response)
            }
        }

        override fun onFailure(e: ApolloException) {
            helper?.onFailure2(e)
        }
    }

    private val subScanIntervalCallback = object : AppSyncSubscriptionCall.Callback<ScanintervalNTimeoutSubscription.Data> {
        override fun onResponse(response: Response<ScanintervalNTimeoutSubscription.Data>) {
            // The update applies only when its cid equals the stored customer id exactly; null
            // payloads and null cids are ignored.
            val data: ScanintervalNTimeoutSubscription.Data = response.data() as ScanintervalNTimeoutSubscription.Data? ?: return
            val cid: Int? = data.scanIntervalTimeout?.cid

            if (cid != null && cid == preferenceHelper.getCustomerId()) {
                setScanInterval(data.scanIntervalTimeout)
            }
        }

        override fun onFailure(e: ApolloException) {
            SentryLogcatAdapter.d("${tag}onFailure", e.toString())
        }

        override fun onCompleted() {
            Log.i("${tag}onCompleted", "Subscription completed")
        }
    }

    fun applyAdvancedAudit(type: String) {
        val pref = preferenceHelper
        // Both sides are lowercased with the default locale, so a value differing only in letter
        // case from a constant matches it; an unmatched value leaves the stored audit type
        // unchanged.
        val keyStr = type.lowercase(Locale.getDefault())
        val randomAreas = SCAppConstants.AdvancedAudit.RANDOM_AREAS.type.lowercase(Locale.getDefault())
        val anyAreas = SCAppConstants.AdvancedAudit.ANY_AREAS.type.lowercase(Locale.getDefault())
        val customAreas = SCAppConstants.AdvancedAudit.CUSTOM_AREAS.type.lowercase(Locale.getDefault())
        val notApplicable = SCAppConstants.AdvancedAudit.NOT_APPLICABLE.type.lowercase(Locale.getDefault())
        if (keyStr == randomAreas) {
            pref.setAdvancedAuditType(SCAppConstants.AdvancedAudit.RANDOM_AREAS)
        } else if (keyStr == anyAreas) {
            pref.setAdvancedAuditType(SCAppConstants.AdvancedAudit.ANY_AREAS)
        } else if (keyStr == customAreas) {
            pref.setAdvancedAuditType(SCAppConstants.AdvancedAudit.CUSTOM_AREAS)
        } else if (keyStr == notApplicable) {
            pref.setAdvancedAuditType(SCAppConstants.AdvancedAudit.NOT_APPLICABLE)
        }
    }

    // posts the skus prompt at most once every 10 seconds
    private fun postSkusPromptIfDue() {
        val currentTime = Date().time
        val lastSyncTime = getLastSyncTime()
        // Elapsed time is truncated to whole seconds and must exceed 10: 10.5 seconds truncates to
        // 10 and is skipped, while 11 seconds posts. The timestamp is saved before posting.
        if (TimeUnit.MILLISECONDS.toSeconds(currentTime - lastSyncTime) > 10) {
            setLastSyncTime(currentTime)
            // Posting through the main looper sends the event from the main thread, whatever
            // thread uploadSkuFile ran on.
            Handler(Looper.getMainLooper()).post {
                postSkusPrompt()
            }
        }
    }

    private fun postSkusPrompt() {
        // The prompt event carries an empty string as its payload.
        val event = Events.EventReceivedSkusPrompt("")
        EventBus.getDefault().post(event)
    }
}
