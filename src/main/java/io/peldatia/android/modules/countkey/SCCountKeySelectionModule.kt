/*
 * Dagger module for the count-key selection screen that binds the interactor and presenter
 * interfaces to their concrete classes, which are created through @Inject constructors.
 */
package io.peldatia.android.modules.countkey

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.interactor.SCCountKeyInteractor
import io.peldatia.android.modules.countkey.presenter.ISCCountKeyPresenter
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter
import io.peldatia.android.modules.countkey.view.ISCCountKeyView

/**
 * Module class for providing presenter and interactor instances
 */

@Module
class SCCountKeySelectionModule {

    /**
     * Returns the injected SCCountKeyInteractor unchanged as ISCCountKeyInteractor.
     */
    @Provides
    fun provideLoginInteractor(interactor: SCCountKeyInteractor): ISCCountKeyInteractor = interactor

    /**
     * The presenter's interactor parameter is resolved through the interactor binding in this
     * module.
     */
    @Provides
    fun provideLoginPresenter(presenter: SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>): ISCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> = presenter
}
