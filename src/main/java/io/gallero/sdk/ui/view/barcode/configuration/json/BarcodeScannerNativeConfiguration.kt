/*
 * Holds optional barcode scanner settings as mutable, nullable fields, and is parcelable so the
 * object can pass between Android components. A null field means that setting was not given.
 */
package io.gallero.sdk.ui.view.barcode.configuration.json

import android.os.Parcelable

import androidx.annotation.DrawableRes

import io.gallero.sdk.barcode.IBarcodeFilter
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm

import kotlinx.parcelize.Parcelize

@Parcelize
class BarcodeScannerNativeConfiguration(
    @DrawableRes var cancelButtonIcon: Int? = null,
    var delayAfterFocusCompleteMs: Long? = null,
    var msiPlesseyChecksumAlgorithms: Set<MSIPlesseyChecksumAlgorithm>? = null,
    var barcodeFilter: Class<out IBarcodeFilter>? = null,
    var cameraZoomRatio: Float? = null
) : Parcelable
