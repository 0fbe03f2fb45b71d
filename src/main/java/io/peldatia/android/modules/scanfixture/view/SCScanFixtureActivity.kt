/*
 * Runs the fixture scanning screen. A fixture code can come from a camera preview (ML Kit or
 * Gallero), from a Zebra or Urovo hardware scanner through broadcasts, or from typed entry with a
 * filtered suggestion list; typed and hardware-scanned codes go to the presenter's
 * onBarcodeScanned. The presenter then calls back into the view methods here to show dialogs, play
 * feedback, record transactions and move to other screens. Which input path runs depends on
 * scannerHelper.detectScannerLibrary(), which is checked again at each step, and on
 * scannerLibraryType, read in onCreate. The flags scanComplete, barcodeDetected, manualEntryActive
 * and currentDialog control the countdown timer and scan restarts, while lifecycle pairs register
 * and release the receivers, the network callback, EventBus and the keyboard listener.
 */
package io.peldatia.android.modules.scanfixture.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.device.scanner.configuration.Symbology
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.journeyapps.barcodescanner.CameraPreview

import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.model.SCFixtureInstance
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.BackAwareAutoCompleteTextView
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.battery.BatteryDataClass
import io.peldatia.android.utils.battery.BatteryHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import io.gallero.sdk.camera.GalleroCameraView
import io.sentry.android.core.SentryLogcatAdapter

import java.io.IOException

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import javax.inject.Inject

/**
 * Acts as the presenter's view, as a CameraPreview.StateListener whose callbacks are all empty,
 * and as the autocomplete adapter's selection listener, so this one activity receives presenter
 * output, preview events and suggestion taps.
 */
