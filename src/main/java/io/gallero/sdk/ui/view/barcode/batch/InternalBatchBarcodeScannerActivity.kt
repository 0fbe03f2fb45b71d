/*
 * Runs a batch barcode scanner screen where the camera keeps detecting codes while a bottom-sheet
 * list collects them, and the screen returns the collected list as an activity result. The
 * companion builds the launch intent by packing the JSON and native configurations into a nested
 * bundle, and onCreateUi unpacks the same keys into the camera configuration helper. After that,
 * views are bound, the helper is applied, and three event flows from the list, camera and
 * permission view models are collected and routed to handlers. A
 * BatchBarcodeNavEvent.BarcodesScanFinished event from the list view model ends the activity with
 * RESULT_OK, and InternalResultContract turns that result code and intent back into a typed
 * result.
 */
package io.gallero.sdk.ui.view.barcode.batch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.annotation.RestrictTo
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.GalleroActivityResult
import io.gallero.sdk.ui.barcode.R
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.camera.attachToBottomSheet
import io.gallero.sdk.ui.utils.CommonNavigationEvent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.view.barcode.BarcodeNavigationEvents
import io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity
import io.gallero.sdk.ui.view.barcode.BatchBarcodeNavEvent
import io.gallero.sdk.ui.view.barcode.batch.configuration.BatchBarcodeCameraConfigurationHelper
import io.gallero.sdk.ui.view.barcode.batch.configuration.BatchBarcodeScannerConfiguration
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerJsonConfiguration
import io.gallero.sdk.ui.view.barcode.batch.configuration.json.BatchBarcodeScannerNativeConfiguration
import io.gallero.sdk.ui.view.base.PermissionEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class InternalBatchBarcodeScannerActivity : BaseBarcodeScannerActivity() {

    /**
     * Assigned in onCreateUi, so onBackPressed and configureCameraHelper must not run before that.
     */
    private lateinit var batchBarcodeListView: BatchBarcodeListView

    private val cameraConfigurationHelper = BatchBarcodeCameraConfigurationHelper()

    /**
     * Created lazily on first access through the base class factory, so it outlives configuration
     * changes like other lifecycle-scoped view models.
     */
    private val batchBarcodeListViewModel: BatchBarcodeListViewModel
            by viewModels { factory }

    private fun configureCameraHelper() {
        // The interval is reset before the helper applies its settings, so any interval the helper
        // sets is the one that stays.
        resetDetectionInterval()
        cameraConfigurationHelper.applyConfiguration(
            barcodeCameraView,
            cameraViewModel,
            batchBarcodeListViewModel,
            batchBarcodeListView,
            this
        )
    }

    private fun resetDetectionInterval() {
        barcodeCameraView.setSuccessfulDetectionInterval(0L)
    }

    /**
     * Wraps the collected items in a BarcodeScanningResult under the "rtuResult" key, which
     * parseResult reads back.
     */
    private fun createResultIntent(it: MutableList<BarcodeItem>): Intent {
        val intent = Intent()
        intent.putExtra("rtuResult", BarcodeScanningResult(it))
        return intent
    }

    private fun finishWithBarcodes(it: MutableList<BarcodeItem>) {
        setResult(Activity.RESULT_OK, createResultIntent(it))
        finish()
    }

    override fun onBackPressed() {
        // A true return means the back press only collapsed the sheet and the activity stays open;
        // otherwise default back handling runs.
        if (!batchBarcodeListView.collapseBottomSheet()) {
            super.onBackPressed()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_batch_barcode_scanner
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is forwarded to the permission view model; other codes are left
        // to the base class.
        if (requestCode == 2726) {
            permissionViewModel.onCameraPermissionChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // The sound is only turned on here, never off, and only when the loaded configuration
        // asked for a success beep.
        if (cameraConfigurationHelper.successBeepEnabled) {
            soundController.setEnabled(true)
        }
    }

    override fun onCreateUi(savedInstanceState: Bundle?) {
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.apply {
            val jsonConfig =
                getParcelable<BatchBarcodeScannerJsonConfiguration>("CUSTOM_CONFIGURATION")
            val nativeConfig =
                getParcelable<BatchBarcodeScannerNativeConfiguration>("NATIVE_CUSTOM_CONFIGURATION")
            // With no JSON configuration, any native configuration in the bundle is ignored and
            // the helper keeps its defaults.
            if (jsonConfig != null) {
                cameraConfigurationHelper.setConfigurations(
                    config = jsonConfig,
                    nativeConfig = nativeConfig,
                )
            }
        }
        super.onCreate(savedInstanceState)

        barcodeCameraView = findViewById(R.id.barcodeCameraView)

        batchBarcodeListView = findViewById(R.id.batchBarcodeListView)
        barcodeCameraView.applyCameraUiSettings(cameraUiSettings)

        val finderOverlayView: FinderOverlayView = findViewById(R.id.finder_overlay)
        attachToBottomSheet(finderOverlayView, batchBarcodeListView.listBinding.batchBarcodeBottomSheet)

        // Runs after both views are found and the configuration is loaded, since
        // applyConfiguration receives both views and uses the helper's stored settings.
        configureCameraHelper()

        // disable autosnapping:
        cameraViewModel.setAutoSnapEnabled(false)
        // Lets the list view model decide how detected barcodes are highlighted in the camera
        // preview.
        barcodeCameraView.setBarcodeHighlightedDelegate(batchBarcodeListViewModel.highlightDelegate)
        batchBarcodeListView.setViewModel(batchBarcodeListViewModel)

        // Handle events from model
        batchBarcodeListViewModel.events
            .onEach(::dispatchNavigationEventSuspend)
            .launchIn(lifecycleScope)

        cameraViewModel.events
            .onEach(::dispatchNavigationEvent)
            .launchIn(lifecycleScope)

        permissionViewModel.events
            .onEach(::dispatchNavigationEvent)
            .launchIn(lifecycleScope)
    }

    override fun onForceCloseKeepResult() {
        super.onForceCloseKeepResult()
        // Runs the same submit path as the list view model's own submit after the base force-close
        // handling.
        batchBarcodeListViewModel.onSubmit()
    }

    private fun dispatchNavigationEvent(event: Event) {
        when (event) {
            is BarcodeNavigationEvents.BarcodeScanned -> Unit // ignored
            is BarcodeNavigationEvents.BarcodesSelected -> {
                // Passes the detected codes to the list view model along with whether the
                // selection was automatic.
                batchBarcodeListViewModel.updateSelection(event.selected, event.automaticSelection)
            }

            CommonNavigationEvent.Cancel -> onCancel()
            CommonNavigationEvent.InvalidLicense -> onInvalidLicense()
            PermissionEvents.RequestCameraPermission -> requestCameraPermission()
            PermissionEvents.ShowCameraPermissionSetting -> showCameraPermissionSettings()
            BarcodeNavigationEvents.SnappingTimeOut -> onSnappingTimeout()
            else -> Unit
        }
    }

    private suspend fun dispatchNavigationEventSuspend(event: Event) {
        when (event) {
            is BatchBarcodeNavEvent.BarcodesScanFinished -> {
                // Copies the barcodes into a mutable list because createResultIntent takes one,
                // then ends the activity with RESULT_OK.
                finishWithBarcodes(event.barcodes.toMutableList())
            }

            BatchBarcodeNavEvent.NewBarcodesProcessed -> {
                // Plays the sound on every processing round that adds new barcodes, not once per
                // barcode.
                soundController.playSound()
            }

            else -> Unit
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <A> createIntent(
            context: Context,
            activityClass: Class<A>,
            scannerConfiguration: BatchBarcodeScannerConfiguration,
        ): Intent {

            val intent = Intent(context, activityClass)
            // Both configurations share one bundle extra so onCreateUi can read them with a single
            // getBundleExtra call.
            intent.putExtra(
                "CUSTOM_CONFIGURATION",
                Bundle().apply {
                    putParcelable("CUSTOM_CONFIGURATION", scannerConfiguration.jsonConfiguration)
                    putParcelable(
                        "NATIVE_CUSTOM_CONFIGURATION",
                        scannerConfiguration.nativeConfiguration
                    )
                }
            )
            // The mapper is a separate top-level extra and is only added when the native
            // configuration has one.
            scannerConfiguration.nativeConfiguration.formattedDataMapper?.let {
                intent.putExtra("FORMATTED_DATA_MAPPER", it)
            }
            return intent
        }
    }

    interface InternalResult : GalleroActivityResult<BarcodeScanningResult>,
        BaseBarcodeScannerActivity.AutoCancellableResult

    abstract class InternalResultContract<R : InternalResult>(
        private val activityClass: Class<*>,
    ) :
        ActivityResultContract<BatchBarcodeScannerConfiguration, R>() {

        protected abstract fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
        ): R

        override fun createIntent(
            context: Context,
            input: BatchBarcodeScannerConfiguration,
        ): Intent {
            // Delegates to the companion builder, using the activity subclass this contract was
            // created for.
            return createIntent(context, activityClass, input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): R {
            // A RESULT_OK reply that carries an intent must carry "rtuResult"; any other reply
            // yields a null result.
            val result = if (resultCode == Activity.RESULT_OK && intent != null) {
                intent.getParcelableExtra<BarcodeScanningResult>("rtuResult")!!
            } else {
                null
            }
            // Special result codes are turned into flags, so 501 gives a null result with
            // isLicenseInvalid true and sdkIsNotInitialized false. The timeout flag is read
            // whatever the code is and defaults to false when there is no intent.
            return createResult(
                resultCode,
                result,
                resultCode == 501,
                resultCode == 502,
                intent?.getBooleanExtra("CANCELLATION_REASON_TIMEOUT", false) ?: false
            )
        }
    }
}
