/*
 * Turns a GalleroBarcodeScannerSDKComponent into the BarcodeScannerSDKUIComponent that the camera
 * components use as their parent. The Builder needs only the SDK component. The implementation
 * stores it and forwards each getter to the matching SDK accessor, so nothing is cached here and
 * every call returns whatever the SDK component returns at that moment.
 */
package io.gallero.sdk.ui.barcode_scanner.di.components;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.barcode_scanner.di.GalleroBarcodeScannerSDKComponent;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.ui.camera.CameraUiSettings;

@DaggerGenerated
public final class DaggerBarcodeScannerSDKUIComponent {
  private DaggerBarcodeScannerSDKUIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private GalleroBarcodeScannerSDKComponent sdkComponent;

    private Builder() {
    }

    /**
     * Rejects null immediately with NullPointerException, so the requirement check in build() only
     * catches the case where the setter was never called.
     */
    public Builder setSdkComponent(GalleroBarcodeScannerSDKComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    /**
     * The SDK component is the only requirement. Dagger's checkBuilderRequirement throws
     * IllegalStateException naming GalleroBarcodeScannerSDKComponent if it was never set.
     */
    public BarcodeScannerSDKUIComponent build() {
      Preconditions.checkBuilderRequirement(sdkComponent, GalleroBarcodeScannerSDKComponent.class);
      return new BarcodeScannerSDKUIComponentImpl(sdkComponent);
    }
  }

  /**
   * Every getter checks the SDK's result with checkNotNullFromComponent. A null from the SDK
   * therefore fails here as a NullPointerException, before a camera component's own wrapper runs
   * its second check.
   */
  private static final class BarcodeScannerSDKUIComponentImpl implements BarcodeScannerSDKUIComponent {
    private final BarcodeScannerSDKUIComponentImpl self;

    private final GalleroBarcodeScannerSDKComponent sdkComponent;

    private BarcodeScannerSDKUIComponentImpl(GalleroBarcodeScannerSDKComponent sdkComponent) {
      this.self = this;
      this.sdkComponent = sdkComponent;
    }

    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.context());
    }

    @Override
    public GalleroBarcodeDetector getBarcodeDetector() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.barcodeDetector());
    }

    @Override
    public ImageFileIOProcessor getImageFileIOProcessor() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.imageFileIOProcessor());
    }

    @Override
    public BarcodeFileStorage getBarcodeFileStorage() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.barcodeFileStorage());
    }

    @Override
    public CameraUiSettings getCameraUiSettings() {
      return Preconditions.checkNotNullFromComponent(sdkComponent.cameraUiSettings());
    }
  }
}
