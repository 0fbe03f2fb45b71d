/*
 * Holds a handler's outcome as either a success value, which may be null, or a non-null error.
 */
package io.gallero.sdk.camera

sealed class FrameHandlerResult<out T : Any, out E : Any> {

    class Success<out T : Any>(val value: T?) : FrameHandlerResult<T, Nothing>()

    class Failure<out E : Any>(val error: E) : FrameHandlerResult<Nothing, E>()

}
