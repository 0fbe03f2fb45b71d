/*
 * Inflates a layout with a title text and an icon button into this frame, and shows only the title
 * at first. setImageDrawableResource swaps the title for the icon, and the text and colour setters
 * reach through the binding to the inner views.
 */
package io.gallero.sdk.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import io.gallero.sdk.ui.base.databinding.GalleroCancelButtonBinding;

/**
 * The scanner screens' cancel button: a title, or an icon in its place.
 */
public class GalleroCancelButton extends FrameLayout {
  private final GalleroCancelButtonBinding binding;

  public GalleroCancelButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    binding = GalleroCancelButtonBinding.inflate(LayoutInflater.from(context), this, true);
    // The icon is not clickable, so once it shows, a tap on it is not consumed by the icon and
    // goes to this frame's own click handling.
    binding.cancelButton.setVisibility(View.GONE);
    binding.cancelButton.setClickable(false);
  }

  public CharSequence getText() {
    return binding.textView.getText();
  }

  public void setText(CharSequence text) {
    binding.textView.setText(text);
  }

  public void setAllCaps(boolean allCaps) {
    binding.textView.setAllCaps(allCaps);
  }

  /** Shows the icon instead of the title. */
  public void setImageDrawableResource(@DrawableRes int drawable) {
    // No method shows the title again, so after this call the instance stays an icon button.
    binding.cancelButton.setImageResource(drawable);
    binding.cancelButton.setVisibility(View.VISIBLE);
    binding.textView.setVisibility(View.GONE);
  }

  public void setColor(ColorStateList iconTint, @ColorInt int textColor) {
    binding.cancelButton.setColorFilter(iconTint);
    binding.textView.setTextColor(textColor);
  }
}
