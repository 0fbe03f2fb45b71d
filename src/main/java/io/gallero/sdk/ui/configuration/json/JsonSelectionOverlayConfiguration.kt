/*
 * Holds selection overlay settings in nullable, mutable fields, and Parcelize generates the
 * Parcelable code so the whole set can be passed between Android components.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Normal and highlighted states each take their own polygon, text and text container color.
 */
@Parcelize
data class JsonSelectionOverlayConfiguration(
    var overlayEnabled: Boolean?,
    var automaticSelectionEnabled: Boolean?,
    var textFormat: JsonBarcodeOverlayTextFormat?,

    var polygonColor: JsonColor?,
    var textColor: JsonColor?,
    var textContainerColor: JsonColor?,

    var highlightedPolygonColor: JsonColor?,
    var highlightedTextColor: JsonColor?,
    var highlightedTextContainerColor: JsonColor?,
) : Parcelable
