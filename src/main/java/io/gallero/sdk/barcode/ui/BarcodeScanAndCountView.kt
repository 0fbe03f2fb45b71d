/*
 * Shows a camera preview with a barcode polygon overlay and keeps a running count of the barcodes
 * found in captured pictures. Each captured JPEG is detected on a single-thread executor in
 * processImage. That method passes the image size and the detection result to the overlay. It then
 * merges the new items into countedBarcodes on the UI thread and reports them to callback. The
 * executor is shut down when the view leaves the window and recreated when it returns.
 */
package io.gallero.sdk.barcode.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.databinding.GalleroSdkBarcodeScanCountViewBinding
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.camera.GalleroCameraXView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class BarcodeScanAndCountView : FrameLayout, IBarcodeCounterView {
  var callback: IBarcodeScanCountViewCallback? = null

  internal enum class ScanState {
      IDLE,
      SCANNING,
      RESULT
  }

  /**
   * Set to IDLE at construction and to RESULT inside the block posted after each processed
   * picture.
   */
  private lateinit var state: ScanState
  internal lateinit var binding: GalleroSdkBarcodeScanCountViewBinding
  internal lateinit var executor: ThreadPoolExecutor
  internal var barcodeDetector: GalleroBarcodeDetector? = null
  /**
   * Replaced as a whole with a new read-only map after each picture, never edited in place; each
   * key is the first item seen for its format and text.
   */
  lateinit var countedBarcodes: Map<BarcodeItem, Int>
    private set
  override val viewController: IBarcodeScanCountViewController = BarcodeScanCountViewController()
  override val cameraConfiguration: IBarcodeScanCountViewCameraConfiguration = BarcodeCameraConfiguration()
  override lateinit var counterOverlayController: IBarcodeScanCountSelectionOverlayController
    private set

  constructor(context: Context) : this(context, null)

  /**
   * The binding's root, the camera view, holds the polygon overlay. Each picture the camera takes
   * freezes the preview and goes to the executor for counting.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // The binding is filled by hand, and the polygon overlay is added as a child of the camera
    // view.
    binding = GalleroSdkBarcodeScanCountViewBinding().apply {
      cameraView = GalleroCameraXView(context)
      barcodePolygons = BarcodePolygonsStaticView(context, null)
      cameraView.addView(barcodePolygons)
    }
    addView(binding.root)
    state = ScanState.IDLE
    executor = createExecutor()
    countedBarcodes = mapOf()
    counterOverlayController = object : IBarcodeScanCountSelectionOverlayController {}
    binding.cameraView.setCaptureCallback(BarcodeCaptureCallback().also { it.view = this })
    binding.cameraView.setPictureCallback(BarcodePictureCallback().also { it.view = this })
  }

  /**
   * Scales by screen density and rounds, so 10 dp at density 2.625 gives 26.25, which rounds to 26
   * px.
   */
  private fun convertDpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

  // Barcodes with the same format and text are counted as one entry
  private fun barcodeKey(it: BarcodeItem) = it.format.name + it.textWithExtension

  /**
   * Finds a matching key by linear search on format name plus text, so a second barcode with the
   * same format and text turns an entry of 1 into 2, while a new barcode starts at 1.
   */
  private fun countBarcode(barcodeItem: BarcodeItem, countedBarcodes: MutableMap<BarcodeItem, Int>) {
    val current = countedBarcodes.keys.firstOrNull { barcodeKey(it) == barcodeKey(barcodeItem) }
    if (current != null) {
        countedBarcodes[current] = (countedBarcodes[current] ?: 0) + 1
    } else {
        countedBarcodes[barcodeItem] = 1
    }
  }

  /**
   * Runs on the executor thread and needs barcodeDetector to be set, since the !! throws
   * otherwise; BarcodePictureCallback only submits work when it is set.
   */
  internal fun processImage(image: ByteArray, imageOrientation: Int) {
      // View changes belong on the UI thread, so the fade-out of the frozen preview is posted.
      post { binding.cameraView.fadeOutFrozenPreview() }
      val scanningResult = barcodeDetector!!.detectJpeg(image, imageOrientation)
      val opt = BitmapFactory.Options()
      // Only the bounds are decoded, which gives the JPEG's width and height without allocating
      // its pixels.
      opt.inJustDecodeBounds = true
      BitmapFactory.decodeByteArray(image, 0, image.size, opt)
      // The frame carries an empty pixel buffer, so the overlay receives only the picture's size
      // and orientation.
      binding.barcodePolygons.frameHandler.handleFrame(
        FrameHandler.Frame(
          ByteArray(size = 0),
          opt.outWidth,
          opt.outHeight,
          imageOrientation,
          null,
          null,
          0,
          0
        ))
      // A null detection result counts as no barcodes, so the counts stay unchanged, but the
      // overlay and callback still get an empty list.
      val newItems = scanningResult?.barcodeItems ?: listOf()
      // pipe the barcode detection result to the polygon overlay
      binding.barcodePolygons.barcodesResultHandler.handleResult(FrameHandlerResult.Success(
        BarcodeScanningResult(
          barcodeItems = newItems,
          timestamp = System.currentTimeMillis()
        )))
      post {
        // Merging into a copy on the UI thread means readers there never see a half-merged map.
        val newCountedBarcodes = countedBarcodes.toMutableMap()
        newItems.forEach { newItem ->
          countBarcode(newItem, newCountedBarcodes)
        }
        countedBarcodes = newCountedBarcodes.toMap()
        callback?.onBarcodesCounted(newItems)
        state = ScanState.RESULT
      }
    }

  override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // A shut-down executor rejects new work, so a view reattached after a detach needs a fresh
      // one.
      if (executor.isShutdown) {
          executor = createExecutor()
      }
  }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pictures already queued still run; pictures submitted after this are dropped by the
        // discard policy.
        executor.shutdown()
    }

  /**
   * One worker and an unbounded queue mean pictures are processed one at a time in arrival order,
   * and rejected tasks are dropped without throwing.
   */
  private fun createExecutor() = ThreadPoolExecutor(
    1 /* corePoolSize */,
    1 /* maximumPoolSize */,
    0 /* keepAliveTime */,
    TimeUnit.MILLISECONDS,
    LinkedBlockingQueue(),
    ThreadPoolExecutor.DiscardPolicy() /*  handler */
  )
}
