/*
 * Runs a CameraX back-camera preview with a frame analyzer that scans frames for barcodes through
 * ML Kit and hands accepted results to onResult. The constructor blocks until it has the camera
 * provider. start then fetches the provider again asynchronously and, on the main thread, binds
 * the preview plus the companion's shared imageAnalysis to the owner's lifecycle; stop unbinds
 * them. Frames arrive on a single-thread executor, are converted to rotated bitmaps, optionally
 * cropped to a view's window, and scanned. Once a barcode is reported the analyzer is cleared, so
 * scanning resumes only when use cases are bound again.
 */
package io.peldatia.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.sentry.android.core.SentryLogcatAdapter
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Tag for the debug log written when binding fails.
 */
private const val TAG = "CameraXDemo"

/**
 * General camera helper class using CameraX.
 *
 * @param owner the activity the camera use cases are bound to
 * @param context context used to obtain the camera provider
 * @param viewFinder view responsible for rendering camera preview
 * @param allowedBarcodeSet options restricting which barcode formats are scanned
 */
internal class MLCameraHelper(
    private val owner: AppCompatActivity,
    private val context: Context,
    private val viewFinder: PreviewView?,
    private val allowedBarcodeSet: BarcodeScannerOptions,
    private var view: View?,
    private var frame: View?,
    private val onResult: (barcode: BarcodeModel) -> Unit
) {
    /**
     * Set in init and again by requestCameraProvider; bindUseCases throws while it is null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null until bindToLifecycle succeeds, so enableTorch does nothing before start has finished
     * binding.
     */
    private var camera: Camera? = null
    /**
     * One thread, so analyze calls never overlap; the ML Kit result listeners run on the main
     * thread and close the frame there.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Never changed here, so the back camera is always requested.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    init {
        // get() blocks the calling thread until the process-wide provider is ready.
        cameraProvider = ProcessCameraProvider.getInstance(context).get()
    }

    /**
     * Requires the provider, builds a back-camera selector, a new preview and the analyzer, then
     * binds both use cases to owner's lifecycle. A binding failure is only logged and leaves
     * camera as it was.
     */
    private fun bindUseCases() {
        if (cameraProvider == null) {
            throw IllegalStateException("Camera initialization failed.")
        }

        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        val preview = createPreview()
        val imageAnalysis = createImageAnalysis(onResult)

        try {
            camera = cameraProvider?.bindToLifecycle(owner, cameraSelector, preview, imageAnalysis)
            // The surface is attached after binding; with no viewFinder a null surface provider is
            // passed.
            preview.setSurfaceProvider(viewFinder?.surfaceProvider)
        } catch (exc: Exception) {
            SentryLogcatAdapter.d(TAG, "Use case binding failed $exc")
        }
    }

    /**
     * Builds no new use case: it installs a new BarcodeScanner on the companion's shared
     * imageAnalysis, replacing any analyzer set before, and returns that same object. Null results
     * from the scanner are dropped before onResult.
     */
    private fun createImageAnalysis(onResult: (barcode: BarcodeModel) -> Unit): ImageAnalysis {
        imageAnalysis.setAnalyzer(executor, MLCameraHelper.BarcodeScanner({ barcode: BarcodeModel? ->
            barcode?.let {
                onResult(it)
            }
        }, allowedBarcodeSet, view, frame))
        return imageAnalysis
    }

    private fun createPreview(): Preview {
        val builder = Preview.Builder()
        return builder.build()
    }

    /**
     * The listener runs on the main executor once the future completes and only then binds, so
     * start goes through this path rather than through the provider fetched in init.
     */
    private fun requestCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            this.cameraProvider = cameraProviderFuture.get()
            bindUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Starts the ML vision process. */
    fun start() {
        requestCameraProvider()
    }

    /**
     * unbindAll releases every use case bound through the process-wide provider, not only this
     * helper's.
     */
    fun stop() {
        cameraProvider?.unbindAll()
    }

    fun enableTorch(enable: Boolean) {
        camera?.cameraControl?.enableTorch(enable)
    }

    /**
     * Turns each frame into an InputImage, runs ML Kit on it and reports accepted barcodes to its
     * listeners.
     */
    private class BarcodeScanner(
        listener: ((barcode: BarcodeModel?) -> Unit)?,
        private val scannerOptions: BarcodeScannerOptions,
        private val referenceView: View?,
        private val frameView: View?
    ) :
        ImageAnalysis.Analyzer {

        /**
         * Holds at most the one listener given to the constructor.
         */
        private val listeners = ArrayList<(barcode: BarcodeModel?) -> Unit>()

        init {
            listener?.let {
                listeners.add(it)
            }
        }

        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage = imageProxy.image
            var image : InputImage? = null
            // A frame without a media Image gives a null bitmap; every other bitmap is turned by
            // 90 degrees, whatever rotation the frame reports.
            val bitmap = mediaImage?.let { imageToBitmap(it, 90f) }
            if(referenceView != null && frameView != null) {
                // With both views present the bitmap is cropped to the window; any exception from
                // cropping or from building the input leaves image null.
                bitmap?.let { image = try { InputImage.fromBitmap(cropToFrame(bitmap, referenceView, frameView), imageProxy.imageInfo.rotationDegrees) } catch (e: Exception) { null } }
            } else if(bitmap != null) {
                image = InputImage.fromBitmap(bitmap, imageProxy.imageInfo.rotationDegrees)
            }
            // A scanner client is obtained for every frame from the same options.
            val scanner = BarcodeScanning.getClient(scannerOptions)
            if (image == null) {
                // A frame with no image, or one that could not be decoded or cropped, is closed too,
                // so that KEEP_ONLY_LATEST hands on the next one.
                imageProxy.close()
                return
            }

            let {
                // image is a var captured by the let block, so it cannot be smart-cast; the null
                // case has already returned.
                val processImage = scanner.process(image!!)

                processImage
                    .addOnSuccessListener {
                        for (barcode: Barcode in it) {
                            val timeMillis = System.currentTimeMillis()
                            // Reports only when more than 2000 ms have passed since
                            // SCAppConstants.appStartTime, then resets that time; a barcode seen
                            // 1500 ms after the last report is skipped.
                            if (timeMillis - SCAppConstants.appStartTime > 2000) {
                                // Clearing the shared analyzer stops further analysis; the next
                                // bindUseCases call installs a new one.
                                imageAnalysis.clearAnalyzer()
                                SCAppConstants.appStartTime = System.currentTimeMillis()
                                for (listener in listeners) {
                                    // Each listener gets a BarcodeModel tagged MANUAL, or null
                                    // when rawValue is null.
                                    listener(
                                        barcode.rawValue?.let { value ->
                                            BarcodeModel(
                                                value,
                                                barcode.format,
                                                SCBarcodeType.MANUAL
                                            )
                                        }
                                    )
                                }
                            }
                        }
                        // Closed only after every barcode in the result has been handled.
                        imageProxy.close()
                    }
                    .addOnFailureListener {
                        imageProxy.close()
                    }
            }
        }
    }

    companion object {

        /**
         * One instance shared by every MLCameraHelper and BarcodeScanner; KEEP_ONLY_LATEST drops
         * frames that arrive while one is still open.
         */
        val imageAnalysis =
            ImageAnalysis
                .Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

        /**
         * Maps reference's position and size from frame's coordinates into bitmap pixels, scaling
         * x by bitmap width over frame width and y by bitmap height over frame height, with
         * truncating integer division. Example: frame 1080x1920, bitmap 540x960, reference at left
         * 108, top 192, size 864x960 gives a crop from (54, 96) of 432x480. A zero frame size
         * divides by zero, and a crop past the bitmap edge makes createBitmap throw.
         */
        fun cropToFrame(bitmap: Bitmap, frame: View, reference: View): Bitmap {
            val h = frame.height;
            val w1 = frame.width;
            val h2 = reference.height;
            val w2 = reference.width;
            val bg_h = reference.top;
            val bg_w = reference.left;
            val bmpw = bitmap.width;
            val bmph = bitmap.height;
            val final_w: Int = w2 * bmpw / w1;
            val final_h: Int = h2 * bmph / h

            val resizedBitmap = Bitmap.createBitmap(bitmap, bg_w * bmpw / w1, bg_h * bmph / h, final_w , final_h )
            val byteArrayOutputStream = ByteArrayOutputStream();
            val compressFormat = Bitmap.CompressFormat.JPEG;
            val quality = 100;
            resizedBitmap.compress(compressFormat, quality, byteArrayOutputStream);
            return resizedBitmap
        }

        /**
         * Adds the ML Kit format constant for each key's barcodeName; map values are ignored, and
         * a null or empty map gives 0. Example: keys CODE128 and QR_CODE give 1 + 256 = 257, the
         * same as OR-ing their distinct bits.
         */
        fun toBarcodeMask(allowedBarcode: Map<SCBarcodeType, Int>?): Int {
            var barcodeMask = 0
            allowedBarcode?.entries?.forEach {
                when (it.key.barcodeName) {
                    SCBarcodeType.CODE128.barcodeName -> barcodeMask += Barcode.FORMAT_CODE_128
                    SCBarcodeType.CODE39.barcodeName -> barcodeMask += Barcode.FORMAT_CODE_39
                    SCBarcodeType.CODE93.barcodeName -> barcodeMask += Barcode.FORMAT_CODE_93
                    SCBarcodeType.CODABAR.barcodeName -> barcodeMask += Barcode.FORMAT_CODABAR
                    SCBarcodeType.DATA_MATRIX.barcodeName -> barcodeMask += Barcode.FORMAT_DATA_MATRIX
                    SCBarcodeType.EAN13.barcodeName -> barcodeMask += Barcode.FORMAT_EAN_13
                    SCBarcodeType.EAN8.barcodeName -> barcodeMask += Barcode.FORMAT_EAN_8
                    SCBarcodeType.ITF.barcodeName -> barcodeMask += Barcode.FORMAT_ITF
                    SCBarcodeType.QR_CODE.barcodeName -> barcodeMask += Barcode.FORMAT_QR_CODE
                    SCBarcodeType.UPCA.barcodeName -> barcodeMask += Barcode.FORMAT_UPC_A
                    SCBarcodeType.UPCE.barcodeName -> barcodeMask += Barcode.FORMAT_UPC_E
                    SCBarcodeType.PDF417.barcodeName -> barcodeMask += Barcode.FORMAT_PDF417
                    SCBarcodeType.AZTEC.barcodeName -> barcodeMask += Barcode.FORMAT_AZTEC
                    SCBarcodeType.MANUAL.barcodeName -> barcodeMask += Barcode.FORMAT_ALL_FORMATS
                }
            }
            return barcodeMask
        }

        /**
         * Builds an NV21 byte array from the three YUV planes, encodes it as JPEG at quality 50
         * and decodes that back into a Bitmap, rotating it when rotationDegrees is not zero. For a
         * 640x480 frame, 307200 luma bytes and 153600 V/U bytes are written into a 614400-byte
         * buffer.
         */
        fun imageToBitmap(image: Image, rotationDegrees: Float): Bitmap? {
            // Y plane followed by the V and U planes, read as NV21
            val nv21Buffer = ByteBuffer.allocate(image.height * image.width * 2)
            val (yPlane, uPlane, vPlane) = image.planes
            val yBuffer = yPlane.buffer
            val uBuffer = uPlane.buffer
            val vBuffer = vPlane.buffer
            // Each sample is read at its row and pixel stride, so the padding that a row stride wider
            // than the image adds is skipped; the chroma samples go in V, U order.
            for (row in 0 until image.height) for (col in 0 until image.width)
                nv21Buffer.put(yBuffer.get(row * yPlane.rowStride + col * yPlane.pixelStride))
            // Chroma is subsampled by two in both directions, so only half the rows and half the
            // columns are read.
            for (row in 0 until image.height / 2) for (col in 0 until image.width / 2) {
                nv21Buffer.put(vBuffer.get(row * vPlane.rowStride + col * vPlane.pixelStride))
                nv21Buffer.put(uBuffer.get(row * uPlane.rowStride + col * uPlane.pixelStride))
            }

            val yuvImage = YuvImage(nv21Buffer.array(), ImageFormat.NV21, image.width, image.height, null)
            val out = ByteArrayOutputStream()
            yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), 50, out)
            val imageBytes = out.toByteArray()
            var bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

            if(rotationDegrees != 0f) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees)

                // A same-size, filtered copy is taken before rotating.
                val scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.width, bmp.height, true)

                val rotatedBitmap =
                    Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
                bmp = rotatedBitmap
            }

            return bmp
        }
    }
}
