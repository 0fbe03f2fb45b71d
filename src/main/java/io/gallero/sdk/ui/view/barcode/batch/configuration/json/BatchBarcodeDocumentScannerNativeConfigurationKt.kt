/*
 * Turns the set fields of a native scanner configuration into a list of typed parameter wrappers
 * and skips null fields.
 */
@file:JvmName("BatchBarcodeDocumentScannerNativeConfigurationKt")

package io.gallero.sdk.ui.view.barcode.batch.configuration.json

/**
 * Follows the order written below, converting on the way: icon to Int, delay and interval to Long,
 * zoom ratio to Float. An all-null configuration yields an empty list.
 */
val BatchBarcodeScannerNativeConfiguration.iterator : List<BatchBarcodeScannerNativeParam> get() = listOfNotNull(
    msiPlesseyChecksumAlgorithms?.let { BatchBarcodeScannerNativeParam.MsiPlesseyChecksumAlgorithms(it) },
    cancelButtonIcon?.let { BatchBarcodeScannerNativeParam.CancelButtonIcon(it.toInt()) },
    barcodeFilter?. let { BatchBarcodeScannerNativeParam.BarcodeFilter(it) },
    formattedDataMapper?.let { BatchBarcodeScannerNativeParam.FormattedDataMapper(it) },
    delayAfterFocusCompleteMs?.let { BatchBarcodeScannerNativeParam.DelayAfterFocusCompleteMs(it.toLong()) },
    successfulDetectionInterval?.let { BatchBarcodeScannerNativeParam.SuccessfulDetectionInterval(it.toLong()) },
    cameraZoomRatio?.let { BatchBarcodeScannerNativeParam.CameraZoomRatio(it.toFloat()) }
)
