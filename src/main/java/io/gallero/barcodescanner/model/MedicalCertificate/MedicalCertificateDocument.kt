package io.gallero.barcodescanner.model.MedicalCertificate

import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a medical (disability) certificate code: each field is one named element of the certificate.
 */
@Parcelize
data class MedicalCertificateDocument(
    @JvmField var fields: List<MedicalCertificateDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "DisabilityCertificate"
    }
}

/**
 * type is the field's name as the document names it, value its text.
 */
@Parcelize
data class MedicalCertificateDocumentField(
    @JvmField var type: String = "",
    @JvmField var value: String = ""
) : Parcelable
