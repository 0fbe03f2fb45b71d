/*
 * Runs barcode detection on camera frames when the Barcode feature is licensed, and hands each
 * outcome to result handlers. For each frame, handleFrame checks the license, detects barcodes in
 * the NV21 data, optionally narrows them with a filter, and then notifies. The value handleFrame
 * returns is the OR of the handlers' answers.
 */
package io.gallero.sdk.barcode

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.BaseResultHandler
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.util.log.Logger

open class BarcodeCounterFrameHandler : FrameHandler {

    private var sapManager: SapManager
    private var barcodeDetector: GalleroBarcodeDetector
    /**
     * Handlers are iterated in insertion order, so they are called in the order they were added.
     * The default creates a fresh set for each instance.
     */
    private var resultHandlers: LinkedHashSet<ResultHandler>
    private var logger: Logger
    private var resultHandler: ResultHandler? = null
    private var barcodeFilter: IBarcodeFilter? = null
    private var enabled2 = false

    constructor(
        barcodeDetector: GalleroBarcodeDetector,
        sapManager: SapManager,
        logger: Logger,
        resultHandlers: LinkedHashSet<ResultHandler> = linkedSetOf()
    ) : super() {
        this.barcodeDetector = barcodeDetector
        this.sapManager = sapManager
        this.logger = logger
        this.resultHandlers = resultHandlers
    }

    @Synchronized
    override fun handleFrame(rawFrame: Frame): Boolean {
        logger.flush()

        isEnabled = false

        // Without the Barcode license no detection runs. Handlers receive the license message
        // wrapped in SdkLicenseError, and the frame reports false.
        if (!sapManager.checkFeature(SdkFeature.Barcode)) {
            val licenseInfo = sapManager.licenseInfo
            notifyResult(FrameHandlerResult.Failure(SdkLicenseError(licenseInfo.licenseStatusMessage)))
            return false
        }
        val detectionResult = detectBarcodes(rawFrame)
        val filterResult = filterResult(detectionResult)
        return notifyResult(FrameHandlerResult.Success(filterResult))
    }

    override var isEnabled: Boolean
        get() = enabled2
        set(h) {
            enabled2 = h
        }

    private fun detectBarcodes(previewFrame: Frame): BarcodeScanningResult? {
        // The two branches differ only in the region argument; a frame without a finder rectangle
        // passes null explicitly.
        return if (null == previewFrame.finderRect) {
            barcodeDetector.detectNv21Live(
                previewFrame.frameData,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                null,
                false
            )
        }
        else {
            barcodeDetector.detectNv21Live(
                previewFrame.frameData,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                previewFrame.finderRect,
                false
            )
        }
    }

    private fun filterResult(unfilteredResult: BarcodeScanningResult?): BarcodeScanningResult? {
        val result: BarcodeScanningResult?
        if (unfilteredResult != null && unfilteredResult.barcodeItems.isNotEmpty()) {
            // With a filter, a new result keeps only the accepted items plus the original
            // timestamp and preview frame. For 3 items of which 1 is accepted, one item remains;
            // if none are accepted, the list is empty but the result is not null.
            result = barcodeFilter?.let { filter ->

                val barcodeItems = ArrayList<BarcodeItem>()

                unfilteredResult.barcodeItems.forEach { barcode ->
                    if (filter.accepts(barcode)) {
                        barcodeItems.add(barcode)
                    }
                }

                BarcodeScanningResult(
                    barcodeItems,
                    unfilteredResult.timestamp,
                    unfilteredResult.previewFrame
                )
            } ?: unfilteredResult
        } else {
            // Explicitly set the result to null
            result =  null
        }
        return result
    }

    private fun notifyResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>): Boolean {
        synchronized(resultHandlers) {
            var enabled = false
            resultHandler?.handleResult(result)
            for (handler in resultHandlers) {
                // The non-short-circuit or still calls every handler after one has returned true.
                enabled = enabled or handler.handleResult(result)
            }
            return enabled
        }
    }

    abstract class BarcodeCounterResultHandler : ResultHandler

    fun interface ResultHandler : BaseResultHandler<BarcodeScanningResult, SdkLicenseError>

    companion object

}
