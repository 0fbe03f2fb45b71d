/*
 * Ties auto snapping to the camera lifecycle through two shared atomic flags and a main-thread
 * handler. Opening the camera sets the ready flag and starts shake detection, and closing it
 * clears both flags and stops detection. After a picture is taken or delivered, queued handler
 * work is dropped, the pending flag clears and resetAutoSnapping resets the interval predicate.
 * Subclasses must assign the lateinit view and predicates before these callbacks or stopSnapping
 * run.
 */
package io.gallero.sdk.camera.autosnapping

import android.os.Handler
import android.os.Looper
import androidx.annotation.CallSuper
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.CameraStateCallback
import io.gallero.sdk.camera.CameraTakePictureCallback
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.ui.camera.IGalleroCameraView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The reference implementation of [IAutoSnappingController].
 *
 * NB:
 * - Please make sure to use this controller appropriately,
 *   i.e. take care of the object lifecycle.
 * - Make sure this controller is aware about the current camera state.
 */
abstract class BaseAutoSnappingController<T : Any> : IAutoSnappingController<T> {
    protected lateinit var cameraView: IGalleroCameraView
    protected lateinit var shakePredicate: ShakeAutoSnappingPredicate
    protected lateinit var captureIntervalPredicate: CaptureIntervalAutoSnappingPredicate
    val cameraReady = AtomicBoolean(false)
    private val snapPending = AtomicBoolean(false)
    /**
     * Removal always passes null, so it clears every callback and message queued on this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun stopSnapping() {
        // Takes a picture only when the camera is open and a snap is pending; otherwise it does
        // nothing.
        if (cameraReady.get() && snapPending.get()) {
            cameraView.takePicture()
            handler.removeCallbacksAndMessages(null)
            snapPending.set(false)
        }
    }

    /**
     * Overrides must call super so the interval predicate is reset after each capture.
     */
    @CallSuper
    protected open fun resetAutoSnapping() {
        captureIntervalPredicate.reset()
    }

    protected val cameraStateCallback = object : CameraStateCallback {
        override fun onCameraOpened() {
            cameraReady.set(true)
            shakePredicate.start()
        }

        override fun onCameraClosed() {
            cameraReady.set(false)
            snapPending.set(false)
            shakePredicate.stop()
        }
    }

    protected val cameraTakePictureCallback = object : CameraTakePictureCallback {
        override fun onTakePicture() {
            handler.removeCallbacksAndMessages(null)
            snapPending.set(false)
            resetAutoSnapping()
        }
    }

    protected val cameraPictureCallback = object : PictureCallback() {
        override fun handlePicture(image: ByteArray, captureInfo: CaptureInfo) {
            handler.removeCallbacksAndMessages(null)
            snapPending.set(false)
            resetAutoSnapping()
        }
    }

    companion object
}
