/*
 * Dagger module for the walkthrough activity that binds ISCWalkThroughInteractor and
 * ISCWalkThroughPresenter to their concrete classes, which Dagger builds through their @Inject
 * constructors.
 */
package io.peldatia.android.modules.walkthrough

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.interactor.SCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.presenter.ISCWalkThroughPresenter
import io.peldatia.android.modules.walkthrough.presenter.SCWalkThroughPresenter
import io.peldatia.android.modules.walkthrough.view.ISCWalkThroughView

@Module
class SCWalkThroughActivityModule {

    @Provides
    fun provideWalkThroughInteractor(walkThroughInteractor: SCWalkThroughInteractor): ISCWalkThroughInteractor =
        walkThroughInteractor

    /**
     * The concrete presenter is requested with both type arguments fixed, since Dagger cannot
     * inject a generic type whose parameters are left open.
     */
    @Provides
    fun provideWalkThroughPresenter(
        walkThroughPresenter: SCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>
    ): ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> = walkThroughPresenter
}
