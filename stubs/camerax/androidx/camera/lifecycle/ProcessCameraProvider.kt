// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle; this class replaces the
// served one, the rest of CameraX is real): under Robolectric there is no camera device. When the system
// property peldatia.camera.still names an image file, there is one camera, showing that image
// (androidx/camera/core/StillImageCamera.kt); without it there is none, and binding fails as CameraX's
// does when no camera fits. Only the members the app and the SDK call.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraPresenceListener
import androidx.camera.core.CameraProvider
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.StillImageCamera
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() : CameraProvider {
    private val bound = LinkedHashMap<UseCase, StillImageCamera>()

    /** The use cases show the still image until they are unbound or the owner is destroyed. */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        val still = System.getProperty(StillImageCamera.SETTING) ?: throw IllegalArgumentException("No available camera can be found")
        val camera = StillImageCamera(still)
        unbind(*useCases)
        for (useCase in useCases.filterNotNull()) {
            bound[useCase] = camera
            (useCase as? ImageAnalysis)?.let(camera::attach)
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) unbind(*useCases) })
        return camera
    }

    fun unbind(vararg useCases: UseCase?) {
        for (useCase in useCases.filterNotNull()) bound.remove(useCase)?.let { camera -> (useCase as? ImageAnalysis)?.let(camera::detach) }
    }

    fun unbindAll() = unbind(*bound.keys.toTypedArray())

    fun isBound(useCase: UseCase) = useCase in bound

    override fun hasCamera(cameraSelector: CameraSelector) = System.getProperty(StillImageCamera.SETTING) != null

    override val availableCameraInfos: List<CameraInfo> = emptyList()

    override val availableConcurrentCameraInfos: List<List<CameraInfo>> = emptyList()

    override val isConcurrentCameraModeOn = false

    override fun addCameraPresenceListener(executor: Executor, listener: CameraPresenceListener) {}

    override fun removeCameraPresenceListener(listener: CameraPresenceListener) {}

    override val configImplType = CameraXConfig.CAMERAX_CONFIG_IMPL_TYPE_UNKNOWN

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
