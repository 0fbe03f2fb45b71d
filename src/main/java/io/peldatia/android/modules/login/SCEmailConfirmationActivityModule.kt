/*
 * Dagger module for the email-confirmation screen. Each @Provides method returns its argument
 * unchanged, so a request for ISCEmailConfirmationInteractor or the presenter interface is served
 * by the concrete class that Dagger builds itself.
 */
package io.peldatia.android.modules.login

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.login.interactor.ISCEmailConfirmationInteractor
import io.peldatia.android.modules.login.interactor.SCEmailConfirmationInteractor
import io.peldatia.android.modules.login.presenter.ISCEmailConfirmationPresenter
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter
import io.peldatia.android.modules.login.view.ISCEmailConfirmationView

@Module
class SCEmailConfirmationActivityModule {
    @Provides
    fun provideInteractor(interactor: SCEmailConfirmationInteractor) : ISCEmailConfirmationInteractor = interactor

    /**
     * This binding matches only the presenter interface with exactly these view and interactor
     * type arguments. Any other parameterisation has no provider here.
     */
    @Provides
    fun providePresenter(presenter: SCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor>)
    : ISCEmailConfirmationPresenter<ISCEmailConfirmationView, ISCEmailConfirmationInteractor> = presenter
}
