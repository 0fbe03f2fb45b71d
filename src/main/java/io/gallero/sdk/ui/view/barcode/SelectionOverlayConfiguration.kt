package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.ui.BarcodeOverlayTextFormat
import java.io.Serializable

/**
 * Implements Serializable so it can be stored in a Bundle or Intent extra, which means every field
 * has to stay serializable. The highlighted colors are nullable and may be absent.
 */
data class SelectionOverlayConfiguration(
    /**
     * Configures the visibility of the barcode overlay.
     */
    val overlayEnabled: Boolean,
    /**
     * Whether the barcode should be automatically selected once found.
     */
    val automaticSelectionEnabled: Boolean,
    /**
     * Configures the field of the barcode result to be shown in the barcode overlay.
     */
    val textFormat: BarcodeOverlayTextFormat,
    /**
     * The color with which the polygon is drawn on top of the barcode.
     */
    val polygonColor: Int,
    /**
     * The color of the text in the text container on the overlay.
     */
    val textColor: Int,
    /**
     * The background color of the text container on the overlay.
     */
    val textContainerColor: Int,
    /**
     * The color with which the highlighted polygon is drawn on top of the barcode.
     */
    val highlightedPolygonColor: Int?,
    /**
     * The color of the text in the text container on the overlay highlighted barcode.
     */
    val highlightedTextColor: Int?,
    /**
     * The background color of the text container of the highlighted polygon.
     */
    val highlightedTextContainerColor: Int?
) : Serializable
