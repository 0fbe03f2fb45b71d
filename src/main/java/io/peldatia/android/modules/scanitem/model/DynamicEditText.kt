/*
 * Gson-mapped input field description; JSON key "id" fills sequenceId as a string, while idValue
 * holds a separate number.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DynamicEditText(
    @SerializedName("id")
    var sequenceId: String? = null,
    @SerializedName("idValue")
    var idValue: Int? = null,
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("inputType")
    var inputType: String? = null
)
