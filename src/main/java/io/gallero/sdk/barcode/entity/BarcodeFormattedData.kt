/*
 * Parcelable pair of title and subtitle strings for a barcode item.
 */
package io.gallero.sdk.barcode.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BarcodeFormattedData(
    val title: String,
    val subtitle: String
) : Parcelable
