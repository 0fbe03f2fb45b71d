/*
 * Runs barcode detection on camera preview frames and reports each outcome to the registered
 * result handlers. For each frame, handleFrame works through these steps in order: it skips the
 * frame while the debouncer is active, checks the barcode license, and runs the detector on either
 * the whole frame or the finder rectangle. It then applies the optional filter, restarts the
 * debouncer if any barcodes remain, and notifies every handler.
 */
package io.gallero.sdk.barcode

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import kotlin.jvm.JvmStatic

/**
 * This frame handler implementation provides the detection of barcodes.
 *
 * You can register multiple result handlers via the addResultHandler() API.
 */

open class BarcodeDetectorFrameHandler(private val barcodeDetector: GalleroBarcodeDetector) : FrameHandler() {

    /**
     * Base result handler class for the barcode frame handler.
     */
    abstract class BarcodeDetectorResultHandler : ResultHandler

    /**
     * Result handler interface for the barcode frame handler.
     */
    fun interface ResultHandler : BaseResultHandler<BarcodeScanningResult, SdkLicenseError>

    /**
     * Insertion-ordered, so handlers are called in the order they were added, and adding the same
     * handler twice keeps one entry. Both adding and notifying lock this set.
     */
    private val resultHandlers = LinkedHashSet<ResultHandler>()
    private val sapManager: SapManager = SapSingleton.requireSapManager()
    private val logger: Logger = LoggerProvider.logger
    /**
     * After a frame that yields at least one barcode, this blocks the following frames until its
     * interval passes. setDetectionInterval replaces the starting value.
     */
    private val successFrameDebouncer = SuccessFrameDebouncer(10000L)

    /**
     * Optional filter that declines unwanted scanned barcodes before they are passed to the result handlers.
     */
    private var barcodeFilter: IBarcodeFilter? = null

    var enabled3 = true

    override var isEnabled: Boolean
        get() = enabled3
        set(value) {
            enabled3 = value
        }

    /**
     * Synchronized, so one instance processes one frame at a time. The debounce check comes before
     * the license check, so no license Failure is reported while debouncing.
     */
    @Synchronized
    override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
        logger.flush()
        if (successFrameDebouncer.isDebouncing()) {
            return false
        }
        if (!sapManager.checkFeature(SdkFeature.Barcode)) {
            notifyResultHandlers(FrameHandlerResult.Failure(SdkLicenseError(sapManager.licenseInfo.status)))
            return false
        }
        var result: BarcodeScanningResult? = detectBarcodes(previewFrame)
        // After filtering, the result is null if nothing was detected. It holds an empty item list
        // if the filter declined every barcode.
        result = filterResult(result)

        // Only a non-empty result starts the debouncer. Handlers are still notified with a null or
        // empty result.
        if (result?.barcodeItems?.isNotEmpty() == true) {
            successFrameDebouncer.start()
        }
        return notifyResultHandlers(FrameHandlerResult.Success(result))
    }

    /**
     * Returns null for a null or empty detection. When a filter is set, this builds a new result
     * that keeps the timestamp and preview frame but only the accepted items. For example, three
     * items with one accepted give a one-item result.
     */
    private fun filterResult(result: BarcodeScanningResult?): BarcodeScanningResult? {
        if (result != null && result.barcodeItems.isNotEmpty()) {
            barcodeFilter?.let { filter ->
                val filtered = result.barcodeItems.filter { filter.accepts(it) }
                return BarcodeScanningResult(filtered, result.timestamp, result.previewFrame)
            }
            return result
        }
        return null
    }

    private fun detectBarcodes(frame: FrameHandler.Frame) = if (frame.finderRect == null) {
        barcodeDetector.detectNv21(frame.frameData, frame.width, frame.height, frame.frameOrientation)
    } else {
        barcodeDetector.detectNv21WithRect(
            frame.frameData,
            frame.width,
            frame.height,
            frame.frameOrientation,
            frame.finderRect
        )
    }


    private fun notifyResultHandlers(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>) =
        runIfEnabled {
            synchronized(resultHandlers) {
                var isConsumed = false
                for (handler in resultHandlers) {
                    // Uses a non-short-circuit or, so every handler gets the result even after an
                    // earlier one returns true. The value is true if any handler consumed the
                    // result.
                    isConsumed = isConsumed or handler.handleResult(result)
                }
                isConsumed
            }
        }

    fun addResultHandler(handler: ResultHandler) {
        synchronized(resultHandlers) {
            resultHandlers.add(handler)
        }
    }

    fun setBarcodeFilter(filter: IBarcodeFilter?) {
        barcodeFilter = filter
    }

    /**
     * Sets minimum time interval between barcode detections in milliseconds.
     * If the interval is not reached the barcode detections get ignored.
     */
    fun setDetectionInterval(detectionIntervalInMs: Long) {
        successFrameDebouncer.apply {
            setInterval(detectionIntervalInMs)
            reset()
        }
    }


    companion object {
        @JvmStatic
        fun obtainFrameHandler(
            cameraView: IGalleroCameraView,
            barcodeDetector: GalleroBarcodeDetector
        ): BarcodeDetectorFrameHandler {
            // Reuses a handler of this class already attached to the view. In that case the
            // detector passed in is not used.
            val frameHandler = cameraView.getFrameHandler(BarcodeDetectorFrameHandler::class.java) ?: BarcodeDetectorFrameHandler(
                barcodeDetector
            )
            cameraView.addFrameHandler(frameHandler)
            return frameHandler
        }
    }
}
