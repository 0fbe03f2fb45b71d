/*
 * Wires a batch barcode scanning screen into InternalBatchBarcodeScannerActivity with one
 * addition: an optional formatted-data mapper class read from the launching intent.
 * injectDependencies first builds the SDK UI component. It then builds a batch camera component
 * that takes a BatchBarcodeModule holding that mapper class and a BarcodeModule with a new
 * BarcodeScanningSession, and injects into this activity. Termination follows the barcode SDK's
 * initialization state, and ResultContract packs five raw values into Result.
 */
package io.gallero.sdk.ui.barcode_scanner.view.barcode.batch

import android.annotation.SuppressLint
import android.os.Bundle
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.ui.barcode_scanner.di.components.DaggerBarcodeScannerSDKUIComponent
import io.gallero.sdk.ui.barcode_scanner.di.components.DaggerBatchBarcodeCameraComponent
import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule
import io.gallero.sdk.ui.barcode_scanner.di.modules.BatchBarcodeModule
import io.gallero.sdk.ui.barcode_scanner.view.BarcodeGalleroSdkTerminateCondition
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession
import io.gallero.sdk.ui.view.barcode.batch.InternalBatchBarcodeScannerActivity
import io.gallero.sdk.ui.view.base.NFBaseActivity
import io.gallero.sdk.ui.view.base.TerminateCondition

@Deprecated("use {@link BatchBarcodeScannerFragment} instead")
class BatchBarcodeScannerActivity : InternalBatchBarcodeScannerActivity() {

    /**
     * Makes shouldTerminate return true while the barcode scanner SDK reports it is not
     * initialized.
     */
    private val terminateCondition: TerminateCondition = BarcodeGalleroSdkTerminateCondition()

    override fun getTerminateCondition(): TerminateCondition {
        return terminateCondition
    }

    override fun injectDependencies() {
        val sdkComponent = DaggerBarcodeScannerSDKUIComponent.builder()
            .setSdkComponent(GalleroBarcodeScannerSDK(application).component)
            .build()

        // hasExtra is checked first so that an intent without the key yields null, which
        // BatchBarcodeModule receives as no mapper. When the key is present, the extra must be a
        // Class object, for example a mapper's ::class.java put as a Serializable; any other type
        // fails the cast.
        val formattedDataMapper = if (intent.hasExtra("FORMATTED_DATA_MAPPER")) {
            intent.getSerializableExtra("FORMATTED_DATA_MAPPER") as Class<out FormattedBarcodeDataMapper>
        } else {
            null
        }

        // The parent sdkComponent must already exist, and both modules are set before build so the
        // graph can be injected into this activity.
        DaggerBatchBarcodeCameraComponent.builder().setComponent(sdkComponent)
            .setBatchBarcodeModule(BatchBarcodeModule(formattedDataMapper))
            .setBarcodeModule(BarcodeModule(BarcodeScanningSession()))
            .build()
            .inject(this)
    }

    /**
     * Suppresses the lint check because onCreate goes straight to initActivity without a direct
     * super.onCreate call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
    }

    /**
     * Launcher for an activity that produces a [Result]
     */
    class ResultContract() : InternalBatchBarcodeScannerActivity.InternalResultContract<Result>(BatchBarcodeScannerActivity::class.java) {

        /**
         * Unlike the single-scan contract, no image paths are passed; the five values go into
         * Result unchanged and in the same order.
         */
        override fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean
        ) = Result(
            resultCode,
            result,
            isLicenseInvalid,
            sdkIsNotInitialized,
            isAutoCancelledByTimeout
        )
    }

    /**
     * resultCode overrides the InternalResult member; result is nullable, and the three flags are
     * copied as given.
     */
    data class Result(
        override val resultCode: Int,
        val result: BarcodeScanningResult?,
        val isLicenseInvalid: Boolean,
        val sdkIsNotInitialized: Boolean,
        val isAutoCancelledByTimeout: Boolean
    ) : InternalBatchBarcodeScannerActivity.InternalResult

    companion object : NFBaseActivity.RtuCompanion<Result>
}
