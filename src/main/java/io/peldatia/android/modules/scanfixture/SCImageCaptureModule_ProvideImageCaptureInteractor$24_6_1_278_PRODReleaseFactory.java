/*
 * Supplies ISCImageCaptureInteractor by drawing an SCImageCaptureInteractor from the provider on
 * each get call and passing it through the SCImageCaptureModule instance's provideInteractor,
 * whose result is returned after a null check.
 */
package io.peldatia.android.modules.scanfixture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCImageCaptureInteractor;
import io.peldatia.android.modules.scanfixture.interactor.SCImageCaptureInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCImageCaptureInteractor> {
  private SCImageCaptureModule module;

  private Provider<SCImageCaptureInteractor> interactorProvider;

  public SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory(
      SCImageCaptureModule module, Provider<SCImageCaptureInteractor> interactorProvider) {
    // The module is kept because provideInteractor is called on it, not statically.
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCImageCaptureInteractor get() {
    return provideImageCaptureInteractor(module, interactorProvider.get());
  }

  public static ISCImageCaptureInteractor provideImageCaptureInteractor(
      SCImageCaptureModule instance, SCImageCaptureInteractor interactor) {
    // checkNotNullFromProvides throws NullPointerException when provideInteractor returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
