/*
 * Declares the settings presenter contract: report a boolean setting, switch the device language
 * for a context, and expose the stored language as a tag, over the base presenter binding.
 */
package io.peldatia.android.modules.settings.presenter

import android.content.Context
import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor
import io.peldatia.android.modules.settings.view.ISCSettingsView
import io.peldatia.android.utils.SCAppConstants

interface ISCSettingsPresenter<V : ISCSettingsView, I : ISCSettingsInteractor> : ISCPresenter<V, I> {
    fun isSettingEnabled(): Boolean
    fun changeLanguage(context: Context, language: SCAppConstants.DeviceLanguage)
    val languageTag: String
}
