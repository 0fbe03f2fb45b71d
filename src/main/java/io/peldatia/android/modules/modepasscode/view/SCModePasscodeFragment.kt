/*
 * Lets the user scan a mode passcode barcode and hands the decoded text to the presenter for
 * verification. Decoding comes either from the built-in Urovo scanner, whose results arrive by
 * broadcast, or from a camera source (the ML_VISION camera helper or the Gallero preview), which
 * is chosen in initViews. onCreateView builds the scanner helpers, onViewCreated attaches the
 * presenter and picks the layout, onResume registers the receiver or starts camera scanning with a
 * countdown, and onPause cancels all of it. When the countdown runs out, scanning stops and a
 * retry dialog appears; its positive button calls startScanning again. The fields dialogFragment
 * and scanStopped, plus the global SCAppConstants.isInitialized flag, coordinate these steps.
 */
package io.peldatia.android.modules.modepasscode.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.scanner.configuration.Symbology
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import io.gallero.sdk.camera.GalleroCameraView
import javax.inject.Inject

/**
 * modePasscodeType picks the title set in initViews and is passed to navigateToPasscode once the
 * presenter accepts the passcode.
 */
class SCModePasscodeFragment(private val modePasscodeType: SCAppConstants.ModePasscodeType) : SCBaseFragment(), ISCModePasscodeView {

    companion object {
        fun newInstance(modePasscodeType: SCAppConstants.ModePasscodeType) = SCModePasscodeFragment(modePasscodeType)
    }

    /**
     * Must be injected before onViewCreated, because attachView is the first call there.
     */
    @Inject
    lateinit var mPresenter: SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>

    private lateinit var app: SCApplication
    private var cameraPreview: PreviewView? = null
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var  urovoHelper : UrovoHelper
    private lateinit var scannerHelper : ScannerHelper
    /**
     * A non-null value means a dialog from this fragment is showing; startScanning does nothing
     * until a dialog listener resets it to null.
     */
    private var dialogFragment: SCDialogFragment? = null
    /**
     * Created in initTimer on the UI thread; onPause checks isInitialized because the timer may
     * never have been started.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var galleRoHelper: GalleRoHelper? = null
    private lateinit var cameraHelper: MLCameraHelper
    /**
     * Maps layout ids to views already found; clearViews empties it in onDestroyView so views from
     * a destroyed hierarchy are not returned.
     */
    private var viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Stays GALLERO until initViews replaces it with the presenter's choice; compared against the
     * integer type of each ScannerLibrary.
     */
    private var scannerLibrary: Int? = SCAppConstants.ScannerLibrary.GALLERO.type
    /**
     * Set by stopScanning and cleared by setUpScanner; onTick reads it to cancel a timer that
     * outlives the scan.
     */
    private var scanStopped: Boolean = false
    private val TAG = SCModePasscodeFragment::class.java.simpleName

    // Receives barcodes decoded by the built-in Urovo scanner
    private val urovoReceiver: BroadcastReceiver = object: BroadcastReceiver()
    {
        // Symbology extras are read only when present, so a missing key yields null rather than a
        // default id.
        override fun onReceive(context: Context, intent: Intent)
        {
            val barcode: ByteArray? = intent.getByteArrayExtra("barcode")
            val barcodeString: String? = intent.getStringExtra("barcode_string")
            val symbologyName: String? = when (intent.hasExtra(urovoHelper.symNameExtra)) {
                true -> intent.getStringExtra(urovoHelper.symNameExtra)
                false -> null
            }
            val symbologyId: Int? = when (intent.hasExtra(urovoHelper.symbologyIdExtra)) {
                true -> intent.getIntExtra(urovoHelper.symbologyIdExtra, Symbology.NONE.toInt())
                false -> null
            }
            try {
                // Stops the Urovo scan first. The text is then handed to setModePasscode only when
                // the symbology is supported and barcode_string is non-null; any exception is
                // printed and swallowed.
                scannerHelper.stopScan(SCAppConstants.ScannerLibrary.UROVO)
                if (mPresenter.isSupportedBarcodeType(SCBarcodeType.fromUrovoSymbologyId(symbologyId), requireContext())) {
                    barcodeString?.let {
                        setModePasscode(barcodeString)
                    }
                }
            }catch (err:Exception){
                err.printStackTrace()
            }
        }
    }

