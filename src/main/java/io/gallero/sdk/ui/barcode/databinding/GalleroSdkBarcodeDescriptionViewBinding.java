/*
 * Finds the finder hint TextView under the description layout's LinearLayout root and keeps it as
 * a typed, final reference. inflate creates the layout and delegates to bind, which throws at once
 * when the hint is absent.
 */
package io.gallero.sdk.ui.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.barcode.R;

/**
 * Typed handles to the hint under the finder; hint and finderHint hold the same view.
 */
public final class GalleroSdkBarcodeDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView finderHint;

  /**
   * One TextView parameter feeds both fields, so a change made through either name shows in the
   * other.
   */
  private GalleroSdkBarcodeDescriptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hint) {
    this.rootView = rootView;
    this.hint = hint;
    this.finderHint = hint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkBarcodeDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by hand, so bind always
    // receives the inflated LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.gallero_sdk_barcode_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleroSdkBarcodeDescriptionViewBinding bind(@NonNull View rootView) {
    int id;
    // The block holds a single lookup; a missing hint breaks out to the throw with id still set to
    // R.id.hint.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root given to bind is not a LinearLayout.
      return new GalleroSdkBarcodeDescriptionViewBinding((LinearLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
