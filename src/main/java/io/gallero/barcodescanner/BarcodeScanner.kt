/*
 * Wraps a native barcode recognizer that is addressed by a Long pointer. createNativeImpl builds
 * the native object from the configured formats, and onNativeImplCreated then pushes the format
 * filter and the extra parameters to it. Each public recognize call runs under the instance lock,
 * sets a native engine mode for a live or still scan from config.coreEngineMode, and passes the
 * image to the matching external function. Under NEXT_GEN the orientation sent to native code is
 * forced to 0, and the area variant rotates its rectangle on the Kotlin side instead. setConfig
 * swaps the stored config and re-applies it to the current native object.
 */
package io.gallero.barcodescanner

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

import io.gallero.barcodescanner.model.BarcodeScannerConfig
import io.gallero.barcodescanner.model.BarcodeScannerResult
import io.gallero.barcodescanner.model.BarcodeType
import io.gallero.core.SelfDisposable

class BarcodeScanner(scannerConfig: BarcodeScannerConfig) : SelfDisposable() {

    /**
     * Decides which engine codes liveEngineFor and stillEngineFor send. It also decides whether
     * orientation is passed to native code (LEGACY_FAST) or zeroed with the scan area rotated here
     * (NEXT_GEN).
     */
    enum class CoreEngineMode {
        LEGACY_FAST,

        NEXT_GEN
    }

    object DefaultHolder

    /**
     * Read on every call, so setConfig must re-apply it to the existing native object for the
     * change to reach native code.
     */
    private var config: BarcodeScannerConfig = scannerConfig

    /**
     * The lock keeps the engine-mode switch and the recognize call on this instance from
     * interleaving with another thread's scan or setConfig.
     */
    @Synchronized
    fun recognizeNv21(nv21: ByteArray,
                      width: Int,
                      height: Int,
                      orientation: Int,
                      isLive: Boolean): BarcodeScannerResult? {
        return withNativeImpl {
            // Engine mode is set before every scan because, under NEXT_GEN, live and still scans
            // need different modes on the same native object.
            if (isLive) liveEngineFor(it) else stillEngineFor(it)
            recognize(it, nv21, width, height, resolveOrientation(orientation), isLive)
        }
    }

    @Synchronized
    fun recognizeNv21InArea(nv21: ByteArray,
                            areaRect: Rect,
                            width: Int, height: Int,
                            orientation: Int,
                            isLive: Boolean): BarcodeScannerResult? {
        return withNativeImpl {
            if (isLive) liveEngineFor(it) else stillEngineFor(it)
            // Copied into a RectF because rotateAreaFor maps it in place with float math.
            val area = RectF(areaRect)
            // Only NEXT_GEN gets a rotated area, which matches resolveOrientation sending 0 as the
            // native orientation in that mode.
            if (isNextGen()) rotateAreaFor(orientation, height, width, area)
            // toInt() truncates each float edge toward zero, so any fraction left by the rotation
            // is dropped.
            recognizeInArea(it, nv21, width, height, area.left.toInt(), area.top.toInt(), area.width().toInt(), area.height().toInt(), resolveOrientation(orientation), isLive)
        }
    }

    @Synchronized
    fun recognizeJpeg(jpeg: ByteArray, orientation: Int): BarcodeScannerResult? {
        return withNativeImpl {
            // JPEG scans always use the still-engine mode, since this path has no live flag.
            stillEngineFor(it)
            recognizeJPEG(it, jpeg, resolveOrientation(orientation))
        }
    }

    @Synchronized
    fun setConfig(config: BarcodeScannerConfig) {
        // Stored before the native update because applyParameters reads this.config.
        this.config = config
        withNativeImpl { applyParameters(it) }
    }

    /**
     * Runs for each new native object, so it starts with the filter and extra parameters of the
     * current config.
     */
    override fun onNativeImplCreated(nativeImplPtr: Long) {
        applyParameters(nativeImplPtr)
    }

    override fun createNativeImpl(): Long {
        // The ctor receives the format codes directly, and applyParameters later sets them again
        // as a filter together with the other settings.
        return ctor(toNativeTypes(config.barcodeFormats))
    }