    /**
     * Camera libraries only, since the Urovo path is driven by the broadcast receiver. Nothing
     * happens while a dialog is open, so a retry or message dialog cannot be covered by a fresh
     * scan and timer.
     */
    private fun startScanning()
    {
        if (scannerHelper.detectScannerLibrary() != SCAppConstants.ScannerLibrary.UROVO)
        {
            if (dialogFragment == null)
            {
                SCAppConstants.isInitialized = true
                setUpScanner()
                startCountdown()
                ThreadUtils.runOnUiThread {
                    showScanOverlay()
                }
            }
        }
    }

    private fun getDashboardActivity(): SCDashboardActivity? {
        return activity as? SCDashboardActivity
    }

    /**
     * Affects only Gallero; the ML camera is restarted in setUpScanner instead.
     */
    private fun resumeScanning()
    {
        if (scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type)
        {
            galleRoHelper?.resumePreview()
        }
    }

    /**
     * Affects only Gallero; stopScanning handles the ML camera.
     */
    private fun pauseScanner()
    {
        if (scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type)
        {
            galleRoHelper?.pausePreview()
        }
    }

    /**
     * Clears scanStopped so the new countdown is not cancelled on its first tick.
     */
    private fun setUpScanner()
    {
        scanStopped = false
        if (scannerLibrary == SCAppConstants.ScannerLibrary.ML_VISION.type)
        {
            val context = this.context
            if (context != null)
            {
                var root = cameraPreview
                // Stops any existing camera helper before replacing it, so two helpers never hold
                // the camera at once.
                if (::cameraHelper.isInitialized) cameraHelper.stop()
                // Requires cameraPreview, found in onCreateView, to be non-null; the !! throws
                // otherwise.
                cameraHelper = root?.let { mPresenter.setupMLScanner(context, it, activity as AppCompatActivity) }!!
                cameraHelper.start()
            }
        }
        else if (scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type)
        {
            galleRoHelper?.resumePreview()
        }
    }

    private fun updateTimerText(millisUntilFinished: Long)
    {
        val timerText = getViewById(R.id.tv_timer) as? TextView
        // Integer division truncates, so 29999 ms shows as 29.
        timerText?.text = getString(R.string.timeout_seconds, "${millisUntilFinished/1000L}")
    }

    /**
     * No effect on Urovo devices. For camera libraries, stops the ML helper (which
     * showCameraPreview must already have created) or pauses Gallero, then marks the scan stopped
     * and hides the overlay on the UI thread.
     */
    override fun stopScanning()
    {
        if (scannerHelper.detectScannerLibrary() != SCAppConstants.ScannerLibrary.UROVO)
        {
            when {
                scannerLibrary == SCAppConstants.ScannerLibrary.ML_VISION.type -> {
                    SCAppConstants.isInitialized = true
                    cameraHelper.stop()
                }
                scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type -> {
                    galleRoHelper?.pausePreview()
                }
            }
            scanStopped = true
            ThreadUtils.runOnUiThread {
                hideScanOverlay()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling first keeps onFinish from stopping the scan and opening the retry dialog
        // while the fragment is paused.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        pauseScanner()
        stopScanning()
        // Unregisters only under the same condition used for registering in onResume, so the calls
        // stay paired.
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO)
            requireContext().unregisterReceiver(urovoReceiver)
    }

    override fun onResume()
    {
        super.onResume()
        // Passing null logs a NAVIGATE_SCREEN event, not ENTER_FOREGROUND.
        onForegroundChanged(null)
        activity?.let {
            // Scanning is not restarted while any dialog fragment is shown in the activity.
            if (!CommonUtils.hasDialogFragment(it)) {
                resumeScanning()
                startScanning()
            }
        }
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO)
        {
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.intent.ACTION_DECODE_DATA")
            requireContext().registerReceiver(urovoReceiver, intentFilter)
        }
        Log.d(TAG, "onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before initViews, which asks it for the scanner library type.
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
        app = activity?.application as SCApplication
        // Created for every device, including Urovo ones; the flag from isUrovoScanner is passed
        // to the presenter.
        galleRoHelper = mPresenter.setupGalleRoScanner(requireContext(), view.findViewById<GalleroCameraView>(R.id.gallero_preview_view), scannerHelper.isUrovoScanner())
        // initViews must run before setUpClickListeners, because the listener is chosen from
        // scannerLibrary.
        initViews()
        setUpClickListeners()
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO)
        {
            getViewById(R.id.urovo_layout)?.visibility = View.VISIBLE
            getViewById(R.id.scan_layout)?.visibility = View.GONE
            getViewById(R.id.camera_frame)?.visibility = View.GONE
            getViewById(R.id.camera_layout)?.visibility = View.GONE
            // On Urovo, only the hardware layout stays visible and the scanner is opened; decodes
            // then arrive through urovoReceiver.
            scannerHelper.openScanner()
        }
        else
        {
            getViewById(R.id.urovo_layout)?.visibility = View.GONE
            getViewById(R.id.camera_layout)?.visibility = View.VISIBLE
            getViewById(R.id.scan_layout)?.visibility = View.VISIBLE
            getViewById(R.id.camera_frame)?.visibility = View.GONE
        }
    }

