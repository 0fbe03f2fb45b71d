package io.gallero.sdk.ui.barcode_scanner.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BatchBarcodeModule;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.DispatchersModule;
import io.gallero.sdk.ui.barcode_scanner.di.modules.DispatchersModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.PermissionsModule;
import io.gallero.sdk.ui.barcode_scanner.di.modules.PermissionsModule_ProvideBarcodeCameraViewModelFactory;
import io.gallero.sdk.ui.barcode_scanner.di.modules.ViewModelFactoryModule;
import io.gallero.sdk.ui.barcode_scanner.di.modules.ViewModelFactoryModule_BindViewModelFactoryFactory;
import io.gallero.sdk.ui.barcode_scanner.view.barcode.batch.BatchBarcodeScannerActivity;
import io.gallero.sdk.ui.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui.view.barcode.BarcodeCameraViewModel;
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession;
import io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity_MembersInjector;
import io.gallero.sdk.ui.view.barcode.batch.BatchBarcodeListViewModel;
import io.gallero.sdk.ui.view.base.NFBaseActivity_MembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase_Factory;
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase;
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase_Factory;
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase;
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase_Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for the batch camera scope. It wires the same camera, permission and save
 * dependencies as the single-barcode component and adds the batch list view model.
 */
@DaggerGenerated
public final class DaggerBatchBarcodeCameraComponent {
  private DaggerBatchBarcodeCameraComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BarcodeModule barcodeModule;

    private BatchBarcodeModule batchBarcodeModule;

    private PermissionsModule permissionsModule;

    private DispatchersModule dispatchersModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private BarcodeScannerSDKUIComponent component;

    private Builder() {
    }

    public Builder setBarcodeModule(BarcodeModule barcodeModule) {
      this.barcodeModule = Preconditions.checkNotNull(barcodeModule);
      return this;
    }

    public Builder setBatchBarcodeModule(BatchBarcodeModule batchBarcodeModule) {
      this.batchBarcodeModule = Preconditions.checkNotNull(batchBarcodeModule);
      return this;
    }

    public Builder setComponent(BarcodeScannerSDKUIComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Dagger's checkBuilderRequirement throws IllegalStateException if the barcode module, the
     * batch module or the parent component was never set. No setter exists for the remaining three
     * modules, so they are always default instances.
     */
    public BatchBarcodeCameraComponent build() {
      Preconditions.checkBuilderRequirement(barcodeModule, BarcodeModule.class);
      Preconditions.checkBuilderRequirement(batchBarcodeModule, BatchBarcodeModule.class);
      // Modules without state fall back to default instances.
      if (viewModelFactoryModule == null) viewModelFactoryModule = new ViewModelFactoryModule();
      if (permissionsModule == null) permissionsModule = new PermissionsModule();
      if (dispatchersModule == null) dispatchersModule = new DispatchersModule();
      Preconditions.checkBuilderRequirement(component, BarcodeScannerSDKUIComponent.class);
      return new BatchBarcodeCameraComponentImpl(barcodeModule, batchBarcodeModule, viewModelFactoryModule, permissionsModule, dispatchersModule, component);
    }
  }

  private static final class BatchBarcodeCameraComponentImpl implements BatchBarcodeCameraComponent {
    private final BatchBarcodeCameraComponentImpl self;

    private Provider<GalleroBarcodeDetector> barcodeDetectorProvider;

    private Provider<BarcodeFileStorage> barcodeFileStorageProvider;

    private Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

    private Provider<SaveBarcodeTakenPictureUseCase> saveTakenPictureUseCase;

    private Provider<SaveBarcodePreviewFrameUseCase> savePreviewFrameUseCase;

    private Provider<BarcodeScanningSession> barcodeScanningSession;

    private Provider<IDispatchersProvider> dispatchersProvider;

    private Provider<ViewModel> barcodeCameraViewModel;

    private Provider<FormattedBarcodeDataMapper> formattedBarcodeDataMapper;

    private Provider<ViewModel> batchBarcodeListViewModel;

    private Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCase;

    private Provider<ViewModel> permissionViewModel;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

    private Provider<ViewModelProvider.Factory> viewModelFactory;

    private Provider<Context> provideContextProvider;

    private final BarcodeScannerSDKUIComponent sdkUiComponent;

    /**
     * Keeps the parent component so that injection reads camera UI settings from it at inject
     * time, then wires every provider once.
     */
    private BatchBarcodeCameraComponentImpl(BarcodeModule barcodeModule,
        BatchBarcodeModule batchBarcodeModule, ViewModelFactoryModule viewModelFactoryModule,
        PermissionsModule permissionsModule, DispatchersModule dispatchersModule,
        BarcodeScannerSDKUIComponent sdkUiComponent) {
      this.self = this;
      this.sdkUiComponent = sdkUiComponent;
      initialize(barcodeModule, batchBarcodeModule, viewModelFactoryModule, permissionsModule, dispatchersModule, sdkUiComponent);
    }

