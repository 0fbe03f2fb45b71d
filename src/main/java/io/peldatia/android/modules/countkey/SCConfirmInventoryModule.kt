/*
 * Dagger module for the confirm-inventory screen that binds its interface types to the concrete
 * interactor and presenter, which Dagger builds through their @Inject constructors.
 */
package io.peldatia.android.modules.countkey

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.interactor.SCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.presenter.ISCConfirmInventoryPresenter
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView

/**
 * Module class for providing presenter and interactor instances
 */

@Module
class SCConfirmInventoryModule {
    /**
     * Returns the injected interactor unchanged under ISCConfirmInventoryInteractor.
     */
    @Provides
    fun provideLoginInteractor(interactor: SCConfirmInventoryInteractor): ISCConfirmInventoryInteractor = interactor

    /**
     * Binds the presenter specialised to the confirm-inventory view and interactor interfaces, so
     * its interactor dependency is satisfied by the binding above.
     */
    @Provides
    fun provideLoginPresenter(presenter: SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>): ISCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> = presenter
}
