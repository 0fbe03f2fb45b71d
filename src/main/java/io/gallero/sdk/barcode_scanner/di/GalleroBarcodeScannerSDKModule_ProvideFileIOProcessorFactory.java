/*
 * Builds the FileIOProcessor from the module, using the Application that applicationProvider
 * resolves. create pairs a module with that provider, get resolves the Application and passes it
 * to the static provideFileIOProcessor, and a null result is rejected through
 * checkNotNullFromProvides.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.fileio.FileIOProcessor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleroBarcodeScannerSDKModule_ProvideFileIOProcessorFactory implements Factory<FileIOProcessor> {
  public final GalleroBarcodeScannerSDKModule module;

  public final Provider<Application> applicationProvider;

  public GalleroBarcodeScannerSDKModule_ProvideFileIOProcessorFactory(
      GalleroBarcodeScannerSDKModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileIOProcessor get() {
    // The Application is resolved on every get; in the component that provider is
    // DoubleCheck-wrapped, so each call sees the same Application.
    return provideFileIOProcessor(module, applicationProvider.get());
  }

  // The component wraps the created factory in DoubleCheck, so provideFileIOProcessor runs at most
  // once per component, and imageFileIOProcessor always builds on that one processor.
  public static GalleroBarcodeScannerSDKModule_ProvideFileIOProcessorFactory create(
      GalleroBarcodeScannerSDKModule module, Provider<Application> applicationProvider) {
    return new GalleroBarcodeScannerSDKModule_ProvideFileIOProcessorFactory(module, applicationProvider);
  }

  public static FileIOProcessor provideFileIOProcessor(GalleroBarcodeScannerSDKModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileIOProcessor(application));
  }
}
