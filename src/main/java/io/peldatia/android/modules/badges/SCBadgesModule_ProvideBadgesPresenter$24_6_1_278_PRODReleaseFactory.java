/*
 * Exposes SCBadgesModule.providePresenter as a Dagger factory for ISCBadgesPresenter typed with
 * ISCBadgesView and ISCBadgesInteractor. get obtains the concrete SCBadgesPresenter from its
 * provider and passes it to the module, which returns it under the interface type.
 */
package io.peldatia.android.modules.badges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor;
import io.peldatia.android.modules.badges.presenter.ISCBadgesPresenter;
import io.peldatia.android.modules.badges.presenter.SCBadgesPresenter;
import io.peldatia.android.modules.badges.view.ISCBadgesView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> {
  private SCBadgesModule module;

  /**
   * Supplies the concrete presenter with the same view and interactor type arguments that the
   * interface result uses.
   */
  private Provider<SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> presenterProvider;

  public SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory(SCBadgesModule module,
      Provider<SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> get() {
    // The module method runs on every get, once for each presenter the provider returns.
    return newInstance(module, presenterProvider.get());
  }

  public static ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> newInstance(
      SCBadgesModule instance,
      SCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> presenter) {
    // A null result from providePresenter makes checkNotNullFromProvides throw a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
