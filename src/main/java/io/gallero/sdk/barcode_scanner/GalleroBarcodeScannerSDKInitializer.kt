package io.gallero.sdk.barcode_scanner

import android.app.Application
import android.preference.PreferenceManager
import android.util.Log
import io.gallero.common.util.NativeLogger
import io.gallero.common.util.TensorFlowUtils
import io.gallero.sap.IGalleroSDKLicenseErrorHandler
import io.gallero.sap.SdkLicenseInfo
import io.gallero.sdk.SDKLicenseErrorHandlerImpl
import io.gallero.sdk.barcode_scanner.di.GalleroBarcodeScannerSDKModule
import io.gallero.sdk.pdf.PdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.util.log.DebugLog
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.log.StubLogger
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Used to initialize the Gallero SDK, set the license and other settings
 */
@Suppress("Unused")
class GalleroBarcodeScannerSDKInitializer {

    var nativeLoggingEnabled : Boolean = false
    var loggingEnabled = false
    var logger: Logger? = null // logger, if custom logger, assigned by user

    var licenseSet = false
    var precompileGpuModels = false
    private lateinit var precompilingGpuMlModelsCallback: () -> Unit
    private var licenseErrorHandler: IGalleroSDKLicenseErrorHandler? = null
    private var tensorFlowGpuEnabled = true
    private var tensorFlowOptimized = true
    var cameraUiSettings : CameraUiSettings = CameraUiSettings(true)
    var pdfImagesExtractorSettings : PdfImagesExtractorSettings =
        PdfImagesExtractorSettings(PdfImagesExtractor.Type.ANDROID_PDF_WRITER)

    private fun loadNativeLibraries() {
        System.loadLibrary("tflite")
        System.loadLibrary("scanbotsdk")
    }

    private fun clearBlobs(application: Application) {
        val blobManager = GalleroBarcodeScannerSDK(application).blobManager
        // The getters are passed as lambdas so that an IOException thrown while resolving a blob
        // is swallowed by deleteBlob.
        deleteBlob({ blobManager.barcodeBinarizationModel })
        deleteBlob({ blobManager.barcodeDetectionModel })
    }

