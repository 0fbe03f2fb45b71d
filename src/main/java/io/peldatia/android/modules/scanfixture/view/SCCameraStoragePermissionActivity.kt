/*
 * Shows the camera and storage permission screen. It moves on to image capture once both
 * permissions are held, either straight away on a button tap or after a request succeeds. The
 * hand-count flag from the starting intent is kept and passed on to image capture. While started,
 * the activity listens on the default event bus for a skus prompt event, and each resume logs a
 * screen navigation event through the presenter.
 */
package io.peldatia.android.modules.scanfixture.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanfixture.interactor.ISCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.presenter.ISCCameraStoragePermissionPresenter
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCCameraStoragePermissionActivity : SCBaseActivity(), ISCCameraStoragePermissionView {

    companion object {
        /**
         * The request code handed to the permission helper, together with the permission list
         * below.
         */
        private const val STORAGE_PERMISSION_CODE = 6000
        private val PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        private val TAG = SCCameraStoragePermissionActivity::class.java.simpleName
        /**
         * Intent extra key used both to read the flag on creation and to forward it to image
         * capture.
         */
        const val HAND_COUNTING = "fixture_balance_hand_count_enabled"
    }

    /**
     * Injected before use. Reading it before injection throws, because the property is lateinit.
     */
    @Inject
    lateinit var mPresenter: ISCCameraStoragePermissionPresenter<ISCCameraStoragePermissionView, ISCCameraStoragePermissionInteractor>

    /**
     * Other classes can read it but only this class sets it. It stays null until onCreate runs.
     */
    var permissionHelper: PermissionHelper? = null
        private set

    override fun hideBanner() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun showBanner() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Camera/storage permission screen layout
        setContentView(R.layout.activity_camera_storage_permission)
        // Created before the click listener is set, since the listener reads it on every tap.
        permissionHelper = PermissionHelper(this, PERMISSIONS, STORAGE_PERMISSION_CODE)
        setupClickListeners()

        val intent = intent
        intent?.let {
            balanceHandCountEnabled = it.getBooleanExtra(HAND_COUNTING, false)
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so the value read from the
     * intent in onCreate is not reset by this default.
     */
    private var balanceHandCountEnabled: Boolean = false

    private fun setupClickListeners() {
        findViewById<Button>(R.id.H).setOnClickListener {
            // Checks again on every tap, so a permission granted in system settings is picked up
            // without a new request.
            if (permissionHelper?.hasPermissions(PERMISSIONS)!!) {
                navigateToImageCapture()
            } else {
                requestPermissions()
            }
        }
    }

    fun navigateToImageCapture() {
        val intent =
            Intent(this@SCCameraStoragePermissionActivity, SCImageCaptureActivity::class.java)
        intent.putExtra(HAND_COUNTING, balanceHandCountEnabled)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so back from image capture does not
        // return here.
        finish()
    }

    fun requestPermissions() {
        permissionHelper?.requestPermissions(object : PermissionHelper.PermissionCallback {
            override fun onPermissionsGranted() {
                navigateToImageCapture()
            }

            override fun onPermissionsDenied(grantedPermission: Array<String>) {
                Log.d(
                    TAG,
                    "onIndividualPermissionGranted() called with: grantedPermission = [${
                        TextUtils.join(",", grantedPermission)
                    }]"
                )
            }

            override fun onDeniedBySystem() {
                Log.d(TAG, "onPermissionDeniedBySystem() called")
                // When the system will no longer show the prompt, the user is sent to the app
                // settings page instead.
                permissionHelper?.openAppSettings()
            }

            override fun onRequestFinished() {
                Log.d(TAG, "onPermissionDenied() called")
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every permission result to the helper, which was created with
        // STORAGE_PERMISSION_CODE.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps one registration per start and stop
        // cycle. Skus prompt events therefore arrive only while the screen is started, and on the
        // main thread.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkusPrompt()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Passing null is not true, so each resume logs NAVIGATE_SCREEN with this activity's
        // toString().
        onForegroundChanged(null)
    }

    override fun onPermissionRevoked() {
    }

    override fun onTagChanged(tag: String) {
    }
}
