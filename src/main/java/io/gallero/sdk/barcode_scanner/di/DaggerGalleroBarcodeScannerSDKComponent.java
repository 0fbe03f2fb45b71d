/*
 * Wires the barcode scanner component. The Builder collects a required AndroidModule and an
 * optional scanner module, and build creates the implementation. Its initialize wraps six
 * factories in DoubleCheck, so the application, SapManager, shared preferences, assets, file IO
 * processor and context are each made once per component, on first use. The remaining accessors
 * call the module's provide methods directly on every call and take the cached values as inputs.
 * As a result, detectors, blob objects, camera settings, image processors and file storage are not
 * cached by this component.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.blob.BlobFactory;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.connectivity.BlobsStorage;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.BlobStoreStrategy;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.ui.camera.CameraUiSettings;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerGalleroBarcodeScannerSDKComponent {
  // The returned Builder must receive an AndroidModule before build is called.
  public static Builder builder() {
    return new Builder();
  }

  public static final class GalleroBarcodeScannerSDKComponentImpl implements GalleroBarcodeScannerSDKComponent {
    public final GalleroBarcodeScannerSDKComponentImpl galleroBarcodeScannerSDKComponentImpl = this;

    /**
     * Kept as a field because the uncached accessors pass it to the static provide methods on
     * every call, whereas the AndroidModule lives only inside the factories.
     */
    public final GalleroBarcodeScannerSDKModule scannerSDKModule;

    public Provider<Application> applicationProvider;

    public Provider<SapManager> sapManagerProvider;

    public Provider<SharedPreferences> sharedPreferencesProvider;

    public Provider<AssetManager> assetManagerProvider;

    public Provider<FileIOProcessor> fileIOProcessorProvider;

    public Provider<Context> contextProvider;

    public GalleroBarcodeScannerSDKComponentImpl(AndroidModule androidModuleParam,
        GalleroBarcodeScannerSDKModule scannerSDKModuleParam) {
      this.scannerSDKModule = scannerSDKModuleParam;
      initialize(androidModuleParam, scannerSDKModuleParam);

    }

    /**
     * Asks the module for a BlobsStorage each time, and every instance is given the same shared
     * preferences object from the memoized provider.
     */
    public final BlobsStorage blobsStorage() {
      return GalleroBarcodeScannerSDKModule_ProvidesBlobsStorageFactory.provideBlobsStorage(scannerSDKModule, sharedPreferencesProvider.get());
    }

    public final BlobStoreStrategy blobStrategy() {
      return GalleroBarcodeScannerSDKModule_ProvidesBlobStoreStrategyFactory.provideBlobStoreStrategy(scannerSDKModule, applicationProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Calls blobStrategy and blobsStorage afresh, so a single blobManager call asks the module for
     * a blob strategy twice: once directly and once through this method.
     */
    public BlobFactory blobFactory() {
      return GalleroBarcodeScannerSDKModule_ProvidesBlobFactoryFactory.provideBlobFactory(scannerSDKModule, blobStrategy(), blobsStorage(), assetManagerProvider.get());
    }

    @Override
    public GalleroBarcodeDetector barcodeDetector() {
      // Each call goes back to the module for a detector, but every detector receives the one
      // SapManager cached by sapManagerProvider.
      return GalleroBarcodeScannerSDKModule_GalleroBarcodeDetectorFactory.provideGalleroBarcodeDetector(scannerSDKModule, sapManagerProvider.get());
    }

    @Override
    public SapManager sapManager() {
      return sapManagerProvider.get();
    }

    @Override
    public Context context() {
      return contextProvider.get();
    }

    @Override
    public CameraUiSettings cameraUiSettings() {
      return GalleroBarcodeScannerSDKModule_ProvideCameraUiSettingsFactory.provideCameraUiSettings(scannerSDKModule);
    }

    @Override
    public BlobManager blobManager() {
      return GalleroBarcodeScannerSDKModule_ProvidesBlobManagerFactory.provideBlobManager(scannerSDKModule, blobStrategy(), assetManagerProvider.get(), blobFactory());
    }

    @Override
    public ImageFileIOProcessor imageFileIOProcessor() {
      return GalleroBarcodeScannerSDKModule_ProvideImageFileIOProcessorFactory.provideImageFileIOProcessor(scannerSDKModule, fileIOProcessorProvider.get());
    }

    @Override
    public BarcodeFileStorage barcodeFileStorage() {
      return GalleroBarcodeScannerSDKModule_ProvidesBarcodeFileStorageFactory.provideBarcodeFileStorage(scannerSDKModule, applicationProvider.get());
    }

    /**
     * Order matters: applicationProvider is built first because the SapManager and FileIOProcessor
     * factories capture it. DoubleCheck makes each provider compute its value lazily on the first
     * get and return that same value afterwards.
     */
    public final void initialize(final AndroidModule androidModuleParam,
        final GalleroBarcodeScannerSDKModule scannerSDKModuleParam) {
      this.applicationProvider = DoubleCheck.provider(AndroidModule_ProvidesApplicationFactory.create(androidModuleParam));
      this.sapManagerProvider = DoubleCheck.provider(GalleroBarcodeScannerSDKModule_ProvidesSapManagerFactory.create(scannerSDKModuleParam, applicationProvider));
      this.sharedPreferencesProvider = DoubleCheck.provider(AndroidModule_ProvidesSharedPreferencesFactory.create(androidModuleParam));
      this.assetManagerProvider = DoubleCheck.provider(AndroidModule_ProvidesAssetManagerFactory.create(androidModuleParam));
      this.fileIOProcessorProvider = DoubleCheck.provider(GalleroBarcodeScannerSDKModule_ProvideFileIOProcessorFactory.create(scannerSDKModuleParam, applicationProvider));
      this.contextProvider = DoubleCheck.provider(AndroidModule_ProvidesContextFactory.create(androidModuleParam));

    }
  }

  public static final class Builder {
    public AndroidModule androidModule;

    public GalleroBarcodeScannerSDKModule scannerSDKModule;

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public Builder galleroBarcodeScannerSDKModule(GalleroBarcodeScannerSDKModule scannerSDKModule) {
      this.scannerSDKModule = Preconditions.checkNotNull(scannerSDKModule);
      return this;
    }

    /**
     * A missing androidModule makes checkBuilderRequirement throw IllegalStateException, while a
     * missing scanner module is replaced by a default-constructed one.
     */
    public GalleroBarcodeScannerSDKComponent build() {
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      if (scannerSDKModule == null) {
        this.scannerSDKModule = new GalleroBarcodeScannerSDKModule();
      }
      return new GalleroBarcodeScannerSDKComponentImpl(androidModule, scannerSDKModule);
    }
  }
}
