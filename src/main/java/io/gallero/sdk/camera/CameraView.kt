/*
 * Extends a camera preview view with tap-to-focus, pinch zoom, stored zoom presets and a pipeline
 * that hands preview frames to registered handlers. startPreview runs only after onResume. It
 * applies picture, focus-area and zoom settings to one Parameters object and commits them
 * together. It then sizes the preview callback buffers and posts layout of the finder and polygon
 * overlays. Each preview frame goes to the inner dispatcher, which on one background thread
 * computes normalized finder and visible rectangles and offers the frame to each handler in turn
 * until one claims it. It then returns the buffer to the camera. Autofocus state (isFocusing,
 * lastFocusTime and a reset runnable posted on two queues) is shared by the touch, focus and pause
 * paths.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.children
import io.gallero.sdk.base.R
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.camera.util.CameraImageUtils
import io.gallero.sdk.ui.camera.util.PreviewImageUtil
import io.gallero.sdk.ui.camera.util.ScaleTypeTransform
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Overrides of the library view's lifecycle and focus methods; most of them flush the logger
 * first, and the preview methods do nothing while the view is paused.
 */
class CameraView(context: Context) : com.commonsware.cwac.camera.CameraView(context) {

    /**
     * Set when an autofocus run starts and cleared by cancelAutoFocus or a delivered result; while
     * it is true, isAutoFocusAvailable() returns false, so touches and startAutoFocus calls cannot
     * start a second run.
     */
    var isFocusing: Boolean = false
    /**
     * Set by onResume and cleared by onPause; startPreview, stopPreview and restartPreview do
     * nothing while it is false.
     */
    var isResumed: Boolean = false
    /**
     * Square around the last touch, in this view's pixels; dispatchDraw draws it, and when it is
     * set it takes priority over focusPoints as the focus and metering area.
     */
    var touchFocusRect: Rect? = null
    private val paint = Paint()

    /**
     * Handler() without a Looper binds to the looper of the thread that builds the view; it
     * carries the 5 s autofocus timeout, while the 1 s reset after startPreview goes through the
     * view's own post queue.
     */
    private val handler: Handler = Handler()
    private val focusResetRunnable: Runnable = Runnable { resetCameraParameters() }
    private var camera: Camera? = null
    /**
     * Normalized 0 to 1 points used for the focus area when no touch square exists; startPreview
     * clears them.
     */
    private var focusPoints: List<PointF> = emptyList()
    private var autoFocusOnTouch: Boolean = true
    /**
     * Read by setupScaleDetector and onTouchEvent; when it is false no detector exists and
     * multi-touch events fall through to the single-touch path.
     */
    private var scaleEnabled = AtomicBoolean(true)
    /**
     * -1 means no absolute zoom was requested, and applyNormalizedZoom returns early while it
     * holds that value; otherwise it is a factor such as 2.0, compared against zoomRatios divided
     * by 100.
     */
    private var absoluteZoom = -1f
    /**
     * -1 means unset; otherwise a fraction of maxZoom, so 0.5 with a maxZoom of 30 selects zoom
     * step 15.
     */
    private var opticalZoomLevel = -1f
    /**
     * One dispatcher for the view's whole lifetime; its executor is shut down when the view is
     * detached.
     */
    private val previewBuffer = PreviewFrameDispatcher()
    private val logger = LoggerProvider.logger
    private var autofocusCallback = AutofocusCallback.getDefault()
    private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.DEFAULT

    /**
     * see also [setFinderViewId].
     * */
    @IdRes
    private var finderViewId = View.NO_ID
    /**
     * Pixel bounds read once from dimension resources and copied into every FrameHandler.Frame
     * handed to frame handlers.
     */
    private val frameMinSize: Int
    private val frameMaxSize: Int
    /**
     * Wall-clock time of the last successful focus; it holds 0 after a failure, so the 3 s skip in
     * startAutoFocus follows only a success.
     */
    private var lastFocusTime: Long = 0

