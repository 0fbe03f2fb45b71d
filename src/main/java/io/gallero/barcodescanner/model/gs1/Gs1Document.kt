package io.gallero.barcodescanner.model.gs1

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.BarcodeDocumentField
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a GS1 element string: each field is one application identifier and its data.
 */
@Parcelize
data class Gs1Document(
    @JvmField var fields: List<BarcodeDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "GS1"
    }
}

