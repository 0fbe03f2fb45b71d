/*
 * Writes a preview Bitmap as a JPEG at quality 100 into the barcode directory under a random UUID
 * file name, then emits the saved file's path once. Nothing is written until the Flow is
 * collected.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.Bitmap
import io.gallero.sdk.persistence.BarcodeFileStorage
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class SaveBarcodePreviewFrameUseCase @Inject constructor(
        private val barcodeFileStorage: BarcodeFileStorage,
        private val imageFileIOProcessor: ImageFileIOProcessor
) {
    fun savePreviewFrame(previewFrame: Bitmap): Flow<String> = flow<String> {
        // A fresh UUID on each call keeps successive frames from overwriting each other.
        val imageFile = File(barcodeFileStorage.barcodeDirectory.path + "/" + UUID.randomUUID() + ".jpg")
        imageFileIOProcessor.saveBitmap(previewFrame, Bitmap.CompressFormat.JPEG, 100, imageFile)
        emit(imageFile.path)
    }.take(1)
}
