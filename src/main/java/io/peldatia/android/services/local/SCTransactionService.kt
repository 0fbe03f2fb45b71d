/*
 * Uploads locally queued message records in the background. setup keeps the storage and queue
 * helper in companion fields and, when queued records exist and the network is available, enqueues
 * this job with id 98. onHandleWork then reads the queue from storage again and submits each
 * record that has both a receipt handle and a message id. scheduleAlarm separately sets a
 * repeating alarm that broadcasts to SCTransactionReceiver. setup must run before any work is
 * handled, because onHandleWork depends on the storage and helper it sets.
 */
package io.peldatia.android.services.local

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log

import androidx.core.app.JobIntentService

import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.utils.NetworkUtils

import javax.inject.Singleton

@Singleton
class SCTransactionService : JobIntentService() {
    private val instanceTag = "SQSTransactions::"

    override fun onHandleWork(intent: Intent) {
        Log.d(instanceTag, "onHandleWork")
        // This reads storage afresh rather than reusing pendingList, so records queued after setup
        // are included; while storage is still null, as before setup is called, nothing happens.
        val queued = storage?.getQueuedMessages()
        if (null != queued && queued.isNotEmpty()) {
            Log.d(instanceTag, "upload pending list..")
            uploadPending(queued)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(instanceTag, "Job Started!!")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(instanceTag, "Job Finished!!")
    }

    companion object {
        private val logTag = "SQSTransactions::"
        private var storage: ISCStorage? = null
        private var pendingList: List<SCSQSDB>? = null
        private var sqsHelper: AWSSQSHelper? = null

        /**
         * A null or empty queue, or no network, means nothing is enqueued, though storage and
         * sqsHelper are still replaced.
         */
        fun setup(context: Context, storage: ISCStorage, sqsHelper: AWSSQSHelper) {
            this.storage = storage
            this.sqsHelper = sqsHelper
            pendingList = this.storage?.getQueuedMessages()
            if (null != pendingList && pendingList!!.isNotEmpty() && NetworkUtils.isNetworkAvailable(context)) {
                val intent = Intent()
                enqueueWork(context, SCTransactionService::class.java, 98, intent)
            }
        }

        fun scheduleAlarm(context: Context) {
            // 5 * 60 * 1000 = 300000 ms, so the first broadcast is due five minutes from now and
            // then repeats roughly every five minutes, waking the device if needed.
            Log.d(logTag, "Set Alarm!! , ${SystemClock.elapsedRealtime() + 5 * 60 * 1000}")
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = PendingIntent.getBroadcast(
                context, 15, Intent(
                    context,
                    SCTransactionReceiver::class.java
                ), PendingIntent.FLAG_MUTABLE
            )
            alarm.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 5 * 60 * 1000,
                5 * 60 * 1000.toLong(),
                intent
            )
        }
    }

    private fun uploadPending(sqsList: List<SCSQSDB>) {
        for (scSqsdb in sqsList) {
            // Records missing either value are skipped, and this loop removes nothing from
            // storage.
            if (null != scSqsdb.readReceiptHandle() && null != scSqsdb.readMessageId()) sqsHelper?.submitRecord(
                scSqsdb.readReceiptHandle(),
                null,
                scSqsdb.readMessageId()
            )
        }
    }

}
