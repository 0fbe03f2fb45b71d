/*
 * Obtains a PdfImagesExtractor from the module. get resolves the FileIOProcessor first, then the
 * Application, and passes both to the static providePdfImagesExtractor, which rejects a null
 * result through checkNotNullFromProvides.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.pdf.PdfImagesExtractor;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleroBarcodeScannerSDKModule_ProvidePdfImagesExtractorFactory implements Factory<PdfImagesExtractor> {
  // None of the three fields is set by a constructor; all must be assigned before get, or
  // resolving a provider throws a NullPointerException.
  public GalleroBarcodeScannerSDKModule module;

  public Provider<FileIOProcessor> fileIOProcessorProvider;

  public Provider<Application> applicationProvider;

  @Override
  public PdfImagesExtractor get() {
    return providePdfImagesExtractor(module, fileIOProcessorProvider.get(), applicationProvider.get());
  }

  public static PdfImagesExtractor providePdfImagesExtractor(
      GalleroBarcodeScannerSDKModule instance, FileIOProcessor fileIOProcessor,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providePdfImagesExtractor(fileIOProcessor, application));
  }
}
