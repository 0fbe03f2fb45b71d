/*
 * Dagger module for the splash screen. It binds the interactor and presenter interfaces to their
 * injectable classes, so the activity's presenter field resolves to SCSplashPresenter.
 */
package io.peldatia.android.modules.splash

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor
import io.peldatia.android.modules.splash.interactor.SCSplashInteractor
import io.peldatia.android.modules.splash.presenter.ISCSplashPresenter
import io.peldatia.android.modules.splash.presenter.SCSplashPresenter
import io.peldatia.android.modules.splash.view.ISCSplashView

@Module
class SCSplashActivityModule {

    @Provides
    fun provideSplashInteractor(splashInteractor: SCSplashInteractor)
            : ISCSplashInteractor = splashInteractor

    /**
     * These type arguments must match the activity's injected field exactly, or Dagger cannot
     * resolve the binding.
     */
    @Provides
    fun provideSplashPresenter(splashPresenter: SCSplashPresenter<ISCSplashView,ISCSplashInteractor>)
            : ISCSplashPresenter<ISCSplashView,ISCSplashInteractor> = splashPresenter

}
