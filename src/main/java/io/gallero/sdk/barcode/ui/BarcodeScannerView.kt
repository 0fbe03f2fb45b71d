/*
 * Hosts a camera preview, a finder overlay and a barcode polygons overlay from one inflated
 * layout, and exposes four controller objects that pass each setting to one of those views.
 * initCamera chooses the camera backend and registers the camera callbacks. initDetectionBehavior
 * builds the detection frame handler and the auto-snapping controller, and links them to the
 * camera and the polygons overlay. initDetectionBehavior must run before the camera opens and
 * before setLiveDetectionEnabled, setBarcodeFilter or setAutoSnapEnabled is called, because those
 * paths read lateinit fields that only it assigns. When the camera opens, detection turns on and a
 * silent picture is taken, which reaches the callback through onPictureTaken.
 */
package io.gallero.sdk.barcode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import io.gallero.sdk.AspectRatio
import io.gallero.sdk.barcode.BarcodeAutoSnappingController
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.databinding.GalleroSdkBarcodeScannerViewBinding
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.camera.CameraModule
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.base.configuration.CameraOrientationMode

internal class BarcodeScannerView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs), IBarcodeScannerView {


    /**
     * Inflated in init with attachToRoot set to true, so the layout's camera and overlay views
     * become children of this FrameLayout.
     */
    private var binding: GalleroSdkBarcodeScannerViewBinding
    /**
     * Stays null until initDetectionBehavior assigns it; the safe calls drop any camera-open or
     * picture events that arrive before then.
     */
    private var callback: IBarcodeScannerViewCallback? = null

    /**
     * Reading this or autoSnappingController before initDetectionBehavior throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var barcodeDetectorFrameHandler: BarcodeDetectorFrameHandler
    private lateinit var autoSnappingController: BarcodeAutoSnappingController

    init {
        binding = GalleroSdkBarcodeScannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val viewController: IBarcodeScannerViewController = object : IBarcodeScannerViewController {

        // Read only when initDetectionBehavior runs and when the camera opens, so a change takes
        // effect at the next open; setting 500 before the camera opens gives a detection interval
        // of 500 ms.
        override var snappingDelay: Long = 1000

        // Drives the camera view's custom lifecycle, which is separate from the startCamera and
        // stopCamera calls below.
        override fun startPreview() {
            binding.galleroCameraView.startCustomLifecycle()
        }

        override fun stopPreview() {
            binding.galleroCameraView.stopCustomLifecycle()
        }

        override fun startCamera() {
            binding.galleroCameraView.startCamera()
        }

        override fun stopCamera() {
            binding.galleroCameraView.stopCamera()
        }

        override fun release() {
            binding.galleroCameraView.releaseLifecycleOwner()
        }

        override fun setFlashEnabled(flash: Boolean) {
            binding.galleroCameraView.setFlashEnabled(flash)
        }

        override fun setLiveDetectionEnabled(value: Boolean) {
            barcodeDetectorFrameHandler.isEnabled = value
        }

        override fun setBarcodeFilter(filter: IBarcodeFilter?) {
            barcodeDetectorFrameHandler.setBarcodeFilter(filter)
        }

        override fun setAutoSnapEnabled(value: Boolean) {
            autoSnappingController.setEnabled(value)
        }
    }

    override val finderViewController: IBarcodeScannerFinderViewController = object : IBarcodeScannerFinderViewController {
        override fun setCustomView(view: View) {
            binding.finderOverlay.setBottomPlaceholder(view)
        }

        override fun setStrokeColor(strokeColor: Int) {
            binding.finderOverlay.setStrokeColor(strokeColor)
        }

        override fun setStrokeWidth(strokeWidth: Int) {
            binding.finderOverlay.setStrokeWidth(strokeWidth)
        }

        override fun setFinderInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
            binding.finderOverlay.setFinderInset(left, top, right, bottom)
        }

        override fun setFinderEnabled(enabled: Boolean) {
            binding.finderOverlay.visibility = if (enabled) VISIBLE else GONE
        }

        override fun setSafeAreaInset(left: Int?, top: Int?, right: Int?, bottom: Int?) {
            binding.finderOverlay.setSafeAreaInset(left, top, right, bottom)
        }

        override fun setOverlayColor(overlayColor: Int) {
            binding.finderOverlay.setOverlayColor(overlayColor)
        }

        override fun setAspectRatios(requiredAspectRatios: List<AspectRatio>) {
            binding.finderOverlay.setRequiredAspectRatios(requiredAspectRatios)
        }
    }

    override val cameraConfiguration: IBarcodeScannerViewCameraConfiguration = object : IBarcodeScannerViewCameraConfiguration {
        override fun setFocusLocked(lock: Boolean) {
            binding.galleroCameraView.setFocusLocked(lock)
        }

        override fun setCameraPreviewMode(cameraPreviewMode: CameraPreviewMode) {
            binding.galleroCameraView.setPreviewMode(cameraPreviewMode)
        }

        override fun setZoomRatio(zoomRatio: Float) {
            binding.galleroCameraView.setPhysicalZoom(zoomRatio)

        }

        // PORTRAIT locks the picture and LANDSCAPE locks the shutter; every other mode changes
        // nothing, and this method never releases either lock.
        override fun setCameraOrientationMode(cameraOrientationMode: CameraOrientationMode) {
            when (cameraOrientationMode) {
                CameraOrientationMode.PORTRAIT -> {
                    binding.galleroCameraView.setPictureLocked(true)
                }
                CameraOrientationMode.LANDSCAPE -> {
                    binding.galleroCameraView.setShutterLocked(true)
                }
                else -> {}
            }
        }

        override fun setAutoFocusOnTouch(enabled: Boolean) {
            binding.galleroCameraView.setAutoFocusOnTouch(enabled)
        }

        override fun setCameraModule(cameraModule: CameraModule) {
            binding.galleroCameraView.setCameraModule(cameraModule)
        }

        override fun setDelayAfterFocusCompleteMs(value: Long) {
            binding.galleroCameraView.delayAfterFocusCompleteMs = value
        }

        override fun setPhysicalZoomRange(zoomRange: ZoomRange) {
            binding.galleroCameraView.setPhysicalZoomRange(zoomRange)
        }
    }

    override val selectionOverlayController: IBarcodeScannerSelectionOverlayController = object : IBarcodeScannerSelectionOverlayController {
        override fun setHighlightDelegate(delegate: BarcodePolygonsView.BarcodeHighlightDelegate?) {
            binding.barcodesPolygonView.barcodeHighlightDelegate = delegate
        }

        override fun setAppearanceDelegate(barcodeAppearanceDelegate: BarcodePolygonsView.BarcodeAppearanceDelegate) {
            binding.barcodesPolygonView.barcodeAppearanceDelegate = barcodeAppearanceDelegate
        }

        // Visibility and processing are switched together, so a hidden overlay does no frame work
        // and a shown one draws current results.
        override fun setEnabled(isVisible: Boolean) {
            binding.barcodesPolygonView.visibility = if (isVisible) VISIBLE else GONE
            binding.barcodesPolygonView.processingEnabled = isVisible
        }
    }

    /**
     * Must run after the view is attached, because CameraX takes its lifecycle owner from the view
     * tree; if none is found, the type is still CAMERA_X but no owner is set.
     */
    fun initCamera(cameraUiSettings: CameraUiSettings) {
        binding.galleroCameraView.cameraType = if (cameraUiSettings.useCameraX) {
            findViewTreeLifecycleOwner()?.let { binding.galleroCameraView.setLifecycleOwner(it) }
            GalleroCameraContainerView.CameraType.CAMERA_X
        } else {
            GalleroCameraContainerView.CameraType.CWAC_CAMERA
        }

        // Sets the defaults of a square 1:1 finder and a FILL_IN preview; later calls through
        // finderViewController or cameraConfiguration replace them.
        binding.finderOverlay.setRequiredAspectRatios(listOf(AspectRatio(1.0, 1.0)))
        binding.galleroCameraView.setPreviewMode(CameraPreviewMode.FILL_IN)
        // Runs on each camera open: it reapplies the current snappingDelay, enables detection,
        // mutes the shutter and takes a picture, so barcodeDetectorFrameHandler must already
        // exist.
        binding.galleroCameraView.setCameraOpenCallback {
            callback?.onCameraOpened()
            binding.galleroCameraView.setCaptureCallback(object : CaptureCallback {
                // Restarts the camera after each capture so the preview, and the detection that
                // runs on its frames, continue.
                override fun onImageCaptured() {
                    binding.galleroCameraView.startCamera()
                }
            })
            barcodeDetectorFrameHandler.setDetectionInterval(viewController.snappingDelay)
            barcodeDetectorFrameHandler.isEnabled = true
            binding.galleroCameraView.setShutterSound(false)
            binding.galleroCameraView.takePicture()
        }
        binding.galleroCameraView.setPictureCallback(object : PictureCallback() {
            override fun handlePicture(image: ByteArray, captureInfo: CaptureInfo) {
                callback?.onPictureTaken(image, captureInfo)
            }
        })
        // The polygons overlay starts with processing off and only begins when
        // selectionOverlayController.setEnabled(true) is called.
        binding.barcodesPolygonView.processingEnabled = false
    }

