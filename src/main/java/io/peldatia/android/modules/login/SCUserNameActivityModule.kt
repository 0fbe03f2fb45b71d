/*
 * Dagger module for the user-name screen. It binds the user-name interactor and presenter
 * interfaces to the concrete instances Dagger constructs.
 */
package io.peldatia.android.modules.login

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor
import io.peldatia.android.modules.login.interactor.SCUserNameInteractor
import io.peldatia.android.modules.login.presenter.ISCUserNamePresenter
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter
import io.peldatia.android.modules.login.view.ISCUserNameView

@Module
class SCUserNameActivityModule {
    /**
     * The concrete constructor also asks for ISCStorage and AWSSQSHelper, so both must be
     * injectable wherever this module is installed.
     */
    @Provides
    fun provideInteractor(interactor: SCUserNameInteractor) : ISCUserNameInteractor = interactor

    @Provides
    fun providePresenter(presenter: SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>)
    : ISCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> = presenter
}
