/*
 * Defines an unchecked exception that carries only a caller-supplied message.
 */
package io.gallero.sdk.exceptions.barcode

class BatchBarcodesConfigurationException(message: String) : RuntimeException(message)
