/*
 * Exposes an SCScanItemsInteractor as the ISCScanItemsInteractor interface by passing the concrete
 * instance through SCScanItemsModule.provideInteractor.
 */
package io.peldatia.android.modules.scanitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsModule_ProvideScanItemInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanItemsInteractor> {
  private SCScanItemsModule module;

  private Provider<SCScanItemsInteractor> interactorProvider;

  public SCScanItemsModule_ProvideScanItemInteractor$24_6_1_278_PRODReleaseFactory(
      SCScanItemsModule module, Provider<SCScanItemsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the concrete interactor first, then lets the module return it under the interface
   * type; a null result from the module raises a NullPointerException.
   */
  @Override
  public ISCScanItemsInteractor get() {
    return Preconditions.checkNotNullFromProvides(module.provideInteractor(interactorProvider.get()));
  }

  /**
   * Static variant that takes a module and an already built interactor and applies the same null
   * check.
   */
  public static ISCScanItemsInteractor provideScanItemInteractor(
      SCScanItemsModule instance, SCScanItemsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
