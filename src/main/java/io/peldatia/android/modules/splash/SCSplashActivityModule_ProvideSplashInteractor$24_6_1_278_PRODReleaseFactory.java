/*
 * Supplies ISCSplashInteractor by routing through an SCSplashActivityModule instance. get first
 * obtains an SCSplashInteractor from its provider, then passes it to the module's
 * provideSplashInteractor method. The static helper wraps that call in
 * Preconditions.checkNotNullFromProvides, so a null result from the module throws a
 * NullPointerException instead of entering the graph.
 */
package io.peldatia.android.modules.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor;
import io.peldatia.android.modules.splash.interactor.SCSplashInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCSplashInteractor> {
  private SCSplashActivityModule module;

  private Provider<SCSplashInteractor> interactorProvider;

  public SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory(
      SCSplashActivityModule module, Provider<SCSplashInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCSplashInteractor get() {
    // The concrete interactor is resolved before the module method runs, so the module receives a
    // finished object.
    return provideSplashInteractor(module, interactorProvider.get());
  }

  public static ISCSplashInteractor provideSplashInteractor(SCSplashActivityModule instance,
      SCSplashInteractor interactor) {
    // A null from the module method fails right here rather than at a later use of the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashInteractor(interactor));
  }
}
