/*
 * Passes the preview's width, height and preview mode to a finder view.
 */
package io.gallero.sdk.camera

interface IFinderView {
    fun updatePreview(previewWidth: Int, previewHeight: Int, cameraPreviewMode: CameraPreviewMode)
}
