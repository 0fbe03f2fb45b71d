package io.gallero.sdk.barcode.entity

import android.graphics.Bitmap
import android.os.Parcelable
import io.gallero.barcodescanner.model.BarCodeFormattedResult
import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties are parcelized. The image field is therefore dropped when
 * parceled and comes back null. This is a plain class, so equality is by identity.
 */
@Parcelize
class BarcodeItem(
        /**
         * The text that was decoded from the barcode.
         */
        val text: String,
        /**
         * The raw bytes decoded from the barcode.
         */
        val rawBytes: ByteArray,
        /**
         * The number of valid bits in [rawBytes].
         */
        val numBits: Int,
        /**
         * Image points used to locate a barcode in an image.
         */
        var resultPoints: Array<ResultPoint>,
        /**
         * The type of the Barcode. See [BarcodeFormat]
         */
        val format: BarcodeFormat,
        /**
         * The formatted result, if any.
         */
        val formattedResult: BarCodeFormattedResult?,
        /**
         * The formatted data which contains title and subtitle
         */
        val formattedData: BarcodeFormattedData?,
        /**
         * Additional metadata of the barcode, keyed by [BarcodeMetadataKey].
         */
        val metadata: Map<BarcodeMetadataKey, String>
) : Parcelable {
    var image: Bitmap? = null

    /**
     * Secondary constructors exist so that image, which lives outside the primary constructor, can
     * be set at creation.
     */
    constructor(
        text: String,
        rawBytes: ByteArray,
        numBits: Int,
        resultPoints: Array<ResultPoint>,
        barcodeFormat: BarcodeFormat,
        barcodeDocumentFormat: BarCodeFormattedResult?,
        formattedData: BarcodeFormattedData?,
        image: Bitmap?,
        metadata: Map<BarcodeMetadataKey, String>
    ) : this(
        text,
        rawBytes,
        numBits,
        resultPoints,
        barcodeFormat,
        barcodeDocumentFormat,
        formattedData,
        metadata
    ) {
        this.image = image
    }

    /**
     * numBits is derived from the byte length; for example, 3 raw bytes give 24 bits. Use the
     * explicit constructor when the last byte is only partly used.
     */
    @JvmOverloads
    constructor(
        text: String,
        rawBytes: ByteArray,
        resultPoints: Array<ResultPoint>,
        format: BarcodeFormat,
        documentFormat: BarCodeFormattedResult?,
        formattedData: BarcodeFormattedData?,
        image: Bitmap?,
        metadata: Map<BarcodeMetadataKey, String>
    ) : this(
        text,
        rawBytes,
        rawBytes.size * 8,
        resultPoints,
        format,
        documentFormat,
        formattedData,
        image,
        metadata
    )

    /**
     * Internal constructor
     */
    internal constructor(item: BarcodeItem, formattedData: BarcodeFormattedData?) : this(
        item.text,
        item.rawBytes,
        item.numBits,
        item.resultPoints,
        item.format,
        item.formattedResult,
        formattedData,
        item.image,
        item.metadata
    )

    /**
     * Appends the UPC/EAN extension after one space. For example, text "012345678905" with
     * extension "12" gives "012345678905 12".
     */
    val textWithExtension: String
        get() = if (metadata.containsKey(BarcodeMetadataKey.UpcEanExtension)) {
            "$text ${metadata[BarcodeMetadataKey.UpcEanExtension]}"
        } else {
            text
        }
}
