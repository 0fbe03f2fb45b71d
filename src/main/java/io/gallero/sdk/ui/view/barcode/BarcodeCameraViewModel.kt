package io.gallero.sdk.ui.view.barcode

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeDensity
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.coroutines.IDispatchersProvider
import io.gallero.sdk.ui.utils.CommonNavigationEvent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.Router
import io.gallero.sdk.ui.utils.RouterImpl
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase
import io.gallero.sdk.ui.view.interactor.SaveBarcodeTakenPictureUseCase
import io.gallero.sdk.util.log.LoggerProvider
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BarcodeCameraViewModel(
    scanner: GalleroBarcodeDetector,
    private val saveBarcodeTakenPictureUseCase: SaveBarcodeTakenPictureUseCase,
    private val saveBarcodePreviewFrameUseCase: SaveBarcodePreviewFrameUseCase,
    private val barcodeScanningSession: BarcodeScanningSession,
    private val dispatchersProvider: IDispatchersProvider
) : ViewModel(), IBarcodeCameraView.ViewModel, Router {
    private val router = RouterImpl()

    override val barcodeDetector = scanner
    override val captureReadyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val processingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val confirmationState: MutableStateFlow<IBarcodeCameraView.ViewModel.ConfirmationState> =
        MutableStateFlow(IBarcodeCameraView.ViewModel.ConfirmationState.NOT_SHOWN)
    override val flashState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var imageGenerationType: BarcodeImageGenerationType = BarcodeImageGenerationType.NONE
    private var barcodeFormats: List<BarcodeFormat>? = null
    private var documentFormats: List<BarcodeDocumentFormat>? = null
    private var engineMode: EngineMode? = EngineMode.NextGen
    private var codeDensity: BarcodeDensity = BarcodeScannerAdditionalConfig.defaultCodeDensity
    private var minimumTextLength: Int = 0
    private var maximumTextLength: Int = 0
    /**
     * Used unless setMinimum1DQuietZoneSize replaces it before scanning starts.
     */
    private var minimum1DQuietZoneSize: Int = 10
    private var gs1Handling: Gs1Handling = BarcodeScannerAdditionalConfig.defaultGs1Handling
    private var msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> =
        BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms
    private var stripCheckDigits: Boolean = false
    private var lowPowerMode: Boolean = false

    override val barcodeFilterState: MutableStateFlow<IBarcodeFilter> = MutableStateFlow(BarcodeFilter())

    private var autoSnapEnabled = true
    private var selectionEnabled = false
    private var confirmationRequired = false
    override val busyState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private var autoCloseTimeoutSeconds = 0
    private var autoCloseJob: Job? = null
    private var scanDeadline = 0L
    private var startDelayMs = 0L
    private var capturedResult: BarcodeScanningResult? = null
    private var resultTimestampMs: Long = 0

    private fun startAutoCloseTimer() {
        // A timeout of 0 disables auto-close. The null check keeps a repeated startScanning from
        // starting a second timer.
        if (autoCloseTimeoutSeconds != 0 && autoCloseJob == null) {
            autoCloseJob = viewModelScope.launch {
                // For example, a timeout of 30 seconds becomes a delay of 30000 ms before the
                // timeout event is posted.
                delay(TimeUnit.MILLISECONDS.convert(autoCloseTimeoutSeconds.toLong(), TimeUnit.SECONDS))
                emitTimeoutOrCancel(true)
            }
        }
    }

    /**
     * Setter values reach the detector only here. Changes made after startScanning have no effect
     * until it runs again.
     */
    private fun updateBarcodeScannerConfig() {
        barcodeDetector.modifyConfig {
            // A null list or engine mode leaves the detector's current setting unchanged. The
            // additional config is always replaced as a whole from the fields.
            barcodeFormats?.let { barcodeFormats -> withBarcodeFormats(barcodeFormats) }
            documentFormats?.let { documentFormats -> withAcceptedDocumentFormats(documentFormats) }
            engineMode?.let { mode -> withEngineMode(mode) }
            withAdditionalConfig(
                BarcodeScannerAdditionalConfig(
                    minimumTextLength,
                    maximumTextLength,
                    minimum1DQuietZoneSize,
                    gs1Handling,
                    msiPlesseyChecksumAlgorithms,
                    stripCheckDigits,
                    lowPowerMode,
                    codeDensity
                )
            )

            when (imageGenerationType) {
                // handleSuccessfulScan only finishes in this mode when the result carries a
                // preview frame, so the detector must be told to attach one.
                BarcodeImageGenerationType.VIDEO_FRAME -> withSaveCameraPreviewFrame(true)
                // Capture is enabled only after the same start delay that gates frame results, so
                // a picture cannot be taken before scanning is live.
                BarcodeImageGenerationType.CAPTURED_IMAGE -> {
                    viewModelScope.launch {
                        delay(startDelayMs)
                        captureReadyState.value = true
                    }
                }

                else -> {}
            }
        }
    }

    override fun startScanning() {
        updateBarcodeScannerConfig()

        startAutoCloseTimer()

        // Frames stamped at or before this time are dropped in onFrameResult. For example, a
        // startDelayMs of 500 ignores the first 500 ms of frames, and 0 ignores only frames from
        // the same millisecond.
        scanDeadline = System.currentTimeMillis() + startDelayMs
    }

    /**
     * True posts the snapping timeout. False posts a plain cancel.
     */
    private suspend fun emitTimeoutOrCancel(isTimeout: Boolean) {
        postNavigationEvent(
            when (isTimeout) {
                true -> BarcodeNavigationEvents.SnappingTimeOut
                false -> CommonNavigationEvent.Cancel
            }
        )
    }

    override suspend fun <T : Event> postNavigationEvent(event: T) {
        router.emit(event)
    }

    private suspend fun handleSuccessfulScan(result: BarcodeScanningResult) {
        // Empty results are neither acted on nor submitted to the session.
        if (result.barcodeItems.isEmpty()) return
        when (imageGenerationType) {
            BarcodeImageGenerationType.VIDEO_FRAME -> {
                processingState.value = autoSnapEnabled
                // If no preview frame is attached, nothing is posted for this result, though it is
                // still submitted to the session.
                result.previewFrame?.let { savePreviewFrameAndFinish(result, it) }
            }
            BarcodeImageGenerationType.NONE -> {
                processingState.value = autoSnapEnabled
                // With auto-snap off, all items are posted as a selection only when selection is
                // enabled. Otherwise nothing is posted.
                if (autoSnapEnabled) {
                    // A confirmation dialog always marks processing as busy. The result is posted
                    // as scanned only after onResultConfirmed.
                    if (confirmationRequired) {
                        processingState.value = true
                        postNavigationEvent(BarcodeNavigationEvents.ShowConfirmationDialog(result))
                    } else
                        postNavigationEvent(BarcodeNavigationEvents.BarcodeScanned(result, resultTimestampMs = resultTimestampMs))

                } else if (selectionEnabled) postNavigationEvent(BarcodeNavigationEvents.BarcodesSelected(result.barcodeItems, true, resultTimestampMs))
            }
            // The result is held until a picture is snapped. Each later scan overwrites it.
            BarcodeImageGenerationType.CAPTURED_IMAGE -> capturedResult = result
        }
        // Every non-empty result reaches the session, whatever the image generation type.
        barcodeScanningSession.submitResult(result)
    }

    /**
     * Saving runs on the default context. Failures are only logged, so no navigation event follows
     * a failed save.
     */
    private fun savePreviewFrameAndFinish(result: BarcodeScanningResult, previewFrame: Bitmap) {
        saveBarcodePreviewFrameUseCase
            .savePreviewFrame(previewFrame)
            .flowOn(dispatchersProvider.defaultContext)
            .onEach { path -> postNavigationEvent(BarcodeNavigationEvents.BarcodeScanned(result, previewPath = path, resultTimestampMs = resultTimestampMs)) }
            .catch { t -> LoggerProvider.logger.logException(t) }
            .launchIn(viewModelScope)
    }

    override fun onFrameResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // Frames that arrive before the start delay has elapsed are ignored
            if (now > scanDeadline) {
                // A license failure posts InvalidLicense. A success with a null value is ignored.
                when (result) {
                    is FrameHandlerResult.Success -> result.value?.let { handleSuccessfulScan(it) }
                    is FrameHandlerResult.Failure -> postNavigationEvent(CommonNavigationEvent.InvalidLicense)
                }
            }
        }
    }

    override fun showConfirmation() {
        confirmationState.value = IBarcodeCameraView.ViewModel.ConfirmationState.PENDING
        processingState.value = true
    }

    override fun onResultRemoved() {
        confirmationState.value = IBarcodeCameraView.ViewModel.ConfirmationState.REMOVED
        processingState.value = false
    }

    override fun onResultConfirmed(result: BarcodeScanningResult) {
        viewModelScope.launch {
            // The confirmation state returns to NOT_SHOWN only after the scanned event has been
            // emitted.
            postNavigationEvent(BarcodeNavigationEvents.BarcodeScanned(result, resultTimestampMs = resultTimestampMs))
            confirmationState.value = IBarcodeCameraView.ViewModel.ConfirmationState.NOT_SHOWN
        }
    }

    fun clearBusyState() {
        busyState.value = false
    }

    override val events: SharedFlow<Event> get() = router.events

    override fun onCancelClicked() {
        viewModelScope.launch {
            emitTimeoutOrCancel(false)
        }
    }

    override fun onSelectionOverlayBarcodeClicked(barcodeItem: BarcodeItem) {
        viewModelScope.launch {
            // The false flag marks a single tapped item, unlike the true flag used for all items
            // of a scan.
            postNavigationEvent(BarcodeNavigationEvents.BarcodesSelected(listOf(barcodeItem), false, resultTimestampMs))
        }
    }

    override fun toggleFlash() {
        flashState.value = !flashState.value
    }

    override fun onPageSnapped(image: ByteArray, imageOrientation: Int) {
        processingState.value = autoSnapEnabled
        // The saved path is posted only together with a held scan result. A picture snapped before
        // any barcode was found posts nothing.
        saveBarcodeTakenPictureUseCase
            .saveTakenPicture(image, imageOrientation)
            .flowOn(dispatchersProvider.defaultContext)
            .onEach { path -> capturedResult?.let { result -> postNavigationEvent(BarcodeNavigationEvents.BarcodeScanned(result, path, resultTimestampMs = resultTimestampMs)) } }
            .catch { t -> LoggerProvider.logger.logException(t) }
            .launchIn(viewModelScope)
    }

    override fun setAutoCloseTimeoutSeconds(timeoutInSeconds: Int) {
        autoCloseTimeoutSeconds = timeoutInSeconds
    }

    override fun setAutoSnapEnabled(enabled: Boolean) {
        autoSnapEnabled = enabled
    }

    override fun setBarcodeFormats(barcodeFormats: List<BarcodeFormat>) {
        this.barcodeFormats = barcodeFormats
    }

    override fun setDocumentFormats(formats: List<BarcodeDocumentFormat>) {
        this.documentFormats = formats
    }

    override fun setEngineMode(engineMode: EngineMode) {
        this.engineMode = engineMode
    }

    override fun setCodeDensity(codeDensity: BarcodeDensity) {
        this.codeDensity = codeDensity
    }

    override fun setMinimumTextLength(minimumTextLength: Int) {
        this.minimumTextLength = minimumTextLength
    }

    override fun setMaximumTextLength(maximumTextLength: Int) {
        this.maximumTextLength = maximumTextLength
    }

    override fun setMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int) {
        this.minimum1DQuietZoneSize = minimum1DQuietZoneSize
    }

    override fun setGs1Handling(gs1Handling: Gs1Handling) {
        this.gs1Handling = gs1Handling
    }

    override fun setStripCheckDigits(stripCheckDigits: Boolean) {
        this.stripCheckDigits = stripCheckDigits
    }

    override fun setLowPowerMode(lowPowerMode: Boolean) {
        this.lowPowerMode = lowPowerMode
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        this.flashState.value = flashEnabled
    }

    override fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }

    override fun setMsiPlesseyChecksumAlgorithms(msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm>) {
        this.msiPlesseyChecksumAlgorithms = msiPlesseyChecksumAlgorithms
    }

    override fun setBarcodeFilter(barcodeFilter: IBarcodeFilter) {
        barcodeFilterState.value = barcodeFilter
    }

    override fun setBarcodeOverlayEnabled(enabled: Boolean) {
        // This flag decides whether auto-snapped results first go through the confirmation dialog.
        confirmationRequired = enabled
    }

    fun setImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        this.imageGenerationType = barcodeImageGenerationType
    }

    override fun setStartDelayMs(ms: Long) {
        startDelayMs = ms
    }

    override fun setResultTimestampMs(ms: Long) {
        resultTimestampMs = ms
    }
}
