package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.toBarcodeType

fun BarcodeScannerConfig.toScannerConfig(): io.gallero.barcodescanner.model.BarcodeScannerConfig {
    // The checksum algorithm values are OR-ed into one mask, e.g. 1 and 4 give 5. reduce throws on
    // an empty list, so at least one algorithm must be configured.
    return io.gallero.barcodescanner.model.BarcodeScannerConfig(
        barcodeFormats = barcodeFormats.map { it.toBarcodeType() },
        coreEngineMode = engineMode.coreEngineMode,
        lowerLengthBound = additionalConfig.minLength,
        upperLengthBound = additionalConfig.maxLength,
        lowerQuantityBound = additionalConfig.minCount,
        resultFormat = additionalConfig.resultFormat.value,
        msiChecksumAlgorithms = additionalConfig.msiChecksumAlgorithms.map { it.value }.reduce(Int::or),
        tryHarder = additionalConfig.tryHarder,
        inverted = additionalConfig.inverted,
        outputFormat = additionalConfig.outputFormat.value,
    )
}
