/*
 * Drives barcode detection under Robolectric with no licence key, so every path is expected to end
 * in a licence refusal or an empty result. Camera tests register a back camera with ShadowCamera,
 * start a GalleroCameraView and push one preview frame with deliverPreviewFrame. They then poll
 * with waitFor, because frames are handled on the SDK's own threads. Other tests call the
 * detectors, the native scanner, the scan-and-count view and the counter frame handler directly,
 * sharing one blank frame.
 */
package io.gallero.sdk.barcode

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.Camera
import io.gallero.barcodescanner.BarcodeScanner
import io.gallero.sap.SdkFeature
import io.gallero.sap.Status
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.ui.BarcodeScanAndCountView
import io.gallero.sdk.barcode.ui.IBarcodeScanCountViewCallback
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.deliverPreviewFrame
import io.gallero.sdk.camera.waitFor
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.ImageSaveCallback
import io.gallero.sdk.util.log.StubLogger
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.util.ReflectionHelpers

/** SDK jobs J3 (live scanning in a camera view), J4 (detection on a buffer), J5 (counting). */
@RunWith(RobolectricTestRunner::class)
class BarcodeDetectionTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * An NV21 buffer needs width*height*3/2 bytes: 64*48 = 3072 luma plus 1536 chroma, 4608 in
     * all, left all zeros.
     */
    private val frame = FrameHandler.Frame(ByteArray(64 * 48 * 3 / 2), 64, 48, 0, null, null, 0, 0)

    @Before
    fun initializeWithoutKey() {
        // Initialising with no licence key leaves the status StatusFailureNotSet, which the
        // refusals below expect.
        GalleroBarcodeScannerSDKInitializer().initialize(app)
    }

    @Test
    fun liveFramesReportTheLicenceRefusalToTheResultHandlers() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val cameraView = GalleroCameraView(app)
        val detector = GalleroBarcodeScannerSDK(app).barcodeDetector
        val frameHandler = BarcodeDetectorFrameHandler.obtainFrameHandler(cameraView, detector)
        frameHandler.setDetectionInterval(500)
        val results = CopyOnWriteArrayList<FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>>()
        // The handler collects every result and returns false; a CopyOnWriteArrayList is used
        // because results are added on the SDK's thread while the test thread reads them.
        frameHandler.addResultHandler { results += it; false }
        cameraView.start()

        cameraView.deliverPreviewFrame()
        waitFor { results.isNotEmpty() }
        assertSame(frameHandler, cameraView.getFrameHandler(BarcodeDetectorFrameHandler::class.java))
        // The frame handler obtained is the one the camera view hands back for its class, and its
        // single result is a Failure carrying StatusFailureNotSet.
        assertEquals(Status.StatusFailureNotSet, (results.single() as FrameHandlerResult.Failure).error.status)
        cameraView.stop()
    }

    @Test
    fun aFrameAHandlerClaimsLeavesTheCameraFreeForTheNextFrame() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val cameraView = GalleroCameraView(app)
        val handled = AtomicInteger()
        cameraView.addFrameHandler(object : FrameHandler() {
            // Returning true claims the frame; the counter records each call.
            override fun handleFrame(previewFrame: Frame) = true.also { handled.incrementAndGet() }
        })
        cameraView.start()

        cameraView.deliverPreviewFrame()
        waitFor { handled.get() == 1 }
        // The Camera is read by reflection from the view's first child, and the first buffer it
        // was given is fed back. A second frame arriving shows that a claimed frame's buffer goes
        // back to the camera.
        val camera = shadowOf(ReflectionHelpers.getField<Camera>(cameraView.getChildAt(0), "camera"))
        camera.invokePreviewCallback(camera.addedCallbackBuffers.first())
        waitFor { handled.get() == 2 }
        cameraView.stop()
    }

    @Test
    fun detectorsFindNothingWithoutLicenceAndTheScannerReachesTheNativeCore() {
        val detector = GalleroBarcodeScannerSDK(app).barcodeDetector
        // Without a licence the SDK hands out StubGalleroBarcodeDetector, whose JPEG detection
        // returns null.
        assertEquals(StubGalleroBarcodeDetector::class.java, detector.javaClass)
        assertNull(detector.detectJpeg(ByteArray(16), 0))
        // DefaultGalleroBarcodeDetector, built directly, also returns null for the blank frame
        // limited to its top-left quarter at rotation 90.
        assertNull(DefaultGalleroBarcodeDetector().detectNv21WithRect(frame.frameData, 64, 48, 90, Rect(0, 0, 32, 24)))

        // the native scanner itself has no licence check: the stand-in core finds nothing
        val scanner = BarcodeScanner(BarcodeScannerConfig().toScannerConfig())
        assertNull(scanner.recognizeNv21InArea(frame.frameData, Rect(0, 0, 32, 24), 64, 48, 90, true))
        scanner.dispose()
    }

    @Test
    fun aPictureTakenInTheScanAndCountViewIsCountedPastTheLicenceRefusal() {
        val heard = CopyOnWriteArrayList<SdkFeature>()
        // A fresh initialise with a handler that records the feature of each licence refusal.
        GalleroBarcodeScannerSDKInitializer().setLicenseErrorHandler { _, feature, _ -> heard += feature }.initialize(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BarcodeScanAndCountView(activity)
        activity.setContentView(view)
        view.barcodeDetector = GalleroBarcodeScannerSDK(app).barcodeDetector
        val counted = CopyOnWriteArrayList<List<BarcodeItem>>()
        view.callback = object : IBarcodeScanCountViewCallback {
            override fun onBarcodesCounted(barcodes: List<BarcodeItem>) { counted += barcodes }
        }
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        // the camera view's capture and its JPEG saver, as when CameraX has taken the picture
        val camera = view.binding.cameraView
        // Although the licence is refused and the handler hears SdkFeature.Barcode, the callback
        // still gets one empty list, and countedBarcodes stays empty.
        camera.notifyPictureTaken(camera)
        ImageSaveCallback(camera).onImageProcessed(jpeg.toByteArray(), 90)
        waitFor { counted.isNotEmpty() }

        assertEquals(SdkFeature.Barcode, heard.last())
        assertEquals(emptyList<BarcodeItem>(), counted.single())
        assertEquals(emptyMap<BarcodeItem, Int>(), view.countedBarcodes)
    }

    @Test
    fun theCounterReportsTheLicenceMessageOnceAndThenStops() {
        val sapManager = SapSingleton.requireSapManager()
        val results = mutableListOf<FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>>()
        val counter = BarcodeCounterFrameHandler(GalleroBarcodeScannerSDK(app).barcodeDetector, sapManager, StubLogger(),
            linkedSetOf(BarcodeCounterFrameHandler.ResultHandler { results += it; false }))

        // Enabled by hand, since processFrame is driven directly here with no camera view.
        counter.isEnabled = true
        assertFalse(counter.processFrame(frame))
        // Two frames give one result: the licence message is reported once, and processFrame
        // returns false both times.
        assertFalse(counter.processFrame(frame))

        // The failure's message is the status message of the same SAP manager the counter was
        // given.
        assertEquals(sapManager.licenseInfo.licenseStatusMessage, (results.single() as FrameHandlerResult.Failure).error.message)
    }
}
