/*
 * Contract for the appearance screen: write and read the dark-mode flag, on top of ISCInteractor.
 */
package io.peldatia.android.modules.settings.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCAppearanceInteractor: ISCInteractor {
    fun setDarkModeEnabled(isEnabled: Boolean)
    fun isDarkModeEnabled(): Boolean
}
