package io.gallero.sdk.ui.camera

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
 * Common interface of GalleroCameraXView and GalleroCameraView.
 */
interface IGalleroCameraView {
    /**
     * Lookup is keyed by class so callers get a typed handler back without casting; null means no
     * handler matched.
     */
    fun <T: FrameHandler> getFrameHandler(clazz: Class<T>): T?
    fun addFrameHandler(frameHandler: FrameHandler)
    fun startCamera()
    fun stopCamera()
    /**
     * Enable/disable the focus indicator on touch.
     *
     * @param lock true to disable focus indicator on touch
     */
    fun setFocusLocked(lock: Boolean)
    /**
     * Set the device flash on or off.
     *
     * @param useFlash set to true to switch the flash on, otherwise false
     */
    fun setFlashEnabled(useFlash: Boolean)
    /**
     * Enable/disable picture taking by preview taps.
     *
     * @param lockPicture true to disable taking pictures
     */
    fun setPictureLocked(lockPicture: Boolean)
    /**
     * Delay in milliseconds after the autofocus has taken place and before any picture is being taken.
     */
    var delayAfterFocusCompleteMs: Long
    /**
     * Trigger taking a picture.
     */
    fun takePicture()
    /**
     * Observer for camera state changes, set apart from the open, capture and picture observers
     * below.
     */
    fun setCameraStateCallback(cameraStateCallback: CameraStateCallback)
    /** Provides a callback to be invoked once a picture has been taken. */
    fun setTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback)
    /**
     * Takes a BasePictureCallback, a separate type from the CameraTakePictureCallback given to
     * setTakePictureCallback.
     */
    fun setPictureCallback(pictureCallback: BasePictureCallback)
    /** Automatically acquire focus and take a picture when the device seems to be stable */
    fun configureAutoCapture(acquireFocus: Boolean, isCapturedAutomatically: Boolean)
    /**
     * Set whether shutter command is locked.
     *
     * @param lockPicture true to lock the shutter
     */
    fun setShutterLocked(lockPicture: Boolean)
    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean)
    /** Set the default Camera Module for the Camera View */
    fun setCameraModule(cameraModule: CameraModule)
    /**
     * Set an observer for the open of the camera.
     */
    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback)
    /**
     * Set an observer for the capturing of a new picture.
     */
    fun setCaptureCallback(captureCallback: CaptureCallback?)
    /**
     * The two snapping flags take plain booleans, so each one can be switched on or off separately
     * at runtime.
     */
    fun setForceMaxSnappingQuality(enabled: Boolean)
    fun setForceMaxSnappingSize(enabled: Boolean)
    /**
     * The container passes this value straight to the hosted camera view, where the parameter is
     * named zoomRatio.
     */
    fun setPhysicalZoom(zoomLevel: Float)
    /**
     * Bounds for the levels given to setPhysicalZoom.
     */
    fun setPhysicalZoomRange(zoomRange: ZoomRange)
    fun setPreviewMode(mode: CameraPreviewMode)
    fun setShutterSound(value: Boolean)
    fun setSnappingAutoAdjustment(enabled: Boolean)
}
