/*
 * Hosts a barcode camera screen: it inflates the scanner layout, wires its buttons and links a
 * view model to the scanner widget. setViewModel stores the model, gives its detector and
 * callbacks to the scanner, then starts flow collectors that drive live detection, preview, flash,
 * selection and the barcode filter. setPermissionViewModel collects the permission flow and
 * installs the overlay style delegate, which reads the overlay fields each time it resolves a
 * style instead of copying them. Frame results, snapped pictures, selections and button clicks all
 * go back to the view model, so setViewModel must run before any of them fire.
 */
package io.gallero.sdk.ui.view.barcode

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.ui.BarcodeOverlayTextFormat
import io.gallero.sdk.barcode.ui.BarcodePolygonsView
import io.gallero.sdk.barcode.ui.IBarcodeScannerViewCallback
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.barcode.databinding.GalleroSdkBarcodeCameraViewBinding
import io.gallero.sdk.ui.barcode.databinding.GalleroSdkBarcodeDescriptionViewBinding
import io.gallero.sdk.ui.base.databinding.GalleroSdkCameraViewPermissionPlaceholderBinding
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.applyToolbarAction
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import io.gallero.sdk.ui.view.base.IPermissionViewModel
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

class BarcodeCameraView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    IBarcodeCameraView {
    companion object

    @set:JvmName("assignViewModel") // setViewModel below is the public setter
    private lateinit var viewModel: IBarcodeCameraView.ViewModel
    /**
     * Only the settings button reads this, so a click before setPermissionViewModel would find it
     * uninitialised.
     */
    private lateinit var permissionViewModel: IPermissionViewModel
    /**
     * Overlay overrides start as null, which means the delegate keeps the default style's value
     * for that attribute.
     */
    internal var overlayTextContainerColor: Int? = null
    internal var overlayTextContainerHighlightedColor: Int? = null
    internal var overlayTextFormat: BarcodeOverlayTextFormat? = null
    internal var overlayStrokeWidth: Float? = null
    internal var overlayPolygonColor: Int? = null
    internal var overlayHighlightedPolygonColor: Int? = null
    internal var overlayTextColor: Int? = null
    internal var overlayTextHighlightedColor: Int? = null
    private var barcodeImageGenerationType: BarcodeImageGenerationType = BarcodeImageGenerationType.NONE

    /**
     * Holds the current permission collector so that a second setPermissionViewModel cancels the
     * first before starting another.
     */
    private var permissionJob: Job? = null

    /**
     * Collectors started by subscribeViews, kept so they can be cancelled together when a new view
     * model is set.
     */
    private val viewJobs = mutableListOf<Job>()

    /**
     * Passes each frame result to the view model and returns false. It reads viewModel only when
     * called, so it is safe to build before setViewModel but not to fire before it.
     */
    private val resultHandler: BarcodeDetectorFrameHandler.ResultHandler = BarcodeDetectorFrameHandler.ResultHandler {
        viewModel.onFrameResult(it)
        false
    }

    internal var cameraBinding: GalleroSdkBarcodeCameraViewBinding
    internal val descriptionBinding: GalleroSdkBarcodeDescriptionViewBinding
    internal var permissionBinding: GalleroSdkCameraViewPermissionPlaceholderBinding

