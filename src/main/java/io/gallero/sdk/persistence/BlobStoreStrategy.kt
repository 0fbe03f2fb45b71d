/*
 * Picks blob file locations under a binaries directory, which is recomputed on every read from the
 * CUSTOM_SDK_FILES_PATH preference in the injected SharedPreferences. OCR blobs go one level
 * deeper, into a tessdata folder inside binaries. Every location follows the current preference
 * value, so changing it moves where later lookups point.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.content.SharedPreferences
import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.util.FileUtils
import java.io.File

class BlobStoreStrategy(val application: Application, private val preferences: SharedPreferences) {

  val binariesDirectory: File
    get() {
      val galleroSdkFilesPath = preferences.getString(
        "CUSTOM_SDK_FILES_PATH",
        ""
      )
      // A null or empty custom path both select the app's "gallero-sdk" directory.
      return if (galleroSdkFilesPath.isNullOrEmpty()) {
        FileUtils.getOrCreateSubDirectory(
          FileUtils.getAppDirectory(
            application,
            "gallero-sdk"
          ).path, "binaries"
        )
      } else FileUtils.getOrCreateSubDirectory(
        galleroSdkFilesPath, "binaries"
      )
    }

  /**
   * Names the file after the blob type's filename, for example binaries/tessdata/<filename> for an
   * OCR blob and binaries/<filename> otherwise.
   */
  fun getBlobFile(blobType: BlobType) =
    if (blobType.isOcrBlob) tessdataDirectory.resolve(blobType.filename) else binariesDirectory.resolve(
      blobType.filename
    )

  val tessdataDirectory: File
    get() {
      return binariesDirectory.resolve("tessdata")
    }

  companion object
}
