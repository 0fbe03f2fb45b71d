/*
 * Supplies a BlobManager built from a BlobStoreStrategy, an AssetManager and a BlobFactory. get()
 * resolves the three providers left to right and forwards them to the module's provide method. It
 * throws if that method returns null.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesBlobManagerFactory implements Factory<BlobManager> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<BlobStoreStrategy> strategyProvider;

  public Provider<AssetManager> assetManagerProvider;

  /**
   * Its get() runs before the module method is entered, so any failure while building the
   * BlobFactory surfaces before the BlobManager is built.
   */
  public Provider<BlobFactory> blobFactoryProvider;

  @Override
  public BlobManager get() {
    return provideBlobManager(module, strategyProvider.get(), assetManagerProvider.get(), blobFactoryProvider.get());
  }

  public static BlobManager provideBlobManager(GalleroBarcodeScannerSDKModule instance,
      BlobStoreStrategy strategy, AssetManager assetManager, BlobFactory blobFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlobManager(strategy, assetManager, blobFactory));
  }
}
