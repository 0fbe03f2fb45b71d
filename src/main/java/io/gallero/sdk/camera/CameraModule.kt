package io.gallero.sdk.camera

/**
 * Which camera to use.
 */
enum class CameraModule {
    BACK,
    FRONT,
}
