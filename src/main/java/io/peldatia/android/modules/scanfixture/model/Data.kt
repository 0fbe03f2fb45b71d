/*
 * Holds a number plus usage and audit flags, parsed by Gson.
 */
package io.peldatia.android.modules.scanfixture.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON key "audited" fills the property auditComplete.
 */
@Keep
data class Data(
    @SerializedName("NUMB")
     val NUMB: Double,
    @SerializedName("isUsed")
     val isUsed: Boolean,
    @SerializedName("isUnUsed")
     val isUnUsed: Boolean,
    @SerializedName("audited")
     val auditComplete: Boolean
)
