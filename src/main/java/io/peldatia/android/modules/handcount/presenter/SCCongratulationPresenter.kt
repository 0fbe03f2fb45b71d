/*
 * Presenter for the congratulation screen that passes audit and barcode questions to its
 * interactor and logs SQS send results; each method falls back to an empty string or false when no
 * interactor is attached.
 */
package io.peldatia.android.modules.handcount.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor
import io.peldatia.android.modules.handcount.view.ISCCongratulationView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCCongratulationPresenter<V : ISCCongratulationView, I : ISCCongratulationInteractor> @Inject constructor(
        interactor: I,
        schedulerProvider: SchedulerProvider,
        disposable: CompositeDisposable)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCCongratulationPresenter<V, I> {

    /**
     * Same suffix rule as the bummer presenter: "AB-123" gives "123", "AB" gives an empty string.
     */
    fun getBarcodeSuffix(): String {
        interactor?.let { interactor ->
            return interactor.getTransactionModel()?.let { transactionModel ->
                transactionModel.data?.barcode?.let { it.split("-").getOrNull(1) } ?: ""
            } ?: ""
        }
        return ""
    }

    /**
     * The interactor's answer is returned unchanged; the audit rule lives in the interactor.
     */
    fun isAuditEnabled(): Boolean {
        interactor?.let { interactor ->
            return interactor.isAuditEnabled()
        }
        return false
    }

    // Callback with the result of the message sent to the SQS queue
    override fun onMessageSent(resultSQS: SendMessageResult?) {
        Log.d("onSQS: ", "Congratulation: message Id:: ${resultSQS?.messageId}")
    }
}