class SCScanFixtureActivity : SCBaseActivity(), ISCScanFixtureView,
    CameraPreview.StateListener, SCScanFixtureAutocompleteAdapter.AutoCompleteListener {

    private var permissionHelper: PermissionHelper? = null

    /**
     * True between onPause and the end of onResume; the timer's onTick cancels itself while it is
     * set, and scheduleScanRestart then resumes from timeRemainingMillis instead of a full
     * timeout.
     */
    var mPaused: Boolean = false

    /**
     * Set once a scan ends (stopScanning, a detected barcode) and cleared by resetScanState; while
     * true, the countdown stops ticking and onFinish does not call stopScanning.
     */
    var scanComplete = false
    /**
     * Last remaining time reported by onTick, in milliseconds; scheduleScanRestart uses it when
     * the activity is paused.
     */
    var timeRemainingMillis: Long = 0
    private var scanTimer: CountDownTimer? = null
    private var hasBarcode = false
    /**
     * Sound setting read from the presenter; CLICKED_IN shows the sound-on icon and lets
     * playScanFeedback play a sound.
     */
    private var buttonState: ButtonState? = null
    /**
     * Earlier button state from the presenter; CLICKED_IN makes playScanFeedback vibrate.
     */
    private var previousButtonState: ButtonState? = null
    var barcodeDetected = false
    /**
     * Bottom edge, in pixels, of the visible window frame, captured once in onCreate before any
     * keyboard opens.
     */
    private var displayBottom = 0
    /**
     * True while the user is typing a fixture number; it stops the timer from ending the scan,
     * makes the start button do nothing, and makes onResume reopen the keyboard.
     */
    var manualEntryActive = false
    /**
     * The dialog now shown, or null. A non-null value blocks startScanning and stops the timer's
     * onFinish from stopping the scan, so every dialog listener that should allow scanning again
     * sets it back to null.
     */
    var currentDialog: SCDialogFragment? = null
    /**
     * Holds the presenter's scan timeout, in milliseconds, as read in onCreate.
     */
    private var sessionStartMillis: Long = 0
    /**
     * Assigned only in initCameraHelper on the ML_VISION path, so the ML_VISION branches of
     * stopScanning, applyCameraEnabled and the preview tap handler need that call to have run
     * first.
     */
    private lateinit var cameraHelper: MLCameraHelper
    /**
     * Supplies the extra keys that urovoReceiver reads from Urovo decode broadcasts.
     */
    private lateinit var urovoHelper: UrovoHelper
    /**
     * Answers which hardware scanner library is present and starts, stops and locks that scanner;
     * most methods branch on its detectScannerLibrary result.
     */
    private lateinit var scannerHelper: ScannerHelper
    private lateinit var app: SCApplication

    private var previewView: PreviewView? = null

    /**
     * Returned by the presenter in onCreate and used only when scannerLibraryType is GALLERO;
     * every call goes through a null-safe access.
     */
    private var galleroHelper: GalleRoHelper? = null

    /**
     * Checked by sendDataWedgeIntent to decide whether to add a SEND_RESULT extra.
     */
    private var sendResultEnabled = false
    /**
     * Set to true after onCreate starts a Zebra scan and cleared when the DataWedge receiver gets
     * a barcode.
     */
    private var dataWedgeActive = false

    /**
     * Built in onCreate over fixtureInstances, so it shows whatever that list holds after each
     * notifyDataSetChanged.
     */
    lateinit var mAutocompleteAdapter: SCScanFixtureAutocompleteAdapter


    /**
     * Handle from the keyboard visibility registration, released in onDestroy.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    @Inject
    lateinit var mPresenter: SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>


    private val logTag = SCScanFixtureActivity::class.java.simpleName

    /**
     * Starts as GALLERO and is replaced in onCreate by the presenter's choice; the camera, flash
     * and preview branches compare it to ScannerLibrary type values.
     */
    private var scannerLibraryType: Int? = ScannerLibrary.GALLERO.type

    /**
     * Created once per activity so that the same instance is registered in onResume and
     * unregistered in onPause.
     */
    private val networkCallback = createNetworkCallback()

    /**
     * Backing list shared with mAutocompleteAdapter; the text watcher refills it in place and then
     * notifies the adapter.
     */
    private val fixtureInstances: ArrayList<SCFixtureInstance> = arrayListOf()

    /**
     * Registered in onCreate and unregistered in onDestroy; it also feeds the battery snapshot
     * that logBatteryInfo sends.
     */
    private val batteryHelper: BatteryHelper = BatteryHelper(this)

    /**
     * Makes the keyboard and the camera exclusive: an open keyboard stops scanning and hides the
     * scan overlay, and a closed keyboard shows the overlay again and re-enables preview taps.
     */
    private fun registerKeyboardListener() {
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        // stopScanning runs 5 ms later through the main-thread handler, while the
                        // Gallero pause and the view changes below run right away.
                        Handler().postDelayed({ stopScanning() }, 5L)
                        stopGallero()
                        findViewById<TextView>(R.id.tv_scan_hint).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_scan_overlay).visibility = View.GONE
                        // Turns off taps on the ML preview so that a tap behind the keyboard
                        // cannot start a scan.
                        setCameraEnabled(false)
                    } else {
                        // If a dialog fragment is open, the Gallero preview stays paused so that
                        // the camera does not run behind the dialog.
                        if (!CommonUtils.hasDialogFragment(this@SCScanFixtureActivity)) {
                            pauseGallero()
                        }
                        findViewById<TextView>(R.id.tv_scan_hint).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_scan_overlay).visibility = View.VISIBLE
                        setCameraEnabled(true)
                    }
                }
            })
    }

    private fun unregisterKeyboardListener() {
        keyboardUnregistrar?.unregister()
    }

    /**
     * Restores the previous session only when the presenter reports the UAT environment and a
     * session worth restoring.
     */
    private fun restoreSessionIfNeeded() {
        if (mPresenter.isUat() && mPresenter.shouldRestoreSession()) {
            mPresenter.restoreSession()
        }
    }

    /**
     * Handles Zebra DataWedge broadcasts. Only the RECVR action from resources is acted on; the
     * other actions in the filter reach this receiver but are ignored.
     */
    private val dataWedgeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            intent.extras
            Log.d(logTag, "AAA: DataWedge Action:$action")
            if (action == resources.getString(R.string.activity_intent_filter_action_RECVR)) {
                dataWedgeActive = false
                // Stops the Zebra scan before the barcode is passed on, so no second read arrives
                // while the presenter handles this one.
                scannerHelper.stopScan(ScannerLibrary.ZEBRA)
                val barcode = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data))
                val typeName = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_label_type))
                // Maps the DataWedge label type name to the app's barcode type; the raw barcode
                // string is passed through unchanged, including null.
                val type = SCBarcodeType.fromDatawedgeName(typeName)

                mPresenter.onBarcodeScanned(barcode, type)
            }
        }
    }

    /**
     * Handles Urovo decode broadcasts: it forwards the decoded string and a barcode type derived
     * from the symbology id.
     */
    private val urovoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getByteArrayExtra("barcode")
            val barcodeString = intent.getStringExtra("barcode_string")
            if (intent.hasExtra(urovoHelper.symNameExtra)) {
                intent.getStringExtra(urovoHelper.symNameExtra)
            }
            // Stays null when the broadcast has no symbology id extra, and fromUrovoSymbologyId is
            // then called with null; Symbology.NONE is the default only when the extra exists.
            var symId: Int? = null
            if (intent.hasExtra(urovoHelper.symbologyIdExtra)) {
                symId = intent.getIntExtra(
                    urovoHelper.symbologyIdExtra,
                    Symbology.NONE.toInt()
                )
            }

            // stopScan and onBarcodeScanned run inside the try, so an exception from either is
            // printed and the receiver returns normally.
            try {
               scannerHelper.stopScan(ScannerLibrary.UROVO)
               mPresenter.onBarcodeScanned(
                    barcodeString,
                    SCBarcodeType.fromUrovoSymbologyId(symId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Registers dataWedgeReceiver for the DataWedge notification and result actions, the DEFAULT
     * category and both intent actions from resources; onResume calls it for Zebra devices and
     * onPause unregisters it.
     */
    private fun registerReceivers2() {
        Log.d(logTag, "AAA: registerReceivers()")
        val filter = IntentFilter()
        filter.addAction("com.symbol.datawedge.api.NOTIFICATION_ACTION")
        filter.addAction("com.symbol.datawedge.api.RESULT_ACTION")
        filter.addCategory("android.intent.category.DEFAULT")
        filter.addAction(resources.getString(R.string.activity_intent_filter_action_RECVR))
        filter.addAction(resources.getString(R.string.activity_intent_filter_action))
        registerReceiver(dataWedgeReceiver, filter)
    }

    /**
     * Builds the screen in a fixed order: the presenter is attached first because almost every
     * later step asks it for settings, the scanner helpers exist before the preview and button
     * setup use them, and the hardware-scanner branch runs after listeners and scan state are in
     * place.
     */
    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")
        setContentView(R.layout.activity_scan_fixture)
        // Attaching here lets the presenter call back into this view during the checkLicense and
        // setup calls that follow.
        mPresenter.attachView(this)

        app = application as SCApplication
        mPresenter.checkLicense()
        urovoHelper = UrovoHelper(this)
        scannerHelper = ScannerHelper(this)
        // The presenter is told whether a hardware scanner exists, presumably so that it can
        // configure Gallero to match.
        galleroHelper =
            mPresenter.setupGalleRoScanner(this, findViewById<GalleroCameraView>(R.id.gallero_preview_view),
                scannerHelper.hasScanner())


        SCAppConstants.appStartTime = System.currentTimeMillis()
        // Read after the Gallero setup, so setupListeners and the preview choice below use the
        // presenter's library rather than the GALLERO default.
        scannerLibraryType = mPresenter.getScannerLibraryType()
        //Initialise the view
        previewView = findViewById<PreviewView>(R.id.preview_view)
        // previewView must be found first; setupPreviewVisibility shows either it or the Gallero
        // view depending on scannerLibraryType.
        setupPreviewVisibility()

        sessionStartMillis = mPresenter.getScanTimeout()
        val visibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        displayBottom = visibleFrame.bottom

        batteryHelper.registerReceiver()
        // requestCameraPermission only checks the grant. Without it the permission screen opens
        // and this activity finishes, though the rest of onCreate still runs.
        if (!requestCameraPermission()) {
            openCameraPermissionScreen()
        }
        // Shows the full timeout in whole seconds through integer division; for example, 15500 ms
        // shows as "15".
        findViewById<TextView>(R.id.tv_timer).text =
            getString(R.string.scan_timer_seconds, (mPresenter.getScanTimeout() / 1000).toString())
        setEnvironmentHeader()

        buttonState = mPresenter.getButtonState()
        setScanButtonImage(buttonState)

        setupListeners()

        restoreSessionIfNeeded()

        resetScanState()


        // Hardware scanners replace the on-screen scan button and overlay with the
        // hardware-scanner panel. Urovo also locks the trigger here, and onPause unlocks it.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            scannerHelper.lockTrigger()
            findViewById<RelativeLayout>(R.id.rl_start_scan).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_scan_overlay)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_hardware_scanner).visibility = View.VISIBLE
            stopScanning()
        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            findViewById<RelativeLayout>(R.id.rl_start_scan).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_scan_overlay)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_hardware_scanner).visibility = View.VISIBLE
            stopScanning()
            // Sends a GET_VERSION_INFO request with an empty value to DataWedge, then starts a
            // Zebra scan and marks DataWedge as active.
            sendDataWedgeIntent(
                "com.symbol.datawedge.api.ACTION", "com.symbol.datawedge.api.GET_VERSION_INFO",
                ""
            )
            scannerHelper.startScan()
            dataWedgeActive = true
        } else {
            findViewById<RelativeLayout>(R.id.rl_start_scan).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cl_hardware_scanner).visibility = View.GONE
            // Only ML Kit needs an explicit init here; Gallero was set up earlier by
            // setupGalleRoScanner.
            if (scannerLibraryType == ScannerLibrary.ML_VISION.type) mPresenter.initMlKit()
        }

        // Asks the presenter to load fixtures; the text watcher later reads them back through
        // getFixtureInstances when filtering.
        mPresenter.loadFixtureInstances()


        mAutocompleteAdapter =
            SCScanFixtureAutocompleteAdapter(
                fixtureInstances,
                this@SCScanFixtureActivity,
            )

        val recyclerView = findViewById<RecyclerView>(R.id.rv_fixtures)
        // The fixture list view may be missing from the layout, so the adapter is attached only if
        // it is found.
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = mAutocompleteAdapter
        }

        mAutocompleteAdapter.setAutoCompleteListener(this)

        registerKeyboardListener()

        updateFlashIcon()
    }

    /**
     * On network availability, sends any queued SQS entries and uploads pending logs, both through
     * the presenter's SQS helper; losing the network is only logged.
     */
    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("NETWORK", "YES")
            val sqsList: List<SCSQSDB>? = mPresenter.getPendingSqsList()
            // A null pending list skips the send, but pending logs are uploaded either way.
            if (sqsList != null) {
                mPresenter.sendSqsList(sqsList, mPresenter.getSqsHelper())
            }
            mPresenter.uploadPendingLogs(mPresenter.getSqsHelper())
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("NETWORK", "NO")
        }
    }

    /**
     * Releases in the reverse of the onCreate setup: presenter resources, the preview reference,
     * the keyboard listener and the battery receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPaused = false
        mPresenter.release()
        previewView = null
        unregisterKeyboardListener()
        batteryHelper.unregisterReceiver()
    }

    /**
     * Sets mPaused before anything else so that a timer tick arriving during teardown cancels
     * itself rather than updating the label.
     */
    override fun onPause() {
        mPaused = true
        super.onPause()
        stopGallero()
        stopScanning()

        // Unregisters the same receiver that onResume registered for this scanner type, so the two
        // detectScannerLibrary checks must give matching results.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            scannerHelper.unlockTrigger()
            unregisterReceiver(urovoReceiver)
        }

        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            unregisterReceiver(dataWedgeReceiver)
        }

        // unregisterNetworkCallback throws when the callback was never registered, for example
        // when onResume returned early for manual entry, so the exception is caught and printed.
        try {
            val connectivityManager = NetworkUtils.getConnectivityManager(
                this
            )
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Re-arms the screen after every return to the foreground: it logs the navigation, reapplies
     * the DataWedge profile, resumes Gallero, registers scanner receivers, and then either reopens
     * the keyboard or restarts scanning.
     */
    override fun onResume() {
        super.onResume()
        // Passing null takes the non-foreground branch, which logs a NAVIGATE_SCREEN event with
        // this activity's toString().
        onForegroundChanged(null)

        sendDataWedgeProfileIntent()

        if (!CommonUtils.hasDialogFragment(this)) {
            pauseGallero()
        }


        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            val filter = IntentFilter()
            filter.addAction("android.intent.ACTION_DECODE_DATA")
            registerReceiver(
                urovoReceiver,
                filter
            )
        }
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            registerReceivers2()
        }


        mPaused = false

        // If the user was typing and showKeyboard reports success, onResume returns here, so the
        // network callback is not registered and no scan is started.
        if (manualEntryActive) {
            if (showKeyboard(
                    findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)
                )
            ) return
        }


        val connectivityManager = NetworkUtils.getConnectivityManager(this)
        connectivityManager.registerNetworkCallback(
            NetworkUtils.defaultRequest, networkCallback
        )

        // From here on the screen is in scanning mode. Scanning restarts only when no dialog is
        // shown: Zebra through DataWedge, camera libraries only when the camera permission is
        // granted, and Urovo not at all.
        manualEntryActive = false
        if (!CommonUtils.hasDialogFragment(this)) {
            if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    scannerHelper.startScan()
                } else if (this.requestCameraPermission()) {
                    startScanning()
                }
            }
        }

        Log.d(logTag, "onResume")
    }

    /**
     * EventBus registration is paired with onStop so that the subscriber methods below receive
     * events only while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Restarts the countdown. When paused it continues from the last remaining time. Otherwise it
     * waits 300 ms and starts a full presenter timeout; for example, with a 20000 ms timeout the
     * label counts from 20.
     */
    override fun scheduleScanRestart() {
        if (mPaused) {
            startTimer(timeRemainingMillis, 1000L)
        } else {
            Handler().postDelayed({
                startTimer(mPresenter.getScanTimeout(), 1000L)
            }, 300)
        }
    }

    /**
     * Sends a DataWedge broadcast with one string extra, plus SEND_RESULT "true" when
     * sendResultEnabled is set; any exception is printed and the broadcast is skipped.
     */
    private fun sendDataWedgeIntent(
        action: String, extraName: String,
        value: String,
    ) {
        try {
            Log.d(
                logTag,
                "AAA: sendDataWedgeIntentWithExtra, action:$action, extraKey:$extraName, extraValue:$value"
            )
            val dwIntent = Intent()
            dwIntent.action = action
            dwIntent.putExtra(
                extraName,
                value
            )
            if (sendResultEnabled) {
                dwIntent.putExtra(
                    "SEND_RESULT",
                    "true"
                )
            }
            sendBroadcast(dwIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Broadcasts the DataWedge action with a single profile extra; any failure is printed and
     * ignored.
     */
    private fun sendDataWedgeProfileIntent() {
        try {
            val i = Intent()
            i.action = "com.symbol.datawedge.api.ACTION"
            i.putExtra("Peldatia", "myProfile")
            sendBroadcast(i)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * CLICKED_IN shows the sound-on icon; any other value, including null, shows sound-off.
     */
    private fun setScanButtonImage(buttonState: ButtonState?) {
        if (buttonState == ButtonState.CLICKED_IN) {
            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_sound_on)
        } else {
            findViewById<ImageView>(R.id.iv_sound).setImageResource(R.drawable.ic_sound_off)
        }

    }

    private fun setupListeners() {
        // Flips the sound state, saves it through the presenter, and reads it back so that the
        // icon shows the stored value rather than the local guess.
        findViewById<ImageView>(R.id.iv_sound).setOnClickListener { it: View ->
            val newState = if (buttonState == ButtonState.CLICKED_IN)
                ButtonState.CLICKED_OUT else ButtonState.CLICKED_IN
            mPresenter.setButtonState(newState)
            buttonState = mPresenter.getButtonState()
            setScanButtonImage(buttonState)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            openDashboard()
        }
        // A preview tap clears SCAppConstants.isInitialized so that setCameraEnabledDelayed can
        // apply the flash setting, marks the status as scanning, and for ML Kit restarts the
        // camera helper.
        if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
            findViewById<PreviewView>(R.id.preview_view)?.setOnClickListener {
                SCAppConstants.isInitialized = false
                updateScanStatus(true)
                cameraHelper.start()
                setCameraEnabledDelayed(mPresenter.isFlashEnabled())
            }
        } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            findViewById<GalleroCameraView>(R.id.gallero_preview_view)?.setOnClickListener {
                SCAppConstants.isInitialized = false
                updateScanStatus(true)
                setCameraEnabledDelayed(mPresenter.isFlashEnabled())
            }
        }

        // Handles touches on the fixture field: any touch down stops scanning and enters manual
        // entry, and a touch up over the end-side compound drawable acts as a submit button.
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)
            .setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            stopScanning()
                            manualEntryActive = true
                        }

                        MotionEvent.ACTION_UP -> {
                            // Counts a tap as a tap on the drawable when the raw x is at least the
                            // field's right edge minus the drawable width; with right = 1000 and a
                            // drawable 80 wide, any x of 920 or more counts.
                            val clickedDrawableRight = (event?.rawX)!! >=
                                    (findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no).right
                                            - findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no).compoundDrawables[2].bounds.width())
                            if (clickedDrawableRight) {
                                stopScanning()
                                val text = findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)?.text?.toString()
                                // Empty text just opens the keyboard; non-empty text hides it and
                                // submits the text as a MANUAL barcode.
                                if (text.isNullOrEmpty()) {
                                    showKeyboard(findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no))
                                    manualEntryActive = true
                                } else {
                                    hideKeyboard()
                                    manualEntryActive = false
                                    mPresenter.onBarcodeScanned(text, SCBarcodeType.MANUAL)
                                }
                                return true
                            }
                        }
                    }
                    // Touches not consumed above go to the view's own handler so that normal
                    // cursor and focus behaviour still works.
                    return v?.onTouchEvent(event) ?: true
                }

            })
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters the presenter's fixtures by case-insensitive substring match on
                // fixtureInstanceId; for example, "ab" matches "FXAB12", and a fixture with a null
                // id never matches.
                if (s != null && s.isNotEmpty()) {
                    findViewById<RelativeLayout>(R.id.rl_autocomplete)?.visibility = View.VISIBLE
                    val filteredItems = mPresenter.getFixtureInstances()?.filter { item ->
                        val labelMatches =
                            item.fixtureInstanceId?.contains(
                                s.toString(),
                                ignoreCase = true
                            ) == true
                        labelMatches
                    }
                    // The shared list is cleared and refilled in place because the adapter holds
                    // this same list object.
                    fixtureInstances.clear()
                    if (filteredItems != null) {
                        fixtureInstances.addAll(filteredItems.toList())
                    }
                    // An empty result shows the no-results label while keeping the suggestion
                    // panel open.
                    if (fixtureInstances.isEmpty()) {
                        findViewById<TextView>(R.id.tv_no_results).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_no_results).visibility = View.GONE
                    }
                    mAutocompleteAdapter.notifyDataSetChanged()

                } else {
                    // Clearing the field, which startScanning also does, empties the suggestions
                    // and hides the panel.
                    fixtureInstances.clear()
                    mAutocompleteAdapter.notifyDataSetChanged()
                    findViewById<RelativeLayout>(R.id.rl_autocomplete)?.visibility =
                        View.GONE
                }

            }

        })

        // The keyboard Done action works like the drawable tap, but it also always hides the
        // suggestion panel.
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    stopScanning()
                    val text = findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)?.text?.toString()
                    if (text.isNullOrEmpty()) {
                        showKeyboard(findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no))
                        findViewById<RelativeLayout>(R.id.rl_autocomplete).visibility =
                            View.GONE
                        manualEntryActive = true
                    } else {
                        hideKeyboard()
                        manualEntryActive = false
                        findViewById<RelativeLayout>(R.id.rl_autocomplete).visibility =
                            View.GONE
                        mPresenter.onBarcodeScanned(text, SCBarcodeType.MANUAL)
                    }
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })

        // Leaving the keyboard with back ends manual entry and restarts scanning for the detected
        // library, with nothing for Urovo, then hides the suggestions.
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)
            .setBackPressedListener(object : BackAwareAutoCompleteTextView.BackPressedListener {
                override fun onImeBack(editText: BackAwareAutoCompleteTextView?) {
                    manualEntryActive = false
                    if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                            scannerHelper.startScan()
                        } else {
                            startScanning()
                        }
                    }
                    findViewById<RelativeLayout>(R.id.rl_autocomplete).visibility =
                        View.GONE
                }
            })

        // The start button does nothing during manual entry or on Urovo; Zebra starts a DataWedge
        // scan, and any other library starts the camera scan.
        findViewById<RelativeLayout>(R.id.rl_start_scan).setOnClickListener {
            if (!manualEntryActive) {
                hideKeyboard()
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
                    return@setOnClickListener
                } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    scannerHelper.startScan()
                    return@setOnClickListener
                }

                startScanning()
            }
        }

        // When the flash is off, a tap asks for confirmation through a dialog; when it is on, a
        // tap turns it off at once, saves the setting and updates the icon.
        findViewById<ImageView>(R.id.iv_flash).setOnClickListener {
            if (!mPresenter.isFlashEnabled()) {
                showEditTextDialog()
            } else {
                mPresenter.setFlashEnabled(false)
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_off)
                setCameraEnabledDelayed(false)
            }
        }
    }

    /**
     * Urovo leaves both preview views as they are in the layout; otherwise exactly one of the ML
     * and Gallero previews is visible, matching scannerLibraryType.
     */
    override fun setupPreviewVisibility()
    {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
            previewView?.visibility = View.VISIBLE
            findViewById<GalleroCameraView>(R.id.gallero_preview_view)?.visibility = View.GONE
        } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            previewView?.visibility = View.GONE
            findViewById<GalleroCameraView>(R.id.gallero_preview_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * Starts the camera source only when there is no hardware scanner. ML Kit gets a new helper
     * built by the presenter on every call, and Gallero only resumes its existing preview.
     */
    private fun initCameraHelper() {
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.NONE) {
            return
        }

        if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
            val currentPreviewView = previewView
            // previewView must be non-null here; showBarcodeDetector sets it just before this
            // call.
            cameraHelper = mPresenter.createMLCameraHelper(
                this.applicationContext, currentPreviewView!!, this
            )
            cameraHelper.start()
        } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            galleroHelper?.startPreview()
        }
    }

    /**
     * Looks up the ML preview view again before starting the camera, except on Urovo.
     */
    private fun showBarcodeDetector() {
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
            previewView = findViewById<PreviewView>(R.id.preview_view)
            initCameraHelper()
        }
    }

    /**
     * Creates a PermissionHelper for CAMERA with request code 6001 and returns whether the
     * permission is already held; an exception leaves the result false.
     */
    private fun requestCameraPermission(): Boolean {
        var granted = false
        try {
            val helper = PermissionHelper(this, arrayOf("android.permission.CAMERA"), 6001)
            permissionHelper = helper
            granted = helper.hasPermissions(arrayOf("android.permission.CAMERA"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return granted
    }

    /**
     * Controls only whether the ML preview accepts taps; it does not start or stop the camera.
     */
    private fun setCameraEnabled(isEnable: Boolean) {
        findViewById<PreviewView>(R.id.preview_view)?.isClickable = isEnable
    }

    /**
     * Serialises a battery snapshot with Gson. Any exception while reading or serialising gives an
     * empty string, so logBatteryInfo still logs an event.
     */
    private fun buildBatteryInfoJson(): String {
        return try {
            val dataClass = BatteryDataClass(batteryHelper.getCapacity().toString(),
                batteryHelper.getCurrentAverage().toString(), batteryHelper.getPluggedType(),
                batteryHelper.getTemperature().toString(),
                batteryHelper.getScreenBrightness().toString()
            )
            val gson = Gson()
            gson.toJson(dataClass)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * EventBus handlers run on the main thread, so they may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInventoryStatusEvent(event: Events.EventInventoryStatus) {

        // The event's own fields are ignored; the presenter re-evaluates the inventory status
        // itself.
        mPresenter.onInventoryStatusChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkuSyncToggleEvent(event: Events.EventSkuSyncToggle) {
        // Scanning stops before the SKU sync toggle is applied, using the enabled flag carried by
        // the event.
        stopScanning()
        toggleSkuSync(event.enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkusReceivedPrompt()
    }

    /**
     * Only an explicit true logs ENTER_FOREGROUND; null or false logs NAVIGATE_SCREEN with this
     * activity's string form.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(
                LogEvent.ENTER_FOREGROUND,
                "PROD"
            )
        } else mPresenter.logEvent(
            LogEvent.NAVIGATE_SCREEN,
            toString()
        )
    }

    /**
     * Calls pausePreview on the Gallero helper, and only when Gallero is the selected library.
     */
    private fun stopGallero() {
        if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            galleroHelper?.pausePreview()
        }
    }

    /**
     * Calls resumePreview on the Gallero helper, and only when Gallero is the selected library.
     */
    private fun pauseGallero() {
        if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            galleroHelper?.resumePreview()
        }
    }

    /**
     * With a hardware scanner the flash button is hidden; otherwise its icon mirrors the
     * presenter's flash setting.
     */
    private fun updateFlashIcon() {
        if (!scannerHelper.hasScanner()) {
            if (mPresenter.isFlashEnabled()) {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_on)
            } else {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_off)
            }
        } else {
            findViewById<ImageView>(R.id.iv_flash).visibility = View.GONE
        }
    }

    /**
     * Opens the item scan screen, passing the fixture hand-count flag, and finishes this screen so
     * that back does not return here.
     */
    override fun showScanProgress() {
        startActivity(Intent(this, SCScanItemsActivity::class.java)
            .putExtra(
                "fixture_balance_hand_count_enabled",
                mPresenter.isFixtureBalanceHandCountEnabled()
            ))
        finish()
    }

    /**
     * Same hand-off as showScanProgress, but to the modify-items screen.
     */
    override fun openModifyItems() {
        startActivity(Intent(this, SCModifyItemsActivity::class.java)
            .putExtra(
                "fixture_balance_hand_count_enabled",
                mPresenter.isFixtureBalanceHandCountEnabled()
            ))
        finish()
    }

    /**
     * Same hand-off, to the camera storage permission screen.
     */
    override fun showScanner() {
        startActivity(Intent(this, SCCameraStoragePermissionActivity::class.java)
            .putExtra(
                "fixture_balance_hand_count_enabled",
                mPresenter.isFixtureBalanceHandCountEnabled()
            ))
        finish()
    }

    override fun previewSized() {}

    override fun previewStarted() {}

    override fun previewStopped() {}

    override fun cameraClosed() {}

    override fun cameraError(error: Exception?) {}

    /**
     * Colours the header and status bar for the first matching environment, checked in order: UAT,
     * staging, development, trial. With none, only the label text is set and the colours stay as
     * they are.
     */
    override fun setEnvironmentHeader() {

        // Clears the presenter's environment-changed flag each time the header is redrawn.
        mPresenter.setEnvironmentChanged(false)
        val headerBar = findViewById<LinearLayout>(R.id.ll_environment)
        when {
            mPresenter.isUat() -> {
                headerBar.setBackgroundColor(getColor(R.color.env_uat_header))
                headerBar.findViewById<TextView>(R.id.tv_environment).text = getString(R.string.env_uat)
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.status_bar_audit
                )

            }

            mPresenter.isStaging() -> {
                headerBar.setBackgroundColor(getColor(R.color.env_staging_header))
                headerBar.findViewById<TextView>(R.id.tv_environment).text = getString(R.string.env_staging)
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.status_bar_scanner
                )
            }

            mPresenter.isDevelopment() == true -> {
                headerBar.setBackgroundColor(getColor(R.color.env_development_header))
                headerBar.findViewById<TextView>(R.id.tv_environment).text = getString(R.string.env_development)
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.env_development_status_bar
                )
            }

            mPresenter.isTrial() -> {
                headerBar.setBackgroundColor(getColor(R.color.env_trial_header))
                headerBar.findViewById<TextView>(R.id.tv_environment).text = getString(R.string.env_trial)
                window.statusBarColor = ContextCompat.getColor(
                    this,
                    R.color.env_trial_status_bar
                )
            }

            else -> {
                headerBar.findViewById<TextView>(R.id.tv_environment).text = getString(R.string.env_none)
            }
        }
    }

    override fun showUnitCountDialog(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        stopScanning()
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
                mPresenter.recordTransaction(
                    barcodeValue,
                    null,
                    TransactionType.ABORT_UNIT_COUNT,
                    true, 0.0
                )
                openDashboard()
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.recordTransaction(
                    barcodeValue,
                    null,
                    TransactionType.UNIT_COUNT,
                    true, editTextValue?.toDouble()
                )
                // Urovo returns without restarting anything, and Zebra restarts through DataWedge;
                // only camera libraries reach startScanning and the focus reset.
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
                    return
                }
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    scannerHelper.startScan()
                    return
                }

                startScanning()
                findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)?.clearFocus()
            }
        }

        // Takes the second dash-separated part as the area tag; "A-12-B" gives "12". A value
        // without a dash throws inside get(1) and gives "", and a null barcode gives the string
        // "null".
        val areaTag: String = try {
            barcodeValue?.split("-")
                ?.get(1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // The decimal-input option is fed from the presenter's isBackButtonEnabled result.
        currentDialog = SCDialogFragment.createFullDialog(
            listener, R.layout.dialog_price, 2131296705,
            getString(R.string.area_title, areaTag), R.id.unit_count_message, getString(R.string.unit_count_message), R.id.price_positive_button, R.id.price_negative_button, R.id.price_input,
            false, false, null, false, -1, -1, null, null,
            acceptDecimal = mPresenter.isBackButtonEnabled(),
            isUnitCountPrompt = true,
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Setting these three flags stops the countdown ticks and blocks onFinish; the raw value is
     * shown in the fixture field.
     */
    override fun showScannedBarcode(barcode: Barcode?) {
        barcodeDetected = true
        hasBarcode = true
        scanComplete = true
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no).setText(barcode?.rawValue)
    }

    /**
     * Resolves the string resource and reuses the generic error dialog.
     */
    override fun showErrorResource(errorMessageResId: Int) {
        showError(getString(errorMessageResId))
    }

    /**
     * Stops scanning and hides the Gallero view so that the camera is not visible behind the
     * dialog.
     */
    override fun showLogoutDialog(message: String) {
        stopScanning()

        if (scannerLibraryType == ScannerLibrary.GALLERO.type)
            findViewById<GalleroCameraView>(R.id.gallero_preview_view).visibility =
                View.INVISIBLE

        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }

            // Confirming logs LOGOUT with the session id before logging out, then opens login and
            // closes every activity in this task with finishAffinity.
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.logEvent(
                    LogEvent.LOGOUT,
                    mPresenter.getSessionId()
                )
                mPresenter.logout()
                val i = Intent(applicationContext, SCLoginActivity::class.java)
                startActivity(i)
                finishAffinity()
            }
        }

        currentDialog = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_message_one_button, -1, null,
            R.id.o, R.id.m, message, getString(R.string.logout), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    override fun setLicenseKey(licenseKey: String) {
        app.setLicense(licenseKey)
    }

    override fun getGalleroLicenseKey(): String {
        return getString(R.string.license_key_same)
    }

    override fun showFixtureNullMessage() {
        val errorMessage: String = getString(R.string.message_fixture_null)
        CommonUtils.showServerErrorToast(this, errorMessage)
    }

    override fun hideBanner() {
        findViewById<View>(R.id.progress_view).visibility = View.GONE
    }

    /**
     * Vibration depends on previousButtonState and sound on buttonState, so each can fire without
     * the other. A valid scan plays the success sound and an invalid one plays the error sound.
     */
    override fun playScanFeedback(isValidScan: Boolean) {
        if (previousButtonState == ButtonState.CLICKED_IN) CommonUtils.vibrateLong(this)
        if (buttonState == ButtonState.CLICKED_IN) if (isValidScan) CommonUtils.playRawSound(
            this,
            R.raw.success_ding
        ) else CommonUtils.playRawSound(this, R.raw.error_ding)
    }

    /**
     * Builds the audit-area dialog only when isAuditMode is non-null; confirming goes to the
     * dashboard.
     */
    override fun showAuditAreaDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                openDashboard()
            }
        }

        if (isAuditMode != null) {
            currentDialog = SCDialogFragment.createTitledDialog(
                listener, R.layout.dialog_area_result, R.id.area_dialog_title,
                getString(R.string.audit_area_title), R.id.area_dialog_positive, R.id.area_dialog_message, getString(R.string.audit_area_message), getString(R.string.okay), false
            )
        }
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Asks whether to audit the area again. Negative calls onConfirm and leaves currentDialog set;
     * positive records AREA_BEGIN as successful, logs battery info and asks the presenter to begin
     * the area.
     */
    override fun showReAuditDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, onConfirm: () -> Unit) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                onConfirm()
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.recordTransaction(
                    barcodeValue,
                    barcodeType,
                    TransactionType.AREA_BEGIN,
                    true, 0.0
                )
                logBatteryInfo()
                mPresenter.beginArea(
                    barcodeValue,
                    barcodeType
                )
            }
        }

        currentDialog = SCDialogFragment.createDialogWithRequiredTitle(
            listener, R.layout.dialog_area_question, R.id.area_dialog_title, getString(R.string.re_audit_alert_title), R.id.area_dialog_positive, R.id.area_dialog_negative,
            R.id.area_dialog_message, getString(R.string.re_audit_alert_message), getString(R.string.confirm_yes), getString(R.string.confirm_no), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Asks the user to confirm the area tag taken from the barcode. Yes runs the callback; No
     * reports the dismissal and restarts a Zebra scan, or a camera scan for any other library.
     */
    override fun showBarcodeConfirmation(barcodeValue: String?, callback: () -> Unit) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
                onDialogDismissed(dialogFragment.tag ?: "")
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    scannerHelper.startScan()
                } else {
                    startScanning()
                }
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                callback.invoke()
            }
        }

        // Same tag extraction as in showUnitCountDialog: the second dash-separated part, ""
        // without a dash, and "null" for a null barcode.
        val id: String = try {
            barcodeValue?.split("-")
                ?.get(1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        currentDialog = SCDialogFragment.createDialogWithRequiredTitle(
            listener, R.layout.generic_dialog_layout, R.id.l, getString(R.string.area_tag), R.id.o, R.id.n, R.id.m,
            getString(R.string.area_tag_confirmation, id), getString(R.string.confirm_yes), getString(R.string.confirm_no), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Shows the area result only when isAuditMode is non-null; confirming goes to the dashboard.
     */
    override fun showBarcodeResult(
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        isAuditMode: Boolean?,
    ) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                openDashboard()
            }
        }

        if (isAuditMode != null) {
            currentDialog = SCDialogFragment.createTitledDialog(
                listener, R.layout.dialog_area_result, R.id.area_dialog_title,
                getString(R.string.area_result_title), R.id.area_dialog_positive, R.id.area_dialog_message, getString(R.string.area_result_message), getString(R.string.okay), false
            )
        }
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Tells the permission screen that this screen sent it, passes the hand-count flag, and
     * finishes so that the permission screen replaces this one.
     */
    override fun openCameraPermissionScreen() {
        val intent = Intent(
            this,
            SCCameraPermissionActivity::class.java
        )
        intent.putExtra(
            "source_screen",
            "scan_fixture"
        )
        intent.putExtra(
            "fixture_balance_hand_count_enabled",
            mPresenter.isFixtureBalanceHandCountEnabled()
        )
        startActivity(intent)
        finish()
    }

    /**
     * Ends the current scan. Urovo is left alone. Otherwise the timer label is reset and
     * scanComplete is set on the UI thread; hardware scanners stop there, and camera libraries
     * also mark the camera initialised, stop the camera and hide the overlay.
     */
    override fun stopScanning() {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        runOnUiThread {
            scanComplete = true
            findViewById<TextView>(R.id.tv_timer).text =
                getString(R.string.scan_timer_seconds, (mPresenter.getScanTimeout() / 1000).toString())
        }
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.NONE) return
        // Setting this flag makes isScanAllowed false, so later setCameraEnabledDelayed calls do
        // nothing until a preview tap clears it again.
        SCAppConstants.isInitialized = true
        if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
            cameraHelper.stop()
        } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            // Gallero's camera is disposed here, while stopGallero only pauses the preview.
            galleroHelper?.disposeCamera()
        }
        runOnUiThread {
            findViewById<LinearLayout>(R.id.ll_scan_overlay)?.visibility = View.GONE
        }

    }

    /**
     * Cancels any earlier timer first so that only one countdown updates the label. The label
     * shows whole seconds; with 29500 ms left it shows "29".
     */
    private fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        scanTimer?.cancel()
        scanTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Keep the remaining time so a paused scan can resume from it
                if (mPaused || scanComplete) {
                    cancel()
                    return
                }
                timeRemainingMillis = millisUntilFinished
                findViewById<TextView>(R.id.tv_timer).text =
                    getString(R.string.scan_timer_seconds, (millisUntilFinished / 1000).toString())
            }

            // Stops scanning at the end of the timeout only if nothing ended it earlier: no
            // completed scan, no detection, no typing and no open dialog.
            override fun onFinish() {
                if (!scanComplete && !barcodeDetected && !manualEntryActive && currentDialog == null) {
                    stopScanning()
                }
            }
        }.start()
    }


    /**
     * Starts a camera scan. It does nothing while a dialog is open or a hardware scanner is
     * present. Steps run in order: clear the field, start the camera, reset the flags, restart the
     * timer, show the idle status, apply the flash and show the overlay.
     */
    private fun startScanning() {
        if (currentDialog != null) {
            return
        }
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.NONE) return
        SCAppConstants.isInitialized = true

        // Clearing the text also fires the text watcher, which empties and hides the suggestion
        // list.
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no).setText("")

        showBarcodeDetector()
        // The flags are reset after the camera starts and before the timer starts, so the new
        // countdown does not see the previous scan's scanComplete.
        resetScanState()
        scheduleScanRestart()
        updateScanStatus(false)

        // Because isInitialized was just set to true, this call returns at once; within this class
        // only the preview tap handlers set the flag back to false.
        setCameraEnabledDelayed(mPresenter.isFlashEnabled())

        runOnUiThread {
            findViewById<LinearLayout>(R.id.ll_scan_overlay)?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the scan flags and reloads both button states from the presenter; Urovo keeps its
     * flags untouched.
     */
    private fun resetScanState() {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        try {
            scanComplete = false
            barcodeDetected = false
            manualEntryActive = false
            buttonState = mPresenter.getButtonState()
            previousButtonState = mPresenter.getPreviousButtonState()
        } catch (e: IOException) {
            SentryLogcatAdapter.e(
                logTag,
                "Unable to start camera source.",
                e
            )
        }
    }


    /**
     * Applies the flash 100 ms later, and only when there is no hardware scanner and isScanAllowed
     * is true.
     */
    private fun setCameraEnabledDelayed(enabled: Boolean) {
        if (scannerHelper.hasScanner() || !isScanAllowed()) return
        Handler().postDelayed({
            applyCameraEnabled(enabled)
        }, 100)
    }
    /**
     * Routes the flash setting to the ML torch or to the Gallero flash, depending on
     * scannerLibraryType.
     */
    private fun applyCameraEnabled(enabled: Boolean) {
        if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
            cameraHelper.enableTorch(enabled)
        } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
            galleroHelper?.setFlashEnabled(enabled)
        }
    }

    /**
     * True only while SCAppConstants.isInitialized is false.
     */
    private fun isScanAllowed(): Boolean {
        return !SCAppConstants.isInitialized
    }

    /**
     * True shows the scanning text and active icon; false shows tap-to-scan with the idle icon.
     */
    private fun updateScanStatus(b: Boolean) {
        if (b) {
            findViewById<TextView>(R.id.tv_scan_status).setText(
                R.string.scanning
            )
            findViewById<ImageView>(R.id.iv_scan_status).setImageResource(
                R.drawable.ic_scan_active
            )
        } else {
            findViewById<TextView>(R.id.tv_scan_status).setText(
                R.string.tap_to_scan
            )
            findViewById<ImageView>(R.id.iv_scan_status).setImageResource(
                R.drawable.ic_scan_idle
            )
        }
    }

    /**
     * Stops scanning, then asks whether to turn on the flash. Both answers clear currentDialog
     * before startScanning, which would otherwise return early; only the positive answer saves and
     * applies the flash.
     */
    private fun showEditTextDialog() {
        stopScanning()

        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
                startScanning()
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.setFlashEnabled(true)
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_on)
                setCameraEnabledDelayed(
                    true
                )
                startScanning()
            }
        }

        currentDialog = SCDialogFragment.createDialogWithButtonTitles(
            listener, R.layout.generic_dialog_layout, R.id.l, null, R.id.o, R.id.n, R.id.m,
            getString(R.string.flash_on_prompt), getString(R.string.okay), getString(R.string.not_now), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }


    /**
     * Warns that the area was already unit counted. Yes begins the area with a successful
     * AREA_BEGIN and a battery log; No abandons the area.
     */
    override fun showPreviouslyUnitCountedDialog(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                abandonArea(
                    barcodeValue,
                    barcodeType
                )
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.recordTransaction(
                    barcodeValue,
                    barcodeType,
                    TransactionType.AREA_BEGIN,
                    true, 0.0
                )
                logBatteryInfo()
                mPresenter.beginArea(
                    barcodeValue,
                    barcodeType
                )
            }
        }

        currentDialog = SCDialogFragment.createDialogWithRequiredTitle(
            listener, R.layout.dialog_area_question, R.id.area_dialog_title, getString(R.string.previously_unit_counted), R.id.area_dialog_positive, R.id.area_dialog_negative,
            R.id.area_dialog_message, getString(R.string.previously_unit_counted_prompt), getString(R.string.confirm_yes),
            getString(R.string.confirm_no), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Same choices as the previously-unit-counted dialog, worded for a barcode that was already
     * scanned.
     */
    override fun showAlreadyScannedDialog(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                abandonArea(
                    barcodeValue,
                    barcodeType
                )
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                mPresenter.recordTransaction(
                    barcodeValue,
                    barcodeType,
                    TransactionType.AREA_BEGIN,
                    true, 0.0
                )
                logBatteryInfo()
                mPresenter.beginArea(
                    barcodeValue,
                    barcodeType
                )
            }
        }

        currentDialog = SCDialogFragment.createDialogWithRequiredTitle(
            listener, R.layout.dialog_area_question, R.id.area_dialog_title, getString(R.string.already_scanned), R.id.area_dialog_positive, R.id.area_dialog_negative,
            R.id.area_dialog_message, getString(R.string.already_scanned_message), getString(R.string.confirm_yes), getString(R.string.confirm_no), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Records a failed AREA_BEGIN, then an ABANDON_AREA with no barcode type, logs battery info
     * between them, and then resumes scanning for the detected library, with nothing for Urovo.
     */
    fun abandonArea(barcodeValue: String?, barcodeType: SCBarcodeType?) {
        currentDialog = null
        mPresenter.recordTransaction(
            barcodeValue,
            barcodeType,
            TransactionType.AREA_BEGIN,
            false, 0.0
        )
        logBatteryInfo()
        mPresenter.recordTransaction(
            barcodeValue,
            null,
            TransactionType.ABANDON_AREA,
            false, 0.0
        )
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
            if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                scannerHelper.startScan()
            } else {
                startScanning()
            }
        }
    }

    /**
     * Logs a BATTERY_INFO event whose payload is the JSON snapshot, or an empty string if it could
     * not be built.
     */
    override fun logBatteryInfo() {
        mPresenter.logEvent(
            LogEvent.BATTERY_INFO,
            buildBatteryInfoJson()
        )
    }

    /**
     * Shows an alert with a single button. Pressing it reports the dismissal and restarts scanning
     * for the detected library.
     */
    override fun showError(errorMessage: String?) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                onDialogDismissed(dialogFragment.tag ?: "")
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                        scannerHelper.startScan()
                    } else {
                        startScanning()
                    }
                }
            }
        }

        var buttonText = getString(R.string.retry)
        val titleViewId: Int
        val title: String?
        if (errorMessage == getString(R.string.invalid_scan)) {
            title = getString(R.string.invalid_area_title)
            buttonText = getString(R.string.okay)
            titleViewId = R.id.tvAlertTitle
        } else {
            titleViewId = -1
            title = null
        }
        currentDialog = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_alert, titleViewId, title, R.id.btnAlertOk, R.id.tvAlertMessage,
            errorMessage!!, buttonText, false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Tells the user the inventory is closed; OK goes to the dashboard, and the negative action
     * does nothing.
     */
    override fun showInfoDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                openDashboard()
            }
        }

        currentDialog = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_alert, -1, null, R.id.btnAlertOk, R.id.tvAlertMessage,
            getString(R.string.inventory_closed_message), getString(R.string.ok), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * For an empty area: Confirm abandons the area and resumes scanning, and the other button goes
     * to the dashboard.
     */
    override fun showAbandonAreaDialog(barcodeValue: String?, barcodeType: SCBarcodeType?, isAuditMode: Boolean?) {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                abandonArea(
                    barcodeValue,
                    barcodeType
                )
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                openDashboard()
            }
        }

        currentDialog = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_area_result, R.id.area_dialog_title,
            getString(R.string.area_result_title), R.id.area_dialog_positive, R.id.area_dialog_message, getString(R.string.abandon_empty_area_message), getString(R.string.confirm), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    /**
     * Stops scanning and explains that the scan was not checked; Okay returns to the dashboard.
     */
    override fun showReturnToDashboardDialog() {
        stopScanning()
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                openDashboard()
            }
        }

        currentDialog = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_titled_message, R.id.l,
            getString(R.string.scan_not_checked_title), R.id.o, R.id.m, getString(R.string.scan_not_checked_message), getString(R.string.okay), false
        )
        currentDialog?.showDialog(supportFragmentManager)
    }

    override fun onTagChanged(tag: String) {
    }


    /**
     * Opens the dashboard and finishes this screen, so back does not return to scanning.
     */
    override fun openDashboard() {
        startActivity(
            Intent(
                this, SCDashboardActivity::class.java
            )
        )
        finish()
    }

    /**
     * progress_view is the same view that hideBanner hides.
     */
    override fun showBanner() {
        findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
    }

    /**
     * Fills the field with the chosen fixture id and hides the list without submitting it; the
     * user still submits through the drawable tap or the Done action.
     */
    override fun onItemSelected(position: Int, selectedFixture: SCFixtureInstance) {
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no).text.clear()
        findViewById<BackAwareAutoCompleteTextView>(R.id.autocomplete_fixture_no)?.append(selectedFixture.fixtureInstanceId)
        findViewById<RelativeLayout>(R.id.rl_autocomplete).visibility = View.GONE

    }

}
