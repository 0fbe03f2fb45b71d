/*
 * Holds confirmation-dialog settings as nullable, mutable fields, where null means a value was not
 * given, and can be written to and rebuilt from an Android Parcel.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so any new field's type
 * must be one Parcelize can write.
 */
@Parcelize
data class JsonConfirmationDialogConfiguration(
    var resultWithConfirmationEnabled: Boolean?,
    var dialogTextFormat: JsonBarcodeDialogFormat?,
    var confirmationDialogStyle: JsonDialogStyle?,
    var confirmButtonTitle: String?,
    var confirmationDialogConfirmButtonStyle: JsonDialogButtonStyle?,
    var retryButtonTitle: String?,
    var confirmationDialogRetryButtonStyle: JsonDialogButtonStyle?,
    var dialogTitle: String?,
    var dialogMessage: String?,
    var dialogButtonsAccentColor: JsonColor?,
    var confirmButtonFilled: Boolean?,
    var confirmButtonFilledTextColor: JsonColor?
) : Parcelable
