package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import java.io.File

/**
 * Interface for Image saving logic
 */
interface ImageFileIOProcessor {

  /**
   * Implementation should transform input [Bitmap] into a binary data according to given [CompressFormat]
   * and save that into the given [File] destination.
   * @param bitmap image to save
   * @param compressFormat [CompressFormat] format for compressing binary data
   * @param quality output quality, should be in limited range of `[0,100]` where `0` means
   * compress for worst quality and same for `100` means best quality.
   * @param destination [File] file to write output data
   */
  fun saveBitmap(bitmap: Bitmap, compressFormat: CompressFormat, quality: Int, destination: File)
}
