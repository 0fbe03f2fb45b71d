/*
 * Models a parsed AAMVA barcode as header strings plus a list of subfiles, passes "AAMVA" to its
 * base class as the format, and writes everything into a Parcel field by field.
 */
package io.gallero.barcodescanner.model.aamva

import android.os.Parcel
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class AAMVADocument(

    @JvmField
    var headerRawString: String = "",

    @JvmField
    var fileType: String = "",

    @JvmField
    var issuerIdentificationNumber: String = "",

    @JvmField
    var AAMVAVersionNumber: String = "",

    @JvmField
    var jurisdictionVersionNumber: String = "",

    @JvmField
    var numberOfEntries: Int = 0,

    @JvmField
    var subfiles: List<AAMVADocumentSubfile> = emptyList()

) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    @Suppress("OVERRIDING_WRITE_TO_PARCEL_IS_NOT_ALLOWED")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.headerRawString)
        dest.writeString(this.fileType)
        dest.writeString(this.issuerIdentificationNumber)
        dest.writeString(this.AAMVAVersionNumber)
        dest.writeString(this.jurisdictionVersionNumber)
        dest.writeInt(this.numberOfEntries)
        // The subfile count is written before the subfiles so a reader knows how many follow; it
        // comes from the list size, not numberOfEntries, so the two values can differ.
        dest.writeInt(this.subfiles.size)
        this.subfiles.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val DOCUMENT_FORMAT = "AAMVA"
    }

}
