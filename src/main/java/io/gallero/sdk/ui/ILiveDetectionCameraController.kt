/*
 * Extends legacy camera control with a switch for live detection.
 */
package io.gallero.sdk.ui

interface ILiveDetectionCameraController: ILegacyCameraController {
    fun setLiveDetectionEnabled(enabled: Boolean)
}
