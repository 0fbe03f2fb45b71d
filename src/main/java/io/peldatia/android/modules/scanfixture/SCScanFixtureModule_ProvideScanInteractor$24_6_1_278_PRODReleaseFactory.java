/*
 * Supplies ISCScanFixtureInteractor by fetching an SCScanFixtureInteractor from the provider and
 * passing it to the SCScanFixtureModule instance's provideInteractor; the result is null-checked
 * and returned.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCScanFixtureInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanFixtureInteractor> {
  private SCScanFixtureModule module;

  private Provider<SCScanFixtureInteractor> interactorProvider;

  public SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory(
      SCScanFixtureModule module, Provider<SCScanFixtureInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCScanFixtureInteractor get() {
    // The provider is read on every get call, so this factory itself caches nothing.
    return provideScanInteractor(module, interactorProvider.get());
  }

  public static ISCScanFixtureInteractor provideScanInteractor(SCScanFixtureModule instance,
      SCScanFixtureInteractor interactor) {
    // A null from provideInteractor throws NullPointerException instead of being bound.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