    /**
     * Stroke-only white paint for the touch focus square; showFocusIndicator later turns it green
     * or red to show the result.
     */
    init {
        paint.color = resources.getColor(android.R.color.white)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.focus_rect_stroke_width)
        paint.isAntiAlias = true
        frameMinSize = context.resources.getDimensionPixelSize(R.dimen.frame_min_size)
        frameMaxSize = context.resources.getDimensionPixelSize(R.dimen.frame_max_size)
    }

    /**
     * setupScaleDetector runs on every attach but builds the detector only once, so a reattached
     * view keeps its existing detector.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupScaleDetector()
    }

    /**
     * shutdown() still lets already queued frame tasks run; later execute calls are dropped by the
     * DiscardPolicy, and the isShutdown checks in the dispatcher return early.
     */
    override fun onDetachedFromWindow() {
        logger.flush()
        super.onDetachedFromWindow()
        previewBuffer.executor.shutdown()
    }

    private var scaleDetector: ScaleGestureDetector? = null

    /**
     * The listener does not change the camera on the gesture thread; it posts each step to the
     * view's handler, and when getHandler() is null (view not attached) the step is dropped.
     */
    private fun setupScaleDetector() {
        if (scaleEnabled.get().not()) {
            scaleDetector = null
            return
        }
        if (scaleDetector == null) {
            val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // scaleFactor is the span change since the previous scale event, so values
                    // above 1 zoom in and values below 1 zoom out.
                    val scaleFactor: Float = detector.scaleFactor

                    getHandler()?.post {
                        camera?.let { camera ->
                            try {
                                // Get current zoom
                                val params: Camera.Parameters = camera.parameters
                                val currentZoom: Int = params.zoom
                                val zoomRatios: List<Int> = params.zoomRatios

                                // Adjust new zoom based on current zoom and ratios
                                //  (Also make sure it stays within the allowed zoom range)
                                val currentZoomRatio: Int = zoomRatios[currentZoom]
                                val scaledZoomRatio = (currentZoomRatio * scaleFactor).toInt()
                                // Picks the supported ratio nearest to the scaled one, and a tie
                                // goes to the later entry; with ratios [100, 120, 150, 200],
                                // current step 1 (120) and a factor of 1.3, the target 156 selects
                                // 150.
                                val newZoomRatio: Int = zoomRatios.reduce { bestRatio, ratio ->
                                    if (Math.abs(scaledZoomRatio - bestRatio) < Math.abs(scaledZoomRatio - ratio)) {
                                        bestRatio
                                    } else {
                                        ratio
                                    }
                                }

                                // Range fractions become indices into zoomRatios; with a maxZoom
                                // of 3 and a range of 0.0 to 1.0, indices 0 and 3 supply the lower
                                // and upper clamp ratios.
                                val maxZoom = params.maxZoom.toFloat()
                                val minAvailableZoomRatio = zoomRatios[(zoomRange.minZoomRatio * maxZoom).toInt()]
                                val maxAvailableZoomRatio = zoomRatios[(maxZoom * zoomRange.maxZoomRatio).toInt()]

                                var adjustedZoomRatio = newZoomRatio
                                if (adjustedZoomRatio < minAvailableZoomRatio) adjustedZoomRatio = minAvailableZoomRatio
                                if (adjustedZoomRatio > maxAvailableZoomRatio) adjustedZoomRatio = maxAvailableZoomRatio

                                // Apply new zoom ratio
                                if (adjustedZoomRatio != currentZoomRatio) {
                                    // indexOf returns the first match, so duplicate ratios resolve
                                    // to the lowest step; when the zoom completes, the camera's
                                    // current parameters are committed through
                                    // setCameraParametersSync.
                                    val idx: Int = zoomRatios.indexOf(adjustedZoomRatio)
                                    zoomTo(idx).run {
                                        onZoomCompleted = { setCameraParametersSync(camera.getParameters()) }
                                        apply()
                                    }
                                }
                            } catch (e: RuntimeException) {
                                logger.logVerbose("Camera", "getCameraParameters(). Could not work with camera parameters.")
                            }
                        }
                    }

                    // Returning true makes the next scaleFactor relative to this event, which
                    // matches applying one zoom step per event.
                    return true
                }
            }

            scaleDetector = ScaleGestureDetector(context, listener)
        }
    }

    /**
     * Fractions of maxZoom that bound pinch zoom; setOpticalZoomRange replaces it and clamps the
     * stored optical level to it.
     */
    private var zoomRange: ZoomRange = ZoomRange()

    /**
     * Keeps the camera for the zoom and shutter-sound code; the open callback is posted, so it
     * runs on the view's queue after this method returns.
     */
    override fun onCameraOpen(camera: Camera) {
        logger.flush()
        super.onCameraOpen(camera)
        this.camera = camera
        post { cameraOpenCallback.onCameraOpened() }
    }

    /**
     * The focus square is drawn after the children, so it sits above the preview surface.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        touchFocusRect?.let { canvas.drawRect(it, paint) }
    }

    /**
     * Narrows the library's check so that it also reports false while a focus run is in progress.
     */
    override fun isAutoFocusAvailable(): Boolean {
        logger.flush()
        return super.isAutoFocusAvailable() && !isFocusing
    }

    /**
     * The reset runnable is removed from both queues because scheduleFocusReset posts it on the
     * view and startAutoFocus posts it on handler. Clearing the preview callback stops frames from
     * reaching the dispatcher while paused.
     */
    override fun onPause() {
        logger.flush()
        removeCallbacks(focusResetRunnable)
        handler.removeCallbacks(focusResetRunnable)
        super.onPause()
        isResumed = false
        previewBuffer.clearPreviewCallback()
    }

    override fun onResume() {
        logger.flush()
        super.onResume()
        isResumed = true
    }

    override fun startPreview() {
        logger.flush()
        if (isResumed) {
            // Drops touch and focus state from the previous session so that no stale square or
            // leftover in-progress flag blocks the first autofocus.
            focusPoints = emptyList()
            touchFocusRect = null
            isFocusing = false

            // The four setup steps edit one Parameters object, which setCameraParametersSync
            // commits in a single call. A CameraParametersException skips the remaining steps,
            // including buffer setup, but the preview still starts. Overlay layout is posted so
            // that it runs on the view's queue after this call.
            this.getCameraParameters()?.let {
                try {
                    setupPictureParameters(it)
                    configureFocusAreas(it)
                    applyOpticalZoom(it)
                    applyNormalizedZoom(it)

                    setCameraParametersSync(it)

                    getPreviewSize()?.let { size ->
                        previewBuffer.setupPreviewBuffers(size.width, size.height)
                        post {
                            layoutFinderView(size)
                            positionPolygonView(Size(size.width, size.height))
                        }
                    }
                } catch (e: CameraParametersException) {
                    logger.logException(e)
                }
                // Reached only when parameters are available; with null parameters the preview is
                // not started here, but the focus reset is still scheduled.
                super.startPreview()
            }
            // One second later resetCameraParameters cancels any autofocus and resets the focus
            // mode.
            scheduleFocusReset()
        }
    }

    override fun stopPreview() {
        logger.flush()
        if (isResumed) {
            super.stopPreview()
        }
    }

    override fun restartPreview() {
        logger.flush()
        // Restarting also requires readable camera parameters, so a released camera is not
        // restarted.
        if (isResumed && getCameraParameters() != null) {
            super.restartPreview()
        }
    }

    override fun startAutoFocus() {
        logger.flush()
        post {
            // Skipped within 3 s of a successful focus, or while isAutoFocusAvailable() is false, which this override
            // makes true only when not already focusing. The callback is still notified in both
            // cases.
            if (System.currentTimeMillis() - lastFocusTime < 3000 || isAutoFocusAvailable().not()) {
                autofocusCallback.onFocusComplete()
            } else {
                // Arms a 5 s timeout that resets focus unless an onAutoFocus result removes it
                // first.
                handler.removeCallbacks(focusResetRunnable)
                handler.postDelayed(focusResetRunnable, 5000)
                // Set before the parameters are changed, so a tap arriving meanwhile sees
                // isAutoFocusAvailable() return false.
                isFocusing = true
                try {
                    val params = getCameraParameters()
                    Utils.applyAutoFocusMode(params)
                    configureFocusAreas(params)
                    setCameraParameters(params)
                    super.startAutoFocus()
                } catch (e: RuntimeException) {
                    logger.logException(e)
                }
            }
        }
    }

    /**
     * Posts showFocusIndicator(false): a square that is still white turns red and fades after 1 s,
     * an already colored one is hidden at once, and nothing happens when no square exists.
     */
    override fun cancelAutoFocus() {
        logger.flush()
        super.cancelAutoFocus()
        isFocusing = false
        handler.removeCallbacks(focusResetRunnable)
        post { showFocusIndicator(false) }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera) {
        logger.flush()
        post {
            // A result that arrives after cancelAutoFocus() has cleared isFocusing, for example after a pinch,
            // leaves the indicator unchanged.
            if (isFocusing) {
                showFocusIndicator(success)
                handler.removeCallbacks(focusResetRunnable)
                isFocusing = false
                super.onAutoFocus(success, camera)
            }
            // A failure stores 0, so the next request is not throttled; a success opens the 3 s
            // window checked in startAutoFocus.
            lastFocusTime = if (success) System.currentTimeMillis() else 0
            autofocusCallback.onFocusComplete()
        }
    }

    /**
     * Serializes captures on this view's monitor, so two concurrent calls cannot overlap inside
     * the superclass.
     */
    @Synchronized
    override fun shootPicture(xact: CameraTransaction) {
        logger.flush()
        super.shootPicture(xact)
    }

    /**
     * Registers the callback on the host, which must be this package's CameraHost or the cast
     * throws ClassCastException.
     */
    fun takePicture(pictureCallback: BasePictureCallback) {
        logger.flush()
        (cameraHost as CameraHost).addPictureCallback(pictureCallback)
    }

    /**
     * Exposes the dispatcher only through the PreviewBuffer interface, so callers can register and
     * look up handlers but cannot reach its executor.
     */
    fun getPreviewBuffer(): PreviewBuffer = previewBuffer

    /**
     * Stores the factor so that startPreview can reapply it through applyNormalizedZoom; ratios
     * are in hundredths, so a top ratio of 400 gives a maxZoom factor of 4 after integer division.
     */
    fun setAbsoluteZoomValue(zoom: Float) {
        absoluteZoom = zoom
        getHandler()?.post {
            camera?.let { camera ->
                try {
                    val params = camera.parameters
                    val zoomRatios = params.zoomRatios
                    val currentZoom: Int? = params.zoom
                    val maxZoom = zoomRatios[params.maxZoom] / 100
                    val minZoom = zoomRatios[0] / 100
                    val desiredStep = findZoomStep(minZoom, maxZoom, params, zoomRatios, absoluteZoom * 100)
                    if ((currentZoom == null || desiredStep != currentZoom) && params.isZoomSupported) {
                        if (params.isSmoothZoomSupported) {
                            camera.startSmoothZoom(desiredStep)
                        } else {
                            params.zoom = desiredStep
                        }
                        zoomTo(desiredStep).run {
                            onZoomCompleted = { setCameraParametersSync(camera.getParameters()) }
                            apply()
                        }
                    }
                } catch (e: RuntimeException) {
                    logger.logVerbose("Camera", "getCameraParameters(). Could not work with camera parameters.")
                }
            }
        }
    }

    /**
     * When false, single taps go to the superclass instead of starting touch focus; pinch handling
     * is not affected.
     */
    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    /**
     * null restores the shared no-op callback, so the focus paths can call it without a null
     * check.
     */
    fun setAutofocusCallback(autofocusCallback: AutofocusCallback?) {
        logger.flush()
        this.autofocusCallback = autofocusCallback ?: AutofocusCallback.getDefault()
    }

    fun setCameraModule(cameraModule: CameraModule) {
        (cameraHost as CameraHost).cameraModule = cameraModule
    }

    /**
     * null restores the default open callback, so onCameraOpen can always post it.
     */
    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback?) {
        logger.flush()
        this.cameraOpenCallback = cameraOpenCallback ?: CameraOpenCallback.DEFAULT
    }

    /**
     * Only onImageCaptured is forwarded; the host receives a lambda rather than the callback
     * object.
     */
    fun setCaptureCallback(captureCallback: CaptureCallback) {
        logger.flush()
        (cameraHost as CameraHost).setCaptureCallback { captureCallback.onImageCaptured() }
    }

    /**
     * The id is searched in this view's grandparent, and by layoutFinderView also one level
     * higher; View.NO_ID disables finder geometry, so frames carry no document rectangle.
     */
    fun setFinderViewId(@IdRes finderViewId: Int) {
        this.finderViewId = finderViewId
    }

    /**
     * Takes the same 0 to 1 fraction of maxZoom as setOpticalZoomLevel.
     */
    fun setNormalizedZoomValue(zoom: Float) {
        setOpticalZoomLevel(zoom)
    }

    @Deprecated("Use setNormalizedZoomValue instead.")
    fun setOpticalZoomLevel(zoomLevel: Float) {
        // Stored so that startPreview reapplies it through applyOpticalZoom after a restart.
        opticalZoomLevel = zoomLevel
        getHandler()?.post {
            camera?.let { camera ->
                try {
                    val params = camera.parameters
                    val currentZoom = params.zoom
                    // toInt truncates, so 0.55 with a maxZoom of 30 gives step 16, not 17.
                    val newZoom = (params.maxZoom * opticalZoomLevel).toInt()
                    if (newZoom != currentZoom) {
                        zoomTo(newZoom).run {
                            onZoomCompleted = { setCameraParametersSync(camera.getParameters()) }
                            apply()
                        }
                    }
                } catch (e: RuntimeException) {
                    logger.logVerbose("Camera", "getCameraParameters(). Could not work with camera parameters.")
                }
            }
        }
    }

    /**
     * Clamps the stored level into the new range; if the range minimum is above -1, an unset level
     * of -1 is below it and the minimum is applied.
     */
    fun setOpticalZoomRange(zoomRange: ZoomRange) {
        this.zoomRange = zoomRange
        if (opticalZoomLevel < zoomRange.minZoomRatio) {
            setOpticalZoomLevel(zoomRange.minZoomRatio)
        }
        if (opticalZoomLevel > zoomRange.maxZoomRatio) {
            setOpticalZoomLevel(zoomRange.maxZoomRatio)
        }
    }

    /**
     * Checks canDisableShutterSound in the CameraInfo of camera id 0, and only then calls
     * enableShutterSound on the open camera; a failure is logged and ignored.
     */
    @RequiresApi
    fun setShutterSound(enabled: Boolean) {
        logger.flush()
        getHandler()?.post {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(0, info)
            val currentCamera = camera
            if (currentCamera != null && info.canDisableShutterSound) {
                try {
                    currentCamera.enableShutterSound(enabled)
                } catch (e: RuntimeException) {
                    Log.e("CameraView", "Could not work with camera?", e)
                }
            }
        }
    }

    /**
     * Any event with more than one pointer cancels focus and feeds the pinch detector. A
     * single-finger down starts touch focus only when no run is active and tap focus is enabled,
     * and everything else goes to the superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (scaleEnabled.get() && event.pointerCount > 1) {
            cancelAutoFocus()
            scaleDetector?.onTouchEvent(event)
            return true
        }

        if (event.action == MotionEvent.ACTION_DOWN && isAutoFocusAvailable() && autoFocusOnTouch && event.pointerCount == 1) {
            startTouchFocus(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * @param focusCoordinate value 0.0 to 1.0
     */
    private fun toFocusCoordinate(focusCoordinate: Float): Int {
        // Maps 0 to 1 onto the Camera.Area range -1000 to 1000 and clamps the result: 0.25 gives
        // -500, and 1.2 gives 1400, which becomes 1000.
        val maxRange = 1000
        val minRange = -1000

        val coordinate = (focusCoordinate * maxRange * 2 + minRange).roundToInt()

        return Math.min(maxRange, coordinate).coerceAtLeast(minRange)
    }

    private fun startTouchFocus(event: MotionEvent) {
        // Resetting the color to white also restores full alpha, because a Paint color includes
        // alpha; showFocusIndicator treats white as meaning the result is not shown yet.
        paint.color = resources.getColor(android.R.color.white)

        val x = event.x
        val y = event.y
        // The square is 150 px per side in view pixels and is not limited to the view bounds;
        // toFocusCoordinate later clamps any overflow.
        val touchRadius = 75f
        touchFocusRect = Rect(
            (x - touchRadius).toInt(),
            (y - touchRadius).toInt(),
            (x + touchRadius).toInt(),
            (y + touchRadius).toInt()
        )
        invalidate()
        startAutoFocus()
    }

    /**
     * A white square turns green or red and fades to alpha 0 after 1 s unless it has been reset to
     * white by then; a square that is already colored is hidden at once.
     */
    private fun showFocusIndicator(success: Boolean) {
        if (touchFocusRect == null) return

        if (paint.color != Color.WHITE) {
            paint.alpha = 0
            invalidate()
        } else {
            paint.color = ContextCompat.getColor(
                context,
                if (success) android.R.color.holo_green_light else android.R.color.holo_red_light
            )
            invalidate()

            postDelayed({
                if (paint.color != Color.WHITE) {
                    paint.alpha = 0
                    invalidate()
                }
            }, 1000)
        }
    }

    /**
     * Each list is set only when the camera reports support for at least one area, and focus and
     * metering use the same single area.
     */
    private fun configureFocusAreas(it: Camera.Parameters) {
        if (it.maxNumFocusAreas > 0) {
            it.focusAreas = areas
        }

        if (it.maxNumMeteringAreas > 0) {
            it.meteringAreas = areas
        }
    }

    /**
     * Rebuilt on every read from the current touch square or points, so it reflects the latest tap
     * when startAutoFocus configures the areas.
     */
    private val areas: List<Camera.Area>
        get() {
            val rect: Rect = when {
                // Pixels are divided by the view size before mapping; with a width of 1000, a left
                // edge at 425 gives 0.425, which becomes -150.
                touchFocusRect != null -> touchFocusRect!!.let { rect ->
                    Rect(
                        toFocusCoordinate(rect.left.toFloat() / width),
                        toFocusCoordinate(rect.top.toFloat() / height),
                        toFocusCoordinate(rect.right.toFloat() / width),
                        toFocusCoordinate(rect.bottom.toFloat() / height)
                    )
                }
                focusPoints.isNotEmpty() -> {
                    var minX = 1f
                    var maxX = 0f
                    var minY = 1f
                    var maxY = 0f
                    focusPoints.forEach { pointF: PointF ->
                        minX = Math.min(pointF.x, minX)
                        maxX = Math.max(pointF.x, maxX)
                        // The vertical extent of the area runs from the smallest to the largest
                        // point y.
                        minY = Math.min(pointF.y, minY)
                        maxY = Math.max(pointF.y, maxY)
                    }
                    val center = (maxX - minX) / 2
                    /*
                     * Use 15% of the image width for the focus area.
                     */
                    Rect(
                        toFocusCoordinate(center - 0.075f),
                        toFocusCoordinate(minY),
                        toFocusCoordinate(center + 0.075f),
                        toFocusCoordinate(maxY),
                    )
                }
                else -> {
                    /*
                     * Default focus area in the center of the image.
                     */
                    Rect(-75, -75, 75, 75)
                }
            }
            // The weight of 1000 is the highest a Camera.Area accepts. The list always holds
            // exactly one area, and the default square of ±75 covers the middle 7.5% of each axis.
            val area: Camera.Area = Camera.Area(rect, 1000)
            val areas: MutableList<Camera.Area> = mutableListOf()
            areas.add(area)

            return areas
        }

    /**
     * True when both the container and the size are landscape or square, or both are portrait.
     */
    private fun isSameOrientation(container: View, size: Size) = container.measuredWidth >= container.measuredHeight
            && size.width >= size.height
            || container.measuredWidth < container.measuredHeight
            && size.width < size.height

    /**
     * @param previewWidth Camera preview width
     * @param previewHeight Camera preview height
     */
    private fun computePreviewRect(previewWidth: Int, previewHeight: Int, previewMode: CameraPreviewMode): RectF {
        // FIT_IN shows the whole frame. Otherwise the preview is scaled to cover the view and
        // cropped evenly: a 1080x1920 view over a 1080x1440 preview gives factors of 1.333 and 1,
        // so the scaled size is 1440x1920 with a 180 px side crop, giving left 0.125 and right
        // 0.875.
        if (previewMode == CameraPreviewMode.FIT_IN) return RectF(0f, 0f, 1f, 1f)

        val measuredHeight = measuredHeight
        val measuredWidth = measuredWidth
        val scaledChildHeight: Int
        val scaledChildWidth: Int
        val yFactor = measuredHeight / previewHeight.toDouble()
        val xFactor = measuredWidth / previewWidth.toDouble()
        if (yFactor > xFactor) {
            scaledChildHeight = measuredHeight
            scaledChildWidth = (yFactor * previewWidth).toInt()
        } else {
            scaledChildHeight = (xFactor * previewHeight).toInt()
            scaledChildWidth = measuredWidth
        }

        val xOffset = (scaledChildWidth - measuredWidth) / 2
        val yOffset = (scaledChildHeight - measuredHeight) / 2

        /* normalized coordinate*/
        val top = (yOffset / scaledChildHeight.toFloat()).coerceIn(0f, 1f)
        val left = (xOffset / scaledChildWidth.toFloat()).coerceIn(0f, 1f)
        val bottom = ((scaledChildHeight - yOffset) / scaledChildHeight.toFloat()).coerceIn(0f, 1f)
        val right = ((scaledChildWidth - xOffset) / scaledChildWidth.toFloat()).coerceIn(0f, 1f)

        return RectF(left, top, right, bottom)
    }

    /**
     * @param previewWidth Camera preview width
     * @param previewHeight Camera preview height
     */
    private fun computeFinderRect(previewWidth: Int, previewHeight: Int, previewMode: CameraPreviewMode): RectF? {
        // Returns null unless a visible finder view with the configured id sits in this view's
        // grandparent; the finder's rectangle is then converted into that container's coordinates.
        if (parent == null || parent.parent == null) {
            return null
        }

        val containerView = parent.parent as? ViewGroup ?: return null

        if (finderViewId == View.NO_ID) {
            return null
        }

        val finderView: View = containerView.findViewById<View>(finderViewId) ?: return null

        if (finderView.visibility == View.VISIBLE) {
            val measuredHeight = containerView.measuredHeight
            val measuredWidth = containerView.measuredWidth

            // Get overlay rectangle (position and size in container pixels)
            val finderRectangle = Rect()
            finderView.getDrawingRect(finderRectangle)
            containerView.offsetDescendantRectToMyCoords(finderView, finderRectangle)

            // Handle padding of the finderView. If it is a FinderOverlayView, use its overlay paddings
            // instead of the view paddings.
            var overlayWindow = finderRectangle
            var paddingLeft = finderView.paddingLeft
            var paddingTop = finderView.paddingTop
            var paddingRight = finderView.paddingRight
            var paddingBottom = finderView.paddingBottom

            // FinderOverlayView paddings replace the view paddings, so only its inner window
            // counts as the document area.
            if (finderView is FinderOverlayView) {
                paddingLeft = finderView.overlayLeftPadding
                paddingTop = finderView.overlayTopPadding
                paddingRight = finderView.overlayRightPadding
                paddingBottom = finderView.overlayBottomPadding
            }

            overlayWindow = Rect(
                overlayWindow.left + paddingLeft,
                overlayWindow.top + paddingTop,
                overlayWindow.right - paddingRight,
                overlayWindow.bottom - paddingBottom
            )

            val scaledChildHeight: Int
            val scaledChildWidth: Int
            // Find our position of overlay on preview image
            val yFactor = measuredHeight / previewHeight.toDouble()
            val xFactor = measuredWidth / previewWidth.toDouble()
            // FILL_IN takes the larger factor (cover) and any other mode the smaller one (fit).
            // For example, with FILL_IN, a 1440x1920 scaled preview and a finder from (90, 400) to
            // (990, 1200), the normalized rectangle is left 0.1875, top 0.208, right 0.8125,
            // bottom 0.625.
            if (if (previewMode == CameraPreviewMode.FILL_IN) yFactor > xFactor else !(yFactor > xFactor)) {
                scaledChildHeight = measuredHeight
                scaledChildWidth = (yFactor * previewWidth).toInt()
            } else {
                scaledChildHeight = (xFactor * previewHeight).toInt()
                scaledChildWidth = measuredWidth
            }

            // Offsets are positive when the scaled preview overflows the container and negative
            // when it leaves bars, which shifts the finder window into preview coordinates.
            val xOffset = (scaledChildWidth - measuredWidth) / 2
            val yOffset = (scaledChildHeight - measuredHeight) / 2

            // normalized coordinate
            val top = ((overlayWindow.top + yOffset) / scaledChildHeight.toFloat()).coerceIn(0f, 1f)
            val left = ((overlayWindow.left + xOffset) / scaledChildWidth.toFloat()).coerceIn(0f, 1f)
            val bottom = ((overlayWindow.bottom + yOffset) / scaledChildHeight.toFloat()).coerceIn(0f, 1f)
            val right = ((overlayWindow.right + xOffset) / scaledChildWidth.toFloat()).coerceIn(0f, 1f)

            return RectF(left, top, right, bottom)

        } else return null
    }

    /**
     * Edits the given parameters, which the caller commits; the camera field must already be set
     * by onCameraOpen, otherwise nothing happens.
     */
    private fun applyNormalizedZoom(it: Camera.Parameters) {
        if (absoluteZoom == -1f) return
        camera?.let { camera ->
            try {
                val zoomRatios = it.zoomRatios
                val currentZoom = it.zoom
                val maxZoom = zoomRatios[it.maxZoom] / 100
                val minZoom = zoomRatios[0] / 100
                val desiredStep = findZoomStep(minZoom, maxZoom, it, zoomRatios, absoluteZoom * 100)
                applyZoom(desiredStep, currentZoom, it, camera)
            } catch (e: RuntimeException) {
                logger.logVerbose("Camera", "getCameraParameters(). Could not work with camera parameters.")
            }
        }
    }

    /**
     * Works on absoluteZoom as a factor: at or below minZoom it gives step 0, at or above maxZoom
     * it gives maxZoom, and otherwise the index of the largest ratio not above the target. With
     * ratios [100, 150, 200, 300, 400] and a factor of 2.5, the target is 250, the first larger
     * ratio is at index 3, and the step is 2.
     */
    private fun findZoomStep(minZoom: Int, maxZoom: Int, it: Camera.Parameters, zoomRatios: List<Int>, zoomAsCameraStep: Float): Int {
        val desiredZoomLequal = absoluteZoom <= minZoom
        val desiredZoomMequal = absoluteZoom >= maxZoom
        val desiredStep: Int
        desiredStep = when {
            desiredZoomLequal -> 0
            desiredZoomMequal -> it.maxZoom
            else -> zoomRatios.indexOfFirst { ratio -> ratio > zoomAsCameraStep } - 1
        }
        return desiredStep
    }

    /**
     * Converts the stored fraction to a step by truncation and applies it to the parameters the
     * caller is about to commit.
     */
    private fun applyOpticalZoom(it: Camera.Parameters) {
        if (opticalZoomLevel == -1f) return
        camera?.let { camera ->
            val currentZoom = it.zoom
            val maxZoom = it.maxZoom
            val desiredZoom = (opticalZoomLevel * maxZoom).toInt()
            applyZoom(desiredZoom, currentZoom, it, camera)
        }
    }

    /**
     * Smooth zoom acts on the camera directly, while the plain path only edits the Parameters
     * object, which takes effect once the caller commits it. A null current zoom always counts as
     * a change.
     */
    private fun applyZoom(desiredZoom: Int, currentZoom: Int?, it: Camera.Parameters, camera: Camera) {
        if (currentZoom != null && desiredZoom == currentZoom) return
        if (it.isZoomSupported) {
            if (it.isSmoothZoomSupported) {
                camera.startSmoothZoom(desiredZoom)
            } else {
                it.zoom = desiredZoom
            }
        }
    }

    /**
     * Also used as the autofocus timeout and the delayed reset after startPreview; a camera error
     * is logged rather than thrown.
     */
    fun resetCameraParameters() {
        logger.flush()
        cancelAutoFocus()
        try {
            val params = getCameraParameters()
            Utils.resetFocusMode(params)
            setCameraParameters(params)
        } catch (e: RuntimeException) {
            logger.logException(e)
        }
    }

    /**
     * Posted on the view's queue, which is why onPause removes the runnable there as well as from
     * handler.
     */
    private fun scheduleFocusReset() {
        postDelayed(focusResetRunnable, 1000)
    }

    /**
     * Looks up the finder first in this view's grandparent and then one level above it. Only
     * IFinderView implementations receive the preview size and preview mode.
     */
    private fun layoutFinderView(size: Camera.Size) {
        if (parent == null || parent.parent == null) {
            return
        }

        if (finderViewId == View.NO_ID) {
            return
        }

        val container = parent.parent as? ViewGroup ?: return

        val finderView = container.findViewById<View?>(finderViewId)
            ?: (container.parent as? ViewGroup)?.findViewById<View>(finderViewId)
            ?: return

        if (finderView is IFinderView) {

            var previewWidth: Int
            var previewHeight: Int
            val displayOrientation = getDisplayOrientation()

            // Orientations 0 and 180 force a landscape size and 90 and 270 a portrait one; a
            // 1920x1080 preview at 90 degrees becomes 1080x1920.
            if (displayOrientation == 0 || displayOrientation == 180) {
                previewWidth = size.width
                previewHeight = size.height
                if (previewWidth < previewHeight) {
                    previewWidth = previewHeight.also { previewHeight = previewWidth }
                }
            } else {
                previewWidth = size.width
                previewHeight = size.height
                if (previewWidth > previewHeight) {
                    previewWidth = previewHeight.also { previewHeight = previewWidth }
                }
            }

            finderView.updatePreview(previewWidth, previewHeight, (cameraHost as CameraHost).previewMode)
        }
    }

    /**
     * Uses the first BasePolygonView child of the grandparent; when there is none, nothing is laid
     * out.
     */
    private fun positionPolygonView(size: Size) {
        val container = parent?.parent as? ViewGroup ?: return
        val polygonView = container.children.firstOrNull { view -> view is BasePolygonView } ?: return

        layoutPolygonView(this, polygonView, size)
    }

    private fun layoutPolygonView(container: View, polygonView: View, previewSize: Size) {
        val display = display ?: return
        val rotation = display.rotation

        var size = previewSize
        // The size is swapped only when the display rotation needs it and the preview's
        // orientation differs from this view's orientation.
        if (ScaleTypeTransform.needsRotation(context, ScaleTypeTransform.surfaceRotationToDegrees(rotation)) && !isSameOrientation(container, size)) {
            size = Size(size.height, size.width)
        }

        // The scale pair is applied per axis to this view's size, and the margins center the
        // result: with a 1080x1920 view and a scale of (1.0, 0.75), the height becomes 1440 and
        // the top and bottom margins 240 each.
        val scale = when ((cameraHost as CameraHost).previewMode) {
            CameraPreviewMode.FIT_IN -> ScaleTypeTransform.getFitScale(container, size)
            CameraPreviewMode.FILL_IN -> ScaleTypeTransform.getFillScale(container, size)
        }

        val containerWidth = container.measuredWidth.toFloat()
        val containerHeight = container.measuredHeight.toFloat()
        val scaledWidth = scale.first.toFloat() * containerWidth
        val scaledHeight = scale.second.toFloat() * containerHeight

        val params = polygonView.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = ((containerWidth - scaledWidth) / 2).toInt()
        params.rightMargin = params.leftMargin
        params.topMargin = ((containerHeight - scaledHeight) / 2).toInt()
        params.bottomMargin = params.topMargin
        polygonView.layoutParams = params
    }

    /**
     * Uses the host's picture size, JPEG at quality 100, and the "text" scene mode only when the
     * camera lists it; supportedSceneModes may be null.
     */
    @Throws(CameraParametersException::class)
    private fun setupPictureParameters(it: Camera.Parameters) {
        val pictureSize: Camera.Size = cameraHost.getPictureSize(null, it)
        it.setPictureSize(pictureSize.width, pictureSize.height)
        it.pictureFormat = ImageFormat.JPEG
        it.jpegQuality = 100
        val supportedSceneModes = it.supportedSceneModes
        if (supportedSceneModes != null && supportedSceneModes.contains("text")) {
            it.sceneMode = "text"
        }
    }

    /**
     * Receives preview frames, queues all work on one background thread and recycles callback
     * buffers. Per frame, the thread runs tasks in a strict first-in, first-out order: increment
     * the counter, compute the geometry, one task per handler, then the release.
     */
    inner class PreviewFrameDispatcher : PreviewBuffer, Camera.PreviewCallback {
        /**
         * A single worker with an unbounded queue means tasks are rejected only after shutdown,
         * and the DiscardPolicy then drops them silently. Kotlin's run only names the thread here;
         * it does not start it.
         */
        val executor: ThreadPoolExecutor = ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(),
            { runnable: Runnable ->
                val thread = Thread(runnable)
                thread.run { name = "FRAME_DISPATCHER" }
                thread
            },
            ThreadPoolExecutor.DiscardPolicy()
        )

        private var frameWidth = 0
        private var frameHeight = 0
        /**
         * Counts frames between their increment task and their release task; onPreviewFrame
         * rejects new frames while it is at least 1.
         */
        private val framesInProcessing = AtomicInteger(0)

        /**
         * A LinkedHashSet, so the same handler is stored once and handlers are offered frames in
         * registration order.
         */
        private val frameHandlers = mutableSetOf<FrameHandler>()

        /**
         * Matches the exact runtime class, not subclasses, and returns null when no handler
         * matches.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : FrameHandler> findFrameHandler(clazz: Class<T>): T? {
            logger.flush()
            return frameHandlers.find { it.javaClass == clazz } as? T?
        }

        override fun setFrameHandler(frameHandler: FrameHandler) {
            logger.flush()
            synchronized(frameHandlers) {
                frameHandlers += frameHandler
            }
        }

        @Synchronized
        fun clearPreviewCallback() {
            setPreviewCallback(null)
        }

        /**
         * The callback is detached while the dimensions change, so no frame is read with mixed
         * sizes. Two buffers let the camera fill one while the other is being processed.
         */
        @Synchronized
        fun setupPreviewBuffers(frameWidth: Int, frameHeight: Int) {
            setPreviewCallbackSync(null)

            this.frameWidth = frameWidth
            this.frameHeight = frameHeight

            setPreviewCallbackSync(this)
            addCallbackBuffer(allocateFrame(frameWidth, frameHeight))
            addCallbackBuffer(allocateFrame(frameWidth, frameHeight))
        }

        private fun isBusy(): Boolean {
            return framesInProcessing.get() >= 1
        }

        /**
         * True only for a front-facing camera at a display orientation of 90 or 270.
         */
        private fun isMirrored(): Boolean {
            val cameraId = cameraHost.getCameraId()

            val info = Camera.CameraInfo()
            Camera.getCameraInfo(cameraId, info)

            return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && displayOrientation % 180 != 0
        }

        /**
         * Runs on this dispatcher's monitor, which it shares with setupPreviewBuffers and
         * clearPreviewCallback, so a frame never overlaps a buffer reset.
         */
        @Synchronized
        override fun onPreviewFrame(frame: ByteArray?, camera: Camera) {
            if (frame == null) return

            // While any frame is counted as in processing, a new frame goes straight to addCallbackBuffer(frame)
            // and reaches no handler.
            if (isBusy()) {
                addCallbackBuffer(frame)
                logger.logVerbose("Camera", "Frame rejected - too many frames in processing")
                return
            }

            synchronized(frameHandlers) {

                if (executor.isShutdown) {
                    return
                }

                try {
                    // Queued before the geometry task, so the count rises before this frame's work
                    // runs.
                    executor.execute {
                        logger.flush()
                        framesInProcessing.incrementAndGet()
                    }

                    executor.execute {
                        val handled = AtomicBoolean(false)

                        // The dimensions are copied when the task runs, so all handlers of this
                        // frame see the same values.
                        val currentFrameWidth = frameWidth
                        val currentFrameHeight = frameHeight
                        // For a mirrored camera the orientation is turned by 180 degrees; 90
                        // becomes 270.
                        val displayOrientation = if (isMirrored()) {
                            (displayOrientation + 180) % 360
                        } else {
                            displayOrientation
                        }

                        var documentRect: Rect? = null
                        var visibleRect = RectF(0f, 0f, 1f, 1f)

                        getCameraParameters()?.let { parameters ->
                            val previewSize: Camera.Size = parameters.previewSize

                            var previewWidth: Int
                            var previewHeight: Int
                            if (displayOrientation == 0 || displayOrientation == 180) {
                                previewWidth = previewSize.width
                                previewHeight = previewSize.height
                                if (previewWidth < previewHeight) {
                                    previewWidth = previewHeight.also { previewHeight = previewWidth }
                                }
                            } else {
                                previewWidth = previewSize.width
                                previewHeight = previewSize.height
                                if (previewWidth > previewHeight) {
                                    previewWidth = previewHeight.also { previewHeight = previewWidth }
                                }
                            }

                            val previewMode = (cameraHost as CameraHost).previewMode
                            val finderRect: RectF? = computeFinderRect(
                                previewWidth,
                                previewHeight,
                                previewMode
                            )
                            visibleRect = computePreviewRect(
                                previewWidth,
                                previewHeight,
                                previewMode
                            )
                            // Scales the normalized finder to preview pixels; for a 1080x1440
                            // preview, 0.1875 and 0.8125 across give a left of 202 and a right of
                            // 877.
                            finderRect?.let {
                                // Calculate its position (and size) within preview image size
                                documentRect = Rect(
                                    (previewWidth * it.left).toInt(),
                                    (previewHeight * it.top).toInt(),
                                    (previewWidth * it.right).toInt(),
                                    (previewHeight * it.bottom).toInt()
                                )

                                // A rectangle outside the frame or with no area drops the frame
                                // before any handler sees it, but the buffer is still returned.
                                documentRect!!.let { docRect ->
                                    // Check sanity of results:
                                    if (docRect.left < 0
                                        || docRect.left > previewWidth
                                        || docRect.top < 0
                                        || docRect.top > previewHeight
                                        || docRect.right < 0
                                        || docRect.right > previewWidth
                                        || docRect.bottom < 0
                                        || docRect.bottom > previewHeight
                                        || docRect.width() <= 0
                                        || docRect.height() <= 0
                                    ) {
                                        logger.logVerbose("Camera", "Finder overlay layout does not fit to the Camera preview frame.")
                                        finishFrame(frame)
                                        return@execute
                                    }
                                }

                                // The host receives the normalized corners clockwise from the
                                // top-left; without a finder it receives an empty list.
                                val points = listOf(
                                    PointF(it.left, it.top),
                                    PointF(it.right, it.top),
                                    PointF(it.right, it.bottom),
                                    PointF(it.left, it.bottom)
                                )
                                (cameraHost as CameraHost).finderRect = points

                            } ?: run {
                                (cameraHost as CameraHost).finderRect = emptyList()
                            }
                        }

                        // Only the handlers receive the mirrored copy; finishFrame returns the
                        // original array to the camera.
                        val processedFrame = if ((cameraHost as CameraHost).cameraModule == CameraModule.FRONT) {
                            mirrorFrame(frame)
                        } else {
                            frame
                        }

                        // Each handler gets its own queued task, and all of them run after this
                        // task returns. As soon as one handler returns true, the remaining handler
                        // tasks see handled and do nothing.
                        synchronized(frameHandlers) { frameHandlers.toList() }.forEach {
                            dispatchToHandler(
                                handled,
                                it,
                                processedFrame,
                                currentFrameWidth,
                                currentFrameHeight,
                                displayOrientation,
                                documentRect,
                                visibleRect
                            )
                        }

                        // Queued after every handler task of this frame, so with one worker the
                        // buffer goes back to the camera only after all of them have run.
                        finishFrame(frame)
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                }
            }
        }

        /**
         * Queues one task per handler. Each task does nothing once an earlier handler of the same
         * frame has returned true, and a false result leaves the remaining handlers eligible.
         */
        private fun dispatchToHandler(
            handled: AtomicBoolean,
            frameHandler: FrameHandler,
            finalFrame: ByteArray,
            frameWidthCopy: Int,
            frameHeightCopy: Int,
            fixedDisplayOrientation: Int,
            resultFinderRect: Rect?,
            resultVisibleRectF: RectF
        ) {
            if (executor.isShutdown) {
                return
            }

            try {
                executor.execute {
                    if (handled.get()) {
                        return@execute
                    }

                    val localHandled = frameHandler.processFrame(
                        FrameHandler.Frame(
                            finalFrame,
                            frameWidthCopy,
                            frameHeightCopy,
                            fixedDisplayOrientation,
                            resultFinderRect,
                            resultVisibleRectF,
                            frameMinSize,
                            frameMaxSize
                        )
                    )

                    handled.set(localHandled)
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }

        /**
         * After shutdown the buffer is no longer returned and the counter is not decremented.
         */
        private fun finishFrame(frame: ByteArray) {
            if (executor.isShutdown) return

            try {
                executor.execute {
                    logger.flush()

                    // The counter decrement and addCallbackBuffer(frame) run whether or not a handler claimed the frame.
                    framesInProcessing.decrementAndGet()
                    addCallbackBuffer(frame)
                }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }

        /**
         * NV21 uses 12 bits per pixel, so a 1920x1080 frame needs 1920*1080*12/8 = 3,110,400
         * bytes.
         */
        private fun allocateFrame(frameWidth: Int, frameHeight: Int): ByteArray {
            return ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.NV21) * (frameWidth * frameHeight) / 8)

        }

        /**
         * Decodes to a bitmap, flips horizontally at orientation 0 or 180 and vertically
         * otherwise, then re-encodes to NV21 at the same size; both bitmaps are recycled before
         * returning.
         */
        private fun mirrorFrame(frame: ByteArray): ByteArray {
            val image: Bitmap = PreviewImageUtil.nv21ToBitmap(frame, frameWidth, frameHeight, 0)
            val matrix = Matrix()

            if (displayOrientation == 0 || displayOrientation == 180) {
                matrix.preScale(-1f, 1f)
            } else {
                matrix.preScale(1f, -1f)
            }

            val newImage = Bitmap.createBitmap(image, 0, 0, frameWidth, frameHeight, matrix, true)
            val bytes = CameraImageUtils.bitmapToNv21(newImage, frameWidth, frameHeight)

            image.recycle()
            newImage.recycle()

            return bytes
        }
    }

    /**
     * Notified after every focus request ends, including skipped ones and ones whose result
     * arrived after a cancel.
     */
    interface AutofocusCallback {

        fun onFocusComplete()

        companion object {
            private val NO_OP: AutofocusCallback = object : AutofocusCallback {
                override fun onFocusComplete() {}
            }

            // Always returns the same shared no-op instance.
            fun getDefault(): AutofocusCallback = NO_OP
        }
    }
}
