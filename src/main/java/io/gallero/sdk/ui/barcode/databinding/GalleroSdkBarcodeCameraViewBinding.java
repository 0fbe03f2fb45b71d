/*
 * Gives typed access to the children of the barcode camera layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id, wraps the permission
 * placeholder in its own binding, and passes the results to the private constructor. The
 * constructor stores each view and copies it into every extra field for that view, so no field is
 * null once bind returns. Views are found once, at bind time, and the final fields never change
 * afterwards.
 */
package io.gallero.sdk.ui.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import io.gallero.sdk.barcode.ui.BarcodeScannerView;
import io.gallero.sdk.ui.base.databinding.GalleroSdkCameraViewPermissionPlaceholderBinding;
import io.gallero.sdk.ui.utils.CheckableImageButton;
import io.gallero.sdk.ui.utils.GalleroCancelButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.barcode.R;

/**
 * Typed handles to the views of the scanner screen's camera layout; the scanner view, the top bar and the flash toggle are also held under the other names the screens use.
 */
public final class GalleroSdkBarcodeCameraViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to FrameLayout, so a root of any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BarcodeScannerView barcodeScannerView;

  /**
   * Same instance as barcodeScannerView, as are scannerView and cameraView; all four names reach
   * one view.
   */
  @NonNull
  public final BarcodeScannerView cameraContainer;

  @NonNull
  public final BarcodeScannerView scannerView;

  @NonNull
  public final BarcodeScannerView cameraView;

  /**
   * A nested binding rather than a plain View, so the placeholder's own children are reachable
   * through it.
   */
  @NonNull
  public final GalleroSdkCameraViewPermissionPlaceholderBinding cameraPermissionView;

  @NonNull
  public final LinearLayout cameraTopToolbar;

  /**
   * Same LinearLayout as cameraTopToolbar.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final GalleroCancelButton cancelButton;

  @NonNull
  public final CheckableImageButton flashToggle;

  /**
   * Same button as flashToggle and toggleButton, so there is one checked state whichever name it
   * is read through.
   */
  @NonNull
  public final CheckableImageButton flashButton;

  @NonNull
  public final CheckableImageButton toggleButton;

  /**
   * Takes only the six distinct views and fills the extra fields from the matching parameters;
   * because it is private, bind is the only way to build a binding.
   */
  private GalleroSdkBarcodeCameraViewBinding(@NonNull FrameLayout rootView, @NonNull BarcodeScannerView barcodeScannerView, @NonNull GalleroSdkCameraViewPermissionPlaceholderBinding cameraPermissionView, @NonNull LinearLayout cameraTopToolbar, @NonNull GalleroCancelButton cancelButton, @NonNull CheckableImageButton flashToggle) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.cameraContainer = barcodeScannerView;
    this.scannerView = barcodeScannerView;
    this.cameraView = barcodeScannerView;
    this.cameraPermissionView = cameraPermissionView;
    this.cameraTopToolbar = cameraTopToolbar;
    this.topBar = cameraTopToolbar;
    this.cancelButton = cancelButton;
    this.flashToggle = flashToggle;
    this.flashButton = flashToggle;
    this.toggleButton = flashToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkBarcodeCameraViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params from the
    // parent while the returned view stays the layout's own root. Attaching is done by hand below.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.gallero_sdk_barcode_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleroSdkBarcodeCameraViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching its end means every required
    // view exists.
    missingId: {
      id = R.id.barcodeScannerView;
      BarcodeScannerView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      // The placeholder is found as a plain View and only then wrapped by its binding; if the
      // placeholder is missing, the lookup breaks out before that binding is built.
      id = R.id.cameraPermissionView;
      View cameraPermissionViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionViewRoot == null) {
        break missingId;
      }
      GalleroSdkCameraViewPermissionPlaceholderBinding cameraPermissionView = GalleroSdkCameraViewPermissionPlaceholderBinding.bind(cameraPermissionViewRoot);

      id = R.id.cameraTopToolbar;
      LinearLayout cameraTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopToolbar == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      GalleroCancelButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.flashToggle;
      CheckableImageButton flashToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashToggle == null) {
        break missingId;
      }

      return new GalleroSdkBarcodeCameraViewBinding((FrameLayout) rootView, barcodeScannerView, cameraPermissionView, cameraTopToolbar, cancelButton, flashToggle);
    }
    // Turns the numeric id into its resource name, such as the one for flashToggle, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, because the block is left at the
    // first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
