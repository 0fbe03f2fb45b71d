/*
 * Component scoped as SDKUISingleton that exposes the detector, context, file processing, barcode
 * storage and camera UI settings. These five objects are the only bindings that dependent
 * components can draw from it.
 */
package io.gallero.sdk.ui.barcode_scanner.di.components

import android.content.Context

import dagger.Component

import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.gallero.sdk.ui.di.SDKUISingleton

@SDKUISingleton
@Component
interface BarcodeScannerSDKUIComponent {
    val barcodeDetector: GalleroBarcodeDetector
    val context: Context
    val imageFileIOProcessor: ImageFileIOProcessor
    val barcodeFileStorage: BarcodeFileStorage
    val cameraUiSettings: CameraUiSettings
}
