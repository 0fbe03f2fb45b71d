/*
 * Checks BarcodeScannerView under Robolectric in three cases. It detects through its own legacy
 * camera and reports the licence refusal. Its camera container's lifecycle ends when the view
 * leaves the window. A legacy camera chosen after the lifecycle owner is set opens when the screen
 * starts. Each case reaches the camera through the view's child at index 0, a
 * GalleroCameraContainerView.
 */
package io.gallero.sdk.barcode.ui

import android.app.Activity
import android.hardware.Camera
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import io.gallero.sap.Status
import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.deliverPreviewFrame
import io.gallero.sdk.camera.waitFor
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import org.junit.Assert.assertEquals
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCamera

/** SDK job J6: the embeddable scanner view with finder, polygons and auto-snap. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerViewTest {

    @Test
    fun theScannerViewDetectsThroughItsCameraAndReportsTheRefusal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Initialised without a key, so the refusal expected below is StatusFailureNotSet.
        GalleroBarcodeScannerSDKInitializer().initialize(activity.application)
        val view = BarcodeScannerView(activity, null)
        activity.setContentView(view)
        val results = CopyOnWriteArrayList<FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>>()

        // useCameraX = false picks the legacy camera, the one ShadowCamera can drive; usesCameraX
        // confirms it at the end.
        view.initCamera(CameraUiSettings(useCameraX = false))
        // The result handler collects every result and returns false.
        view.initDetectionBehavior(GalleroBarcodeScannerSDK(activity).barcodeDetector, { results += it; false }, null)
        view.viewController.setLiveDetectionEnabled(true)
        view.finderViewController.setStrokeWidth(4)

        // as the scanner screen turns the device's camera on once it may use it
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // startPreview opens the camera found through the info just added, and the pushed frame
        // then reaches the detection behaviour.
        view.viewController.startPreview()
        ((view.getChildAt(0) as GalleroCameraContainerView).galleroCameraView as GalleroCameraView).deliverPreviewFrame()
        // Detection runs off the main thread, so results are polled for.
        waitFor { results.isNotEmpty() }

        assertFalse(view.usesCameraX())
        assertEquals(Status.StatusFailureNotSet, (results.single() as FrameHandlerResult.Failure).error.status)
    }

    @Test
    fun aScannerViewLeftBeforeItsCameraIsChosenReleasesItsLifecycle() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BarcodeScannerView(activity, null)
        activity.setContentView(view)

        // Replacing the content view detaches the scanner view before any camera type was set.
        activity.setContentView(View(activity))

        // The container's own lifecycle owner is expected to have reached DESTROYED after the
        // detach.
        assertEquals(Lifecycle.State.DESTROYED, (view.getChildAt(0) as GalleroCameraContainerView).customCameraLifecycleOwner!!.lifecycle.currentState)
    }

    @Test
    fun aLegacyCameraChosenAfterTheScreensLifecycleIsGivenOpensWhenTheScreenStarts() {
        // create() only: the activity is started later, by screen.start().
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        GalleroBarcodeScannerSDKInitializer().initialize(screen.get().application)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val camera = BarcodeScannerView(screen.get(), null).getChildAt(0) as GalleroCameraContainerView
        val states = mutableListOf<String>()

        // The lifecycle owner is given first and the camera type after it, the order under test.
        camera.setLifecycleOwner(screen.get())
        camera.cameraType = GalleroCameraContainerView.CameraType.CWAC_CAMERA
        camera.setCameraStateCallback(object : CameraStateCallback {
            override fun onCameraOpened() { states += "opened" }
            override fun onCameraClosed() { states += "closed" }
        })
        screen.start()

        // Starting the screen reports closed and then opened, in that order.
        assertEquals(listOf("closed", "opened"), states)
    }
}
