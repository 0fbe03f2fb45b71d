/*
 * Lists which fields of a JSON scanner configuration are set, as parameter markers rather than
 * values. Each non-null field adds its fixed parameter object, and listOfNotNull drops null
 * fields, so a configuration with nothing set gives an empty list. Unlike the native counterpart,
 * these markers carry no data. A caller that needs a value reads it from the configuration itself
 * and uses the marker only to know the field is present.
 */
@file:JvmName("BatchBarcodeScannerJsonConfigurationKt")

package io.gallero.sdk.ui.view.barcode.batch.configuration.json

val BatchBarcodeScannerJsonConfiguration.iterator : List<BatchBarcodeScannerParameter> get() = listOfNotNull(
    version?.let { BatchBarcodeScannerParameter.Version },
    screen?.let { BatchBarcodeScannerParameter.Screen },
    acceptedDocumentFormats?.let { BatchBarcodeScannerParameter.AcceptedDocumentFormats },
    barcodesExtensionFilter?.let { BatchBarcodeScannerParameter.BarcodesExtensionFilter },
    cameraOverlayColor?.let { BatchBarcodeScannerParameter.CameraOverlayColor },
    cameraModule?.let { BatchBarcodeScannerParameter.CameraModule },
    cameraZoomFactor?.let { it.toDouble(); BatchBarcodeScannerParameter.CameraZoomFactor },
    cameraZoomRange?.let { BatchBarcodeScannerParameter.CameraZoomRange },
    cancelButtonTitle?.let { BatchBarcodeScannerParameter.CancelButtonTitle },
    engineMode?.let { BatchBarcodeScannerParameter.EngineMode },
    finderLineColor?.let { BatchBarcodeScannerParameter.FinderLineColor },
    finderLineWidth?.let { it.toDouble(); BatchBarcodeScannerParameter.FinderLineWidth },
    finderTextHint?.let { BatchBarcodeScannerParameter.FinderTextHint },
    finderTextHintColor?.let { BatchBarcodeScannerParameter.FinderTextHintColor },
    finderAspectRatio?.let { BatchBarcodeScannerParameter.FinderAspectRatio },
    flashEnabled?.let { BatchBarcodeScannerParameter.FlashEnabled },
    touchToFocusEnabled?.let { BatchBarcodeScannerParameter.TouchToFocusEnabled },
    orientationLockMode?.let { BatchBarcodeScannerParameter.OrientationLockMode },
    minimumTextLength?.let { it.toInt(); BatchBarcodeScannerParameter.MinimumTextLength },
    maximumTextLength?.let { it.toInt(); BatchBarcodeScannerParameter.MaximumTextLength },
    minimum1DBarcodesQuietZone?.let { it.toInt(); BatchBarcodeScannerParameter.Minimum1DBarcodesQuietZone },
    minFocusDistanceLock?.let { BatchBarcodeScannerParameter.MinFocusDistanceLock },
    stripCheckDigits?.let { BatchBarcodeScannerParameter.StripCheckDigits },
    successBeepEnabled?.let { BatchBarcodeScannerParameter.SuccessBeepEnabled },
    topBarBackgroundColor?.let { BatchBarcodeScannerParameter.TopBarBackgroundColor },
    topBarButtonsColor?.let { BatchBarcodeScannerParameter.TopBarButtonsColor },
    topBarButtonsInactiveColor?.let { BatchBarcodeScannerParameter.TopBarButtonsInactiveColor },
    barcodeFormats?.let { BatchBarcodeScannerParameter.BarcodeFormats },
    useButtonsAllCaps?.let { BatchBarcodeScannerParameter.UseButtonsAllCaps},
    gs1HandlingMode?.let { BatchBarcodeScannerParameter.Gs1HandlingMode },
    msiPlesseyChecksumAlgorithm?.let { BatchBarcodeScannerParameter.MsiPlesseyChecksumAlgorithm },
    lowPowerMode?.let { BatchBarcodeScannerParameter.LowPowerMode },
    barcodesCountText?.let { BatchBarcodeScannerParameter.BarcodesCountText },
    barcodesCountTextColor?.let { BatchBarcodeScannerParameter.BarcodesCountTextColor },
    clearButtonTitle?.let { BatchBarcodeScannerParameter.ClearButtonTitle },
    detailsActionColor?.let { BatchBarcodeScannerParameter.DetailsActionColor },
    detailsBackgroundColor?.let { BatchBarcodeScannerParameter.DetailsBackgroundColor },
    detailsPrimaryColor?.let { BatchBarcodeScannerParameter.DetailsPrimaryColor },
    enableCameraButtonTitle?.let { BatchBarcodeScannerParameter.EnableCameraButtonTitle },
    enableCameraExplanationText?.let { BatchBarcodeScannerParameter.EnableCameraExplanationText },
    fetchingStateText?.let { BatchBarcodeScannerParameter.FetchingStateText },
    noBarcodesTitle?.let { BatchBarcodeScannerParameter.NoBarcodesTitle },
    submitButtonTitle?.let { BatchBarcodeScannerParameter.SubmitButtonTitle },
    codeDensity?.let { BatchBarcodeScannerParameter.CodeDensity },
    replaceCancelButtonWithIcon?.let { BatchBarcodeScannerParameter.ReplaceCancelButtonWithIcon },
    cameraPreviewMode?.let { BatchBarcodeScannerParameter.CameraPreviewMode },
    autoCancelTimeout?.let { it.toInt(); BatchBarcodeScannerParameter.AutoCancelTimeout },
    initialScanDelay?.let { it.toDouble(); BatchBarcodeScannerParameter.InitialScanDelay },
    viewFinderEnabled?.let { BatchBarcodeScannerParameter.ViewFinderEnabled },
    overlayConfiguration?.let { BatchBarcodeScannerParameter.OverlayConfiguration }
)
