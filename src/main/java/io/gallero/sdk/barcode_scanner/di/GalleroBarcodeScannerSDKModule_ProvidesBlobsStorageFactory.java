/*
 * Supplies a BlobsStorage built from a SharedPreferences instance. get() fetches the preferences
 * from its provider and passes them to the module, rejecting a null result.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.connectivity.BlobsStorage;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesBlobsStorageFactory implements Factory<BlobsStorage> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<SharedPreferences> preferencesProvider;

  @Override
  public BlobsStorage get() {
    return provideBlobsStorage(module, preferencesProvider.get());
  }

  public static BlobsStorage provideBlobsStorage(GalleroBarcodeScannerSDKModule instance,
      SharedPreferences preferences) {
    // A null from the module becomes a NullPointerException here, rather than a null injected into
    // dependants.
    return Preconditions.checkNotNullFromProvides(instance.provideBlobsStorage(preferences));
  }
}
