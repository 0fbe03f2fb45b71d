/*
 * Creates SaveBarcodePreviewFrameUseCase instances for Dagger from two providers, one for
 * BarcodeFileStorage and one for ImageFileIOProcessor. create wraps them in a new factory, and get
 * reads both and forwards them to newInstance, which calls the constructor.
 */
package io.gallero.sdk.ui.view.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveBarcodePreviewFrameUseCase_Factory implements Factory<SaveBarcodePreviewFrameUseCase> {
  private final Provider<BarcodeFileStorage> storageProvider;

  private final Provider<ImageFileIOProcessor> processorProvider;

  public SaveBarcodePreviewFrameUseCase_Factory(Provider<BarcodeFileStorage> storageProvider,
      Provider<ImageFileIOProcessor> processorProvider) {
    this.storageProvider = storageProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public SaveBarcodePreviewFrameUseCase get() {
    // Storage is read before the processor, matching the constructor's parameter order, and both
    // are read again on every get, so each call yields a new use case.
    return newInstance(storageProvider.get(), processorProvider.get());
  }

  public static SaveBarcodePreviewFrameUseCase_Factory create(
      Provider<BarcodeFileStorage> storageProvider,
      Provider<ImageFileIOProcessor> processorProvider) {
    return new SaveBarcodePreviewFrameUseCase_Factory(storageProvider, processorProvider);
  }

  public static SaveBarcodePreviewFrameUseCase newInstance(BarcodeFileStorage storage,
      ImageFileIOProcessor processor) {
    return new SaveBarcodePreviewFrameUseCase(storage, processor);
  }
}
