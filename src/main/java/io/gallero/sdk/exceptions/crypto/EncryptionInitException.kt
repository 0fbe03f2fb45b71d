package io.gallero.sdk.exceptions.crypto

/**
 * Thrown when encrypted file storage is asked for but cannot be set up.
 */
class EncryptionInitException(message: String) : IllegalStateException(message)
