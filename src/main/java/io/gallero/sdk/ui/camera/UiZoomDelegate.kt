package io.gallero.sdk.ui.camera

/**
 * A view that follows the zoom level the finder overlay asks for.
 */
interface UiZoomDelegate {
    fun setUiZoomLevel(zoomLevel: Float)
}
