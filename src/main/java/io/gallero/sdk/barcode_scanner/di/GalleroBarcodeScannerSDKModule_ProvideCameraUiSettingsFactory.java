/*
 * Supplies CameraUiSettings from the module's provideCameraUiSettings and rejects null through
 * checkNotNullFromProvides. The component calls the static method directly, so each
 * cameraUiSettings call asks the module again. When get is used instead, module must already be
 * assigned, since no constructor sets it.
 */
package io.gallero.sdk.barcode_scanner.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.camera.CameraUiSettings;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleroBarcodeScannerSDKModule_ProvideCameraUiSettingsFactory implements Factory<CameraUiSettings> {
  public GalleroBarcodeScannerSDKModule module;

  @Override
  public CameraUiSettings get() {
    return provideCameraUiSettings(module);
  }

  public static CameraUiSettings provideCameraUiSettings(GalleroBarcodeScannerSDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCameraUiSettings());
  }
}
