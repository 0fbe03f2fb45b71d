/*
 * Lets a frame handler be set on a preview buffer and looked up again by its class.
 */
package io.gallero.sdk.camera

interface PreviewBuffer {

    fun setFrameHandler(frameHandler: FrameHandler)

    fun <T : FrameHandler> findFrameHandler(clazz: Class<T>): T?

}
