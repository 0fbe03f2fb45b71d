// Part of the camera stand-in (see androidx/camera/lifecycle/ProcessCameraProvider.kt): the camera, which
// shows the still image that the system property peldatia.camera.still names. Each ImageAnalysis bound to
// it gets that image as YUV_420_888 frames (grey, laid out as a device's NV21 buffer, wrapped as CameraX
// wraps a camera's images: hence this package) on the analyzer and executor set on it, one after another:
// the next once the analyzer has closed the last, until it is unbound or has no analyzer. Its torch does
// nothing.
package androidx.camera.core

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.CameraConfigs
import androidx.camera.core.impl.CameraControlInternal
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StillImageCamera(path: String) : Camera {
    private val frameWidth: Int
    private val frameHeight: Int
    private val nv21: ByteArray
    private val fed = ConcurrentHashMap.newKeySet<ImageAnalysis>()

    init {
        val still = BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("$path is no image")
        frameWidth = still.width and 1.inv()
        frameHeight = still.height and 1.inv()
        val pixels = IntArray(frameWidth * frameHeight).also { still.getPixels(it, 0, frameWidth, 0, 0, frameWidth, frameHeight) }
        nv21 = ByteArray(pixels.size * 3 / 2) { i ->
            if (i < pixels.size) pixels[i].let { (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000 }.toByte() else -128
        }
    }

    fun attach(analysis: ImageAnalysis) {
        fed += analysis
        feed(analysis)
    }

    fun detach(analysis: ImageAnalysis) {
        fed -= analysis
    }

    private fun feed(analysis: ImageAnalysis) {
        val analyzer = subscribed(analysis, "mSubscribedAnalyzer") as ImageAnalysis.Analyzer?
        val executor = subscribed(analysis, "mSubscribedAnalyzerExecutor") as Executor?
        if (analysis !in fed || analyzer == null || executor == null) {
            fed -= analysis // no analyzer: the feed stops until the next bind
            return
        }
        val frame = AndroidImageProxy(Frame { frames.schedule({ feed(analysis) }, FRAME_MILLIS, TimeUnit.MILLISECONDS) })
        executor.execute { analyzer.analyze(frame) }
    }

    /** what setAnalyzer keeps, which CameraX hands only to a pipeline it builds for a camera of its own */
    private fun subscribed(analysis: ImageAnalysis, field: String) =
        ImageAnalysis::class.java.getDeclaredField(field).apply { isAccessible = true }.get(analysis)

    override fun getCameraControl(): CameraControl = CameraControlInternal.DEFAULT_EMPTY_INSTANCE

    override fun getCameraInfo(): CameraInfo = throw UnsupportedOperationException("a still image has no camera information")

    override fun getExtendedConfig(): CameraConfig = CameraConfigs.defaultConfig()

    /** One frame: the Y plane, then the interleaved V and U samples that the U and V planes share. */
    private inner class Frame(private val onClose: () -> Unit) : Image() {
        private val size = frameWidth * frameHeight
        private val planes = arrayOf(plane(0, 1, size), plane(size + 1, 2, size / 2 - 1), plane(size, 2, size / 2 - 1))
        private val time = System.nanoTime()

        init {
            mIsImageValid = true
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frameWidth
        override fun getHeight() = frameHeight
        override fun getTimestamp() = time
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes

        override fun close() {
            if (mIsImageValid) {
                mIsImageValid = false
                onClose()
            }
        }

        private fun plane(offset: Int, pixelStride: Int, length: Int) = object : Plane() {
            private val buffer = ByteBuffer.wrap(nv21, offset, length).slice()
            override fun getRowStride() = frameWidth
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = buffer
        }
    }

    companion object {
        /** the system property that names the image file */
        const val SETTING = "peldatia.camera.still"
        private const val FRAME_MILLIS = 100L
        private val frames = Executors.newSingleThreadScheduledExecutor { Thread(it, "still camera").apply { isDaemon = true } }
    }
}
