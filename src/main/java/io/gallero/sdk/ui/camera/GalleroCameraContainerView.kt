/*
 * Hosts at most one camera view inside the wrapper. Setting cameraType builds either a legacy
 * GalleroCameraView or a GalleroCameraXView, after tearing down whatever view was there before.
 * Both kinds follow the same lifecycle: externalLifecycleOwner if set, otherwise
 * customCameraLifecycleOwner. The legacy view gets it through LegacyCameraLifecycleWrapper, and
 * the CameraX view gets it directly. Frame handlers, zoom and the focus delay are forwarded to the
 * current view, and camera-open notifications are re-posted through this view's message queue.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.GalleroCameraView

// Hosts either a legacy GalleroCameraView or a GalleroCameraXView, depending on the camera type.
open class GalleroCameraContainerView constructor(context: Context, attrs: AttributeSet) : GalleroCameraWrapper(context, attrs) {

    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? {
       return  galleroCameraView?.getFrameHandler(clazz)
    }

    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        // Wraps the caller's callback so it runs later through this view's message queue instead
        // of inside the camera's open notification. For CWAC_CAMERA it runs DEFAULT_POST_DELAY_MS
        // (300 ms) later, and for CAMERA_X on the next pass of the queue. If cameraType is null
        // when the camera opens, onCameraOpened throws.
        super.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                val runnable = Runnable { cameraOpenCallback.onCameraOpened() }
                when (cameraType) {
                    CameraType.CWAC_CAMERA ->
                        this@GalleroCameraContainerView.postDelayed(runnable, DEFAULT_POST_DELAY_MS)
                    CameraType.CAMERA_X ->
                        // run manually with post
                        post(runnable)
                    else -> {
                        throw IllegalStateException("Unknown camera type: $cameraType")
                    }
                }

            }
        })
    }

    enum class CameraType {
        CWAC_CAMERA,
        CAMERA_X
    }

    private var legacyCameraObserver: LegacyCameraLifecycleWrapper? = null
    private var legacyCameraLifecycle: Lifecycle? = null

    var cameraType: CameraType? = null
        set(value) {
            // Assigning the current value again does nothing, so the camera is not rebuilt.
            if (value != field) {
                field = value
                // The observer is removed from the lifecycle it was added to, captured at
                // creation, even if the owners have changed since.
                legacyCameraObserver?.let { legacyCameraLifecycle?.removeObserver(it) }
                legacyCameraObserver = null
                legacyCameraLifecycle = null
                (galleroCameraView as? GalleroCameraView)?.stop()
                galleroCameraView = null
                // Removes every camera child, not just the tracked one, so only one camera view
                // remains. Setting null leaves the container with no camera view.
                children.forEach { child ->
                    when (child) {
                        is GalleroCameraXView,
                        is GalleroCameraView -> removeView(child)
                    }
                }
                if (value != null) {
                    when(value) {
                        CameraType.CWAC_CAMERA -> {
                            val cameraView = GalleroCameraView(context).also {
                                // Add it to the same lifecycle the CameraX view takes
                                legacyCameraLifecycle = (externalLifecycleOwner ?: customCameraLifecycleOwner)?.lifecycle
                                legacyCameraObserver = LegacyCameraLifecycleWrapper(it).also { observer ->
                                    legacyCameraLifecycle?.addObserver(observer)
                                }
                            }
                            galleroCameraView = cameraView
                            // Index 0 places the camera beneath any other children, so overlays
                            // added to the container draw on top of the preview.
                            this.addView(cameraView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                        }
                        CameraType.CAMERA_X -> {
                            val cameraView = GalleroCameraXView(context).also {
                                it.setLifecycleOwner(externalLifecycleOwner ?: customCameraLifecycleOwner)
                            }
                            galleroCameraView = cameraView
                            this.addView(cameraView, 0, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Used only to delay the open callback for CWAC_CAMERA.
         */
        private const val DEFAULT_POST_DELAY_MS = 300L
    }

    // Forwards lifecycle start and stop to the legacy camera view
    class LegacyCameraLifecycleWrapper(private val cameraView: GalleroCameraView) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            cameraView.start()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
            cameraView.stop()
        }
    }

    override fun setPhysicalZoom(zoomRatio: Float) {
        this.galleroCameraView?.setPhysicalZoom(zoomRatio)
    }

    /**
     * Reads 0 and drops writes while no camera view exists. A value set here is not carried over
     * to the view created by the next cameraType change.
     */
    override var delayAfterFocusCompleteMs: Long
        get() = this.galleroCameraView?.delayAfterFocusCompleteMs ?: 0
        set(value) {
            this.galleroCameraView?.delayAfterFocusCompleteMs = value
        }
}
