/*
 * Presenter for the Wi-Fi check screen, which takes its logging and scheduling behaviour from the
 * base presenter and only adds a debug log entry for each queue send result.
 */
package io.peldatia.android.modules.commons.presenter

import android.util.Log

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor
import io.peldatia.android.modules.commons.view.ISCWifiCheckView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * The interactor, scheduler provider and disposable container are injected and passed unchanged to
 * SCBasePresenter.
 */
class SCWifiCheckPresenter<V : ISCWifiCheckView, I: ISCWifiCheckInteractor> @Inject constructor(
        interactor: I,
                schedulerProvider: SchedulerProvider, disposable: CompositeDisposable)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
        ISCWifiCheckPresenter<V, I> {

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        // The safe call means a null result logs the text "null" instead of throwing.
        Log.d("onSQS: ", "SCWifiCheck: message Id:: ${sendMessageResult?.messageId}")
    }
}
