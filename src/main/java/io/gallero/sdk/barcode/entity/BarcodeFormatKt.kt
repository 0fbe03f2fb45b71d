/*
 * Converts between the public BarcodeFormat enum and the scanner's BarcodeType model in both
 * directions, with one same-named constant per branch. Neither when expression has an else branch.
 * Each therefore compiles only while every constant of its subject has a branch, so a constant
 * added on one side without a mapping fails the build rather than failing at runtime. The
 * file-level JvmName fixes the name of the generated JVM class that holds both functions.
 */
@file:JvmName("BarcodeFormatKt")

package io.gallero.sdk.barcode.entity

import io.gallero.barcodescanner.model.BarcodeType
import io.gallero.sdk.barcode.entity.BarcodeFormat.*

internal fun BarcodeFormat.toBarcodeType(): BarcodeType {
    // Branches list CODE_25 and MICRO_QR_CODE later than the enum declares them. Branch order has
    // no effect here, because each branch matches exactly one constant.
    return when (this) {
        AZTEC -> BarcodeType.AZTEC
        CODABAR -> BarcodeType.CODABAR
        CODE_39 -> BarcodeType.CODE_39
        CODE_93 -> BarcodeType.CODE_93
        CODE_128 -> BarcodeType.CODE_128
        DATA_MATRIX -> BarcodeType.DATA_MATRIX
        EAN_8 -> BarcodeType.EAN_8
        EAN_13 -> BarcodeType.EAN_13
        ITF -> BarcodeType.ITF
        PDF_417 -> BarcodeType.PDF_417
        QR_CODE -> BarcodeType.QR_CODE
        DATABAR -> BarcodeType.DATABAR
        DATABAR_EXPANDED -> BarcodeType.DATABAR_EXPANDED
        UPC_A -> BarcodeType.UPC_A
        UPC_E -> BarcodeType.UPC_E
        MSI_PLESSEY -> BarcodeType.MSI_PLESSEY
        IATA_2_OF_5 -> BarcodeType.IATA_2_OF_5
        INDUSTRIAL_2_OF_5 -> BarcodeType.INDUSTRIAL_2_OF_5
        CODE_25 -> BarcodeType.CODE_25
        MICRO_QR_CODE -> BarcodeType.MICRO_QR_CODE
        USPS_INTELLIGENT_MAIL -> BarcodeType.USPS_INTELLIGENT_MAIL
        ROYAL_MAIL -> BarcodeType.ROYAL_MAIL
        JAPAN_POST -> BarcodeType.JAPAN_POST
        ROYAL_TNT_POST -> BarcodeType.ROYAL_TNT_POST
        AUSTRALIA_POST -> BarcodeType.AUSTRALIA_POST
        DATABAR_LIMITED -> BarcodeType.DATABAR_LIMITED
        GS1_COMPOSITE -> BarcodeType.GS1_COMPOSITE
    }
}

/**
 * Inverse of toBarcodeType: every branch maps back to the same-named format. So
 * format.toBarcodeType().toBarcodeFormat() returns format, for example CODE_25 to
 * BarcodeType.CODE_25 and back to CODE_25.
 */
internal fun BarcodeType.toBarcodeFormat(): BarcodeFormat {
    return when (this) {
        BarcodeType.AZTEC -> AZTEC
        BarcodeType.CODABAR -> CODABAR
        BarcodeType.CODE_39 -> CODE_39
        BarcodeType.CODE_93 -> CODE_93
        BarcodeType.CODE_128 -> CODE_128
        BarcodeType.DATA_MATRIX -> DATA_MATRIX
        BarcodeType.EAN_8 -> EAN_8
        BarcodeType.EAN_13 -> EAN_13
        BarcodeType.ITF -> ITF
        BarcodeType.PDF_417 -> PDF_417
        BarcodeType.QR_CODE -> QR_CODE
        BarcodeType.DATABAR -> DATABAR
        BarcodeType.DATABAR_EXPANDED -> DATABAR_EXPANDED
        BarcodeType.UPC_A -> UPC_A
        BarcodeType.UPC_E -> UPC_E
        BarcodeType.MSI_PLESSEY -> MSI_PLESSEY
        BarcodeType.IATA_2_OF_5 -> IATA_2_OF_5
        BarcodeType.INDUSTRIAL_2_OF_5 -> INDUSTRIAL_2_OF_5
        BarcodeType.CODE_25 -> CODE_25
        BarcodeType.MICRO_QR_CODE -> MICRO_QR_CODE
        BarcodeType.USPS_INTELLIGENT_MAIL -> USPS_INTELLIGENT_MAIL
        BarcodeType.ROYAL_MAIL -> ROYAL_MAIL
        BarcodeType.JAPAN_POST -> JAPAN_POST
        BarcodeType.ROYAL_TNT_POST -> ROYAL_TNT_POST
        BarcodeType.AUSTRALIA_POST -> AUSTRALIA_POST
        BarcodeType.DATABAR_LIMITED -> DATABAR_LIMITED
        BarcodeType.GS1_COMPOSITE -> GS1_COMPOSITE
    }
}
