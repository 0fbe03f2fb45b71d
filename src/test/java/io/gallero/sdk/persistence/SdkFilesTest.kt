package io.gallero.sdk.persistence

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.preference.PreferenceManager
import io.gallero.sdk.barcode_scanner.GalleroBarcodeScannerSDK
import io.gallero.sdk.barcode_scanner.di.GalleroBarcodeScannerSDKModule
import io.gallero.sdk.pdf.DefaultPdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractor
import io.gallero.sdk.pdf.PdfImagesExtractorSettings
import io.gallero.sdk.pdf.PdfiumPdfImagesExtractor
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.DefaultFileIOProcessor
import io.gallero.sdk.persistence.fileio.EncryptedFileIOProcessor
import io.gallero.sdk.security.SapSingleton
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SDK jobs J10 (image files, AES-encrypted too), J11 (blob files), J12 (PDF images extractor). */
@RunWith(RobolectricTestRunner::class)
class SdkFilesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun imagesAreSavedPlainOrAesEncryptedAndReadBack() {
        SapSingleton.init(app)
        val plain = File(GalleroBarcodeScannerSDK(app).component!!.barcodeFileStorage().barcodeDirectory, "plain.png")
        GalleroBarcodeScannerSDK(app).component!!.imageFileIOProcessor().saveBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, plain)
        assertEquals(Color.RED, BitmapFactory.decodeFile(plain.path).getPixel(1, 1))

        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16) { (it * 3).toByte() }
        val encrypted = File(app.filesDir, "encrypted.png")
        AESEncryptedFileIOProcessor(SecretKeySpec(key, "AES"), iv).saveBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, encrypted)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        assertArrayEquals(plain.readBytes(), cipher.doFinal(encrypted.readBytes()))

        // the SDK's own encrypted storage keeps its key, so a new processor writes the same file
        val first = File(app.filesDir, "first.bin").also { EncryptedFileIOProcessor(app).saveBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, it) }
        val second = File(app.filesDir, "second.bin").also { EncryptedFileIOProcessor(app).saveBitmap(bitmap, Bitmap.CompressFormat.PNG, 100, it) }
        assertArrayEquals(first.readBytes(), second.readBytes())
        assertEquals(0, first.length() % 16)
    }

    @Test
    fun blobsLiveUnderTheSdkDirectoryOrTheCustomPath() {
        SapSingleton.init(app)
        val blobs = GalleroBarcodeScannerSDK(app).blobManager
        assertEquals(File(app.getDir("gallero-sdk", 0), "binaries/barcode_detector.tflite"), blobs.barcodeDetectionModel)

        val custom = File(app.cacheDir, "custom").path
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("CUSTOM_SDK_FILES_PATH", custom).commit()
        assertEquals(File(custom, "binaries/barcode_binarization.tflite"), GalleroBarcodeScannerSDK(app).blobManager.barcodeBinarizationModel)
        assertTrue(File(custom, "binaries").isDirectory)
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("CUSTOM_SDK_FILES_PATH").commit()
    }

    @Test
    fun thePdfImagesExtractorFollowsTheSettings() {
        val module = GalleroBarcodeScannerSDKModule()
        val processor = DefaultFileIOProcessor(app)
        GalleroBarcodeScannerSDKModule.setPdfImagesExtractorSettings(PdfImagesExtractorSettings(PdfImagesExtractor.Type.PDFIUM))
        assertEquals(PdfiumPdfImagesExtractor::class.java, module.providePdfImagesExtractor(processor, app).javaClass)
        GalleroBarcodeScannerSDKModule.setPdfImagesExtractorSettings(null)
        assertEquals(DefaultPdfImagesExtractor::class.java, module.providePdfImagesExtractor(processor, app).javaClass)
    }
}
