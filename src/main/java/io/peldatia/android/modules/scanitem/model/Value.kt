/*
 * Holds a max and min bound that Gson parses from the JSON keys "max" and "min", kept as nullable
 * strings.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Value(
    @SerializedName(value = "max")
    var max: String? = null,

    @SerializedName(value = "min")
    var min: String? = null
)
