package io.gallero.barcodescanner.model.SEPA

import android.os.Parcel
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed SEPA document model, with every field extracted from the QR code recognition.
 */
@Parcelize
data class SEPADocument(

    @JvmField
    var fields: List<SEPADocumentField> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    /**
     * Writes the field count first, then each field in list order, so a reader must read the count
     * before the fields.
     */
    @Suppress("OVERRIDING_WRITE_TO_PARCEL_IS_NOT_ALLOWED")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.fields.size)
        this.fields.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val DOCUMENT_FORMAT = "SEPA"
    }
}
