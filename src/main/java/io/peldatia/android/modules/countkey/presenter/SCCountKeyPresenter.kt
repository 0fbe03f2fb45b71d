/*
 * Presenter for the count key screen: loadCountKeys fetches the keys through the interactor on the
 * scheduler provider's threads and hands the result to the view, while other methods forward QR
 * mode, reset and storage clearing calls. Queued SQS entries are sent with the presenter as
 * callback, and each onMessageSent posts populateViews to the main thread. pendingSyncCount and
 * countKeyName need an interactor, since both use !!.
 */
package io.peldatia.android.modules.countkey.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.view.ISCCountKeyView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

class SCCountKeyPresenter<V : ISCCountKeyView, I : ISCCountKeyInteractor> @Inject
internal constructor(
    interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable
) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCCountKeyPresenter<V, I> {

    private val tag = SCCountKeyPresenter::class.java.simpleName

    val pendingSyncCount: Int
        get() = interactor!!.getPendingSyncCount()

    val countKeyName: String
        get() = interactor?.getLastTransactionId()!!

    val sqsList: List<SCSQSDB>?
        get() {
            val sqEntries: List<SCSQSDB>?
            sqEntries = interactor?.getSqsItems()

            // Empty lists become null so callers test a single case.
            return if (sqEntries == null || sqEntries.isEmpty()) {
                null
            } else sqEntries
        }

    override fun onMessageSent(msgResult: SendMessageResult?) {
        Log.d(tag + "onSQS: ", "CountSelection: message Id:: " + msgResult?.messageId)
        Handler(Looper.getMainLooper()).post { updateViewOnMainThread(this@SCCountKeyPresenter) }
    }

    fun processSqsList(sqEntries: List<SCSQSDB>) {
        for (db in sqEntries) {
            // The presenter itself is the callback whose onMessageSent refreshes the view.
            interactor?.enqueueSqsEntry(db, this)
        }
    }

    fun loadCountKeys() {
        val mInteractor = interactor
        view?.showProgress()
        if (mInteractor != null) {
            val responseSingle =
                mInteractor.fetchCountKeys().compose(schedulerProvider.composeSchedulers())

            // The subscription is held in compositeDisposable so it can be disposed along with the
            // others there; both callbacks do nothing if the view has detached by the time they
            // run.
            compositeDisposable.add(
                responseSingle.subscribe(
                    Consumer { response ->
                        if (view != null) {
                            view!!.hideProgress()
                            // Non-empty data gives showCountKeys(response, true); a null response,
                            // null data or an empty list gives showCountKeys(null, false).
                            if (response?.data != null && !response.data!!.isEmpty()) {
                                view!!.showCountKeys(response, true)
                            } else {
                                view!!.showCountKeys(null, false)
                            }
                        }
                    }, Consumer { throwable ->
                        if (view != null) {
                            view!!.hideProgress()
                            view!!.showError(throwable)
                            // After showing the error, the view also gets the same empty state as
                            // an empty response.
                            view!!.showCountKeys(null, false)
                        }
                    }
                )
            )
        }
    }

    fun setQrCodeMode(mode: SCAppConstants.SpecialQRCodeMode) {
        interactor?.setSpecialQRCodeMode(mode)
    }

    fun reset() {
        interactor?.clearFixtureDataForLogs()
    }

    fun resetState() {
        interactor?.clearPreferencesAndStorage()
    }


    companion object {

        private fun updateViewOnMainThread(presenter: SCCountKeyPresenter<*, *>) {
            val v = presenter.view as ISCCountKeyView?
            v?.populateViews()
        }
    }
}
