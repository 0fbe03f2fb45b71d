/*
 * An unchecked IllegalStateException carrying the given message, which may be null.
 */
package io.gallero.sdk.exceptions.camera

class CameraTransformationException(message: String?) : IllegalStateException(message)
