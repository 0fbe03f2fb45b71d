package io.gallero.sdk.barcode.document

import io.gallero.sap.SapManager

/**
 * The parser handed out without a Barcode licence; it keeps the licence manager it was given.
 */
class StubBarcodeDocumentParser(val sapManager: SapManager) : BarcodeDocumentParser
