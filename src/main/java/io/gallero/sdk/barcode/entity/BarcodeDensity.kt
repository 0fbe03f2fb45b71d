package io.gallero.sdk.barcode.entity

/**
 * Expected density of the codes in a frame; [value] is the native code.
 */
enum class BarcodeDensity(val value: Int) {
    LOW(0),
    HIGH(1),
}
