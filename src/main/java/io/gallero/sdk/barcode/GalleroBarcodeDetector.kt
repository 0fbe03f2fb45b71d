/*
 * Declares the barcode detector contract. Configuration is either replaced whole by configure or
 * edited through a builder lambda in updateConfig. Frames arrive as NV21 buffers or JPEG bytes,
 * and each detect call returns a nullable result.
 */
package io.gallero.sdk.barcode

import android.graphics.Rect
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfigBuilder
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

interface GalleroBarcodeDetector {

    fun configure(config: BarcodeScannerConfig)

    /**
     * The lambda has a BarcodeScannerConfigBuilder as its receiver, so its body calls builder
     * members directly.
     */
    fun updateConfig(mutatingFunc: BarcodeScannerConfigBuilder.() -> Unit)

    fun detectNv21WithRect(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect?): BarcodeScanningResult?

    fun detectNv21(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int): BarcodeScanningResult?

    fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult?

    fun setBarcodeScanEnabled(barcodeScanEnabled: Boolean)

    fun detectNv21Live(nv21: ByteArray, width: Int, height: Int, frameOrientation: Int, finderRect: Rect?, isLive: Boolean): BarcodeScanningResult?
}
