package io.gallero.sdk.barcode.entity

/**
 * How GS1 codes are handled; [value] is the native code.
 */
enum class Gs1Handling(val value: Int) {
    PARSE(0),
    VALIDATE_STRUCTURE(1),
    DECODE_STRUCTURE(2),
    NONE(3),
}
