package io.gallero.sdk.barcode.ui

import io.gallero.sdk.ui.ICameraViewConfiguration

/**
 * Camera options of the barcode scanner view.
 */
interface IBarcodeScannerViewCameraConfiguration : ICameraViewConfiguration
