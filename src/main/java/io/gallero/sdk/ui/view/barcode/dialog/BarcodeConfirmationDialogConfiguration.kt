package io.gallero.sdk.ui.view.barcode.dialog

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelable so it can travel in the dialog's fragment arguments. The title is treated as a format
 * string with the barcode count as its argument. filledConfirmButtonTextColor and
 * isConfirmButtonFilled only take effect when buttonsAccentColor is non-null.
 */
@Parcelize
/**
 * Configuration of the barcode confirmation dialog.
 */
data class BarcodeConfirmationDialogConfiguration(

	/**
	 * The result of barcode scanning wil be displayed in dialog with
	 * [Confirm] and [Retry] buttons.
	 */
	var resultWithConfirmationEnabled: Boolean,

	/**
	 * Define the title shown in the dialog, or null if no title should be shown.
	 */
	var title: String?,

	/**
	 * Define the message shown in the dialog, or null if no message should be shown.
	 */
	var message: String?,

	/**
	 * Define the text shown on the confirm button of the dialog.
	 */
	var confirmButtonTitle: String?,

	/**
	 * Define the text shown on the retry button of the dialog.
	 */
	var retryButtonTitle: String?,

    /**
    * Define the accent color to use for the dialog buttons.
	* If null, the default color of the theme will be used.
	*/
    @ColorInt
    var buttonsAccentColor: Int?,

    /**
    * Define whether the confirm button should be filled with accent color.
    */
    var isConfirmButtonFilled: Boolean,

    /**
    * Define the color of the filled confirm button text.
    * Ignored if isConfirmButtonFilled == false. Use standard accent color to define the color of text in this case.
    */
    @ColorInt
    var filledConfirmButtonTextColor: Int?,

    /**
	 * Define the format in which the scanning result text should appear in the dialog.
	 */
	var dialogTextFormat: BarcodeDialogFormat


) : Parcelable, Serializable
