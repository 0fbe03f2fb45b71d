/*
 * Decodes captured image bytes into a Bitmap and rotates it by the given orientation in degrees
 * when that is non-zero. It saves the result as a quality-100 JPEG under a random UUID name in the
 * barcode directory, then emits that path once.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class SaveBarcodeTakenPictureUseCase @Inject constructor(
        private val barcodeFileStorage: BarcodeFileStorage,
        private val imageFileIOProcessor: ImageFileIOProcessor
) {
    fun saveTakenPicture(image: ByteArray, imageOrientation: Int): Flow<String> = flow {
        val imageFile = File(barcodeFileStorage.barcodeDirectory.path + "/" + UUID.randomUUID() + ".jpg")

        val options = BitmapFactory.Options()
        var resultBitmap = BitmapFactory.decodeByteArray(image, 0, image.size, options)

        // A zero orientation keeps the decoded Bitmap as it is. For 90, the matrix turns the image
        // clockwise, so a 640x480 frame becomes 480x640.
        resultBitmap = if (imageOrientation != 0) {
            val matrix = Matrix().apply {
                postRotate(imageOrientation.toFloat())
            }
            Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.width, resultBitmap.height, matrix, false)
        } else {
            resultBitmap
        }

        imageFileIOProcessor.saveBitmap(resultBitmap, Bitmap.CompressFormat.JPEG, 100, imageFile)
        emit(imageFile.path)
    }.take(1)
}
