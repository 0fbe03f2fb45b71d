/*
 * Gson-mapped flag entry with a prompt, a command and an itemBalancing number; additionalData
 * keeps raw JSON.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

@Keep
data class ItemFlagging(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("command")
    var command: String? = null,
    @SerializedName("itemBalancing")
    var itemBalancing: Int? = null,
    @SerializedName("additionalData")
    var additionalData: JsonArray? = null
)
