/*
 * Wraps each scanner setting in its own subclass of a sealed hierarchy, so code reading a param
 * list can match types exhaustively and get a typed value.
 */
package io.gallero.sdk.ui.view.barcode.configuration.json

import androidx.annotation.DrawableRes

import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm

sealed class BarcodeScannerNativeParam {
    class CancelButtonIcon(@DrawableRes val value: Int) : BarcodeScannerNativeParam()
    class DelayAfterFocusCompleteMs(val value: Long) : BarcodeScannerNativeParam()
    class MsiPlesseyChecksumAlgorithms(
        val value: Set<MSIPlesseyChecksumAlgorithm>
    ) : BarcodeScannerNativeParam()

    /**
     * Carries the filter class itself, not an instance.
     */
    class BarcodeFilter(val value: Class<out IBarcodeFilter>) : BarcodeScannerNativeParam()
    class CameraZoomRatio(val value: Float) : BarcodeScannerNativeParam()
}
