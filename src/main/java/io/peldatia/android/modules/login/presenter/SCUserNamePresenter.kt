/*
 * Backs the user name screen by handing the entered name to the interactor and exposing its length
 * limits and the saved-name flag. It also checks whether a given scanner library matches the
 * fetched license, and it can clear stored data. The getters that end in !! throw when the
 * interactor or its result is null, so they must be called only while the interactor is set.
 */
package io.peldatia.android.modules.login.presenter

import android.content.Context
import android.util.Log

import com.amazonaws.services.sqs.model.SendMessageResult

import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor
import io.peldatia.android.modules.login.view.ISCUserNameView
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SCUserNamePresenter<V: ISCUserNameView, I : ISCUserNameInteractor> @Inject constructor(
    presenterInteractor: I,
    schedulerProvider: SchedulerProvider,
    disposable: CompositeDisposable
) : SCBasePresenter<V, I>(presenterInteractor, schedulerProvider, disposable), ISCUserNamePresenter<V, I> {

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "UserName: message Id:: ${sendMessageResult?.messageId}")
    }

    /* Set user name */
    fun setUserName(userName: String?) {
        // The name is passed to the interactor as given, null included.
        interactor?.setUserName(userName)
    }

    /* Get user name length */
    fun getUserNameLength(): Int {
        return interactor?.getUserNameLength()!!
    }

    fun getMinUserNameLength(): Int {
        return interactor?.getMinUserNameLength()!!
    }

    /**
     * Get Scanner library type from interactor
     */
    fun getScannerLibraryType() : Int? {
        return interactor?.getPendingCount()
    }

    /**
     * @return the input type the config gives user names
     */
    override fun getUserName() : String = interactor?.getUserName2()!!

    fun isRememberMeEnabled(): Boolean = interactor?.isUserNameSaved()!!

    /**
     * Shows progress and fetches the license, failing with a timeout error if no reply comes
     * within 10 seconds. The outcome reaches the view only through onScannerLibChecked. On error
     * the view gets showError and no onScannerLibChecked call.
     */
    fun fetchScannerLibrary(context: Context, type: Int?) {
        var isMlEnabled = false
        view?.showProgress()

        interactor?.run {
            compositeDisposable.add(fetchLicense()
                .compose(schedulerProvider.composeSchedulers())
                .timeout(10, TimeUnit.SECONDS)
                .subscribe(Consumer { response ->
                    view?.run {
                        hideProgress()
                        // True only when the passed type matches the licensed library. For
                        // example, key "MLKit" with the ML_VISION type gives true, and any other
                        // key with the GALLERO type also gives true.
                        isMlEnabled = if (response.data.license_key == "MLKit") ScannerLibrary.ML_VISION.type == type
                        else ScannerLibrary.GALLERO.type == type
                        if (isMlEnabled) {
                            view?.onScannerLibChecked(true)
                        } else {
                            view?.onScannerLibChecked(false)
                        }
                    }
                }, Consumer { error ->
                    view?.run {
                        hideProgress()
                        showError(error)
                    }
                })
            )
        }
    }

    fun clearSession() {
        // The interactor clears both preferences and storage in one call.
        interactor?.clearPreferencesAndStorage()
    }

}
