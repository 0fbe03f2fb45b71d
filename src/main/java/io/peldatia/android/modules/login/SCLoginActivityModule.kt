/*
 * Dagger module for the login screen. It binds the login interactor and presenter interfaces to
 * concrete instances, handing each argument straight back as the interface type.
 */
package io.peldatia.android.modules.login

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.login.interactor.ISCLoginInteractor
import io.peldatia.android.modules.login.interactor.SCLoginInteractor
import io.peldatia.android.modules.login.presenter.ISCLoginPresenter
import io.peldatia.android.modules.login.presenter.SCLoginPresenter
import io.peldatia.android.modules.login.view.ISCLoginView

@Module
class SCLoginActivityModule {
    @Provides
    fun provideInteractor(interactor: SCLoginInteractor) : ISCLoginInteractor = interactor

    /**
     * Dagger can resolve this only for ISCLoginPresenter typed with ISCLoginView and
     * ISCLoginInteractor.
     */
    @Provides
    fun providePresenter(presenter: SCLoginPresenter<ISCLoginView, ISCLoginInteractor>)
    : ISCLoginPresenter<ISCLoginView, ISCLoginInteractor> = presenter
}
