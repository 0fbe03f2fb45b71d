/*
 * Models a response envelope listing stores, each with optional address, city, district and
 * region, an optional store id and a description.
 */
package io.peldatia.android.modules.countkey.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
data class SCStoreListResponse(
        val englishMessage : String,
        val language: String,
        val message: String,
        val data: List<Data>
) {
    /**
     * Every field defaults to null, so a Data can be built with no arguments; Gson reads
     * storeDescription from the key storedescription.
     */
    @Keep @Parcelize
    data class Data(
            val address: String? = null,
            val city: String? = null,
            val district: String? = null,
            val region: String? = null,
            val sid: Int? = null,
            @Expose @SerializedName("storedescription") val storeDescription: String? = null
    ) : Parcelable
}
