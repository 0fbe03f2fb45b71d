package io.gallero.sdk.ui.view.barcode.batch.configuration.json

import android.os.Parcelable
import androidx.annotation.DrawableRes
import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import kotlinx.parcelize.Parcelize

/**
 * Configuration object that can be used to define the behaviour of the batch barcode scanner.
 */
@Parcelize
class BatchBarcodeScannerNativeConfiguration (
    /**
     * A DrawableRes int value for the cancel button icon
     */
    @DrawableRes var cancelButtonIcon: Int? = null,

    /**
     * Delay, in milliseconds, after the camera focus has completed.
     */
    var delayAfterFocusCompleteMs: Long? = null,

    /**
     * Amount of time, in milliseconds, to wait before scanning another code after one has been detected
     */
    var successfulDetectionInterval: Long? = null,

    /**
     * Camera zoom ratio, e.g. 8.0.
     */
    var cameraZoomRatio: Float? = null,

    /**
     * A set of [MSIPlesseyChecksumAlgorithm] which should be used for MSI_PLESSEY Barcode format
     */
    var msiPlesseyChecksumAlgorithms: Set<MSIPlesseyChecksumAlgorithm>? = null,

    /**
     * Defines barcode filter.
     *
     * To enable filtering user should specify implementation of the [IBarcodeFilter] interface
     */
    var barcodeFilter: Class<out IBarcodeFilter>? = null,

    /**
     * Custom mapper for the formatted barcode data.
     *
     * To enable format specifier [FormattedBarcodeDataMapper] should be specified
     */
    var formattedDataMapper: Class<out FormattedBarcodeDataMapper>? = null,
) : Parcelable
