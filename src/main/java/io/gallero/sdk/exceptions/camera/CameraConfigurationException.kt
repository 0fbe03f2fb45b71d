/*
 * Unchecked, as an IllegalStateException, so callers need not declare or catch it.
 */
package io.gallero.sdk.exceptions.camera

class CameraConfigurationException(message: String?) : IllegalStateException(message)
