/*
 * Provides a presenter under the interface type ISCScanItemsSettingsPresenter, parameterised with
 * the settings view and settings interactor interfaces. get() resolves a concrete
 * SCScanItemsSettingsPresenter, passes it to SCScanItemsSettingsModule.provideSettingsPresenter,
 * and rejects a null return. proxyProvideScanItemsSettingsPresenter applies the same call and
 * check to a given presenter.
 */
package io.peldatia.android.modules.scanitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor;
import io.peldatia.android.modules.scanitem.presenter.ISCScanItemsSettingsPresenter;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsSettingsView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsSettingsModule_ProvideScanItemsSettingsPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>> {
  /**
   * Plain reference set once in the constructor, so every get() goes through this one module
   * object.
   */
  private SCScanItemsSettingsModule module;

  /**
   * Source of the concrete presenter; its generic arguments must match the interface types of the
   * result exactly.
   */
  private Provider<SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>> presenterProvider;

  public SCScanItemsSettingsModule_ProvideScanItemsSettingsPresenter$24_6_1_278_PRODReleaseFactory(
      SCScanItemsSettingsModule module,
      Provider<SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A null from the module method becomes a NullPointerException here rather than an injected
   * null.
   */
  @Override
  public ISCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> get() {
    return Preconditions.checkNotNullFromProvides(
        module.provideSettingsPresenter(
      presenterProvider.get()));
  }

  public static ISCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> proxyProvideScanItemsSettingsPresenter(
      SCScanItemsSettingsModule instance,
      SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsPresenter(presenter));
  }
}
