/*
 * Checks that InternalDocumentJsonDecoder.decode turns a parsed document's JSON into the model
 * class chosen by its documentFormat value. It returns null when the input is null, empty, has no
 * documentFormat, or writes the format in the wrong case. Each case is one decode call on a JSON
 * literal, followed by casts and equality checks on the model's fields.
 */
package io.gallero.barcodescanner

import io.gallero.barcodescanner.model.SEPA.SEPADocument
import io.gallero.barcodescanner.model.SEPA.SEPADocumentFieldType
import io.gallero.barcodescanner.model.VCard.VCardDocument
import io.gallero.barcodescanner.model.VCard.VCardDocumentFieldType
import io.gallero.barcodescanner.model.MedicalCertificate.MedicalCertificateDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** SDK job J9: a parsed document's JSON becomes its model, chosen by documentFormat. */
class InternalDocumentJsonDecoderTest {

    @Test
    fun decodesEachDocumentKindIntoItsModel() {
        // The cast to SEPADocument fails the test by itself if the SEPA format picks another
        // model.
        val sepa = InternalDocumentJsonDecoder.decode(
            """{"documentFormat":"SEPA","fields":[{"type":"ReceiverIBAN","value":"DE02120300000000202051"}]}"""
        ) as SEPADocument
        assertEquals("SEPA", sepa.documentFormat)
        assertEquals(SEPADocumentFieldType.ReceiverIBAN, sepa.fields.single().type)
        assertEquals("DE02120300000000202051", sepa.fields.single().value)

        val vcard = InternalDocumentJsonDecoder.decode(
            """{"documentFormat":"VCard","fields":[{"type":"Email","typeModifiers":["WORK"],"values":["a@b.example"]}]}"""
        ) as VCardDocument
        assertEquals(VCardDocumentFieldType.Email, vcard.fields.single().type)
        assertEquals(listOf("a@b.example"), vcard.fields.single().values)

        // DisabilityCertificate maps to MedicalCertificateDocument, so a format name need not
        // match its model's name, and no fields are needed to get a model.
        assertTrue(InternalDocumentJsonDecoder.decode("""{"documentFormat":"DisabilityCertificate"}""") is MedicalCertificateDocument)
    }

    @Test
    fun unknownMissingOrEmptyInputGivesNull() {
        assertNull(InternalDocumentJsonDecoder.decode(null))
        assertNull(InternalDocumentJsonDecoder.decode(""))
        assertNull(InternalDocumentJsonDecoder.decode("""{"fields":[]}"""))
        // Lower-case sepa gives null, so the format name must match exactly.
        assertNull(InternalDocumentJsonDecoder.decode("""{"documentFormat":"sepa"}"""))
    }
}
