/*
 * Enumerates the barcode formats and splits them into two groups. UNCOMMON_CODES is a fixed list
 * of eleven formats. COMMON_CODES is every other constant, filtered out of ALL_CODES, so a new
 * constant counts as common unless it is also added to the uncommon list.
 */
package io.gallero.sdk.barcode.entity

import kotlin.jvm.JvmField

/**
 * A given barcode format
 */
enum class BarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_25,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    MICRO_QR_CODE,
    DATABAR,
    DATABAR_EXPANDED,
    UPC_A,
    UPC_E,
    MSI_PLESSEY,
    IATA_2_OF_5,
    INDUSTRIAL_2_OF_5,
    USPS_INTELLIGENT_MAIL,
    ROYAL_MAIL,
    JAPAN_POST,
    ROYAL_TNT_POST,
    AUSTRALIA_POST,
    DATABAR_LIMITED,
    GS1_COMPOSITE;

    /**
     * UNCOMMON_CODES is declared before COMMON_CODES, which filters against it. The 27 constants
     * minus the 11 uncommon ones leave 16 common ones, kept in declaration order.
     */
    companion object {
        /** Uncommon barcode code types */
        val UNCOMMON_CODES = listOf(
            BarcodeFormat.MSI_PLESSEY,
            BarcodeFormat.IATA_2_OF_5,
            BarcodeFormat.INDUSTRIAL_2_OF_5,
            BarcodeFormat.CODE_25,
            BarcodeFormat.USPS_INTELLIGENT_MAIL,
            BarcodeFormat.ROYAL_MAIL,
            BarcodeFormat.JAPAN_POST,
            BarcodeFormat.ROYAL_TNT_POST,
            BarcodeFormat.AUSTRALIA_POST,
            BarcodeFormat.DATABAR_LIMITED,
            BarcodeFormat.GS1_COMPOSITE
        )

        /** A list of all supported barcode formats. */
        @JvmField
        val ALL_CODES = values().asList()

        /** Common barcode code types */
        @JvmField
        val COMMON_CODES = ALL_CODES.filterNot { it in UNCOMMON_CODES }
    }
}
