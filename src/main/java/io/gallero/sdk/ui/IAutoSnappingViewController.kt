/*
 * Extends live-detection camera control with a switch for automatic snapping.
 */
package io.gallero.sdk.ui

interface IAutoSnappingViewController : ILiveDetectionCameraController {
    fun setAutoSnapEnabled(enabled: Boolean)
}
