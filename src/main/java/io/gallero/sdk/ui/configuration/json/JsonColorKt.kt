/*
 * Formats a color int as an eight-digit ARGB hex string, e.g. 0xFF00FF00 becomes "#FF00FF00".
 */
@file:JvmName("JsonColorKt")

package io.gallero.sdk.ui.configuration.json

fun Int.toJsonColor(): JsonColor {
    val hexString = String.format("#%08X", this)
    return JsonColor(hexString)
}
