/*
 * Presenter for the store selection screen: loadStores fetches the stores for one count key and
 * passes the list, or null, to the view. Queued SQS entries use the presenter as callback, and
 * each onMessageSent posts refreshView to the main thread. pendingSyncCount uses !! and so needs
 * an interactor.
 */
package io.peldatia.android.modules.countkey.presenter

import android.os.Handler
import android.os.Looper

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.sentry.android.core.SentryLogcatAdapter

import javax.inject.Inject

class SCStoreSelectionPresenter<V : ISCStoreSelectionView, I : ISCStoreSelectionInteractor> @Inject
internal constructor(interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable) :
    SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCStoreSelectionPresenter<V, I> {

    private val tag: String = SCStoreSelectionPresenter::class.java.simpleName

    val pendingSyncCount: Int
        get() = interactor!!.getPendingSyncCount()


    override fun onMessageSent(msgResult: SendMessageResult?) {
        Handler(Looper.getMainLooper()).post { updateViewOnMainThread(this) }
    }

    fun loadStores(countKey: String) {
        val iInteractor = interactor
        // With no interactor nothing happens, not even the progress indicator.
        if (iInteractor != null) {
            val v = view
            v?.showProgress()
            compositeDisposable.add(
                (iInteractor.fetchStoreList(countKey))
                    .compose(schedulerProvider.composeSchedulers())
                    .subscribe(Consumer { storeListResponse ->
                        val v = view
                        // The view is read again inside the callback because it may have detached
                        // while the request ran.
                        if (v != null) {
                            SentryLogcatAdapter.d(tag, "getStores: $storeListResponse")
                            v.hideProgress()
                            // Null data or an empty list is passed on as null, so
                            // onStoreListLoaded handles both as no stores.
                            if (storeListResponse?.data != null && !storeListResponse.data!!.isEmpty()) {
                                v.onStoreListLoaded(storeListResponse)
                            } else {
                                v.onStoreListLoaded(null)
                            }
                        }
                    }, Consumer { throwable ->
                        val v = view
                        // Unlike the count key screen, an error is not followed by an empty-list
                        // call; only hideProgress and onError run.
                        v?.hideProgress()
                        v?.onError(throwable)
                    })
            )
        }
    }

    fun processSqsList(sqEntries: List<SCSQSDB>) {
        for (db in sqEntries) {
            // The presenter is the callback, so each sent entry leads to a refreshView.
            interactor?.enqueueSqsEntry(db, this)
        }
    }

    companion object {

        private fun updateViewOnMainThread(presenter: SCStoreSelectionPresenter<*, *>) {
            val v = presenter.view as ISCStoreSelectionView?
            v?.refreshView()
        }
    }
}
