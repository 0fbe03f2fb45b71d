/*
 * Builds SaveBarcodeTakenPictureUseCase for Dagger from a BarcodeFileStorage provider and an
 * ImageFileIOProcessor provider. The static create and the public constructor only store the
 * providers; values are fetched later, in get, and passed through newInstance to the use case
 * constructor.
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
public final class SaveBarcodeTakenPictureUseCase_Factory implements Factory<SaveBarcodeTakenPictureUseCase> {
  private final Provider<BarcodeFileStorage> storageProvider;

  private final Provider<ImageFileIOProcessor> processorProvider;

  public SaveBarcodeTakenPictureUseCase_Factory(Provider<BarcodeFileStorage> storageProvider,
      Provider<ImageFileIOProcessor> processorProvider) {
    this.storageProvider = storageProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public SaveBarcodeTakenPictureUseCase get() {
    return newInstance(storageProvider.get(), processorProvider.get());
  }

  public static SaveBarcodeTakenPictureUseCase_Factory create(
      Provider<BarcodeFileStorage> storageProvider,
      Provider<ImageFileIOProcessor> processorProvider) {
    return new SaveBarcodeTakenPictureUseCase_Factory(storageProvider, processorProvider);
  }

  /**
   * Being static, this builds the use case from concrete storage and processor objects without a
   * factory instance; the arguments go to the constructor unchanged and in the same order.
   */
  public static SaveBarcodeTakenPictureUseCase newInstance(BarcodeFileStorage storage,
      ImageFileIOProcessor processor) {
    return new SaveBarcodeTakenPictureUseCase(storage, processor);
  }
}
