/*
 * Supplies a FormattedBarcodeDataMapper by calling
 * BatchBarcodeModule.provideFormattedBarcodeDataMapper with no arguments. Neither get nor the
 * static proxy checks the result for null. Both are marked @Nullable and pass back whatever the
 * module returns, null included, and each get calls the module method again.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory implements Factory<FormattedBarcodeDataMapper> {
  private final BatchBarcodeModule module;

  public BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory(
      BatchBarcodeModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public FormattedBarcodeDataMapper get() {
    return proxyProvideFormattedBarcodeDataMapper(module);
  }

  public static BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory create(
      BatchBarcodeModule module) {
    return new BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory(module);
  }

  /**
   * Callers of this proxy, and of get, must handle a null mapper themselves, since no
   * NullPointerException is raised here.
   */
  @Nullable
  public static FormattedBarcodeDataMapper proxyProvideFormattedBarcodeDataMapper(
      BatchBarcodeModule instance) {
    return instance.provideFormattedBarcodeDataMapper();
  }
}
