package io.gallero.barcodescanner.model.VCard

import android.os.Parcel
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed VCard document model, with every field extracted from the QR code recognition.
 */
@Parcelize
class VCardDocument (

    @JvmField
    var fields: List<VCardDocumentField> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    /**
     * Writes the field count, then each field in order; an empty list writes only a zero count and
     * nothing more.
     */
    @Suppress("OVERRIDING_WRITE_TO_PARCEL_IS_NOT_ALLOWED")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.fields.size)
        this.fields.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val DOCUMENT_FORMAT = "VCard"
    }
}
