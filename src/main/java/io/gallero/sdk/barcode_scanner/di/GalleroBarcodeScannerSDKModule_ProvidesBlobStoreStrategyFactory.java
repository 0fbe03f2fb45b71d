/*
 * Supplies a BlobStoreStrategy from the Application and a SharedPreferences instance. get()
 * resolves both providers, Application first, and delegates to the module's provide method. It
 * throws NullPointerException if that method returns null.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesBlobStoreStrategyFactory implements Factory<BlobStoreStrategy> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<Application> applicationProvider;

  /**
   * This factory does not choose the SharedPreferences; it forwards whatever this provider yields
   * to the module.
   */
  public Provider<SharedPreferences> preferencesProvider;

  @Override
  public BlobStoreStrategy get() {
    return provideBlobStoreStrategy(module, applicationProvider.get(), preferencesProvider.get());
  }

  public static BlobStoreStrategy provideBlobStoreStrategy(GalleroBarcodeScannerSDKModule instance,
      Application application, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlobStoreStrategy(application, preferences));
  }
}
