package io.gallero.barcodescanner.model.boardingPass

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.BarcodeDocumentField
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of an IATA boarding pass code: each field is one named element of the pass.
 */
@Parcelize
data class BoardingPassDocument(
    @JvmField var fields: List<BarcodeDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "BoardingPass"
    }
}

