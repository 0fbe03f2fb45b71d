package io.gallero.sdk.barcode.ui

import android.app.Activity
import io.gallero.sap.Status
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SDK job J6: the embeddable scanner view with finder, polygons and auto-snap. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerViewTest {

    @Test
    fun theScannerViewDetectsThroughItsCameraAndReportsTheRefusal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GalleroBarcodeScannerSDKInitializer().initialize(activity.application)
        val view = BarcodeScannerView(activity, null)
        activity.setContentView(view)
        val results = mutableListOf<FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>>()

        view.initCamera(CameraUiSettings(useCameraX = false))
        view.initDetectionBehavior(GalleroBarcodeScannerSDK(activity).barcodeDetector, { results += it; false }, null)
        view.viewController.setLiveDetectionEnabled(true)
        view.finderViewController.setStrokeWidth(4)

        val camera = (view.getChildAt(0) as GalleroCameraContainerView).galleroCameraView!!
        val frameHandler = camera.getFrameHandler(BarcodeDetectorFrameHandler::class.java)!!
        assertFalse(view.usesCameraX())
        assertFalse(frameHandler.processFrame(FrameHandler.Frame(ByteArray(96), 8, 8, 0, null, null, 0, 0)))
        assertEquals(Status.StatusFailureNotSet, (results.single() as FrameHandlerResult.Failure).error.status)
    }
}
