/*
 * Binds a layout whose root is a LinearLayoutCompat holding a TextView and a TintableImageButton,
 * exposing them as final fields. Callers either use inflate, which then calls bind, or call bind
 * on an existing root; getRoot returns that root.
 */
package io.gallero.sdk.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.base.R;
import io.gallero.sdk.ui.utils.TintableImageButton;

public final class GalleroCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TintableImageButton cancelButton;

  private GalleroCancelButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textView, @NonNull TintableImageButton cancelButton) {
    this.rootView = rootView;
    this.textView = textView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroCancelButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves the block, id
    // holds the first child that was not found, and the exception message reports that resource
    // name.
    missingId: {
      id = R.id.c;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.d;
      TintableImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type fails here with
      // ClassCastException.
      return new GalleroCancelButtonBinding((LinearLayoutCompat) rootView, textView, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalleroCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens afterwards through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
