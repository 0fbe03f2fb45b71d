/*
 * Wraps the barcode scanner layout in typed handles. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up the polygons view and the finder overlay by
 * ID and takes the root itself as the camera container. Any missing child ends in a
 * NullPointerException naming the absent resource, so a caller gets either a complete binding or
 * an exception.
 */
package io.gallero.sdk.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.barcode.R;
import io.gallero.sdk.barcode.ui.BarcodePolygonsView;
import io.gallero.sdk.ui.camera.FinderOverlayView;

/**
 * Typed handles to the views of the barcode scanner layout; rootView and galleroCameraView always
 * hold the same object.
 */
public final class GalleroSdkBarcodeScannerViewBinding implements ViewBinding {
  @NonNull
  public final io.gallero.sdk.ui.camera.GalleroCameraContainerView rootView;

  @NonNull
  public final BarcodePolygonsView barcodesPolygonView;

  @NonNull
  public final FinderOverlayView finderOverlay;

  @NonNull
  public final io.gallero.sdk.ui.camera.GalleroCameraContainerView galleroCameraView;

  public GalleroSdkBarcodeScannerViewBinding(
      @NonNull io.gallero.sdk.ui.camera.GalleroCameraContainerView rootView,
      @NonNull BarcodePolygonsView barcodesPolygonView,
      @NonNull FinderOverlayView finderOverlay,
      @NonNull io.gallero.sdk.ui.camera.GalleroCameraContainerView galleroCameraView) {
    this.rootView = rootView;
    this.barcodesPolygonView = barcodesPolygonView;
    this.finderOverlay = finderOverlay;
    this.galleroCameraView = galleroCameraView;
  }

  @Override
  @NonNull
  public io.gallero.sdk.ui.camera.GalleroCameraContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkBarcodeScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the layout params,
    // while the addView below does the attaching; with attachToParent true, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.gallero_sdk_barcode_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleroSdkBarcodeScannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.polygons_view;
      BarcodePolygonsView barcodesPolygonView = ViewBindings.findChildViewById(rootView, id);
      if (barcodesPolygonView == null) {
        break missingId;
      }

      id = R.id.finder_overlay;
      FinderOverlayView finderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (finderOverlay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      io.gallero.sdk.ui.camera.GalleroCameraContainerView galleroCameraView = (io.gallero.sdk.ui.camera.GalleroCameraContainerView) rootView;

      return new GalleroSdkBarcodeScannerViewBinding(galleroCameraView,
          barcodesPolygonView, finderOverlay, galleroCameraView);
    }
    // The ID is turned into its full resource name, so the message names the absent view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
