/*
 * Supplies ISCScanFixturePresenter typed with ISCScanFixtureView and ISCScanFixtureInteractor. get
 * fetches the concrete SCScanFixturePresenter from presenterProvider, then calls providePresenter
 * on the stored module and returns its result after a null check. The module method therefore
 * decides which object is bound under the interface type.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCScanFixturePresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter;
import io.peldatia.android.modules.scanfixture.view.ISCScanFixtureView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCScanFixtureModule_ProvideScanPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> {
  private SCScanFixtureModule module;

  private Provider<SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> presenterProvider;

  public SCScanFixtureModule_ProvideScanPresenter$24_6_1_278_PRODReleaseFactory(
      SCScanFixtureModule module,
      Provider<SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> get() {
    // The provider runs first and the module second: the module method receives a presenter that
    // is already built, and it runs on every get.
    return provideScanPresenter(module, presenterProvider.get());
  }

  public static ISCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> provideScanPresenter(
      SCScanFixtureModule instance,
      SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException if providePresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
