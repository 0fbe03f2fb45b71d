/*
 * Walkthrough presenter built on SCBasePresenter. It passes the screen's show flag on to the
 * interactor, and it logs the id of each SQS send result reported to it.
 */
package io.peldatia.android.modules.walkthrough.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.view.ISCWalkThroughView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCWalkThroughPresenter<V : ISCWalkThroughView, I : ISCWalkThroughInteractor> @Inject
internal constructor(
    interactor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCWalkThroughPresenter<V, I> {

    /**
     * Called when message sent to sqs
     */
    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        // A null result is still logged, with the id printed as null.
        Log.d("onSQS: ", "WalkThrough: message Id:: " + sendMessageResult?.messageId)
    }

    override fun setWalkThroughVisible(shouldShow: Boolean) {

        // If interactor is null, the safe call yields null and the !! throws a
        // NullPointerException.
        interactor?.setShouldShow(shouldShow)!!

    }

}