    override fun goBack() {
        getDashboardActivity()?.hideLoadingIndicator()
    }

    override fun getContext() = super.getContext()

    override fun clearViews() {
        viewCache?.clear()
    }

    override fun initViews() {
        // Resets the global flag and records a start time before the camera preview is started.
        SCAppConstants.isInitialized = false
        SCAppConstants.appStartTime = System.currentTimeMillis()
        scannerLibrary = mPresenter.getScannerLibraryType()
        showCameraPreview()
        (getViewById(R.id.tv_passcode_title) as TextView).text = when (modePasscodeType) {
            SCAppConstants.ModePasscodeType.HAND_COUNT_LOCK -> activity?.getString(R.string.hand_count_lock_passcode)
            SCAppConstants.ModePasscodeType.AUDIT -> activity?.getString(R.string.audit_mode_passcode)
            SCAppConstants.ModePasscodeType.MODIFY -> activity?.getString(R.string.modify_count_passcode)
            SCAppConstants.ModePasscodeType.UNIT_COUNT -> activity?.getString(R.string.unit_count_passcode)
            SCAppConstants.ModePasscodeType.MULTI_QUANTITY -> activity?.getString(R.string.multi_quantity_passcode)
            SCAppConstants.ModePasscodeType.NOT_ON_FILE -> activity?.getString(R.string.not_on_file_passcode)
        }
    }

    override fun getViewById(id: Int): View? {
        // Only non-null views are cached, so an id that is not found is searched again on each
        // call; before a view exists the result is null.
        return viewCache?.get(id) ?: run {
            val viewToCache = view?.findViewById<View?>(id)
            viewToCache?.let {
                viewCache?.put(id, it)
            }
            viewToCache
        }
    }

    override fun getModePasscode(): String {
        return getString(R.string.license_key_same)
    }

    /**
     * Stops scanning and makes the Gallero view INVISIBLE, which keeps its layout space, before
     * the dialog appears.
     */
    override fun showMessage(message: String?) {
        stopScanning()
        if (scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type) {
            val galleroView = getViewById(R.id.gallero_preview_view) as GalleroCameraView
            galleroView.setVisibility(View.INVISIBLE)
        }
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {

            override fun onNegativeClick(dialog: SCDialogFragment) {
                dialogFragment = null
            }

            // The positive button logs out: it logs with the session id, releases the interactor,
            // starts the login screen, and finishAffinity closes the task's activities.
            override fun onPositiveClick(dialog: SCDialogFragment, note: String?) {
                dialogFragment = null
                mPresenter.sendLog(SCAppConstants.LogEvent.LOGOUT, mPresenter.getSessionId())
                mPresenter.releaseInteractor()
                Intent(activity, SCLoginActivity::class.java).also {
                    startActivity(it)
                    activity?.finishAffinity()
                }
            }
        },
                R.layout.dialog_message, -1,
                null, R.id.btnNegative, R.id.btnPositive, message,
                getString(R.string.message_ok), false)

