package io.gallero.barcodescanner.model.IDCardPDF417

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.BarcodeDocumentField
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of the PDF417 code of an identity card: each field is one named element of the card.
 */
@Parcelize
data class IDCardPDF417Document(
    @JvmField var fields: List<BarcodeDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "IDCardPDF417"
    }
}

