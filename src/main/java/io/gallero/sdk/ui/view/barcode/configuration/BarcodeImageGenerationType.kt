package io.gallero.sdk.ui.view.barcode.configuration

/**
 * Which image a scanner screen returns with its result: none, the video frame, or a taken picture.
 */
enum class BarcodeImageGenerationType {
    NONE,
    VIDEO_FRAME,
    CAPTURED_IMAGE,
}
