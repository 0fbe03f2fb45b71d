/*
 * Resolves the barcode image directory afresh on each read of barcodeDirectory. It reads
 * CUSTOM_SDK_FILES_PATH from the default shared preferences, taking an empty string when unset. If
 * FileUtils.ensureDirectory accepts that path, a barcode_images subdirectory under it is used.
 */
package io.gallero.sdk.persistence

import android.app.Application
import android.preference.PreferenceManager
import io.gallero.sdk.util.FileUtils
import java.io.File

class BarcodeFileStorage(val application: Application) {

  private val directoryName = "barcode_images"

  val barcodeDirectory: File
    get() {
      val galleroSdkFilesPath =
        PreferenceManager.getDefaultSharedPreferences(application)
          .getString("CUSTOM_SDK_FILES_PATH", "")
      // If the custom path is not usable, files go to the app's "gallero-sdk" directory instead.
      if (FileUtils.ensureDirectory(galleroSdkFilesPath)) {
        return FileUtils.getOrCreateSubDirectory(galleroSdkFilesPath, directoryName)
      }
      return FileUtils.getOrCreateSubDirectory(
        FileUtils.getAppDirectory(
          application,
          "gallero-sdk"
        ).path, directoryName
      )
    }
}
