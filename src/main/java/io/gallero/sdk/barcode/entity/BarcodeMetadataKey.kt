/*
 * Defines the SDK's barcode metadata keys and maps the scanner model's key enum onto them, one to
 * one.
 */
package io.gallero.sdk.barcode.entity

/**
 * Keys of [BarcodeItem.metadata].
 */
enum class BarcodeMetadataKey {
    UpcEanExtension
}

/**
 * The when has no else branch, so a new model constant will not compile until it is mapped here.
 */
internal fun io.gallero.barcodescanner.model.BarcodeMetadataKey.toSdkBarcodeMetadataKey(): BarcodeMetadataKey = when (this) {
    io.gallero.barcodescanner.model.BarcodeMetadataKey.UpcEanExtension -> BarcodeMetadataKey.UpcEanExtension
}
