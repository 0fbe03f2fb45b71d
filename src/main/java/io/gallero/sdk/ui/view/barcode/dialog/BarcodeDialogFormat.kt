package io.gallero.sdk.ui.view.barcode.dialog

/**
 * What the confirmation dialog shows of a barcode.
 */
enum class BarcodeDialogFormat {
    CODE,
    TYPE_AND_CODE,
}
