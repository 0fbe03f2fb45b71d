/*
 * Supplies a ViewModel built by BarcodeModule.provideBarcodeCameraViewModel from five
 * dependencies: a barcode detector, the taken-picture and preview-frame save use cases, a scanning
 * session and a dispatchers provider. The constructor or create stores the module and one Provider
 * per dependency. get resolves every Provider at call time and hands the results to the static
 * proxy, which invokes the module method and rejects a null result. Nothing is cached here, so
 * each get call runs the module method again.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.ui.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession;
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase;
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_ProvideBarcodeCameraViewModelFactory implements Factory<ViewModel> {
  private final BarcodeModule module;

  private final Provider<GalleroBarcodeDetector> barcodeDetectorProvider;

  private final Provider<SaveBarcodeTakenPictureUseCase> takenPictureUseCaseProvider;

  private final Provider<SaveBarcodePreviewFrameUseCase> previewFrameUseCaseProvider;

  private final Provider<BarcodeScanningSession> scanningSessionProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public BarcodeModule_ProvideBarcodeCameraViewModelFactory(BarcodeModule module,
      Provider<GalleroBarcodeDetector> barcodeDetectorProvider,
      Provider<SaveBarcodeTakenPictureUseCase> takenPictureUseCaseProvider,
      Provider<SaveBarcodePreviewFrameUseCase> previewFrameUseCaseProvider,
      Provider<BarcodeScanningSession> scanningSessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.takenPictureUseCaseProvider = takenPictureUseCaseProvider;
    this.previewFrameUseCaseProvider = previewFrameUseCaseProvider;
    this.scanningSessionProvider = scanningSessionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call asks all five Providers for a value, in argument order, before the module method
   * runs. Whether those values are new instances or reused ones depends on the Providers passed
   * in.
   */
  @Override
  public ViewModel get() {
    return proxyProvideBarcodeCameraViewModel(module, barcodeDetectorProvider.get(), takenPictureUseCaseProvider.get(), previewFrameUseCaseProvider.get(), scanningSessionProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static alternative to the constructor with the same arguments. It checks nothing, so a null
   * Provider only fails later, when get dereferences it.
   */
  public static BarcodeModule_ProvideBarcodeCameraViewModelFactory create(BarcodeModule module,
      Provider<GalleroBarcodeDetector> barcodeDetectorProvider,
      Provider<SaveBarcodeTakenPictureUseCase> takenPictureUseCaseProvider,
      Provider<SaveBarcodePreviewFrameUseCase> previewFrameUseCaseProvider,
      Provider<BarcodeScanningSession> scanningSessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new BarcodeModule_ProvideBarcodeCameraViewModelFactory(module, barcodeDetectorProvider, takenPictureUseCaseProvider, previewFrameUseCaseProvider, scanningSessionProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the ViewModel without Providers.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * this method never returns null.
   */
  public static ViewModel proxyProvideBarcodeCameraViewModel(BarcodeModule instance,
      GalleroBarcodeDetector barcodeDetector, SaveBarcodeTakenPictureUseCase takenPictureUseCase,
      SaveBarcodePreviewFrameUseCase previewFrameUseCase,
      BarcodeScanningSession scanningSession, IDispatchersProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeCameraViewModel(barcodeDetector, takenPictureUseCase, previewFrameUseCase, scanningSession, dispatchers));
  }
}
