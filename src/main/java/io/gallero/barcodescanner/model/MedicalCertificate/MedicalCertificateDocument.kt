package io.gallero.barcodescanner.model.MedicalCertificate

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.BarcodeDocumentField
import kotlinx.parcelize.Parcelize

/**
 * A parsed model of a medical (disability) certificate code: each field is one named element of the certificate.
 */
@Parcelize
data class MedicalCertificateDocument(
    @JvmField var fields: List<BarcodeDocumentField> = emptyList()
) : BarCodeFormattedResult(DOCUMENT_FORMAT) {

    companion object {
        const val DOCUMENT_FORMAT = "DisabilityCertificate"
    }
}

