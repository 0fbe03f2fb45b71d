/*
 * Binds the dashboard's interactor and presenter interfaces to their concrete classes for Dagger,
 * so that code asking for the interfaces gets injectable implementations.
 */
package io.peldatia.android.modules.dashboard

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor
import io.peldatia.android.modules.dashboard.interactor.SCDashboardInteractor
import io.peldatia.android.modules.dashboard.presenter.ISCDashboardPresenter
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter
import io.peldatia.android.modules.dashboard.view.ISCDashboardView

/**
 * Dagger module providing the dashboard interactor and presenter
 */
@Module
class SCDashboardActivityModule {

    @Provides
    fun provideInteractor(interactor: SCDashboardInteractor): ISCDashboardInteractor = interactor

    /**
     * Binds only the ISCDashboardView and ISCDashboardInteractor type arguments; other type
     * arguments need their own binding.
     */
    @Provides
    fun providePresenter(presenter: SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>) :
            ISCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> = presenter
}
