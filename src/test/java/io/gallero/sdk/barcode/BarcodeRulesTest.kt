/*
 * Checks the rules under detection without a camera. It covers which BarcodeItems the extension
 * filters accept, how duplicates are judged, and how toScannerConfig turns a BarcodeScannerConfig
 * into the native scanner's config. Items come from the item helper and differ only in format,
 * text and extension.
 */
package io.gallero.sdk.barcode

import io.gallero.barcodescanner.BarcodeScanner
import io.gallero.barcodescanner.model.BarcodeType
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeMetadataKey
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the detection rests on: result filters and the configuration handed to the scanner. */
class BarcodeRulesTest {
    /**
     * The text doubles as the raw bytes; metadata holds only the UpcEanExtension entry, and only
     * when an extension is given.
     */
    private fun item(format: BarcodeFormat, text: String, extension: String? = null) = BarcodeItem(
        text, text.toByteArray(), arrayOf(), format, null, null, null,
        extension?.let { mapOf(BarcodeMetadataKey.UpcEanExtension to it) } ?: emptyMap())

    @Test
    fun filtersTellExtensionsApartAndDropDuplicates() {
        val plain = item(BarcodeFormat.EAN_13, "4006381333931")
        val withExtension = item(BarcodeFormat.EAN_13, "4006381333931", "12")
        val qr = item(BarcodeFormat.QR_CODE, "4006381333931")

        // textWithExtension joins the text and the extension with one space.
        assertEquals("4006381333931 12", withExtension.textWithExtension)
        // BarcodeExtensionsFilter keeps only items with an extension;
        // BarcodeEanUpcNoExtensionsFilter keeps the others, the QR code included.
        assertEquals(listOf(withExtension), listOf(plain, withExtension, qr).filter { BarcodeExtensionsFilter().accepts(it) })
        assertEquals(listOf(plain, qr), listOf(plain, withExtension, qr).filter { BarcodeEanUpcNoExtensionsFilter().accepts(it) })

        val filter = BarcodeFilter()
        // A new item equal in format, text and missing extension to one already seen is not
        // unique; a differing extension or format makes it unique.
        assertFalse(filter.isUniqueAmong(item(BarcodeFormat.EAN_13, "4006381333931"), listOf(plain)))
        assertTrue(filter.isUniqueAmong(withExtension, listOf(plain)))
        assertTrue(filter.isUniqueAmong(qr, listOf(plain)))
        // BarcodeExtensionsFilter calls an item without an extension not unique even among no
        // items.
        assertFalse(BarcodeExtensionsFilter().isUniqueAmong(plain, emptyList()))
    }

    @Test
    fun theScannerConfigCarriesTheOptionsAsNativeCodes() {
        val config = BarcodeScannerConfig(
            barcodeFormats = listOf(BarcodeFormat.EAN_13, BarcodeFormat.DATABAR_EXPANDED),
            engineMode = EngineMode.LegacyFast,
            additionalConfig = BarcodeScannerAdditionalConfig(
                minimumTextLength = 4, gs1Handling = Gs1Handling.NONE, lowPowerMode = true,
                msiPlesseyChecksumAlgorithms = EnumSet.of(MSIPlesseyChecksumAlgorithm.Mod10, MSIPlesseyChecksumAlgorithm.Mod11NCR)),
        ).toScannerConfig()

        assertEquals(listOf(BarcodeType.EAN_13, BarcodeType.DATABAR_EXPANDED), config.barcodeFormats)
        assertEquals(BarcodeScanner.CoreEngineMode.LEGACY_FAST, config.coreEngineMode)
        assertEquals(4, config.minimumTextLength)
        assertEquals(Gs1Handling.NONE.value, config.gs1Handling)
        // The chosen MSI Plessey checksum algorithms become one int, their values ORed together.
        assertEquals(MSIPlesseyChecksumAlgorithm.Mod10.value or MSIPlesseyChecksumAlgorithm.Mod11NCR.value, config.msiPlesseyChecksumAlgorithms)
        assertTrue(config.lowPowerMode)
        // With no engine mode given, the default maps to NEXT_GEN.
        assertEquals(BarcodeScanner.CoreEngineMode.NEXT_GEN, BarcodeScannerConfig().toScannerConfig().coreEngineMode)
    }
}
