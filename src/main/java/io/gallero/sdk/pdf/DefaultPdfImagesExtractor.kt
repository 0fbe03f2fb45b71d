/*
 * Declares an open PdfImagesExtractor implementation that holds a FileIOProcessor.
 */
package io.gallero.sdk.pdf

import io.gallero.sdk.persistence.fileio.FileIOProcessor

open class DefaultPdfImagesExtractor(private val fileIOProcessor: FileIOProcessor) :
  PdfImagesExtractor
