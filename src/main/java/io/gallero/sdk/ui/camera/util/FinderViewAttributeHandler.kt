package io.gallero.sdk.ui.camera.util

/**
 * Gives the id of the finder view that a camera view lays out its finder area from.
 */
interface FinderViewAttributeHandler {
    val finderViewId: Int
}
