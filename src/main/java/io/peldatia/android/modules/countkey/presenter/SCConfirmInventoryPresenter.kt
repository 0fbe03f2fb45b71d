/*
 * Presenter for the confirm inventory screen that forwards count key state, hand count failures
 * and queued SQS entries to its interactor. Queued entries are sent with the presenter as
 * callback, and each onMessageSent posts a view refresh to the main thread. Most methods do
 * nothing without an interactor, but isRequested and pendingSyncCount need one.
 */
package io.peldatia.android.modules.countkey.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SCConfirmInventoryPresenter<V : ISCConfirmInventoryView, I : ISCConfirmInventoryInteractor> @Inject
internal constructor(
    interactor: I, schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
    ISCConfirmInventoryPresenter<V, I> {

    private val tag = SCConfirmInventoryPresenter::class.java.simpleName

    // The !! makes this throw NullPointerException when the interactor is null.
    val isRequested: Boolean
        get() = interactor?.hasActiveCountKey()!!

    val pendingSyncCount: Int
        get() = interactor?.getPendingSyncCount()!!

    val sqsList: List<SCSQSDB>?
        get() {
            val sqEntries: List<SCSQSDB>?
            sqEntries = interactor?.getSqsItems()
            // An empty list is turned into null, so callers only test for null before calling
            // processSqsList.
            return if (sqEntries == null || sqEntries.isEmpty()) {
                null
            } else sqEntries

        }


    fun setRequested(requested: Boolean) {
        interactor?.setCountRequested(requested)
    }

    fun confirmInventory() {
        interactor?.resetCountKeys()
    }

    fun setCountKeyDetails(items: SCCountKeysResponse.Data?) {
        interactor?.saveCountKeyDetails(items)
    }

    fun setHandCountFailure(ackCount: Int) {
        interactor?.setHandCountFailure(ackCount)
    }

    // False when no interactor is attached; otherwise the interactor decides whether data differs
    // from the current count key.
    fun selectCountKey(data: SCCountKeysResponse.Data?): Boolean {
        return if (interactor != null) {
            interactor!!.isDifferentCountKey(data)

        } else false

    }

    fun processSqsList(sqEntries: List<SCSQSDB>) {
        for (sqsdb in sqEntries) {
            // Passing this registers the presenter as the callback that receives onMessageSent.
            interactor?.enqueueSqsEntry(sqsdb, this)
        }
    }

    override fun onMessageSent(msgResult: SendMessageResult?) {
        Log.d("onSQS: ", "ConfirmInventory: message Id:: " + msgResult?.messageId)
        // Posted to the main looper so populateViews runs on the UI thread, once per sent message.
        Handler(Looper.getMainLooper()).post { updateViewOnMainThread(this) }

    }

    companion object {

        private fun updateViewOnMainThread(presenter: SCConfirmInventoryPresenter<*, *>) {
            val v = presenter.view as ISCConfirmInventoryView?
            v?.populateViews()
        }
    }
}
