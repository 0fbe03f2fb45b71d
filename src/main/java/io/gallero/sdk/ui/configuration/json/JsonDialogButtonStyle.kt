/*
 * Holds optional font, text and background colors, normal and highlighted, for a dialog button,
 * passable between Android components as a Parcelable.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonDialogButtonStyle(
    var font: JsonFont?,
    var textColor: JsonColor?,
    var highlightedTextColor: JsonColor?,
    var backgroundColor: JsonColor?,
    var highlightedBackgroundColor: JsonColor?
) : Parcelable
