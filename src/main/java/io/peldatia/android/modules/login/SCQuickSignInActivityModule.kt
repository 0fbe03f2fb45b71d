/*
 * Dagger module for the quick sign-in screen. Injecting the quick sign-in interactor or presenter
 * interface yields the concrete class, returned unchanged from the matching @Provides method.
 */
package io.peldatia.android.modules.login

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor
import io.peldatia.android.modules.login.interactor.SCQuickSignInInteractor
import io.peldatia.android.modules.login.presenter.ISCQuickSignInPresenter
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter
import io.peldatia.android.modules.login.view.ISCQuickSignInView

@Module
class SCQuickSignInActivityModule {
    @Provides
    fun provideInteractor(interactor: SCQuickSignInInteractor) : ISCQuickSignInInteractor = interactor

    @Provides
    fun providePresenter(presenter: SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>)
    : ISCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> = presenter
}
