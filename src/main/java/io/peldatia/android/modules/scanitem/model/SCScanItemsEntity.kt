/*
 * Carries one scanned item's transaction type, barcode, serial number, SKU, count and validation
 * result. @Parcelize generates the Parcelable code, so an instance can be put into an Intent or
 * Bundle and passed between Android components.
 */
package io.peldatia.android.modules.scanitem.model

import android.os.Parcelable
import androidx.annotation.Keep
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.SCAppConstants
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SCScanItemsEntity(
    var transactionType: SCAppConstants.TransactionType,
    var description: String? = null,
    var barcode: String? = null,
    var itemValidationStatus: Boolean? = null,
    var itemCount: String? = null,
    var serialNumber: String?,
    var barcodeType: SCBarcodeType? = null,
    var sku: String? = null
) : Parcelable
