package io.gallero.sdk.camera

import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The started camera view's preview surface appears, as on a device once the view is laid out, so
 * its preview runs; Robolectric's camera, which delivers no frames by itself, then hands one
 * preview frame to the callback in a buffer the SDK gave it.
 */
fun GalleroCameraView.deliverPreviewFrame() {
    val cameraView = getChildAt(0) as CameraView
    val holder = shadowOf(cameraView.getChildAt(0) as SurfaceView).fakeSurfaceHolder
    holder.callbacks.forEach { it.surfaceCreated(holder) }
    val camera = shadowOf(ReflectionHelpers.getField<Camera>(cameraView, "camera"))
    camera.invokePreviewCallback(camera.addedCallbackBuffers.first())
}

/** Frames and pictures are handled on the SDK's own threads: runs the main looper until [done] holds. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("nothing arrived in 5 s")
}
