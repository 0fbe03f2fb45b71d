/*
 * Turns a FileIOProcessor into an ImageFileIOProcessor through the module and rejects null through
 * checkNotNullFromProvides. The component bypasses get and calls the static method with its cached
 * processor, so each imageFileIOProcessor call asks the module again. Both fields lack a
 * constructor and must be assigned before get.
 */
package io.gallero.sdk.barcode_scanner.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleroBarcodeScannerSDKModule_ProvideImageFileIOProcessorFactory implements Factory<ImageFileIOProcessor> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<FileIOProcessor> fileIOProcessorProvider;

  @Override
  public ImageFileIOProcessor get() {
    return provideImageFileIOProcessor(module, fileIOProcessorProvider.get());
  }

  public static ImageFileIOProcessor provideImageFileIOProcessor(
      GalleroBarcodeScannerSDKModule instance, FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageFileIOProcessor(fileIOProcessor));
  }
}
