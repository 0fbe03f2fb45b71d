/*
 * Checks that a transaction left queued in the store after a failed send is sent again. When the
 * transaction receiver fires, it schedules job 98; the test then runs the service's work directly,
 * and the queued row disappears. A back end is started for the test, and its address is passed
 * through a system property that is cleared afterwards.
 */
package io.peldatia.android.services.local

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import io.peldatia.android.services.remote.AWSServicesTest
import io.peldatia.android.services.remote.AWSServicesTest.Companion.waitFor
import io.peldatia.android.utils.CommonUtils
import io.peldatia.server.Backend
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Job 27: the alarm's receiver and the transaction service send the pending transactions again. */
@RunWith(RobolectricTestRunner::class)
class SCTransactionServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Started with each test instance and stopped in stop.
     */
    private val backend = Backend.start(0, File("stubs/server/data"))

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("peldatia.backend")
    }

    @Test
    fun pendingTransactionsAreSentAgain() {
        System.setProperty("peldatia.backend", backend.url())
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("sc_realm.realm").schemaVersion(1).build())
        val storage = SCStorage(context)
        // a count whose send failed: its row waits in the store
        val body = Gson().toJson(AWSServicesTest.transaction("Accept Area"))
        storage.addSqs(CommonUtils.computeMd5Hex(body)!!, body, AWSServicesTest.QUEUE)
        // The row must be visible before the receiver is triggered.
        waitFor { storage.getQueuedMessages()!!.size == 1 }

        SCTransactionReceiver().onReceive(context, Intent())
        val jobs = context.getSystemService(JobScheduler::class.java).allPendingJobs
        // The receiver leaves exactly one pending job, with id 98.
        assertEquals(listOf(98), jobs.map { it.id })
        // the system runs the queued work
        val service = Robolectric.setupService(SCTransactionService::class.java)
        // onHandleWork is not public, so it is called by reflection with accessibility switched
        // on, as the system would run the queued work.
        SCTransactionService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, Intent())
        // The test passes when the queue empties within the wait.
        waitFor { storage.getQueuedMessages()!!.isEmpty() }
    }
}
