/*
 * Exposes the dashboard presenter under its ISCDashboardPresenter interface. get() takes a
 * concrete SCDashboardPresenter, already typed with ISCDashboardView and ISCDashboardInteractor,
 * from the stored provider and passes it with the stored module to proxyProvideDashboardPresenter.
 * That static method calls the module's providePresenter, so the module decides which object is
 * returned for the interface.
 */
package io.peldatia.android.modules.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor;
import io.peldatia.android.modules.dashboard.presenter.ISCDashboardPresenter;
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter;
import io.peldatia.android.modules.dashboard.view.ISCDashboardView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("rawtypes")
public final class SCDashboardActivityModule_ProvideDashboardPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>> {
  private SCDashboardActivityModule module;

  private Provider<SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>> presenterProvider;

  public SCDashboardActivityModule_ProvideDashboardPresenter$24_6_1_278_PRODReleaseFactory(
      SCDashboardActivityModule module,
      Provider<SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> get() {
    // The concrete presenter is fetched again on every call, and the module sees each one fetched.
    return proxyProvideDashboardPresenter(module, presenterProvider.get());
  }

  public static ISCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> proxyProvideDashboardPresenter(
      SCDashboardActivityModule instance,
      SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> presenter) {
    // A null from providePresenter causes a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
