package io.gallero.sdk.barcode

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.annotation.ChecksSdkIntAtLeast

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.JvmStatic

/**
 * This class will control like a single picture, with a barcode, appears
 * at least for a defined amount of milliseconds.
 * To use it, create a controller via [BarcodeAutoSnappingController.create].
 *
 *
 * After a snap was done, the controller clears it's scheduled snaps.
 *
 */
class BarcodeAutoSnappingController constructor(
        private val cameraView: IGalleroCameraView,
        frameHandler: FrameHandler
) {
    /**
     * Minimum gap between snaps. It is compared against SystemClock.elapsedRealtime(), so
     * wall-clock changes do not shift it.
     */
    private val snapIntervalMillis: AtomicLong = AtomicLong(1000L)
    private val logger: Logger = LoggerProvider.logger

    private var ready: AtomicBoolean = AtomicBoolean(false)

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var lastSnapTime: Long = 0
    private var autoSnappingCallback: AutoSnappingCallback? = null
    @ChecksSdkIntAtLeast
    private val flashEnabled = false
    /**
     * True while a snap is queued or configured. It stays true after snapRunnable runs, until a
     * picture is taken, the camera closes, or the runnable finds the controller disabled.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)
    private var enabled: Boolean = true
    private val snapRunnable = Runnable {
        // Clearing pending here lets a later frame schedule again once snapping is re-enabled.
        if (!enabled) {
            pending.set(false)
            return@Runnable
        }
        // Auto capture is configured only when there is no callback or canSnap() returns false.
        if (null == autoSnappingCallback || !autoSnappingCallback!!.canSnap()) {
            this.cameraView.configureAutoCapture(flashEnabled, true)
        }
    }

    init {
        cameraView.addFrameHandler(frameHandler)
        cameraView.setPictureCallback(PictureHandler())
        cameraView.setCameraStateCallback(CameraStateHandler())
        cameraView.setTakePictureCallback(TakePictureHandler())
    }

    constructor(cameraView: IGalleroCameraView, barcodeDetectorFrameHandler: BarcodeDetectorFrameHandler)
            : this(cameraView, barcodeDetectorFrameHandler as FrameHandler) {
        // Only this constructor subscribes FrameResultHandler. With the primary constructor
        // nothing here ever schedules a snap.
        barcodeDetectorFrameHandler.addResultHandler(FrameResultHandler())
    }

    /**
     * Interface for determining if the auto-snapping is still enabled.
     */
    interface AutoSnappingCallback {
        fun canSnap(): Boolean
    }

    /**
     * Will prevent the scheduled snap to be done while
     * picture processing is running.
     */
    private inner class TakePictureHandler : CameraTakePictureCallback {
        override fun onTakePicture() {
            // Removes every queued message on the handler, including a queued snapRunnable, so no
            // further snap starts for this picture.
            handler.removeCallbacksAndMessages(null)
            pending.set(false)
        }
    }

    /**
     * Will remove all pending snaps when a
     * picture result was processed.
     */
    private inner class PictureHandler : PictureCallback() {
        override fun handlePicture(image: ByteArray, captureInfo: CaptureInfo) {
            handler.removeCallbacksAndMessages(null)
            pending.set(false)

        }
    }

    /**
     * Listens on frame results and schedules snaps.
     */
    private inner class FrameResultHandler : BarcodeDetectorFrameHandler.ResultHandler {

        override fun handleResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>): Boolean {
            logger.flush()

            if (result is FrameHandlerResult.Success<BarcodeScanningResult>) {
                val barcodeScanningResult: BarcodeScanningResult? = result.value
                // Frames are ignored until the camera has opened.
                if (ready.get() && barcodeScanningResult != null) {
                    if (barcodeScanningResult.barcodeItems.isNotEmpty()) {
                        // With the 1000 ms interval, a barcode seen 500 ms after lastSnapTime is
                        // ignored, and one seen at 1200 ms qualifies.
                        if (SystemClock.elapsedRealtime() - lastSnapTime > snapIntervalMillis.get()) {
                            // The first qualifying frame after the camera opens only records the
                            // time. A snap is posted on a later barcode frame at least one
                            // interval on.
                            if (lastSnapTime != 0.toLong()) {
                                postSnap()
                            }
                            lastSnapTime = SystemClock.elapsedRealtime()
                        }
                    }
                }
            }
            // Returning false adds nothing to the OR taken over the result handlers.
            return false
        }

        /**
         * Schedule a snapshot.
         */
        private fun postSnap() {
            // Posting runs scheduleSnap on the main looper, the same thread as snapRunnable.
            handler.post { scheduleSnap() }
        }
    }

    /**
     * Tracks whether the camera is open.
     */
    private inner class CameraStateHandler : CameraStateCallback {

        override fun onCameraOpened() {
            ready.set(true)
        }

        override fun onCameraClosed() {
            pending.set(false)
            ready.set(false)
            // Resetting to 0 makes the next session start with a time-only frame again.
            lastSnapTime = 0
        }
    }

    /**
     * Schedule a single snap.
     */
    protected fun scheduleSnap() {
        // Reached only through handler.post, so the check and the set run on the main thread
        // without racing each other.
        if (!pending.get()) {
            pending.set(true)
            handler.post(snapRunnable)
        }
    }


    /**
     * @param enabled if false, the controller will do no snapping,
     * if true, the controller will be enabled and may snap.
     */
    fun setEnabled(enabled: Boolean) {
        // Takes effect when the next queued snapRunnable runs. Auto capture that is already
        // configured is not undone here.
        this.enabled = enabled
    }

    companion object {

        /**
         * Creates a new BarcodeAutoSnappingController.
         *
         * @param cameraView                    The initialized camera view
         * @param barcodeDetectorFrameHandler   The frame handler using the Gallero barcode detector
         * @return The created controller
         */
        @JvmStatic
        fun create(cameraView: IGalleroCameraView, barcodeDetectorFrameHandler: BarcodeDetectorFrameHandler): BarcodeAutoSnappingController {
            return BarcodeAutoSnappingController(cameraView, barcodeDetectorFrameHandler)
        }
    }


}
