/*
 * Holds scanner tuning options beyond format selection, each with a default so callers only
 * override what they need.
 */
package io.gallero.sdk.barcode.entity

import java.util.EnumSet

data class BarcodeScannerAdditionalConfig(
    val minimumTextLength: Int = 0,
    val maximumTextLength: Int = 0,
    val minimum1DQuietZoneSize: Int = 10,
    val gs1Handling: Gs1Handling = defaultGs1Handling,
    val msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> = defaultMsiPlesseyChecksumAlgorithms,
    val stripCheckDigits: Boolean = false,
    val lowPowerMode: Boolean = false,
    val codeDensity: BarcodeDensity = defaultCodeDensity,
) {

    /**
     * The defaults live in the companion so callers can read the same values the constructor uses.
     */
    companion object {
        val defaultGs1Handling: Gs1Handling = Gs1Handling.PARSE
        /**
         * Only the Mod10 checksum algorithm is enabled unless the caller supplies another set.
         */
        val defaultMsiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> =
            EnumSet.of(MSIPlesseyChecksumAlgorithm.Mod10)
        val defaultCodeDensity: BarcodeDensity = BarcodeDensity.LOW
    }
}