    init {
        // Attached to this view (true), so the scanner layout becomes this FrameLayout's child.
        cameraBinding =
            GalleroSdkBarcodeCameraViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Uses the scanner view only to get layout params and does not attach (false);
        // setCustomView below adds it to the finder.
        descriptionBinding = GalleroSdkBarcodeDescriptionViewBinding.inflate(
            LayoutInflater.from(context), cameraBinding.barcodeScannerView, false
        )

        cameraBinding.barcodeScannerView.finderViewController.setCustomView(descriptionBinding.root)

        // Reserve a bottom inset for the finder when the description is shorter than the minimum height
        descriptionBinding.root.run {
            // Before layout the height is not final, so the check waits for the next layout pass.
            // The listener removes itself first, so it runs only once. For example, a 120px
            // minimum with an 80px description sets a 120px bottom inset, and a 120.6px minimum
            // rounds to 121.
            if (ViewCompat.isLaidOut(this).not() || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        if (view.height < resources.getDimension(R.dimen.barcode_description_min_height)) {
                            cameraBinding.barcodeScannerView.finderViewController.setSafeAreaInset(
                                bottom = resources.getDimension(R.dimen.barcode_description_min_height).roundToInt()
                            )
                        }
                    }
                })
            } else {
                // Already laid out: compare the current height directly, as the deferred listener
                // does.
                if (height < resources.getDimension(R.dimen.barcode_description_min_height)) {
                    cameraBinding.barcodeScannerView.finderViewController.setSafeAreaInset(
                        bottom = resources.getDimension(R.dimen.barcode_description_min_height).roundToInt()
                    )
                }
            }
        }

        // The permission placeholder is part of the camera layout, not a separate inflation.
        permissionBinding = cameraBinding.cameraPermissionView
        cameraBinding.cancelButton.setOnClickListener { viewModel.onCancelClicked() }
        cameraBinding.flashToggle.setOnClickListener { viewModel.toggleFlash() }
        // INVISIBLE rather than GONE keeps the toggle's space in the toolbar on devices without a
        // flash.
        cameraBinding.flashToggle.visibility =
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) VISIBLE else INVISIBLE
        applyToolbarAction(cameraBinding.barcodeScannerView.finderViewController, cameraBinding.cameraTopToolbar)
        // Opens camera permission handling through the permission view model, not the scanner view
        // model.
        permissionBinding.settingsButton.setOnClickListener { permissionViewModel.activateCameraPermission() }
    }

    /**
     * Called once the camera is open: it re-applies the current flash value, since the camera may
     * have just started, then starts scanning.
     */
    private fun refreshState() {
        applyFlash(viewModel.flashState.value)
        viewModel.startScanning()
    }

    /**
     * With no lifecycle owner the permission flow is not collected, but the appearance delegate is
     * still installed.
     */
    private fun subscribePermissionViewModel(viewModel: IPermissionViewModel) {
        findViewTreeLifecycleOwner()
            ?.lifecycleScope?.also {
                permissionJob?.cancel()
                permissionJob = viewModel.permissionFlow
                    .onEach { applyCameraPermission(it) }
                    .launchIn(it)
            }
        cameraBinding.barcodeScannerView.selectionOverlayController
            .setAppearanceDelegate(object : BarcodePolygonsView.BarcodeAppearanceDelegate {
                override fun resolveTextStyle(
                    defaultStyle: BarcodePolygonsView.BarcodeTextViewStyle,
                    barcodeItem: BarcodeItem
                ): BarcodePolygonsView.BarcodeTextViewStyle {
                    // Each attribute takes the override if one is set and otherwise keeps the
                    // default; the barcode item is not used.
                    return defaultStyle.copy(
                        textColor = overlayTextColor ?: defaultStyle.textColor,
                        textHighlightedColor = overlayTextHighlightedColor
                            ?: defaultStyle.textHighlightedColor,
                        textContainerColor = overlayTextContainerColor
                            ?: defaultStyle.textContainerColor,
                        textContainerHighlightedColor = overlayTextContainerHighlightedColor
                            ?: defaultStyle.textContainerHighlightedColor,
                        textFormat = overlayTextFormat ?: defaultStyle.textFormat
                    )
                }

                override fun resolvePolygonStyle(
                    defaultStyle: BarcodePolygonsView.BarcodePolygonStyle,
                    barcodeItem: BarcodeItem
                ): BarcodePolygonsView.BarcodePolygonStyle {
                    // overlayPolygonColor sets both stroke and fill, and the highlighted colour
                    // does the same. Setting red gives red stroke and red fill, while strokeWidth
                    // stays default unless overlayStrokeWidth is set.
                    return defaultStyle.copy(
                        strokeWidth = overlayStrokeWidth ?: defaultStyle.strokeWidth,
                        strokeColor = overlayPolygonColor ?: defaultStyle.strokeColor,
                        strokeHighlightedColor = overlayHighlightedPolygonColor
                            ?: defaultStyle.strokeHighlightedColor,
                        fillColor = overlayPolygonColor ?: defaultStyle.fillColor,
                        fillHighlightedColor = overlayHighlightedPolygonColor
                            ?: defaultStyle.fillHighlightedColor
                    )
                }
            })
    }

    private fun subscribeViews(viewModel: IBarcodeCameraView.ViewModel) {
        // Collectors live in the owner's lifecycleScope and stop with it, or when the view model is
        // set again. Nothing is collected if no owner is found.
        findViewTreeLifecycleOwner()
            ?.lifecycleScope?.let {
                // Cancels the previous model's collectors so that repeated setViewModel calls do
                // not leave two models driving the scanner.
                viewJobs.forEach { job -> job.cancel() }
                viewJobs.clear()
                // While processing is true, live detection is turned off; it turns back on when
                // processing becomes false.
                viewJobs += viewModel.processingState
                    .onEach {
                        if (!it) {
                            cameraBinding.barcodeScannerView.viewController.setLiveDetectionEnabled(true)
                        } else {
                            cameraBinding.barcodeScannerView.viewController.setLiveDetectionEnabled(false)
                        }
                    }.launchIn(it)

                // While busy, the preview stops; it restarts on false. This is separate from the
                // stop in onDetachedFromWindow.
                viewJobs += viewModel.busyState
                    .onEach {
                        if (it) cameraBinding.barcodeScannerView.viewController.stopPreview() else cameraBinding.barcodeScannerView.viewController.startPreview()
                    }.launchIn(it)

                // Goes through applyFlash, so a value emitted during processing is dropped, not
                // queued.
                viewJobs += viewModel.flashState
                    .onEach {
                        applyFlash(it)
                    }.launchIn(it)

                viewJobs += viewModel.selectionEnabled
                    .onEach {
                        cameraBinding.barcodeScannerView.selectionOverlayController.setEnabled(it)
                    }.launchIn(it)

                viewJobs += viewModel.barcodeFilterState
                    .onEach {
                        cameraBinding.barcodeScannerView.viewController.setBarcodeFilter(it)
                    }.launchIn(it)
            }
    }

    /**
     * Registers the detector, the frame result handler and the scanner callbacks in one call, so
     * this must precede camera start for frames to reach the view model.
     */
    private fun setBarcodeDetector(galleroBarcodeDetector: GalleroBarcodeDetector) {
        cameraBinding.barcodeScannerView
            .initDetectionBehavior(
                galleroBarcodeDetector,
                resultHandler,
                object : IBarcodeScannerViewCallback {
                    override fun onPictureTaken(image: ByteArray, captureInfo: CaptureInfo) {
                        // Flash is switched off on the camera first, then the JPEG bytes and the
                        // capture orientation go to the view model.
                        cameraBinding.barcodeScannerView.viewController.setFlashEnabled(false)
                        viewModel.onPageSnapped(image, captureInfo.imageOrientation)
                    }

                    override fun onBarcodeSelected(barcodeItem: BarcodeItem) {
                        viewModel.onSelectionOverlayBarcodeClicked(barcodeItem)
                    }

                    override fun onCameraOpened() {
                        // On the CameraX path the state is refreshed at once; otherwise
                        // refreshState is posted with a 300 ms delay.
                        if (cameraBinding.barcodeScannerView.usesCameraX()) {
                            refreshState()
                        } else {
                            cameraBinding.barcodeScannerView.postDelayed({ refreshState() }, 300)
                        }
                    }
                })
    }

    private fun applyCameraPermission(cameraPermissionGranted: Boolean) {
        // Granted hides the settings buttons. Only the CameraX path starts the preview here; the
        // other path relies on its own camera start.
        if (cameraPermissionGranted) {
            permissionBinding.buttonContainer.visibility = GONE
            if (cameraBinding.barcodeScannerView.usesCameraX()) {
                cameraBinding.barcodeScannerView.viewController.startPreview()
            }
        } else {
            permissionBinding.buttonContainer.visibility = VISIBLE
        }
    }

    private fun applyFlash(flash: Boolean) {
        // While processing, neither the toggle nor the camera flash changes, so the on-screen
        // toggle and the flash state stay in sync.
        if (!viewModel.processingState.value) {
            cameraBinding.flashToggle.isChecked = flash
            cameraBinding.barcodeScannerView.viewController.setFlashEnabled(flash)
        }
    }

    /**
     * Can be called again; the old permission collector is cancelled and the delegate is replaced.
     */
    override fun setPermissionViewModel(viewModel: IPermissionViewModel) {
        this.permissionViewModel = viewModel
        subscribePermissionViewModel(viewModel)
    }

    /**
     * Order matters: the model is stored before the detector callbacks and collectors can call
     * back into it.
     */
    override fun setViewModel(viewModel: IBarcodeCameraView.ViewModel) {
        this.viewModel = viewModel
        setBarcodeDetector(viewModel.barcodeDetector)
        subscribeViews(viewModel)
    }

    override fun onDetachedFromWindow() {
        // Stops the preview before the superclass detaches the view.
        cameraBinding.barcodeScannerView.viewController.stopPreview()
        super.onDetachedFromWindow()
    }

    /**
     * Forces FILL_IN after initCamera, so an earlier setCameraPreviewMode is overwritten by this
     * call.
     */
    fun applyCameraUiSettings(cameraUiSettings: CameraUiSettings) {
        cameraBinding.barcodeScannerView.initCamera(cameraUiSettings)
        cameraBinding.barcodeScannerView.cameraConfiguration.setCameraPreviewMode(CameraPreviewMode.FILL_IN)
    }

    /**
     * true locks focus through the scanner's camera configuration; false releases the lock.
     */
    override fun setLockMinFocusDistance(lockMinFocusDistance: Boolean) {
        cameraBinding.barcodeScannerView.cameraConfiguration.setFocusLocked(lockMinFocusDistance)
    }

    override fun setBarcodeHighlightedDelegate(
        barcodeHighlightDelegate: BarcodePolygonsView.BarcodeHighlightDelegate
    ) {
        cameraBinding.barcodeScannerView.selectionOverlayController
            .setHighlightDelegate(barcodeHighlightDelegate)
    }

    /**
     * Only stores the value; nothing else in this class reads it.
     */
    fun setBarcodeImageGenerationType(barcodeImageGenerationType: BarcodeImageGenerationType) {
        this.barcodeImageGenerationType = barcodeImageGenerationType
    }

    override fun setCameraModule(cameraModule: CameraModule) {
        cameraBinding.barcodeScannerView.cameraConfiguration.setCameraModule(cameraModule)
    }

    override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
        cameraBinding.barcodeScannerView.cameraConfiguration.setCameraOrientationMode(cameraOrientationMode)
    }

    /**
     * Takes effect only if called after applyCameraUiSettings, which forces FILL_IN.
     */
    fun setCameraPreviewMode(cameraPreviewMode: CameraPreviewMode) {
        cameraBinding.barcodeScannerView.cameraConfiguration.setCameraPreviewMode(cameraPreviewMode)
    }

    /**
     * Range is passed through unchanged as the physical zoom range.
     */
    override fun setCameraZoomRange(zoomRange: ZoomRange) {
        cameraBinding.barcodeScannerView.cameraConfiguration
            .setPhysicalZoomRange(zoomRange)
    }

    override fun setCameraZoomRatio(zoomRatio: Float) {
        cameraBinding.barcodeScannerView.cameraConfiguration.setZoomRatio(zoomRatio)
    }

    override fun setSelectionOverlayEnabled(enabled: Boolean) {
        cameraBinding.barcodeScannerView.selectionOverlayController
            .setEnabled(enabled)
    }

    /**
     * The overlay colour and format setters only store values. They take effect the next time the
     * delegate installed by setPermissionViewModel resolves a style.
     */
    override fun setSelectionOverlayHighlightedPolygonColor(color: Int) {
        this.overlayHighlightedPolygonColor = color
    }

    override fun setSelectionOverlayHighlightedTextColor(color: Int) {
        overlayTextHighlightedColor = color
    }

    override fun setSelectionOverlayHighlightedTextContainerColor(
        color: Int
    ) {
        overlayTextContainerHighlightedColor = color
    }

    override fun setSelectionOverlayPolygonColor(color: Int) {
        overlayPolygonColor = color
    }

    override fun setSelectionOverlayTextColor(color: Int) {
        overlayTextColor = color
    }

    override fun setSelectionOverlayTextContainerColor(color: Int) {
        overlayTextContainerColor = color
    }

    override fun setSelectionOverlayTextFormat(format: BarcodeOverlayTextFormat) {
        overlayTextFormat = format
    }

    /**
     * The interval, in milliseconds, is stored as the view controller's snappingDelay.
     */
    override fun setSuccessfulDetectionInterval(detectionIntervalInMs: Long) {
        cameraBinding.barcodeScannerView.viewController.snappingDelay = detectionIntervalInMs
    }

}
