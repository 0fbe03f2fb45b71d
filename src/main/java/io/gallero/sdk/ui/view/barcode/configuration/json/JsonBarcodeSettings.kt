/*
 * Converts barcode settings read from JSON into SDK values. Every enum toSdk here except engine
 * mode calls the SDK enum's valueOf with its own constant name, so a conversion holds only while
 * both enums share constant names. A JSON value with no SDK namesake throws
 * IllegalArgumentException when toSdk runs, after parsing has already succeeded. Engine mode,
 * whose JSON names differ from the SDK's, is mapped by hand. The confirmation dialog and selection
 * overlay conversions copy each field. An unset flag, format or base colour gets a fixed default,
 * and unset titles and optional colours pass through as null.
 */
package io.gallero.sdk.ui.view.barcode.configuration.json

import androidx.core.graphics.ColorUtils
import io.gallero.sdk.barcode.entity.BarcodeDensity
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.EngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm
import io.gallero.sdk.barcode.ui.BarcodeOverlayTextFormat
import io.gallero.sdk.ui.configuration.json.JsonBarcodeDialogFormat
import io.gallero.sdk.ui.configuration.json.JsonBarcodeOverlayTextFormat
import io.gallero.sdk.ui.configuration.json.JsonConfirmationDialogConfiguration
import io.gallero.sdk.ui.configuration.json.JsonSelectionOverlayConfiguration
import io.gallero.sdk.ui.view.barcode.SelectionOverlayConfiguration
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeImageGenerationType
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeConfirmationDialogConfiguration
import io.gallero.sdk.ui.view.barcode.dialog.BarcodeDialogFormat

/*
 * Barcode settings as the scanner screens' JSON configuration names them, and their SDK values.
 * Formats, document formats, GS1 handling, MSI checksums, densities and image types carry the SDK
 * constant names.
 */

enum class JsonBarcodeFormat {
    /**
     * These names must equal BarcodeFormat's constants for toSdk to work; only the names matter
     * for the conversion, not their order here.
     */
    AZTEC, CODABAR, CODE_25, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF_417, QR_CODE,
    MICRO_QR_CODE, DATABAR, DATABAR_EXPANDED, UPC_A, UPC_E, MSI_PLESSEY, IATA_2_OF_5, INDUSTRIAL_2_OF_5,
    USPS_INTELLIGENT_MAIL, ROYAL_MAIL, JAPAN_POST, ROYAL_TNT_POST, AUSTRALIA_POST, DATABAR_LIMITED, GS1_COMPOSITE
}

/**
 * Converted to BarcodeDocumentFormat by name, so each constant needs an SDK constant of the same
 * name.
 */
enum class JsonBarcodeDocumentFormat { AAMVA, BOARDING_PASS, DE_MEDICAL_PLAN, MEDICAL_CERTIFICATE, ID_CARD_PDF_417, SEPA, SWISS_QR, VCARD, GS1 }

enum class JsonEngineMode { LEGACY, NEXT_GEN }

enum class JsonGs1Handling { PARSE, VALIDATE_STRUCTURE, DECODE_STRUCTURE, NONE }

/**
 * Unlike the other enums, these names are mixed case. valueOf matches case exactly, so Mod10
 * converts only to an SDK constant spelled Mod10.
 */
enum class JsonMSIPlesseyChecksumAlgorithm { None, Mod10, Mod11IBM, Mod11NCR, Mod1010, Mod1110IBM, Mod1110NCR }

enum class JsonBarcodeDensity { LOW, HIGH }

/**
 * Has the same three constants as BarcodeImageGenerationType, which is what the valueOf in its
 * toSdk relies on.
 */
enum class JsonBarcodeImageGenerationType { NONE, VIDEO_FRAME, CAPTURED_IMAGE }

/**
 * valueOf(name) throws IllegalArgumentException if BarcodeFormat has no constant of that name, for
 * example after a JSON constant is added without its SDK twin.
 */
internal fun JsonBarcodeFormat.toSdk() = BarcodeFormat.valueOf(name)

internal fun JsonBarcodeDocumentFormat.toSdk() = BarcodeDocumentFormat.valueOf(name)

/**
 * Mapped by hand: LEGACY becomes LegacyFast and NEXT_GEN becomes NextGen. Because the when is an
 * exhaustive expression, a new JSON constant fails to compile until it is mapped here.
 */
internal fun JsonEngineMode.toSdk() = when (this) {
    JsonEngineMode.LEGACY -> EngineMode.LegacyFast
    JsonEngineMode.NEXT_GEN -> EngineMode.NextGen
}

internal fun JsonGs1Handling.toSdk() = Gs1Handling.valueOf(name)

internal fun JsonMSIPlesseyChecksumAlgorithm.toSdk() = MSIPlesseyChecksumAlgorithm.valueOf(name)

internal fun JsonBarcodeDensity.toSdk() = BarcodeDensity.valueOf(name)

internal fun JsonBarcodeImageGenerationType.toSdk() = BarcodeImageGenerationType.valueOf(name)

internal fun JsonBarcodeDialogFormat.toSdk() = BarcodeDialogFormat.valueOf(name)

internal fun JsonBarcodeOverlayTextFormat.toSdk() = BarcodeOverlayTextFormat.valueOf(name)

/**
 * Unset fields take the dialog's defaults: no confirmation, the screen's texts, code only.
 */
internal fun JsonConfirmationDialogConfiguration.toSdk() = BarcodeConfirmationDialogConfiguration(
    resultWithConfirmationEnabled = resultWithConfirmationEnabled ?: false,
    title = dialogTitle,
    message = dialogMessage,
    confirmButtonTitle = confirmButtonTitle,
    retryButtonTitle = retryButtonTitle,
    buttonsAccentColor = dialogButtonsAccentColor?.toSdk(),
    isConfirmButtonFilled = confirmButtonFilled ?: false,
    filledConfirmButtonTextColor = confirmButtonFilledTextColor?.toSdk(),
    dialogTextFormat = dialogTextFormat?.toSdk() ?: BarcodeDialogFormat.CODE,
)

/**
 * Unset colours are white polygons and text on a half-transparent black label.
 */
internal fun JsonSelectionOverlayConfiguration.toSdk() = SelectionOverlayConfiguration(
    overlayEnabled = overlayEnabled ?: false,
    automaticSelectionEnabled = automaticSelectionEnabled ?: false,
    textFormat = textFormat?.toSdk() ?: BarcodeOverlayTextFormat.CODE,
    polygonColor = polygonColor?.toSdk() ?: android.graphics.Color.WHITE,
    textColor = textColor?.toSdk() ?: android.graphics.Color.WHITE,
    textContainerColor = textContainerColor?.toSdk() ?: ColorUtils.setAlphaComponent(android.graphics.Color.BLACK, 0x80),
    highlightedPolygonColor = highlightedPolygonColor?.toSdk(),
    highlightedTextColor = highlightedTextColor?.toSdk(),
    highlightedTextContainerColor = highlightedTextContainerColor?.toSdk(),
)
