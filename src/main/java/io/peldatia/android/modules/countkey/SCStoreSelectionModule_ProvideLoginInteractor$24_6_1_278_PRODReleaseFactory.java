/*
 * Binds ISCStoreSelectionInteractor by routing the concrete SCStoreSelectionInteractor from its
 * provider through SCStoreSelectionModule.provideLoginInteractor. The static
 * provideLoginInteractor does the work, and get() only adds the provider lookup.
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.interactor.SCStoreSelectionInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCStoreSelectionInteractor> {
  private SCStoreSelectionModule module;

  private Provider<SCStoreSelectionInteractor> interactorProvider;

  public SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory(
      SCStoreSelectionModule module, Provider<SCStoreSelectionInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCStoreSelectionInteractor get() {
    // Each get() makes one provider lookup and one module call. This factory caches nothing
    // between calls.
    return provideLoginInteractor(module, interactorProvider.get());
  }

  public static ISCStoreSelectionInteractor provideLoginInteractor(
      SCStoreSelectionModule instance, SCStoreSelectionInteractor interactor) {
    // The module's return value must be non-null, or NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(interactor));
  }
}
