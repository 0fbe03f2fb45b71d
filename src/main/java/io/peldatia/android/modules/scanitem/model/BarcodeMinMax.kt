/*
 * Gson maps a barcode JSON record onto these nullable fields; value falls back to a new Value()
 * when its key is absent.
 */
package io.peldatia.android.modules.scanitem.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BarcodeMinMax(
    @SerializedName("value")
    var value: Value? = Value(),
    @SerializedName("barcodeType")
    var barcodeType: String? = null,
    @SerializedName("supplementals")
    var supplementals: String? = null
)
