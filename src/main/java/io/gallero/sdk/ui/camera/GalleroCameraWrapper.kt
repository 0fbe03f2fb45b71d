package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.ZoomRange

/**
 * Abstract [FrameLayout] that wraps an [IGalleroCameraView] implementation
 * and forwards all camera calls to it.
 *
 * @property attrs The attribute set for the view
 */
abstract class GalleroCameraWrapper(
    context: Context,
    val attrs: AttributeSet
): FrameLayout(context, attrs), IGalleroCameraView {
    /**
     * [CustomCameraLifecycleOwner] is created by default, but it becomes null
     * when [setLifecycleOwner] is called
     */
    var customCameraLifecycleOwner: CustomCameraLifecycleOwner? = CustomCameraLifecycleOwner()

    /**
     * Reference to the underlying camera view implementation.
     * It must be set before any camera method that calls [ensureCameraView] is used.
     */
    var galleroCameraView: IGalleroCameraView? = null

    /**
     * Lifecycle owner assigned to this view by [GalleroCameraWrapper.setLifecycleOwner].
     * It is null while [CustomCameraLifecycleOwner] is used
     */
    var externalLifecycleOwner: LifecycleOwner? = null

    /**
     * Unlike the other forwarding members, this one skips ensureCameraView and returns null when
     * no camera view is set.
     */
    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? =
        galleroCameraView?.getFrameHandler<T>(clazz)

    override fun addFrameHandler(frameHandler: FrameHandler) {
        ensureCameraView()
        galleroCameraView?.addFrameHandler(frameHandler)
    }

    override fun startCamera() {
        ensureCameraView()
        galleroCameraView?.startCamera()
    }

    override fun stopCamera() {
        ensureCameraView()
        galleroCameraView?.stopCamera()
    }

    override fun setFocusLocked(lock: Boolean) {
        ensureCameraView()
        galleroCameraView?.setFocusLocked(lock)
    }

    override fun setFlashEnabled(useFlash: Boolean) {
        ensureCameraView()
        galleroCameraView?.setFlashEnabled(useFlash)
    }

    override fun setPictureLocked(lockPicture: Boolean) {
        ensureCameraView()
        galleroCameraView?.setPictureLocked(lockPicture)
    }

    /**
     * Needs no camera view: the getter falls back to 0 and the setter drops the value while
     * galleroCameraView is null.
     */
    override var delayAfterFocusCompleteMs: Long
        get() = galleroCameraView?.delayAfterFocusCompleteMs ?: 0L
        set(value) {
            galleroCameraView?.delayAfterFocusCompleteMs = value
        }

    override fun takePicture() {
        ensureCameraView()
        galleroCameraView?.takePicture()
    }

    override fun setCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        ensureCameraView()
        galleroCameraView?.setCameraStateCallback(cameraStateCallback)
    }

    override fun setTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        ensureCameraView()
        galleroCameraView?.setTakePictureCallback(cameraTakePictureCallback)
    }

    override fun setPictureCallback(pictureCallback: BasePictureCallback) {
        ensureCameraView()
        galleroCameraView?.setPictureCallback(pictureCallback)
    }

    override fun configureAutoCapture(acquireFocus: Boolean, isCapturedAutomatically: Boolean) {
        ensureCameraView()
        galleroCameraView?.configureAutoCapture(acquireFocus, isCapturedAutomatically)
    }

    override fun setShutterLocked(lockPicture: Boolean) {
        ensureCameraView()
        galleroCameraView?.setShutterLocked(lockPicture)
    }

    /**
     * Checks that the camera view is set.
     *
     * @throws IllegalStateException when [galleroCameraView] is not set
     */
    fun ensureCameraView() {
        // Throws IllegalStateException, so after this passes, the safe calls in the forwarding
        // methods always reach the camera view.
        check(galleroCameraView != null) { "CameraView is not set" }
    }

    /**
     * Destroys the assigned [customCameraLifecycleOwner]
     * via [CustomCameraLifecycleOwner.destroy].
     * Called when this view is detached from its window.
     */
    fun releaseLifecycleOwner() {
        customCameraLifecycleOwner?.destroy()
    }

    override fun onDetachedFromWindow() {
        // Release runs before super, so the custom owner is destroyed while the view still counts
        // as attached.
        releaseLifecycleOwner()
        super.onDetachedFromWindow()
    }

    /**
     * Calls [CustomCameraLifecycleOwner.start] on the assigned [customCameraLifecycleOwner]
     */
    fun startCustomLifecycle() {
        ensureCameraView()
        customCameraLifecycleOwner?.start()
    }

    /**
     * Calls [CustomCameraLifecycleOwner.stop] on the assigned [customCameraLifecycleOwner]
     */
    fun stopCustomLifecycle() {
        ensureCameraView()
        customCameraLifecycleOwner?.stop()
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        ensureCameraView()
        galleroCameraView?.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        ensureCameraView()
        galleroCameraView?.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        ensureCameraView()
        galleroCameraView?.setCameraOpenCallback(cameraOpenCallback)
    }

    /**
     * A null callback is passed through as is.
     */
    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        ensureCameraView()
        galleroCameraView?.setCaptureCallback(captureCallback)
    }

    override fun setForceMaxSnappingQuality(enabled: Boolean) {
        ensureCameraView()
        galleroCameraView?.setForceMaxSnappingQuality(enabled)
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        ensureCameraView()
        galleroCameraView?.setForceMaxSnappingSize(enabled)
    }

    /**
     * Changes lifecycle owner which will lead to removing
     * assigned [customCameraLifecycleOwner]
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // The custom owner is dropped without destroy, so releaseLifecycleOwner and the custom
        // lifecycle methods do nothing from now on.
        customCameraLifecycleOwner = null
        externalLifecycleOwner = lifecycleOwner
    }

    override fun setPhysicalZoom(zoomRatio: Float) {
        ensureCameraView()
        galleroCameraView?.setPhysicalZoom(zoomRatio)
    }

    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        ensureCameraView()
        galleroCameraView?.setPhysicalZoomRange(zoomRange)
    }

    override fun setPreviewMode(mode: CameraPreviewMode) {
        ensureCameraView()
        galleroCameraView?.setPreviewMode(mode)
    }

    override fun setShutterSound(value: Boolean) {
        ensureCameraView()
        galleroCameraView?.setShutterSound(value)
    }

    override fun setSnappingAutoAdjustment(enabled: Boolean) {
        ensureCameraView()
        galleroCameraView?.setSnappingAutoAdjustment(enabled)
    }
}
