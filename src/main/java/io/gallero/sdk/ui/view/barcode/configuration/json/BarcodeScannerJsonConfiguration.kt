/*
 * Models the barcode scanner screen's JSON settings as one nullable, mutable field per setting,
 * and reports which of them are set. Gson fills BarcodeScannerJsonConfiguration and leaves any
 * absent key null. The iterator property then turns every non-null field into its
 * BarcodeScannerParameter marker, so consumers can walk just the settings the JSON supplied.
 * Because the class is Parcelable, a filled configuration can travel between Android components in
 * an Intent or Bundle.
 */
package io.gallero.sdk.ui.view.barcode.configuration.json

import android.os.Parcelable
import io.gallero.sdk.ui.configuration.json.JsonAspectRatio
import io.gallero.sdk.ui.configuration.json.JsonBarcodesExtensionFilter
import io.gallero.sdk.ui.configuration.json.JsonCameraModule
import io.gallero.sdk.ui.configuration.json.JsonCameraPreviewMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.JsonConfirmationDialogConfiguration
import io.gallero.sdk.ui.configuration.json.JsonOrientationLockMode
import io.gallero.sdk.ui.configuration.json.JsonSelectionOverlayConfiguration
import io.gallero.sdk.ui.configuration.json.JsonZoomRange
import kotlinx.parcelize.Parcelize

/**
 * The getter has no backing field, so it rebuilds the list on every read. As a result, it reflects
 * any field changed after parsing. Each field's safe call with let yields its marker when the
 * field is non-null and null otherwise, and listOfNotNull drops the nulls. A field set to false, 0
 * or an empty list is still non-null and is therefore listed.
 */
internal val BarcodeScannerJsonConfiguration.iterator: List<BarcodeScannerParameter> get() {
    // Entries appear in the same order as the enum constants, not the order of the constructor
    // parameters. For example, with only flashEnabled = false, cameraZoomRange and version set,
    // the result is [Version, FlashEnabled, CameraZoomRange]. With nothing set, the result is an
    // empty list. Every field of the class has exactly one line here. A new field that is left out
    // would never be reported, even when the JSON sets it.
    return listOfNotNull(
        version?.let { BarcodeScannerParameter.Version },
        screen?.let { BarcodeScannerParameter.Screen },
        acceptedDocumentFormats?.let { BarcodeScannerParameter.AcceptedDocumentFormats },
        barcodesExtensionFilter?.let { BarcodeScannerParameter.BarcodesExtensionFilter },
        cameraOverlayColor?.let { BarcodeScannerParameter.CameraOverlayColor },
        cameraModule?.let { BarcodeScannerParameter.CameraModule },
        cameraZoomFactor?.let { BarcodeScannerParameter.CameraZoomFactor },
        cancelButtonTitle?.let { BarcodeScannerParameter.CancelButtonTitle },
        engineMode?.let { BarcodeScannerParameter.EngineMode },
        enableCameraButtonTitle?.let { BarcodeScannerParameter.EnableCameraButtonTitle },
        enableCameraExplanationText?.let { BarcodeScannerParameter.EnableCameraExplanationText },
        finderLineColor?.let { BarcodeScannerParameter.FinderLineColor },
        finderLineWidth?.let { BarcodeScannerParameter.FinderLineWidth },
        finderTextHint?.let { BarcodeScannerParameter.FinderTextHint },
        finderTextHintColor?.let { BarcodeScannerParameter.FinderTextHintColor },
        finderAspectRatio?.let { BarcodeScannerParameter.FinderAspectRatio },
        flashButtonInactiveColor?.let { BarcodeScannerParameter.FlashButtonInactiveColor },
        flashEnabled?.let { BarcodeScannerParameter.FlashEnabled },
        touchToFocusEnabled?.let { BarcodeScannerParameter.TouchToFocusEnabled },
        orientationLockMode?.let { BarcodeScannerParameter.OrientationLockMode },
        minimumTextLength?.let { BarcodeScannerParameter.MinimumTextLength },
        maximumTextLength?.let { BarcodeScannerParameter.MaximumTextLength },
        minFocusDistanceLock?.let { BarcodeScannerParameter.MinFocusDistanceLock },
        minimum1DBarcodesQuietZone?.let { BarcodeScannerParameter.Minimum1DBarcodesQuietZone },
        stripCheckDigits?.let { BarcodeScannerParameter.StripCheckDigits },
        successBeepEnabled?.let { BarcodeScannerParameter.SuccessBeepEnabled },
        topBarBackgroundColor?.let { BarcodeScannerParameter.TopBarBackgroundColor },
        topBarButtonsColor?.let { BarcodeScannerParameter.TopBarButtonsColor },
        barcodeFormats?.let { BarcodeScannerParameter.BarcodeFormats },
        useButtonsAllCaps?.let { BarcodeScannerParameter.UseButtonsAllCaps },
        replaceCancelButtonWithIcon?.let { BarcodeScannerParameter.ReplaceCancelButtonWithIcon },
        cameraPreviewMode?.let { BarcodeScannerParameter.CameraPreviewMode },
        cameraZoomRange?.let { BarcodeScannerParameter.CameraZoomRange },
        autoCancelTimeout?.let { BarcodeScannerParameter.AutoCancelTimeout },
        gs1HandlingMode?.let { BarcodeScannerParameter.Gs1HandlingMode },
        msiPlesseyChecksumAlgorithm?.let { BarcodeScannerParameter.MsiPlesseyChecksumAlgorithm },
        lowPowerMode?.let { BarcodeScannerParameter.LowPowerMode },
        codeDensity?.let { BarcodeScannerParameter.CodeDensity },
        barcodeImageGenerationType?.let { BarcodeScannerParameter.BarcodeImageGenerationType },
        initialScanDelay?.let { BarcodeScannerParameter.InitialScanDelay },
        delayAfterScan?.let { BarcodeScannerParameter.DelayAfterScan },
        viewFinderEnabled?.let { BarcodeScannerParameter.ViewFinderEnabled },
        confirmationDialogConfiguration?.let { BarcodeScannerParameter.ConfirmationDialogConfiguration },
        overlayConfiguration?.let { BarcodeScannerParameter.OverlayConfiguration },
    )
}

