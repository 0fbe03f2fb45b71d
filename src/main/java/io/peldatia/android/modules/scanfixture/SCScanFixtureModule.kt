/*
 * Dagger bindings for the fixture-scan screen. They expose SCScanFixtureInteractor and its
 * presenter under their interfaces by returning the injected object unchanged.
 */
package io.peldatia.android.modules.scanfixture

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.interactor.SCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.presenter.ISCScanFixturePresenter
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView

@Module
class SCScanFixtureModule {
    @Provides
    fun provideInteractor(interactor: SCScanFixtureInteractor): ISCScanFixtureInteractor = interactor

    @Provides
    fun providePresenter(presenter: SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>):
            ISCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> = presenter
}
