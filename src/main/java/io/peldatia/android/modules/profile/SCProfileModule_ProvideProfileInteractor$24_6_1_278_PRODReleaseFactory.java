/*
 * Supplies ISCProfileInteractor to the graph by taking an SCProfileInteractor from the provider
 * and passing it through the module's provideInteractor method. The module instance is kept
 * because provideInteractor is called on it as an instance method.
 */
package io.peldatia.android.modules.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor;
import io.peldatia.android.modules.profile.interactor.SCProfileInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCProfileInteractor> {
  private SCProfileModule module;

  private Provider<SCProfileInteractor> interactorProvider;

  public SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory(
      SCProfileModule module, Provider<SCProfileInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCProfileInteractor get() {
    return provideProfileInteractor(module, interactorProvider.get());
  }

  public static ISCProfileInteractor provideProfileInteractor(SCProfileModule instance,
      SCProfileInteractor interactor) {
    // A null from provideInteractor raises NullPointerException here instead of reaching the
    // objects that depend on the interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