        dialogFragment?.showDialog(activity?.supportFragmentManager!!)
    }

    override fun showConfirmDialog(message: String) {
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {

            override fun onNegativeClick(dialog: SCDialogFragment) {
                dialogFragment = null
            }

            // Confirming retries the scan, which starts a new countdown.
            override fun onPositiveClick(dialog: SCDialogFragment, note: String?) {
                dialogFragment = null
                startScanning()
            }
        },
                R.layout.dialog_two_buttons, R.id.tvTitle,
                getString(R.string.retry), R.id.dialogTitle, R.id.dialogMessage, message, getString(R.string.device_ok), false)

        dialogFragment?.showDialog(activity?.supportFragmentManager!!)
    }

    /**
     * Toggles visibility between the ML PreviewView and the Gallero view. For ML_VISION it also
     * creates and starts the camera helper, without stopping an earlier one as setUpScanner does.
     */
    override fun showCameraPreview() {
        if (scannerHelper.detectScannerLibrary() != SCAppConstants.ScannerLibrary.UROVO) {
            when {
                scannerLibrary == SCAppConstants.ScannerLibrary.ML_VISION.type -> {
                    val context = this.context
                    if (context != null) {
                        cameraPreview?.visibility = View.VISIBLE
                        getViewById(R.id.gallero_preview_view)?.visibility = View.GONE
                        cameraHelper = cameraPreview?.let { mPresenter.setupMLScanner(context, it, activity as AppCompatActivity) }!!
                        SCAppConstants.isInitialized = true
                        cameraHelper.start()
                    }
                }
                scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type -> {
                    cameraPreview?.visibility = View.GONE
                    getViewById(R.id.gallero_preview_view)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Shows the full timeout at once, blocks the calling thread for 50 ms, then starts the timer
     * on the UI thread. If this runs on the UI thread, the UI is blocked for those 50 ms.
     */
    fun startCountdown() {
        var timeoutMills = mPresenter.getTimeoutMillis()
        ThreadUtils.runOnUiThread {
            updateTimerText(timeoutMills)
        }
        Thread.sleep(50L)
        startTimer(timeoutMills, 1000L)
    }

    override fun onModePasscodeAccepted() {
        getDashboardActivity()?.navigateToPasscode(modePasscodeType)
    }

    override fun returnToDashboard() {
        getDashboardActivity()?.showSplash()
    }

    override fun showBanner() {
        getViewById(R.id.banner_view)!!.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        getViewById(R.id.banner_view)!!.visibility = View.GONE
    }

    private fun showScanOverlay()
    {
        updateScanStatus(false)
        getViewById(R.id.scan_layout)?.visibility = View.VISIBLE
    }

    private fun hideScanOverlay()
    {
        getViewById(R.id.scan_layout)?.visibility = View.GONE
    }

    private fun startTimer(timerDuration: Long, countDownInterval: Long)
    {
        // CountDownTimer needs a Looper for its callbacks, so it is created on the UI thread.
        ThreadUtils.runOnUiThread {
            initTimer(timerDuration, countDownInterval)
        }
    }

    private fun initTimer(timerDuration: Long, countDownInterval: Long) {
        countDownTimer = object: CountDownTimer(timerDuration, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Pads to two digits: 9400 ms gives 9, shown as ":09", and 15000 gives ":15";
                // longer times show every digit.
                val seconds = millisUntilFinished / 1000
                var timerText = "$seconds"
                timerText = if (seconds < 10) ":0$timerText" else ":$timerText"
                (getViewById(R.id.tv_timer) as? TextView)?.text = timerText
                // Stops the countdown once a scan has been stopped or the fragment is detached, so
                // onFinish never fires in those cases.
                if (scanStopped || !isAdded) {
                    this.cancel()
                }
            }

            override fun onFinish() {
                (getViewById(R.id.tv_timer) as? TextView)?.text = ":00"
                // On timeout, the camera stops and the user must confirm before scanning restarts.
                stopScanning()
                showRetryDialog()
            }
        }.start()
    }

    fun showRetryDialog() {
        dialogFragment = SCDialogFragment.createConfirmDialog(object : SCDialogFragment.SCDialogListener {

            override fun onNegativeClick(dialog: SCDialogFragment) {
                dialogFragment = null
            }

            // Confirming calls startScanning, which sets up the scanner, starts a new countdown
            // and shows the overlay again.
            override fun onPositiveClick(dialog: SCDialogFragment, note: String?) {
                dialogFragment = null
                startScanning()
            }
        },
                R.layout.dialog_confirmation,
                R.id.tvMessage,false)
        dialogFragment?.showDialog(activity?.supportFragmentManager!!)
    }

    private fun setUpClickListeners()
    {
        // Sets up only the listener for the library chosen when this runs; Urovo and any other
        // library get no tap handler.
        when {
            scannerLibrary == SCAppConstants.ScannerLibrary.ML_VISION.type -> {
                getViewById(R.id.preview_view)?.setOnClickListener({ onCameraPreviewClicked(it) })
            }
            scannerLibrary == SCAppConstants.ScannerLibrary.GALLERO.type -> {
                getViewById(R.id.gallero_preview_view)?.setOnClickListener { onGalleroPreviewClicked(it) }
            }
        }
    }

    private fun onCameraPreviewClicked(view : View)
    {
        // A tap on the ML preview clears the global flag, shows the scanning status and restarts
        // the camera helper.
        SCAppConstants.isInitialized = false
        updateScanStatus(true)
        cameraHelper.start()
    }

    private fun onGalleroPreviewClicked(view : View)
    {
        // A tap on the Gallero preview only changes the flag and the status; the preview itself is
        // resumed elsewhere.
        SCAppConstants.isInitialized = false
        updateScanStatus(true)
    }

    private fun updateScanStatus(isScanning: Boolean)
    {
        // Both casts are non-null, so tv_scan_status and iv_scan_status must exist in the layout.
        if (isScanning)
        {
            (getViewById(R.id.tv_scan_status) as TextView).setText(R.string.label_scanning)
            (getViewById(R.id.iv_scan_status) as ImageView).setImageResource(R.drawable.ic_cancel)
        }
        else
        {
            (getViewById(R.id.tv_scan_status) as TextView).setText(R.string.tap_to_scan)
            (getViewById(R.id.iv_scan_status) as ImageView).setImageResource(R.drawable.ic_camera)
        }
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun showLicenseKey(licenseKey: String)
    {
        // Stores the key on the application object assigned in onViewCreated.
        app.setLicense(licenseKey)
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only an explicit true logs ENTER_FOREGROUND; null or false logs NAVIGATE_SCREEN with
        // this fragment's toString.
        if (appEntersOnForeground == true) {
            mPresenter.sendLog(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.sendLog(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The helpers are built here, so they exist before onViewCreated and onResume use them.
        val view = inflater.inflate(R.layout.fragment_mode_passcode, container, false)
        cameraPreview = view?.findViewById<PreviewView>(R.id.preview_view)
        urovoHelper = UrovoHelper(requireContext())
        scannerHelper = ScannerHelper(requireContext())
        return view
    }

    override fun onDestroyView() {
        // The presenter is released here and again in onDestroy.
        mPresenter.release()
        super.onDestroyView()
        // Clears the cache after the view hierarchy is torn down, so no stale views are returned.
        clearViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
        cameraPreview = null
    }

    override fun setModePasscode(modePasscode: String) {
        // Stops the camera and marks the scan stopped, which cancels the countdown on its next
        // tick, before verifying with the application context.
        stopScanning()
        mPresenter.verifyPasscode(modePasscode, requireActivity().applicationContext)
    }
}
