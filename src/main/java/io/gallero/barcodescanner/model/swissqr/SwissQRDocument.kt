package io.gallero.barcodescanner.model.swissqr

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.BarcodeDocumentField
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a Swiss QR bill: each field is one line of the bill's payload.
 */
@Parcelize
data class SwissQRDocument(
    @JvmField var fields: List<BarcodeDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "SwissQR"
    }
}

