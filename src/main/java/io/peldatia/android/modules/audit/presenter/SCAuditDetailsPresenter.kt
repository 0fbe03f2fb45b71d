/*
 * Backs the audit-details screen with the fixture barcode, the stored audit counts and the
 * expected and counted totals. Each falls back to an empty string, null or 0.0 when the interactor
 * or data is missing. submitDetails follows the same path as the audit-complete submission but
 * also blanks the image in the sent copy. clearBarcode instead saves the record back locally with
 * the barcode removed.
 */
package io.peldatia.android.modules.audit.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.services.local.SCAuditCountDB
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCAuditDetailsPresenter<V : ISCAuditDetailsView, I : ISCAuditDetailsInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCAuditDetailsPresenter<V, I> {

    val barcode: String
        get() = interactor?.getFixtureStreamData()?.data?.barcode ?: ""

    val auditCounts: List<SCAuditCountDB>?
        get() = interactor?.getAuditCounts()

    fun submitDetails(transactionType: SCAppConstants.TransactionType) {
        val dataModel = interactor?.getFixtureStreamData()
        if (dataModel != null) {
            val model = dataModel.data
            val timestamp: String? = interactor?.getCurrentUtcTimestamp()
            // The image is set to an empty string so the details message goes without it, and the
            // multi-quantity count is reset to 0.0.
            val modelCopy = model?.copy(transactiontype = transactionType.type, timestamp = timestamp, image = "", multiquantitycount = 0.0)
            val barcode = dataModel.data?.barcode
            val fixture = dataModel.data?.fixtureid

            val userId = interactor?.getUserIdText()
            val recordKey = interactor?.buildRecordKey(timestamp, barcode, fixture)
            val transactionId =  if (interactor == null) null else interactor?.findTransactionId(transactionType.type, recordKey)
            val messageModel = dataModel.copy(parent = transactionId, transactionid = recordKey,
                previoustransactionid = userId, data = modelCopy)
            Log.d("SQS Data>>>>", dataModel.toString())
            // The local transaction is updated before the SQS send, and the send takes this
            // presenter so onMessageSent receives the result.
            interactor?.updateTransaction(userId, transactionId, recordKey)
            interactor?.sendToSqs(messageModel, this)
        }
    }

    fun clearBarcode() {
        val dataModel = interactor?.getFixtureStreamData()
        val model = dataModel?.data?.copy(barcode = null)
        // The parent is cleared to an empty string. If there is no stream data, both copies are
        // null and null is passed to saveTransaction.
        val messageModel = dataModel?.copy(parent = "", data = model)
        interactor?.saveTransaction(messageModel)
    }

    fun getAmount(): Double =
        interactor?.getTotalExpected() ?: 0.0

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Audit Complete: message Id:: " + sendMessageResult?.messageId)
    }

    fun getSubtotal(): Double =
        interactor?.getTotalCounted() ?: 0.0

}
