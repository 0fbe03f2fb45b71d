/*
 * Runs a sign-in screen that reads a quick sign-in link, either from the launching intent, from
 * the camera (ML Vision or Gallero preview) or from a Urovo hardware scanner broadcast, and passes
 * its parameters to the presenter to log in. Camera scanning runs in a repeating cycle:
 * dismissDialog resumes the camera, starts a 15-second countdown and shows the result panel, while
 * showLoader stops the camera and sets scanPaused, which makes the running timer cancel itself.
 * When the countdown ends, a confirm dialog appears, and its OK button starts the cycle again. On
 * Urovo devices that cycle is skipped, and scans arrive through barcodeReceiver, which is
 * registered in onResume and unregistered in onPause. Login either goes straight to the presenter
 * or waits for an app-update check that reports back through onUpdateAvailable.
 */
package io.peldatia.android.modules.login.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.scanner.configuration.Symbology
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.view.PreviewView

import com.google.android.material.snackbar.Snackbar

import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.AppUpdateHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import io.gallero.sdk.camera.GalleroCameraView

import javax.inject.Inject

class SCQuickSignInActivity : SCBaseActivity(), ISCQuickSignInView, AppUpdateHelper.IUpdateAvailable {

    private lateinit var mAppUpdateHelper: AppUpdateHelper
    private var permissionHelper: PermissionHelper? = null
    /**
     * Set when login has to wait for the AppUpdateHelper result, so that onUpdateAvailable knows
     * to log in once no update is reported.
     */
    private var loginPending: Boolean = false
    /**
     * The four link values are kept in fields because login may finish later in onUpdateAvailable,
     * after handleDeepLink has returned.
     */
    private var user: String? = null
    private var authCode: String? = null
    private var poolId: String? = null
    private var clientId: String? = null

    private var dialogFragment: SCDialogFragment? = null
    /**
     * Read by the countdown timer on every tick. True after showLoader and false again after
     * resumeScanning, so a paused scan also stops the countdown.
     */
    private var scanPaused = false
    private val tag = SCQuickSignInActivity::class.java.simpleName
    private var countDownTimer: CountDownTimer? = null

    private var previewView: PreviewView? = null
    private lateinit var cameraHelper: MLCameraHelper
    private lateinit var urovoHelper: UrovoHelper
    private lateinit var scannerHelper: ScannerHelper
    private lateinit var app: SCApplication
    /**
     * Holds the Gallero type until onCreate replaces it with the presenter's choice, which decides
     * whether the ML Vision or the Gallero branch runs everywhere below.
     */
    private var scannerType: Int? = SCAppConstants.ScannerLibrary.GALLERO.type
    private var galleRoHelper: GalleRoHelper? = null

    @Inject
    lateinit var mPresenter: SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>

    /**
     * Cancels any running timer before it creates a new one, so only one timer writes to
     * tv_countdown. The first text is set right away, for example 15000 ms shows "15", before the
     * first tick arrives.
     */
    private fun startCountdown() {
        val countDownMillis = "15000".toLong()
        this@SCQuickSignInActivity.runOnUiThread {
            updateCountdownText(countDownMillis)
        }

        countDownTimer?.cancel()
        Thread.sleep(50)
        startTimer(countDownMillis, 1000)
    }

    private fun updateCountdownText(countDownMillis: Long) {
        val secondsRemaining = (countDownMillis / 1000).toString()
        findViewById<TextView>(R.id.tv_countdown).text = getString(R.string.warning_fetching, secondsRemaining)
    }

