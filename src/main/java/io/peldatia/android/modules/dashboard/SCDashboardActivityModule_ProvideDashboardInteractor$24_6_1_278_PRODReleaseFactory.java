/*
 * Supplies the ISCDashboardInteractor binding. get() obtains a concrete SCDashboardInteractor from
 * the stored provider and passes it, together with the stored module, to
 * provideDashboardInteractor, which calls the module's provideInteractor. The module's result is
 * returned under the interface type, so callers receive whatever object provideInteractor decides
 * to hand back.
 */
package io.peldatia.android.modules.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor;
import io.peldatia.android.modules.dashboard.interactor.SCDashboardInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCDashboardActivityModule_ProvideDashboardInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCDashboardInteractor> {
  private SCDashboardActivityModule module;

  private Provider<SCDashboardInteractor> interactorProvider;

  public SCDashboardActivityModule_ProvideDashboardInteractor$24_6_1_278_PRODReleaseFactory(
      SCDashboardActivityModule module, Provider<SCDashboardInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCDashboardInteractor get() {
    return provideDashboardInteractor(module, interactorProvider.get());
  }

  public static ISCDashboardInteractor provideDashboardInteractor(
      SCDashboardActivityModule instance, SCDashboardInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException when provideInteractor returns null,
    // so a null result never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
