/*
 * Implements the settings presenter over the interactor: reports its dark-mode flag, applies a
 * chosen language through the locale helper and then stores it, and logs the message id of each
 * queue send result it receives.
 */
package io.peldatia.android.modules.settings.presenter

import android.content.Context
import android.util.Log
import com.amazonaws.services.sqs.model.SendMessageResult
import io.peldatia.android.modules.base.presenter.SCBasePresenter
import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor
import io.peldatia.android.modules.settings.view.ISCSettingsView
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCLocaleHelper
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SCSettingsPresenter<V : ISCSettingsView, I : ISCSettingsInteractor> @Inject
constructor(interactor: I, schedulerProvider: SchedulerProvider, disposable: CompositeDisposable) : SCBasePresenter<V, I>(interactor, schedulerProvider, disposable), ISCSettingsPresenter<V, I> {
    override fun isSettingEnabled(): Boolean {
        // Falls back to true when no interactor is attached, so the appearance reads as on.
        return interactor?.isDarkModeEnabled() ?: true
    }

    override fun changeLanguage(context: Context, language: SCAppConstants.DeviceLanguage) {
        val localeHelper = SCLocaleHelper.getInstance(context)
        // The helper gets the enum's lang value, while the interactor below stores the enum
        // itself; with no interactor only the helper call happens.
        localeHelper.wrapContextWithLocale(context, language.lang)
        interactor?.setLanguage(language)
    }

    // Throws NullPointerException when no interactor is attached, since the safe call yields null
    // before the non-null assertion.
    override val languageTag: String
        get() = interactor?.getLanguageCode()!!

    override fun onMessageSent(sendMessageResult: SendMessageResult?) {
        // A null result still logs, with the id shown as null, e.g. "Settings: message Id:: null".
        Log.d("onSQS: ", "Settings: message Id:: " + sendMessageResult?.messageId)
    }
}
