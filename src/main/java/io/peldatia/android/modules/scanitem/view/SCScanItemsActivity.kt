package io.peldatia.android.modules.scanitem.view

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.device.scanner.configuration.Symbology
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.CameraPreview

import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate,
    SCStorage.ISCAuditCountComplete,
    CameraPreview.StateListener {

    private val logTag = SCScanItemsActivity::class.java.simpleName

    @Inject
    lateinit var presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>

    @Inject
    lateinit var adapter: SCScanItemsAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    private var isLoading: Boolean = false
    private var isSaving: Boolean = false
    private var isAuditing: Boolean = false
    private var dialogFragment: SCDialogFragment? = null
    private var buttonState: SCAppConstants.ButtonState? = null
    private var buttonState2: SCAppConstants.ButtonState? = null
    private var dialog: Dialog? = null
    private var lastEntity: SCScanItemsEntity? = null
    private var advancedAuditItemCount: Int = -1
    private var advancedAuditOrgMatch: Boolean = false
    private var consecutiveCount: Int = 1
    private var inputText: String = ""
    private var awaitingScan: Boolean = false
    private var imageView: ImageView? = null
    private var permissionHelper: PermissionHelper? = null

    private var savedListKey = "SAVE_INSTANCE_LIST"
    private var savedCountKey = "SAVE_INSTANCE_COUNT"

    private var fixtureBalanceHandCountEnabled: Boolean = false
    private var countDownTimerComplete: Boolean = false
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    private var lastScannedItem: SCScanItemsEntity? = null

    /**
     * Barcode Scanner Library fields
     */
    private var mlCameraHelper: MLCameraHelper? = null
    /**
     * Scanning defaults to the ML Vision library until another type is assigned.
     */
    private var scannerLibraryType : Int ?= SCAppConstants.ScannerLibrary.ML_VISION.type

    /**
     * Urovo Scanner fields
     */
    private lateinit var urovoHelper: UrovoHelper

    /**
     * GalleRo Scanner fields
     */
    private var previewView: PreviewView? = null
    private var galleRoHelper: GalleRoHelper? = null

    private lateinit var scannerHelper: ScannerHelper
    private lateinit var app: SCApplication
    private var isBusy: Boolean = false
    private var digitEntryActive: Boolean = false
    private var isEditMode: Boolean = false


    private var countDownTimer: CountDownTimer? = null

    val viewCache = mutableMapOf<Int, View>()

    /**
     * These values belong to the class rather than to an instance, so they survive when the
     * activity is recreated and are shared by every instance.
     */
    companion object {

        var currentScanType: ScanType = ScanType.SCAN_ITEM
        var isScanLocked = false
        var isQuantityModeEnabled = false
        var lastAmount = 0.0
    }

    /**
     * The queue is thread-safe, so intents can be offered and polled without extra locking.
     */
    val pendingIntents: Queue<Intent> = ConcurrentLinkedQueue<Intent>()

    private var urovoTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {

            // The trigger is locked after every text change, but only when the detected scanner
            // library is Urovo.
            if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO) {
                scannerHelper.lockTrigger()
            }

        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    private val dataWedgeReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            val b: Bundle? = intent.extras
            Log.d(logTag, "AAA: DataWedge Action:${action}")
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                // Every matching intent is queued before the check below, so while a scan is
                // awaited the poll that follows never returns null.
                pendingIntents.offer(intent)
            }
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                if (awaitingScan) {
                    // The flag is cleared before the scanner is stopped so that a later broadcast
                    // for the same trigger is queued but not processed.
                    awaitingScan = false
                    scannerHelper.stopScan(SCAppConstants.ScannerLibrary.ZEBRA)
                    // The queue is first in, first out, so the intent handled here is the oldest
                    // one not yet consumed.
                    val correspondingIntent = pendingIntents.poll()
                    // label_type holds the data extra, not the label type, and it is passed to the
                    // presenter both as the barcode and as the last argument.
                    val label_type: String? = correspondingIntent.getStringExtra(
                        resources.getString(
                            R.string.datawedge_intent_key_data
                        )
                    )
                    val barcodeDatawedgeContentType: String? =
                        correspondingIntent.getStringExtra(resources.getString(R.string.datawedge_intent_key_label_type))
                    val barcodeDatawedgeContentTypeEnum = SCBarcodeType.fromDatawedgeName(
                        barcodeDatawedgeContentType
                    )
                    // Exceptions from processing are caught so that a failed scan is only logged
                    // and does not escape the receiver.
                    try {
                        presenter.processScannedBarcode(
                            label_type,
                            barcodeDatawedgeContentTypeEnum,
                            currentScanType,
                            this@SCScanItemsActivity,
                            isQuantityModeEnabled,
                            isScanLocked,
                            label_type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

    }

    private val urovoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val barcodeData = intent.getByteArrayExtra("barcode")
            val barcodeString = intent.getStringExtra("barcode_string")

            // When the symbology name extra is absent this falls back to an empty string rather
            // than null.
            val symName: String? = if (intent.hasExtra(urovoHelper.symNameExtra)) {
                intent.getStringExtra(urovoHelper.symNameExtra)
            } else ""

            // Null means the broadcast carried no symbology id; the Symbology.NONE default only
            // applies if the extra disappears between the two calls.
            val bcId: Int? = if (intent.hasExtra(urovoHelper.symbologyIdExtra)) {
                intent.getIntExtra(
                    urovoHelper.symbologyIdExtra,
                    Symbology.NONE.toInt()
                )
            } else null

            try {

                // The scanner is stopped before the barcode is processed, and a failure in either
                // step is caught below.
                scannerHelper.stopScan(SCAppConstants.ScannerLibrary.UROVO)

                presenter.processScannedBarcode(
                    barcodeString,
                    SCBarcodeType.fromUrovoSymbologyId(bcId),
                    currentScanType,
                    this@SCScanItemsActivity,
                    isQuantityModeEnabled,
                    isScanLocked,
                    barcodeString
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The callback is created once, when the activity object is constructed.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()

    /**
     * Each cast throws if the view found for that id is not a TextView, or an ImageView for w.
     */
    private fun setClickListeners() {
        (findCachedViewById(R.id.i) as TextView).setOnClickListener { view -> onTextViewIClick(view) }
        (findCachedViewById(R.id.j) as TextView).setOnClickListener { view -> onTextViewJClick(view) }
        (findCachedViewById(R.id.k) as TextView).setOnClickListener { view -> onTextViewKClick(view) }
        (findCachedViewById(R.id.l) as TextView).setOnClickListener { view -> onTextViewLClick(view) }
        (findCachedViewById(R.id.m) as TextView).setOnClickListener { view -> onTextViewMClick(view) }
        (findCachedViewById(R.id.n) as TextView).setOnClickListener { view -> onTextViewNClick(view) }
        (findCachedViewById(R.id.o) as TextView).setOnClickListener { view -> onTextViewOClick(view) }
        (findCachedViewById(R.id.p) as TextView).setOnClickListener { view -> onTextViewPClick(view) }
        (findCachedViewById(R.id.q) as TextView).setOnClickListener { view -> onTextViewQClick(view) }
        (findCachedViewById(R.id.r) as TextView).setOnClickListener { view -> onTextViewRClick(view) }
        (findCachedViewById(R.id.w) as ImageView).setOnClickListener { view -> onImageViewWClick(view) }
    }
}
