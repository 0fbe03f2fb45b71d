package io.gallero.barcodescanner.model.swissqr

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a Swiss QR bill: each field is one line of the bill's payload.
 */
@Parcelize
data class SwissQRDocument(
    @JvmField var fields: List<SwissQRDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "SwissQR"
    }
}

/**
 * type is the field's name as the document names it, value its text.
 */
@Parcelize
data class SwissQRDocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
