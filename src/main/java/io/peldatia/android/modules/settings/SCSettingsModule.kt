/*
 * Dagger module for the settings screen that binds interfaces to concrete types. A request for
 * ISCSettingsInteractor gets the constructor-injected SCSettingsInteractor.
 */
package io.peldatia.android.modules.settings

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor
import io.peldatia.android.modules.settings.interactor.SCSettingsInteractor
import io.peldatia.android.modules.settings.presenter.ISCSettingsPresenter
import io.peldatia.android.modules.settings.presenter.SCSettingsPresenter
import io.peldatia.android.modules.settings.view.ISCSettingsView

@Module
class SCSettingsModule {

    @Provides
    fun provideSettingsInteractor(interactor: SCSettingsInteractor): ISCSettingsInteractor {
        return interactor
    }

    @Provides
    fun provideSettingsPresenter(presenter: SCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>)
            : ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> {
        return presenter
    }
}
