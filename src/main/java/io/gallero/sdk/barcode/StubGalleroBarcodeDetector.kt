/*
 * Implements GalleroBarcodeDetector without decoding anything: all four detect methods return
 * null, and configure, updateConfig and setBarcodeScanEnabled do nothing. Before returning, each
 * detect method asks the optional SapManager to check the Barcode feature. With a null manager the
 * check is skipped, so callers simply get no result.
 */
package io.gallero.sdk.barcode

import android.graphics.Rect
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfigBuilder
import io.gallero.sdk.barcode.entity.BarcodeScanningResult

class StubGalleroBarcodeDetector(val sapManager: SapManager?) : GalleroBarcodeDetector {
    override fun configure(config: BarcodeScannerConfig) {
        // noop
    }

    override fun updateConfig(mutatingFunc: (BarcodeScannerConfigBuilder.() -> Unit)) {
        // noop
    }

    override fun detectNv21WithRect(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?
    ): BarcodeScanningResult? {
        // The check runs before the null return, so if checkFeature throws, the caller gets that
        // exception instead of null. detectNv21, detectJpeg and detectNv21Live repeat the same
        // step.
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int
    ): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun detectJpeg(jpeg: ByteArray, frameOrientation: Int): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }

    override fun setBarcodeScanEnabled(barcodeScanEnabled: Boolean) {
        // noop
    }

    override fun detectNv21Live(
        nv21: ByteArray,
        width: Int,
        height: Int,
        frameOrientation: Int,
        finderRect: Rect?,
        isLive: Boolean
    ): BarcodeScanningResult? {
        sapManager?.checkFeature(SdkFeature.Barcode)
        return null
    }
}
