package io.gallero.barcodescanner.model.VCard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A VCard document field containing the field type, its type modifiers and its values.
 */
@Parcelize
class VCardDocumentField (
    @JvmField
    var type: VCardDocumentFieldType = VCardDocumentFieldType.Custom,

    /**
     * Type modifiers of the field, e.g. the TYPE parameters of EMAIL or ADR.
     */
    @JvmField
    var typeModifiers: List<String> = emptyList(),
    @JvmField
    var values: List<String> = emptyList(),

    // Raw text of the field, if available
    @JvmField
    var rawText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is type name, type modifiers, values, raw text; a reader must follow it. Raw text may
     * be null, which writeString accepts.
     */
    @Suppress("OVERRIDING_WRITE_TO_PARCEL_IS_NOT_ALLOWED")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type.name)
        dest.writeStringList(this.typeModifiers)
        dest.writeStringList(this.values)
        dest.writeString(this.rawText)
    }
}
