/*
 * Pairs a font name with a size for the dialog and button styles.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonFont(
    var fontName: String,
    var fontSize: Double
) : Parcelable
