/*
 * Gives out model files by asking the blob store strategy for the file of a fixed blob type. The
 * strategy is asked again on every property read.
 */
package io.gallero.sdk.blob

import android.content.res.AssetManager
import io.gallero.sdk.persistence.BlobStoreStrategy
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File

class BlobManager(
    private val blobStoreStrategy: BlobStoreStrategy,
    private val assetManager: AssetManager,
    private val blobFactory: BlobFactory
) {
    private val logger: Logger = LoggerProvider.logger

    /**
     * Nothing is cached here, so each read goes back to the strategy and returns whatever it
     * currently maps the type to.
     */
    val barcodeDetectionModel: File
        get() = blobStoreStrategy.getBlobFile(BlobType.BARCODE_DETECTION_MODEL)

    val barcodeBinarizationModel: File
        get() = blobStoreStrategy.getBlobFile(BlobType.BARCODE_BINARIZATION_MODEL)
}
