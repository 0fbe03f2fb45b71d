/*
 * Presenter for the hand count screen that turns the TransactionModel stored in preferences into
 * outgoing SQS messages. submitHandCounts calls submitHandCount once per transaction type; each
 * call reads the stored model afresh, gets a record key and parent id through the interactor, and
 * sends a modified copy without saving it. clearTransaction is the only method here that writes
 * the stored model, removing its barcode and parent.
 */
package io.peldatia.android.modules.handcount.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor
import io.peldatia.android.modules.handcount.view.ISCHandCountView
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCHandCountPresenter<V : ISCHandCountView, I : ISCHandCountInteractor> @Inject constructor(
        interactor: I,
        schedulerProvider: SchedulerProvider,
        disposable: CompositeDisposable)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCHandCountPresenter<V, I> {

    fun getHandCountValue(): Int? = interactor?.getHandCountFailure()
    fun isHandCountReady(): Boolean = interactor?.isHandCountReady()!!

    /**
     * Does nothing when no model is stored; the stored model is only read, so repeated calls start
     * from the same data.
     */
    fun submitHandCount(transactionType: SCAppConstants.TransactionType, handCount: String) {
        val transactionModel = interactor?.getTransactionModel()
        transactionModel?.let { transactionModel ->
            val transactionData = transactionModel.data
            // The timestamp is fetched once so the payload and the record key carry the same
            // value.
            val timestamp = interactor?.getCurrentUtcTimestamp()
            // The outgoing data blanks fixtureid and zeroes amount, while the record key below
            // still uses the fixture id from the stored data.
            val postData = transactionData?.copy(transactiontype = transactionType.type,
                    timestamp = timestamp, fixtureid = "",
                    scandata = handCount, multiquantitycount = 0.000)
            val barcode = transactionModel.data?.barcode
            val fixtureid = transactionModel.data?.fixtureid
            val userId = interactor?.getUserIdText()
            val recordKey = interactor?.buildRecordKey(timestamp, barcode, fixtureid)
            // Stays null when no existing transaction id is found for this type and key, so the
            // sent model then has a null parent.
            var transactionId: String? = null
            interactor?.findTransactionId(transactionType.type, recordKey)?.let {
                transactionId = it
            }
            val modelData = transactionModel.copy(transactionid = recordKey,
                    previoustransactionid = userId,
                    parent = transactionId,
                    data = postData)
            Log.d("SQS Data>>>>", transactionModel.toString())
            // The transaction is updated with user, parent and key before the message is queued,
            // and this presenter is passed as the send listener.
            interactor?.updateTransaction(userId, transactionId, recordKey)
            interactor?.sendTransaction(modelData, this)
        }
    }

    fun isHandCountPending(): Boolean? = interactor?.isHandCountPending()

    /**
     * Example: types ACCEPT_AREA then another type with handCount "7" send two messages, the first
     * with empty scan data and the second with "7", each call taking its own timestamp.
     */
    fun submitHandCounts(transactionTypeList: List<SCAppConstants.TransactionType>, handCount: String) {
        if (transactionTypeList.isNotEmpty()) {
            transactionTypeList.forEach { type ->
                // Area accept/abandon transactions carry no hand count
                when (type) {
                    SCAppConstants.TransactionType.ACCEPT_AREA -> submitHandCount(type, "")
                    SCAppConstants.TransactionType.ABANDON_AREA -> submitHandCount(type, "")
                    else -> submitHandCount(type, handCount)
                }
            }
        }
    }

    // Callback with the result of the message sent to the SQS queue
    override fun onMessageSent(resultSQS: SendMessageResult?) {
        Log.d("onSQS: ", "HandCount: message Id:: ${resultSQS?.messageId}")
    }

    /**
     * Afterwards the barcode suffix lookups of the presenters, which read the same stored entry,
     * return an empty string.
     */
    fun clearTransaction() {
        val transactionModel = interactor?.getTransactionModel()

        val data = transactionModel?.data?.copy(barcode = null)
        interactor?.saveTransaction(transactionModel?.copy(parent = "", data = data))
    }

    fun setHandCountFailure(handCountFailure: Int) {
        interactor?.setHandCountFailure(handCountFailure)
    }

    /**
     * Exact Double equality with no tolerance: 3.0 and 3.0 match, 3.0 and 2.9999 do not.
     */
    fun isCountMatching(countEntered: Double, itemScanned: Double): Boolean = countEntered == itemScanned
}
