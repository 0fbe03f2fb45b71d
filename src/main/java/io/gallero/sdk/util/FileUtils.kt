package io.gallero.sdk.util

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Directory helpers for the SDK's files.
 */
object FileUtils {

  /**
   * Makes sure the directory at [path] exists; false for a null or empty path, or one that is not
   * a directory and cannot be made one.
   */
  @JvmStatic
  fun ensureDirectory(path: String?): Boolean {
    if (path.isNullOrEmpty()) return false
    val directory = File(path)
    return directory.isDirectory || directory.mkdirs()
  }

  /**
   * [name] under [parentPath], created with its parents if missing.
   */
  @JvmStatic
  @Throws(IOException::class)
  fun getOrCreateSubDirectory(parentPath: String?, name: String): File {
    val directory = File(parentPath, name)
    if (!directory.isDirectory && !directory.mkdirs()) {
      throw IOException("Cannot create directory ${directory.path}")
    }
    return directory
  }

  /**
   * The app's private directory [name] (Context.getDir, created if missing).
   */
  @JvmStatic
  fun getAppDirectory(context: Context, name: String): File = context.getDir(name, Context.MODE_PRIVATE)
}
