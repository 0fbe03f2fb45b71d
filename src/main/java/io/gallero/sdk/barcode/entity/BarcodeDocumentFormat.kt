package io.gallero.sdk.barcode.entity

/**
 * A document kind that a barcode can carry; [stringId] is the documentFormat of its parsed result.
 */
enum class BarcodeDocumentFormat(val stringId: String) {
    AAMVA("AAMVA"),
    BOARDING_PASS("BoardingPass"),
    DE_MEDICAL_PLAN("DEMedicalPlan"),
    MEDICAL_CERTIFICATE("DisabilityCertificate"),
    ID_CARD_PDF_417("IDCardPDF417"),
    SEPA("SEPA"),
    SWISS_QR("SwissQR"),
    VCARD("VCard"),
    GS1("GS1"),
}
