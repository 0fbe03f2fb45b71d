/*
 * Starts the ready-made single and batch barcode scanner activities under Robolectric on the
 * Camera1 path and checks how they finish and what they return. Each test builds its screen from a
 * configuration through the activity's ResultContract. It drives the screen with a preview frame
 * or a force-close broadcast, then parses or reads the recorded result code and intent. The
 * @Before step must run first, since every screen needs the camera permission, a registered camera
 * and an initialized scanner SDK. The last test reads a default JSON configuration and the order
 * in which its parameters are iterated.
 */
package io.gallero.sdk.ui.view.barcode

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.ui.BarcodeScannerView
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDKInitializer
import io.gallero.sdk.camera.GalleroCameraView
import io.gallero.sdk.camera.deliverPreviewFrame
import io.gallero.sdk.camera.waitFor
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.barcode_scanner.view.barcode.BarcodeScannerActivity
import io.gallero.sdk.ui.barcode_scanner.view.barcode.batch.BatchBarcodeScannerActivity
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.view.barcode.batch.configuration.BatchBarcodeScannerConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerParameter
import io.gallero.sdk.ui.view.barcode.configuration.json.iterator
import io.gallero.sdk.ui.view.barcode.configuration.json.toSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * SDK jobs J7 and J8: the ready-made single and batch scanner screens, started through their
 * result contracts; J15's force-close broadcast; the screens' JSON configuration.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun initializeForCamera1() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Camera id 0 is registered as back-facing so the Camera1 path chosen below (useCameraX =
        // false) finds a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Every shadow media player reports a 50 ms duration with no preparation delay, so any
        // sound the screens play can complete.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
        // Only the camera settings are given to the initializer, and no licence is set; the tests
        // below expect a frame to end the screens with the invalid-licence result.
        GalleroBarcodeScannerSDKInitializer().apply { cameraUiSettings = CameraUiSettings(useCameraX = false) }.initialize(app)
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity is laid
     * out and its views can be found by id.
     */
    private fun <A : Activity> start(activity: Class<A>, intent: Intent): A = Robolectric.buildActivity(activity, intent).setup().get()

    /** The started screen's camera shows a preview frame; the screen handles it on the camera's thread. */
    private fun showPreviewFrame(activity: Activity) {
        // The camera view is reached through the scanner view's first child; after the frame is
        // delivered, waitFor polls until the screen starts finishing, because the result arrives
        // asynchronously.
        val scanner = activity.findViewById<BarcodeScannerView>(R.id.barcodeScannerView)
        ((scanner.getChildAt(0) as GalleroCameraContainerView).galleroCameraView as GalleroCameraView).deliverPreviewFrame()
        waitFor { activity.isFinishing }
    }

    @Test
    fun theSingleScannerFinishesWithTheInvalidLicenceResult() {
        val contract = BarcodeScannerActivity.ResultContract()
        val activity = start(BarcodeScannerActivity::class.java, contract.createIntent(app, BarcodeScannerConfiguration()))
        // Checking isFinishing before the frame shows that the frame, not the start, is what ends
        // the screen.
        assertFalse(activity.isFinishing)

        showPreviewFrame(activity)

        // parseResult turns the recorded result code and intent into the contract's result object,
        // the same path a real caller would take; the result must flag the licence, not a missing
        // SDK initialization.
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result.isLicenseInvalid)
        assertFalse(result.sdkIsNotInitialized)
    }

    @Test
    fun theBatchScannerFinishesWithTheInvalidLicenceResult() {
        val contract = BatchBarcodeScannerActivity.ResultContract()
        val activity = start(BatchBarcodeScannerActivity::class.java, contract.createIntent(app, BatchBarcodeScannerConfiguration()))

        showPreviewFrame(activity)

        assertTrue(contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent).isLicenseInvalid)
    }

    @Test
    fun theBatchScreensDetailsActionColourTintsItsSubmitButtonAndNotTheSheet() {
        // Only the JSON detailsActionColor is set. The export button must be tinted red while the
        // bottom sheet's tint is anything else, including no tint list at all, since the nullable
        // default colour is compared.
        val configuration = BatchBarcodeScannerConfiguration().apply { jsonConfiguration.detailsActionColor = JsonColor("#FF0000") }
        val activity = start(BatchBarcodeScannerActivity::class.java, BatchBarcodeScannerActivity.ResultContract().createIntent(app, configuration))

        assertEquals(Color.RED, activity.findViewById<View>(R.id.batchBarcodeExportButton).backgroundTintList?.defaultColor)
        assertNotEquals(Color.RED, activity.findViewById<View>(R.id.batchBarcodeBottomSheet).backgroundTintList?.defaultColor)
    }

    @Test
    fun aForceCloseThatKeepsTheResultSubmitsTheBatchList() {
        val activity = start(BatchBarcodeScannerActivity::class.java,
            BatchBarcodeScannerActivity.ResultContract().createIntent(app, BatchBarcodeScannerConfiguration()))

        // The action string ends with the batch activity's class name, and the keep-result extra
        // is set to true, so the screen is expected to finish with RESULT_OK and its list.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("GALLERO_RTU_UI_ACTION_FORCE_CLOSEBatchBarcodeScannerActivity")
            .putExtra("GALLERO_RTU_UI_FORCE_CLOSE_KEEP_RESULT_ARG", true))
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // finish is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Nothing was scanned, so the result stored under rtuResult has an empty item list; the !!
        // fails the test if that extra is missing.
        assertEquals(emptyList<Any>(), shadowOf(activity).resultIntent.getParcelableExtra<BarcodeScanningResult>("rtuResult")!!.barcodeItems)
    }

    @Test
    fun theScreenConfigurationComesFromItsAssetInAFixedOrder() {
        // A default-constructed configuration already carries these JSON values; toSdk converts
        // each into the SDK's enum or colour type before comparing.
        val json = BarcodeScannerConfiguration().jsonConfiguration

        assertEquals(EngineMode.NextGen, json.engineMode!!.toSdk())
        assertEquals(BarcodeFormat.EAN_13, json.barcodeFormats!!.first().toSdk())
        assertEquals(android.graphics.Color.WHITE, json.finderLineColor!!.toSdk())
        assertEquals(2.0, json.finderAspectRatio!!.width, 0.0)
        // The iterator must yield parameters in exactly this order, Version and Screen first and
        // CameraPreviewMode last, which is neither alphabetical nor arbitrary.
        assertEquals(
            listOf(BarcodeScannerParameter.Version, BarcodeScannerParameter.Screen, BarcodeScannerParameter.CameraOverlayColor,
                BarcodeScannerParameter.CancelButtonTitle, BarcodeScannerParameter.EngineMode, BarcodeScannerParameter.FinderLineColor,
                BarcodeScannerParameter.FinderTextHint, BarcodeScannerParameter.FinderAspectRatio, BarcodeScannerParameter.OrientationLockMode,
                BarcodeScannerParameter.SuccessBeepEnabled, BarcodeScannerParameter.BarcodeFormats, BarcodeScannerParameter.CameraPreviewMode),
            json.iterator)
    }
}
