package io.gallero.barcodescanner.model.SEPA

/**
 * The lines of a SEPA credit-transfer QR code, in the order they stand in the code.
 */
enum class SEPADocumentFieldType {
    ServiceTag,
    Version,
    CharacterSet,
    Identification,
    BIC,
    ReceiverName,
    ReceiverIBAN,
    Amount,
    Purpose,
    RemittanceReference,
    RemittanceText,
    Information
}
