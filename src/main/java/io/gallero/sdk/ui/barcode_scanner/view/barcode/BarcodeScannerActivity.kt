/*
 * Wires a single-barcode scanning screen into InternalBarcodeScannerActivity by supplying its
 * termination rule, its Dagger graph and a typed result. The base activity calls
 * getTerminateCondition and injectDependencies. onCreate hands straight to initActivity, and the
 * nested ResultContract turns the raw values it receives into a Result data object.
 */
package io.gallero.sdk.ui.barcode_scanner.view.barcode

import android.annotation.SuppressLint
import android.os.Bundle
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.ui.barcode_scanner.di.components.DaggerBarcodeCameraComponent
import io.gallero.sdk.ui.barcode_scanner.di.components.DaggerBarcodeScannerSDKUIComponent
import io.gallero.sdk.ui.barcode_scanner.di.modules.BarcodeModule
import io.gallero.sdk.ui.barcode_scanner.view.BarcodeGalleroSdkTerminateCondition
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession
import io.gallero.sdk.ui.view.barcode.InternalBarcodeScannerActivity
import io.gallero.sdk.ui.view.base.NFBaseActivity
import io.gallero.sdk.ui.view.base.TerminateCondition

/**
 * Activity to provide barcode scanning.
 */
@Deprecated("use {@link BarcodeScannerFragment} instead")
class BarcodeScannerActivity : InternalBarcodeScannerActivity() {

    /**
     * A single instance serves this activity; it reports that the activity should terminate
     * whenever GalleroBarcodeScannerSDKInitializer.isInitialized() returns false.
     */
    private val terminateCondition: TerminateCondition = BarcodeGalleroSdkTerminateCondition()

    override fun getTerminateCondition(): TerminateCondition {
        return terminateCondition
    }

    override fun injectDependencies() {
        // The SDK UI component is built first because the camera component's builder takes it as
        // its parent. Every call also creates a new GalleroBarcodeScannerSDK from the application
        // and a fresh BarcodeScanningSession for the module.
        val sdkComponent = DaggerBarcodeScannerSDKUIComponent.builder()
                .setSdkComponent(GalleroBarcodeScannerSDK(application).component)
                .build()

        DaggerBarcodeCameraComponent.builder().setComponent(sdkComponent)
                .setBarcodeModule(BarcodeModule(BarcodeScanningSession()))
                .build()
                .inject(this)
    }

    /**
     * Lint is silenced because this override does not call super.onCreate itself; setup is
     * delegated to initActivity with the saved state.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
    }

    /**
     * Launcher for an activity that produces a [Result]
     */
    class ResultContract() : InternalBarcodeScannerActivity.InternalResultContract<Result>(BarcodeScannerActivity::class.java) {

        /**
         * Copies the seven values into Result in the same order, so a change to the base signature
         * must be mirrored here and in Result.
         */
        override fun createResult(
            resultCode: Int,
            result: BarcodeScanningResult?,
            isLicenseInvalid: Boolean,
            sdkIsNotInitialized: Boolean,
            isAutoCancelledByTimeout: Boolean,
            barcodeImagePath: String?,
            barcodePreviewFramePath: String?
        ) = Result(
            resultCode,
            result,
            isLicenseInvalid,
            sdkIsNotInitialized,
            isAutoCancelledByTimeout,
            barcodeImagePath,
            barcodePreviewFramePath
        )
    }

    /**
     * Carries both image paths as nullable strings alongside the result flags; resultCode
     * satisfies the InternalResult member.
     */
    data class Result(
        override val resultCode: Int,
        val result: BarcodeScanningResult?,
        val isLicenseInvalid: Boolean,
        val sdkIsNotInitialized: Boolean,
        val isAutoCancelledByTimeout: Boolean,
        val barcodeImagePath: String?,
        val barcodePreviewFramePath: String?,
    ) : InternalBarcodeScannerActivity.InternalResult

    companion object : NFBaseActivity.RtuCompanion<Result>
}
