/*
 * Hosts a CameraX preview inside a FrameLayout and binds three use cases to a lifecycle: a preview
 * drawn by a PreviewView, a JPEG still capture, and an analysis stream whose frames reach
 * registered frame handlers as NV21 bytes. Attaching to a window creates the executors and, one
 * loop later, loads the process camera provider, whose listener binds the use cases; detaching
 * shuts the executors down and drops the use case references. Capture requests can focus at the
 * centre first, then hand the picture to an executor that saves it while the flash overlay plays.
 * Rotation reaches the use cases from display changes or, when orientation is locked, from a
 * sensor listener. A frozen bitmap of the preview covers rebinding and fades out once the stream
 * reports STREAMING again.
 */
package io.gallero.sdk.ui.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import io.gallero.sap.SdkFeature
import io.gallero.sdk.base.R
import io.gallero.sdk.camera.BasePictureCallback
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.IFinderView
import io.gallero.sdk.camera.SnapFlashView
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.exceptions.camera.CameraConfigurationException
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.ui.camera.util.CameraImageUtils
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandler
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandlerImpl
import io.gallero.sdk.ui.camera.util.PreviewImageUtil
import io.gallero.sdk.ui.camera.util.ScaleTypeTransform
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.view.findLifecycleOwner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class GalleroCameraXView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
FrameLayout(context, attrs),
IGalleroCameraView,
UiZoomDelegate,
FinderViewAttributeHandler by FinderViewAttributeHandlerImpl(context, attrs) {

    internal val logger: Logger = LoggerProvider.logger
    /**
     * Gates pinch to zoom in both setupPinchToZoom and onPreviewTouch; while false, every touch
     * goes to tap to focus.
     */
    private val pinchToZoomEnabled = AtomicBoolean(true)
    private var displayId = -1
    /**
     * Kept in step with cameraModule by setCameraModule: FRONT maps to the front lens and every
     * other module to the back lens.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    private var cameraModule = CameraModule.BACK
    /**
     * When true at bind time, applyManualFocus adds Camera2 options to the preview builder; a
     * change applies from the next bind on.
     */
    private val focusLocked = AtomicBoolean(false)
    /**
     * One analyzer instance is reused across rebinds, so registered frame handlers survive camera
     * switches.
     */
    private val frameAnalyzer = FrameAnalyzer()
    /**
     * The wrappers are also lifecycle observers; each registration adds a new wrapper, even for
     * the same callback.
     */
    private val cameraStateCallbacks = mutableSetOf<CameraStateCallbackWrapper>()
    internal val pictureCallbacks = mutableSetOf<BasePictureCallback>()
    private val takePictureCallbacks = mutableSetOf<CameraTakePictureCallback>()
    private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.DEFAULT
    /**
     * FILL_IN by default; it drives the PreviewView scale type, the finder rect mapping and the
     * polygon view margins.
     */
    private var previewMode: CameraPreviewMode = CameraPreviewMode.FILL_IN
    /**
     * Normalized corners of the last finder rect, clockwise from top-left, written on the frame
     * executor; empty when no finder overlay applies.
     */
    internal var finderCorners: List<PointF> = listOf()
    /**
     * Wait between the centre focus finishing and the picture being taken in configureAutoCapture.
     */
    override var delayAfterFocusCompleteMs: Long = 20
    /**
     * Lazy, so the system service is not looked up until the view is first attached.
     */
    private val displayManagerLazy = lazy { context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }

    private val displayManager: DisplayManager get() = displayManagerLazy.value
    /**
     * Three single-thread executors: cameraExecutor runs capture I/O, focus listeners and JPEG
     * saving, analysisExecutor runs the analyzer, and frameExecutor runs handler dispatch. They
     * are shut down on detach and recreated on attach.
     */
    private var cameraExecutor: ThreadPoolExecutor = createExecutor()
    private var analysisExecutor: ThreadPoolExecutor = createExecutor()
    private var frameExecutor: ThreadPoolExecutor = createExecutor()
    /**
     * Filled by loadSupportedSizes from the camera that matches lensFacing; while empty, the Max
     * and forced-size paths have no candidates.
     */
    private var supportedPreviewSizes: Array<Size> = arrayOf()
    private var supportedPictureSizes: Array<Size> = arrayOf()
    /**
     * Starts at 1..1 and is replaced with the camera's zoom range when the preview first starts
     * streaming.
     */
    private var supportedZoomRange: ZoomRange = ZoomRange(1f, 1f)

    /**
     * Keeps the use case target rotation aligned with the display when the device rotates without
     * the activity being recreated.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}

        @SuppressLint("UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) {
            // display is the view's own display; changes on other displays are ignored.
            if (display != null && displayId == display.displayId) {
                val rotation = display.rotation
                logger.logDebug(TAG, "Rotation changed: $rotation")
                imageCapture?.targetRotation = rotation
                preview?.targetRotation = rotation
                imageAnalysis?.targetRotation = rotation
            }
        }
    }

    private var paint = Paint()
    private var minFrameWidth = 0
    private var minFrameHeight = 0
    /**
     * Null in the layout editor, so no sensor listener is created there.
     */
    private var orientationListener: OrientationListener?
    private var frozenPreviewView: ImageView
    private var previewView: PreviewView
    private var cameraManager: CameraManager? = null
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set by setPictureLocked or setShutterLocked; together with pictureLocked it decides whether
     * the sensor listener drives rotation after binding.
     */
    private var orientationLocked = false
    /**
     * Raw surface resolution of the bound preview, before any swap for orientation; it is passed
     * to the metering point factory.
     */
    private var resolvedPreviewSize: Size? = null
    private var meteringPointFactory: PreviewViewMeteringPointFactory? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var snapFlashView: SnapFlashView
    /**
     * Guards the STREAMING branch, so the open callback and the fade out run once per streaming
     * session.
     */
    private var previewStreaming = false
    private var captureCallback: CaptureCallback? = null
    /**
     * Holds the isCapturedAutomatically flag from the latest configureAutoCapture call that passed
     * the lifecycle check.
     */
    internal var capturedAutomatically = false
    private var forceMaxSnappingQuality = false

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Custom sizes; when set, applyUseCaseSize uses them as the exact target resolution instead of
     * the computed limits.
     */
    private var previewFrameSize: Size? = null
    private var analyzerFrameSize: Size? = null
    private var pictureSize: Size? = null
    private var forceMaxSnappingSize = false
    private var pictureLocked = false
    private var snappingAutoAdjustment = false
    /**
     * Bounds of the tap to focus circle drawn in dispatchDraw; it stays set after the circle
     * fades, because hiding works through the paint alpha.
     */
    private var focusRect: Rect? = null
    private var autoFocusOnTouch = true
    private var pinchToZoomListener: PinchToZoomCallback? = null

    /**
     * Configure custom PinchToZoom callback
     */
    fun setPinchToZoomListener(listener: PinchToZoomCallback?) {
        pinchToZoomListener = listener
    }

    /**
     * Get custom PinchToZoom callback
     */
    fun getPinchToZoomListener(): PinchToZoomCallback? {
        return pinchToZoomListener
    }

    fun getSupportedPictureSizes(): Array<Size> {
        return supportedPictureSizes
    }

    fun setSupportedPictureSizes(sizes: Array<Size>) {
        supportedPictureSizes = sizes
    }

    fun getSupportedPreviewSizes(): Array<Size> {
        return supportedPreviewSizes
    }

    fun setSupportedPreviewSizes(sizes: Array<Size>) {
        supportedPreviewSizes = sizes
    }

    fun getSupportedZoomRange(): ZoomRange {
        return supportedZoomRange
    }

    fun setSupportedZoomRange(zoomRange: ZoomRange) {
        supportedZoomRange = zoomRange
    }

    /**
     * Inflation must come first so the findViewById lookups below find the preview, frozen overlay
     * and flash views.
     */
    init {
        View.inflate(context, R.layout.gallero_camera_x_view, this)
        paint = Paint().apply {
            color = ContextCompat.getColor(context, android.R.color.white)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.focus_stroke_width)
            isAntiAlias = true
        }
        minFrameWidth = context.resources.getDimensionPixelSize(R.dimen.min_frame_width)
        minFrameHeight = context.resources.getDimensionPixelSize(R.dimen.min_frame_height)
        // The layout editor runs this constructor too, so sensor and camera service access is
        // skipped there.
        orientationListener = if (!isInEditMode) OrientationListener(context) else null
        frozenPreviewView = findViewById(R.id.frozen_preview_overlay_view)
        previewView = findViewById(R.id.camera_preview_view)
        previewView.implementationMode = getImplementationMode()
        // The stream state is observed only if the context leads to a lifecycle owner; without
        // one, the open callback and the fade out never fire from here.
        context.findLifecycleOwner()?.let { lifecycleOwner ->
            previewView.previewStreamState.observe(lifecycleOwner) { streamState ->
                when (streamState) {
                    PreviewView.StreamState.IDLE -> setPreviewStreaming(false)
                    PreviewView.StreamState.STREAMING -> {
                        // STREAMING can be reported again without an IDLE in between; the flag
                        // keeps the steps below to one run per session.
                        if (!previewStreaming) {
                            setPreviewStreaming(true)

                            // Zoom state is known only once the camera is open, so the supported
                            // zoom range is refreshed here rather than at bind time.
                            camera?.cameraInfo?.zoomState?.value?.also { zoomState ->
                                setSupportedZoomRange(
                                    ZoomRange(
                                        zoomState.minZoomRatio,
                                        zoomState.maxZoomRatio
                                    )
                                )
                            }
                            cameraOpenCallback.onCameraOpened()
                            fadeOutFrozenPreview()
                        }
                    }
                    null -> setPreviewStreaming(false)
                }
            }
        }
        // Sizes are loaded for the default back lens; setCameraModule reloads them for another
        // lens.
        if (!isInEditMode) {
            cameraManager =
                context.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            loadSupportedSizes()
        }
        snapFlashView = findViewById(R.id.flashView)
        // The flash overlay stays hidden until notifyPictureTaken triggers it.
        snapFlashView.visibility = View.GONE
    }

    /**
     * COMPATIBLE makes PreviewView render through a TextureView, while PERFORMANCE lets it use a
     * SurfaceView where supported. A manufacturer string that starts with Xiaomi, in any letter
     * case, selects the former.
     */
    private fun getImplementationMode(): PreviewView.ImplementationMode = when {
        Build.MANUFACTURER.startsWith("Xiaomi", ignoreCase = true) -> PreviewView.ImplementationMode.COMPATIBLE
        else -> PreviewView.ImplementationMode.PERFORMANCE
    }

    /**
     * Looked up on every access: first in the parent's subtree, then in the grandparent's, by the
     * id delegated from the attribute handler. A view with that id that does not implement
     * IFinderView yields null.
     */
    private val finderView: IFinderView?
        get() = (parent as? ViewGroup)?.let { viewGroup ->
            (viewGroup.findViewById<View>(finderViewId)
                ?: (viewGroup.parent as? ViewGroup)?.findViewById<View>(finderViewId))
                .let { it as? IFinderView }
        }

    /**
     * Set custom lifecycleOwner
     */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    /**
     * Get custom lifecycleOwner.
     * Falls back to the lifecycleOwner of the context if none was set
     */
    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner ?: context.findLifecycleOwner()
    }

    fun setAnalyzerFrameSize(frameSize: Size) {
        analyzerFrameSize = frameSize
    }

    /**
     * Sets both the preview and the analysis size, so handlers see frames with the preview's
     * geometry; it takes effect only at the next bind.
     */
    fun setCameraFrameSize(frameSize: Size) {
        previewFrameSize = frameSize
        analyzerFrameSize = frameSize
    }

    fun setPictureSize(pictureSize: Size) {
        this.pictureSize = pictureSize
    }

    fun setPreviewFrameSize(frameSize: Size) {
        previewFrameSize = frameSize
    }

    /**
     * Find FrameHandler of respective type
     * @param T the FrameHandler class
     * @return T object if instantiated, null otherwise
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? {
        logger.flush()
        // Returns only a handler whose runtime class is exactly clazz; subclasses are not matched.
        return frameAnalyzer.findHandler(clazz)
    }

    /**
     * Locked on the view; the set itself is also locked inside addHandler, which matches the
     * snapshot taken during dispatch.
     */
    @Synchronized
    override fun addFrameHandler(frameHandler: FrameHandler) {
        frameAnalyzer.addHandler(frameHandler)
    }

    /**
     * Freezes the current preview image and unbinds all use cases
     */
    override fun startCamera() {
        // The freeze is posted to the next loop, so the unbind below happens first.
        freezePreviewDeferred()
        // Before the provider has loaded, nothing is bound, and unbindAll would throw on the null
        // provider.
        if (cameraProvider != null) {
            unbindAll()
        }
    }

    /**
     * Freezes the current preview image and binds the camera again
     */
    override fun stopCamera() {
        // Freezes and unbinds first, then rebinds, so the frozen still covers the gap until
        // streaming resumes.
        startCamera()
        configureCameraUnbind()
    }

    /**
     * Binds the camera if the preview is not bound, otherwise fades out the frozen preview
     */
    fun configureCameraUnbind() {
        // Both helpers do nothing while the provider is null. If the bind in the first one
        // completes synchronously and succeeds, the second one sees the preview bound and starts
        // the fade at once; otherwise the fade waits for the STREAMING state.
        runIfNotBound {
            bindCamera()
        }
        runIfBound {
            fadeOutFrozenPreview()
        }
    }

    /**
     * When locked, the preview is bound with auto focus off and the lens set to its minimum focus distance
     */
    override fun setFocusLocked(lock: Boolean) {
        focusLocked.set(lock)
    }

    /**
     * Turns the torch on or off
     */
    override fun setFlashEnabled(useFlash: Boolean) {
        // Has no effect before a camera is bound.
        camera?.cameraControl?.enableTorch(useFlash)
    }

    /**
     * Locks the activity to sensor portrait orientation
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun setPictureLocked(lockPicture: Boolean) {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // With lockPicture true, the sensor listener stays off after binding, so use case rotation
        // then follows only the display listener.
        orientationLocked = true
        pictureLocked = lockPicture
    }

    /**
     * Cancels any running focus and metering action
     */
    override fun takePicture() {
        camera?.cameraControl?.cancelFocusAndMetering()
    }

    override fun setCameraStateCallback(cameraStateCallback: CameraStateCallback) {
        logger.flush()
        val wrapper = CameraStateCallbackWrapper(cameraStateCallback)
        // If the lifecycle is already started, the lifecycle registry replays ON_START to the new
        // observer at once, so onCameraOpened fires during this call.
        getLifecycleOwner()?.lifecycle?.addObserver(wrapper)
        cameraStateCallbacks += wrapper
    }

    override fun setTakePictureCallback(cameraTakePictureCallback: CameraTakePictureCallback) {
        logger.flush()
        takePictureCallbacks += cameraTakePictureCallback
    }

    override fun setPictureCallback(pictureCallback: BasePictureCallback) {
        logger.flush()
        pictureCallbacks += pictureCallback
    }

    override fun configureAutoCapture(focus: Boolean, isCapturedAutomatically: Boolean) {
        logger.flush()
        // A null state means no lifecycle owner was found, and the request then goes ahead as if
        // started. Below STARTED, the request is dropped without any callback.
        val lifecycle = getLifecycleOwner()?.lifecycle?.currentState
        if (lifecycle == null || lifecycle.isAtLeast(Lifecycle.State.STARTED)) {
            capturedAutomatically = isCapturedAutomatically
            // When SdkFeature.NoSdkFeature is reported as not enabled, only the take picture
            // callbacks are notified and no picture is taken.
            if (!SapSingleton.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)) {
                notifyTakePictureCallbacks()
            } else if (focus) {
                // Focus runs first, and the capture is posted to the UI thread after
                // delayAfterFocusCompleteMs. If no metering factory or camera exists yet, or
                // cameraExecutor is shut down, onComplete is never called and no picture is taken.
                focusAtCenter(object : FocusCompleteCallback {
                    override fun onComplete() {
                        logger.flush()
                        postDelayed({ takePicture2() }, delayAfterFocusCompleteMs)
                    }
                })
            } else {
                takePicture2()
            }
        }
    }

    /**
     * Locks the activity to sensor landscape orientation
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun setShutterLocked(lockPicture: Boolean) {
        (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        orientationLocked = true
        pictureLocked = lockPicture
    }

    /**
     * Drawn after the children so the circle sits above the preview; the radius is half the rect
     * width, 75 px for rects made by showFocusRect.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        focusRect?.also {
            canvas.drawCircle(
                it.centerX().toFloat(),
                it.centerY().toFloat(),
                (it.right - it.centerX()).toFloat(),
                paint
            )
        }
    }

    /**
     * Executors shut down on an earlier detach cannot be restarted, so they are replaced.
     * lastRotation -1 makes the sensor listener push the next rotation it sees. The remaining
     * setup is posted to the next loop and skipped there if the preview view still has no display.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cameraExecutor.isShutdown) cameraExecutor = createExecutor()
        if (analysisExecutor.isShutdown) analysisExecutor = createExecutor()
        if (frameExecutor.isShutdown) frameExecutor = createExecutor()
        orientationListener?.lastRotation = -1
        displayManager.registerDisplayListener(displayListener, null)
        post { onDisplayAttached() }
    }

    /**
     * shutdown lets already queued saves and frames finish, and DiscardPolicy drops any later
     * submission. The provider is not unbound here; only the use case references are cleared.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapFlashView.cancelFlash()
        cameraExecutor.shutdown()
        analysisExecutor.shutdown()
        frameExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        orientationListener?.disable()
        preview = null
        imageCapture = null
        imageAnalysis = null
    }

    interface FocusCompleteCallback {
        fun onComplete()
    }

    /**
     * Keeps normalized coordinates inside the frame when the overlay reaches beyond the visible
     * preview.
     */
    fun clamp01(v: Float): Float = when {
        v < 0f -> 0f
        v > 1f -> 1f
        else -> v
    }

    /**
     * Computes the finder overlay rectangle, without its paddings, relative to the scaled preview frame.
     *
     * @return A `RectF` with normalized coordinates `[left, top, right, bottom]` clamped to `[0, 1]`,
     *         or `null` if no visible [FinderOverlayView] is available.
     */
    private fun computeFinderRect(
        previewWidth: Int,
        previewHeight: Int,
        pm: CameraPreviewMode
    ): RectF? {
        if (parent == null) return null
        val finderView = finderView as? FinderOverlayView ?: return null
        if (finderView.visibility != VISIBLE) return null
        val finderParent = finderView.parent as ViewGroup
        // Uses the finder's parent size as the view size, not this view's own measured size.
        val viewSize = finderParent.let { it.measuredWidth to it.measuredHeight }

        // The finder's drawing rect is moved into its parent's coordinates and shrunk by the
        // overlay paddings, giving the visible finder hole in parent pixels.
        val overlaySize = Rect().also {
            finderView.getDrawingRect(it)
            finderParent.offsetDescendantRectToMyCoords(finderView, it)
        }.run {
            Rect(
                finderView.overlayLeftPadding + left,
                finderView.overlayTopPadding + top,
                right - finderView.overlayRightPadding,
                bottom - finderView.overlayBottomPadding
            )
        }

        // Example with a parent of 1080x2200 and an upright frame of 1080x1920: sh = 2200 / 1920 ≈
        // 1.146 and sw = 1080 / 1080 = 1.0.
        val (vw, vh) = viewSize
        val sh = vh / previewHeight.toDouble()
        val sw = vw / previewWidth.toDouble()

        // FILL_IN scales by the larger factor and crops the other axis; in the example,
        // scaledHeight = 2200 and scaledWidth = (1080 * 1.146).toInt() = 1237.
        val (scaledHeight, scaledWidth) = if (pm == CameraPreviewMode.FILL_IN) {
            // FILL_IN scales and crops. As such we have some part of the preview that is not visible
            if (sh > sw) {
                Pair(vh, (previewWidth * sh).toInt())
            } else {
                Pair((previewHeight * sw).toInt(), vw)
            }
        } else {
            // FIT_IN scales but ensures the whole area is visible  (there might be black bars)
            if (sh > sw) {
                // Scales by the smaller factor, so the scaled frame is shorter than the view on
                // the other axis and that offset becomes negative.
                Pair((previewHeight * sw).toInt(), vw)
            } else {
                Pair(vh, (previewWidth * sh).toInt())
            }
        }

        // offsets of the view inside the scaled frame
        val lr = ((scaledWidth - vw) / 2)
        // Half the overflow, using integer division: in the example, lr = (1237 - 1080) / 2 = 78
        // and tb = 0.
        val tb = ((scaledHeight - vh) / 2)

        // Each edge is shifted into scaled-frame coordinates and divided by that side: an overlay
        // left of 100 gives nl = 178 / 1237 ≈ 0.144.
        val nt = clamp01((overlaySize.top + tb).toFloat() / scaledHeight)
        val nl = clamp01((overlaySize.left + lr).toFloat() / scaledWidth)
        val nb = clamp01((overlaySize.bottom + tb).toFloat() / scaledHeight)
        val nr = clamp01((overlaySize.right + lr).toFloat() / scaledWidth)

        return RectF(nl, nt, nr, nb)
    }

    /**
     * Computes the visible part of the preview frame in normalized coordinates `[0, 1]`
     * (top-left origin).
     */
    private fun computePreviewRect(
        previewWidth: Int,
        previewHeight: Int,
        pm: CameraPreviewMode
    ): RectF {
        // With FIT_IN the whole frame is shown, so the full unit rect is returned without
        // measuring.
        if (pm == CameraPreviewMode.FIT_IN) {
            return RectF(0f, 0f, 1f, 1f)
        }

        // Uses this view's own measured size, while computeFinderRect uses the finder's parent.
        val vw = measuredWidth
        val vh = measuredHeight
        val sh = vh.toDouble() / previewHeight
        val sw = vw.toDouble() / previewWidth
        // Same FILL_IN scaling as computeFinderRect: for a 1080x2200 view and a 1080x1920 frame,
        // lr = 78, which gives left 0.063, right 0.937, top 0 and bottom 1.
        val (scaledHeight, scaledWidth) = if (sh > sw) {
            Pair(vh, (previewWidth * sh).toInt())
        } else {
            Pair((previewHeight * sw).toInt(), vw)
        }
        // offsets of the view inside the scaled frame
        val lr = ((scaledWidth - vw) / 2)
        val tb = ((scaledHeight - vh) / 2)

        val nt = clamp01((tb).toFloat() / scaledHeight)
        val nl = clamp01((lr).toFloat() / scaledWidth)
        val nb = clamp01((scaledHeight - tb).toFloat() / scaledHeight)
        val nr = clamp01((scaledWidth - lr).toFloat() / scaledWidth)

        return RectF(nl, nt, nr, nb)
    }

    /**
     * Set the zoom level
     * For instance, 1 ~ 3 means 1 ~ 3 times zoom.
     */
    override fun setPhysicalZoom(zoom: Float) {
        // Stored before the camera check, so bindUseCases can reapply it once a camera exists.
        physicalZoom = zoom
        // Bounds are max = min(camera max, max(range max, camera min)) and min = max(camera min,
        // min(range min, that max)). With a camera of 0.6..10 and a range of 0.5..100, the bounds
        // are 0.6..10, so a request of 12 is set to 10. A missing zoom state counts as 1.
        camera?.also { cam ->
            val maxZoom = min(
                cam.cameraInfo.zoomState.value?.maxZoomRatio ?: 1f,
                max(
                    physicalZoomRange.maxZoomRatio,
                    cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1f
                )
            )

            setZoomRatioClamped(
                zoom,
                max(
                    cam.cameraInfo.zoomState.value?.minZoomRatio ?: 1f,
                    min(physicalZoomRange.minZoomRatio, maxZoom)
                ),
                cam,
                maxZoom
            )
        }
    }

    /**
     * Sets the specific zoom levels. The highest and lowest value will have a meaning when using the UI to "pinch to zoom",
     * as it maps to minimal and maximal zoom value for the camera.
     */
    override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
        // Both ends must lie in 0.2..100 and be in order; a rejected range leaves the previous one
        // in place.
        if (!(zoomRange.minZoomRatio in 0.2f..100f &&
                    zoomRange.maxZoomRatio in 0.2f..100f &&
                    zoomRange.minZoomRatio <= zoomRange.maxZoomRatio)
        ) {
            throw CameraConfigurationException("Invalid zoom range value!")
        }

        physicalZoomRange = zoomRange
        // The current ratio is re-clamped into the new range at once; without a bound camera, only
        // the stored range changes.
        applyZoomRange(zoomRange)
    }

    private fun applyZoomRange(zoomRange: ZoomRange){
        camera?.applySupportedZoomRange(zoomRange)
    }

    private fun setZoomRatioClamped(
        zoom: Float,
        minZoomRatio: Float,
        camera: Camera,
        maxZoomRatio: Float
    ): ListenableFuture<Void> {
        // Returns the CameraX future; no caller in this class waits on it.
        return camera.cameraControl.setZoomRatio(zoom.coerceIn(minZoomRatio, maxZoomRatio))
    }

    /**
     * Range used by setPhysicalZoom, applyZoomRange and pinch to zoom until setPhysicalZoomRange
     * replaces it.
     */
    private var physicalZoomRange: ZoomRange = ZoomRange(0.5f, 100.0f)
    /**
     * -1 marks that no zoom has been requested, so bindUseCases skips restoring it.
     */
    private var physicalZoom = -1f

    /**
     * Sets the zoom level, same as [setPhysicalZoom]
     */
    override fun setUiZoomLevel(zoomLevel: Float) {
        setPhysicalZoom(zoomLevel)
    }

    override fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        this.cameraModule = cameraModule
        lensFacing = when (cameraModule) {
            CameraModule.FRONT -> CameraSelector.LENS_FACING_FRONT
            else -> CameraSelector.LENS_FACING_BACK
        }
        // Sizes are reloaded for the new lens before any rebind, because bindUseCases reads them.
        loadSupportedSizes()
        // If the preview is not bound, the new lens is picked up only by the next bind.
        runIfBound {
            unbindAll()
            bindCamera()
        }
    }

    /**
     * Reapplies the last requested zoom after a rebind, clamped against the new camera's zoom
     * state.
     */
    private fun resetPhysicalZoom() = setPhysicalZoom(physicalZoom)

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        this.cameraOpenCallback = cameraOpenCallback
    }

    override fun setCaptureCallback(value: CaptureCallback?) {
        captureCallback = value
    }

    /**
     * Enabling this mode captures pictures in maximum quality mode instead of minimum latency mode.
     */
    override fun setForceMaxSnappingQuality(value: Boolean) {
        forceMaxSnappingQuality = value
    }

    override fun setForceMaxSnappingSize(value: Boolean) {
        forceMaxSnappingSize = value
    }

    override fun setPreviewMode(previewMode: CameraPreviewMode) {
        this.previewMode = previewMode
        // Only the preview scale type changes now; the metering point factory keeps the scale type
        // of the last bind until the next one.
        updateScaleType()
    }

    override fun setShutterSound(value: Boolean) {
    }

    override fun setSnappingAutoAdjustment(value: Boolean) {
        snappingAutoAdjustment = value
    }

    private fun updateScaleType() {
        previewView.scaleType = toScaleType(previewMode)
    }

    private fun toScaleType(previewMode: CameraPreviewMode): PreviewView.ScaleType =
        when (previewMode) {
            CameraPreviewMode.FIT_IN -> PreviewView.ScaleType.FIT_CENTER
            CameraPreviewMode.FILL_IN -> PreviewView.ScaleType.FILL_CENTER
        }

    /**
     * Setting the colour to opaque white also resets the alpha to 255, so a circle hidden by alpha
     * 0 shows again; white marks a focus in progress for showFocusResult.
     */
    private fun showFocusRect(x: Float, y: Float) {
        paint.color = ContextCompat.getColor(context, android.R.color.white)
        // A 150 px square centred on the tap.
        focusRect = Rect(
            (x - 75).toInt(),  //left
            (y - 75).toInt(),  //top
            (x + 75).toInt(),  //right
            (y + 75).toInt() // bottom
        )
        invalidate()
    }

    private fun showFocusResult(success: Boolean) {
        if (focusRect != null) {
            // White means no result is shown yet: the circle switches to green or red and is
            // hidden one second later. Any other colour means a result is already shown, so the
            // circle is hidden at once.
            if (paint.color == Color.WHITE) { //currently focusing
                paint.color = ContextCompat.getColor(
                    context,
                    if (success) android.R.color.holo_green_light else android.R.color.holo_red_light
                )
                invalidate()
                postDelayed({ clearFocusRect() }, 1000)
            } else { //hide
                paint.alpha = 0
                invalidate()
            }
        }
    }

    private fun clearFocusRect() {
        // Skipped when a newer tap has reset the colour to white within that second, so the new
        // circle is not hidden early.
        if (paint.color != Color.WHITE) { //if in postDelayed state
            paint.alpha = 0
            invalidate()
        }
    }

    /**
     * Called from a listener that runs after the future completes, so get returns without waiting;
     * a failed or cancelled action shows red.
     */
    private fun notifyFocusResult(cameraFuture: ListenableFuture<FocusMeteringResult>) {
        try {
            showFocusResult(cameraFuture.get().isFocusSuccessful)
        } catch (e: Exception) {
            logger.logException(e)
            showFocusResult(false)
        }
    }

    private fun onTouchFocus(event: MotionEvent) {
        // Only the down event starts focus, so a drag does not trigger it again.
        if (event.action == MotionEvent.ACTION_DOWN && autoFocusOnTouch) {
            // The drawn circle mirrors x for the front camera, but the metering point below uses
            // the raw touch coordinates.
            val (x, y) = if (cameraModule == CameraModule.FRONT)
                Pair(previewView.width - event.x, event.y) else Pair(event.x, event.y)
            showFocusRect(x, y)
            // Auto focus and auto exposure share one point, and CameraX cancels the action after
            // five seconds. Without a factory or camera, the future is null and the white circle
            // stays until the next tap.
            val cameraFuture = meteringPointFactory?.createPoint(event.x, event.y)?.let { p ->
                FocusMeteringAction.Builder(p, FocusMeteringAction.FLAG_AF)
                    .addPoint(p, FocusMeteringAction.FLAG_AE)
                    .setAutoCancelDuration(5, TimeUnit.SECONDS)
                    .build()
            }?.let { action -> camera?.cameraControl?.startFocusAndMetering(action) }
            if (!cameraExecutor.isShutdown && cameraFuture != null) {
                // The result is read on cameraExecutor and then handed to the UI thread, because
                // it changes the paint and invalidates the view.
                cameraFuture.addListener({ previewView.post { notifyFocusResult(cameraFuture) } }, cameraExecutor)
            }
        }
    }

    private fun focusAtCenter(autofocusCallback: FocusCompleteCallback?) {
        // Measured centre of the preview view in view pixels, the same space that onTouchFocus
        // passes to the metering factory.
        val x = (previewView.measuredWidth / 2).toFloat()
        val y = (previewView.measuredHeight / 2).toFloat()
        val cameraFuture = meteringPointFactory?.createPoint(x, y)?.let { p ->
            FocusMeteringAction.Builder(p, FocusMeteringAction.FLAG_AF)
                .addPoint(p, FocusMeteringAction.FLAG_AE)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build()
        }?.let { action -> camera?.cameraControl?.startFocusAndMetering(action) }
        if (!cameraExecutor.isShutdown && cameraFuture != null) {
            // onComplete runs on cameraExecutor whether focus succeeded, failed or was cancelled.
            cameraFuture.addListener({
                try {
                    cameraFuture.get()
                } catch (e: Exception) {
                    logger.logException(e)
                } finally {
                    autofocusCallback?.onComplete()
                }
            }, cameraExecutor)
        }
    }

    /**
     * Uses the first camera id whose lens facing matches lensFacing; if none matches, the previous
     * sizes are kept. SurfaceHolder output sizes serve as preview sizes and ImageReader sizes as
     * picture sizes.
     */
    private fun loadSupportedSizes() {
        cameraManager?.also { manager ->
            manager.cameraIdList?.also { cameraIds ->
                val cameraId = cameraIds.find {
                    hasLensFacing(it)
                }
                if (cameraId != null) {
                    val characteristics = manager.getCameraCharacteristics(cameraId)
                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    supportedPreviewSizes = map?.getOutputSizes(SurfaceHolder::class.java) ?: arrayOf()
                    supportedPictureSizes = map?.getOutputSizes(ImageReader::class.java) ?: arrayOf()
                }
            }
        }
    }

    private fun hasLensFacing(cameraId: String): Boolean {
        // Without a camera manager, every id counts as a match.
        val manager = cameraManager ?: return true
        return manager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.LENS_FACING) == lensFacing
    }

    @SuppressLint("RestrictedApi", "UnsafeExperimentalUsageError")
    private fun loadCameraProvider() {
        // The listener runs on the main thread, so the binding it triggers runs there too.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCamera()
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindCamera() {
        // Requires a camera with the chosen lens facing; if none exists, bindToLifecycle throws
        // inside the try in bindUseCases and the error is only logged.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing)
            .build()
        // With auto adjustment on, binding waits for the extensions manager and uses the AUTO
        // extension selector when the device offers it, or the plain selector otherwise. Both
        // paths need the provider to be loaded.
        if (snappingAutoAdjustment) {
            val extensionsManagerFuture =
                ExtensionsManager.getInstanceAsync(context.applicationContext, cameraProvider!!)
            extensionsManagerFuture.addListener({
                val extensionsManager = extensionsManagerFuture.get()
                var extensionCameraSelector = cameraSelector
                if (extensionsManager.isExtensionAvailable(
                        cameraSelector,
                        ExtensionMode.AUTO
                    )
                ) {
                    extensionCameraSelector = extensionsManager.getExtensionEnabledCameraSelector(
                        cameraSelector,
                        ExtensionMode.AUTO
                    )
                }
                bindUseCases(extensionCameraSelector)
            }, ContextCompat.getMainExecutor(context))
        } else {
            bindUseCases(cameraSelector)
        }
    }

    private fun bindUseCases(cameraSelector: CameraSelector) {
        // Without a display there is no rotation to build the use cases with, so nothing is bound;
        // the next attach tries again.
        if (previewView.display == null) {
            return
        }
        val rotation = previewView.display.rotation
        // Requires a loaded provider; earlier use cases are released before the new ones are built
        // and bound.
        unbindAll()
        preview =
            Preview.Builder().setTargetRotation(rotation)
                .also { useCaseBuilder ->
                    val useCaseSize = UseCaseResolutionSize.FullHD
                    applyUseCaseSize(
                        useCaseBuilder,
                        previewFrameSize,
                        supportedPreviewSizes,
                        useCaseSize
                    )

                    // apply manual focus config
                    if (focusLocked.get()) {
                        applyManualFocus(useCaseBuilder)
                    }
                }.build()
        // JPEG quality is 100 and the capture mode follows forceMaxSnappingQuality. Pictures use
        // the Max limit, which picks the largest supported size close to the view's ratio. The I/O
        // executor is the same one that saves the images.
        imageCapture =
            ImageCapture.Builder().setTargetRotation(rotation).setJpegQuality(100)
                .setIoExecutor(cameraExecutor).also { useCaseBuilder ->
                    useCaseBuilder.setCaptureMode(
                        if (forceMaxSnappingQuality) ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
                        else ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY
                    )
                    applyUseCaseSize(
                        useCaseBuilder,
                        pictureSize,
                        supportedPictureSizes,
                        UseCaseResolutionSize.Max
                    )
                }.build()
        // KEEP_ONLY_LATEST lets CameraX drop frames while the analyzer is slow; the analyzer also
        // drops frames itself while one is pending.
        imageAnalysis =
            ImageAnalysis.Builder().setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setImageQueueDepth(3).also { useCaseBuilder ->
                    val useCaseSize = UseCaseResolutionSize.FullHD
                    applyUseCaseSize(
                        useCaseBuilder,
                        analyzerFrameSize,
                        supportedPreviewSizes,
                        useCaseSize
                    )
                }.build().apply { setAnalyzer(analysisExecutor, frameAnalyzer) }
        try {
            // Without a lifecycle owner nothing is bound, and camera keeps its previous value.
            getLifecycleOwner()?.also { lifecycleOwner ->
                camera =
                    cameraProvider!!.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageCapture,
                        imageAnalysis
                    )
                // The surface provider is set after binding, which starts frames flowing to the
                // PreviewView.
                preview?.setSurfaceProvider(previewView.surfaceProvider)
                // Posted, so the zoom is applied after this binding pass.
                if (physicalZoom != -1f) {
                    post { resetPhysicalZoom() }
                }
                // The finder and polygon views need the size in upright form. Example: ROTATION_0
                // is 0 degrees, so a raw 1920x1080 surface is passed on as 1080x1920, while
                // resolvedPreviewSize keeps 1920x1080.
                resolvedPreviewSize =
                    preview?.attachedSurfaceResolution?.let { rawSize ->
                        val sidebyside = rawSize.width > rawSize.height
                        val degrees = ScaleTypeTransform.surfaceRotationToDegrees(rotation)
                        val portrait = degrees == 0 || degrees == 180
                        val landscape = degrees == 90 || degrees == 270
                        val resolvedSize =
                            if ((portrait && sidebyside) || (landscape && rawSize.height > rawSize.width)) Size(
                                rawSize.height,
                                rawSize.width
                            ) else rawSize
                        updateFinderView(resolvedSize)
                        layoutPolygonView(resolvedSize)
                        rawSize
                    }
                // Rebuilt on each bind so tap and centre focus map view pixels using the current
                // camera, surface size and scale type; it is built with this view's width and
                // height.
                meteringPointFactory = PreviewViewMeteringPointFactory(
                    display,
                    camera!!.cameraInfo,
                    resolvedPreviewSize,
                    toScaleType(previewMode),
                    width,
                    height,
                )
                // The sensor listener drives rotation only when orientation is locked and
                // lockPicture was false.
                if (orientationLocked && !pictureLocked) {
                    orientationListener?.enable()
                }
                // Set after binding, so touches before the first bind get no handling from this
                // view.
                previewView.setOnTouchListener { _: View?, event: MotionEvent -> onPreviewTouch(event) }
            }
        } catch (e: Exception) {
            logger.logException(e)
        }
    }

    /**
     * Precedence: an explicit size becomes the target resolution. Otherwise forceMaxSnappingSize
     * takes the supported size with the most pixels as the maximum; for example, 4032x3024 has a
     * ratio of 1.33, which is not above 5/3, so the target ratio is 4:3. Otherwise the view-based
     * limit applies.
     */
    private fun applyUseCaseSize(
        useCaseBuilder: ImageOutputConfig.Builder<*>,
        customSize: Size?,
        supportedSizes: Array<Size>,
        resolutionLimit: UseCaseResolutionSize
    ) {
        if (customSize != null) {
            useCaseBuilder.setTargetResolution(customSize)
        } else if (forceMaxSnappingSize) {
            // Find the supported size with the highest number of pixels
            supportedSizes.maxByOrNull { it.width * it.height }?.also { size ->
                useCaseBuilder.setTargetAspectRatio(
                    if (size.width.toDouble() / size.height > 5.0 / 3.0) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
                )
                useCaseBuilder.setMaxResolution(size)
            }
        } else {
            applyResolutionLimit(useCaseBuilder, supportedSizes, resolutionLimit)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyResolutionLimit(
        useCaseBuilder: ImageOutputConfig.Builder<*>,
        supportedSizes: Array<Size>,
        resolutionLimit: UseCaseResolutionSize
    ) {
        // Example for a 1080x2200 view: the normalized size is 2200x1237, the ratio is 16:9, and
        // FullHD gives 1920x1080. That is not at least 2200x1237, so 1920x1080 stays as the
        // maximum, with a 16:9 target ratio.
        val size = getNormalizedViewSize()
        val aspectRatio = getTargetAspectRatio()
        var resolutionInRatio = if (size.width == size.height) resolutionLimit.resolution1x1
        else if (aspectRatio == AspectRatio.RATIO_4_3) resolutionLimit.resolution4x3 else resolutionLimit.resolution16x9
        // Max carries no fixed sizes: it takes the largest supported size whose width to height
        // ratio is within 0.05 of the normalized view, or the normalized view size itself when
        // none qualifies.
        if (resolutionLimit == UseCaseResolutionSize.Max) {
            resolutionInRatio = supportedSizes
                .filter {
                    abs(
                        it.width / (1f * it.height) -
                                size.width / (1f * size.height)
                    ) < 0.05
                }
                .maxByOrNull { it.width * it.height }
                ?: Size(size.width, size.height)
        } else if (resolutionInRatio == null || resolutionInRatio.width >= size.width &&
            resolutionInRatio.height >= size.height
        ) {
            // the limit is not smaller than the view, so the view size is used
            resolutionInRatio = size
        }
        // For the fixed limits, a limit that is at least as large as the normalized view on both
        // sides has already been replaced by that view size, so the maximum never exceeds what the
        // view needs.
        useCaseBuilder.setMaxResolution(resolutionInRatio!!)

        // A square view gets an explicit square target resolution, because AspectRatio offers only
        // 4:3 and 16:9 targets.
        if (size.width == size.height) {
            useCaseBuilder.setTargetResolution(Size(resolutionInRatio.width, resolutionInRatio.height))
        } else {
            useCaseBuilder.setTargetAspectRatio(getTargetAspectRatio())
        }
    }

    private fun getTargetAspectRatio(): Int {
        val size = getNormalizedViewSize()
        // The split lies at 5/3: 2200 / 1237 ≈ 1.78 gives RATIO_16_9, while 1.33 gives RATIO_4_3.
        return if (size.width.toDouble() / size.height > 5.0 / 3.0) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
    }

    /**
     * Returns the view size with the short side adjusted to the closest of the 4:3, 16:9 and 1:1 ratios
     */
    private fun getNormalizedViewSize(): Size {
        // The result always puts the long side first. Example: 1080x2200 has a ratio of 2.04; 16/9
        // is the closest of the three, so the short side becomes (2200 / 1.778).toInt() = 1237. In
        // an unmeasured view both sides are 0, the ratio is NaN, no candidate wins, and the result
        // is 0x0.
        val deviceWidth = measuredWidth
        val deviceHeight = measuredHeight
        val longSide = max(deviceWidth, deviceHeight)
        val shortSide = min(deviceWidth, deviceHeight)
        val ratio = longSide.toDouble() / shortSide
        var expected = 1.0
        // expected starts at 1.0, so a candidate replaces it only when it is strictly closer; ties
        // keep the earlier value.
        listOf(4.0 / 3.0, 16.0 / 9.0, 1.0).forEach {
            if (abs(it - ratio) < abs(expected - ratio)) {
                expected = it
            }
        }
        val fullLongSide = longSide
        val fullShortSide = fullLongSide / expected
        return Size(fullLongSide, fullShortSide.toInt())
    }

    /**
     * Turns Camera2 auto focus off and sets the lens focus distance to the minimum focus distance,
     * which Camera2 reports in diopters as the closest focus. A missing value becomes 0, which
     * Camera2 treats as infinity. Uses the first camera whose lens facing matches.
     */
    private fun applyManualFocus(useCaseBuilder: Preview.Builder) {
        cameraManager?.also { manager ->
            manager.cameraIdList.also { cameraIds ->
                val cameraId = cameraIds.find { hasLensFacing(it) }
                if (cameraId != null) {
                    val characteristics = manager.getCameraCharacteristics(cameraId)
                    val mfd =
                        characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE)
                    val mfdValue = mfd ?: 0f
                    val camera2Interop = Camera2Interop.Extender(useCaseBuilder)
                    camera2Interop.setCaptureRequestOption(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_OFF
                    )
                    camera2Interop.setCaptureRequestOption(
                        CaptureRequest.LENS_FOCUS_DISTANCE,
                        mfdValue
                    )
                }
            }
        }
    }

    /**
     * Put a bitmap of the current preview view content into the frozenPreviewView imageview
     * and make it visible.
     */
    internal fun freezePreview() {
        // previewView.bitmap is null when the preview has nothing to copy, which leaves a visible
        // but empty image view.
        frozenPreviewView.setImageBitmap(previewView.bitmap)
        frozenPreviewView.visibility = View.VISIBLE
    }

    /**
     * Freeze the preview on the next event loop.
     */
    private fun freezePreviewDeferred() {
        post {
            freezePreview()
        }
    }

    /**
     * Freezes the current preview image and unbinds the preview use case
     */
    fun pausePreview() {
        // Only the preview is unbound, so capture and analysis stay bound; the freeze is posted
        // and runs after the unbind.
        post {
            freezePreview()
        }
        // Does nothing before the provider has loaded.
        cameraProvider?.unbind(preview)
    }

    /**
     * Dismiss the frozen preview bitmap with a fade out
     */
    internal fun fadeOutFrozenPreview() {
        val imageView = frozenPreviewView
        // Returns when nothing is frozen, so repeated STREAMING callbacks start no second
        // animation.
        if (imageView.visibility != View.VISIBLE)
            return
        imageView.animate()
            .setDuration(250L)
            .alpha(0f)
            .withEndAction {
                hideFrozenPreview(imageView)
            }
            .start()
    }

    /**
     * Hide the frozen preview and recycle the bitmap
     */
    private fun hideFrozenPreview(imageView: ImageView) {
        // The alpha is restored so the next freeze is fully opaque. The cast assumes the drawable
        // was set through setImageBitmap, as freezePreview does.
        imageView.visibility = View.GONE
        imageView.alpha = 1f
        imageView.drawable?.also {
            val bitmap = (it as BitmapDrawable).bitmap
            bitmap?.recycle()
        }
        imageView.setImageBitmap(null)
    }

    private fun unbindAll() {
        // Requires a loaded provider. imageAnalysis keeps its reference, while preview and
        // imageCapture are cleared, so runIfBound and takePicture2 treat the camera as unbound
        // until the next bind.
        cameraProvider!!.unbindAll()
        preview = null
        imageCapture = null
    }

    /**
     * Sets up the scale type, the camera and pinch to zoom once the preview view has a display
     */
    private fun onDisplayAttached() {
        // Skipped entirely when the preview view has no display yet; the next attach tries again.
        if (previewView.display != null) {
            displayId = previewView.display.displayId
            updateScaleType()
            loadCameraProvider()
            setupPinchToZoom()
        }
    }

    private fun setupPinchToZoom() {
        if (!pinchToZoomEnabled.get()) {
            scaleGestureDetector = null
            return
        }
        // The detector is created once and reused across attaches.
        if (scaleGestureDetector == null) {
            scaleGestureDetector = ScaleGestureDetector(
                context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val camera = camera ?: return true
                        val ratio = camera.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                        val scaleFactor = detector.scaleFactor
                        // Early exit when the ratio is already at a range limit and the pinch
                        // pushes further out, or when the scale does not change. Only
                        // physicalZoomRange is checked here; camera limits are applied below.
                        if ((ratio <= physicalZoomRange.minZoomRatio && scaleFactor < 1) ||
                            (ratio >= physicalZoomRange.maxZoomRatio && scaleFactor > 1) ||
                            scaleFactor == 1f
                        ) {
                            return true
                        }

                        // Example: ratio 2.0 and scale factor 1.1 request 2.2, which is then
                        // clamped into [max(camera min, range min), min(camera max, range max)].
                        val newRatio = ratio * scaleFactor
                        val maxRatio = min(
                            camera.cameraInfo.zoomState.value?.maxZoomRatio ?: 1f,
                            physicalZoomRange.maxZoomRatio
                        )
                        val minRatio = max(
                            camera.cameraInfo.zoomState.value?.minZoomRatio ?: 1f,
                            physicalZoomRange.minZoomRatio
                        )
                        when {
                            newRatio < minRatio -> camera.cameraControl.setZoomRatio(minRatio)
                            newRatio > maxRatio -> camera.cameraControl.setZoomRatio(maxRatio)
                            else -> camera.cameraControl.setZoomRatio(newRatio)
                        }
                        // The listener receives the zoom state value read right after the request.
                        pinchToZoomListener?.onZoomRatioChanged(
                            camera.cameraInfo.zoomState.value?.zoomRatio ?: 1.0f
                        )

                        return true
                    }
                },
            )
        }
    }

    /**
     * Always consumes the event, so the preview view gets no other touch handling; two or more
     * pointers go to the pinch detector, and a single pointer goes to tap to focus.
     */
    private fun onPreviewTouch(event: MotionEvent): Boolean {
        if (pinchToZoomEnabled.get() && event.pointerCount > 1) {
            scaleGestureDetector?.onTouchEvent(event)
        } else {
            onTouchFocus(event)
        }
        return true
    }

    private fun takePicture2() {
        // Needs a bound capture use case and a live executor; otherwise the request is dropped
        // without notifying any callback.
        val localImageCapture = this.imageCapture ?: return
        if (cameraExecutor.isShutdown) return
        localImageCapture.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The view may have detached while the capture ran; the image must still be
                    // closed so CameraX can release its buffer.
                    if (cameraExecutor.isShutdown) {
                        image.close()
                        return
                    }
                    // The flash and the capture callback run on the UI thread. Saving is queued on
                    // the same single-thread executor and runs after this callback returns.
                    this@GalleroCameraXView.post { notifyPictureTaken(this@GalleroCameraXView) }
                    cameraExecutor.execute(
                        JPEGImageSaver(
                            image,
                            cameraExecutor,
                            io.gallero.sdk.ui.camera.ImageSaveCallback(this@GalleroCameraXView)
                        )
                    )
                }

                override fun onError(exc: ImageCaptureException) {
                    logger.logVerbose(TAG, "Photo capture failed: ${exc.message}")
                    logger.logException(exc)
                    // On failure the take picture callbacks are notified, the same signal
                    // configureAutoCapture sends when its feature check fails.
                    notifyTakePictureCallbacks()
                }
            })
    }

    /**
     * Logs the saved file path or the failure; toFile requires a file scheme URI.
     */
    private class ImageSaveCallback(private val view: GalleroCameraXView) : ImageProxyCallback {
        override fun onSuccess(imageProxy: ImageProxy, imageUri: Uri?) {
            if (imageUri == null) {
                view.logger.logVerbose("ImageSaveCallback", "File could not be saved")
            } else {
                view.logger.logVerbose(
                    "ImageSaveCallback",
                    "File is saved to: ${imageUri.toFile().absolutePath}"
                )
            }
        }

        override fun onError(exception: Exception?) {
            view.logger.logException(exception)
        }
    }

    /**
     * Acts on the view passed in rather than on this.
     */
    internal fun notifyPictureTaken(galleroCameraXView: GalleroCameraXView) {
        galleroCameraXView.snapFlashView.flash()
        galleroCameraXView.captureCallback?.onImageCaptured()
    }

    private fun notifyTakePictureCallbacks() {
        takePictureCallbacks.forEach { it.onTakePicture() }
    }

    /**
     * Runs the block only when a provider exists, a preview use case exists and that preview is
     * bound.
     */
    private fun runIfBound(block: () -> Unit) = cameraProvider?.let {
        preview?.let { preview ->
            if (cameraProvider?.isBound(preview) == true) {
                block()
            }
        }
    }

    /**
     * Runs the block when a provider exists but there is no preview use case or it is not bound;
     * with no provider it does nothing.
     */
    private fun runIfNotBound(block: () -> Unit) = cameraProvider?.let { provider ->
        val preview = preview
        if (preview == null || !provider.isBound(preview)) {
            block()
        }
    }

    private fun setPreviewStreaming(value: Boolean) {
        previewStreaming = value
    }

    private fun updateFinderView(previewSize: Size) {
        // Without a parent, the finder lookup cannot succeed.
        if (parent != null) {
            finderView?.updatePreview(previewSize.width, previewSize.height, previewMode)
        }
    }

    /**
     * Looks for the first BasePolygonView among this view's children, then among the parent's.
     */
    private fun layoutPolygonView(previewSize: Size) {
        ((children.filter { it is BasePolygonView }.firstOrNull()
            ?: (parent as? ViewGroup)?.children?.filter { it is BasePolygonView }?.firstOrNull())?.also {
                polygonView ->
            alignPolygonView(
                this,
                polygonView,
                previewSize
            )
        })
    }

    private fun alignPolygonView(
        container: View,
        polygonView: View,
        previewSize: Size
    ) {
        // The factors come from ScaleTypeTransform for the current mode, and the margins are split
        // equally. Example: a 1080 px wide container with an x factor of 0.9 fits 972 px, giving
        // 54 px margins on the left and right.
        val (xFactor, yFactor) = when (previewMode) {
            CameraPreviewMode.FIT_IN -> ScaleTypeTransform.getFitScale(container, previewSize)
            CameraPreviewMode.FILL_IN -> ScaleTypeTransform.getFillScale(container, previewSize)
        }
        val viewWidth = container.measuredWidth
        val viewHeight = container.measuredHeight
        val fittedWidth = viewWidth * xFactor
        val fittedHeight = viewHeight * yFactor
        // Casts to FrameLayout.LayoutParams, so the polygon view must sit in a FrameLayout.
        val layoutParams = polygonView.layoutParams as LayoutParams
        layoutParams.rightMargin = ((viewWidth - fittedWidth) / 2).toInt()
        layoutParams.leftMargin = layoutParams.rightMargin
        layoutParams.bottomMargin = ((viewHeight - fittedHeight) / 2).toInt()
        layoutParams.topMargin = layoutParams.bottomMargin
        // Reassigning the params requests a new layout.
        polygonView.layoutParams = layoutParams
    }

    /**
     * One thread, no idle timeout and an unbounded queue: tasks are rejected only after shutdown,
     * and DiscardPolicy then drops them silently.
     */
    private fun createExecutor(): ThreadPoolExecutor {
        return ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue(),
            ThreadPoolExecutor.DiscardPolicy()
        )
    }

    interface PinchToZoomCallback {
        fun onZoomRatioChanged(zoomRatio: Float)
    }

    /**
     * Resolution limits per aspect ratio, used by applyResolutionLimit; Max carries no sizes and
     * is resolved from the supported sizes instead.
     */
    sealed class UseCaseResolutionSize(
        val resolution16x9: Size? = null,
        val resolution4x3: Size? = null,
        val resolution1x1: Size? = null
    ) {
        object Max : UseCaseResolutionSize()
        object HD : UseCaseResolutionSize(Size(1280, 720), Size(960, 720), Size(720, 720))
        object FullHD :
            UseCaseResolutionSize(Size(1920, 1080), Size(1440, 1080), Size(1080, 1080))

        object TwoK : UseCaseResolutionSize(Size(2560, 1440), Size(1920, 1440), Size(1440, 1440))
    }

    /**
     * Re-clamps the current ratio into the overlap of the camera's range and the given range, and
     * records the ratio from before clamping as physicalZoom. Example with a camera of 0.5..8, a
     * range of 1..2 and a current ratio of 3: the ratio is set to 2 and physicalZoom becomes 3.
     * With no zoom state, a ratio of 0 is clamped up to the minimum.
     */
    private fun Camera.applySupportedZoomRange(zoomRange: ZoomRange) {
        val zoom = cameraInfo.zoomState.value?.zoomRatio ?: 0f
        val maxZoom = min(
            cameraInfo.zoomState.value?.maxZoomRatio ?: 1f,
            zoomRange.maxZoomRatio
        )
        val minZoom = max(
            cameraInfo.zoomState.value?.minZoomRatio ?: 1f,
            zoomRange.minZoomRatio
        )
        physicalZoom = zoom
        setZoomRatioClamped(
            zoom,
            minZoom,
            this,
            maxZoom
        )
    }

    /**
     * Maps lifecycle events to the callback and removes itself from the lifecycle on destroy; the
     * set of wrappers keeps its reference.
     */
    private inner class CameraStateCallbackWrapper(val callback: CameraStateCallback) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_START -> callback.onCameraOpened()
                Lifecycle.Event.ON_STOP -> callback.onCameraClosed()
                Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                else -> Unit
            }
        }
    }

    /**
     * Converts camera frames to NV21 and passes them to the frame handlers, one frame at a time.
     * Frames arriving while a frame is still being handled are dropped.
     */
    private inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        private val frameHandlers = mutableSetOf<FrameHandler>()
        private val pendingFrames = AtomicInteger(0)
        /**
         * At most one frame is in flight between analyze and the end of its dispatch.
         */
        private val isBusy
            get() = pendingFrames.get() >= 1

        @SuppressLint("RestrictedApi")
        override fun analyze(image: ImageProxy) {
            // The image must be closed before returning; with KEEP_ONLY_LATEST, an unclosed
            // ImageProxy stops further frames from being delivered.
            if (isBusy || frameHandlers.isEmpty()) {
                image.close()
                return
            }

            // Counted before any work, so the next analyze call sees the analyzer as busy; every
            // later exit path decrements it.
            pendingFrames.incrementAndGet()
            // Example: a front camera frame that reports 270 degrees becomes 90.
            val imageUprightRotation =
                if (cameraModule == CameraModule.FRONT)
                    // frames of the front camera are turned by another 180 degrees
                    (image.imageInfo.rotationDegrees + 180) % 360 else image.imageInfo.rotationDegrees
            val actualW = image.width
            val actualH = image.height
            val bytes = PreviewImageUtil.imageProxyToNv21(image)
            // Closed as soon as the bytes are copied, so CameraX can reuse the buffer while the
            // copy is processed.
            image.close()
            // Scales x by -1 for upright rotations of 90 and 270 and y by -1 for all others, with
            // bilinear filtering, then re-encodes to NV21 at the same size.
            fun mirrorFrame(
                frame: ByteArray,
                frameWidth: Int,
                frameHeight: Int,
                imageOrientation: Int
            ): ByteArray {
                // Frames from front facing camera are mirrored, unmirror them.
                val bitmap = PreviewImageUtil.nv21ToBitmap(frame, frameWidth, frameHeight, 0)
                val matrix = Matrix().apply {
                    when (imageOrientation) {
                        90 -> preScale(-1f, 1f)
                        270 -> preScale(-1f, 1f)
                        else -> preScale(1f, -1f)
                    }
                }
                val rotatedBitmap =
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        frameWidth,
                        frameHeight,
                        matrix,
                        true
                    )
                val nv21Bytes = CameraImageUtils.bitmapToNv21(
                    rotatedBitmap,
                    frameWidth,
                    frameHeight
                )
                bitmap.recycle()
                rotatedBitmap.recycle()
                return nv21Bytes
            }

            // Only front camera frames are flipped; back camera frames pass through unchanged.
            val bytes1 =
                if (cameraModule == CameraModule.FRONT) {
                    mirrorFrame(
                        bytes,
                        actualW,
                        actualH,
                        imageUprightRotation
                    )
                } else bytes
            // The executor may have shut down on detach during conversion; the pending count is
            // released so analysis can resume after reattaching.
            if (frameExecutor.isShutdown) {
                pendingFrames.decrementAndGet()
                return
            }

            // Upright dimensions: for 0 or 180 the long side is the width, and for 90 or 270 the
            // short side is. Example: a 1920x1080 frame at 90 gives w = 1080 and h = 1920.
            fun dispatchFrame() {
                val (w, h) = if (imageUprightRotation == 0 || imageUprightRotation == 180) Pair(
                    if (actualW < actualH) actualH else actualW,
                    if (actualW >= actualH) actualH else actualW
                ) else Pair(
                    if (actualW > actualH) actualH else actualW,
                    if (actualW <= actualH) actualH else actualW
                )

                // Both rects are computed against the upright size and mapped back to pixels of
                // that same upright frame.
                val finderRectFraction = computeFinderRect(w, h, previewMode)
                val previewRectFraction = computePreviewRect(w, h, previewMode)
                // Example: a left fraction of 0.144 with w = 1080 gives 155.
                val finderRect = finderRectFraction?.let { rf ->
                    // Convert the normalized finderRect into coordinates in the image
                    Rect((rf.left * w).toInt(), (rf.top * h).toInt(), (w * rf.right).toInt(), (h * rf.bottom).toInt())
                }
                // Set the list of finder corners in Frame coordinate system
                if (finderRect != null) {
                    // A finder that lies outside the frame or has no area skips this frame
                    // entirely: no handler runs and finderCorners keeps its previous value.
                    if (finderRect.left !in 0..w || finderRect.top !in 0..h || finderRect.right !in 0..w
                        || finderRect.bottom !in 0..h || finderRect.width() <= 0 || finderRect.height() <= 0
                    ) {
                        logger.logVerbose(
                            "Camera",
                            "Finder overlay layout does not fit to the Camera preview frame."
                        )
                        // report no frame interpretation is pending
                        pendingFrames.decrementAndGet()
                        return
                    }
                    // Normalized to 0..1, not pixels.
                    finderCorners =
                        listOf(
                            PointF(finderRectFraction.left, finderRectFraction.top),
                            PointF(finderRectFraction.right, finderRectFraction.top),
                            PointF(finderRectFraction.right, finderRectFraction.bottom),
                            PointF(finderRectFraction.left, finderRectFraction.bottom)
                        )
                } else {
                    finderCorners = listOf()
                }

                // stop notifying once a handler has handled the frame
                var stopNotifying = false
                // Handlers are iterated over a copy taken under the set's lock, so addHandler from
                // another thread does not disturb the loop. The first handler that returns true
                // ends the chain, in insertion order.
                synchronized(frameHandlers) { frameHandlers.toList() }.forEach { handler ->
                    if (!stopNotifying) {
                        stopNotifying = handler.processFrame(
                            FrameHandler.Frame(
                                bytes1,
                                actualW,
                                actualH,
                                imageUprightRotation,
                                finderRect,
                                previewRectFraction,
                                minFrameWidth,
                                minFrameHeight
                            )
                        )
                    }
                }
                // Released only after every handler has returned, so the next frame is accepted
                // only then.
                pendingFrames.decrementAndGet()
            }

            // Dispatch runs on its own executor, which leaves analysisExecutor free to receive and
            // drop frames in the meantime.
            frameExecutor.execute { dispatchFrame() }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : FrameHandler?> findHandler(clazz: Class<T>): T? {
            // Reads the set without its lock and matches only the exact runtime class.
            for (frameHandler in frameHandlers) {
                if (frameHandler::class.java == clazz) {
                    return frameHandler as T
                }
            }
            return null
        }

        fun addHandler(frameHandler: FrameHandler) {
            synchronized(frameHandlers) {
                frameHandlers += frameHandler
            }
        }
    }

    private inner class OrientationListener(context: Context?) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_FASTEST) {

        /**
         * -1 means no rotation has been pushed yet; onAttachedToWindow resets it so the next
         * reading is applied.
         */
        var lastRotation = -1
        var enabled = false

        init {
            // Starts disabled; bindUseCases enables it only for locked orientation with
            // lockPicture false.
            disable()
        }

        /**
         * Returns the last entry less than 45 degrees away, or 0 when there is none: 300 gives
         * 270, and 350 gives 0 because no entry lies within 45 of it.
         */
        fun snapRotation(rotation: Int): Int {
            return ROTATION_DEGREES.fold(0) { acc, entry ->
                if (abs(rotation - entry) < 45) {
                    entry
                } else {
                    acc
                }
            }
        }

        override fun disable() {
            enabled = false
            super.disable()
        }

        override fun enable() {
            enabled = true
            super.enable()
        }

        override fun onOrientationChanged(orientation: Int) {
            // Rotations are ignored until a camera is bound.
            if (camera == null) return
            if (canDetectOrientation() && orientation != ORIENTATION_UNKNOWN) {
                val actualRotation = snapRotation(orientation)
                // Only changes are pushed, so the fastest sensor rate does not reset use case
                // rotation on every reading.
                if (actualRotation != lastRotation) {
                    // The sensor's 90 and 270 map to ROTATION_270 and ROTATION_90, because the two
                    // scales count rotation in opposite directions.
                    val rotation = when (actualRotation) {
                        270 -> Surface.ROTATION_90
                        180 -> Surface.ROTATION_180
                        90 -> Surface.ROTATION_270
                        else -> Surface.ROTATION_0
                    }
                    logger.logDebug(TAG, "Rotation changed: $rotation")
                    // Only capture and analysis follow the sensor; the preview keeps the rotation
                    // it was built with.
                    imageCapture?.targetRotation = rotation
                    imageAnalysis?.targetRotation = rotation
                    lastRotation = actualRotation
                }
            }
        }
    }

    companion object {
        private const val TAG = "GalleroCameraXView"

        /**
         * Snap targets for snapRotation.
         */
        private val ROTATION_DEGREES = intArrayOf(0, 90, 180, 270)
    }
}
