/*
 * Drives barcode scanning from a camera preview. Constructing the helper stores the preview view
 * in a companion field that all instances share, configures a detector, attaches a frame handler
 * to that view and registers itself as the result handler. Each successful frame result goes
 * through processSuccessResult, where ROI scan modes compare the item's point coordinates with
 * finder rectangles measured in parentLayout. It then goes through emitBarcode, which on the UI
 * thread applies the supplemental rules to EAN-13 and a post-touch time gate before calling
 * onResult. Callers also write companion state: setLastTouchTimestamp feeds the time gate, and the
 * static preview controls act on whichever view was stored last.
 */
package io.peldatia.android.utils

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import io.peldatia.android.services.preferences.SCBarcodeType
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeMetadataKey
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import org.jetbrains.anko.runOnUiThread

/**
 * Binds a GalleroCameraView to a barcode detector and filters each detected item by scan mode and
 * finder area. EAN-13 values go through the supplemental rules. Results reach onResult on the UI
 * thread as BarcodeModel with -1 in the second field.
 */
class GalleRoHelper(
    private val mContext: Context,
    previewView: GalleroCameraView,
    private val allowedSymbologies: List<BarcodeFormat>,
    private val finderOverlayView: View?,
    private val finderOverlayDummy: View?,
    private val iGalleRoHelper: IGalleRoHelper,
    private var scanInterval: Long,
    private val supplementals: String? = null,
    private val enableScanInterval: Boolean = false,
    private val parentLayout: ViewGroup? = null,
    private val scanMode: String? = null,
    private val onResult: (BarcodeModel) -> Unit
) :
    BarcodeDetectorFrameHandler.ResultHandler {
    companion object {

        /**
         * Holds the view of the most recently constructed helper. Every instance and the static
         * preview controls read this one field, so constructing a second helper replaces the first
         * one's view.
         */
        private var cameraView: GalleroCameraView? = null
        /**
         * Millisecond timestamp of the last touch. It is set through setLastTouchTimestamp,
         * compared in isScanIntervalElapsed, and starts at 0.
         */
        private var lastTouchTimestamp: Long = 0L
        /**
         * Maps each key to an SDK format by barcodeName and ignores the map's Int values. A null
         * map gives an empty list, unmatched names are skipped, and output order follows the map's
         * iteration order.
         */
        fun toBarcodeFormats(allowedBarcode: Map<SCBarcodeType, Int>?): ArrayList<BarcodeFormat> {
            val barcodeFormats = ArrayList<BarcodeFormat>()
            if (allowedBarcode != null) {
                for ((key) in allowedBarcode) {
                    val barcodeName = key.barcodeName

                    if (barcodeName == SCBarcodeType.CODE128.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.CODE_128)
                    } else if (barcodeName == SCBarcodeType.CODE39.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.CODE_39)
                    } else if (barcodeName == SCBarcodeType.CODE93.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.CODE_93)
                    } else if (barcodeName == SCBarcodeType.CODABAR.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.CODABAR)
                    } else if (barcodeName == SCBarcodeType.DATA_MATRIX.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.DATA_MATRIX)
                    } else if (barcodeName == SCBarcodeType.EAN13.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.EAN_13)
                    } else if (barcodeName == SCBarcodeType.EAN8.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.EAN_8)
                    } else if (barcodeName == SCBarcodeType.ITF.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.ITF)
                    } else if (barcodeName == SCBarcodeType.QR_CODE.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.QR_CODE)
                    } else if (barcodeName == SCBarcodeType.UPCA.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.UPC_A)
                    } else if (barcodeName == SCBarcodeType.UPCE.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.UPC_E)
                    } else if (barcodeName == SCBarcodeType.PDF417.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.PDF_417)
                    } else if (barcodeName == SCBarcodeType.AZTEC.barcodeName) {
                        barcodeFormats.add(BarcodeFormat.AZTEC)
                    }
                }
            }
            return barcodeFormats
        }

        fun getCameraView(): GalleroCameraView? {
            return cameraView
        }
        fun setLastTouchTimestamp(timestamp: Long) {
            lastTouchTimestamp = timestamp
        }
        /**
         * Acts on the shared cameraView, so it works without a helper reference and does nothing
         * when no helper has been constructed.
         */
        fun resumePreview() {
            getCameraView()?.start()
        }

        fun pausePreview() {
            getCameraView()?.stop()
        }
    }

    /**
     * Finder rectangle of finderOverlayView in parentLayout coordinates. In ROI modes it is
     * measured again for every item, and until then it holds an empty Rect.
     */
    private var finderRect: Rect? = Rect()
    /**
     * Same for finderOverlayDummy. Its top and bottom form the band that isWithinFinder tests, and
     * its bottom is the numerator of the finder ratio.
     */
    private var finderRectDummy: Rect? = Rect()
    /**
     * Filled with the y coordinate of each result point of the current item, in point order.
     */
    private val resultPointXs = ArrayList<Int>()
    private val logTag = "GalleRoLogs"

    private var barcodeDetector: GalleroBarcodeDetector? = null
    private var frameHandler: BarcodeDetectorFrameHandler? = null

    init {
        cameraView = previewView
        setupScanner()
    }

    /**
     * Scales point coordinates on small screens. Example: a dummy bottom of 600 and a finder
     * bottom of 800 give 0.75; a finder bottom of 0 gives Infinity or NaN from float division
     * rather than an exception.
     */
    private fun computeFinderRatio(finderRect: Rect, finderRectDummy: Rect): Float {
        return finderRectDummy.bottom.toFloat() / finderRect.bottom.toFloat()
    }


    private fun getFirstPointX(): Int? {
        return resultPointXs.firstOrNull()
    }

    private fun getLastPointX(): Int? {
        return resultPointXs.lastOrNull()
    }

    /**
     * Gets subView's offset inside parentLayout by subtracting the two window positions, which
     * overwrite the starting values. Example: parent at (0, 100) and subView at (40, 300) give
     * (40, 200).
     */
    private fun getRelativeLocation(
        parentLayout: ViewGroup,
        subView: View
    ): IntArray {
        val ret = intArrayOf(subView.left, subView.top)
        val location1 = intArrayOf(1, 2)
        val location2 = intArrayOf(1, 2)
        parentLayout.getLocationInWindow(location1)
        subView.getLocationInWindow(location2)
        ret[0] = location2[0] - location1[0]
        ret[1] = location2[1] - location1[1]
        return ret
    }

    /**
     * Returns null when parentLayout or finderOverlayView is missing, even when targetView is the
     * dummy view. Otherwise right and bottom add the view's current width and height.
     */
    private fun getViewRectInParent(targetView: View): Rect? {
        val parent = parentLayout ?: return null
        finderOverlayView ?: return null
        val relativeLocation = getRelativeLocation(parent, targetView)
        val left = relativeLocation[0]
        val top = relativeLocation[1]
        val right = left + targetView.width
        val bottom = top + targetView.height
        return Rect(left, top, right, bottom)
    }

    /**
     * Non-success results, such as license errors, are ignored, and every call returns false.
     */
    override fun handleResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>): Boolean {
        if (result is FrameHandlerResult.Success) {
            processSuccessResult(result)
        }
        return false
    }

    private fun processSuccessResult(result: FrameHandlerResult.Success<BarcodeScanningResult>) {
        val barcodeResult = result.value
        if (barcodeResult != null) {
            for (barcodeItem in barcodeResult.barcodeItems) {
                // In ROI modes only barcodes whose points lie inside the finder area are reported
                if (scanMode == "TOUCH_WITH_ROI" || scanMode == "CONTINUOUS_WITH_ROI") {
                    val resultPoints = barcodeItem.resultPoints
                    // Cleared for each item so that the previous item's points do not affect the
                    // first and last values.
                    resultPointXs.clear()
                    for (indexedValue in resultPoints.withIndex()) {
                        resultPointXs.add(indexedValue.value.y.toInt())
                    }

                    finderOverlayView?.let { finderRect = getViewRectInParent(targetView = it) }
                    finderOverlayDummy?.let { finderRectDummy = getViewRectInParent(targetView = it) }
                    val ratio = computeFinderRatio(finderRect!!, finderRectDummy!!)
                    // Screens at most 720 pixels wide scale both coordinates by the finder ratio;
                    // wider screens use the raw point values.
                    val screenWidth = mContext.resources.displayMetrics.widthPixels

                    // rectY1 comes from the last point and rectY2 from the first. An item with no
                    // points gives two nulls, which isWithinFinder rejects.
                    val (rectY1, rectY2) = when {
                        screenWidth <= 720 -> List(2) { index ->
                            if (index == 0) {
                                getLastPointX()?.times(ratio)
                            } else {
                                getFirstPointX()?.times(ratio)
                            }
                        }

                        else -> {
                            listOf(
                                getLastPointX()?.toFloat(),
                                getFirstPointX()?.toFloat()
                            )
                        }
                    }
                    // Example on a wide screen: first y 300, last y 510 and a dummy band of
                    // 200..600 give 200 < 510 and 600 > 300, so the item is emitted.
                    val isInside = isWithinFinder(rectY1, rectY2)
                    if (isInside) {
                        emitBarcode(barcodeItem)
                    }
                } else {
                    emitBarcode(barcodeItem)
                }
            }
        }
    }

    /**
     * True only when the dummy band's top is less than rectY1 and its bottom is greater than
     * rectY2; a null for either gives false.
     */
    private fun isWithinFinder(
        rectY1: Float?,
        rectY2: Float?
    ) =
        if (rectY1 != null && rectY2 != null) {
            val position = finderRectDummy!!.top < rectY1 && finderRectDummy!!.bottom > rectY2
            position
        } else {
            false
        }

    /**
     * Only TOUCH_WITH_ROI is gated. A result at most 60 ms after lastTouchTimestamp, or earlier
     * than it, is dropped: with a touch at 1000, a result at 1050 is dropped and one at 1070 is
     * reported. All other modes always pass.
     */
    private fun isScanIntervalElapsed(
        currentTimestamp: Long
    ): Boolean {
        try {
            if (scanMode == "TOUCH_WITH_ROI") {
                if (currentTimestamp - lastTouchTimestamp <= 60L) {
                    return false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    private fun emitBarcode(barcodeItem: BarcodeItem) {
        // Everything here runs on the UI thread, including the time check, so currentTimestamp is
        // taken when this block runs, not when the frame was detected.
        mContext.runOnUiThread {
            val symbology = barcodeItem.format
            val barcodeValue = barcodeItem.text
            val ext = barcodeItem.textWithExtension
            // This UpcEanExtension metadata, not textWithExtension, is what the supplemental rules
            // receive as the extension.
            val metaData = barcodeItem.metadata[BarcodeMetadataKey.UpcEanExtension]
            // The SDK format name is mapped back to the app's type. Only EAN13 takes the
            // supplemental path; every other type reports its plain text.
            val barcodeType = CommonUtils.parseBarcodeType(symbology.toString())
            val currentTimestamp = System.currentTimeMillis()

            if (barcodeType == SCBarcodeType.EAN13) {
                applySupplementalRules(
                    barcodeValue, metaData, barcodeType
                ) {
                    // The rules may produce no model, in which case nothing reaches onResult, but
                    // the log line below still runs.
                    if (isScanIntervalElapsed(currentTimestamp = currentTimestamp)) {
                        onResult(it)
                    }
                }
            } else {
                if (isScanIntervalElapsed(currentTimestamp = currentTimestamp)) {
                    onResult(BarcodeModel(barcodeValue, -1, barcodeType))
                }
            }
            // Logs every emitted item, including those the rules or the time gate drop.
            Log.d(
                logTag,
                "value: " + barcodeValue + " EXT:" + ext + "METADATA:" + metaData + "SYMB:" + symbology
            )
        }
    }

    /**
     * Setting names are matched ignoring case. REQUIRED modes report value plus extension only
     * when the extension has the required length (2, 5, or either) and otherwise report nothing.
     * OPTIONAL modes report the combined value when the length matches and the plain value
     * otherwise. Any other non-null setting reports the plain value.
     */
    private fun applySupplementalRules(
        barcodeValue: String,
        ext: String?,
        barcodeType: SCBarcodeType,
        callbacks: (BarcodeModel) -> Unit
    ) {
        var callback: BarcodeModel? = null
        val extLength = ext?.length
        supplementals?.let {
            when {
                it.equals(SCAppConstants.Supplementals.FIVE_REQUIRED.type, ignoreCase = true) -> {
                    if (extLength != null && extLength == 5) {
                        // Example: value 4006381333931 with extension 12345 gives
                        // 400638133393112345; trim strips only surrounding whitespace.
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)

                    }
                }

                it.equals(SCAppConstants.Supplementals.TWO_REQUIRED.type, ignoreCase = true) -> {
                    // Under TWO_REQUIRED, a five-character extension or no extension means no
                    // callback, so the barcode is dropped.
                    if (extLength != null && extLength == 2) {
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)

                    }
                }

                it.equals(SCAppConstants.Supplementals.BOTH_REQUIRED.type, ignoreCase = true) -> {
                    if ((extLength != null && extLength == 5) || (extLength != null && extLength == 2)) {
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)

                    }
                }

                it.equals(SCAppConstants.Supplementals.FIVE_OPTIONAL.type, ignoreCase = true) -> {
                    // A missing extension, or any length other than 5, reports the plain value, so
                    // a two-character extension is discarded here.
                    if (extLength == null || extLength != 5) {
                        callback = BarcodeModel(barcodeValue, -1, barcodeType)
                        callbacks(callback!!)

                    } else {
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)

                    }
                }

                it.equals(SCAppConstants.Supplementals.TWO_OPTIONAL.type, ignoreCase = true) -> {
                    if (extLength == null || extLength != 2) {
                        callback = BarcodeModel(barcodeValue, -1, barcodeType)
                        callbacks(callback!!)

                    } else {
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)
                    }
                }

                it.equals(SCAppConstants.Supplementals.BOTH_OPTIONAL.type, ignoreCase = true) -> {
                    // Reports the plain value unless the extension length is 2 or 5, for example
                    // with a length of 3 or no extension at all.
                    if ((extLength == null || extLength != 2) && (extLength == null || extLength != 5)) {
                        callback = BarcodeModel(barcodeValue, -1, barcodeType)
                        callbacks(callback!!)

                    }else {
                        val combinedValue = (barcodeValue + ext).trim()
                        callback = BarcodeModel(combinedValue, -1, barcodeType)
                        callbacks(callback!!)
                    }
                }

                else -> {
                    callback = BarcodeModel(barcodeValue, -1, barcodeType)
                    callbacks(callback!!)

                }
            }
        }
        // Without a supplementals setting the plain value is always reported
        if (supplementals == null) {
            callbacks(BarcodeModel(barcodeValue, -1, barcodeType))
        }
    }

    private fun setupScanner() {
        // A new SDK instance supplies the detector that the frame handler and the enable and
        // disable methods share.
        barcodeDetector = GalleroBarcodeScannerSDK(mContext).barcodeDetector
        // Only allowedSymbologies comes from the helper; the other arguments are fixed.
        val configuration: BarcodeScannerConfig = BarcodeScannerConfig(
            allowedSymbologies,
            listOf(),
            EngineMode.NextGen,
            false,
            BarcodeScannerAdditionalConfig(
                0,
                0,
                0,
                Gs1Handling.NONE,
                BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms,
                false,
                false
            )
        )
        barcodeDetector?.configure(configuration)
        // With the interval enabled, values up to 1000 ms are raised to 1000: 250 becomes 1000,
        // while 1500 stays 1500. With it disabled, the passed value is used as is, even below
        // 1000.
        if (enableScanInterval && scanInterval <= 1000) {
            scanInterval = 1000L
        }
        // Attached to the shared cameraView, which init has just set. If it were null, no handler
        // would exist and no results would arrive.
        frameHandler = cameraView?.let {
            BarcodeDetectorFrameHandler.obtainFrameHandler(
                it,
                barcodeDetector!!
            )
        }
        // Set after the clamp, so the raised interval is the one applied.
        frameHandler?.setDetectionInterval(scanInterval)
        frameHandler?.addResultHandler(this)
        cameraView?.setAutoFocusOnTouch(false)
        cameraView?.setPictureLocked(true)
        // An empty symbology list leaves the detector disabled until enableDetector is called.
        if (allowedSymbologies.isEmpty()) {
            disableDetector()
        } else {
            enableDetector()
        }
        logLicenseInfo()
    }


    /**
     * Turns the flash off, then calls startCamera on the shared view.
     */
    fun disposeCamera() {
        cameraView?.setFlashEnabled(false)
        cameraView?.startCamera()
    }

    fun setFlashEnabled(enable: Boolean) {
        cameraView?.setFlashEnabled(enable)
    }

    /**
     * Runs on every setup and passes the license info to iGalleRoHelper.
     */
    fun logLicenseInfo() {
        // Reads the license from a new SDK instance, not from the one that supplied the detector.
        val licenseInfo = GalleroBarcodeScannerSDK(mContext).licenseInfo
        Log.d(logTag, "License status: " + licenseInfo.status)
        Log.d(logTag, "License isValid: " + licenseInfo.isValid())
        Log.d(logTag, "License message: " + licenseInfo.licenseStatusMessage)
        iGalleRoHelper.initSdkLicense(licenseInfo)
    }

    fun hideFinderOverlay() {
        finderOverlayView?.visibility = View.GONE
    }

    fun showFinderOverlay() {
        finderOverlayView?.visibility = View.VISIBLE
    }

    /**
     * Like the companion version, it acts on the shared view, which may belong to a helper
     * constructed later.
     */
    fun resumePreview() {
        cameraView?.start()
    }

    fun pausePreview() {
        cameraView?.stop()
    }

    /**
     * Can be called after setup to override the choice made from allowedSymbologies.
     */
    fun enableDetector() {
        barcodeDetector?.setBarcodeScanEnabled(true)
    }

    fun startPreview() {
        cameraView?.startPreview()
    }

    fun disableDetector() {
        barcodeDetector?.setBarcodeScanEnabled(false)
    }


}
