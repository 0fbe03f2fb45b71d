/*
 * Supplies the ISCSplashPresenter binding through an SCSplashActivityModule. On each get, the
 * factory first pulls an SCSplashPresenter from its provider and hands it to the module's
 * provideSplashPresenter. It then rejects a null return through
 * Preconditions.checkNotNullFromProvides. The module instance and the provider are fixed at
 * construction, and the interface result type is what dependents request.
 */
package io.peldatia.android.modules.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor;
import io.peldatia.android.modules.splash.presenter.ISCSplashPresenter;
import io.peldatia.android.modules.splash.presenter.SCSplashPresenter;
import io.peldatia.android.modules.splash.view.ISCSplashView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCSplashPresenter<ISCSplashView, ISCSplashInteractor>> {
  private SCSplashActivityModule module;

  /**
   * Provider of the concrete presenter, parameterized with the same view and interactor interfaces
   * as the exposed binding.
   */
  private Provider<SCSplashPresenter<ISCSplashView, ISCSplashInteractor>> presenterProvider;

  public SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory(
      SCSplashActivityModule module,
      Provider<SCSplashPresenter<ISCSplashView, ISCSplashInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCSplashPresenter<ISCSplashView, ISCSplashInteractor> get() {
    // Resolves the concrete presenter first and then lets the module decide what object is exposed
    // under the interface type.
    return provideSplashPresenter(module, presenterProvider.get());
  }

  /**
   * Static form that callers can use with a module and a presenter they already hold. A null
   * result from the module raises a NullPointerException here.
   */
  public static ISCSplashPresenter<ISCSplashView, ISCSplashInteractor> provideSplashPresenter(
      SCSplashActivityModule instance,
      SCSplashPresenter<ISCSplashView, ISCSplashInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(presenter));
  }
}
