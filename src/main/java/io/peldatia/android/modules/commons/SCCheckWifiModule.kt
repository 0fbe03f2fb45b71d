/*
 * Dagger module that binds the Wi-Fi check presenter and interactor interfaces to their concrete
 * classes, which Dagger builds through their @Inject constructors.
 */
package io.peldatia.android.modules.commons

import dagger.Module
import dagger.Provides

import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor
import io.peldatia.android.modules.commons.interactor.SCWifiCheckInteractor
import io.peldatia.android.modules.commons.presenter.ISCWifiCheckPresenter
import io.peldatia.android.modules.commons.presenter.SCWifiCheckPresenter
import io.peldatia.android.modules.commons.view.ISCWifiCheckView

/**
 * Module class for providing presenter and interactor instances
 */

@Module
class SCCheckWifiModule {

    /**
     * Returns the injected presenter unchanged, so the activity's field typed with the view and
     * interactor interfaces gets this class.
     */
    @Provides
    fun providePresenter(presenter: SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>): ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> = presenter

    /**
     * The presenter's interactor type parameter is filled through this binding.
     */
    @Provides
    fun provideInteractor(interactor: SCWifiCheckInteractor): ISCWifiCheckInteractor = interactor
}
