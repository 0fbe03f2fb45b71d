/*
 * Broadcast receiver that, for any intent, opens SCStorage and reads the queued SQS messages. Only
 * when that list is non-null, has an entry and the network is available does it build an SQS
 * config with a fixed identity pool and region. It then wraps that config in AWSConfig and an
 * AWSSQSHelper and passes them to SCTransactionService.setup.
 */
package io.peldatia.android.services.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import io.peldatia.android.services.remote.AWSConfig
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.utils.NetworkUtils

class SCTransactionReceiver: BroadcastReceiver() {


    private val logTag = "SQSTransactions::"

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.d(logTag,"SCTransactionReceiver!!")

        // A null context makes the call do nothing, and the intent is never read.
        context?.let {
            val storage = SCStorage(it)

            val messages = storage.getQueuedMessages()

            if (messages != null)
            {
                if (messages.count() >0)
                {
                    // The queue is checked before the network, so no helper is built when nothing
                    // is pending.
                    if (NetworkUtils.isNetworkAvailable(it))
                    {
                        //Setup SQS
                        val sqsConfig = AWSConfig.SQSConfig(
                                null,
                                "us-east-1:COGNITO_IDENTITY_POOL_ID",
                                "us-east-1")
                        //Setup AWS Config
                        val awsConfig = AWSConfig(null, null, null, sqsConfig)

                        //Initialize AWS SQS Helper
                        val awsSQSHelper = AWSSQSHelper(it,awsConfig,storage)

                        // The same storage instance that supplied the messages goes to the
                        // service.
                        SCTransactionService.setup(it,storage,awsSQSHelper)
                    }

                }

            }
        }



    }

}
