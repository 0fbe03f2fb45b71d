/*
 * Dagger module for the appearance screen that binds interfaces to concrete types. A request for
 * ISCAppearanceInteractor gets the constructor-injected SCAppearanceInteractor.
 */
package io.peldatia.android.modules.settings

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor
import io.peldatia.android.modules.settings.interactor.SCAppearanceInteractor
import io.peldatia.android.modules.settings.presenter.ISCAppearancePresenter
import io.peldatia.android.modules.settings.presenter.SCAppearancePresenter
import io.peldatia.android.modules.settings.view.ISCAppearanceView

@Module
class SCAppearanceModule {

    @Provides
    fun provideAppearanceInteractor(interactor: SCAppearanceInteractor): ISCAppearanceInteractor {
        return interactor
    }

    @Provides
    fun provideAppearancePresenter(presenter: SCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>)
            : ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> {
        return presenter
    }
}