    /**
     * Each create call receives the field values as they stand on that line. A provider must
     * therefore be assigned on an earlier line than its first user; moving a line above its
     * dependencies hands a still-null field to the factory. The session and dispatchers must exist
     * before both view models, and the mapper before the list view model.
     */
    private void initialize(final BarcodeModule barcodeModule,
        final BatchBarcodeModule batchBarcodeModule,
        final ViewModelFactoryModule viewModelFactoryModule,
        final PermissionsModule permissionsModule, final DispatchersModule dispatchersModule,
        final BarcodeScannerSDKUIComponent sdkUiComponent) {
      this.barcodeDetectorProvider = new BarcodeDetectorProvider(sdkUiComponent);
      this.barcodeFileStorageProvider = new BarcodeFileStorageProvider(sdkUiComponent);
      this.imageFileIOProcessorProvider = new ImageFileIOProcessorProvider(sdkUiComponent);
      this.saveTakenPictureUseCase = SaveBarcodeTakenPictureUseCase_Factory.create(barcodeFileStorageProvider, imageFileIOProcessorProvider);
      this.savePreviewFrameUseCase = SaveBarcodePreviewFrameUseCase_Factory.create(barcodeFileStorageProvider, imageFileIOProcessorProvider);
      // This one scanning session provider is passed to both the camera view model and the batch
      // list view model, so both draw from the same provider object.
      this.barcodeScanningSession = DoubleCheck.provider(BarcodeModule_ProvideLastScannedBarcodeHolder$gallero_barcode_scanner_sdk_ui_releaseFactory.create(barcodeModule));
      this.dispatchersProvider = DispatchersModule_ProvideBarcodeCameraViewModelFactory.create(dispatchersModule);
      this.barcodeCameraViewModel = DoubleCheck.provider(BarcodeModule_ProvideBarcodeCameraViewModelFactory.create(barcodeModule, barcodeDetectorProvider, saveTakenPictureUseCase, savePreviewFrameUseCase, barcodeScanningSession, dispatchersProvider));
      // The formatted data mapper comes from the batch module and is assigned before the list view
      // model that takes it.
      this.formattedBarcodeDataMapper = DoubleCheck.provider(BatchBarcodeModule_ProvideFormattedBarcodeDataMapper$gallero_barcode_scanner_sdk_ui_releaseFactory.create(batchBarcodeModule));
      this.batchBarcodeListViewModel = DoubleCheck.provider(BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory.create(batchBarcodeModule, formattedBarcodeDataMapper, barcodeScanningSession, dispatchersProvider));
      this.provideContextProvider = new ProvideContextProvider(sdkUiComponent);
      this.checkCameraPermissionUseCase = CheckCameraPermissionUseCase_Factory.create(provideContextProvider);
      this.permissionViewModel = DoubleCheck.provider(PermissionsModule_ProvideBarcodeCameraViewModelFactory.create(permissionsModule, checkCameraPermissionUseCase));
      // Maps each view model class to its provider for the view model factory.
      this.viewModelMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(BarcodeCameraViewModel.class, barcodeCameraViewModel).put(BatchBarcodeListViewModel.class, batchBarcodeListViewModel).put(PermissionViewModel.class, permissionViewModel).build();
      // The factory finds view models by class in the map above. The key must be the exact class
      // the activity asks for. The count passed to builder is 3 and matches the three put calls,
      // so adding a view model needs another put and a larger count.
      this.viewModelFactory = DoubleCheck.provider(ViewModelFactoryModule_BindViewModelFactoryFactory.create(viewModelFactoryModule, viewModelMap));
    }

    @Override
    public void inject(BatchBarcodeScannerActivity batchBarcodeScannerActivity) {
      injectBatchBarcodeScannerActivity(batchBarcodeScannerActivity);
    }

    /**
     * Camera UI settings are injected first, then the view model factory. Both are fetched during
     * each injection rather than held on the activity beforehand.
     */
    private BatchBarcodeScannerActivity injectBatchBarcodeScannerActivity(
        BatchBarcodeScannerActivity instance) {
      NFBaseActivity_MembersInjector.injectCameraUiSettings(instance, Preconditions.checkNotNullFromComponent(sdkUiComponent.getCameraUiSettings()));
      BaseBarcodeScannerActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      return instance;
    }

    /**
     * Reads the detector from the parent component on every get(), not at construction, so the
     * value comes from the parent at the moment a view model is built. The storage, file IO and
     * context providers below follow the same rule.
     */
    private static final class BarcodeDetectorProvider implements Provider<GalleroBarcodeDetector> {
      private final BarcodeScannerSDKUIComponent component;

      BarcodeDetectorProvider(BarcodeScannerSDKUIComponent component) {
        this.component = component;
      }

      @Override
      public GalleroBarcodeDetector get() {
        return Preconditions.checkNotNullFromComponent(component.getBarcodeDetector());
      }
    }

    private static final class BarcodeFileStorageProvider implements Provider<BarcodeFileStorage> {
      private final BarcodeScannerSDKUIComponent component;

      BarcodeFileStorageProvider(BarcodeScannerSDKUIComponent component) {
        this.component = component;
      }

      @Override
      public BarcodeFileStorage get() {
        return Preconditions.checkNotNullFromComponent(component.getBarcodeFileStorage());
      }
    }

    private static final class ImageFileIOProcessorProvider implements Provider<ImageFileIOProcessor> {
      private final BarcodeScannerSDKUIComponent component;

      ImageFileIOProcessorProvider(BarcodeScannerSDKUIComponent component) {
        this.component = component;
      }

      @Override
      public ImageFileIOProcessor get() {
        return Preconditions.checkNotNullFromComponent(component.getImageFileIOProcessor());
      }
    }

    private static final class ProvideContextProvider implements Provider<Context> {
      private final BarcodeScannerSDKUIComponent component;

      ProvideContextProvider(BarcodeScannerSDKUIComponent component) {
        this.component = component;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(component.getContext());
      }
    }
  }
}