    /**
     * Only resumes the Gallero preview. For ML Vision the camera is restarted through
     * resumeScanning instead.
     */
    private fun startGalleRo() {
        scannerType.also {
            if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                galleRoHelper?.resumePreview()
            }
        }
    }

    /**
     * A tap on the visible preview only marks the scan as in progress. For ML Vision it also
     * starts the camera again.
     */
    private fun setupClickListeners() {
        findViewById<TextView>(R.id.tv_login_manually).setOnClickListener { openLoginScreen(it) }
        scannerType.also {
            if (scannerType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
                findViewById<PreviewView>(R.id.preview_view)?.setOnClickListener { onCameraPreviewClicked(it) }
            } else if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                findViewById<GalleroCameraView>(R.id.gallero_preview_view)
                    ?.setOnClickListener { onGalleRoClicked(it) }
            }
        }
    }

    /**
     * finishAffinity closes this screen and the activities below it in the task, so Back does not
     * return to the scanner.
     */
    private fun openLoginScreen(view: View) {
        startActivity(Intent(this, SCLoginActivity::class.java))
        finishAffinity()
    }

    private fun onCameraPreviewClicked(view: View) {
        SCAppConstants.isInitialized = false
        updateScanState(inProgress = true)
        cameraHelper.start()
    }

    private fun onGalleRoClicked(view: View) {
        SCAppConstants.isInitialized = false
        updateScanState(inProgress = true)
    }

    /**
     * Clearing scanPaused before dismissDialog starts the countdown keeps the new timer from
     * cancelling itself on its first tick. ML Vision gets a new helper from the presenter each
     * time, which needs previewView to be non-null.
     */
    private fun resumeScanning() {
        scanPaused = false
        scannerType.also {
            if (scannerType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
                cameraHelper = previewView?.let { mPresenter.createMlCameraHelper(applicationContext, it, this) }!!
                SCAppConstants.isInitialized = true
                cameraHelper.start()
            } else if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {

                galleRoHelper?.startPreview()
            }
        }
    }

    private fun showResultPanel() {
        updateScanState(inProgress = false)
        val displayLayout = findViewById<LinearLayout>(R.id.layout_result_panel)
        displayLayout?.visibility = View.VISIBLE
    }

    private fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        this@SCQuickSignInActivity.runOnUiThread {
            createAndStartTimer(millisInFuture, countDownInterval)
        }
    }

    /**
     * Each tick shows whole seconds with a ":0" prefix, for example 9000 ms left gives ":09". If
     * scanning has been paused, the timer cancels itself, so the dialog in onFinish never appears
     * while a login is in progress.
     */
    private fun createAndStartTimer(millisInFuture: Long, countDownInterval: Long) {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = (millisUntilFinished / 1000).toString()
                val time = ":0$secondsRemaining"
                findViewById<TextView>(R.id.tv_countdown).text = time
                if (scanPaused) {
                    cancel()
                }
            }

            // When the time runs out, the camera stops and the confirm dialog opens. Its OK button
            // calls dismissDialog, which starts a new countdown.
            override fun onFinish() {
                val time = ":00"
                findViewById<TextView>(R.id.tv_countdown).text = time
                showLoader()
                showDialog()
            }
        }.start()
    }

    private fun hideResultPanel() {
        findViewById<LinearLayout>(R.id.layout_result_panel)?.visibility = View.GONE
    }

    /**
     * Switches the status text and icon between the scanning state (sync icon) and the scanned
     * state (check box icon).
     */
    private fun updateScanState(inProgress: Boolean) {
        if (inProgress) {
            findViewById<TextView>(R.id.tv_scan_status)
                .text = getString(R.string.scanning_in_progress)
            findViewById<ImageView>(R.id.iv_scan_status)
                .setImageResource(R.drawable.ic_sync_24dp)
        } else {
            findViewById<TextView>(R.id.tv_scan_status)
                .text = getString(R.string.warning_barcode_scanned)
            findViewById<ImageView>(R.id.iv_scan_status)
                .setImageResource(R.drawable.ic_check_box_24dp)
        }
    }

    override fun showBanner() {
        findViewById<View>(R.id.layout_banner).visibility = View.VISIBLE
    }

    /**
     * showLoader runs first, so the camera pauses and no second scan arrives while the link is
     * handled. Any link that is not a quick sign-in link, or that lacks a parameter, falls through
     * to dismissDialog at the end, which resumes scanning.
     */
    override fun handleDeepLink(data: Uri?) {
        showLoader()

        data?.let {
            val url = data.toString()

            if (isQuickSignInLink(data)) {

                // substringAfter returns the whole string when "&user=" is missing, so user is
                // never null here. For "...&user=bob&poolId=p" this yields "bob".
                user = url.substringAfter("&user=").substringBefore("&poolId")
                authCode = data.getQueryParameter("code")
                poolId = data.getQueryParameter("poolId")
                clientId = data.getQueryParameter("clientId")

                // Login starts only when none of the four values is null. Every path that starts
                // login returns, so the camera stays paused until the presenter calls back.
                if (listOf(user, authCode, poolId, clientId).none { it == null }) {
                    if (BuildConfig.LOGIN_CHECK_ENABLED == true) {
                        // The first callback handles a forced update. The second one either asks
                        // AppUpdateHelper first, with the result arriving in onUpdateAvailable, or
                        // logs in directly if the update prompt has already been handled.
                        mPresenter.getAppUpdateStatus(
                            {
                                handleForceUpdate(this)
                            },
                            {
                                if (!mPresenter.isPermissionRequested()) {
                                    loginPending = true
                                    mAppUpdateHelper.isAppUpdateAvailable()
                                } else {
                                    if (NetworkUtils.isNetworkAvailable(this)) {
                                        mPresenter.loginWithDeepLink(authCode!!, user!!, poolId!!, clientId!!)
                                    } else {
                                        // Without a network connection the login is dropped, the
                                        // user sees a toast, and scanning resumes.
                                        hideProgress()
                                        CommonUtils.showServerErrorToast(
                                            this,
                                            getString(R.string.error_message_no_internet)
                                        )

                                        dismissDialog()
                                    }
                                }
                            }
                        )
                    } else {
                        if (NetworkUtils.isNetworkAvailable(this)) {
                            mPresenter.loginWithDeepLink(authCode!!, user!!, poolId!!, clientId!!)
                        } else {
                            hideProgress()
                            CommonUtils.showServerErrorToast(
                                this,
                                getString(R.string.error_message_no_internet)
                            )

                            dismissDialog()
                        }
                    }
                    return
                }

            }
        }
        dismissDialog()
    }

    /**
     * Accepts a URI only if its scheme and host match the fixed expected URI (ignoring case), its
     * port matches (both are -1 when no port is given), it has no user info, and its path starts
     * with the expected path. A link with the right path on a different host is rejected.
     */
    private fun isQuickSignInLink(data: Uri): Boolean {
        val expected = Uri.parse("https://deeplink.example/quick-sign-in")
        val expectedPath = expected.path ?: return false
        return data.scheme.equals(expected.scheme, ignoreCase = true) &&
            data.host.equals(expected.host, ignoreCase = true) &&
            data.port == expected.port &&
            data.userInfo == null &&
            data.path?.startsWith(expectedPath) == true
    }

    /**
     * Handles Urovo decode broadcasts. It reads the decoded text, plus the symbology name and id
     * when those extras are present, and passes them to the presenter to check whether the code is
     * a sign-in link.
     */
    private val barcodeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.getByteArrayExtra("barcode")
            val barcode = intent.getStringExtra("barcode_string")
            val barcodeType = if (intent.hasExtra(urovoHelper.symNameExtra)) {
                intent.getStringExtra(urovoHelper.symNameExtra)
            } else null
            val symbologyId = if (intent.hasExtra(
                    urovoHelper.symbologyIdExtra)) {
                intent.getIntExtra(
                    urovoHelper.symbologyIdExtra,
                    Symbology.NONE.toInt()
                )
            } else null

            try {
                // The hardware scan stops before the result is checked, so a valid link and a
                // rejected code both leave the scanner stopped. Any exception is only printed, and
                // no error is shown to the user.
                scannerHelper.stopScan(
                    SCAppConstants
                        .ScannerLibrary.UROVO)

                if(mPresenter.isDeepLinkQrCode(barcode, SCBarcodeType.fromUrovoSymbologyId(symbologyId))) {
                    handleDeepLink(Uri.parse(barcode))
                } else {
                    onLoginFailed()
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows a short scan error on the root layout and then restarts the camera scanning cycle.
     */
    override fun onLoginFailed() {
        Snackbar.make(findViewById<LinearLayout>(R.id.layout_root), getString(R.string
            .warning_scan_error), Snackbar.LENGTH_SHORT).show()
        dismissDialog()
    }

    /**
     * On Urovo devices this does nothing, because scanning there is triggered by the hardware and
     * not by the camera cycle. On other devices the order matters: resumeScanning clears
     * scanPaused before startCountdown creates the new timer.
     */
    override fun dismissDialog() {
        scannerHelper.detectScannerLibrary().also {
            if (it != SCAppConstants.ScannerLibrary.UROVO) {
                SCAppConstants.isInitialized = true
                resumeScanning()
                startCountdown()
                runOnUiThread { showResultPanel() }
            }
        }
    }

    override fun hideBanner() {
        findViewById<View>(R.id.layout_banner).visibility = View.GONE
    }

    override fun onDataEmpty() {
        // No-op
    }

    /**
     * Shows a confirm dialog built from the warning_fetch_details layout, with btn_ok as its
     * positive button. Only the positive click restarts scanning. The negative click just drops
     * the stored reference, so scanning stays stopped.
     */
    fun showDialog() {
        val listener =
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    this@SCQuickSignInActivity.dialogFragment = null
                    dismissDialog()
                }

                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCQuickSignInActivity.dialogFragment = null
                }
            }
        this.dialogFragment = SCDialogFragment.createConfirmDialog(
            listener,
            R.layout.warning_fetch_details,
            R.id.btn_ok,
            false
        )
        this.dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun onTagChanged(tag: String) {
        // No-op
    }

    override fun showError(throwable: Throwable) {
        CommonUtils.showThrowableToast(this, throwable)
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Passes the name of this screen as source_screen, so the permission screen can tell where it
     * was opened from. This screen then finishes.
     */
    fun openCameraPermission() {
        val intent = Intent(this, SCCameraPermissionActivity::class.java)
        intent.putExtra("source_screen", "quick_sign_in")
        startActivity(intent)
        finish()
    }

    /**
     * CLEAR_TASK together with NEW_TASK makes the started activity the only one in a fresh task.
     */
    fun openWifiCheck() {
        val intent = Intent(this, SCWifiCheckActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    fun openCountKeySelection() {
        val intent = Intent(this, SCCountKeySelectionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * A null value, as passed from onResume, is treated like false and logs a navigation event
     * using this activity's toString.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if(appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD", true)
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString(), true)
        }
    }

    /**
     * attachView must run before any presenter call below. The scanner type and the Gallero helper
     * both come from the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_sign_in)
        app = this.application as SCApplication
        SCAppConstants.isInitialized = false
        SCAppConstants.appStartTime = System.currentTimeMillis()
        previewView = findViewById(R.id.preview_view)

        mPresenter.attachView(this)

        scannerType = mPresenter.getScannerLibraryType()
        mAppUpdateHelper = AppUpdateHelper(this, 55555, this)
        urovoHelper = UrovoHelper(this)
        scannerHelper = ScannerHelper(this)
        val cameraView: GalleroCameraView = findViewById(R.id.gallero_preview_view)

        galleRoHelper = mPresenter.setupGalleRoScanner(this, cameraView, scannerHelper.hasScanner())

        findViewById<TextView>(R.id.tv_app_version)
            .text = getString(R.string.warning_app_version, "24.6.1.278")

        // On a Urovo device, the hardware scanner layout replaces the camera preview and result
        // panel, and the scanner is opened.
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO) {
            findViewById<LinearLayout>(R.id.layout_urovo_scanner)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_result_panel)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_camera_preview)?.visibility = View.GONE
            scannerHelper.openScanner(SCAppConstants.ScannerLibrary.UROVO)
        } else {
            findViewById<LinearLayout>(R.id.layout_urovo_scanner)?.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_camera_preview)?.visibility = View.VISIBLE
            permissionHelper = PermissionHelper(this, arrayOf(android.Manifest.permission.CAMERA), 6001)
            val isCameraHasPermissions = permissionHelper!!.hasPermissions(
                arrayOf(android.Manifest.permission.CAMERA))!!
            // Without camera permission, the permission screen takes over and onCreate returns
            // early. This skips startScanning, the click listeners and the deep-link handling
            // below.
            if (!isCameraHasPermissions) {
                openCameraPermission()
                return
            }
        }

        startScanning()
        setupClickListeners()
        val data = intent?.data
        // A launching intent with data is treated as a sign-in link. Otherwise the normal scanning
        // cycle starts.
        if (data != null) {
            // Handle the deep link data (e.g., parse URL parameters)
            handleDeepLink(data)
        } else {
            dismissDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
        previewView = null
    }

    /**
     * Pauses scanning and the Gallero preview. For Urovo it also unregisters the receiver that
     * onResume registered, which keeps the two calls paired.
     */
    override fun onPause() {
        super.onPause()
        showLoader()
        releaseGalleRo()
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO) {
            unregisterReceiver(barcodeReceiver)
        }
    }

    private fun releaseGalleRo() {
        if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {
            galleRoHelper?.pausePreview()
        }
    }

    /**
     * If a dialog fragment is showing, the camera and countdown stay stopped and the dialog
     * decides when scanning resumes.
     */
    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
        if (!CommonUtils.hasDialogFragment(this)) {
            startGalleRo()
            dismissDialog()
        }

        // The receiver only listens for the ACTION_DECODE_DATA broadcast, and only on Urovo
        // devices.
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO) {
            val filter = IntentFilter()
            filter.addAction("android.intent.ACTION_DECODE_DATA")
            registerReceiver(barcodeReceiver, filter)
        }

        Log.d(tag, "onResume")
    }

    /**
     * Shows only the preview view that matches scannerType. ML Vision also creates and starts its
     * camera helper here. For Gallero this only changes visibility, and the preview itself is
     * started through the Gallero helper.
     */
    fun startScanning() {
        scannerHelper.detectScannerLibrary().also {
            if (it != SCAppConstants.ScannerLibrary.UROVO) {
                scannerType.also {
                    if (scannerType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
                        findViewById<GalleroCameraView>(R.id.gallero_preview_view)?.visibility = View.GONE
                        previewView?.visibility = View.VISIBLE
                        cameraHelper = previewView?.let { mPresenter.createMlCameraHelper(applicationContext, it, this) }!!
                        SCAppConstants.isInitialized = true
                        cameraHelper.start()
                    } else if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                        previewView?.visibility = View.GONE
                        findViewById<GalleroCameraView>(R.id.gallero_preview_view)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Stops the camera and sets scanPaused, so the running countdown cancels itself on its next
     * tick. For ML Vision this needs cameraHelper, which startScanning sets up.
     */
    override fun showLoader() {
        scannerHelper.detectScannerLibrary().also {
            if (it != SCAppConstants.ScannerLibrary.UROVO) {
                scannerType.also {
                    if (scannerType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
                        SCAppConstants.isInitialized = true
                        cameraHelper.stop()
                    } else if (scannerType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                        galleRoHelper?.disposeCamera()
                    }
                }
                scanPaused = true
                this@SCQuickSignInActivity.runOnUiThread {
                    hideResultPanel()
                }
            }
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        CommonUtils.showServerErrorToast(this, errorMessage!!)
    }

    /**
     * After a successful login, a Wi-Fi connection leads to the Wi-Fi check screen, and any other
     * connection leads to count key selection.
     */
    override fun navigateToNextScreen() {
        if (NetworkUtils.isWifiConnected(this)) {
            openWifiCheck()
        } else {
            openCountKeySelection()
        }
    }

    /**
     * Receives the AppUpdateHelper result requested from handleDeepLink. When an update is
     * available, declining it records the prompt as handled, so later links skip this check, and
     * then logs in with the stored link values.
     */
    override fun onUpdateAvailable(updateAvailable: Boolean) {
        if (updateAvailable) {
            this.showAppUpdateDialog(object : SCBaseActivity.CallbackBothButtons {
                override fun onPositiveCallback() {
                    CommonUtils.openAppInStore(this@SCQuickSignInActivity)
                }

                override fun onNegativeCallback() {
                    mPresenter.setPermissionRequested(true)
                    if (NetworkUtils.isNetworkAvailable(this@SCQuickSignInActivity)) {
                        mPresenter.loginWithDeepLink(authCode!!, user!!, poolId!!, clientId!!)
                    } else {
                        hideProgress()
                        CommonUtils.showServerErrorToast(
                            this@SCQuickSignInActivity,
                            getString(R.string.error_message_no_internet)
                        )

                        dismissDialog()
                    }
                }
            })
        } else {
            // Without an update, login only goes ahead if it was deferred from handleDeepLink and
            // all four link values are present.
            if (loginPending) {
                if (listOf(user, authCode, poolId, clientId).none { it == null }) {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        mPresenter.loginWithDeepLink(
                            authCode!!, user!!, poolId!!, clientId!!
                        )
                    } else {
                        hideProgress()
                        CommonUtils.showServerErrorToast(
                            this,
                            getString(R.string.error_message_no_internet)
                        )

                        dismissDialog()
                    }
                }
            }
        }
    }

}
