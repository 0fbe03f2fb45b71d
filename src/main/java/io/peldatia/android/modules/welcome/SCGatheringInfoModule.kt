/*
 * Dagger module that binds the gathering-info interfaces to their concrete classes. Each provider
 * takes the injected concrete interactor or presenter and returns it as its interface type.
 */
package io.peldatia.android.modules.welcome

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.interactor.SCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.presenter.ISCGatheringInfoPresenter
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView

@Module
class SCGatheringInfoModule {
    @Provides
    fun provideInteractor(interactor: SCGatheringInfoInteractor): ISCGatheringInfoInteractor {
        return interactor
    }

    @Provides
    fun providePresenter(presenter: SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor>): ISCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor> {
        return presenter
    }
}
