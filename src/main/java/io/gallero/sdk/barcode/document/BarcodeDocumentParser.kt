package io.gallero.sdk.barcode.document

/**
 * Parses the documents that barcodes carry (SEPA, VCard, AAMVA, ...). Which implementation the SDK
 * hands out depends on the licence.
 */
interface BarcodeDocumentParser
