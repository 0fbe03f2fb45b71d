/*
 * Implements the appearance presenter by forwarding dark-mode writes and reads straight to the
 * injected interactor, keeping no state of its own.
 */
package io.peldatia.android.modules.settings.presenter

import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor
import io.peldatia.android.modules.settings.view.ISCAppearanceView
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCAppearancePresenter<V : ISCAppearanceView, I : ISCAppearanceInteractor> @Inject
constructor(interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCAppearancePresenter<V, I> {

    override fun setDarkMode(isEnabled: Boolean) {
        // Does nothing when no interactor is attached, so the choice is then not stored.
        interactor?.setDarkModeEnabled(isEnabled)
    }

    override fun isDarkMode(): Boolean {
        // Throws NullPointerException when no interactor is attached, because the safe call yields
        // null before the non-null assertion.
        return interactor?.isDarkModeEnabled()!!
    }

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {

    }
}
