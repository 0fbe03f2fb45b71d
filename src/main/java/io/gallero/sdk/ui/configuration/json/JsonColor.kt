/*
 * Parcelable holder for a color string that is parsed into an Android color int only on demand.
 */
package io.gallero.sdk.ui.configuration.json

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonColor(val hexString: String) : Parcelable {
    /**
     * `Color.parseColor` throws IllegalArgumentException when the string is not a color it
     * recognises.
     */
    @ColorInt
    fun toSdk(): Int = Color.parseColor(hexString)
}