    // Private methods and external methods

    private fun resolveOrientation(orientation: Int) =
        if (isNextGen()) 0 else orientation

    private fun isNextGen() = config.coreEngineMode == CoreEngineMode.NEXT_GEN

    /**
     * Keeps list order and duplicates, and an empty list gives an empty array.
     */
    private fun toNativeTypes(types: List<BarcodeType>): IntArray {
        val result = IntArray(types.size) { 0 }
        for (index in types.indices) {
            result[index] = toNativeType(types[index])
        }
        return result
    }

    /**
     * Each BarcodeType maps to the integer code that the native functions take, and the codes are
     * not in declaration order. Because this when is an expression over the enum, a new
     * BarcodeType will not compile until it gets a branch here.
     */
    private fun toNativeType(type: BarcodeType) = when (type) {
        BarcodeType.AUSTRALIA_POST -> 26
        BarcodeType.AZTEC -> 0
        BarcodeType.CODABAR -> 1
        BarcodeType.CODE_128 -> 4
        BarcodeType.CODE_25 -> 20
        BarcodeType.CODE_39 -> 2
        BarcodeType.CODE_93 -> 3
        BarcodeType.DATABAR -> 12
        BarcodeType.DATABAR_EXPANDED -> 13
        BarcodeType.DATA_MATRIX -> 5
        BarcodeType.EAN_13 -> 7
        BarcodeType.EAN_8 -> 6
        BarcodeType.IATA_2_OF_5 -> 18
        BarcodeType.INDUSTRIAL_2_OF_5 -> 19
        BarcodeType.ITF -> 8
        BarcodeType.JAPAN_POST -> 24
        BarcodeType.MSI_PLESSEY -> 17
        BarcodeType.PDF_417 -> 10
        BarcodeType.QR_CODE -> 11
        BarcodeType.ROYAL_MAIL -> 23
        BarcodeType.ROYAL_TNT_POST -> 25
        BarcodeType.UPC_A -> 14
        BarcodeType.UPC_E -> 15
        BarcodeType.USPS_INTELLIGENT_MAIL -> 22
        BarcodeType.MICRO_QR_CODE -> 21
        BarcodeType.DATABAR_LIMITED -> 27
        BarcodeType.GS1_COMPOSITE -> 29
    }

    // Maps the area rectangle into the rotated image coordinate space
    private fun rotateAreaFor(orientation: Int, height: Int, width: Int, area: RectF) {
        // Rotates by minus the orientation, then shifts by a side length. For 90, a point (x, y)
        // becomes (y, height - x), so with height 480 the area (100, 50, 200, 150) becomes (50,
        // 280, 150, 380).
        val matrix = Matrix()
        matrix.setRotate(-1f * orientation)
        // For 90 and 270, rw is width and rh is height; for 0 and 180 they trade places.
        val rw = if (orientation % 180 == 90) width else height
        val rh = if (orientation % 180 == 90) height else width
        // Orientation 0, and any value other than 90, 180 and 270, gets no translation, so only
        // the rotation applies; 0 leaves the area unchanged.
        when (orientation) {
            90 -> matrix.postTranslate(0f, rh.toFloat())
            270 -> matrix.postTranslate(rw.toFloat(), 0f)
            180 -> matrix.postTranslate(rh.toFloat(), rw.toFloat())
        }
        // mapRect replaces area in place with the bounding box of the mapped corners.
        matrix.mapRect(area)
    }

    private fun applyParameters(nativeImplPtr: Long) {
        setBarcodeFormatsFilter(
            nativeImplPtr,
            toNativeTypes(
                config.barcodeFormats
            )
        )
        // The last argument fills useIata2Of5Checksum and is always true here, not taken from
        // config.
        setAdditionalParameters(
            nativeImplPtr,
            config.minimumTextLength,
            config.maximumTextLength,
            config.minimum1DQuietZoneSize,
            config.gs1Handling,
            config.msiPlesseyChecksumAlgorithms,
            config.stripCheckDigits,
            config.lowPowerMode,
            config.codeDensity,
            true
        )
    }

