/*
 * Holds one typed string value of a SEPA document and writes it into a Parcel by hand.
 */
package io.gallero.barcodescanner.model.SEPA

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A SEPA document field containing the field type and the field value.
 */
@Parcelize
data class SEPADocumentField (
    @JvmField
    var type: SEPADocumentFieldType = SEPADocumentFieldType.ServiceTag,
    @JvmField
    var value: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    @Suppress("OVERRIDING_WRITE_TO_PARCEL_IS_NOT_ALLOWED")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type goes first as its enum constant name, e.g. "ServiceTag" by default, followed by
        // the value string.
        dest.writeString(this.type.name)
        dest.writeString(this.value)
    }
}
