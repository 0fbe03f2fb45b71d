package io.gallero.sdk.pdf

import android.app.Application
import io.gallero.sdk.persistence.fileio.FileIOProcessor

/**
 * The images extractor chosen by [PdfImagesExtractor.Type.PDFIUM]; like the default one, it keeps
 * the FileIOProcessor it is given.
 */
class PdfiumPdfImagesExtractor(fileIOProcessor: FileIOProcessor, application: Application) :
  DefaultPdfImagesExtractor(fileIOProcessor)
