/*
 * Each call creates a new ARGB_8888 bitmap and copies pixels into it. pixels must hold at least
 * width × height × 4 bytes, for example 16 bytes for 2 × 2.
 */
package io.gallero.sdk.barcode

import android.graphics.Bitmap
import java.nio.ByteBuffer
import kotlin.jvm.functions.Function0

private class PixelBufferBitmapSupplier protected constructor() : Function0<Bitmap> {
    var pixels: ByteArray? = null
    var width = 0
    var height = 0

    override fun invoke(): Bitmap {
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this.pixels))
        return bitmap
    }
}
