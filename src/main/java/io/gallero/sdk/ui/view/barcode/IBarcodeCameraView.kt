/*
 * Contract between a barcode camera view and its view model. The view model exposes read-only
 * StateFlows that the view observes for readiness, processing, confirmation, flash, filtering,
 * selection and busy state. It also receives the view's callbacks for frames, snapped pages, taps
 * and dialog choices. Detector options are set on the view model, while camera and overlay
 * appearance settings are set on the view itself.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.barcode.entity.BarcodeDensity
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import io.gallero.sdk.barcode.ui.BarcodeOverlayTextFormat
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.view.base.IPermissionViewModel
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import java.util.EnumSet
import kotlinx.coroutines.flow.StateFlow

interface IBarcodeCameraView {

    interface ViewModel {

        val barcodeDetector: GalleroBarcodeDetector
        val captureReadyState: StateFlow<Boolean>
        val processingState: StateFlow<Boolean>
        val confirmationState: StateFlow<ConfirmationState>
        val flashState: StateFlow<Boolean>
        val barcodeFilterState: StateFlow<IBarcodeFilter>
        val selectionEnabled: StateFlow<Boolean>
        /**
         * Read-only here, yet BaseBarcodeScannerActivity writes it through BarcodeCameraViewModel
         * to mirror permission state.
         */
        val busyState: StateFlow<Boolean>

        fun startScanning()

        /**
         * Each frame result holds either a BarcodeScanningResult or an SdkLicenseError.
         */
        fun onFrameResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>)

        fun showConfirmation()
        fun onResultRemoved()
        fun onResultConfirmed(result: BarcodeScanningResult)
        fun onCancelClicked()
        fun onSelectionOverlayBarcodeClicked(barcodeItem: BarcodeItem)
        fun toggleFlash()
        fun onPageSnapped(image: ByteArray, imageOrientation: Int)

        /**
         * The timeout is given in seconds, unlike the millisecond values taken by setStartDelayMs
         * and setResultTimestampMs.
         */
        fun setAutoCloseTimeoutSeconds(timeoutInSeconds: Int)
        fun setAutoSnapEnabled(enabled: Boolean)
        fun setBarcodeFormats(barcodeFormats: List<BarcodeFormat>)
        fun setDocumentFormats(formats: List<BarcodeDocumentFormat>)
        fun setEngineMode(engineMode: EngineMode)
        fun setCodeDensity(codeDensity: BarcodeDensity)
        fun setMinimumTextLength(minimumTextLength: Int)
        fun setMaximumTextLength(maximumTextLength: Int)
        fun setMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int)
        fun setGs1Handling(gs1Handling: Gs1Handling)
        fun setStripCheckDigits(stripCheckDigits: Boolean)
        fun setLowPowerMode(lowPowerMode: Boolean)
        fun setSelectionEnabled(enabled: Boolean)
        /**
         * Takes an EnumSet, so several checksum algorithms can be enabled together and a repeated
         * entry counts once.
         */
        fun setMsiPlesseyChecksumAlgorithms(msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm>)
        fun setBarcodeFilter(barcodeFilter: IBarcodeFilter)
        fun setBarcodeOverlayEnabled(enabled: Boolean)
        fun setStartDelayMs(ms: Long)
        fun setResultTimestampMs(ms: Long)

        enum class ConfirmationState {
            NOT_SHOWN,
            PENDING,
            REMOVED
        }
    }

    /**
     * BaseBarcodeScannerActivity calls this and setPermissionViewModel on every resume, so an
     * implementation receives the same view models repeatedly and must tolerate being bound again.
     */
    fun setViewModel(viewModel: ViewModel)
    fun setPermissionViewModel(viewModel: IPermissionViewModel)
    fun setLockMinFocusDistance(lockMinFocusDistance: Boolean)
    fun setBarcodeHighlightedDelegate(barcodeHighlightDelegate: BarcodePolygonsView.BarcodeHighlightDelegate)
    fun setCameraModule(cameraModule: CameraModule)
    fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode)
    fun setCameraZoomRange(zoomRange: ZoomRange)
    fun setCameraZoomRatio(zoomRatio: Float)
    fun setSelectionOverlayEnabled(enabled: Boolean)
    fun setSelectionOverlayHighlightedPolygonColor(color: Int)
    fun setSelectionOverlayHighlightedTextColor(color: Int)
    fun setSelectionOverlayHighlightedTextContainerColor(color: Int)
    fun setSelectionOverlayPolygonColor(color: Int)
    fun setSelectionOverlayTextColor(color: Int)
    fun setSelectionOverlayTextContainerColor(color: Int)
    fun setSelectionOverlayTextFormat(format: BarcodeOverlayTextFormat)
    /**
     * The interval is in milliseconds, the same unit as the view model's delay and timestamp
     * setters.
     */
    fun setSuccessfulDetectionInterval(detectionIntervalInMs: Long)
}
