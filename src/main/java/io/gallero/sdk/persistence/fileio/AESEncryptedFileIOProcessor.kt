package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import io.gallero.sdk.util.log.LoggerProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * [FileIOProcessor] that stores compressed images encrypted with AES/CBC/PKCS5Padding.
 */
class AESEncryptedFileIOProcessor : FileIOProcessor {
  private var secretKey: SecretKey? = null
  /**
   * Must be assigned before iv is read, because reading a lateinit property before assignment
   * throws.
   */
  private lateinit var ivBytes: ByteArray

  /**
   * Encrypts with [secretKey] and a copy of [iv] (16 bytes).
   */
  constructor(secretKey: SecretKey, iv: ByteArray) {
    this.secretKey = secretKey
    this.ivBytes = iv.copyOf()
  }

  /**
   * Copy of the initialization vector used for encryption.
   */
  val iv: ByteArray
    get() = ivBytes.copyOf()

  /**
   * Key sizes are in bytes: 16 bytes is 128 bits and 32 bytes is 256 bits.
   */
  enum class AESEncrypterMode(val keySize: Int) {
    AES128(16),
    AES256(32)
  }

  override fun saveBitmap(
    bitmap: Bitmap,
    compressFormat: CompressFormat,
    quality: Int,
    destination: File,
  ) {
    if (destination.exists()) {
      destination.delete()
    }
    // compress bitmap to bytes:
    ByteArrayOutputStream().use { imageOutputStream ->
      bitmap.compress(compressFormat, quality, imageOutputStream)
      // The whole compressed image is held in memory before it is encrypted.
      val bytes = imageOutputStream.toByteArray()
      // encrypt and save bytes to the file:
      writeEncryptedBytes(
        bytes,
        destination,
      )
    }
  }

  @Throws(
    FileNotFoundException::class,
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    NoSuchPaddingException::class,
  )
  fun createEncryptedOutputStream(destinationFile: File): OutputStream {
    val fileOutputStream = FileOutputStream(destinationFile)
    // The getter hands out a copy, so the cipher never shares the stored IV array.
    val ivParameterSpec = IvParameterSpec(iv)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
    return CipherOutputStream(fileOutputStream, cipher)
  }

  /**
   * PKCS5 pads the output to the next multiple of 16 bytes. For example, 100 input bytes give 112
   * encrypted bytes, and 16 give 32.
   */
  fun writeEncryptedBytes(byteArray: ByteArray, destination: File) {
    if (destination.exists()) {
      destination.delete()
    }
    try {
      val encryptedOutputStream: OutputStream = createEncryptedOutputStream(destination)
      encryptedOutputStream.use {
        it.write(byteArray)
        it.flush()
        // Closing the CipherOutputStream, which use does, writes the final padded block, so the
        // file is incomplete until it runs.
      }
    } catch (e: NoSuchAlgorithmException) {
      LoggerProvider.logger.logException(e)
    }
  }

  companion object
}
