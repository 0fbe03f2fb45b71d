/*
 * Dagger module that binds the bummer screen's presenter and interactor interfaces to their
 * concrete classes, so the activity's injected presenter is an SCBummerPresenter. Each provider
 * returns its injected argument unchanged.
 */
package io.peldatia.android.modules.handcount.view

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor
import io.peldatia.android.modules.handcount.interactor.SCBummerInteractor
import io.peldatia.android.modules.handcount.presenter.ISCBummerPresenter
import io.peldatia.android.modules.handcount.presenter.SCBummerPresenter

@Module
class SCBummerActivityModule {


    @Provides
    fun providePresenter(presenter: SCBummerPresenter<ISCBummerView, ISCBummerInteractor>)
            : ISCBummerPresenter<ISCBummerView, ISCBummerInteractor> = presenter

    @Provides
    fun provideInteractor(interactor: SCBummerInteractor)
            : ISCBummerInteractor = interactor
}
