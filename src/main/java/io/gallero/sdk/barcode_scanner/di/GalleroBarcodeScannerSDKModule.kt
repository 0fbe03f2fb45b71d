/*
 * Dagger module that provides the barcode scanner SDK's file storage, PDF image extraction, blob
 * handling, licensing and barcode detection objects. Optional settings sit in static companion
 * fields and are read inside the provider methods. Unscoped providers read them again on every
 * injection, while the singleton FileIOProcessor reads the storage settings only once. The barcode
 * detector and document parser come from the same singleton SapManager, which decides whether the
 * real or the stub implementation is used.
 */
package io.gallero.sdk.barcode_scanner.di

import android.app.Application
import android.content.SharedPreferences
import android.content.res.AssetManager

import dagger.Module
import dagger.Provides

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.DefaultGalleroBarcodeDetector
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.StubGalleroBarcodeDetector
import io.gallero.sdk.barcode.document.BarcodeDocumentParser
import io.gallero.sdk.barcode.document.DefaultBarcodeDocumentParser
import io.gallero.sdk.barcode.document.StubBarcodeDocumentParser
import io.gallero.sdk.blob.BlobFactory
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.connectivity.BlobsStorage
import io.gallero.sdk.exceptions.crypto.EncryptionInitException
import io.gallero.sdk.pdf.DefaultPdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import io.gallero.sdk.pdf.PdfiumPdfImagesExtractor
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.persistence.FileStorageSettings
import io.gallero.sdk.persistence.fileio.DefaultFileIOProcessor
import io.gallero.sdk.persistence.fileio.EncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.ui.camera.CameraUiSettings

import javax.inject.Singleton

@Module
class GalleroBarcodeScannerSDKModule {
    
    /**
     * These fields are shared by every module instance and component in the process, so a setter
     * affects all later provisions.
     */
    companion object {

        /**
         * Optional camera UI settings; defaults are used when not set.
         */
        private var cameraUiSettings: CameraUiSettings? = null

        fun setCameraUiSettings(settings: CameraUiSettings?) {
            cameraUiSettings = settings
        }

        /**
         * Optional additional configuration for the [PdfImagesExtractor].
         */
        private var pdfImagesExtractorSettings: PdfImagesExtractorSettings? = null
        fun setPdfImagesExtractorSettings(settings: PdfImagesExtractorSettings?) {
            pdfImagesExtractorSettings = settings
        }

        /**
         * File storage settings; encryption is disabled by default.
         * @see [GalleroBarcodeScannerSDKModule.provideFileIOProcessor]
         */
        private var fileStorageSettings: FileStorageSettings = FileStorageSettings.Builder()
            .setEncryptionEnabled(false)
            .build()
    }

    @Provides
    fun provideCameraUiSettings(): CameraUiSettings = cameraUiSettings ?: CameraUiSettings(true)

    @Provides
    @Singleton
    fun provideFileIOProcessor(application: Application): FileIOProcessor {
        // Under the default settings encryption is off, so the else branch returns
        // DefaultFileIOProcessor. With encryption on, a custom processor from the settings takes
        // precedence over the built-in encrypted one.
        return when (fileStorageSettings.encryptionEnabled) {
            true -> fileStorageSettings.customFileIOProcessor
                ?: try {
                    // An attempt to init an internal encrypted storage which is available only when sdk-crypto-persistence module is added as a dependency
                    EncryptedFileIOProcessor(application)
                } catch (ex: NoClassDefFoundError) {
                    // Only NoClassDefFoundError is converted into EncryptionInitException. Any
                    // other failure from the constructor propagates unchanged.
                    throw EncryptionInitException("Could not initialize an encrypted image storage! " +
                        "Please, check that you added dependency on io.gallero:sdk-crypto-persistence:VERSION")
                }
            else -> DefaultFileIOProcessor(application)
        }
    }

    @Provides
    fun provideImageFileIOProcessor(fileIOProcessor: FileIOProcessor): ImageFileIOProcessor = fileIOProcessor

    @Provides
    fun providePdfImagesExtractor(fileIOProcessor: FileIOProcessor, application: Application): PdfImagesExtractor {
        // A null settings object or a null extractorType both fall to the else branch, which
        // yields DefaultPdfImagesExtractor.
        val type = pdfImagesExtractorSettings?.extractorType
        return when (type) {
            PdfImagesExtractor.Type.PDFIUM -> {
                // Fails with PdfiumPdfExtractorGradleDependencyException before the Pdfium
                // extractor is constructed when its class is absent.
                DependenciesCheckUtils.require(DependenciesCheckUtils.RequiredDependency.Pdfium)
                PdfiumPdfImagesExtractor(
                    fileIOProcessor,
                    application
                )
            }
            else -> DefaultPdfImagesExtractor(fileIOProcessor)
        }
    }

    @Provides
    fun provideBarcodeFileStorage(application: Application): BarcodeFileStorage = BarcodeFileStorage(application)

    /**
     * Unscoped, so each injection creates a new BlobFactory with its own BlobStoreStrategy and
     * BlobsStorage instances.
     */
    @Provides
    fun provideBlobFactory(
            blobStoreStrategy: BlobStoreStrategy,
            blobsStorage: BlobsStorage,
            assetManager: AssetManager
    ): BlobFactory = BlobFactory(blobStoreStrategy, blobsStorage, assetManager)

    /**
     * The BlobStoreStrategy injected here is a separate instance from the one inside blobFactory,
     * because that provider is unscoped.
     */
    @Provides
    fun provideBlobManager(
            blobStoreStrategy: BlobStoreStrategy,
            assetManager: AssetManager,
            blobFactory: BlobFactory
    ): BlobManager = BlobManager(blobStoreStrategy, assetManager, blobFactory)

    @Provides
    fun provideBlobStoreStrategy(
            application: Application,
            preferences: SharedPreferences
    ): BlobStoreStrategy = BlobStoreStrategy(application, preferences)

    @Provides
    fun provideBlobsStorage(preferences: SharedPreferences): BlobsStorage =  BlobsStorage(preferences)

    @Provides
    @Singleton
    fun provideSapManager(application: Application): SapManager = SapProvider(application).get()

    @Provides
    fun provideGalleroBarcodeDetector(sapManager: SapManager): GalleroBarcodeDetector {
        // The feature check runs each time a detector is injected. When Barcode is disabled, the
        // stub receives the SapManager.
        val detector: GalleroBarcodeDetector = if (sapManager.isFeatureEnabled(SdkFeature.Barcode)) {
            DefaultGalleroBarcodeDetector()
        } else {
            StubGalleroBarcodeDetector(sapManager)
        }
        return detector
    }

    @Provides
    fun provideBarcodeDocumentParser(sapManager: SapManager): BarcodeDocumentParser {
        // Uses the same Barcode feature rule as the detector, so the parser and the detector both
        // get the real or both get the stub implementation for the same SapManager state.
        return if (sapManager.isFeatureEnabled(SdkFeature.Barcode)) {
           DefaultBarcodeDocumentParser()
        } else {
           StubBarcodeDocumentParser(sapManager)
        }
    }

}
