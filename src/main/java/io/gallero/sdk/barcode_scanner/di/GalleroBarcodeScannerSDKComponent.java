/*
 * Declares the singleton-scoped entry points of the scanner component: a barcode detector, the
 * SapManager, the context, camera UI settings, a blob manager, an image file IO processor and
 * barcode file storage. GalleroBarcodeScannerSDKComponentImpl implements each of them.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.Context;

import dagger.Component;

import io.gallero.sap.SapManager;
import io.gallero.sdk.barcode.GalleroBarcodeDetector;
import io.gallero.sdk.blob.BlobManager;
import io.gallero.sdk.persistence.BarcodeFileStorage;
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor;
import io.gallero.sdk.ui.camera.CameraUiSettings;

import javax.inject.Singleton;

@Singleton
@Component
public interface GalleroBarcodeScannerSDKComponent {

    GalleroBarcodeDetector barcodeDetector();
    SapManager sapManager();
    Context context();
    CameraUiSettings cameraUiSettings();
    BlobManager blobManager();
    ImageFileIOProcessor imageFileIOProcessor();
    BarcodeFileStorage barcodeFileStorage();
}
