/*
 * Runs a barcode scanning screen that reads its scanner configuration from a nested bundle in the
 * launch intent and hands the scanning result back to the caller. Events from the camera and
 * permission view models all go through onEvent to handleNavigationEvent. That handler either
 * finishes with a result after an optional delay, or shows a confirmation dialog whose retry and
 * confirm callbacks feed back into the camera view model, or hands off cancel, license, timeout
 * and permission handling. The companion createIntent writes the extras that onCreateUi reads, and
 * InternalResultContract turns the returned code and extras into a typed result, so the key
 * strings on both sides must match.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RestrictTo
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.GalleroActivityResult
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.utils.CommonNavigationEvent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeCameraConfigurationHelper
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.json.BarcodeScannerNativeConfiguration
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeConfirmationDialog
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeConfirmationDialogConfiguration
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeConfirmationDialogInterface
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeDialogFormat
import io.gallero.sdk.ui.view.base.PermissionEvents
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class InternalBarcodeScannerActivity : BaseBarcodeScannerActivity(), BarcodeConfirmationDialogInterface {
    /**
     * Holds the configuration set in onCreateUi; onResume later asks it whether the success beep
     * is on.
     */
    private val cameraConfigurationHelper = BarcodeCameraConfigurationHelper()
    /**
     * Assigned in onCreateUi before configureCamera runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmationDialogConfig: BarcodeConfirmationDialogConfiguration

    /**
     * Needs barcodeCameraView and confirmationDialogConfig to be assigned already, so onCreateUi
     * calls it only after setting both.
     */
    private fun configureCamera() {
        cameraConfigurationHelper.applyConfiguration(
            barcodeCameraViewModel = cameraViewModel,
            barcodeCameraView = barcodeCameraView,
            barcodeConfirmationDialogConfiguration = confirmationDialogConfig,
        )
    }

    override fun getLayoutResId() = R.layout.activity_barcode_scanner

    /**
     * The base class handles the result first; only the camera request code then tells the
     * permission view model to re-check the permission, and other codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code used for the camera permission request
        if (requestCode == 2726) {
            permissionViewModel.onCameraPermissionChanged()
        }
    }

    override fun onResume() {
        super.onResume()

        // The beep is only switched on here, never off, so a disabled beep leaves the sound
        // controller as it was.
        if (cameraConfigurationHelper.isSuccessBeepEnabled()) {
            soundController.setEnabled(true)
        }
    }

    override fun onCreateUi(savedInstanceState: Bundle?) {
        // The native configuration is read only when the outer bundle and the JSON configuration
        // are both present, and it may itself be null; if either is missing, setConfiguration is
        // not called.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { bundle ->
            bundle.getParcelable<BarcodeScannerJsonConfiguration>("CUSTOM_CONFIGURATION")?.let { config ->
                cameraConfigurationHelper.setConfiguration(config, bundle.getParcelable<BarcodeScannerNativeConfiguration>("NATIVE_CUSTOM_CONFIGURATION"))
            }
        }
        super.onCreate(savedInstanceState)
        val barcodeCameraView = findViewById<BarcodeCameraView>(R.id.barcodeCameraView)
        // Stored in the base class field so configureCamera and the navigation handlers can reach
        // the view.
        this.barcodeCameraView = barcodeCameraView
        barcodeCameraView.applyCameraUiSettings(cameraUiSettings)

        // Built before configureCamera because the helper receives it; confirmation starts off and
        // the message is null, while colors and the filled flag come from theme attributes
        // resolved by the companion helpers.
        confirmationDialogConfig = BarcodeConfirmationDialogConfiguration(
            resultWithConfirmationEnabled = false,
            title = getString(R.string.confirmation_dialog_title),
            message = null,
            retryButtonTitle = getString(R.string.confirmation_dialog_retry),
            confirmButtonTitle = getString(R.string.confirmation_dialog_confirm),
            buttonsAccentColor = resolveColorAttr(this, R.attr.confirmationDialogAccentColor),
            isConfirmButtonFilled = resolveBooleanAttr(this, R.attr.confirmationDialogShowRateBar),
            filledConfirmButtonTextColor = resolveColorAttr(this, R.attr.barcodePolygonColor),
            dialogTextFormat = BarcodeDialogFormat.TYPE_AND_CODE
        )

        configureCamera()

        // Both flows are collected in lifecycleScope, so collection ends when the activity is
        // destroyed.
        cameraViewModel.events.onEach { onEvent(it) }.launchIn(lifecycleScope)
        permissionViewModel.events.onEach { onEvent(it) }.launchIn(lifecycleScope)
    }

    private fun handleNavigationEvent(event: Event) {
        // Used as a statement without an else branch, so any event type not listed is ignored.
        when (event) {
            is BarcodeNavigationEvents.BarcodeScanned -> {
                // Live detection is stopped before the delay so no further results arrive during
                // the wait; for example, a null delayAfterScanMs posts the finish with 0 ms.
                barcodeCameraView.cameraBinding.scannerView.viewController.setLiveDetectionEnabled(false)
                barcodeCameraView.postDelayed({ finishWithScannedResult(event) }, event.delayAfterScanMs ?: 0L)
            }
            is BarcodeNavigationEvents.BarcodesSelected -> {
                barcodeCameraView.cameraBinding.scannerView.viewController.setLiveDetectionEnabled(false)
                // The delay applies only to automatic selection: automaticSelection true with
                // delayAfterScanMs 500 waits 500 ms, while a manual selection finishes with 0 ms.
                barcodeCameraView.postDelayed({ finishWithSelectedResults(event) }, if (event.automaticSelection) event.delayAfterScanMs ?: 0L else 0L)
            }
            is BarcodeNavigationEvents.ShowConfirmationDialog -> showConfirmationDialog(event.result)
            CommonNavigationEvent.Cancel -> onCancel()
            CommonNavigationEvent.InvalidLicense -> onInvalidLicense()
            BarcodeNavigationEvents.SnappingTimeOut -> onSnappingTimeout()
            PermissionEvents.RequestCameraPermission -> requestCameraPermission()
            PermissionEvents.ShowCameraPermissionSetting -> showCameraPermissionSettings()
        }
    }

    /**
     * The key names match those read in parseResult; a null path is left out, so getStringExtra on
     * the receiving side returns null.
     */
    private fun createResultIntent(barcodeScanningResult: BarcodeScanningResult, barcodeImagePath: String?, barcodePreviewFramePath: String?): Intent {
        return Intent().apply {
            putExtra("rtuResult", barcodeScanningResult)
            barcodeImagePath?.let {
                putExtra("scannedBarcodeImagePath", it)
            }
            barcodePreviewFramePath?.let {
                putExtra("scannedBarcodePreviewFramePath", it)
            }
        }
    }

    /**
     * Always reports RESULT_OK; cancel and error codes are set elsewhere.
     */
    private fun setScanResult(barcodeScanningResult: BarcodeScanningResult, barcodeImagePath: String?, barcodePreviewFramePath: String?) =
        setResult(
            Activity.RESULT_OK,
            createResultIntent(barcodeScanningResult, barcodeImagePath, barcodePreviewFramePath)
        )

    /**
     * Retry callback from the confirmation dialog; the view model drops the pending result so
     * scanning can continue.
     */
    override fun onRetry() {
        cameraViewModel.onResultRemoved()
    }

    /**
     * Confirm callback from the dialog; the confirmed result goes back through the view model
     * instead of finishing here.
     */
    override fun onConfirm(result: BarcodeScanningResult) {
        cameraViewModel.onResultConfirmed(result)
    }

    private fun showConfirmationDialog(result: BarcodeScanningResult) {
        // The view model is told a confirmation is showing before the dialog is added under a
        // fixed fragment tag.
        runOnUiThread {
            cameraViewModel.showConfirmation()
            BarcodeConfirmationDialog.newInstance(confirmationDialogConfig, result).show(supportFragmentManager, "BarcodeConfirmationFragmentTAG")
        }
    }

    private fun finishWithResult(result: BarcodeScanningResult, barcodeImagePath: String? = null, barcodePreviewFramePath: String? = null) {
        // In order: play the sound, set the result, then finish; setResult must come before finish
        // for the caller to receive it.
        lifecycleScope.launch {
            soundController.playSound()
            applyResult(this@InternalBarcodeScannerActivity, result, barcodeImagePath, barcodePreviewFramePath)
            finish()
        }
    }

    /**
     * activityClass is passed on to createIntent, so each subclass contract launches its own
     * activity.
     */
    abstract class InternalResultContract<R : InternalResult>(private val activityClass: Class<*>) :
        ActivityResultContract<BarcodeScannerConfiguration, R>() {

        override fun createIntent(context: Context, input: BarcodeScannerConfiguration): Intent {
            return InternalBarcodeScannerActivity.createIntent(context, activityClass, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): R {
            // With RESULT_OK and an intent, the rtuResult extra is required; the non-null
            // assertion throws if it is absent.
            val result = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<BarcodeScanningResult>("rtuResult")!!
            } else {
                null
            }

            // Code 501 is reported as an invalid license and 502 as an uninitialised SDK; the
            // timeout flag is true only for RESULT_CANCELED with the extra set, and a null intent
            // gives false.
            val isLicenseInvalid = resultCode == 501
            val isSdkNotInitialized = resultCode == 502
            val isCanceledByTimeoutWithNoResult = (resultCode == Activity.RESULT_CANCELED && (intent?.getBooleanExtra(
                "CANCELLATION_REASON_TIMEOUT",
                false
            ) ?: false))

            return createResult(
                resultCode,
                result,
                isLicenseInvalid,
                isSdkNotInitialized,
                isCanceledByTimeoutWithNoResult,
                intent?.getStringExtra("scannedBarcodeImagePath"),
                intent?.getStringExtra("scannedBarcodePreviewFramePath")
            )
        }

        /**
         * Subclasses map the decoded values into their own result type.
         */
        protected abstract fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
            barcodeImagePath: String?,
            barcodePreviewFramePath: String?
        ): R
    }

    interface InternalResult :
        GalleroActivityResult<BarcodeScanningResult>, BaseBarcodeScannerActivity.AutoCancellableResult

    companion object {

        /**
         * The JVM annotation lets Java callers use it as a static method; both configurations go
         * into an inner bundle, which is stored under the same key that onCreateUi reads.
         */
        @JvmStatic
        fun <A> createIntent(context: Context, activityClass: Class<A>, scannerConfiguration: BarcodeScannerConfiguration): Intent {
            val intent = Intent(context, activityClass)
            val bundle = Bundle().apply {
                putParcelable("CUSTOM_CONFIGURATION", scannerConfiguration.jsonConfiguration)
                putParcelable("NATIVE_CUSTOM_CONFIGURATION", scannerConfiguration.nativeConfiguration)
            }
            intent.putExtra("CUSTOM_CONFIGURATION", bundle)
            return intent
        }

        private fun InternalBarcodeScannerActivity.onEvent(event: Event) = handleNavigationEvent(event)

        private fun applyResult(activity: InternalBarcodeScannerActivity, result: BarcodeScanningResult, barcodeImagePath: String?, barcodePreviewFramePath: String?) =
            activity.setScanResult(result, barcodeImagePath, barcodePreviewFramePath)

        private fun InternalBarcodeScannerActivity.finishWithScannedResult(event: Event) {
            // The cast throws ClassCastException on any other type; handleNavigationEvent passes
            // only the matching event.
            event as BarcodeNavigationEvents.BarcodeScanned
            finishWithResult(event.result, event.barcodeImagePath, event.barcodePreviewFramePath)
        }

        private fun InternalBarcodeScannerActivity.finishWithSelectedResults(event: Event) {
            event as BarcodeNavigationEvents.BarcodesSelected
            // The selected barcodes are wrapped in a new result, with both image paths left at
            // their null defaults.
            finishWithResult(BarcodeScanningResult(event.selected))
        }

        /**
         * Reads the attribute's resource id and then the boolean behind it; an unset attribute
         * gives id 0, which getBoolean rejects with Resources.NotFoundException.
         */
        private fun resolveBooleanAttr(context: Context, booleanAttr: Int): Boolean {
            val resources = context.resources
            val typedArray = context.obtainStyledAttributes(intArrayOf(booleanAttr))
            return try {
                resources.getBoolean(typedArray.getResourceId(0, 0))
            } finally {
                // Recycled in finally, so the typed array is released even when the lookup throws.
                typedArray.recycle()
            }
        }

        /**
         * Same lookup as resolveBooleanAttr, but resolved as a color through ContextCompat.
         */
        private fun resolveColorAttr(context: Context, colorAttr: Int): Int {
            val typedArray = context.obtainStyledAttributes(intArrayOf(colorAttr))
            return try {
                ContextCompat.getColor(context, typedArray.getResourceId(0, 0))
            } finally {
                typedArray.recycle()
            }
        }
    }
}
