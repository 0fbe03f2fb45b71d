/*
 * Turns a JSON string describing a parsed barcode document into the typed result class named by
 * its documentFormat field. It returns null when the input is null or empty, or when the format is
 * not one of the listed names. Parsing happens twice: first into a generic JsonObject only to read
 * that field, then into the chosen class.
 */
package io.gallero.barcodescanner

import com.google.gson.Gson
import com.google.gson.JsonObject

import io.gallero.barcodescanner.model.BarCodeFormattedResult
import io.gallero.barcodescanner.model.DEMedicalPlan.DEMedicalPlanDocument
import io.gallero.barcodescanner.model.IDCardPDF417.IDCardPDF417Document
import io.gallero.barcodescanner.model.MedicalCertificate.MedicalCertificateDocument
import io.gallero.barcodescanner.model.SEPA.SEPADocument
import io.gallero.barcodescanner.model.VCard.VCardDocument
import io.gallero.barcodescanner.model.aamva.AAMVADocument
import io.gallero.barcodescanner.model.boardingPass.BoardingPassDocument
import io.gallero.barcodescanner.model.gs1.Gs1Document
import io.gallero.barcodescanner.model.swissqr.SwissQRDocument

object InternalDocumentJsonDecoder {

    /**
     * Malformed JSON makes Gson throw rather than return null.
     */
    fun decode(jsonString: String?): BarCodeFormattedResult? {
        if (jsonString.isNullOrEmpty()) {
            return null
        }
        // A fresh Gson is built per call, so nothing is kept between decodes.
        val gson = Gson()
        val obj = gson.fromJson(jsonString, JsonObject::class.java)

        // A missing documentFormat key gives null through the safe call and falls into else. Names
        // must match exactly, and DisabilityCertificate maps to MedicalCertificateDocument.
        return when (obj.get("documentFormat")?.asString) {
            "SwissQR" -> gson.fromJson(jsonString, SwissQRDocument::class.java)
            "GS1" -> gson.fromJson(jsonString, Gs1Document::class.java)
            "SEPA" -> gson.fromJson(jsonString, SEPADocument::class.java)
            "AAMVA" -> gson.fromJson(jsonString, AAMVADocument::class.java)
            "VCard" -> gson.fromJson(jsonString, VCardDocument::class.java)
            "BoardingPass" -> gson.fromJson(jsonString, BoardingPassDocument::class.java)
            "IDCardPDF417" -> gson.fromJson(jsonString, IDCardPDF417Document::class.java)
            "DisabilityCertificate" -> gson.fromJson(jsonString, MedicalCertificateDocument::class.java)
            "DEMedicalPlan" -> gson.fromJson(jsonString, DEMedicalPlanDocument::class.java)
            else -> null
        }
    }
}
