/*
 * Binds the add-user interactor and presenter interfaces to their concrete classes, so Dagger can
 * inject the concrete ones wherever an interface is requested.
 */
package io.peldatia.android.modules.adduser

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor
import io.peldatia.android.modules.adduser.interactor.SCAddUserInteractor
import io.peldatia.android.modules.adduser.presenter.ISCAddUserPresenter
import io.peldatia.android.modules.adduser.presenter.SCAddUserPresenter
import io.peldatia.android.modules.adduser.view.ISCAddUserView

@Module
class SCAddUserModule {

  @Provides
  fun provideAddUserInteractor(interactor: SCAddUserInteractor): ISCAddUserInteractor =
      interactor

  /**
   * The binding keeps the view and interactor type arguments, so injection points must request
   * exactly this parameterized presenter interface.
   */
  @Provides
  fun provideAddUserPresenter(presenter: SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>)
      : ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> =
      presenter
}
