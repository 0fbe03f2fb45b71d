package io.gallero.barcodescanner.model.IDCardPDF417

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of the PDF417 code of an identity card: each field is one named element of the card.
 */
@Parcelize
data class IDCardPDF417Document(
    @JvmField var fields: List<IDCardPDF417DocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "IDCardPDF417"
    }
}

/**
 * type is the field's name as the document names it, value its text.
 */
@Parcelize
data class IDCardPDF417DocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
