/*
 * Dagger module for the congratulation screen that binds interface types to their concrete
 * injectable classes, so code asking for ISCCongratulationInteractor or the presenter interface
 * receives the SC implementations.
 */
package io.peldatia.android.modules.handcount

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor
import io.peldatia.android.modules.handcount.interactor.SCCongratulationInteractor
import io.peldatia.android.modules.handcount.presenter.ISCCongratulationPresenter
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter
import io.peldatia.android.modules.handcount.view.ISCCongratulationView

@Module
class SCCongratulationActivityModule {

    @Provides
    fun provideCongratulationInteractor(interactor: SCCongratulationInteractor)
            : ISCCongratulationInteractor = interactor

    /**
     * The presenter binding fixes both type arguments, so only requests with exactly these view
     * and interactor types are met by it.
     */
    @Provides
    fun provideCongratulationPresenter(presenter: SCCongratulationPresenter<ISCCongratulationView,
            ISCCongratulationInteractor>)
            : ISCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> = presenter
}
