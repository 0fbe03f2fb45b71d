/*
 * Converts the SDK scanner config into the engine's config, mapping each barcode format and
 * copying the additional settings. The MSI Plessey checksum values are ORed into one bitmask, so 1
 * and 4 give 5. reduce requires at least one algorithm and throws on an empty list.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.toBarcodeType

fun BarcodeScannerConfig.toScannerConfig(): io.gallero.barcodescanner.model.BarcodeScannerConfig {
    return io.gallero.barcodescanner.model.BarcodeScannerConfig(
        barcodeFormats = barcodeFormats.map { it.toBarcodeType() },
        coreEngineMode = engineMode.coreEngineMode,
        minimumTextLength = additionalConfig.minimumTextLength,
        maximumTextLength = additionalConfig.maximumTextLength,
        minimum1DQuietZoneSize = additionalConfig.minimum1DQuietZoneSize,
        gs1Handling = additionalConfig.gs1Handling.value,
        msiPlesseyChecksumAlgorithms = additionalConfig.msiPlesseyChecksumAlgorithms.map { it.value }.reduce(Int::or),
        stripCheckDigits = additionalConfig.stripCheckDigits,
        lowPowerMode = additionalConfig.lowPowerMode,
        codeDensity = additionalConfig.codeDensity.value,
    )
}
