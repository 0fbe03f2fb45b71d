/*
 * Base screen for barcode scanning: a subclass supplies a layout and assigns barcodeCameraView,
 * and this class binds that view to the camera and permission view models. On each resume it binds
 * both models, mirrors permission state into the camera model's busy state and requests a
 * permission check. On pause it clears the busy state and stops the mirroring. The finish helpers
 * end the activity with one of three result shapes.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.gallero.sdk.ui.view.base.NFBaseActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.util.snap.SoundController
import io.gallero.sdk.util.snap.SoundControllerImpl
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseBarcodeScannerActivity : NFBaseActivity() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The subclass must assign this before onResume dereferences it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barcodeCameraView: BarcodeCameraView

    protected val soundController: SoundController = SoundControllerImpl(this)

    /**
     * Created lazily through the injected factory, so injection must happen before first access.
     */
    protected val cameraViewModel: BarcodeCameraViewModel by viewModels { factory }

    protected val permissionViewModel: PermissionViewModel by viewModels { factory }

    private var permissionJob: Job? = null

    abstract fun getLayoutResId(): Int

    override fun onCancel() = finishWithCancel()

    override fun onInvalidLicense() = finishWithErrorCode()

    fun onSnappingTimeout() = finishWithTimeout()

    fun finishWithCancel() {
        setResult(
            Activity.RESULT_CANCELED
        )
        finish()
    }

    fun finishWithTimeout() {
        val data = Intent()
        // This extra alone tells a timeout apart from a plain cancel, which sends no data.
        data.putExtra("CANCELLATION_REASON_TIMEOUT", true)
        setResult(
            Activity.RESULT_CANCELED, data
        )
        finish()
    }

    fun finishWithErrorCode() {
        // Custom result code rather than RESULT_CANCELED, so callers must compare against 501
        // directly.
        setResult(501)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getLayoutResId())

        lifecycle.addObserver(soundController as LifecycleObserver)
    }

    override fun onPause() {
        cameraViewModel.clearBusyState()
        // Cancelling here means each resume starts one new collector instead of stacking them.
        permissionJob?.cancel()
        permissionJob = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        barcodeCameraView.setPermissionViewModel(permissionViewModel)
        barcodeCameraView.setViewModel(cameraViewModel)

        // Mirror the permission state into the camera view model
        permissionJob = permissionViewModel.permissionFlow
            .onEach {
                // Assigning value requires BarcodeCameraViewModel to expose busyState as a mutable
                // state.
                cameraViewModel.busyState.value = it
            }
            .launchIn(lifecycleScope)

        permissionViewModel.checkPermission()
    }

    interface AutoCancellableResult
}
