/*
 * Drives the audit-complete screen by answering whether an advanced audit applies, whether counts
 * match and whether auditing is enabled, and by submitting the finished audit. Every query goes
 * through the interactor and returns false when the interactor is null. Submission reads the
 * stored fixture stream record and stamps a copy with the transaction type and a fresh UTC
 * timestamp. It then records the transaction locally and passes the message to SQS with this
 * presenter as the callback, which only logs the resulting message id.
 */
package io.peldatia.android.modules.audit.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject

class SCAuditCompletePresenter<V : ISCAuditCompleteView, I : ISCAuditCompleteInteractor> @Inject constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCAuditCompletePresenter<V, I> {

    /**
     * Both sides are lowercased with the default locale, so a type that differs from the
     * not-applicable value only in letter case still counts as not applicable.
     */
    fun isApplicable(): Boolean = interactor?.let {
            it.getAdvancedAuditType().lowercase(Locale.getDefault()) != SCAppConstants.AdvancedAudit.NOT_APPLICABLE.type.lowercase(Locale.getDefault())
        } ?: false

    fun auditCountsMatch(): Boolean = interactor?.auditCountsMatch() ?: false

    fun isAuditEnabled(): Boolean = interactor?.isAuditEnabled() ?: false

    /**
     * Does nothing when there is no fixture stream data. The record key is built before the
     * transaction id because the id lookup takes that key.
     */
    fun submitAudit(transactionType: SCAppConstants.TransactionType) {
        val dataModel: TransactionModel? = interactor?.getFixtureStreamData()
        if (dataModel != null) {
            val model = dataModel.data
            val timestamp: String? = interactor?.getCurrentUtcTimestamp()
            // The copy resets the multi-quantity count to 0.0. It is null when the record has no
            // data, and then the message carries null data.
            val modelCopy = model?.copy(
                transactiontype = transactionType.type,
                timestamp = timestamp,
                multiquantitycount = 0.0
            )
            val barcode = dataModel.data?.barcode
            val fixture = dataModel.data?.fixtureid
            val userId = interactor?.getUserIdText()
            val recordKey = interactor?.buildRecordKey(timestamp, barcode, fixture)
            val transactionId =  if (interactor == null) null else interactor?.findTransactionId(transactionType.type, recordKey)
            // The outgoing message uses the record key as its own transaction id, the looked-up id
            // as parent and the user id in the previous-transaction field.
            val messageModel = dataModel.copy(parent = transactionId, transactionid = recordKey,
                previoustransactionid = userId, data = modelCopy)
            Log.d("SQS Data>>>>", dataModel.toString())
            interactor?.updateTransaction(userId, transactionId, recordKey)
            interactor?.sendToSqs(messageModel, this)
        }
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Audit Complete: message Id:: " + sendMessageResult?.messageId)
    }

}
