package io.gallero.sdk.ui.view.barcode.batch.configuration.json

import androidx.annotation.DrawableRes
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm

/**
 * Parameters that can be used to define the behaviour of the batch barcode scanner
 */
sealed class BatchBarcodeScannerNativeParam {
    /**
     * A DrawableRes int value for the cancel button icon
     */
    class CancelButtonIcon(@DrawableRes val value: Int) : BatchBarcodeScannerNativeParam()

    /**
     * Delay, in milliseconds, after the camera focus has completed.
     */
    class DelayAfterFocusCompleteMs(val value: Long) : BatchBarcodeScannerNativeParam()

    /**
     * Amount of time, in milliseconds, to wait before scanning another code after one has been detected
     */
    class SuccessfulDetectionInterval(val value: Long) : BatchBarcodeScannerNativeParam()

    /**
     * Camera zoom ratio, e.g. 8.0.
     */
    class CameraZoomRatio(val value: Float) : BatchBarcodeScannerNativeParam()

    /**
     * A set of [MSIPlesseyChecksumAlgorithm] which should be used for MSI_PLESSEY Barcode format
     */
    class MsiPlesseyChecksumAlgorithms(
        value: Set<MSIPlesseyChecksumAlgorithm>
    ) : BatchBarcodeScannerNativeParam() {
        /**
         * Holds the same set object the caller passed in, without copying it. If the caller later
         * changes a mutable set it passed here, this value reflects that change. An empty set is
         * stored as given, with nothing checking or replacing it.
         */
        val value: Set<MSIPlesseyChecksumAlgorithm> = value
    }

    /**
     * Defines barcode filter.
     *
     * To enable filtering user should specify implementation of the [IBarcodeFilter] interface
     */
    class BarcodeFilter(val value: Class<out IBarcodeFilter>) : BatchBarcodeScannerNativeParam()

    /**
     * Custom mapper for the formatted barcode data.
     *
     * To enable format specifier [FormattedBarcodeDataMapper] should be specified
     */
    class FormattedDataMapper(val value: Class<out FormattedBarcodeDataMapper>) : BatchBarcodeScannerNativeParam()
}
