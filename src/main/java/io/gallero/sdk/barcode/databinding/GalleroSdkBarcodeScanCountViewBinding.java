/*
 * Exposes a camera view and a static barcode polygons view as public fields, and getRoot hands
 * back whatever cameraView currently holds as the binding's root.
 */
package io.gallero.sdk.barcode.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import io.gallero.sdk.barcode.ui.BarcodePolygonsStaticView;
import io.gallero.sdk.ui.camera.GalleroCameraXView;

public final class GalleroSdkBarcodeScanCountViewBinding implements ViewBinding {
  @NonNull
  public GalleroCameraXView cameraView;

  @NonNull
  public BarcodePolygonsStaticView barcodePolygons;

  @Override
  @NonNull
  public GalleroCameraXView getRoot() {
    return cameraView;
  }
}
