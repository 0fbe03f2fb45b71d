package io.gallero.sdk.barcode.entity

import java.io.Serializable

/**
 * A single-method, serializable conversion from a BarcodeItem to BarcodeFormattedData that can be
 * written as a lambda.
 */
fun interface FormattedBarcodeDataMapper : Serializable {
    fun toFormattedData(barcodeItem: BarcodeItem): BarcodeFormattedData
}
