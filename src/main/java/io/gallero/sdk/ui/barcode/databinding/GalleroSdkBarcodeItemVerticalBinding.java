/*
 * Wraps one inflated list-row layout. inflate builds the row without attaching it, adds it to the
 * parent only on request, and passes it to bind. bind finds the five child views by id in a fixed
 * order and hands them, with the FrameLayout root, to the private constructor. Every field is
 * final and set once, so a caller can keep the binding and reuse the same views each time the row
 * shows new data.
 */
package io.gallero.sdk.ui.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.barcode.R;

/**
 * Typed handles to one row of the batch scanner's list.
 */
public final class GalleroSdkBarcodeItemVerticalBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to place in a list or a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout batchBarcodeSwipeable;

  @NonNull
  public final ImageView batchBarcodeImage;

  @NonNull
  public final ProgressBar batchBarcodeProgress;

  @NonNull
  public final TextView batchBarcodeTitle;

  @NonNull
  public final TextView batchBarcodeSubtitle;

  /**
   * Private and performs no checks; it relies on bind having found every view first.
   */
  private GalleroSdkBarcodeItemVerticalBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout batchBarcodeSwipeable, @NonNull ImageView batchBarcodeImage, @NonNull ProgressBar batchBarcodeProgress, @NonNull TextView batchBarcodeTitle, @NonNull TextView batchBarcodeSubtitle) {
    this.rootView = rootView;
    this.batchBarcodeSwipeable = batchBarcodeSwipeable;
    this.batchBarcodeImage = batchBarcodeImage;
    this.batchBarcodeProgress = batchBarcodeProgress;
    this.batchBarcodeTitle = batchBarcodeTitle;
    this.batchBarcodeSubtitle = batchBarcodeSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkBarcodeItemVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so the result is the row root
    // itself.
    View root = inflater.inflate(R.layout.gallero_sdk_barcode_item_vertical, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleroSdkBarcodeItemVerticalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path can name it. For example, if
    // batchBarcodeTitle is missing, three lookups succeed first and id is left at
    // R.id.batchBarcodeTitle.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so each call reports at most
      // one missing view.
      id = R.id.batchBarcodeSwipeable;
      LinearLayout batchBarcodeSwipeable = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeSwipeable == null) {
        break missingId;
      }

      id = R.id.batchBarcodeImage;
      ImageView batchBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeImage == null) {
        break missingId;
      }

      id = R.id.batchBarcodeProgress;
      ProgressBar batchBarcodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeProgress == null) {
        break missingId;
      }

      id = R.id.batchBarcodeTitle;
      TextView batchBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.batchBarcodeSubtitle;
      TextView batchBarcodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeSubtitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new GalleroSdkBarcodeItemVerticalBinding((FrameLayout) rootView, batchBarcodeSwipeable, batchBarcodeImage, batchBarcodeProgress, batchBarcodeTitle, batchBarcodeSubtitle);
    }
    // Gets the resource name of the missing id, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
