/*
 * Wraps the native barcode scanner and converts its output into SDK results. All NV21 calls end in
 * detectNv21Live, which, like detectJpeg, returns null when scanning is off or the license check
 * fails. It then runs either full-frame or area recognition. toScanningResult maps the engine
 * items, drops disallowed document formats, and builds a preview only when the config asks for
 * one.
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import io.gallero.barcodescanner.BarcodeScanner
import io.gallero.barcodescanner.model.BarcodeItem
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfigBuilder
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.barcode.entity.ResultPoint
import io.gallero.sdk.barcode.entity.toBarcodeFormat
import io.gallero.sdk.barcode.entity.toSdkBarcodeMetadataKey
import io.gallero.sdk.security.SapSingleton
import io.gallero.sdk.ui.camera.util.PreviewImageUtil
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.util.concurrent.atomic.AtomicBoolean

class DefaultGalleroBarcodeDetector : GalleroBarcodeDetector {
    private val logger: Logger = LoggerProvider.logger
    /**
     * Kept alongside the scanner's own config, because updateConfig and toScanningResult read it.
     */
    private var config: BarcodeScannerConfig = BarcodeScannerConfig()

    private val scanEnabled = AtomicBoolean(true)
    private val scanner = BarcodeScanner(config.toScannerConfig())
    private val sapManager: SapManager = SapSingleton.requireSapManager()

    /**
     * The scanner is updated first, then the stored copy, so both hold the same settings
     * afterwards.
     */
    override fun configure(config: BarcodeScannerConfig) {
        scanner.setConfig(config.toScannerConfig())
        this.config = config
    }

    /**
     * Starts from a copy of the current config, lets the caller change it, then applies the result
     * via configure.
     */
    override fun updateConfig(mutatingFunc: (BarcodeScannerConfigBuilder) -> Unit) {
        val builder = BarcodeScannerConfigBuilder(config)
        mutatingFunc(builder)
        configure(builder.config)
    }

    override fun setBarcodeScanEnabled(barcodeScanEnabled: Boolean) {
        scanEnabled.set(barcodeScanEnabled)
    }

    /**
     * Full-frame detection. It delegates with a null rect, and detectNv21WithRect in turn passes
     * isLive as true.
     */
    override fun detectNv21(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int) =
        detectNv21WithRect(nv21, width, height, frameOrientation, null)

    override fun detectNv21WithRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ) =  detectNv21Live(nv21, width, height, frameOrientation, finderRect, true)

    override fun detectNv21Live(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?,
        isLive: Boolean
    ): BarcodeScanningResult? {
        // compareAndSet(false, false) is true only when scanning is disabled, and it leaves the
        // flag unchanged. Unlike the frame handler, a failed license check here just returns null.
        if (scanEnabled.compareAndSet(false, false)) return null
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null

        val result = if (finderRect == null) {
            scanner.recognizeNv21(nv21, width, height, frameOrientation, isLive)
        } else {
            scanner.recognizeNv21InArea(nv21, finderRect, width, height, frameOrientation, isLive)
        }

        // The preview lambda runs only if saveCameraPreviewFrame is set, so the NV21-to-bitmap
        // conversion is skipped otherwise.
        return result.toScanningResult {
            PreviewImageUtil.nv21ToBitmap(nv21, width, height, frameOrientation)
        }
    }

    override fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult? {
        if (scanEnabled.compareAndSet(false, false)) return null
        if (!sapManager.checkFeature(SdkFeature.Barcode)) return null

        val result = scanner.recognizeJpeg(jpeg, frameOrientation)
        return result.toScanningResult {
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        }
    }

    fun BarcodeScannerResult?.toScanningResult(createPreview: () -> Bitmap): BarcodeScanningResult? {
        val result = this
        if (result != null && result.success) {
            // Filter out not allowed documents if such present:
            val mappedBarcodeItems = result.detectedBarcodes
                .filter { item -> isAllowedFormat(item) }
                .map { it ->
                    val points = it.pointsList.map { ResultPoint(it.x, it.y) }.toTypedArray()
                    io.gallero.sdk.barcode.entity.BarcodeItem(
                        it.rawString,
                        it.rawBytes,
                        points,
                        it.type.toBarcodeFormat(),
                        it.formattedResult,
                        null,
                        it.image,
                        it.metadata.mapKeys { it.key.toSdkBarcodeMetadataKey() }
                    )
                }

            // An empty list after filtering yields null, so this class never returns a result with
            // no items.
            if (mappedBarcodeItems.isEmpty()) return null

            return if (config.saveCameraPreviewFrame) {
                BarcodeScanningResult(mappedBarcodeItems, previewFrame = createPreview())
            } else {
                BarcodeScanningResult(mappedBarcodeItems)
            }
        }
        return null
    }

    private fun isAllowedFormat(item: BarcodeItem): Boolean {
        // An empty accepted list allows every item. Otherwise an item's document format must equal
        // the stringId of some accepted format.
        if (config.acceptedDocumentFormats.isEmpty()) return true
        return config.acceptedDocumentFormats.any { it.stringId == item.formattedResult?.documentFormat }
    }
}
