/*
 * Defines an IllegalStateException whose message is a settable property that starts null.
 */
package io.gallero.sdk.exceptions.crypto

class EncryptionArgumentsException : IllegalStateException() {
    override var message: String? = null
}
