package io.gallero.sdk.barcode_scanner

import android.app.Application
import android.os.Looper
import io.gallero.sap.SdkFeature
import io.gallero.sap.Status
import io.gallero.sdk.util.log.DebugLog
import io.gallero.sdk.util.log.LoggerProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** SDK jobs J1 (initialise with a key), J2 (licence status), J13 (TensorFlow setup), J14 (logging). */
@RunWith(RobolectricTestRunner::class)
class GalleroBarcodeScannerSDKInitializerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun initializeWithAKeyIsRefusedAndTheHandlerHearsOfIt() {
        val model = GalleroBarcodeScannerSDK(app).blobManager.barcodeDetectionModel.apply { writeText("model") }
        val heard = mutableListOf<Pair<Status, SdkFeature>>()

        val info = GalleroBarcodeScannerSDKInitializer()
            .setLogging(true)
            .setLicenseKey(app, "some-key")
            .setTensorFlowOptimized(true)
            .setTensorFlowGpuEnabled(true)
            .setLicenseErrorHandler { status, feature, _ -> heard += status to feature }
            .initialize(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(info.isValid())
        assertEquals(Status.StatusFailureCorrupted, info.status)
        assertEquals(listOf(Status.StatusFailureCorrupted to SdkFeature.NoSdkFeature), heard)
        assertTrue(GalleroBarcodeScannerSDKInitializer.isInitialized())
        // J14: logging on installs the logcat logger, which reports the licence message
        assertTrue(LoggerProvider.logger is DebugLog)
        assertTrue(ShadowLog.getLogsForTag("GalleroSDKInitializer").any { it.msg == info.licenseStatusMessage })
        // the model blobs of an earlier run are removed
        assertFalse(model.exists())
    }

    @Test
    fun licenseInfoReportsTheRefusalOfTheLastInitialize() {
        GalleroBarcodeScannerSDKInitializer().setLicenseKey(app, "some-key").initialize(app)
        assertEquals(Status.StatusFailureCorrupted, GalleroBarcodeScannerSDK(app).licenseInfo.status)

        // without setLicenseKey the stored key is dropped: the licence is not set
        val info = GalleroBarcodeScannerSDKInitializer().initialize(app)
        assertEquals(Status.StatusFailureNotSet, info.status)
        assertEquals(info, GalleroBarcodeScannerSDK(app).licenseInfo)
        assertFalse(GalleroBarcodeScannerSDK(app).licenseInfo.isValid())
    }
}
