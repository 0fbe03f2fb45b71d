/*
 * Bundles extra recognition settings with defaults: bounds on text length, the 1D quiet zone
 * width, GS1 handling, MSI Plessey checksum algorithms, check-digit stripping, low-power mode and
 * code density.
 */
package io.gallero.sdk.ui.view.barcode.configuration

import io.gallero.sdk.barcode.entity.BarcodeDensity
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import java.util.EnumSet

/**
 * The internal constructor means only code in this module can build an instance. Because it is a
 * data class, equals, hashCode and toString still cover all eight private fields.
 */
data class BarcodeScannerAdditionalConfiguration internal constructor(
    private val minimumTextLength: Int = 0,
    private val maximumTextLength: Int = 0,
    /**
     * Minimal width of a 1D barcode's quiet zone.
     */
    private val minimum1DQuietZoneSize: Int = 10,
    private val gs1HandlingMode: Gs1Handling = Gs1Handling.PARSE,
    private val msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> = BarcodeScannerAdditionalConfig.defaultMsiPlesseyChecksumAlgorithms,
    private val stripCheckDigits: Boolean = false,
    private val lowPowerMode: Boolean = false,
    private val codeDensity: BarcodeDensity = BarcodeDensity.LOW
)
