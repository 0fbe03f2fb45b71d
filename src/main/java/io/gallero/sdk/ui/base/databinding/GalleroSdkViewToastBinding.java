package io.gallero.sdk.ui.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a bare root View with no child references; getRoot returns the view passed to the private
 * constructor.
 */
public final class GalleroSdkViewToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GalleroSdkViewToastBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
