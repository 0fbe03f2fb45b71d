/*
 * Drives the splash screen. Attaching a view starts a one-second interval, and on the first tick
 * with a view present it reports the interactor's login status to the view and disposes the shared
 * composite. The other methods pass straight through to the interactor. With no interactor set
 * they do nothing or return an empty string.
 */
package io.peldatia.android.modules.splash.presenter

import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor
import io.peldatia.android.modules.splash.view.ISCSplashView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SCSplashPresenter<V : ISCSplashView, I : ISCSplashInteractor> @Inject constructor(
        interactor: I, schedulerProvider: SchedulerProvider,
        disposable: CompositeDisposable
)
    : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable),
        ISCSplashPresenter<V, I> {

    // Ticks every second until the login status has been delivered to an attached view
    private fun startWaitingPeriod() {
        // Without an interactor nothing is scheduled, so the view never receives a login status.
        interactor?.let {
            compositeDisposable.add(
                    Observable.interval(1000, TimeUnit.MILLISECONDS)
                            .compose(schedulerProvider.composeSchedulers())
                            .subscribe { view?.let { checkLoginStatus() } })
        }
    }

    private fun checkLoginStatus() {
        interactor?.let {
            view?.onLoginStatus(it.isLoggedIn())
            // Disposing the composite ends the interval, so each waiting period delivers
            // onLoginStatus only once.
            compositeDisposable.dispose()
        }
    }

    override fun getLoggedInUser(): String = interactor?.getSessionId() ?: ""

    override fun handleVersionUpgrade() = interactor?.handleVersionUpgrade() ?: Unit

    override fun initializeSession() = interactor?.clearFixtureDataForLogs() ?: Unit

    override fun attachView(view: V?) {
        super.attachView(view)
        startWaitingPeriod()
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        Log.d("onSQS: ", "Splash: message Id:: ${sendMessageResult?.messageId}")
    }

    override fun saveVersionCode(vCode: Int) = interactor?.saveVersionCode(vCode) ?: Unit

    /**
     * Unlike the other pass-through methods, this one requires an interactor and throws if none is
     * set.
     */
    override fun getSavedVersionCode(): Int = interactor!!.getSavedVersionCode()

}
