/*
 * Wraps the batch list layout under its CoordinatorLayout root. inflate creates the layout,
 * attaches it by hand when asked, and calls bind. bind finds seven views by id in order and stops
 * at the first absent one with an exception naming it. The private constructor stores the found
 * views in final fields, which are set once per bind and never reassigned.
 */
package io.gallero.sdk.ui.barcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.barcode.R;

/**
 * Typed handles to the batch scanner's bottom sheet list; the buttons and the empty text are also held under the names the screen's configuration uses.
 */
public final class GalleroSdkBatchBarcodeListViewBinding implements ViewBinding {
  /**
   * The coordinator root returned by getRoot; bind casts the given view to this class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A child LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout batchBarcodeBottomSheet;

  @NonNull
  public final ImageView batchBarcodeSheetIcon;

  @NonNull
  public final TextView batchBarcodeItemsCount;

  @NonNull
  public final Button batchBarcodeClearAllButton;

  /**
   * Same Button as batchBarcodeClearAllButton, so a listener set through either name is set on
   * that one view.
   */
  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button batchBarcodeExportButton;

  /**
   * Same Button as batchBarcodeExportButton.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView batchBarcodeEmptyText;

  /**
   * Same TextView as batchBarcodeEmptyText.
   */
  @NonNull
  public final TextView noBarcodesTitle;

  @NonNull
  public final RecyclerView batchBarcodeVerticalRecyclerView;

  /**
   * Receives seven views and fills the three extra fields from them, so bind never has to look
   * those up separately.
   */
  private GalleroSdkBatchBarcodeListViewBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout batchBarcodeBottomSheet, @NonNull ImageView batchBarcodeSheetIcon, @NonNull TextView batchBarcodeItemsCount, @NonNull Button batchBarcodeClearAllButton, @NonNull Button batchBarcodeExportButton, @NonNull TextView batchBarcodeEmptyText, @NonNull RecyclerView batchBarcodeVerticalRecyclerView) {
    this.rootView = rootView;
    this.batchBarcodeBottomSheet = batchBarcodeBottomSheet;
    this.batchBarcodeSheetIcon = batchBarcodeSheetIcon;
    this.batchBarcodeItemsCount = batchBarcodeItemsCount;
    this.batchBarcodeClearAllButton = batchBarcodeClearAllButton;
    this.clearButton = batchBarcodeClearAllButton;
    this.batchBarcodeExportButton = batchBarcodeExportButton;
    this.submitButton = batchBarcodeExportButton;
    this.batchBarcodeEmptyText = batchBarcodeEmptyText;
    this.noBarcodesTitle = batchBarcodeEmptyText;
    this.batchBarcodeVerticalRecyclerView = batchBarcodeVerticalRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleroSdkBatchBarcodeListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the parent,
    // while the returned view stays the CoordinatorLayout itself.
    View root = inflater.inflate(R.layout.gallero_sdk_batch_barcode_list_view, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleroSdkBatchBarcodeListViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it names the view that failed. For example,
    // if only the export button is missing, id ends as R.id.batchBarcodeExportButton.
    int id;
    // Leaving this labeled block early means a required view was missing; finishing it returns the
    // binding.
    missingId: {
      id = R.id.batchBarcodeBottomSheet;
      LinearLayout batchBarcodeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeBottomSheet == null) {
        break missingId;
      }

      id = R.id.batchBarcodeSheetIcon;
      ImageView batchBarcodeSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeSheetIcon == null) {
        break missingId;
      }

      id = R.id.batchBarcodeItemsCount;
      TextView batchBarcodeItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeItemsCount == null) {
        break missingId;
      }

      id = R.id.batchBarcodeClearAllButton;
      Button batchBarcodeClearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeClearAllButton == null) {
        break missingId;
      }

      id = R.id.batchBarcodeExportButton;
      Button batchBarcodeExportButton = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeExportButton == null) {
        break missingId;
      }

      id = R.id.batchBarcodeEmptyText;
      TextView batchBarcodeEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeEmptyText == null) {
        break missingId;
      }

      id = R.id.batchBarcodeVerticalRecyclerView;
      RecyclerView batchBarcodeVerticalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (batchBarcodeVerticalRecyclerView == null) {
        break missingId;
      }

      // All seven views exist at this point; only the cast of the root to CoordinatorLayout can
      // still fail.
      return new GalleroSdkBatchBarcodeListViewBinding((CoordinatorLayout) rootView, batchBarcodeBottomSheet, batchBarcodeSheetIcon, batchBarcodeItemsCount, batchBarcodeClearAllButton, batchBarcodeExportButton, batchBarcodeEmptyText, batchBarcodeVerticalRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example the name of
    // batchBarcodeSheetIcon when the icon is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