    /**
     * Under LEGACY_FAST, live and still scans use the same engine mode; only NEXT_GEN tells them
     * apart.
     */
    private fun liveEngineFor(nativeImplPtr: Long) {
        when (config.coreEngineMode) {
            CoreEngineMode.NEXT_GEN -> setEngineMode(nativeImplPtr, 2)
            CoreEngineMode.LEGACY_FAST -> setEngineMode(nativeImplPtr, 0)
        }
    }

    private fun stillEngineFor(nativeImplPtr: Long) {
        when (config.coreEngineMode) {
            CoreEngineMode.NEXT_GEN -> setEngineMode(nativeImplPtr, 4)
            CoreEngineMode.LEGACY_FAST -> setEngineMode(nativeImplPtr, 0)
        }
    }

    /**
     * Carries an RGBA scan as a (Long) -> result function whose inputs live in mutable fields.
     * scanner and nv21 are lateinit, so invoke throws if either is unassigned. The array named
     * nv21 is sent to recognizeRGBA as its img.
     */
    class RgbaScan() : (Long) -> BarcodeScannerResult? {
        lateinit var scanner : BarcodeScanner
        lateinit var nv21: ByteArray
        var width = 0
        var height = 0
        var orientation = 0
        override fun invoke(nativeImplPtr: Long): BarcodeScannerResult? {
            scanner.stillEngineFor(nativeImplPtr)
            return scanner.recognizeRGBA(nativeImplPtr, nv21, width, height, scanner.resolveOrientation(orientation))
        }
    }

    /**
     * Same pattern for a Bitmap: both lateinit fields must be assigned before invoke, and the
     * still-engine mode is set before recognizing.
     */
    class BitmapScan() : (Long) -> BarcodeScannerResult? {
        lateinit var scanner : BarcodeScanner
        lateinit var bitmap: Bitmap
        var orientation = 0
        override fun invoke(nativeImplPtr: Long): BarcodeScannerResult? {
            scanner.stillEngineFor(nativeImplPtr)
            return scanner.recognizeBitmap(nativeImplPtr, bitmap, scanner.resolveOrientation(orientation))
        }
    }

    /**
     * Returns the pointer that later calls receive, and dtor overrides the SelfDisposable hook for
     * that same pointer.
     */
    private external fun ctor(barcodeTypes: IntArray): Long
    external override fun dtor(nativeImplPtr: Long)
    private external fun setBarcodeFormatsFilter(
        coreInstancePtr: Long,
        barcodeTypes: IntArray
    )
    private external fun recognize(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        isLive: Boolean
    ): BarcodeScannerResult?
    private external fun recognizeRGBA(
        coreInstancePtr: Long,
        img: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ):BarcodeScannerResult?
    private external fun recognizeBitmap(
        coreInstancePtr: Long,
        bitmap: Bitmap,
        orientation: Int
    ):BarcodeScannerResult?
    private external fun setAdditionalParameters(
        coreInstancePtr: Long,
        minimumTextLength: Int,
        maximumTextLength: Int,
        minimum1DQuietZoneSize: Int,
        gs1Handling: Int,
        msiPlesseyChecksumAlgorithms: Int,
        stripCheckDigits: Boolean,
        lowPowerMode: Boolean,
        codeDensity: Int,
        useIata2Of5Checksum: Boolean
    )
    /**
     * Area arguments are integer offsets and sizes in the coordinates chosen by
     * recognizeNv21InArea, already rotated under NEXT_GEN.
     */
    private external fun recognizeInArea(
        coreInstancePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        areaLeft: Int,
        areaTop: Int,
        areaWidth: Int,
        areaHeight: Int,
        orientation: Int,
        isLive: Boolean
    ): BarcodeScannerResult?
    private external fun recognizeJPEG(coreInstancePtr:Long, jpeg: ByteArray, orientation: Int): BarcodeScannerResult?
    private external fun setEngineMode(coreInstancePtr:Long, engineMode:Int)
}
