/*
 * Declares the appearance presenter contract: store a dark-mode choice and read it back, on top of
 * the base presenter's view and interactor binding.
 */
package io.peldatia.android.modules.settings.presenter

import io.peldatia.android.modules.base.presenter.ISCPresenter
import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor
import io.peldatia.android.modules.settings.view.ISCAppearanceView

interface ISCAppearancePresenter<V : ISCAppearanceView, I : ISCAppearanceInteractor> : ISCPresenter<V, I>{
    fun setDarkMode(isEnabled: Boolean)
    fun isDarkMode(): Boolean
}