/**
 * The single-barcode scanner screen's configuration as read from its JSON (Gson); unset fields
 * stay null and are not applied.
 */
@Parcelize
class BarcodeScannerJsonConfiguration(
    var version: String? = null,
    var screen: String? = null,
    var acceptedDocumentFormats: List<JsonBarcodeDocumentFormat>? = null,
    var barcodesExtensionFilter: JsonBarcodesExtensionFilter? = null,
    var cameraOverlayColor: JsonColor? = null,
    var cameraModule: JsonCameraModule? = null,
    var cameraZoomFactor: Double? = null,
    var cameraZoomRange: JsonZoomRange? = null,
    var cancelButtonTitle: String? = null,
    var engineMode: JsonEngineMode? = null,
    var enableCameraButtonTitle: String? = null,
    var enableCameraExplanationText: String? = null,
    var finderLineColor: JsonColor? = null,
    var finderLineWidth: Double? = null,
    var finderTextHint: String? = null,
    var finderTextHintColor: JsonColor? = null,
    var finderAspectRatio: JsonAspectRatio? = null,
    var flashEnabled: Boolean? = null,
    var touchToFocusEnabled: Boolean? = null,
    var orientationLockMode: JsonOrientationLockMode? = null,
    var minimumTextLength: Int? = null,
    var maximumTextLength: Int? = null,
    var minFocusDistanceLock: Boolean? = null,
    var minimum1DBarcodesQuietZone: Int? = null,
    var stripCheckDigits: Boolean? = null,
    var successBeepEnabled: Boolean? = null,
    var topBarBackgroundColor: JsonColor? = null,
    var topBarButtonsColor: JsonColor? = null,
    var barcodeFormats: List<JsonBarcodeFormat>? = null,
    var useButtonsAllCaps: Boolean? = null,
    var replaceCancelButtonWithIcon: Boolean? = null,
    var cameraPreviewMode: JsonCameraPreviewMode? = null,
    var autoCancelTimeout: Int? = null,
    var gs1HandlingMode: JsonGs1Handling? = null,
    var msiPlesseyChecksumAlgorithm: JsonMSIPlesseyChecksumAlgorithm? = null,
    var lowPowerMode: Boolean? = null,
    var codeDensity: JsonBarcodeDensity? = null,
    var initialScanDelay: Double? = null,
    var viewFinderEnabled: Boolean? = null,
    var overlayConfiguration: JsonSelectionOverlayConfiguration? = null,
    var flashButtonInactiveColor: JsonColor? = null,
    var barcodeImageGenerationType: JsonBarcodeImageGenerationType? = null,
    var delayAfterScan: Double? = null,
    var confirmationDialogConfiguration: JsonConfirmationDialogConfiguration? = null,
) : Parcelable

/**
 * One marker for each setting of [BarcodeScannerJsonConfiguration].
 */
enum class BarcodeScannerParameter {
    /**
     * The constants follow the order in which the iterator emits markers. Adding a setting
     * therefore needs a constant here, a matching field in BarcodeScannerJsonConfiguration and a
     * line in the iterator. Placing the constant and the iterator line in the same position keeps
     * the two orders aligned.
     */
    Version, Screen, AcceptedDocumentFormats, BarcodesExtensionFilter, CameraOverlayColor, CameraModule, CameraZoomFactor, CancelButtonTitle, EngineMode, EnableCameraButtonTitle, EnableCameraExplanationText, FinderLineColor, FinderLineWidth, FinderTextHint, FinderTextHintColor, FinderAspectRatio, FlashButtonInactiveColor, FlashEnabled, TouchToFocusEnabled, OrientationLockMode, MinimumTextLength, MaximumTextLength, MinFocusDistanceLock, Minimum1DBarcodesQuietZone, StripCheckDigits, SuccessBeepEnabled, TopBarBackgroundColor, TopBarButtonsColor, BarcodeFormats, UseButtonsAllCaps, ReplaceCancelButtonWithIcon, CameraPreviewMode, CameraZoomRange, AutoCancelTimeout, Gs1HandlingMode, MsiPlesseyChecksumAlgorithm, LowPowerMode, CodeDensity, BarcodeImageGenerationType, InitialScanDelay, DelayAfterScan, ViewFinderEnabled, ConfirmationDialogConfiguration, OverlayConfiguration
}
