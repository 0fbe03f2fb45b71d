package io.gallero.sdk.exceptions.docprocessing

import io.gallero.sdk.exceptions.base.GradleDependencyException

/**
 * Thrown when the Pdfium images extractor is chosen but its module is missing.
 */
class PdfiumPdfExtractorGradleDependencyException :
  GradleDependencyException("PdfiumPdfImagesExtractor", "sdk-pdfium")
