package io.gallero.sdk.ui.view.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.gallero.sdk.ui.GalleroActivityResult
import io.gallero.sdk.ui.camera.CameraUiSettings
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject

/**
 * Base RTU activity that contains common logic like force-close handling, permission callbacks, checking the initialization of the SDK, etc.
 *
 */
abstract class NFBaseActivity : AppCompatActivity(), Cancelable, Licensable, Initializable,
    PermissionAware {

    interface RtuCompanion<R : GalleroActivityResult<*>>

    /**
     * Stays unset until an injector fills it, and reading it earlier throws.
     */
    @Inject
    lateinit var cameraUiSettings: CameraUiSettings

    /**
     * Called when the activity is force-closed and its result should be kept.
     */
    open fun onForceCloseKeepResult() {
        // NOP
    }

    /**
     * Called by [onCreateChecked] before the UI is created when the screen is not terminated.
     */
    protected open fun onTerminate() {}

    /**
     * Creates the UI of the screen.
     */
    protected abstract fun onCreateUi(savedInstanceState: Bundle?)

    protected abstract fun getTerminateCondition(): TerminateCondition

    companion object

    /**
     * Suffixing the runtime class's simple name limits a force-close broadcast to this exact
     * activity class.
     */
    private fun buildForceCloseAction() =
        "GALLERO_RTU_UI_ACTION_FORCE_CLOSE${javaClass.simpleName}"

    private val permissionDelegate = PermissionAwareDelegate()

    /**
     * Broadcast receiver registered for a broadcast intent to force close this Activity.
     */
    private lateinit var forceCloseBroadcastReceiver: BroadcastReceiver

    private fun registerForceCloseReceiver() {
        this.setActivity(this)
        forceCloseBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == buildForceCloseAction()) {
                    handleForceClose(intent)
                }
            }
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(forceCloseBroadcastReceiver, IntentFilter(buildForceCloseAction()))
    }

    private fun handleForceClose(intent: Intent) {
        val keepResult =
            intent.getBooleanExtra("GALLERO_RTU_UI_FORCE_CLOSE_KEEP_RESULT_ARG", false)
        if (keepResult) {
            onForceCloseKeepResult()
        } else {
            this.setResult(Activity.RESULT_CANCELED)
            this.finish()
        }
    }

    /**
     * Prompts only when no rationale is suggested; otherwise nothing is requested here.
     */
    open fun requestCameraPermission(){
        permissionDelegate.requestCameraPermissionIfNeeded()
    }


    /**
     * This call should be called precisely in the onCreate method.
     * If SDK is not initialized or SDK validation fails for other reason, this method will log a message and finish.
     * So in such cases the onCreateUI will be never called.
     */
    protected open fun onCreateChecked(savedInstanceState: Bundle?) {

        // super.onCreate still runs, with null so no saved state is restored, because an activity
        // must call it before finishing.
        if (getTerminateCondition().shouldTerminate()) {
            super.onCreate(null)
            // onDestroy always unregisters the receiver, so this path has to register it too.
            registerForceCloseReceiver()
            finishNotInitialized()
        } else {

            onTerminate()
            onCreateUi(savedInstanceState)
        }
    }

    /**
     * The screen's start: its dependencies are injected, then onCreateChecked runs.
     */
    fun initActivity(savedInstanceState: Bundle?) {
        injectDependencies()
        onCreateChecked(savedInstanceState)
    }

    /**
     * Opens the app's system settings, where the camera permission can be granted.
     */
    fun showCameraPermissionSettings() {
        permissionDelegate.openAppSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForceCloseReceiver()
    }

    override fun onDestroy() {
        // Every path that creates the activity must have registered the receiver first, or the
        // lateinit access throws.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(forceCloseBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * This method should be called by external code in case of permission is denied by the user
     */
    open fun onPermissionDenied() {
        // Asks again if a rationale may be shown, otherwise opens the app settings screen.
        permissionDelegate.handleCameraPermissionDenied()
    }

    /**
     * Finish UI with setting activity result as canceled.
     */
    open fun finishCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Finish UI with setting activity result as permission denied.
     */
    open fun finishWithPermissionDenied() {
        // Callers read result code 501 as permission denied; keep it distinct from 502 and
        // RESULT_CANCELED.
        setResult(501)
        finish()
    }

    /**
     * Finish UI with setting activity result as not initialized error.
     */
    open fun finishNotInitialized() {
        SentryLogcatAdapter.d(
            "GalleroSDK",
            "RTU UI screen is terminated because Gallero SDK is not initialized. Please use GalleroSDKInitializer or BarcodeGalleroSDKInitializer for the first SDK initialization."
        )
        // Callers read result code 502 as SDK not initialized.
        setResult(502)
        finish()
    }

    /**
     * Set the Activity that should be triggered in case a permission request has to be made
     * or the user wants to navigate to the system App Settings
     */
    override fun setActivity(activity: Activity) {
        permissionDelegate.setActivity(activity)
    }

}
