package io.gallero.sdk.ui.view.barcode.configuration.json

/**
 * Yields one parameter marker for each field that is set. Null fields are left out, so a
 * configuration with nothing set gives an empty list, and each set field gives exactly one entry.
 */
internal fun BarcodeScannerJsonConfiguration.getIterator(): List<BarcodeScannerParameter> {
    // Order follows this argument list, not the JSON input, so callers walking the result always
    // see this fixed sequence. A field added to BarcodeScannerJsonConfiguration without a matching
    // line here never appears. Each entry is only a marker; the value itself stays on the
    // configuration.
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
