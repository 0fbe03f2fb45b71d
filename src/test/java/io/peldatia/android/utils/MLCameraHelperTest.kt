package io.peldatia.android.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** Camera scanning with ML Kit (quick sign-in, mode passcode, scan fixture, scan items): what the camera shows reaches the screen's callback. */
@RunWith(RobolectricTestRunner::class)
class MLCameraHelperTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val scanned = mutableListOf<BarcodeModel>()

    @After
    fun noStill() {
        System.clearProperty("peldatia.camera.still")
    }

    /** The camera shows [still] while a helper, made and started as the quick sign-in screen does (or, with [view] and [frame], the scan screen), scans for QR codes. */
    private fun scan(still: Bitmap, view: View? = null, frame: View? = null, whileScanning: () -> Unit = {}) {
        val file = folder.newFile("still.png").apply { outputStream().use { still.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("peldatia.camera.still", file.path)
        SCAppConstants.appStartTime = 0 // the app started long ago, so the first code found is reported
        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        val helper = MLCameraHelper(activity, activity.applicationContext, PreviewView(activity), options, view, frame) { scanned += it }
        helper.start()
        val until = System.currentTimeMillis() + 2000
        while (scanned.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            whileScanning()
            Thread.sleep(20)
        }
        helper.stop()
    }

    /** A 240-pixel QR code of [text]. */
    private fun qrCode(text: String): Bitmap {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(IntArray(240 * 240) { if (code[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun aQrCodeShownToTheCameraIsReported() {
        val link = "https://links.example/quick-sign-in?code=482913&user=counter@store.example"
        scan(qrCode(link))

        assertEquals(link, scanned.single().value)
        assertEquals(Barcode.FORMAT_QR_CODE, scanned.single().format)
    }

    @Test
    fun framesThatCannotBeCroppedYetAreSkippedAndScanningGoesOn() {
        val view = View(activity)
        val frame = View(activity) // not laid out yet: cropping a frame to it fails
        val start = System.currentTimeMillis()
        scan(qrCode("F-100-1-3"), view, frame) {
            if (System.currentTimeMillis() - start > 500) listOf(view, frame).forEach { it.layout(0, 0, 240, 240) }
        }

        assertEquals("F-100-1-3", scanned.single().value)
    }

    @Test
    fun anImageWithNoCodeReportsNothing() {
        scan(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })

        assertTrue(scanned.isEmpty())
    }

    @Test
    fun aFrameWhoseRowsArePaddedIsReadRowByRow() {
        // 64 x 48 pixels, dark on the left half and light on the right, each row of every plane
        // padded to 80 bytes as many cameras do
        fun plane(bytes: ByteArray, pixelStride: Int) = object : Image.Plane() {
            override fun getRowStride() = 80
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        val chroma = ByteArray(80 * 24) { 128.toByte() }
        val frame = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 64
            override fun getHeight() = 48
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane(ByteArray(80 * 48) { if (it % 80 < 32) 16 else 235.toByte() }, 1), plane(chroma, 2), plane(chroma, 2))
            override fun close() {}
        }

        val bitmap = MLCameraHelper.imageToBitmap(frame, 0f)!!

        assertTrue(Color.red(bitmap.getPixel(8, 24)) < 64)
        assertTrue(Color.red(bitmap.getPixel(56, 24)) > 192)
    }
}
