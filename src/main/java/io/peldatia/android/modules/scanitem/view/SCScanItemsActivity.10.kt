package io.peldatia.android.modules.scanitem.view

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.UROVO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ZEBRA
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_audit_scan_items.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate,
    SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {

    companion object {
        /**
         * Held in the companion object, so the value is shared by all instances and survives
         * recreation of the activity within the process.
         */
        var currentScanType: ScanType = ScanType.SCAN_ITEM
    }

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    private var isLoading = false
    private var isScannerActive = false
    private var buttonState: SCAppConstants.ButtonState? = null
    private var buttonState2: SCAppConstants.ButtonState? = null
    private var isAuditing = false
    private var dialogFragment: SCDialogFragment? = null
    private var lastScannedItem: SCScanItemsEntity? = null
    private var fixtureBalanceHandCountEnabled = false
    private var isScanLocked = false
    private var isEditMode = false
    private var mlCameraHelper: MLCameraHelper? = null
    private lateinit var urovoHelper: UrovoHelper
    private lateinit var scannerHelper: ScannerHelper
    private lateinit var app: SCApplication
    private var previewView: PreviewView? = null
    private var galleRoHelper: GalleRoHelper? = null
    private var scanItemEntity: SCScanItemsEntity? = null
    private val logTag = SCScanItemsActivity::class.java.simpleName
    private var scannerLibraryType: Int? = SCAppConstants.ScannerLibrary.ML_VISION.type
    private var KEY_SAVE_INSTANCE_LIST: String = "SAVE_INSTANCE_LIST"
    private var KEY_SAVE_INSTANCE_COUNT: String = "SAVE_INSTANCE_COUNT"
    /**
     * Created once per activity instance, registered in onResume and unregistered in onPause, so
     * the same object must be used for both calls.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()

    override fun clearItemList() {
        stopTimer()
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                // The reference is cleared on either button, so dialogFragment only refers to the
                // dialog that is currently showing.
                this@SCScanItemsActivity.dialogFragment = null

                // On Urovo nothing further is opened. On Zebra, queued intents are processed. Any
                // other scanner library shows the area dialog.
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processPendingIntents()
                    } else {
                        showAreaDialog()
                    }
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        },
            2131492916, 2131296455,
            getString(2131821158), 2131297208, 2131296454,
            getString(2131821157), getString(2131821020), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun showItemAdded(scannedItem: SCScanItemsEntity?) {
        stopTimer()

        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                beginScan(scannedItem,true)
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        },
            2131492916, 2131296455,
            getString(2131820598), 2131297208, 2131296454,
            getString(2131820597), getString(2131821020), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun showErrorMessage(errorMessage: String?) {
        // A null message throws NullPointerException here.
        CommonUtils.showServerErrorToast(this, errorMessage!!)
    }

    /**
     * When isSerialNoScan is false, the shared currentScanType is left unchanged and
     * lastScannedItem is not replaced.
     */
    fun beginScan(scannedItem: SCScanItemsEntity?,isSerialNoScan: Boolean){
        if (isSerialNoScan){
            currentScanType = ScanType.SCAN_SERIAL_NO
            lastScannedItem = scannedItem
        }
        if(scannerHelper.detectScannerLibrary()!= UROVO){
            if (scannerHelper.detectScannerLibrary()== ZEBRA) {
                processPendingIntents()
            } else {
                showAreaDialog()
            }
        }
    }

    override fun notifyScanComplete() {
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                // Streams an ABANDON_AREA transaction with empty values and 0.0 before going to
                // the dashboard.
                presenter.performKinesisStreaming(TransactionType.ABANDON_AREA, null, null, "", "", 0.0)
                openDashboard()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        }, 2131492919,-1,
            null, 2131297198, 2131297191,
            getString(2131820811), getString(2131821020), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun onAppForegroundChanged(appEntersOnForeground: Boolean?) {
        // Both false and null count as not entering the foreground. Because onCreate passes false,
        // a navigation log is sent each time the activity is created.
        if (appEntersOnForeground != true) {
            presenter.sendLog(LogEvent.NAVIGATE_SCREEN, toString())
        }
    }


    /**
     * Urovo locks its trigger and Zebra stops its scan. Other libraries do nothing here.
     */
    fun stopScanner() {
        if (scannerHelper.isUrovoScanner()) {
            scannerHelper.lockTrigger()
        } else if (scannerHelper.detectScannerLibrary()== ZEBRA) {
            scannerHelper.stopScan()
        }
    }

    override fun removeLastItem() {
        val errorMessage = getString(R.string.message_fixture_null)
        CommonUtils.showServerErrorToast(this, errorMessage)
    }

    override fun showTransactionConfirm(
        transactionType: TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?
    ) {
        // The pause between scans is never shorter than 1000 ms: a configured 250 ms becomes 1000
        // ms, while 1500 ms is kept as is.
        val delayMs = if (presenter.getTimeBetweenScans() < 1000L) 1000L else presenter.getTimeBetweenScans()
        // Runs the result display on the main thread whichever thread calls this method.
        runOnUiThread {
            showScanResult(this, barcodeType, delayMs, description, barcodeValue, transactionType, sku)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        hideLoading()
        showAbandonAreaDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_scan_items)
        presenter.attachView(this)
        app = application as SCApplication
        urovoHelper = UrovoHelper(this)
        scannerHelper = ScannerHelper(this)

        SCAppConstants.appStartTime = System.currentTimeMillis()
        // Replaces the ML_VISION default with the library type the presenter reports.
        scannerLibraryType = presenter.getScannerLibraryType()
        previewView = findViewById<PreviewView>(2131296826)

        galleRoHelper = presenter.createGalleRoHelper(this, gallero_preview_view,
            scannerHelper.hasScanner(),
            animBeamView, linGoToImageList, linLayoutMessage)

        updateScannerUi()
        hideDialog()

        intent?.let { fixtureBalanceHandCountEnabled = it.getBooleanExtra("fixture_balance_hand_count_enabled",
            false) }

        // The rest of onCreate, including startCamera, still runs when permission is missing.
        if (!hasCameraPermission()) {
            openCameraPermissionScreen()
        }

        buttonState = presenter.getButtonState()
        buttonState2 = presenter.getAdvancedButtonState()

        setupRecyclerView()
        setupClickListeners()
        startCamera()

        when (scannerHelper.detectScannerLibrary()) {
            UROVO -> {
                scannerHelper.disableScan()
                linLayoutMessage.visibility = View.GONE
                urovoInstructions.visibility = View.VISIBLE
                hideLoading()

                // Gives the Urovo layout a 40/60 weight split between the two sections.
                val parameters1 = linLayout1.layoutParams as LinearLayout.LayoutParams
                parameters1.weight = 40f
                linLayout1.requestLayout()

                val parameters2 = linLayout2.layoutParams as LinearLayout.LayoutParams
                parameters2.weight = 60f
                linLayout2.requestLayout()
            }

            ZEBRA -> {
                updateScannerLayoutWeights()
                linLayoutMessage.visibility = View.GONE
                urovoInstructions.visibility = View.VISIBLE
                hideLoading()

                // Query the DataWedge version.
                sendDataWedgeIntentWithExtra("com.symbol.datawedge.api.ACTION",
                    "com.symbol.datawedge.api.GET_VERSION_INFO", "")
                // The UPC-E decoder is configured before the Zebra scan is started.
                configureDecoderUpce()
                scannerHelper.startScan(ZEBRA)
                isLoading = true
            }

            else -> {
                linLayoutMessage.visibility = View.VISIBLE
                urovoInstructions.visibility = View.GONE
            }
        }

        onAppForegroundChanged(false)
        updateFlashIcon()
        // Restores the saved list and count. This runs last, after setupRecyclerView has prepared
        // the adapter.
        restorePreviousInstanceState(savedInstanceState)
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop. EventBus throws if the same subscriber
        // is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A failure while saving is only printed, so super.onSaveInstanceState still runs. The
        // items are copied into an ArrayList so they can be stored with putSerializable.
        try {
            val listData = ArrayList<Any?>()
            listData.addAll(adapter.getScannedItems() as Collection<Any?>)
            outState.putSerializable(KEY_SAVE_INSTANCE_LIST, listData)
            outState.putString(KEY_SAVE_INSTANCE_COUNT, adapter.getCurrentItemCount())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onSaveInstanceState(outState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkuSyncToggleEvent(event: Events.EventSkuSyncToggle) {
        hideLoading()
        showAreaDialog(event.enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        startTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInventoryStatusEvent(event: Events.EventInventoryStatus) {
        presenter.isInventoryClosed()
    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop")
        isAuditing = false
        // Unregistered before postDisplayUpdate, so no events are delivered to the stopped
        // activity.
        EventBus.getDefault().unregister(this)
        postDisplayUpdate()
    }

    override fun onDisabledItemClick() {
        hideLoading()
        showUndoDialog()
    }

    /**
     * Urovo unlocks its trigger and Zebra resumes its scan. Other libraries do nothing here.
     */
    fun startScanner() {
        if (scannerHelper.isUrovoScanner()) {
            scannerHelper.unlockTrigger()
        } else if (scannerHelper.detectScannerLibrary()== ZEBRA) {
            scannerHelper.resumeScan()
        }
    }

    override fun onPause() {
        super.onPause()

        stopGalleRoIfActive()
        NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(networkCallback)

        // Set on every pause so that the next onResume takes the rescan branch, unless edit mode
        // is on; it is cleared only at the end of that branch.
        isScanLocked = true
        stopTimer()

        // The Urovo receiver is registered in onResume and unregistered here. The two calls must
        // stay paired, because unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.stopScan()
            unregisterReceiver(urovoReceiver)
        }

        if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            unregisterScanReceiver()
        }
    }


    override fun onResume() {
        super.onResume()
        Log.d(logTag, "onResume")

        resumeGalleRo()
        NetworkUtils.getConnectivityManager(this).registerNetworkCallback(NetworkUtils.getDefaultRequest(), networkCallback)

        sendDataWedgeAction()

        // Listens for the Urovo decode broadcast for as long as the activity is resumed.
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            val filter = IntentFilter().apply {
                addAction("android.intent.ACTION_DECODE_DATA")
            }
            registerReceiver(urovoReceiver, filter)
        }

        if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            registerScannerReceivers()
        }

        // Edit mode is checked before the scan lock. In this branch isScanLocked is left set, and
        // only isEditMode is cleared.
        if (isEditMode) {
            if (!CommonUtils.hasDialogFragment(this)){
                if (scannerHelper.detectScannerLibrary()!= UROVO){
                    if (scannerHelper.detectScannerLibrary()== ZEBRA) {
                        processPendingIntents()
                    } else {
                        if(hasCameraPermission()){
                            showAreaDialog()
                        }
                    }
                }
            }
            isEditMode = false

        } else if (isScanLocked) {

            hideLoading()
            postDisplayUpdate()
            resetScanState()

            prepareCamera()
            hideLoading2()
            showRescanDialog()
            // Calling start and then stop leaves the Urovo trigger locked and the Zebra scan
            // stopped. Other scanner libraries are not affected.
            startScanner()
            stopScanner()

            isScanLocked = false

        } else if (!presenter.isInventoryClosed() && !CommonUtils.hasDialogFragment(this)) {
            if (scannerHelper.detectScannerLibrary()!= UROVO){
                if (scannerHelper.detectScannerLibrary()== ZEBRA) {
                    processPendingIntents()
                } else {
                    if(hasCameraPermission()){
                        showAreaDialog()
                    }
                }
            }
        }

    }

}
