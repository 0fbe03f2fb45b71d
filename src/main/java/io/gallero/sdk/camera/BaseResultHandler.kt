package io.gallero.sdk.camera

/**
 * Interface to process camera frames from [FrameHandler]
 */
interface BaseResultHandler<D: Any, E: Any> {
    /**
     *
     * @return true if the frame is handled and no further processing should continue, false otherwise
     */
    fun handleResult(result: FrameHandlerResult<D, E>): Boolean
}
