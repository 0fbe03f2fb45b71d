/*
 * Converts camera and layout settings between the SDK types and their JSON counterparts in both
 * directions, using exhaustive `when` maps for enums and field copies for value types. Most pairs
 * round-trip unchanged, but the back-widest module reads back as the plain back module. A null
 * orientation becomes NONE on the JSON side. Zoom values switch between Float and Double.
 */
package io.gallero.sdk.ui.configuration.json

import io.gallero.sdk.AspectRatio
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

internal fun CameraModule.toJson(): JsonCameraModule = when (this) {
    CameraModule.FRONT -> JsonCameraModule.FRONT
    CameraModule.BACK -> JsonCameraModule.BACK
}

/**
 * BACK_WIDEST has no SDK counterpart and folds into BACK, so `toJson` afterwards yields BACK
 * rather than BACK_WIDEST.
 */
internal fun JsonCameraModule.toSdk(): CameraModule = when (this) {
    JsonCameraModule.FRONT -> CameraModule.FRONT
    JsonCameraModule.BACK,
    JsonCameraModule.BACK_WIDEST-> CameraModule.BACK
}

internal fun AspectRatio.toJson(): JsonAspectRatio {
    return JsonAspectRatio(
        width = this.width,
        height = this.height
    )
}

internal fun JsonAspectRatio.toSdk(): AspectRatio {
    return AspectRatio(this.width, this.height)
}

/**
 * The receiver is nullable: null means no orientation lock and maps to NONE, which `toSdk` turns
 * back into null.
 */
internal fun CameraOrientationMode?.toJson(): JsonOrientationLockMode {
    return when(this) {
        null -> JsonOrientationLockMode.NONE
        CameraOrientationMode.PORTRAIT -> JsonOrientationLockMode.PORTRAIT
        CameraOrientationMode.LANDSCAPE -> JsonOrientationLockMode.LANDSCAPE
    }
}

internal fun JsonOrientationLockMode.toSdk(): CameraOrientationMode? = when(this) {
    JsonOrientationLockMode.NONE -> null
    JsonOrientationLockMode.PORTRAIT -> CameraOrientationMode.PORTRAIT
    JsonOrientationLockMode.LANDSCAPE -> CameraOrientationMode.LANDSCAPE
}

internal fun JsonCameraPreviewMode.toSdk(): CameraPreviewMode {
    return when (this) {
        JsonCameraPreviewMode.FILL_IN -> CameraPreviewMode.FILL_IN
        JsonCameraPreviewMode.FIT_IN -> CameraPreviewMode.FIT_IN
    }
}

internal fun CameraPreviewMode.toJson(): JsonCameraPreviewMode {
    return when (this) {
        CameraPreviewMode.FILL_IN -> JsonCameraPreviewMode.FILL_IN
        CameraPreviewMode.FIT_IN -> JsonCameraPreviewMode.FIT_IN
    }
}

/**
 * Both bounds must be present; a null `minZoom` or `maxZoom` throws NullPointerException through
 * `!!`. For example, 0.5 and 10.0 become 0.5f and 10.0f.
 */
internal fun JsonZoomRange.toSdk(): ZoomRange {
    return ZoomRange(
        minZoomRatio = this.minZoom!!.toFloat(),
        maxZoomRatio = this.maxZoom!!.toFloat()
    )
}

internal fun ZoomRange.toJson(): JsonZoomRange {
    return JsonZoomRange(
        minZoom = this.minZoomRatio.toDouble(),
        maxZoom = this.maxZoomRatio.toDouble()
    )
}
