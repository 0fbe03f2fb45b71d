package io.gallero.sdk.persistence

import io.gallero.sdk.persistence.fileio.FileIOProcessor

class FileStorageSettings constructor(
  val encryptionEnabled: Boolean,
  val customFileIOProcessor: FileIOProcessor?,
) {

  /**
   * Reads the builder's values once, so later builder changes leave the built settings unchanged.
   */
  private constructor(builder: Builder) : this(
    builder.isEncryptionEnabled,
    builder.customFileIOProcessor,
  )

  class Builder {
    private var encryptionEnabled = false
    // No builder method assigns this, so settings built through the Builder carry null.
    var customFileIOProcessor: FileIOProcessor? = null
      private set

    val isEncryptionEnabled: Boolean
      get() = encryptionEnabled

    fun build(): FileStorageSettings {
      return FileStorageSettings(this)
    }

    /**
     * Flag to control data encryption support.
     * Defaults to false (disabled).
     *
     * @param enableFileEncryption true for enabling data encryption
     * @return this builder
     */
    fun setEncryptionEnabled(enableFileEncryption: Boolean): Builder {
      encryptionEnabled = enableFileEncryption
      return this
    }
  }
}
