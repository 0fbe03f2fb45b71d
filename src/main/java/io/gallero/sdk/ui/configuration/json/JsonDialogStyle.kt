/*
 * Describes the whole look of a dialog: backgrounds, blur effect, corner radius, title, message
 * and separators.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Unlike the button style, every property here is non-null, so each must be supplied.
 */
@Parcelize
data class JsonDialogStyle(
    var screenBackgroundColor: JsonColor,
    var dialogBackgroundColor: JsonColor,
    var dialogBackgroundEffect: JsonBlurEffect,
    var cornerRadius: Double,
    var titleColor: JsonColor,
    var titleFont: JsonFont,
    var messageColor: JsonColor,
    var messageFont: JsonFont,
    var separatorColor: JsonColor,
    var separatorWidth: Double
) : Parcelable
