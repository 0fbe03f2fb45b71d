/*
 * Turns an SCScanItemsSettingsInteractor into the ISCScanItemsSettingsInteractor binding by
 * running it through SCScanItemsSettingsModule.provideSettingsInteractor. The module object is
 * held directly rather than through a provider, so each get() calls the same module instance.
 */
package io.peldatia.android.modules.scanitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsSettingsInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsSettingsModule_ProvideScanItemsSettingsInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanItemsSettingsInteractor> {
  private SCScanItemsSettingsModule module;

  private Provider<SCScanItemsSettingsInteractor> interactorProvider;

  public SCScanItemsSettingsModule_ProvideScanItemsSettingsInteractor$24_6_1_278_PRODReleaseFactory(
      SCScanItemsSettingsModule module,
      Provider<SCScanItemsSettingsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * The order is fixed: the concrete interactor is resolved, the module maps it to the interface,
   * and the result is checked for null.
   */
  @Override
  public ISCScanItemsSettingsInteractor get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideSettingsInteractor(
      interactorProvider.get()));
  }

  /**
   * Static route for callers that already have both the module and the interactor.
   */
  public static ISCScanItemsSettingsInteractor provideScanItemsSettingsInteractor(
      SCScanItemsSettingsModule instance, SCScanItemsSettingsInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractor(interactor));
  }
}
