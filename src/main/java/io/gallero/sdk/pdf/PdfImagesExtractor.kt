/*
 * Declares the extractor interface and the two extractor types callers can choose.
 */
package io.gallero.sdk.pdf

interface PdfImagesExtractor {

  enum class Type {
    ANDROID_PDF_WRITER,
    PDFIUM
  }

  companion object
}
