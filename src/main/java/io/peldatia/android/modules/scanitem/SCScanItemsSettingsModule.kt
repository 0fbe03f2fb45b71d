/*
 * Dagger module for the scan items settings screen, binding the concrete settings interactor and
 * presenter to their interfaces. Each provider just returns the instance it is handed, so Dagger
 * must be able to construct the concrete classes itself.
 */
package io.peldatia.android.modules.scanitem

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.presenter.ISCScanItemsSettingsPresenter
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView

@Module
class SCScanItemsSettingsModule {
    @Provides
    fun provideSettingsInteractor(
        interactor: SCScanItemsSettingsInteractor
    ): ISCScanItemsSettingsInteractor {
        return interactor
    }

    @Provides
    fun provideSettingsPresenter(
        presenter: SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>
    ): ISCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> {
        return presenter
    }
}
