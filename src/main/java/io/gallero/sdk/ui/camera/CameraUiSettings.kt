package io.gallero.sdk.ui.camera

/**
 * The configuration state of the Custom Camera implementation.
 **/
data class CameraUiSettings(val useCameraX: Boolean)
