package io.peldatia.android.utils

import android.app.Application
import android.hardware.Camera
import androidx.test.core.app.ApplicationProvider
import io.gallero.sap.SdkFeature
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sap.Status
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.deliverPreviewFrame
import io.gallero.sdk.camera.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCamera

/** Live scanning with the SDK's camera view (jobs 18, 19): the licence the SDK decides reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class GalleRoHelperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSdksLicenceRefusalIsReportedToTheCaller() {
        val refused = CopyOnWriteArrayList<SdkFeature>()
        // as SCApplication does with the licence value the back end hands out
        GalleroBarcodeScannerSDKInitializer().setLicenseKey(app, "licence-from-the-back-end")
            .setLicenseErrorHandler { _, feature, _ -> refused += feature }.initialize(app)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val reported = mutableListOf<SdkLicenseInfo>()
        val cameraView = GalleroCameraView(app)
        GalleRoHelper(app, cameraView, listOf(BarcodeFormat.EAN_13), null, null,
            object : IGalleRoHelper {
                override fun initSdkLicense(licenseInfo: SdkLicenseInfo) { reported += licenseInfo }
            }, 500L) { }

        assertFalse(reported.single().isValid())
        assertEquals(Status.StatusFailureCorrupted, reported.single().status)

        // the camera started as the scanning dialog starts it: its live frames meet the same refusal
        GalleRoHelper.resumePreview()
        cameraView.deliverPreviewFrame()
        waitFor { SdkFeature.Barcode in refused }
    }

    @Test
    fun resumingThePreviewOpensTheCamera() {
        GalleroBarcodeScannerSDKInitializer().initialize(app)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val cameraView = GalleroCameraView(app)
        val helper = GalleRoHelper(app, cameraView, listOf(BarcodeFormat.EAN_13), null, null,
            object : IGalleRoHelper { override fun initSdkLicense(licenseInfo: SdkLicenseInfo) {} }, 500L) { }
        val opened = mutableListOf<Boolean>()
        cameraView.setCameraStateCallback(object : CameraStateCallback {
            override fun onCameraOpened() { opened += true }
            override fun onCameraClosed() { opened += false }
        })
        opened.clear() // the callback is told the camera's state at once: closed

        // as a scanning screen does when it comes back to the front
        helper.resumePreview()

        assertEquals(listOf(true), opened)
    }
}
