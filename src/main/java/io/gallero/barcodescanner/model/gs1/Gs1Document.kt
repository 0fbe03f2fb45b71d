package io.gallero.barcodescanner.model.gs1

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a GS1 element string: each field is one application identifier and its data.
 */
@Parcelize
data class Gs1Document(
    @JvmField var fields: List<Gs1DocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "GS1"
    }
}

/**
 * type is the field's name as the document names it, value its text.
 */
@Parcelize
data class Gs1DocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
