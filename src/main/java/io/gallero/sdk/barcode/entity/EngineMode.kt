package io.gallero.sdk.barcode.entity

import io.gallero.barcodescanner.BarcodeScanner

/**
 * The scanning engine: the legacy fast one, or the next-generation one.
 */
enum class EngineMode(val coreEngineMode: BarcodeScanner.CoreEngineMode) {
    LegacyFast(BarcodeScanner.CoreEngineMode.LEGACY_FAST),
    NextGen(BarcodeScanner.CoreEngineMode.NEXT_GEN),
}
