/*
 * Sends transaction records to an Amazon SQS queue asynchronously, keeping a local backup until
 * the send succeeds. The public send methods serialize a TransactionModel, adding a quantity key
 * to area-closing transaction types, and hand the JSON to submitSqsRecord. Log records are backed
 * up in a JSON list in preferences; other records go to SCStorage, keyed by the MD5 hex of the
 * body. A successful send removes the backup by the digest SQS reports, posts an EventBus event
 * and, for area-closing types, zeroes the saved and scanned quantities.
 */
package io.peldatia.android.services.remote

import android.content.Context
import android.util.Log
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.handlers.AsyncHandler
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.sqs.AmazonSQSAsyncClient
import com.amazonaws.services.sqs.model.SendMessageRequest
import com.amazonaws.services.sqs.model.SendMessageResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.sentry.android.core.SentryLogcatAdapter
import org.greenrobot.eventbus.EventBus
import java.util.function.Predicate
import javax.inject.Inject

class AWSSQSHelper @Inject constructor(
    private val context: Context?,
    private val awsConfig: AWSConfig,
    private val storage: SCStorage
) {
    private val tag = AWSSQSHelper::class.java.simpleName
    private val gson = Gson()
    private val prefKeyFirst = SCAppConstants.prefName
    private val prefKeySecond = SCAppConstants.walkthroughPrefName
    private val prefKeyThird = SCAppConstants.configPrefName
    private val prefKeyFourth = SCAppConstants.authPrefName
    private val prefKeyFifth = SCAppConstants.logPrefName
    /**
     * Set only when a context is given; with a null context, any path that reads preferences
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var preferenceHelper: ISCPreferenceHelper

    init {
        context?.let {
            preferenceHelper = SCPreferenceHelper(
                context = it,
                prefFileName = prefKeyFirst,
                wtPrefFileName = prefKeySecond,
                configPrefFileName = prefKeyThird,
                authPrefFileName = prefKeyFourth,
                logsPrefFileName = prefKeyFifth
            )
        }
    }

    // Area-closing transactions carry the saved quantity key in their data.
    private fun prepareRequestData(
        transactionType: String?,
        requestData: TransactionModel?
    ): TransactionModel? {
        // The same six types are checked in resetQuantityForType, so a type added here must be
        // added there too.
        val isSpecialTransaction = transactionType == SCAppConstants.TransactionType.ABANDON_AREA.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_AREA.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_ORIGINAL.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_AUDIT.type ||
                transactionType == SCAppConstants.TransactionType.PASSED_AUDIT.type ||
                transactionType == SCAppConstants.TransactionType.MODIFY_INVENTORY.type

        return if (isSpecialTransaction) {
            // quantityKey is read now, from preferences and the static scanned quantity, before
            // any reset that follows the send.
            val updatedData = requestData?.data?.copy(quantityKey = quantityKey)
            requestData?.copy(data = updatedData)
        } else {
            requestData
        }
    }

    private val savedQuantity: Double
        get() = preferenceHelper.getScannedItemCount().toDouble()

    private val isModifyAuditState: Boolean
        get() = preferenceHelper.getAuditState() == SCAppConstants.AuditState.MODIFY.state

    /**
     * The saved count, a bar, then the scanned quantity, each through formatDecimal. In MODIFY
     * audit state nothing follows the bar, so with a saved count of 3.0 and a scanned quantity of
     * 2.0 the key holds only the formatted 3.0 and the bar.
     */
    private val quantityKey: String
        get() = if (isModifyAuditState) {
            "${CommonUtils.formatDecimal(savedQuantity)}|"
        } else {
            "${CommonUtils.formatDecimal(savedQuantity)}|${CommonUtils.formatDecimal(SCScanItemsActivity.scannedQuantity)}"
        }

    /**
     * Zeroes both the persisted count and the static scanned quantity, so the next area starts
     * from 0.
     */
    private fun resetQuantityForType(transactionType: String?) {
        val shouldReset = transactionType == SCAppConstants.TransactionType.ABANDON_AREA.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_AREA.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_ORIGINAL.type ||
                transactionType == SCAppConstants.TransactionType.ACCEPT_AUDIT.type ||
                transactionType == SCAppConstants.TransactionType.PASSED_AUDIT.type ||
                transactionType == SCAppConstants.TransactionType.MODIFY_INVENTORY.type

        if (shouldReset) {
            saveQuantity(0.0)
            SCScanItemsActivity.scannedQuantity = 0.0
        }
    }

    private fun submitSqsRecord(
        requestDataStr: String?, callback: IAWSSQSHelper?,
        isBackUpNeeded: Boolean, queueUrl: String?, quantityResetDisabled: Boolean
    ) {
        Log.d(tag, "inside SQS addItem")
        val sendMessageRequest = SendMessageRequest()
        sendMessageRequest.queueUrl = queueUrl
        var tranType: String? = null
        // Gson returns null for a null string, which leaves tranType null and skips every
        // type-specific branch.
        val trModel: TransactionModel? = gson.fromJson<TransactionModel>(requestDataStr, TransactionModel::class.java)
        tranType = trModel?.data?.transactiontype
        // An empty queue URL on a LOG record falls back to the configured queue. A null URL is
        // kept as it is.
        if (queueUrl != null && queueUrl.isEmpty() && tranType == SCAppConstants.TransactionType.LOG.type) {
            sendMessageRequest.queueUrl = awsConfig.sqsConfig?.queueUrl.toString()
        }
        try {
            sendMessageRequest.messageBody = requestDataStr
            // The backup is written before the async send, so a record survives a failed or
            // interrupted send.
            if (isBackUpNeeded) {
                if (tranType == SCAppConstants.TransactionType.LOG.type) {
                    saveLogOnPreference(queueUrl, requestDataStr)
                } else {
                    // The MD5 hex of the body is the storage key. onSuccess deletes by the digest
                    // SQS reports for the body, so the two must match for the backup to be
                    // cleared.
                    val uuid = CommonUtils.computeMd5Hex(requestDataStr!!)
                    // The backup keeps the raw queue URL, not the one mapped through SCBackend.url
                    // below.
                    storage.addSqs(uuid!!, requestDataStr, queueUrl!!)
                    // Each backed-up ADD_ITEM adds its multiquantitycount to the saved count. For
                    // example, a saved 4.0 plus a count of 2 is stored as "6.0".
                    if (tranType == SCAppConstants.TransactionType.ADD_ITEM.type) {
                        val multiQuantityCount = trModel?.data?.multiquantitycount
                        val quantity = savedQuantity
                        if (multiQuantityCount != null) {
                            saveQuantity(quantity + multiQuantityCount.toDouble())
                        }
                    }
                }
            }
            // The URL is mapped only after the backup is stored, so stored records keep the
            // unmapped form.
            sendMessageRequest.queueUrl = sendMessageRequest.queueUrl?.let { SCBackend.url(it) }
            this.sqsClient?.sendMessageAsync(
                sendMessageRequest,
                object : AsyncHandler<SendMessageRequest, SendMessageResult> {
                    // Runs on the SDK's callback thread. The backup is left in place so the record
                    // can be sent again.
                    override fun onError(exception: Exception?) {
                        Log.d(tag, "onError: " + sendMessageRequest.messageBody)
                        // The quantity is reset even on failure, so a failed area-closing send
                        // still clears the counts.
                        if (!quantityResetDisabled) {
                            resetQuantityForType(tranType)
                        }
                        callback?.onFailure(exception)
                    }

                    override fun onSuccess(
                        request: SendMessageRequest?,
                        result: SendMessageResult?
                    ) {
                        Log.d(tag, "onSuccess: " + result?.getMD5OfMessageBody())
                        if (tranType == SCAppConstants.TransactionType.LOG.type) {
                            // The MD5 from SQS is compared with the digest that
                            // saveLogOnPreference stored in the message body field.
                            deleteLogFromPreference(result)
                        }
                        // Also called for LOG records, which were backed up in preferences, not in
                        // storage.
                        storage.deleteSqs(result?.getMD5OfMessageBody())
                        EventBus.getDefault().post(Events.EvenSQSSuccessUpload(true))
                        callback?.onMessageSent(result)

                        if (!quantityResetDisabled) {
                            resetQuantityForType(tranType)
                        }
                    }
                })
            Log.d(tag, "submitSQSRecord: $requestDataStr")
        } catch (e: Exception) {
            e.printStackTrace()
            SentryLogcatAdapter.d(tag, "submitSQSRecord:" + e.message)
            callback?.onFailure(e)
        }
    }

    private fun deleteLogFromPreference(result: SendMessageResult?) {
        val savedRecords: MutableList<SCSQSDB> = gson.fromJson<MutableList<SCSQSDB>>(
            preferenceHelper.getTransactions(),
            object : TypeToken<MutableList<SCSQSDB?>?>() {}.type
        ) ?: return
        // Drops every saved entry whose digest matches, so duplicate bodies are removed together.
        savedRecords.removeIf(Predicate { e: SCSQSDB -> e.readMessageBody() == result?.getMD5OfMessageBody() })
        val jsonString = gson.toJson(savedRecords)
        preferenceHelper.saveTransactions(jsonString)
    }

    private fun saveLogOnPreference(queueUrl: String?, requestDataStr: String?) {
        // Read, append and write back are not atomic. Two concurrent log backups could lose one
        // entry.
        val savedRecords = 
            preferenceHelper.getTransactions()

        val savedRecordsList: MutableList<SCSQSDB>? = gson.fromJson<MutableList<SCSQSDB>>(
            savedRecords,
            object : TypeToken<MutableList<SCSQSDB?>?>() {}.type
        ) ?: mutableListOf()

        // The SCSQSDB fields are reused: message body holds the MD5, receipt handle holds the full
        // JSON and message id holds the queue URL.
        val item = SCSQSDB()
        val mdStr: String? = CommonUtils.computeMd5Hex(requestDataStr!!)
        item.writeMessageBody(mdStr)
        item.writeReceiptHandle(requestDataStr)
        item.writeMessageId(queueUrl)
        savedRecordsList?.add(item)

        val jsonString = gson.toJson(savedRecordsList)
        preferenceHelper.saveTransactions(jsonString)
    }

    private fun saveQuantity(count: Double) {
        preferenceHelper.setScannedItemCount(count.toString())
    }

    /**
     * Built on first use from the lazy credentials provider, with the region taken from the SQS
     * config.
     */
    private var sqsClient: AmazonSQSAsyncClient? = null
        get() {
            if (field == null) {
                field = AmazonSQSAsyncClient(this.credentialsProvider)
                field?.setRegion(Region.getRegion(Regions.fromName(awsConfig.sqsConfig?.region)))
            }
            return field
        }

    /**
     * Created once from the application context and the configured identity pool, then cached for
     * the life of this helper.
     */
    private var credentialsProvider: CognitoCachingCredentialsProvider? = null
        get() {
            if (field == null) {
                field = SCBackendCognito.credentialsProvider(
                    context?.applicationContext,
                    awsConfig.sqsConfig?.identityPoolId,
                    Regions.fromName(awsConfig.sqsConfig?.region)
                )
            }
            return field
        }

    /**
     * Sends to the configured queue, with a backup and with the quantity reset enabled.
     */
    fun send(requestData: TransactionModel?, callback: IAWSSQSHelper?) {
        val transactionType = requestData?.data?.transactiontype
        val preparedData = prepareRequestData(transactionType, requestData)
        // A fresh default Gson, so the output matches the class field's serialization.
        val gson = GsonBuilder().create()
        val jsonStr = gson.toJson(preparedData)
        submitSqsRecord(jsonStr, callback, true, awsConfig.sqsConfig?.queueUrl.toString(), false)
    }

    /**
     * Like send, but to the queue the caller gives. An empty URL falls back to the configured
     * queue only for LOG records.
     */
    fun sendWithQueue(requestData: TransactionModel?, callback: IAWSSQSHelper?, queueUrl: String?) {
        val transactionType = requestData?.data?.transactiontype
        val preparedData = prepareRequestData(transactionType, requestData)
        val gson = GsonBuilder().create()
        val jsonStr = gson.toJson(preparedData)
        submitSqsRecord(jsonStr, callback, true, queueUrl, false)
    }

    /**
     * Sends an already serialized body with no new backup and no quantity reset. A success still
     * deletes any stored backup whose digest matches.
     */
    fun submitRecord(requestDataStr: String?, callback: IAWSSQSHelper?, queueUrl: String?) {
        submitSqsRecord(requestDataStr, callback, false, queueUrl, true)
    }
}
