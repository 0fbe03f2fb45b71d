/*
 * Carries the barcodes found in one scan and a timestamp, plus an optional preview frame that is
 * not written to a Parcel.
 */
package io.gallero.sdk.barcode.entity

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class BarcodeScanningResult(
    val barcodeItems: List<BarcodeItem>,
    val timestamp: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * This field is excluded from parceling, so a result read back from a Parcel has a null frame.
     */
    @IgnoredOnParcel
    var previewFrame: Bitmap? = null
        private set

    constructor(
        barcodeItems: List<BarcodeItem>,
        timestamp: Long = System.currentTimeMillis(),
        previewFrame: Bitmap?,
    ) : this(barcodeItems, timestamp) {
        this.previewFrame = previewFrame
    }
}
