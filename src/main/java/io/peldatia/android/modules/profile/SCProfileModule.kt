/*
 * Dagger module that binds the profile interfaces to their concrete classes: each provider returns
 * the instance Dagger built through its @Inject constructor, so asking for ISCProfileInteractor or
 * ISCProfilePresenter yields SCProfileInteractor or SCProfilePresenter.
 */
package io.peldatia.android.modules.profile

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor
import io.peldatia.android.modules.profile.interactor.SCProfileInteractor
import io.peldatia.android.modules.profile.presenter.ISCProfilePresenter
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter
import io.peldatia.android.modules.profile.view.ISCProfileView

@Module
class SCProfileModule {

    @Provides
    fun provideInteractor(interactor: SCProfileInteractor): ISCProfileInteractor {
        return interactor
    }

    @Provides
    fun providePresenter(presenter: SCProfilePresenter<ISCProfileView, ISCProfileInteractor>) : ISCProfilePresenter<ISCProfileView, ISCProfileInteractor> {
        return presenter
    }

}
