/*
 * Supplies the Bummer presenter, typed by its view and interactor interfaces. get asks
 * presenterProvider for a concrete SCBummerPresenter, passes it through the module's
 * providePresenter and null-checks what comes back. The static provideBummerPresenter holds that
 * logic so it can be called with a presenter obtained elsewhere.
 */
package io.peldatia.android.modules.handcount.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor;
import io.peldatia.android.modules.handcount.presenter.ISCBummerPresenter;
import io.peldatia.android.modules.handcount.presenter.SCBummerPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCBummerPresenter<ISCBummerView, ISCBummerInteractor>> {
  private SCBummerActivityModule module;

  private Provider<SCBummerPresenter<ISCBummerView, ISCBummerInteractor>> presenterProvider;

  public SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory(
      SCBummerActivityModule module,
      Provider<SCBummerPresenter<ISCBummerView, ISCBummerInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCBummerPresenter<ISCBummerView, ISCBummerInteractor> get() {
    // The provider is queried on each get call, so whether callers share one presenter depends on
    // how that provider is bound, not on this class.
    return provideBummerPresenter(module, presenterProvider.get());
  }

  public static ISCBummerPresenter<ISCBummerView, ISCBummerInteractor> provideBummerPresenter(
      SCBummerActivityModule instance,
      SCBummerPresenter<ISCBummerView, ISCBummerInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
