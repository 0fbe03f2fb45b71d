package io.gallero.sdk.barcode.document

/**
 * The parser handed out when the Barcode feature is licensed.
 */
class DefaultBarcodeDocumentParser : BarcodeDocumentParser
