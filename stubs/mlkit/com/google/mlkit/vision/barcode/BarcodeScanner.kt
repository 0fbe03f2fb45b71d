// Stand-in for ML Kit barcode scanning's BarcodeScanner (see common/Barcode.kt): it decodes with ZXing,
// on a background thread, every barcode of the options' formats in the image, and answers through a
// Play services Task, whose listeners run on the main thread as ML Kit's do. Only the members the app uses.
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.util.concurrent.Executors

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {

    fun process(image: InputImage): Task<List<Barcode>> = Tasks.call(decoder) { decode(image) }

    private fun decode(image: InputImage): List<Barcode> {
        // upright first: the image is turned by its rotation, as ML Kit reads it
        val bitmap = if (image.rotationDegrees == 0) image.bitmap else Bitmap.createBitmap(image.bitmap, 0, 0,
            image.bitmap.width, image.bitmap.height, Matrix().apply { postRotate(image.rotationDegrees.toFloat()) }, false)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val formats = FORMATS.filterKeys { options.barcodeFormats == Barcode.FORMAT_ALL_FORMATS || it and options.barcodeFormats != 0 }
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to formats.values, DecodeHintType.TRY_HARDER to true)
        return try {
            GenericMultipleBarcodeReader(MultiFormatReader())
                .decodeMultiple(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), hints)
                .map { result -> Barcode(result.text, formats.entries.first { it.value == result.barcodeFormat }.key) }
        } catch (e: NotFoundException) {
            emptyList()
        }
    }

    private companion object {
        val decoder = Executors.newSingleThreadExecutor { Thread(it, "barcode scanner").apply { isDaemon = true } }

        /** ML Kit's formats and ZXing's names for them */
        val FORMATS = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93, Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8, Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE, Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E, Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC
        )
    }
}
