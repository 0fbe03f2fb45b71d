/*
 * Turns a BarcodeScannerNativeConfiguration into typed params, one for each setting that is not
 * null, so a consumer walks only the values that were set.
 */
@file:JvmName("BarcodeScannerNativeConfigurationKt")

package io.gallero.sdk.ui.view.barcode.configuration.json

/**
 * The list is rebuilt on each read, so it follows later changes to the mutable fields.
 */
val BarcodeScannerNativeConfiguration.iterator: List<BarcodeScannerNativeParam>
    get() {
        // The order is fixed: checksum algorithms, cancel icon, filter, focus delay, zoom. An
        // all-null configuration yields an empty list.
        return listOfNotNull(
            msiPlesseyChecksumAlgorithms?.let {
                BarcodeScannerNativeParam.MsiPlesseyChecksumAlgorithms(it)
            },
            cancelButtonIcon?.let { BarcodeScannerNativeParam.CancelButtonIcon(it) },
            barcodeFilter?.let {
                BarcodeScannerNativeParam.BarcodeFilter(it)
            },
            delayAfterFocusCompleteMs?.let {
                BarcodeScannerNativeParam.DelayAfterFocusCompleteMs(it)
            },
            cameraZoomRatio?.let {
                BarcodeScannerNativeParam.CameraZoomRatio(it)
            }
        )
    }
