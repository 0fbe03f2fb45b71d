/*
 * Binds an existing LinearLayout root to the TextView, ImageView and Button found under it, and
 * throws NullPointerException naming the first id with no view. Only bind calls the private
 * constructor.
 */
package io.gallero.sdk.ui.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.base.R;

public final class GalleroSdkCameraViewPermissionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button settingsButton;

  private GalleroSdkCameraViewPermissionPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull ImageView iconView,
      @NonNull LinearLayout buttonContainer, @NonNull Button settingsButton) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.iconView = iconView;
    this.buttonContainer = buttonContainer;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkCameraViewPermissionPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order messageView, iconView, settingsButton, and id is set before each
    // one, so on a break it holds the id that was not found.
    missingId: {
      id = R.id.a;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.b;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The container is not looked up: it is the root itself cast to LinearLayout, so
      // buttonContainer and getRoot() return the same object, and a root of another type throws
      // ClassCastException here, before the settings button is searched.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      id = R.id.e;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new GalleroSdkCameraViewPermissionPlaceholderBinding((LinearLayout) rootView,
          messageView, iconView, buttonContainer, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
