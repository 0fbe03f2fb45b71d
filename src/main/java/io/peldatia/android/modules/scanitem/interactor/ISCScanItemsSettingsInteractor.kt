/*
 * Settings interactor contract: it sets the current and default button states and reports whether
 * keypad entry and scanning are enabled.
 */
package io.peldatia.android.modules.scanitem.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.utils.SCAppConstants

/**
 * Defines methods for a Settings Interaction within [SCScanItemsSettingsPresenter].
 */
interface ISCScanItemsSettingsInteractor : ISCInteractor {
    fun setButtonState(state: SCAppConstants.ButtonState)
    fun setDefaultButtonState(state: SCAppConstants.ButtonState)
    fun isKeypadEnabled(): Boolean
    fun isScanEnabled(): Boolean
}
