/*
 * Extends Exception directly, so Java callers must catch or declare it.
 */
package io.gallero.sdk.exceptions.camera

class CameraParametersException(message: String?) : Exception(message)
