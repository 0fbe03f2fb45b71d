/*
 * A full-screen camera widget that stacks a CameraView with a white SnapFlashView on top of it,
 * and forwards most settings to that CameraView or its CameraHost. start and stop switch the
 * running flag, resume or pause the camera view and tell the registered state callbacks; most
 * other calls do nothing while running is false. For a capture, configureAutoCapture either shoots
 * at once or sets PENDING_SHOOT and starts autofocus, and AutofocusListener then waits
 * delayAfterFocusCompleteMs before shooting or cancelling. The state field is shared by all of
 * these, and the picture callback installed in init sets it back to IDLE when an image arrives.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.PointF
import android.hardware.Camera
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import io.gallero.sap.SdkFeature
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.ui.camera.UiZoomDelegate
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandler
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandlerImpl
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils
import io.gallero.sdk.util.thread.ExecutionUtils

class GalleroCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IGalleroCameraView, UiZoomDelegate, FinderViewAttributeHandler {

    private lateinit var cameraView: CameraView
    private lateinit var cameraHost: CameraHost
    private lateinit var snapFlashView: SnapFlashView
    /**
     * True only between start and stop, and only when the feature check in start returned true; it
     * gates preview, flash, autofocus and capture calls.
     */
    private var running = false
    private var captureCallback: CaptureCallback? = null
    /**
     * Declared above the init block so it is built before init reads finderViewId; Kotlin runs
     * initializers in declaration order, so moving it lower would leave the field unset at that
     * point.
     */
    private val finderViewAttributeHandler: FinderViewAttributeHandlerImpl = FinderViewAttributeHandlerImpl(context, attrs)

    /**
     * Moves IDLE to PENDING_SHOOT while waiting for focus, then to SHOOTING inside
     * shootPictureNow, and back to IDLE on capture, cancel, start or stop.
     */
    private var state = State.IDLE

    /**
     * Sets ignore a callback that is added twice and keep insertion order when notifying;
     * callbacks are never removed.
     */
    private val cameraStateCallbacks = mutableSetOf<CameraStateCallback>()
    private val takePictureCallbacks = mutableSetOf<CameraTakePictureCallback>()

    private val logger = LoggerProvider.logger

    /**
     * The delay in milliseconds between
     * CameraView.AutofocusCallback.onFocusComplete and doing the next (auto) shooting.
     *
     * Default value is 20ms.
     */
    override var delayAfterFocusCompleteMs = 20L

    init {
        init(context)
    }

    /**
     * Must be called on the main thread and does nothing if already stopped; state becomes IDLE
     * without notifying take-picture callbacks.
     */
    fun stop() {

        ExecutionUtils.checkMainThread()
        logger.flush()

        if (!running) return

        running = false
        state = State.IDLE

        cameraView.onPause()

        notifyCameraStateClosed()
    }

    /**
     * running takes the feature check result, but onResume and the opened notification run either
     * way, so a false result leaves later gated calls as no-ops.
     */
    fun start() {

        ExecutionUtils.checkMainThread()
        logger.flush()

        if (running) return

        running = SapSingleton.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)
        state = State.IDLE

        cameraView.onResume()

        notifyCameraStateOpened()
    }

    /**
     * Synchronized on this view together with startCamera and configureAutoCapture.
     */
    @Synchronized
    fun startPreview() {
        logger.flush()
        if (!running) return

        state = State.IDLE

        cameraView.startPreview()
    }

    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? {
        return cameraView.getPreviewBuffer().findFrameHandler(clazz)
    }

    override fun addFrameHandler(frameHandler: FrameHandler) {
        cameraView.getPreviewBuffer().setFrameHandler(frameHandler)
    }

    @Synchronized
    override fun startCamera() {
        logger.flush()
        if (!running) return
        state = State.IDLE

        cameraView.stopPreview()
    }

    /**
     * Runs startCamera and then startPreview, and each of them returns early unless running.
     */
    override fun stopCamera() {
        startCamera()
        startPreview()
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        cameraView.setAutoFocusOnTouch(autoFocusOnTouch)
    }

    fun setAutoFocusSound(enabled: Boolean) {
        logger.flush()
        cameraHost.autoFocusSoundEnabled = enabled
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        logger.flush()
        cameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        logger.flush()
        cameraView.setCameraOpenCallback(cameraOpenCallback)
    }

    override fun setCaptureCallback(captureCallback: CaptureCallback?) {
        this.captureCallback = captureCallback
    }

    /**
     * Uses torch mode, so the light stays on continuously; it is ignored while stopped or when the
     * parameters report no flash support.
     */
    override fun setFlashEnabled(useFlash: Boolean) {
        logger.flush()
        if (!running) return
        if (!Utils.isFlashSupported(cameraView.cameraParameters)) return
        cameraView.flashMode = if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
    }

    /**
     * This and the other Camera 1 stubs below only write a verbose log line and change nothing.
     */
    override fun setFocusLocked(lock: Boolean) {
        logger.logVerbose("GalleroCameraView", "Camera 1 API doesn't support min focus distance lock!")
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        logger.logVerbose("GalleroCameraView", "Camera 1 API doesn't support forced max snapping size")
    }

    override fun setForceMaxSnappingQuality(enabled: Boolean) {
        logger.logVerbose("GalleroCameraView", "Camera 1 API doesn't support forced max snapping quality")
    }

    override fun setPhysicalZoom(zoomLevel: Float) {
        logger.flush()
        cameraView.setAbsoluteZoomValue(zoomLevel)
    }

    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        logger.logVerbose("GalleroCameraView", "Camera 1 API doesn't support physical zoom range!")
    }

    override fun setPictureLocked(lockPicture: Boolean) {
        logger.flush()
        cameraView.lockPicture(lockPicture)
    }

    override val finderViewId: Int
        get() = finderViewAttributeHandler.finderViewId

    fun setPictureSize(pictureSize: Camera.Size) {
        logger.flush()
        cameraHost.defaultPictureSize = pictureSize
        cameraView.setDefaultPictureSize(pictureSize)
    }

    /**
     * Gets the preview buffer where we can register frame handler.
     */
    @Suppress("unused")
    val previewBuffer: PreviewBuffer
        get() = cameraView.getPreviewBuffer()

    @Suppress("unused")
    val supportedPictureSizes: List<Camera.Size>
        get() {
            logger.flush()
            // Falls back to an empty list when the camera view has no parameters.
            return cameraView.cameraParameters?.supportedPictureSizes ?: emptyList()
        }

    @Suppress("unused")
    val supportedPreviewSizes: List<Camera.Size>
        get() {
            logger.flush()
            return cameraView.cameraParameters?.supportedPreviewSizes ?: emptyList()
        }

    override fun takePicture() {
        logger.flush()
        if (!running) return
        cameraView.resetCameraParameters()
    }

    override fun setPreviewMode(mode: CameraPreviewMode) {
        logger.flush()
        cameraHost.previewMode = mode
    }

    fun setPreviewSize(previewSize: Camera.Size) {
        logger.flush()
        cameraHost.defaultPreviewSize = previewSize
        cameraView.setDefaultPreviewSize(previewSize)
    }

    /**
     * Reports the current open or closed state to the new callback right away, so a late
     * subscriber does not miss an earlier open.
     */
    override fun setCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        logger.flush()
        if (running) cameraStateCallback.onCameraOpened()
        else cameraStateCallback.onCameraClosed()
        cameraStateCallbacks.add(cameraStateCallback)
    }

    override fun setSnappingAutoAdjustment(enabled: Boolean) {
        logger.logVerbose("GalleroCameraView", "Camera 1 API doesn't support snapping auto adjustment")
    }

    override fun setTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        logger.flush()
        takePictureCallbacks.add(cameraTakePictureCallback)
    }

    /**
     * Hands the callback to cameraView.takePicture; init uses this once to install the handler
     * that resets state and forwards to captureCallback.
     */
    override fun setPictureCallback(pictureCallback: BasePictureCallback) {
        logger.flush()
        cameraView.takePicture(pictureCallback)
    }

    @Synchronized
    override fun configureAutoCapture(acquireFocus: Boolean, isCapturedAutomatically: Boolean) {
        logger.flush()
        cameraHost.autoSnapEnabled = isCapturedAutomatically

        if (!SapSingleton.requireSapManager().checkFeature(SdkFeature.NoSdkFeature)) return

        // abort pending shots, if needed
        if (state != State.IDLE) {
            state = State.IDLE
            notifyTakePictureCallbacks()

            if (!running) return
        }

        if (acquireFocus) {
            state = State.PENDING_SHOOT

            startAutoFocus()
        } else {
            shootPictureNow()
        }
    }

    override fun setShutterLocked(lockPicture: Boolean) {
        logger.flush()
        cameraView.lockShutter(lockPicture)
    }

    @RequiresApi
    override fun setShutterSound(enabled: Boolean) {
        logger.flush()
        cameraHost.shutterSoundEnabled = enabled
        cameraView.setShutterSound(enabled)
    }

    /**
     * The UI zoom level is passed unchanged as the physical zoom value.
     */
    override fun setUiZoomLevel(zoomLevel: Float) {
        setPhysicalZoom(zoomLevel)
    }

    fun notifyCameraStateOpened() {
        cameraStateCallbacks.forEach(CameraStateCallback::onCameraOpened)
    }

    fun notifyCameraStateClosed() {
        cameraStateCallbacks.forEach(CameraStateCallback::onCameraClosed)
    }

    /**
     * Only reports cancellation; every registered take-picture callback receives it.
     */
    fun notifyTakePictureCallbacks() {
        takePictureCallbacks.forEach(CameraTakePictureCallback::onTakePictureCanceled)
    }

    /**
     * CameraView is added at index 0 and the flash view at index 1, so the flash draws on top, and
     * onLayout depends on the camera being first.
     */
    private fun init(context: Context) {
        SapSingleton.requireSapManager().checkFeature(SdkFeature.NoSdkFeature)

        snapFlashView = SnapFlashView(context)

        cameraView = CameraView(context)
        cameraHost = CameraHost(context)
        cameraView.setCameraHost(cameraHost)
        cameraView.setAutofocusCallback(AutofocusListener())
        cameraView.setFinderViewId(finderViewId)

        addView(cameraView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER })
        addView(snapFlashView, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Resetting state to IDLE here lets the next configureAutoCapture start without treating a
        // finished shot as pending.
        setPictureCallback(object : BasePictureCallback {
            override fun onPictureTaken(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, isCapturedAutomatically: Boolean) {
                state = State.IDLE
                captureCallback?.onImageCaptured()
            }
        })

        cameraView.setCaptureCallback(object : CaptureCallback {
            override fun onImageCaptured() {
                // post runs the flash on this view's UI thread.
                post { snapFlashView.flash() }
            }
        })
    }

    /**
     * Stops any running flash fade when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapFlashView.cancelFlash()
    }

    /**
     * After the normal layout, each child after index 0 is measured AT_MOST the size of the camera
     * preview surface and placed at its bounds; for a 1080x1440 preview at top 240, the flash view
     * gets bounds 0,240,1080,1680.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        logger.flush()
        super.onLayout(changed, left, top, right, bottom)

        // The rest of the views adjust to the size of the camera preview

        // Get the first child of the CameraView
        val cameraView = cameraView.getChildAt(0) ?: return

        val childCount = childCount

        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(cameraView.width, MeasureSpec.AT_MOST)
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(cameraView.height, MeasureSpec.AT_MOST)

        for (childIndex in 1 until childCount) {
            val view = getChildAt(childIndex)
            if (view !is CameraView) {
                view.measure(widthMeasureSpec, heightMeasureSpec)
                view.layout(cameraView.left, cameraView.top, cameraView.right, cameraView.bottom)
            }
        }
    }

    /**
     * Runs when focus completes; it shoots if a shot was requested and otherwise cancels.
     */
    private inner class AutofocusListener : CameraView.AutofocusCallback {

        override fun onFocusComplete() {
            logger.flush()
            // give camera some time after the auto focus
            postDelayed(::onAutofocusDelayed, delayAfterFocusCompleteMs)
        }

        private fun onAutofocusDelayed() {
            if (state == State.PENDING_SHOOT) {
                // handle auto shoot now
                shootPictureNow()
            } else {
                // no pictures are planned
                state = State.IDLE
                notifyTakePictureCallbacks()
            }
        }
    }

    /**
     * Does nothing unless running, and it does not change state itself.
     */
    fun startAutoFocus() {
        logger.flush()
        if (!running) return
        cameraView.startAutoFocus()
    }

    /**
     * Marks SHOOTING first, then asks for a byte array only, enables zoom and records the current
     * flash mode to restore. Only IllegalStateException is caught; it returns state to IDLE and
     * reports cancellation, and any other exception leaves the state as SHOOTING.
     */
    fun shootPictureNow() {
        state = State.SHOOTING

        try {
            val parameters = cameraView.cameraParameters
            val transaction = CameraTransaction(cameraHost)
            transaction.needBitmap = false
            transaction.needByteArray = true
            transaction.supportZoom = true
            if (parameters != null) {
                transaction.returnFlashMode = parameters.flashMode
            }
            cameraView.shootPicture(transaction)
        } catch (ise: IllegalStateException) {
            state = State.IDLE
            notifyTakePictureCallbacks()
        }
    }

    private enum class State {
        IDLE, PENDING_SHOOT, SHOOTING
    }
}
