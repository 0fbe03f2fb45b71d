/*
 * Wraps the chosen extractor type in a value object; equals and hashCode both look only at
 * extractorType, so two settings with the same type are equal and hash alike.
 */
package io.gallero.sdk.pdf

class PdfImagesExtractorSettings(val extractorType: PdfImagesExtractor.Type) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PdfImagesExtractorSettings) return false

    if (extractorType != other.extractorType) return false

    return true
  }

  override fun hashCode(): Int {
    return extractorType.hashCode()
  }

  override fun toString(): String {
    return "PdfImagesExtractorSettings(extractorType=$extractorType)"
  }
}
