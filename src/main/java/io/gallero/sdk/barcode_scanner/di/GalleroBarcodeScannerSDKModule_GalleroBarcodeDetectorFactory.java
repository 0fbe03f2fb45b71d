/*
 * Supplies a GalleroBarcodeDetector for injection. get() fetches a SapManager from its provider
 * and passes it to the module's provide method, then rejects a null result.
 */
package io.gallero.sdk.barcode_scanner.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_GalleroBarcodeDetectorFactory implements Factory<GalleroBarcodeDetector> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<SapManager> sapManagerProvider;

  @Override
  public GalleroBarcodeDetector get() {
    // Both fields must be assigned before this call. The provider is asked again on every get(),
    // and nothing is cached here.
    return provideGalleroBarcodeDetector(module, sapManagerProvider.get());
  }

  public static GalleroBarcodeDetector provideGalleroBarcodeDetector(
      GalleroBarcodeScannerSDKModule instance, SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGalleroBarcodeDetector(sapManager));
  }
}
