/*
 * Wraps SCCheckWifiModule.providePresenter so the Wi-Fi check presenter can be requested as
 * ISCWifiCheckPresenter with interface type arguments. get() pulls a concrete SCWifiCheckPresenter
 * from presenterProvider, hands it to the module, and returns the module's result. The static
 * providePresenter makes the same call for a caller that already has a module instance and a
 * presenter.
 */
package io.peldatia.android.modules.commons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor;
import io.peldatia.android.modules.commons.presenter.ISCWifiCheckPresenter;
import io.peldatia.android.modules.commons.presenter.SCWifiCheckPresenter;
import io.peldatia.android.modules.commons.view.ISCWifiCheckView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory
    implements Factory<ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>> {
  /**
   * The module object is kept rather than a provider because providePresenter is an instance
   * method on it.
   */
  private SCCheckWifiModule module;

  private Provider<SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>>
      presenterProvider;

  public SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory(
      SCCheckWifiModule module,
      Provider<SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> get() {
    // Throws a NullPointerException rather than returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(presenterProvider.get()));
  }

  public static ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>
      providePresenter(
          SCCheckWifiModule instance,
          SCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
