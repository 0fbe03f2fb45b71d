/*
 * Dagger bindings for the badges screen. Each provider method takes the concrete class that Dagger
 * builds through its @Inject constructor and returns it unchanged, typed as its interface, so
 * consumers depend only on ISCBadgesInteractor and ISCBadgesPresenter.
 */
package io.peldatia.android.modules.badges

import dagger.Module
import dagger.Provides
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.modules.badges.interactor.SCBadgesInteractor
import io.peldatia.android.modules.badges.presenter.ISCBadgesPresenter
import io.peldatia.android.modules.badges.presenter.SCBadgesPresenter
import io.peldatia.android.modules.badges.view.ISCBadgesView

@Module
class SCBadgesModule {
  @Provides
  fun provideInteractor(interactor: SCBadgesInteractor): ISCBadgesInteractor = interactor

  @Provides
  fun providePresenter(
      presenter: SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>
  ): ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> = presenter
}
