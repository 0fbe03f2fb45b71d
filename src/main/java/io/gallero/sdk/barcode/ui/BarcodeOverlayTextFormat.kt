package io.gallero.sdk.barcode.ui

/**
 * What the label of a barcode polygon shows: nothing, the code, or the code and its type.
 */
enum class BarcodeOverlayTextFormat {
    NONE,
    CODE,
    CODE_AND_TYPE,
}
