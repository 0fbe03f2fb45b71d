/*
 * Holds a zoom ratio range that can be parcelled or serialized. Construction clamps both ends into
 * 0.2–100 and swaps them if they are reversed.
 */
package io.gallero.sdk.camera

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZoomRange(
    var minZoomRatio: Float = 0.2f,
    var maxZoomRatio: Float = 100f
) : Parcelable, Serializable {

    init {
        minZoomRatio = minZoomRatio.coerceIn(0.2f, 100f)
        maxZoomRatio = maxZoomRatio.coerceIn(0.2f, 100f)
        // Example: ZoomRange(5f, 2f) ends as min 2, max 5, because `also` reads the old max before
        // min is reassigned.
        if (minZoomRatio > maxZoomRatio) {
            minZoomRatio = maxZoomRatio.also {
                maxZoomRatio = minZoomRatio
            }
        }
    }

    companion object
}
