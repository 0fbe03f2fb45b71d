/*
 * Bundles a barcode's text value, its integer format and a mutable SCBarcodeType symbology.
 */
package io.peldatia.android.utils

import androidx.annotation.Keep
import io.peldatia.android.services.preferences.SCBarcodeType

@Keep
data class BarcodeModel(
    val value: String,
    val format: Int,
    var symbology: SCBarcodeType
)
