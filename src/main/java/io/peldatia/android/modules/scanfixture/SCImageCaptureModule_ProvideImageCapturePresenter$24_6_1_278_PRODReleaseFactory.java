/*
 * Supplies ISCImageCapturePresenter typed with ISCImageCaptureView and ISCImageCaptureInteractor.
 * Each get call draws the concrete SCImageCapturePresenter from the provider, passes it to the
 * module's providePresenter and returns that method's result once it is checked for null. Because
 * the module method runs on every get, any reuse of one presenter depends on the provider and on
 * how the graph wraps this factory.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.presenter.ISCImageCapturePresenter;
import io.peldatia.android.modules.scanfixture.presenter.SCImageCapturePresenter;
import io.peldatia.android.modules.scanfixture.view.ISCImageCaptureView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> {
  private SCImageCaptureModule module;

  private Provider<SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> presenterProvider;

  public SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory(
      SCImageCaptureModule module,
      Provider<SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> get() {
    return provideImageCapturePresenter(module, presenterProvider.get());
  }

  public static ISCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> provideImageCapturePresenter(
      SCImageCaptureModule instance,
      SCImageCapturePresenter<ISCImageCaptureView, ISCImageCaptureInteractor> presenter) {
    // A null from providePresenter becomes a NullPointerException here, so the
    // ISCImageCapturePresenter binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
