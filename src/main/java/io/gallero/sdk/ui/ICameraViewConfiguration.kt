/*
 * Setters for camera behavior: how the preview is framed, focus locking and tap-to-focus, physical
 * zoom limits and zoom ratio, which camera module and orientation mode apply, and a delay in
 * milliseconds after focus completes.
 */
package io.gallero.sdk.ui

import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

interface ICameraViewConfiguration {
    fun setCameraPreviewMode(cameraPreviewMode: CameraPreviewMode)
    fun setFocusLocked(locked: Boolean)
    fun setPhysicalZoomRange(zoomRange: ZoomRange)
    fun setZoomRatio(zoomRatio: Float)
    fun setAutoFocusOnTouch(enabled: Boolean)
    fun setCameraModule(cameraModule: CameraModule)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)
    fun setDelayAfterFocusCompleteMs(delayAfterFocusComplete: Long)
}
