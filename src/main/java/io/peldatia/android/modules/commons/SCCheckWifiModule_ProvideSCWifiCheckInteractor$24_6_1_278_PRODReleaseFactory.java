/*
 * Turns SCCheckWifiModule.provideInteractor into a Factory for ISCWifiCheckInteractor. Each get()
 * resolves a concrete SCWifiCheckInteractor, passes it through the module, and returns the result
 * typed as the interface. The static provideInteractor repeats that call with a module and
 * interactor supplied by the caller.
 */
package io.peldatia.android.modules.commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor;
import io.peldatia.android.modules.commons.interactor.SCWifiCheckInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory
    implements Factory<ISCWifiCheckInteractor> {
  private SCCheckWifiModule module;

  private Provider<SCWifiCheckInteractor> interactorProvider;

  public SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory(
      SCCheckWifiModule module, Provider<SCWifiCheckInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCWifiCheckInteractor get() {
    // checkNotNullFromProvides rejects a null result from the module method by throwing a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideInteractor(interactorProvider.get()));
  }

  public static ISCWifiCheckInteractor provideInteractor(
      SCCheckWifiModule instance, SCWifiCheckInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
