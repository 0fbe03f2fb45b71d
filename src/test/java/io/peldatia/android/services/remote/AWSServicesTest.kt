/*
 * Runs the AWS helpers against a local back end started for each test. The tests cover AppSync
 * queries and a subscription, S3 listing, download and upload, and SQS sends together with the
 * local queue of unsent bodies. Each helper answers through callbacks; the tests collect these
 * into thread-safe lists and await them with the companion's waitFor. Realm and SCStorage are set
 * up as the application sets them up, so SQS and S3 results can be checked in the local database.
 */
package io.peldatia.android.services.remote

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.amazonaws.services.sqs.model.SendMessageResult
import com.apollographql.apollo.GraphQLCall
import com.google.gson.Gson
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.peldatia.android.GetAreaTagsQuery
import io.peldatia.android.GetMobileConfigQuery
import io.peldatia.android.GetSkuSyncEnabledQuery
import io.peldatia.android.SkuSyncStatusChangedSubscription
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.server.Backend
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs 9, 25, 27, 28: the AWS helpers against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class AWSServicesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = SCPreferenceHelper(context, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
        SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)
    private lateinit var backend: Backend
    private lateinit var storage: SCStorage

    // as AppModule provides them
    private val pool = "us-east-1:00000000-0000-0000-0000-000000000000"
    /**
     * The AppSync, S3 and SQS parts share one identity pool id and region; only the AppSync part
     * also takes the preferences.
     */
    private val awsConfig = AWSConfig(null,
        AWSConfig.AppSyncConfig(null, null, "us-east-1", "https://appsync.example/graphql", pool, prefs),
        AWSConfig.S3BucketConfig(pool, "us-east-1"), AWSConfig.SQSConfig(null, pool, "us-east-1"))

    @Before
    fun start() {
        backend = Backend.start(0, File("stubs/server/data"))
        // The back end's address reaches the tests through this property, which stop clears.
        System.setProperty("peldatia.backend", backend.url())
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("sc_realm.realm").schemaVersion(1).build())
        storage = SCStorage(context)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("peldatia.backend")
    }

    /**
     * Runs one query through a new AppSync client and waits for its answer; a failure is stored as
     * an ApolloException, so the cast below throws and the test fails.
     */
    private fun <T> query(query: com.apollographql.apollo.api.Query<*, T, *>): Response<T> {
        val answers = CopyOnWriteArrayList<Any>()
        AWSAppSyncHelper(context, awsConfig, prefs).appSyncClient!!.query(query).enqueue(object : GraphQLCall.Callback<T>() {
            override fun onResponse(response: Response<T>) { answers.add(response) }
            override fun onFailure(e: ApolloException) { answers.add(e) }
        })
        waitFor { answers.isNotEmpty() }
        @Suppress("UNCHECKED_CAST") return answers[0] as Response<T>
    }

    /**
     * Reads raw bytes over HTTP; a missing path throws, which the photo test relies on while it
     * waits.
     */
    private fun backendGet(path: String): ByteArray =
        (URL(backend.url() + path).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }

    @Test
    fun appSyncQueriesAnswerFromTheBackEndData() {
        val config = query(GetMobileConfigQuery.builder().countkey("SPRING-2024").sid("11").apiVersion("v6").build())
            .data()!!.getMobileConfig()!!
        assertEquals("2", config.scaninterval())
        assertEquals(true, config.isSkusSync())
        assertEquals(10, config.balancePercentage())
        assertEquals("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-count", config.countQueueUrl())

        val tags = query(GetAreaTagsQuery.builder().setCountKey("SPRING-2024").setSid("11").setApiVersion("v6").build())
        assertEquals(listOf("F-100-1", "F-200-1", "F-300-1"), tags.data()!!.getAreaTags()!!.map { it.getFixtureInstanceId() })

        // store 11 takes no part in the fall count
        assertNull(query(GetSkuSyncEnabledQuery.builder().setCountKey("FALL-2024").setSid("11").setApiVersion("v6").build())
            .data()!!.getMobileConfig())
    }

    @Test
    fun skuFileListedDownloadedAndImported() {
        val s3 = AWSS3BucketHelper(context, awsConfig)
        val listed = CopyOnWriteArrayList<S3ObjectSummary>()
        val downloaded = CopyOnWriteArrayList<File>()
        val callback = object : IAWSS3BucketHelper {
            override fun onUploadRequested(bucketName: String, srcFilePath: String) {}
            override fun onDownloadFinished(srcFilePath: String, destFile: File) { downloaded.add(destFile) }
            override fun onOperationComplete() {}
            // A null listing throws here and fails the test.
            override fun onObjectsListed(s3List: List<S3ObjectSummary>?) { listed.addAll(s3List!!) }
            override fun onFailure(exception: Exception?) { throw AssertionError(exception) }
        }
        s3.listSkuFiles("SPRING-2024", "Example Stores", callback)
        waitFor { listed.isNotEmpty() }
        // Only this count's SKU file is listed, keyed by company name and then count key.
        assertEquals(listOf("Example Stores/SPRING-2024/skus_3.json.zip"), listed.map { it.key })

        // The listed key is downloaded under its bare file name, then imported like any downloaded
        // SKU file.
        s3.downloadFileWithPool(listed[0].key, "skus_3.json.zip", callback)
        waitFor { downloaded.isNotEmpty() }
        val stored = CopyOnWriteArrayList<Int>()
        storage.uploadFiles(downloaded, object : ISCStorageResponse {
            override fun onRecordsStored(destFile: File, recordsInFile: Int) { stored.add(recordsInFile) }
            // A call here records -1, so any outcome other than stored records fails the assertion
            // below.
            override fun onFilesStored(destFile: File, isFilesAttempted: Boolean) { stored.add(-1) }
        })
        waitFor { stored.isNotEmpty() }
        // Exactly one report, of three records.
        assertEquals(listOf(3), stored)
        assertEquals(3, storage.countSkus())
    }

    @Test
    fun photoUploadKeptByBackEnd() {
        val photo = File(context.cacheDir, "shelf.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70)) }
        // The upload runs off the test thread, so the back end is polled until the object can be
        // read.
        AWSS3BucketHelper(context, awsConfig).uploadFile("sc-fixture-images", "fixtures/sid-11/uid-1/android", photo)
        // The back end keeps the object under the bucket, then the prefix, then the file name.
        val key = "/sc-fixture-images/fixtures/sid-11/uid-1/android/shelf.jpg"
        waitFor { runCatching { backendGet(key) }.isSuccess }
        assertArrayEquals(photo.readBytes(), backendGet(key))
    }

    @Test
    fun sqsSendDropsThePendingRowOnItsMd5AndKeepsItWhenTheBackEndIsDown() {
        val sqs = AWSSQSHelper(context, awsConfig, storage)
        val answers = CopyOnWriteArrayList<Any?>()
        val callback = object : IAWSSQSHelper {
            override fun onMessageSent(sendMessageResult: SendMessageResult?) { answers.add(sendMessageResult) }
            override fun onFailure(exception: Exception?) { answers.add(exception) }
        }
        // A send that succeeds must leave no row in the queued messages.
        sqs.sendWithQueue(transaction("Add Item"), callback, QUEUE)
        waitFor { answers.size == 1 }
        assertTrue(answers[0] is SendMessageResult)
        // The body kept before sending is dropped once the back end answers with its MD5.
        assertEquals(emptyList<Any>(), storage.getQueuedMessages())

        System.setProperty("peldatia.backend", "http://127.0.0.1:1")  // nothing listens there
        sqs.sendWithQueue(transaction("Remove Item"), callback, QUEUE)
        // The failure reaches the callback as an exception, and the body stays queued for a later
        // resend.
        waitFor { answers.size == 2 }
        assertTrue(answers[1] is Exception)
        waitFor { storage.getQueuedMessages()!!.size == 1 }
        // The kept row holds the body of the failed Remove Item transaction, read through
        // readReceiptHandle.
        assertTrue(storage.getQueuedMessages()!![0].readReceiptHandle()!!.contains("Remove Item"))
    }

    @Test
    fun subscriptionEventReachesItsCallback() {
        // The count key that the mutation below targets is stored, before subscribing, in the same
        // preferences the subscription helper is given.
        prefs.setCountKey("SPRING-2024")
        val events = CopyOnWriteArrayList<Boolean?>()
        val subscriptions = AWSSubscriptionHelper(prefs, AWSAppSyncHelper(context, awsConfig, prefs))
        subscriptions.subscribe(SCAppConstants.AppSyncSubscription.UPDATE_SKU_SYNC_TOGGLE,
            object : AppSyncSubscriptionCall.Callback<SkuSyncStatusChangedSubscription.Data> {
                override fun onResponse(response: Response<SkuSyncStatusChangedSubscription.Data>) {
                    events.add(response.data()!!.getSkuSyncStatusChanged()!!.getIsSkusSync())
                }
                override fun onFailure(e: ApolloException) { throw AssertionError(e) }
                override fun onCompleted() {}
            })
        // an operator turns SKU sync off for the count
        val d = '$'
        // The mutation goes straight to the back end's GraphQL endpoint over HTTP, not through the
        // helpers.
        val mutation = URL(backend.url() + "/graphql").openConnection() as HttpURLConnection
        mutation.doOutput = true
        mutation.outputStream.use { it.write(("""{"query":"mutation Off(${d}countkey: String!, ${d}input: AWSJSON) { updateMobileConfig(countkey: """ +
            """${d}countkey, input: ${d}input) { countkey } }","variables":{"countkey":"SPRING-2024","input":{"isSkusSync":false}}}""").toByteArray()) }
        assertEquals(200, mutation.responseCode)
        waitFor { events.isNotEmpty() }
        // Cancelled before asserting, so a failing assertion leaves no subscription running.
        subscriptions.cancelAll()
        // Exactly one event, carrying false.
        assertEquals(listOf(false), events)
    }

    companion object {
        /** Waits for the helpers' threads, running what they post to the main looper. */
        fun waitFor(done: () -> Boolean) {
            // Polls every 10 ms for up to ten seconds, idling the main looper so callbacks posted
            // there run; the last check fails the test on timeout.
            val end = System.currentTimeMillis() + 10000
            while (!done() && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue("timed out", done())
        }

        const val QUEUE = "https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-count"

        /**
         * The transaction id is the hash of the type, so each type gives its own body and
         * therefore its own MD5 key.
         */
        fun transaction(type: String): TransactionModel = Gson().fromJson("""{"transactionid":"${type.hashCode()}","data":
            {"transactiontype":"$type","countkey":"SPRING-2024","fixtureid":"F-100","barcode":"012345678905","isAuditKeep":0}}""",
            TransactionModel::class.java)
    }
}
