/*
 * Supplies a BlobFactory assembled from three injected parts: a BlobStoreStrategy, a BlobsStorage
 * and an AssetManager. get() resolves each provider in that order and passes the values, with the
 * module, to the module's provide method. It then rejects a null result.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.persistence.BlobStoreStrategy;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesBlobFactoryFactory implements Factory<BlobFactory> {
  public GalleroBarcodeScannerSDKModule module;

  public Provider<BlobStoreStrategy> strategyProvider;

  public Provider<BlobsStorage> storageProvider;

  public Provider<AssetManager> assetManagerProvider;

  @Override
  public BlobFactory get() {
    // The three providers and the module must be set before get() runs. Each call asks every
    // provider again and keeps nothing.
    return provideBlobFactory(module, strategyProvider.get(), storageProvider.get(), assetManagerProvider.get());
  }

  public static BlobFactory provideBlobFactory(GalleroBarcodeScannerSDKModule instance,
      BlobStoreStrategy strategy, BlobsStorage storage, AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlobFactory(strategy, storage, assetManager));
  }
}
