/*
 * Lists, downloads and uploads objects in S3, with downloads coming from the "batch-sku-files"
 * bucket into the app's dir_skus folder. The Cognito credentials provider, S3 client,
 * TransferUtility and thread pool are each built lazily on first use and then reused. A download
 * runs on either the shared pool or a new thread and hands the key to TransferUtility, whose
 * listener reports completion or errors to the IAWSS3BucketHelper callback. Listing runs on a new
 * thread and posts its result to the main looper.
 */
package io.peldatia.android.services.remote

import android.content.Context
import android.os.Handler
import android.util.Log

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.S3ObjectSummary

import io.sentry.android.core.SentryLogcatAdapter

import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AWSS3BucketHelper
@Inject constructor(private val mContext: Context?, private val mAwsConfig: AWSConfig) {
    // Set by getCredentialsProvider from the config's identityPoolId, not from any account
    // setting.
    private  var accountId: String? = null
    private  var region: Regions? = null
    private val logTag: String = AWSS3BucketHelper::class.java.simpleName
    // The four lazy fields below are created by the @Synchronized getters, so concurrent callers
    // share one instance of each.
    private  var s3Client: AmazonS3Client? = null
    private  var transferUtility: TransferUtility? = null
    private var credentialsProvider: CognitoCachingCredentialsProvider? = null
    private var executor: ThreadPoolExecutor? = null


    // Queues the download on the shared pool; an exception thrown while starting it reaches
    // callback.onFailure on the pool thread, not the main thread.
    fun downloadFileWithPool(remote: String,
                             destFileName: String,
                             callback: IAWSS3BucketHelper) {

        val exe = getExecutor()
        exe?.execute {
            try {
                val downloadDir = mContext?.applicationContext?.filesDir
                // For destFileName "a.csv" the target is filesDir/dir_skus/a.csv; if the context
                // is null, downloadDir is null and the path is taken as relative.
                val destinationFile = File(downloadDir, "dir_skus${File.separator}$destFileName")

                downloadWithTransferUtility(remote, destinationFile, callback)
            } catch (ex: Exception) {
                callback.onFailure(ex)
            }
        }
    }

    // Starts a new, unpooled thread for each call; start-up failures are posted to the main looper
    // instead of being reported on the worker thread.
    fun downloadFileInThread(remote: String,
                             destFileName: String,
                             callback: IAWSS3BucketHelper) {
        val myThread = Thread {
            try {
                val downloadDir = mContext?.applicationContext?.filesDir
                val destinationFile = File(downloadDir, "dir_skus${File.separator}$destFileName")

                downloadWithTransferUtility(remote, destinationFile, callback)
            } catch (ex: Exception) {
                // The failure runnable is posted to the main looper, as listSkuFiles posts its
                // callbacks
                val runnable = Runnable {
                    notifyFailure(callback, ex)
                }
                mContext?.mainLooper?.let { Handler(it) }?.post(runnable)
            }
        }
        myThread.start()

    }

    private fun downloadWithTransferUtility(objectKey: String,
                                            destinationFile: File,
                                            callback: IAWSS3BucketHelper) {

        // Any earlier file at the destination is removed before the transfer starts.
        if (destinationFile.exists()) {
            destinationFile.delete()
        }

        val utility = getTransferUtility()

        // The transfer begins here, and the listener is attached to the returned observer
        // afterwards.
        val transferObserver = utility?.download("batch-sku-files", objectKey, destinationFile)

        transferObserver?.setTransferListener(object : TransferListener {

            // Only COMPLETED reaches the callback; other states, such as a cancel, produce no
            // callback from this method.
            override fun onStateChanged(id: Int, state: TransferState) {
                    if (state == TransferState.COMPLETED) {
                        callback.onDownloadFinished(objectKey,destinationFile)
                    }

            }

            override fun onProgressChanged(id: Int, current: Long, total: Long) {
                try {
                    // For current 512 and total 2048 this gives 0.25 × 100 = 25 percent.
                    val done = (current.toDouble() / total * 100.0).toInt() //as int

                    Log.d(logTag, "DOWNLOAD - - ID: $id, percent done = $done")
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(logTag, "Trouble calculating progress percent", e)
                }

            }

            // On error the callback is not given onFailure; it is asked to upload the same bucket
            // and key instead.
            override fun onError(id: Int, ex: Exception) {
                Log.d(logTag, "DOWNLOAD ERROR - - ID: $id - - EX: ${ex.message}")
                callback.onUploadRequested("batch-sku-files",objectKey)
            }

        })

        transferObserver?.state
        Log.d(logTag, "Bytes Transferred: ${transferObserver?.bytesTransferred}")

    }

    private fun notifyFailure(
        callback: IAWSS3BucketHelper,
        ex: Exception
    ) {


        callback.onFailure(ex)
    }

    // Synchronized so that pool threads downloading at the same time create just one client;
    // getTransferUtility calls this while already holding the same monitor.
    @Synchronized
    private fun getS3Client(): AmazonS3Client? {
        if (s3Client == null) {
            s3Client = AmazonS3Client(getCredentialsProvider())
            // Region comes from the config's region name, the same value getCredentialsProvider
            // reads.
            s3Client?.setRegion(
                Region.getRegion(Regions.fromName(mAwsConfig.s3BucketConfig?.region))
            )
            s3Client?.setEndpoint(SCBackend.url("https://s3.amazonaws.com/"))
        }
        return s3Client
    }

    // Not synchronized itself, but it is only called from getS3Client, which holds the lock.
    private fun getCredentialsProvider(): CognitoCachingCredentialsProvider? {
        if (credentialsProvider == null) {
            accountId = mAwsConfig.s3BucketConfig?.identityPoolId
            region = Regions.fromName(mAwsConfig.s3BucketConfig?.region)

            credentialsProvider =
                SCBackendCognito.credentialsProvider(
                    mContext?.applicationContext,
                    accountId,
                    region
                )
        }
        return credentialsProvider
    }

    private fun fetchObjectSummaries(
        countkey: String,
        companyName: String
    ): List<S3ObjectSummary>? {
        val s3Client = getS3Client()
        // The prefix joins company and key, so companyName "co" and countkey "k1" list objects
        // under "co/k1".
        val listObjectsRequest = s3Client?.listObjects("batch-sku-files",
            "$companyName/$countkey"
        )
        val objectsListResult = listObjectsRequest?.objectSummaries
        // An empty listing is turned into null, so callers only see null or a non-empty list.
        return objectsListResult?.takeIf { it.isNotEmpty() }
    }

    fun listSkuFiles(
        countkey: String,
        companyName: String,
        callback: IAWSS3BucketHelper
    ) {

        val t1 = Thread {
            val mainLoop = mContext?.mainLooper

            val mainHandler = mainLoop?.let { Handler(it) }

            var runnable: Runnable
            try {

                val objectSummaries: List<S3ObjectSummary>? = fetchObjectSummaries(countkey, companyName)

                // A non-empty list goes to onObjectsListed; a null result goes to
                // onOperationComplete.
                runnable =
                    if (objectSummaries.isNullOrEmpty().not()) {
                        Runnable { callback.onObjectsListed(objectSummaries) }

                    } else {
                        Runnable { callback.onOperationComplete() }
                        
                    }
            } catch (e: Exception) {
                runnable = Runnable { callback.onFailure(e) }
            }
            // The callback runs on the main thread; with a null context there is no handler, and
            // no callback is delivered.
            mainHandler?.post(runnable)
        }
        t1.start()
    }

    @Synchronized
    private fun getExecutor(): ThreadPoolExecutor? {

        if (executor == null) {
            // Two threads per processor, so a four-core device gets a pool of 8.
            val cores = Runtime.getRuntime()
                .availableProcessors() * 2
            // Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in
            // the queue instead of adding threads.
            executor = ThreadPoolExecutor(
                cores, cores, 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue()
            )
        }
        return executor
    }

    @Synchronized
    private fun getTransferUtility(): TransferUtility? {

        if (transferUtility == null) {


            val transferUtilityOptions = TransferUtilityOptions()
            // These 10 transfer threads are separate from the pool built in getExecutor.
            transferUtilityOptions.setTransferThreadPoolSize(10)

            transferUtility =
                TransferUtility.builder()
                    .context(mContext?.applicationContext)
                    .s3Client(getS3Client())
                    .transferUtilityOptions(transferUtilityOptions)
                    .build()

        }
        return transferUtility
    }

    // Starts an upload and returns at once; progress and errors are only logged, and the caller
    // receives no result.
    fun uploadFile(bucketName: String, path: String, sourceFile: File) {
        val utility = getTransferUtility()
        utility?.getTransfersWithType(TransferType.UPLOAD)
        val transferObserver: TransferObserver? =
            utility?.upload(
                bucketName,
                "$path${File.separator}${sourceFile.name}", sourceFile
            )

        transferObserver?.setTransferListener(object : TransferListener {
            override fun onError(id: Int, ex: Exception) {
                Log.d(logTag, "UT:  UPLOAD ERROR - - ID: $id - - EX: ${ex.message}")
            }

            override fun onProgressChanged(id: Int, current: Long, total: Long) {
                val done = (current.toDouble() / total * 100.0).toInt() //as int
                Log.d(logTag, "UT: UPLOAD - - ID: $id, percent done = $done")
            }

            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    Log.d(logTag, "UT: uploaded")
                }
            }

        })
        val state = transferObserver?.state
        // Right after upload() starts, the state is normally not yet COMPLETED, so the listener
        // above logs the actual completion.
        if (state === TransferState.COMPLETED) {
            Log.d(logTag, "UT: COMPLETED")
        }

        transferObserver?.bytesTransferred
    }
}
