/*
 * Saves bitmaps without encryption by compressing them straight into a file stream at the given
 * quality and format.
 */
package io.gallero.sdk.persistence.fileio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.FileOutputStream

class DefaultFileIOProcessor(private val context: Context) : FileIOProcessor {
  private val logger: Logger = LoggerProvider.logger

  override fun saveBitmap(
    bitmap: Bitmap,
    compressFormat: CompressFormat,
    quality: Int,
    destination: File,
  ) {
    // Removes any previous file first, so the result holds only the newly compressed bitmap.
    if (destination.exists()) {
      destination.delete()
    }
    FileOutputStream(destination).use {
      bitmap.compress(compressFormat, quality, it)
    }
  }
}
