package io.gallero.barcodescanner.model.boardingPass

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of an IATA boarding pass code: each field is one named element of the pass.
 */
@Parcelize
data class BoardingPassDocument(
    @JvmField var fields: List<BoardingPassDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "BoardingPass"
    }
}

/**
 * type is the field's name as the document names it, value its text.
 */
@Parcelize
data class BoardingPassDocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
