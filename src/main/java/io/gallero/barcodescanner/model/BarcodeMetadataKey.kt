/*
 * UpcEanExtension is the only key BarcodeItem.metadata can use.
 */
package io.gallero.barcodescanner.model

enum class BarcodeMetadataKey {
    UpcEanExtension
}
