/*
 * Supplies a BarcodeFileStorage built from the Application. get() reads the Application from its
 * provider and delegates to the module, failing on a null result.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.BarcodeFileStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesBarcodeFileStorageFactory implements Factory<BarcodeFileStorage> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<Application> applicationProvider;

  @Override
  public BarcodeFileStorage get() {
    return provideBarcodeFileStorage(module, applicationProvider.get());
  }

  /**
   * Being static, this lets code that already holds a module and an Application build the storage
   * without a factory instance. The null check applies on both paths.
   */
  public static BarcodeFileStorage provideBarcodeFileStorage(
      GalleroBarcodeScannerSDKModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeFileStorage(application));
  }
}
