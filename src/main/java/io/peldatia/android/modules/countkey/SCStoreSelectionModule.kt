/*
 * Dagger module for the store selection screen that binds the store selection interactor and
 * presenter interfaces to their concrete classes, which Dagger builds through their @Inject
 * constructors.
 */
package io.peldatia.android.modules.countkey

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.interactor.SCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.presenter.ISCStoreSelectionPresenter
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView

/**
 * Module class for providing presenter and interactor instances
 */

@Module
class SCStoreSelectionModule {

    /**
     * Returns the injected SCStoreSelectionInteractor unchanged as its interface.
     */
    @Provides
    fun provideLoginInteractor(interactor: SCStoreSelectionInteractor): ISCStoreSelectionInteractor = interactor

    /**
     * Binds the presenter specialised to the store selection view and interactor interfaces, with
     * its interactor supplied by the binding above.
     */
    @Provides
    fun provideLoginPresenter(presenter: SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>): ISCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> = presenter
}
