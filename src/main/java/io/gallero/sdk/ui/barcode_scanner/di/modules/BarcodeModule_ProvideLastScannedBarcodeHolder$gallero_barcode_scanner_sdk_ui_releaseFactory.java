/*
 * Supplies a BarcodeScanningSession by calling BarcodeModule.provideLastScannedBarcodeHolder,
 * which takes no arguments, so the module is the only state kept. get and the static proxy go
 * through the same null-checked call, and each get invokes the module method anew.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory implements Factory<BarcodeScanningSession> {
  private final BarcodeModule module;

  public BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory(
      BarcodeModule module) {
    this.module = module;
  }

  @Override
  public BarcodeScanningSession get() {
    return proxyProvideLastScannedBarcodeHolder(module);
  }

  public static BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory create(
      BarcodeModule module) {
    return new BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory(module);
  }

  /**
   * Throws a NullPointerException instead of returning null when the module method yields null.
   */
  public static BarcodeScanningSession proxyProvideLastScannedBarcodeHolder(BarcodeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLastScannedBarcodeHolder());
  }
}
