package io.gallero.barcodescanner.model

import io.gallero.barcodescanner.BarcodeScanner

/**
 * The parameters BarcodeScanner hands to the native scanner. gs1Handling, the MSI Plessey checksum
 * mask and codeDensity are the native integer codes.
 */
class BarcodeScannerConfig(
    @JvmField val barcodeFormats: List<BarcodeType>,
    @JvmField val coreEngineMode: BarcodeScanner.CoreEngineMode,
    @JvmField val minimumTextLength: Int,
    @JvmField val maximumTextLength: Int,
    @JvmField val minimum1DQuietZoneSize: Int,
    @JvmField val gs1Handling: Int,
    @JvmField val msiPlesseyChecksumAlgorithms: Int,
    @JvmField val stripCheckDigits: Boolean,
    @JvmField val lowPowerMode: Boolean,
    @JvmField val codeDensity: Int
)
