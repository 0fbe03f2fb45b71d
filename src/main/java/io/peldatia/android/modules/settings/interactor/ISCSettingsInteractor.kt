/*
 * Contract for the settings screen: read the dark-mode flag and store a chosen DeviceLanguage, on
 * top of ISCInteractor.
 */
package io.peldatia.android.modules.settings.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.utils.SCAppConstants

interface ISCSettingsInteractor: ISCInteractor {
    fun isDarkModeEnabled() : Boolean
    fun setLanguage(language: SCAppConstants.DeviceLanguage)
}
