/*
 * Dagger module that binds the training feature's interfaces to their concrete classes. Anything
 * that asks for ISCTrainingInteractor or ISCTrainingPresenter gets the SCTrainingInteractor or
 * SCTrainingPresenter instance that Dagger builds from its @Inject constructor.
 */
package io.peldatia.android.modules.training

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.training.interactor.ISCTrainingInteractor
import io.peldatia.android.modules.training.interactor.SCTrainingInteractor
import io.peldatia.android.modules.training.presenter.ISCTrainingPresenter
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter
import io.peldatia.android.modules.training.view.ISCTrainingView

@Module
class SCTrainingModule {

    @Provides
    fun provideTrainingInteractor(interactor: SCTrainingInteractor): ISCTrainingInteractor = interactor

    /**
     * The presenter binding fixes both type parameters to the training view and interactor
     * interfaces.
     */
    @Provides
    fun provideTrainingPresenter(presenter: SCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor>)
        : ISCTrainingPresenter<ISCTrainingView, ISCTrainingInteractor> = presenter

}
