/*
 * Dagger module for the hand count screen that binds the interactor and presenter interfaces to
 * the injectable SC classes, so consumers depend only on the interfaces.
 */
package io.peldatia.android.modules.handcount

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor
import io.peldatia.android.modules.handcount.interactor.SCHandCountInteractor
import io.peldatia.android.modules.handcount.presenter.ISCHandCountPresenter
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter
import io.peldatia.android.modules.handcount.view.ISCHandCountView

@Module
class SCHandCountActivityModule {

    @Provides
    fun provideHandCountInteractor(interactor: SCHandCountInteractor)
            : ISCHandCountInteractor = interactor

    /**
     * The binding fixes both generic arguments; a request with other type arguments is not met by
     * this method.
     */
    @Provides
    fun provideHandCountPresenter(presenter: SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>)
            : ISCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> = presenter
}
