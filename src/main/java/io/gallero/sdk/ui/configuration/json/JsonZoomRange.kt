/*
 * Holds optional minimum and maximum zoom doubles, either possibly null, parceled through
 * Parcelize.
 */
package io.gallero.sdk.ui.configuration.json

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsonZoomRange(
    var minZoom: Double?,
    var maxZoom: Double?
) : Parcelable