    /**
     * Only IOException is caught. File.delete reports failure by returning false, and that result
     * is ignored here.
     */
    private fun deleteBlob(blobLazySafeGetter: () -> File, isDirectory: Boolean = false) {
        try {
            blobLazySafeGetter().let {
                if (isDirectory) {
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }
        } catch (ignored: IOException) {
            // no-op
        }
    }

    fun setTensorFlowOptimized(enable: Boolean): GalleroBarcodeScannerSDKInitializer {
        tensorFlowOptimized = enable
        return this
    }

    fun setTensorFlowGpuEnabled(enable: Boolean): GalleroBarcodeScannerSDKInitializer {
        tensorFlowGpuEnabled = enable
        return this
    }

    private fun initTensorFlow(application: Application) {
        TensorFlowUtils.prepareTensorFlow(tensorFlowGpuEnabled, tensorFlowOptimized)
        // precompilingGpuMlModelsCallback is lateinit. It is only called on Main once it has been
        // assigned.
        if (precompileGpuModels) {
            // Precompilation runs off the main thread on the shared single-thread dispatcher, and
            // the callback runs back on Main.
            MainScope().launch(singleThreadDispatcher) {
                TensorFlowUtils.precompilePrograms(application.codeCacheDir.absolutePath)
                withContext(Dispatchers.Main) {
                    if (::precompilingGpuMlModelsCallback.isInitialized) {
                        precompilingGpuMlModelsCallback()
                    }
                }
            }
        }
    }

    /**
     * Performs the initialization of the SDK.
     *
     * @param application Android application instance.
     * @return SDK license info
     */
    fun initialize(application: Application): SdkLicenseInfo {

        // A logger assigned directly takes precedence. Otherwise loggingEnabled chooses between
        // DebugLog and StubLogger.
        val logger = this.logger ?: if (loggingEnabled) { DebugLog(application) } else { StubLogger() }
        LoggerProvider.logger = logger

        // Unless setLicenseKey was called on this initializer, any key stored in preferences by an
        // earlier run is removed.
        if (!licenseSet) {
            // Removing the license key, if it was previously set.
            PreferenceManager.getDefaultSharedPreferences(application).edit()
                .remove("GALLERO_SDK_LICENSE_KEY").apply()
        }

        // Load native SDK libraries:

        loadNativeLibraries()

        // The native logger and the license error handler both use the logger registered above,
        // read back from LoggerProvider.
        val loggerProvided = LoggerProvider.logger

        if (nativeLoggingEnabled) {
            NativeLogger.setNativeLogger(loggerProvided)
        }

        SapSingleton.init(application)

        val sapManager = SapSingleton.requireSapManager()
        sapManager.setLicenseErrorHandler(
            SDKLicenseErrorHandlerImpl(
                licenseErrorHandler,
                loggerProvided
            )
        )

        // These settings are set before clearBlobs, which creates GalleroBarcodeScannerSDK and
        // builds the component if none exists yet.
        GalleroBarcodeScannerSDKModule.setCameraUiSettings(cameraUiSettings)
        GalleroBarcodeScannerSDKModule.setPdfImagesExtractorSettings(pdfImagesExtractorSettings)
        // The flag is set before the TensorFlow setup and blob cleanup, so isInitialized returns
        // true even if those later steps throw.
        initialized = true
        initTensorFlow(application)
        clearBlobs(application)

        val licenseInfo = sapManager.licenseStatus

        loggerProvided.logInfo("GalleroSDKInitializer", licenseInfo.licenseStatusMessage)

        return licenseInfo
    }

    /**
     * Sets the license error handler.
     *
     * @param licenseErrorHandler SDK handler
     */
    fun setLicenseErrorHandler(licenseErrorHandler: IGalleroSDKLicenseErrorHandler): GalleroBarcodeScannerSDKInitializer {
        this.licenseErrorHandler = licenseErrorHandler
        return this
    }

    /**
     * Sets the license key.
     *
     * @param application Android application instance.
     * @param license     License key string.
     * @return this initializer
     */
    fun setLicenseKey(application: Application, license: String): GalleroBarcodeScannerSDKInitializer {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString(
                "GALLERO_SDK_LICENSE_KEY",
                license
            ).apply()
        // With this flag set, initialize keeps the stored key instead of removing it.
        licenseSet = true
        return this
    }

    /**
     * Enables or disables the debug output from the SDK.
     *
     * **WARNING: Make sure to disable logging for production code!**
     *
     * @param useLog           `true`, if logs should be enabled
     * @param enableNativeLogging `true`, if native logs should be passed to the logger
     */
    @Suppress("Deprecation")
    fun setLogging(
        useLog: Boolean,
        enableNativeLogging: Boolean = false
    ): GalleroBarcodeScannerSDKInitializer {
        // This warning is logged whenever useLog is true, whatever the build type.
        if (useLog) {
            Log.w(
                "Gallero Barcode SDK",
                "Logging enabled in non-debug build, consider switching it off"
            )
        }

        loggingEnabled = useLog
        nativeLoggingEnabled = enableNativeLogging

        // Disabling logging stores StubLogger in logger, which replaces any custom logger assigned
        // earlier.
        if (!loggingEnabled) {
            logger = StubLogger()
        } else if (logger is StubLogger) {
            logger = null
        }

        return this
    }

    companion object {

        /**
         * This flag is process-wide and only initialize sets it.
         */
        var initialized = false
            private set

        @JvmStatic
        fun isInitialized(): Boolean {
            return initialized
        }

        /**
         * One thread is shared by all initializers, so GPU precompilation jobs run one at a time.
         */
        private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
