/*
 * Supplies a BarcodeDocumentParser for injection. get() asks the SapManager provider for an
 * instance and hands it to the module's provide method, whose result must not be null.
 */
package io.gallero.sdk.barcode_scanner.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.document.BarcodeDocumentParser;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_GalleroBarcodeDocumentParserFactory implements Factory<BarcodeDocumentParser> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<SapManager> sapManagerProvider;

  @Override
  public BarcodeDocumentParser get() {
    return provideBarcodeDocumentParser(module, sapManagerProvider.get());
  }

  public static BarcodeDocumentParser provideBarcodeDocumentParser(
      GalleroBarcodeScannerSDKModule instance, SapManager sapManager) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null parser never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeDocumentParser(sapManager));
  }
}
