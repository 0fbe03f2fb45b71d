/*
 * Presenter for the bummer screen: it derives a barcode suffix from the TransactionModel its
 * interactor reads, and logs SQS send results.
 */
package io.peldatia.android.modules.handcount.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor
import io.peldatia.android.modules.handcount.view.ISCBummerView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCBummerPresenter<V : ISCBummerView, I : ISCBummerInteractor> @Inject constructor(
        interactor: I,
        schedulerProvider: SchedulerProvider,
        disposable: CompositeDisposable)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCBummerPresenter<V, I> {

    /**
     * Takes the piece after the first hyphen and before the next: barcode "AB-123-X" gives "123";
     * a barcode without a hyphen, a null barcode, a missing model or a missing interactor all give
     * an empty string.
     */
    override fun getBarcodeSuffix(): String {
        interactor?.let { interactor ->
            return interactor.getTransactionModel()?.let { transactionModel ->
                transactionModel.data?.barcode?.let { it.split("-").getOrNull(1) } ?: ""
            } ?: ""
        }

        return ""
    }

    // Callback with the result of the message sent to the SQS queue
    override fun onMessageSent(resultSQS: SendMessageResult?) {
        Log.d("onSQS: ", "SCBummerActivity: message Id:: ${resultSQS?.messageId}")
    }
}
