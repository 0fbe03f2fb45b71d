/*
 * Holds scanner settings that Gson reads from JSON, such as scan type, decode timer, delay between
 * scans, region-of-interest sizes and box colour. Each property is mapped to its JSON key by
 * @SerializedName.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so the class has no no-arg constructor. Gson then creates
 * instances without running the constructor, which means a key missing from the JSON leaves its
 * field null or zero rather than at the Kotlin default.
 */
@Keep
data class ScanTypeConfig(
        @SerializedName(value = "ScanType")
        var scanType: String? = null,
        @SerializedName(value = "decode_timer")
        var decodeTimer: Int? = null,
        @SerializedName(value = "TimeBetweenScans")
        var timeBetweenScans: Long,
        @SerializedName(value = "ROI_H")
        var rectangleHorizontal: Float,
        @SerializedName(value = "ROI_V")
        var rectangleVertical: Float,
        @SerializedName(value = "BoxColor")
        var boxColor: String
)
