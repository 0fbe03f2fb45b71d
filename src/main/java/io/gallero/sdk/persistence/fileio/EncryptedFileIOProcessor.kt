package io.gallero.sdk.persistence.fileio

import android.app.Application
import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

/**
 * The SDK's encrypted storage: an [AESEncryptedFileIOProcessor] (AES-256) whose key and IV are made
 * once per app and kept in the app's private preferences, so files stay readable across runs.
 */
class EncryptedFileIOProcessor(application: Application) : FileIOProcessor by AESEncryptedFileIOProcessor(
  SecretKeySpec(stored(application, "key") { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().encoded }, "AES"),
  stored(application, "iv") { ByteArray(16).also { SecureRandom().nextBytes(it) } },
) {
  private companion object {
    fun stored(application: Application, name: String, create: () -> ByteArray): ByteArray {
      val preferences = application.getSharedPreferences("gallero_sdk_crypto", Context.MODE_PRIVATE)
      preferences.getString(name, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
      return create().also { preferences.edit().putString(name, Base64.encodeToString(it, Base64.NO_WRAP)).apply() }
    }
  }
}
