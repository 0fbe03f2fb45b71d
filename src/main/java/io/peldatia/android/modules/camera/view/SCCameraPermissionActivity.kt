/*
 * Screen that asks for the camera permission and, once it is granted, moves on to quick sign-in,
 * scan fixture or scan items, as chosen by the caller. onCreate reads the source screen and a
 * hand-count flag from the launching intent and builds a PermissionHelper. A button click runs the
 * request, and onRequestPermissionsResult passes the system's answer back into the helper, which
 * fires the callbacks. Each navigation finishes this activity. The screen listens on the default
 * EventBus between onStart and onStop, and every resume logs an event through the presenter.
 */
package io.peldatia.android.modules.camera.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.camera.interactor.ISCCameraPermissionInteractor
import io.peldatia.android.modules.camera.presenter.ISCCameraPermissionPresenter
import io.peldatia.android.modules.login.view.SCQuickSignInActivity
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCCameraPermissionActivity : SCBaseActivity(),
        ISCCameraPermissionView {

    @Inject lateinit var mPresenter: ISCCameraPermissionPresenter<ISCCameraPermissionView,
            ISCCameraPermissionInteractor>
    /**
     * Holds the caller's "source_screen" extra; a null or unknown value sends the user to scan
     * fixture after the grant.
     */
    private var sourceScreen: String? = null
    var permissionHelper: PermissionHelper? = null
    /**
     * Read from the launching intent with a default of false, and passed on only to the scan items
     * screen.
     */
    private var fixtureBalanceHandCountEnabled: Boolean = false
    private val TAG: String = SCCameraPermissionActivity::class.java.simpleName

    override fun onTagChanged(tag: String) {
    }

    /**
     * The listener reads permissionHelper at click time, so registering it in onCreate before the
     * helper is created works; a null helper makes the click do nothing.
     */
    private fun setOnClickListeners() {
        findViewById<Button>(R.id.H).setOnClickListener { view ->
            permissionHelper?.requestPermissions(object : PermissionHelper.PermissionCallback {
                override fun onPermissionsDenied(grantedPermission: Array<String>) {
                    Log.d(TAG, "onIndividualPermissionGranted() called with: grantedPermission = "
                            + "[" + TextUtils.join(",", grantedPermission) + "]")
                }

                override fun onPermissionsGranted() {
                    Log.d(TAG, "onPermissionGranted() called")
                    // Example: source_screen "scan_item" opens SCScanItemsActivity, while a
                    // missing extra (null) falls to else and opens SCScanFixtureActivity.
                    when (sourceScreen) {
                        "quick_sign_in" -> navigateToQuickSignIn()
                        "scan_fixture" -> navigateToScanFixture()
                        "scan_item" -> navigateToScanItems()
                        else -> navigateToScanFixture()
                    }
                }

                override fun onRequestFinished() {
                    findViewById<TextView>(R.id.i2).setText(R.string.enable_camera)
                    Log.d(TAG, "onPermissionDenied() called")
                }

                // Sends the user to the app settings page, where the permission can be granted by
                // hand.
                override fun onDeniedBySystem() {
                    Log.d(TAG, "onPermissionDeniedBySystem() called")
                    permissionHelper?.openAppSettings()
                }
            })
        }
    }

    override fun showBanner() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    fun navigateToQuickSignIn() {
        startActivity(Intent(this, SCQuickSignInActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing Back on the next screen
        // does not return here.
        finish()
    }

    fun navigateToScanFixture() {
        startActivity(Intent(this, SCScanFixtureActivity::class.java))
        finish()
    }

    fun navigateToScanItems() {
        val intent = Intent(this, SCScanItemsActivity::class.java)
        // Forwards the flag under the same key that onCreate read it from.
        intent.putExtra("fixture_balance_hand_count_enabled", fixtureBalanceHandCountEnabled)
        startActivity(intent)
        finish()
    }

    override fun onViewReady() {
    }

    /**
     * Only true logs ENTER_FOREGROUND; false and null both log NAVIGATE_SCREEN with this
     * activity's toString().
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_permission)
        setOnClickListeners()

        // The intent is null-checked before reading, and absent extras keep the defaults (null
        // source, false flag).
        val intent = getIntent()
        if (intent != null) {
            sourceScreen = intent.getStringExtra("source_screen")
            fixtureBalanceHandCountEnabled = intent.getBooleanExtra(
                    "fixture_balance_hand_count_enabled", false)
        }

        // Depends on sourceScreen, so this must run after the intent extras are read above.
        permissionHelper = when (sourceScreen) {
            "scan_fixture" -> {
                PermissionHelper(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        6001)
            }
            "scan_item" -> {
                PermissionHelper(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        6001)
            }
            else -> {
                PermissionHelper(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        6001)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the helper, which dispatches to the callbacks set up in
        // setOnClickListeners.
        permissionHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Passing null takes the else branch, so every resume logs NAVIGATE_SCREEN.
        onForegroundChanged(null)
    }

    /**
     * Delivered on the main thread, and only while the activity is registered, between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showReceivedSkusPrompt()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
