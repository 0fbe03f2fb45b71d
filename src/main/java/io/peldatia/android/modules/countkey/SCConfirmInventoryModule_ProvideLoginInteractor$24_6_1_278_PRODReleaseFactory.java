/*
 * Supplies the ISCConfirmInventoryInteractor binding by passing the concrete
 * SCConfirmInventoryInteractor from its provider to the module's provideLoginInteractor. The
 * module and the provider are fixed at construction and read again on every get().
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.interactor.SCConfirmInventoryInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCConfirmInventoryInteractor> {
  private SCConfirmInventoryModule module;

  private Provider<SCConfirmInventoryInteractor> interactorProvider;

  public SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory(
      SCConfirmInventoryModule module,
      Provider<SCConfirmInventoryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCConfirmInventoryInteractor get() {
    // The concrete interactor is resolved before the module is called, so the module decides which
    // object is exposed under the interface type.
    return proxyProvideLoginInteractor(module, interactorProvider.get());
  }

  public static ISCConfirmInventoryInteractor proxyProvideLoginInteractor(
      SCConfirmInventoryModule instance,
      SCConfirmInventoryInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(interactor));
  }
}
