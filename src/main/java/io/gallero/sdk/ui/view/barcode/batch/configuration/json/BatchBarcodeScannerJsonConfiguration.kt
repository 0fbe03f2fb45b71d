/*
 * Holds the batch scanner screen's settings as mutable, nullable properties that default to null,
 * so a JSON document that names only some settings yields an object whose other settings are null.
 * @Parcelize generates the Parcelable implementation, so an instance can be written to a Parcel
 * and rebuilt, for example as an Intent extra; each property type must therefore be parcelable, or
 * a list of parcelable values. Some enum-typed settings (formats, document formats, engine mode,
 * GS1 handling, MSI checksum, density) and the overlay configuration have toSdk conversions in the
 * barcode settings file. Colours, the aspect ratio and the zoom range stay in their JSON wrapper
 * types. The zoom factor, finder line width and scan delay are Doubles; the text lengths, quiet
 * zone and timeout are Ints; no units or ranges are checked here.
 */
package io.gallero.sdk.ui.view.barcode.batch.configuration.json

import android.os.Parcelable
import io.gallero.sdk.ui.configuration.json.JsonAspectRatio
import io.gallero.sdk.ui.configuration.json.JsonBarcodesExtensionFilter
import io.gallero.sdk.ui.configuration.json.JsonCameraModule
import io.gallero.sdk.ui.configuration.json.JsonCameraPreviewMode
import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.JsonOrientationLockMode
import io.gallero.sdk.ui.configuration.json.JsonSelectionOverlayConfiguration
import io.gallero.sdk.ui.configuration.json.JsonZoomRange
import kotlinx.parcelize.Parcelize
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonBarcodeDensity
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonBarcodeDocumentFormat
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonBarcodeFormat
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonEngineMode
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonGs1Handling
import io.gallero.sdk.ui.view.barcode.configuration.json.JsonMSIPlesseyChecksumAlgorithm

/**
 * The batch scanner screen's configuration as read from its JSON (Gson); unset fields stay null
 * and are not applied.
 */
@Parcelize
class BatchBarcodeScannerJsonConfiguration(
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
    var topBarButtonsInactiveColor: JsonColor? = null,
    var barcodesCountText: String? = null,
    var barcodesCountTextColor: JsonColor? = null,
    var clearButtonTitle: String? = null,
    var detailsActionColor: JsonColor? = null,
    var detailsBackgroundColor: JsonColor? = null,
    var detailsPrimaryColor: JsonColor? = null,
    var fetchingStateText: String? = null,
    var noBarcodesTitle: String? = null,
    var submitButtonTitle: String? = null,
) : Parcelable

/**
 * One marker for each setting of [BatchBarcodeScannerJsonConfiguration].
 */
enum class BatchBarcodeScannerParameter {
    /**
     * Each constant is the field name in upper camel case (minimumTextLength becomes
     * MinimumTextLength). The constants are not in the same order as the constructor's parameters,
     * so an ordinal does not give a field's position. Adding a field to the configuration adds no
     * constant here, so the two lists have to be kept in step by hand.
     */
    Version, Screen, AcceptedDocumentFormats, BarcodesExtensionFilter, CameraOverlayColor, CameraModule, CameraZoomFactor, CameraZoomRange, CancelButtonTitle, EngineMode, FinderLineColor, FinderLineWidth, FinderTextHint, FinderTextHintColor, FinderAspectRatio, FlashEnabled, TouchToFocusEnabled, OrientationLockMode, MinimumTextLength, MaximumTextLength, Minimum1DBarcodesQuietZone, MinFocusDistanceLock, StripCheckDigits, SuccessBeepEnabled, TopBarBackgroundColor, TopBarButtonsColor, TopBarButtonsInactiveColor, BarcodeFormats, UseButtonsAllCaps, Gs1HandlingMode, MsiPlesseyChecksumAlgorithm, LowPowerMode, BarcodesCountText, BarcodesCountTextColor, ClearButtonTitle, DetailsActionColor, DetailsBackgroundColor, DetailsPrimaryColor, EnableCameraButtonTitle, EnableCameraExplanationText, FetchingStateText, NoBarcodesTitle, SubmitButtonTitle, CodeDensity, ReplaceCancelButtonWithIcon, CameraPreviewMode, AutoCancelTimeout, InitialScanDelay, ViewFinderEnabled, OverlayConfiguration
}
