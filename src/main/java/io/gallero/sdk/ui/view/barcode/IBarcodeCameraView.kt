package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.SdkLicenseError
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandlerResult
import kotlinx.coroutines.flow.StateFlow

interface IBarcodeCameraView {

    /**
     * State is exposed as StateFlow so the view can read current values and observe later changes.
     */
    interface ViewModel {

        val flashEnabled: StateFlow<Boolean>
        val barcodeFilter: StateFlow<IBarcodeFilter>
        val selectionEnabled: StateFlow<Boolean>

        fun reset()

        fun selectBarcode(barcodeItem: BarcodeItem)

        val showingDialog: StateFlow<Boolean>
        /**
         * Each frame result holds either a BarcodeScanningResult or an SdkLicenseError, so
         * implementations must handle both.
         */
        fun onFrameResult(result: FrameHandlerResult<BarcodeScanningResult, SdkLicenseError>)

        val barcodeDetector: GalleroBarcodeDetector

        /**
         * startScanning and stopScanning are expected to drive this paused state.
         */
        val paused: StateFlow<Boolean>
        fun startScanning()

        fun stopScanning()
        fun processFrame(image: ByteArray, imageOrientation: Int)

        enum class ConfirmationState {
            NOT_SHOWN,
            PENDING,
            REMOVED
        }
    }
}
