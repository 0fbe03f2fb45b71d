/*
 * Extends the CWAC-Cam SimpleCameraHost, whose overridden hooks read the mutable settings below at
 * the moment the library calls them. A change therefore takes effect on the next call. For sizes,
 * a default that has been set wins; otherwise the picture size comes from Utils and the preview
 * size is matched to its aspect ratio. When a picture is saved, it goes to every registered
 * picture callback under a lock, and only then is the capture callback told.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.PointF
import android.hardware.Camera
import com.commonsware.cwac.camera.CameraHost.RecordingHint
import com.commonsware.cwac.camera.SimpleCameraHost
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils

/**
 * This class manages Android [android.hardware.Camera] API calls.
 * This is an extended version of CWAC-Cam provided by commonsware.
 */
class CameraHost(context: Context) : SimpleCameraHost(context) {

    var cameraModule: CameraModule = CameraModule.BACK
        set(value) { field = value }

    override fun useFrontFacingCamera(): Boolean = when (cameraModule) {
        CameraModule.BACK -> false
        CameraModule.FRONT -> true
    }

    var previewMode: CameraPreviewMode = CameraPreviewMode.FILL_IN
        set(value) { field = value }

    /**
     * FILL_IN turns full-bleed preview on and FIT_IN turns it off.
     */
    override fun useFullBleedPreview() = when (previewMode) {
        CameraPreviewMode.FILL_IN -> true
        CameraPreviewMode.FIT_IN -> false
    }

    var autoFocusSoundEnabled = true
        set(value) { field = value }

    /**
     * When disabled, the base implementation is not called at all, so everything it does on
     * autofocus is skipped, not only a sound.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        if (autoFocusSoundEnabled) {
            super.onAutoFocus(success, camera)
        }
    }

    var shutterSoundEnabled: Boolean = true
        set(value) { field = value }

    private val logger = LoggerProvider.logger

    /**
     * When non-null, getPreviewSize returns it as-is and computes nothing.
     */
    var defaultPreviewSize: Camera.Size? = null
        set(value) { field = value }

    /**
     * When non-null, getPictureSize returns it instead of asking Utils.
     */
    var defaultPictureSize: Camera.Size? = null
        set(value) { field = value }

    /**
     * Read at save time and passed to every picture callback as isCapturedAutomatically.
     */
    var autoSnapEnabled = false
        set(value) { field = value }

    @Throws(CameraParametersException::class)
    override fun getPreviewSize(
        orientation: Int,
        width: Int,
        height: Int,
        parameters: Camera.Parameters
    ): Camera.Size {
        logger.flush()

        return defaultPreviewSize ?: computePreviewSize(orientation, width, height, parameters)
    }

    /**
     * Matches the preview to the aspect ratio of the chosen picture size. The orientation, width
     * and height arguments do not affect the result.
     */
    @Throws(CameraParametersException::class)
    fun computePreviewSize(
        displayOrientation: Int,
        width: Int,
        height: Int,
        parameters: Camera.Parameters
    ): Camera.Size {
        logger.flush()

        val ratio = Utils.selectPictureSize(parameters)
        val sortedSizeList = parameters.supportedPreviewSizes

        // An absent or empty list of supported sizes throws before any selection is made.
        if (sortedSizeList == null || sortedSizeList.isEmpty()) {
            throw CameraParametersException("Could not get a list of camera preview sizes. Camera parameters are invalid.")
        }

        // Converting the height to double avoids integer division: a 4000x3000 picture gives
        // 1.333, where 4000/3000 in Int would give 1.
        return Utils.selectPreviewSize(sortedSizeList, ratio.width / ratio.height.toDouble())
    }

    @Throws(CameraParametersException::class)
    override fun getPictureSize(callback: CameraTransaction?, parameters: Camera.Parameters): Camera.Size {
        logger.flush()

        // Uses the same Utils.selectPictureSize as the preview ratio, so the two sizes share an
        // aspect unless one of them has a default set.
        return defaultPictureSize ?: Utils.selectPictureSize(parameters)
    }

    /**
     * Handed unchanged to each picture callback at save time; it stays empty until set.
     */
    var finderRect: List<PointF> = emptyList()
        set(value) { field = value }

    private var captureCallback: CaptureCallback? = null

    /**
     * Told after each picture has been handed to the picture callbacks.
     */
    fun setCaptureCallback(callback: CaptureCallback) {
        captureCallback = callback
    }

    /**
     * Adding the same instance twice registers it once. mutableSetOf keeps insertion order, so
     * callbacks run in the order they were added.
     */
    private val pictureCallbacks = mutableSetOf<BasePictureCallback>()

    fun addPictureCallback(callback: BasePictureCallback) {
        logger.flush()

        synchronized(pictureCallbacks) {
            pictureCallbacks.add(callback)
        }
    }

    override fun saveImage(
        transaction: CameraTransaction,
        data: ByteArray,
        imageOrientation: Int
    ) {
        logger.flush()

        // The lock is held while the callbacks run, so an add from another thread waits until
        // every callback has returned.
        synchronized(pictureCallbacks) {
            pictureCallbacks.forEach {
                it.onPictureTaken(data, imageOrientation, finderRect, autoSnapEnabled)
            }
        }
        // Runs only after all picture callbacks have finished, and is skipped when no capture
        // callback was set.
        captureCallback?.onImageCaptured()
    }

    /**
     * The renamed getter keeps the property accessor from clashing on the JVM with the
     * getShutterCallback override.
     */
    @get:JvmName("shutterCallbackValue") // the fork's getShutterCallback() below hands it to the camera
    var shutterCallback: Camera.ShutterCallback = Camera.ShutterCallback { emptyShutterCallback() }
        set(value) { field = value }

    override fun getShutterCallback(): Camera.ShutterCallback? = shutterCallback
    override fun getRecordingHint(): RecordingHint = RecordingHint.STILL_ONLY
    /**
     * The base adjustments run first and NV21 is set afterwards, so this format replaces any
     * format the base chose.
     */
    override fun adjustPreviewParameters(parameters: Camera.Parameters): Camera.Parameters {
        logger.flush()
        super.adjustPreviewParameters(parameters)
        parameters.previewFormat = ImageFormat.NV21
        return parameters
    }

    companion object {
        /**
         * Does nothing; it serves as the body of the default shutter callback.
         */
        private fun emptyShutterCallback() {}
    }
}