    fun initDetectionBehavior(barcodeDetector: GalleroBarcodeDetector, resultHandler: BarcodeDetectorFrameHandler.ResultHandler?, callback: IBarcodeScannerViewCallback?) {
        // The handler is created disabled and is enabled in the camera-open callback, so no frames
        // are analysed before the camera is ready.
        barcodeDetectorFrameHandler = BarcodeDetectorFrameHandler.obtainFrameHandler(binding.galleroCameraView, barcodeDetector)
        barcodeDetectorFrameHandler.isEnabled = false
        barcodeDetectorFrameHandler.setDetectionInterval(viewController.snappingDelay)
        // A null resultHandler is skipped; the polygons overlay is still registered below, so
        // detection results always have at least one consumer.
        resultHandler?.let { barcodeDetectorFrameHandler.addResultHandler(it) }

        autoSnappingController = BarcodeAutoSnappingController.create(binding.galleroCameraView,
                barcodeDetectorFrameHandler)

        // Auto-snapping stays off until viewController.setAutoSnapEnabled(true) is called.
        autoSnappingController.setEnabled(false)
        barcodeDetectorFrameHandler.addResultHandler(binding.barcodesPolygonView.barcodesResultHandler)
        // The polygons overlay takes detection results through its result handler and raw preview
        // frames through this frame handler, which it needs to place polygons on the preview.
        binding.galleroCameraView.addFrameHandler(binding.barcodesPolygonView.frameHandler)
        binding.barcodesPolygonView.polygonValueClickListener = (object : BarcodePolygonsView.PolygonValueClickListener {
            override fun onValueClick(barcodeItem: BarcodeItem) {
                // Uses the callback parameter captured by this listener and not the field, so a
                // tap always reaches the callback given in this call.
                callback?.onBarcodeSelected(barcodeItem)
            }
        })
        // Assigned last, so camera events that arrive while this method runs still see the
        // previous value.
        this.callback = callback
    }

    /**
     * Reflects the backend chosen in initCamera.
     */
    fun usesCameraX() = binding.galleroCameraView.cameraType == GalleroCameraContainerView.CameraType.CAMERA_X

    companion object
}
