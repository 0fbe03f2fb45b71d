/*
 * Runs the item-scanning screen of a count. Barcodes come from one of several sources: a UROVO
 * decode broadcast, a ZEBRA broadcast queue, or an ML_VISION or GALLERO camera helper. Each
 * barcode goes to the presenter, and the result is shown as a quantity panel or as a price,
 * serial-number or extra-attribute dialog. Confirmed entries become SQSModel lists that are built
 * on a worker thread, passed to presenter.syncSqsModels, then posted back to the main thread,
 * where the adapter list is updated and scanning resumes. Shared state includes dialogFragment,
 * lastScannedItem, digitEntryActive, SCAppConstants.isInitialized and the companion's
 * currentScanType. onCreate must build the helpers before onResume registers the receivers that
 * onPause removes.
 */
package io.peldatia.android.modules.scanitem.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.device.scanner.configuration.Symbology
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.journeyapps.barcodescanner.CameraPreview
import io.gallero.sdk.camera.GalleroCameraView
import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.DynamicEditText
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.Events
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.ClearableEditText
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.GALLERO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ML_VISION
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.UROVO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ZEBRA
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SCAppConstants.TransactionType.ADD_ITEM
import io.peldatia.android.utils.SCAppConstants.TransactionType.INVALID_ITEM
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.addFourDecimalFormatting
import io.peldatia.android.utils.addTwoDecimalFormatting
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_audit_scan_items.*
import kotlinx.android.synthetic.main.activity_scan_items.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DecimalDigitsInputFilter

// Activity that drives the item scanning screen: digit entry, scan result display, the confirm
// dialog and the submission of scanned items.
class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate,
    SCStorage.ISCAuditCountComplete,
    CameraPreview.StateListener {

    /**
     * Tag for Log and Sentry output. The TAG field further down holds the same simple class name,
     * and registerScannerReceivers and getLogTag use that one.
     */
    private val logTag = SCScanItemsActivity::class.java.simpleName

    /**
     * Every validation, transaction build, sync and settings read goes through this injected
     * presenter. onCreate calls attachView(this) before anything else uses it, and onDestroy calls
     * release() after super.onDestroy().
     */
    @Inject
    lateinit var presenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>

    /**
     * Holds the entries shown in rv_scanned_items. Its getTotalCount() is read by the audit
     * comparison, the exit dialogs and the congratulation, audit-complete and hand-count screens.
     */
    @Inject
    lateinit var adapter: SCScanItemsAdapter

    /**
     * setupRecyclerView replaces the injected instance with a vertical manager that has
     * reverseLayout set.
     */
    @Inject
    lateinit var layoutManager: LinearLayoutManager

    private var isLoading: Boolean = false
    private var isSaving: Boolean = false
    /**
     * The dialog currently showing, or null. Listeners clear it on either button. restartDecoding
     * returns early while it is non-null, and showBarcodeNotScanned reopens the serial prompt only
     * when it is null. A value left set therefore keeps camera decoding from restarting.
     */
    private var dialogFragment: SCDialogFragment? = null
    /**
     * Read from the presenter in onCreate and again in startCamera. When it is CLICKED_IN,
     * setItemValid plays the success or error sound.
     */
    private var buttonState: SCAppConstants.ButtonState? = null
    /**
     * Same source and refresh points as buttonState. When it is CLICKED_IN, setItemValid gives a
     * long vibration for every validation result, valid or not.
     */
    private var buttonState2: SCAppConstants.ButtonState? = null
    /**
     * The plain Dialog used by the retail-description and additional-data prompts, kept apart from
     * dialogFragment. Confirm, cancel and reset handlers dismiss it and set it to null.
     * onDialogDismissed clears its window focus flags so its edit texts can take the keyboard.
     */
    private var dialog: Dialog? = null
    /**
     * The entity waiting for a serial number. While currentScanType is SCAN_SERIAL_NO,
     * showBarcodeNotScanned and the manual-entry button reopen showSerialNumberItem for it.
     * resetScanType and displayScannedItemList clear it, and the companion's setPendingItem sets
     * it.
     */
    private var lastEntity: SCScanItemsEntity? = null
    /**
     * Stays -1 until the presenter calls updateItemCount. The value is passed as
     * advanced_audit_item_count_key to the audit-complete and hand-count screens, so they can
     * receive -1 when no count arrived.
     */
    private var advancedAuditItemCount: Int = -1
    /**
     * completeScanItem recomputes it as "audit completed and advanced audit enabled".
     * openHandCountScreen passes whatever value it last held.
     */
    private var advancedAuditOrgMatch: Boolean = false
    /**
     * Length of the current run of identical barcodes, compared with the presenter's
     * consecutive-scan limit in addScannedItemToList. It starts at 1 and goes back to 1 whenever a
     * different barcode breaks the run.
     */
    private var consecutiveCount: Int = 1
    private var inputText: String = ""
    /**
     * The ZEBRA handshake flag. processPendingIntents sets it when the queue is empty and starts
     * the scanner, so the next broadcast is handled on arrival. The receiver clears it before
     * handling that broadcast, and later reads only queue up until processPendingIntents runs
     * again. setItemValid also sets it.
     */
    private var awaitingScan: Boolean = false
    /**
     * The image view handed to the ML helper and used for captured serial images. Several paths
     * reassign it to iv_scan_border or ivScannedImage.
     */
    private var imageView: ImageView? = null
    /**
     * Rebuilt on every hasCameraPermission call rather than kept from onCreate.
     */
    private var permissionHelper: PermissionHelper? = null

    /**
     * Must stay equal to KEY_SAVE_INSTANCE_LIST, because onSaveInstanceState writes under that
     * field and restoreSavedState reads under this one. The same holds for the count key on the
     * next line.
     */
    private var savedListKey = "SAVE_INSTANCE_LIST"
    private var savedCountKey = "SAVE_INSTANCE_COUNT"

    /**
     * onCreate sets it from the fixture_balance_hand_count_enabled extra, and loadData overwrites
     * it from BuildConfig.FIXTURE_BALANCE_HAND_COUNT. decideActivityToOpen reads it when the hand
     * count is balanced.
     */
    private var fixtureBalanceHandCountEnabled: Boolean = false
    private var countDownTimerComplete: Boolean = false
    /**
     * Starts as TAP_RECTANGLE. updateScannerUi changes it from presenter.getScanType() only when
     * no hardware scanner library is detected, so hardware-scanner setups keep this default.
     */
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    /**
     * A read shown on the quantity panel but not yet sent. The next showScanResult sends it
     * through submitEntity and holds the new read instead. onConfirmClicked and onNextClicked drop
     * it, refreshItemList sends it, and the companion's releaseScanner swaps in the next one.
     */
    private var lastScannedItem: SCScanItemsEntity? = null

    /**
     * Barcode Scanner Library fields
     */
    private var mlCameraHelper: MLCameraHelper? = null
    /**
     * Int code of the camera library in use, compared against ScannerLibrary.*.type. It starts at
     * ML_VISION and onCreate reads it from the presenter. onResume and scannedBarcode later
     * overwrite it from ScannerSettings, so later reads see the settings value.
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
    /**
     * Created in onCreate. If still null and the settings choose GALLERO, loadData or onResume
     * create it again. Every call on it is null-safe, so without a helper the GalleRo steps do
     * nothing.
     */
    private var galleRoHelper: GalleRoHelper? = null

    /**
     * Decides every UROVO, ZEBRA or camera branch through detectScannerLibrary(). It is created in
     * onCreate, and because it is lateinit, any receiver, callback or lifecycle step that reads it
     * earlier throws.
     */
    lateinit var scannerHelper: ScannerHelper
    /**
     * Set in onCreate from the application object; showLicence passes licences to it.
     */
    private lateinit var app: SCApplication
    /**
     * Cleared by startCamera and 5 ms after showRescanDialog starts. Set by updateCountText.
     * onPause sets it from the clear button's recorded state.
     */
    private var isBusy: Boolean = false
    /**
     * True from the first keypad digit or backspace of an entry until restoreScanningState clears
     * it. onSubmitDone and onNextClicked resume the read source only while it is true. The key
     * handlers use it to tell whether the first-key setup still has to run.
     */
    private var digitEntryActive: Boolean = false
    /**
     * Set when the settings screen is opened. The next onResume takes its branch once and clears
     * it.
     */
    private var isEditMode: Boolean = false


    /**
     * The single countdown slot. startCountdown, startDecodeTimer and showScanResult cancel what
     * it holds. runCountdown replaces it without cancelling, which is why startDecodeTimer cancels
     * first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Backs findCachedViewById. Entries are never removed, so a view stays cached for the life of
     * the activity once found. A lookup that finds nothing is not stored and is tried again next
     * time.
     */
    val viewCache = mutableMapOf<Int, View>()



    /**
     * attachBarcodeTextWatcher adds it to et_quantity when showScanResult runs on UROVO, and
     * restoreScanningState and releaseScanner remove it. After every edit it calls
     * scannerHelper.lockTrigger() on UROVO, so typing a quantity keeps calling lockTrigger until
     * the watcher is removed.
     */
    private var urovoTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {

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

    /**
     * Receives the ZEBRA broadcasts that registerScannerReceivers registers in onResume and
     * onPause unregisters. A read is never processed straight from the incoming intent. Each one
     * is queued first and taken back off the queue only when a scan is awaited.
     */
    private val dataWedgeReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val action = intent.action
            val b: Bundle? = intent.extras
            Log.d(logTag, "AAA: DataWedge Action:${action}")
            // Matching broadcasts are queued whatever the state. A read that arrives while a
            // dialog or the quantity panel is up waits in pendingIntents until
            // processPendingIntents drains it.
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                pendingIntents.offer(intent)
            }
            if (action == resources.getString(R.string.activity_intent_filter_action)) {
                // awaitingScan is cleared first, so a second broadcast that arrives before the
                // presenter finishes is only queued. poll() takes the head of the queue, the
                // oldest pending read. That is this broadcast only when the queue was empty before
                // it was offered.
                if (awaitingScan) {
                    awaitingScan = false
                    scannerHelper.stopScan(SCAppConstants.ScannerLibrary.ZEBRA)
                    val correspondingIntent = pendingIntents.poll()
                    // label_type receives the data extra, the barcode text, and is passed both as
                    // the code and as the raw value. The label-type extra goes to
                    // SCBarcodeType.fromDatawedgeName.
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
                    // A failure in the presenter is printed and dropped. awaitingScan stays false,
                    // so later reads only queue until some path calls processPendingIntents.
                    try {
                        presenter.processScannedCode(
                            label_type,
                            barcodeDatawedgeContentTypeEnum,
                            currentScanType,
                            this@SCScanItemsActivity,
                            isDataWedgeActive,
                            isContinuousScan,
                            label_type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

    }

    /**
     * Registered in onResume for "android.intent.ACTION_DECODE_DATA" only when the UROVO library
     * is detected. onPause unregisters it under the same check.
     */
    private val urovoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val barcodeData = intent.getByteArrayExtra("barcode")
            val barcodeString = intent.getStringExtra("barcode_string")

            // Missing extras fall back: symName becomes "" and bcId becomes null, so
            // SCBarcodeType.fromUrovoSymbologyId receives null. When the symbology extra exists
            // but holds no int, Symbology.NONE's value is used.
            val symName: String? = if (intent.hasExtra(urovoHelper.symNameExtra)) {
                intent.getStringExtra(urovoHelper.symNameExtra)
            } else ""

            val bcId: Int? = if (intent.hasExtra(urovoHelper.symbologyIdExtra)) {
                intent.getIntExtra(
                    urovoHelper.symbologyIdExtra,
                    Symbology.NONE.toInt()
                )
            } else null

            try {

                // The scanner is stopped before the presenter sees the code. Restarting it is left
                // to whatever dialog or panel the result leads to. If an exception is thrown, it
                // is printed and the scanner stays stopped.
                scannerHelper.stopScan(SCAppConstants.ScannerLibrary.UROVO)

                presenter.processScannedCode(
                    barcodeString,
                    SCBarcodeType.fromUrovoSymbologyId(bcId),
                    currentScanType,
                    this@SCScanItemsActivity,
                    isDataWedgeActive,
                    isContinuousScan,
                    barcodeString
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Built once with the activity. onResume registers it and onPause unregisters it, so each
     * resume must be matched by a pause before the next registration.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()

    /**
     * Maps keypad views i through r to digits 0 to 9 and w to backspace. Digits 0 to 5 use the
     * instance handlers and 6 to 9 use companion functions that take the activity; all of them end
     * in appendDigitToInput. showScanResult calls this again, and each call replaces the previous
     * listeners.
     */
    private fun setClickListeners() {
        (findCachedViewById(R.id.i) as TextView).setOnClickListener { view -> onDigit0Clicked(view) }
        (findCachedViewById(R.id.j) as TextView).setOnClickListener { view -> onDigit1Clicked(view) }
        (findCachedViewById(R.id.k) as TextView).setOnClickListener { view -> onDigit2Clicked(view) }
        (findCachedViewById(R.id.l) as TextView).setOnClickListener { view -> onDigit3Clicked(view) }
        (findCachedViewById(R.id.m) as TextView).setOnClickListener { view -> onDigit4Clicked(view) }
        (findCachedViewById(R.id.n) as TextView).setOnClickListener { view -> onDigit5Clicked(view) }
        (findCachedViewById(R.id.o) as TextView).setOnClickListener { view -> onNumpad6Click(this, view) }
        (findCachedViewById(R.id.p) as TextView).setOnClickListener { view -> onNumpad7Click(this, view) }
        (findCachedViewById(R.id.q) as TextView).setOnClickListener { view -> onNumpad8Click(this, view) }
        (findCachedViewById(R.id.r) as TextView).setOnClickListener { view -> onNumpad9Click(this, view) }
        (findCachedViewById(R.id.w) as ImageView).setOnClickListener { view -> onBackspaceClicked(view) }
    }








    /**
     * Only ZEBRA setups change the split, giving the top part weight 48 and the bottom part 52.
     * Other libraries keep the layout's own weights.
     */
    private fun updateScannerLayoutWeights() {
        if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA) {
            val topScannerLayoutParams =
                findViewById<LinearLayout>(R.id.first_lay_macro).layoutParams as LinearLayout.LayoutParams
            topScannerLayoutParams.weight = 48.0f

            val bottomScannerLayoutParams =
                findViewById<LinearLayout>(R.id.second_lay_macro).layoutParams as LinearLayout.LayoutParams
            bottomScannerLayoutParams.weight = 52.0f
        }
    }

    /**
     * Reached through openSummaryActivity from decideActivityToOpen. The transaction sent and the
     * next screen depend on two flags. Hand counted with a matched audit streams PASSED_AUDIT and
     * opens the congratulation screen with true. Hand counted without a match opens the
     * audit-complete screen and streams nothing. Not hand counted streams ACCEPT_AREA and opens
     * the congratulation screen with false.
     */
    private fun completeScanItem() {
        advancedAuditOrgMatch = presenter.isAuditCompleted() &&
                presenter.isAdvancedAuditEnabled()

        if (presenter.isHandCounted()) {
            if (advancedAuditOrgMatch) {
                presenter.performKinesisStreaming(
                    SCAppConstants.TransactionType.PASSED_AUDIT,
                    null,
                    null,
                    "",
                    "",
                    0.00
                )
                // The amount is reset before leaving. The next screen receives the adapter's total
                // count, not the presenter amount.
                resetScanQuantity()
                openCongratulationScreen(true)
            } else
                openAuditCompleteScreen()

        } else {
            presenter.performKinesisStreaming(
                SCAppConstants.TransactionType.ACCEPT_AREA,
                null,
                null,
                "",
                "",
                0.00
            )
            resetScanQuantity()
            openCongratulationScreen(false)
        }

    }




    // Device(s)


    private fun resetScanSession() {
        // Reset any inline input & progress UI
        hideKeyboard()
        // Reached from the additional-data dialog's reset button. It closes the keyboard and
        // loading layout, restarts the hardware scanner, drops the plain dialog and resumes the
        // GalleRo preview. It then returns to item scanning before resuming the read source.
        hideLoading2()
        startScanner()
        // Dismiss any open dialog
        dialog?.dismiss()
        // Once the field is null, a later dialog?.dismiss() in the companion handlers does
        // nothing.
        dialog = null

        // Force resume Gallero SDK camera
        resumeGalleRo()
        // currentScanType lives in the companion, so this reset is shared by every instance of the
        // screen.
        currentScanType = ScanType.SCAN_ITEM
        // This three-way branch recurs across the screen: UROVO does nothing, ZEBRA drains the
        // queued broadcasts or arms the scanner, and camera setups call restartDecoding.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            processPendingIntents()
        } else {
            resumeCameraScanner()
        }
    }
    /**
     * Digit handlers for 0 to 5. Each one vibrates and inserts its digit at the cursor through
     * appendDigitToInput; the view argument is not used.
     */
    private fun onDigit0Clicked(view: View) { appendDigitToInput("0") }
    private fun onDigit1Clicked(view: View) { appendDigitToInput("1") }
    private fun onDigit2Clicked(view: View) { appendDigitToInput("2") }
    private fun onDigit3Clicked(view: View) { appendDigitToInput("3") }
    private fun onDigit4Clicked(view: View) { appendDigitToInput("4") }
    private fun onDigit5Clicked(view: View) { appendDigitToInput("5") }
    /**
     * Backspace. The first key press of an entry also pauses scanning, as deleteLastDigit shows.
     */
    private fun onBackspaceClicked(view: View) {
        deleteLastDigit()
    }
    /**
     * Bound by the companion to the additional-data dialog's reset button.
     */
    private fun onResetClicked(view: View) {
        resetScanSession()
    }

    /**
     * Switches the screen from scanning to the quantity panel for one read. showTransactionConfirm
     * calls it on the UI thread with a delay of at least 1000 ms, so on camera setups outside tap
     * mode the panel appears after that pause.
     */
    @SuppressLint("CutPasteId")
    private fun showScanResult(
        codeTypeName: SCBarcodeType,
        delay: Long,
        scannedCode: String,
        newForQty: String,
        transactionType: TransactionType,
        scanningMode: String
    ) {
        // The pause only applies to camera scanning outside tap mode, off Urovo devices, for
        // non-manual codes and not with Gallero, and the rest of the method is posted to run once
        // the delay has passed.
        if (scanMode != SCAppConstants.ScanType.TAP_RECTANGLE && (!CommonUtils.isUrovoDevice()) && codeTypeName != SCBarcodeType.MANUAL) {
            if(scannerLibraryType != ScannerLibrary.GALLERO.type && delay > 0L) {
                // Passing 0 as the delay makes the posted call fall through to the panel instead
                // of posting again. The arguments are captured now, so a later read does not
                // change what this call shows.
                Handler(Looper.getMainLooper()).postDelayed({ showScanResult(codeTypeName, 0L, scannedCode, newForQty, transactionType, scanningMode) }, delay)
                return
            }
        }

        // Cancels whatever countdown is in the slot so it cannot finish while the quantity panel
        // is up.
        countDownTimer?.cancel()

        // The read source is resumed while the panel is still open. The next read can then arrive
        // and push the held entry out through submitEntity.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            processPendingIntents()
        } else {
            resumeCameraScanner()
        }

        findViewById<LinearLayout>(R.id.ll_scanning).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_quantity).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_quantity).invalidate()

        // Quantities here are whole numbers limited by the hand-count filter. The soft keyboard is
        // suppressed because the on-screen keypad feeds this field, and the default "1" is
        // selected.
        findViewById<EditText>(R.id.et_quantity)?.inputType = InputType.TYPE_CLASS_NUMBER
        findViewById<EditText>(R.id.et_quantity)?.filters = arrayOf(CommonUtils.createDecimalFilter(this, presenter.getHandCount()))
        findViewById<EditText>(R.id.et_quantity).showSoftInputOnFocus = false
        findViewById<EditText>(R.id.et_quantity).setText("1")
        findViewById<EditText>(R.id.et_quantity).selectAll()
        findViewById<EditText>(R.id.et_quantity).requestFocus()

        // On UROVO the scan area is hidden and the watcher attached, so each edit to the quantity
        // calls lockTrigger.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            findViewById<LinearLayout>(R.id.ll_scan_area).visibility = View.GONE
            attachBarcodeTextWatcher()
        }
        // Both values arrive URI-encoded and are decoded only for display; the entities keep the
        // encoded form.
        findViewById<TextView>(R.id.tv_scanned_code).setText(CommonUtils.decodeUriComponent(scannedCode))
        findViewById<TextView>(R.id.tv_scanned_value).setText(CommonUtils.decodeUriComponent(newForQty))

        // Rebinds the keypad for this read.
        bindButtonListeners()

        // Read straight after setText("1"), so the entity built below always carries "1". The
        // quantity the user types is read again when confirm is pressed.
        var editTextValue = findViewById<EditText>(R.id.et_quantity).text.toString()
        // The confirm listener captures this read's values. Each showScanResult call replaces it,
        // so confirm always acts on the latest read.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { view ->
            onConfirmClicked(transactionType, newForQty, codeTypeName, scannedCode, scanningMode, view) }

        findViewById<TextView>(R.id.tv_next).setOnClickListener { view -> onNextClicked(view) }


        // If an entry is already held, it is sent now and the new read takes its place once the
        // send finishes; if none is held, the new read is simply kept. Example: reads A then B
        // with no confirm in between end with A sent and B held.
        if (lastScannedItem != null) {
            val entityToKeep = SCScanItemsEntity(
                transactionType,
                scannedCode,
                newForQty,
                true,
                editTextValue,
                null,
                codeTypeName,
                scanningMode
            )

            submitEntity(entityToKeep)

        } else {
            lastScannedItem = SCScanItemsEntity(
                transactionType,
                scannedCode,
                newForQty,
                true,
                editTextValue,
                null,
                codeTypeName,
                scanningMode
            )

        }
    }

    /**
     * Sends the held read with the typed quantity. An empty field or a value of 0 opens the
     * confirm dialog instead, and nothing is sent.
     */
    private fun onConfirmClicked(
        transactionType: TransactionType,
        newForQty: String,
        codeTypeName: SCBarcodeType,
        scannedCode: String,
        scanningMode: String,
        view: View
    ) {
        val editTextValue = findViewById<EditText>(R.id.et_quantity).text.toString()

        if (editTextValue.isEmpty() || editTextValue.toInt() == 0) {
            showConfirmDialog()
            return
        }
        showLoading()
        // Cleared before the worker starts, so a read arriving meanwhile is held instead of
        // pushing this one out a second time.
        lastScannedItem = null
        val sqsModelList = ArrayList<SQSModel>()
        // Building and syncing the models runs off the main thread; submitTransactions posts the
        // result back.
        Thread {
            submitTransactions(transactionType,newForQty,codeTypeName,scannedCode,scanningMode,editTextValue,sqsModelList)
        }.start()
    }

    /**
     * Runs on the worker thread started by onConfirmClicked. When isTransactionBusy is true, one
     * model carries the quantity as a double. Otherwise one model is built per unit with no
     * quantity, so "3" gives three models. After syncing, the entity is posted to the main thread
     * for onSubmitDone.
     */
    private fun submitTransactions(
        transactionType: TransactionType,
        newForQty: String,
        codeTypeName: SCBarcodeType,
        scannedCode: String,
        scanningMode: String,
        editTextValue: String,
        sqsModelList: ArrayList<SQSModel>
    ) {
        if (isTransactionBusy()) {
            val sqsTransactionModel = presenter.prepareSQSTransactionModel(
                transactionType,
                newForQty,
                codeTypeName,
                scannedCode,
                scanningMode,
                editTextValue.toDouble()
            )
            sqsModelList.add(SQSModel(sqsTransactionModel, presenter.lastFixture))
        } else {
            // toInt needs a whole-number string. onConfirmClicked has already ruled out empty text
            // and 0, so the range has at least one element.
            val iterations = editTextValue.toInt()
            for (i in 1..iterations) {
                val sqsTransactionModel = presenter.prepareSQSTransactionModel(
                    transactionType,
                    newForQty,
                    codeTypeName,
                    scannedCode,
                    scanningMode
                )
                sqsModelList.add(SQSModel(sqsTransactionModel, presenter.lastFixture))
            }
        }

        presenter.syncSqsModels(sqsModelList)
        val entityToKeep = SCScanItemsEntity(
            transactionType,
            scannedCode,
            newForQty,
            true,
            editTextValue,
            null,
            codeTypeName,
            scanningMode
        )
        // List and view changes must run on the main thread, hence the post.
        Handler(Looper.getMainLooper()).post { onSubmitDone(entityToKeep) }
    }

    /**
     * Adds the confirmed entity to the list and hides the loading layout. It resumes the read
     * source only if the keypad was used, then restores the scanning panel through
     * postDisplayUpdate, which also clears digitEntryActive.
     */
    private fun onSubmitDone(entityToKeep: SCScanItemsEntity) {
        processScannedItem(entityToKeep)
        hideLoading2()

        if (digitEntryActive) {
            if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

            } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                processPendingIntents()
            } else {
                resumeCameraScanner()
            }
        }

        postDisplayUpdate()
    }

    /**
     * Despite its name, this is the plain dialog's show listener, set in showAdditionalDataPrompt.
     * Clearing the not-focusable flags lets the dialog's edit texts receive the soft keyboard.
     * After 500 ms the first field, if any, gets focus.
     */
    private fun onDialogDismissed(editTextWidgetList: MutableList<EditText>, dialog: DialogInterface) {
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        var editText: EditText? = null

        if (editTextWidgetList.isNotEmpty()) {
            editText = editTextWidgetList[0]
        }

        // Handler() with no looper argument uses the calling thread's looper, here the main thread
        // that runs the show listener.
        Handler().postDelayed({ focusAndShowKeyboard(editText) }, 500)
    }


    /**
     * Stops the hardware scanner and pauses the GalleRo preview before focusing. With a null field
     * the scanners are still stopped, but no keyboard is requested.
     */
    private fun focusAndShowKeyboard(editText: EditText?) {
        stopScanner()
        stopGalleRoIfActive()
        if (editText != null) {
            editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }




    /**
     * Removes the character before the cursor in et_quantity. The first key press of an entry
     * stops the timer and a ZEBRA scanner, shows the paused label in tap mode, and disables the
     * camera views. That first press also uses selectionEnd instead of selectionStart. Example:
     * with "1" fully selected, start is 0 and end is 1, so the first backspace deletes the digit.
     * At position 0 nothing is deleted.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun deleteLastDigit() {
        CommonUtils.vibrateShort(this)
        var position = findViewById<EditText>(R.id.et_quantity).selectionStart
        if (!digitEntryActive) {

            position = findViewById<EditText>(R.id.et_quantity).selectionEnd
            stopTimer()

            if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
               scannerHelper.stopScan()
            }

            if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {

                findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE

                findViewById<TextView>(R.id.tv_scan_hint).visibility = View.GONE
                findViewById<TextView>(R.id.tv_scan_paused).visibility = View.VISIBLE
                findViewById<PreviewView>(R.id.preview_view)?.isEnabled = false
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.isEnabled = false
            }

        }
            // Set after the setup branch, so that setup runs only for the first key of an entry.
            digitEntryActive = true

        if (position > 0) {
            findViewById<EditText>(R.id.et_quantity).text.delete(position - 1, position)
        }
    }

    /**
     * Drops the held read without sending it. It resumes the read source if the keypad was used
     * and returns to the scanning panel.
     */
    @SuppressLint("CutPasteId")
    private fun onNextClicked(view: View) {
        lastScannedItem = null
            if (digitEntryActive) {
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

                } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    processPendingIntents()
                } else {
                    resumeCameraScanner()
                }
            }

        postDisplayUpdate()
    }
    /**
     * Returns the screen to scanning. It clears digitEntryActive, and in tap mode shows the tap
     * label and re-enables the camera view. It swaps the panels, unlocks the trigger and removes
     * the quantity watcher on UROVO, and starts the scanner on ZEBRA.
     */
    private fun restoreScanningState() {
        digitEntryActive = false

        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            if (findViewById<TextView>(R.id.tv_tap_to_scan).visibility != View.VISIBLE) {
                findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_scan_paused).visibility = View.GONE
            enableScanView()
        }

        findViewById<LinearLayout>(R.id.ll_scanning).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_quantity).visibility = View.GONE

        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO ) {
            scannerHelper.unlockTrigger()
            findViewById<EditText>(R.id.et_quantity).removeTextChangedListener(urovoTextWatcher)

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            scannerHelper.startScan()
        }
    }

    /**
     * Compares the presenter's audit count with the list total after CommonUtils.formatDecimal.
     * The two match when their formatted text matches, not their raw values.
     */
    private fun isSameAsAudit(): Boolean {
        return CommonUtils.formatDecimal(presenter.getAuditCount()) == CommonUtils.formatDecimal(adapter.getTotalCount())
    }

    /**
     * The presenter reports back through ISCAuditCountComplete. onComplete then hides the loading
     * layout and picks the next screen.
     */
    private fun submitAuditList(auditList: List<SCScanItemsEntity>) {
        presenter.saveAuditList(auditList, this)
    }
    /**
     * Sends the held read on a worker thread. submitScannedItem posts releaseScanner, which adds
     * the sent read to the list and then holds entityToKeep.
     */
    private fun submitEntity(entityToKeep: SCScanItemsEntity) {
        val sqsModelList = ArrayList<SQSModel>()
        Thread {
            submitScannedItem(this, sqsModelList, entityToKeep)
        }.start()
    }


    /**
     * Stops the timer and shows a confirm dialog with no negative title. Positive turns audit mode
     * on and sets the audit icon. Both buttons then resume the read source in the usual way.
     */
    private fun showConfirmDialog() {
        stopTimer()

        val listener = object : SCDialogFragment.SCDialogListener  {

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

                } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    processPendingIntents()
                } else {
                    resumeCameraScanner()
                }
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                presenter.setAuditMode(true)
                val startImg = findViewById<ImageView>(R.id.iv_audit)
                startImg.setImageResource(R.drawable.ic_audit)
                if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

                } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
                    processPendingIntents()
                } else {
                    resumeCameraScanner()
                }
            }
        }
        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            listen = listener,
            layoutResId = R.layout.dialog_face_layout,
            titleResId = R.id.dialog_title,
            title = getString(R.string.tit_submitted),
            messageResId = R.id.dialog_message,
            positiveButtonResId = R.id.btnStart,
            negativeButtonResId = R.id.btnCancel,
            message = getString(R.string.msg_submitted_for_scanning),
            positiveButtonTitle = getString(R.string.action_validate),
            negativeButtonTitle = null,
            cancelable = false
        )
        dialogFragment?.showDialog(supportFragmentManager)
    }


    private val TAG: String = SCScanItemsActivity::class.java.simpleName

    /**
     * True when the presenter allows flagging or is barcode-strict. Callers then send one model
     * carrying the quantity instead of one model per unit.
     */
    private fun isTransactionBusy() = presenter.isFlaggedAllowed() || presenter.isBarcodeStrict()

    /**
     * Ends a scan attempt that found no barcode. The tap rectangle is swapped for its hint and the
     * torch is switched off. setTorchDelayed checks isInitialized at call time, so the off command
     * is issued before isInitialized becomes true. In serial mode, with no dialog open and no scan
     * awaited, the serial prompt reopens for the pending entity instead of showing the toast and a
     * new countdown.
     */
    private fun showBarcodeNotScanned() {
        tapRectangle.visibility = View.GONE
        tapRectangleHint.visibility = View.VISIBLE
        setTorchDelayed(false)

        SCAppConstants.isInitialized = (true)
        if (dialogFragment== null && !awaitingScan && currentScanType == ScanType.SCAN_SERIAL_NO) {
            lastEntity?.let {
                showSerialNumberItem(it, null)
                return
            }
        }
        CommonUtils.showCustomToast( this,getString(R.string.barcode_not_scanned) )
        // Starts a new countdown of the request timeout with a 1000 ms interval.
        startCountdown( duration = presenter.getRequestTimeout(), skipSeconds = 1000L)
    }

    /**
     * Both buttons only clear dialogFragment; this dialog does not resume scanning.
     */
    private fun showInfoDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        }
        val fragment = SCDialogFragment.createTitledDialog(
            listener, R.layout.dialog_titled_message, R.id.l, getString(R.string.scanning_paused_title), R.id.o,
            R.id.m, getString(R.string.scanning_paused_message), getString(R.string.common_yes), false, true
        )
        dialogFragment = fragment
        if (fragment != null) {
            val manager: FragmentManager = supportFragmentManager
            fragment.showDialog(manager)
        }
    }



    /**
     * Last barcode kept by the serial-number flow. On GalleRo setups showScannedItemDelayed writes
     * it to tvScanResult; the companion's setSerialNo sets it.
     */
    private var barcodeValue: String = ""

    /**
     * The GalleRo preview is paused only when GALLERO is the active library type; otherwise this
     * does nothing.
     */
    private fun stopGalleRoIfActive() {
        if(scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type)
            galleRoHelper?.pausePreview()
    }

    private fun resumeGalleRo() {
        if(scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type)
            galleRoHelper?.resumePreview()
    }

    // After a multi-quantity entry a camera device scans again (the comment at its caller); the
    // piece this came from opened the hand count here, ending the area after its first such entry.
    private fun restartScan() = restartDecoding()

    /**
     * Returns to item scanning and forgets the entity waiting for a serial number.
     */
    private fun resetScanType() {
        currentScanType = ScanType.SCAN_ITEM
        lastEntity = null
    }

    /**
     * Zeroes the presenter amount and the companion's lastAmount and clears the presenter's
     * transaction data. The completion and abandon paths call it after streaming their final
     * transaction and before leaving the screen.
     */
    private fun resetScanQuantity() {
        presenter.setAmount(0.0)
        lastAmount = 0.0
        presenter.clearTransactionData()
    }

    /**
     * Asks a fresh PermissionHelper whether CAMERA is granted. Any exception, including a null
     * result reaching the !! operator, is printed and reported as false, which sends onCreate to
     * the permission screen.
     */
    private fun hasCameraPermission(): Boolean {

        var permissionGranted = false
        try {
            val permissions = Array(1) { Manifest.permission.CAMERA }
            permissionHelper = PermissionHelper(this, permissions, 6001)
            permissionGranted = permissionHelper!!.hasPermissions(arrayOf(Manifest.permission.CAMERA))!!
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        return permissionGranted
    }

    /**
     * Reads held back from the ZEBRA receiver until they can be processed. The receiver and
     * processPendingIntents offer and poll it on the main thread, and getPendingIntents exposes
     * it.
     */
    private val pendingIntents: Queue<Intent> = ConcurrentLinkedQueue<Intent>()
    /**
     * Registers dataWedgeReceiver for the notification and result actions and the two app-defined
     * actions. onResume calls it every time on ZEBRA, and onPause unregisters it.
     */
    private fun registerScannerReceivers(){

        Log.d(TAG, "AAA: registerReceivers()")
        val filter = IntentFilter()
        filter.addAction("com.symbol.datawedge.api.NOTIFICATION_ACTION")
        filter.addAction("com.symbol.datawedge.api.RESULT_ACTION")
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        filter.addAction(resources.getString(R.string.activity_intent_filter_action_SEND))
        filter.addAction(resources.getString(R.string.activity_intent_filter_action_RECVR))
        registerReceiver(dataWedgeReceiver, filter)

    }

    /**
     * Drains every queued read in arrival order through the presenter, even if the first read
     * opens a dialog. With nothing queued, it arms the ZEBRA scanner and sets awaitingScan so the
     * next broadcast is handled on arrival. Example: two reads queued while a dialog was open are
     * both processed when it closes.
     */
    private fun processPendingIntents() {

        if (pendingIntents.size > 0) {
            // A new iterator is checked on each pass, so the loop ends once poll() has emptied the
            // queue.
            while (pendingIntents.iterator().hasNext()){
                val intent = pendingIntents.poll()
                if (intent != null) {
                    val barcode = intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_data))
                    val labelType =
                        intent.getStringExtra(resources.getString(R.string.datawedge_intent_key_label_type))

                    // Process extracted data
                    presenter.processScannedCode(
                        barcode,
                        SCBarcodeType.fromDatawedgeName(labelType),
                        currentScanType ,
                        this,
                        isDataWedgeActive,
                        isContinuousScan,
                        barcode
                    )
                }
            }
        }
        else{
            awaitingScan = true
            scannerHelper.startScan(SCAppConstants.ScannerLibrary.ZEBRA)
        }
    }
    // This function sets the profile in the DataWedge
    private fun sendDataWedgeAction() {
        // Send a Broadcast Intent to set the DataWedge APIs
        try {
            // Sends one broadcast on the ACTION action carrying a single string extra. A failure
            // is printed and start-up continues.
            val profileIntent = Intent()
            profileIntent.setAction("com.symbol.datawedge.api.ACTION")
            profileIntent.putExtra("Peldatia", "myProfile")
            this@SCScanItemsActivity.sendBroadcast(profileIntent)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // Helper to broadcast an Intent with a single string extra
    private fun sendDataWedgeIntentWithExtra(
        interventActionName: String?,
        extraKey: String?,
        extraValue: String?
    ) {
        // Sends one broadcast with one string extra. While isSaving is true, a SEND_RESULT extra
        // of "true" is added. Failures are printed and ignored.
        try {
            Log.d(
                TAG,
                "AAA: sendDataWedgeIntentWithExtra, action:" + interventActionName + ", extraKey:"
                        + extraKey + ", extraValue:" +
                        extraValue
            )
            val dwIntent = Intent()
            dwIntent.setAction(interventActionName)
            dwIntent.putExtra(extraKey, extraValue)
            if (isSaving) {
                dwIntent.putExtra("SEND_RESULT", "true")
            }
            this@SCScanItemsActivity.sendBroadcast(dwIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends the UPC-E settings as string values inside a SET_CONFIG bundle. onCreate calls it on
     * ZEBRA, and onResume calls it when the settings library is ZEBRA. Failures are printed.
     */
    private fun configureDecoderUpce() {
        try {

            // Configure the UPC-E decoder
            val decoderConfig = Bundle()
            decoderConfig.putString("decoder_upce1", "true") // Enable UPC-E1
            decoderConfig.putString("decoder_upce0", "true") // Enable UPC-E0
            decoderConfig.putString("decoder_upce1_report_check_digit", "true") // Report check digit
            decoderConfig.putString("decoder_upce0_report_check_digit", "true") // Report check digit
            decoderConfig.putString("decoder_upce1_preamble", "1") // Include preamble (0 or 1)
            decoderConfig.putString("decoder_upce0_preamble", "1") // Include preamble (0 or 1)

            // Create an Intent to apply the configuration
            val intent = Intent()
            intent.setAction("com.symbol.datawedge.api.ACTION")
            intent.putExtra("com.symbol.datawedge.api.SET_CONFIG", decoderConfig)
            sendBroadcast(intent)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }



    /**
     * CountDownTimer delivers its callbacks on the thread it is created on. The timer is built
     * inside runOnUiThread, so its finish callback runs on the main thread.
     */
    private fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        isDecodeTimer: Boolean = false,
        onCompleteCallback: (() -> Unit)? = null
    ) {
        runOnUiThread {
            runCountdown(millisInFuture, countDownInterval, isDecodeTimer, onCompleteCallback)
        }
    }

    /**
     * Starts the decode timeout for a tap. A null presenter value means no timer. A visible
     * scanning label (visibility 0 is View.VISIBLE) means a scan is already running, so no second
     * timer starts. Seconds become milliseconds: 5 gives a 5000 ms timer that ticks every 1000 ms
     * and calls showBarcodeNotScanned at the end.
     */
    private fun startDecodeTimer() {
        val timer = presenter.getDecodeTimer()?.toInt() ?: return
        val findViewById = findViewById<TextView>(R.id.tv_scanning_in_progress)
        if (findViewById.visibility == 0) return
        countDownTimer?.cancel()
        startTimer((timer * 1000).toLong(), 1000L, true) { showBarcodeNotScanned() }
    }

    /**
     * Resets the busy and awaiting flags, refreshes the scan-type label on the UI thread and
     * reloads both button states from the presenter. On UROVO it returns without touching any of
     * them.
     */
    private fun startCamera() {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        try {
            isBusy = false
            awaitingScan = false
            runOnUiThread {
                setScanTypeLabel(currentScanType)
            }
            buttonState = presenter.getButtonState()
            buttonState2 = presenter.getAdvancedButtonState()
        } catch (e: IOException) {
            SentryLogcatAdapter.e(logTag, "Unable to start camera source.", e)
        }
    }

    /**
     * Tap mode keeps decoding off until a tap; every other mode decodes at once. UROVO returns
     * without change.
     */
    private fun updateDecodeMode() {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            setDecodeEnabled(false)
        } else {
            setDecodeEnabled(true)
        }
    }

    /**
     * getBoxColor is hex without the leading #, so "FF0000" becomes "#FF0000"; Color.parseColor
     * throws IllegalArgumentException for text it cannot parse. Only tap mode tints the two labels
     * and their icons, while all three borders are redrawn every time.
     */
    private fun applyScanColors() {
        val scanColor = Color.parseColor("#${presenter.getBoxColor()}")
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            findViewById<TextView>(R.id.tv_scanning_in_progress).setTextColor(scanColor)
            findViewById<TextView>(R.id.tv_tap_to_scan).setTextColor(scanColor)
            tintCompoundDrawables(findViewById(R.id.tv_scanning_in_progress), scanColor)
            tintCompoundDrawables(findViewById(R.id.tv_tap_to_scan), scanColor)
        }
        // The stroke width is 5 px. Each view gets its own drawable, as a drawable keeps one
        // view's bounds and callback.
        fun border() = GradientDrawable().apply { setStroke(5, scanColor) }
        findViewById<LinearLayout>(R.id.ll_scan_border).setBackgroundDrawable(border())
        findViewById<ImageView>(R.id.iv_scan_border).setBackgroundDrawable(border())
        findViewById<View>(R.id.view_scan_border).setBackgroundDrawable(border())
    }

    /**
     * Shows the tap hint and starts the chosen camera library. SCAppConstants.isInitialized is set
     * to the opposite of startDecode, so true starts decoding and false waits for a tap. ML_VISION
     * builds a new helper on each call and needs previewView to be non-null, because the !! throws
     * otherwise. GALLERO restarts its preview, and other types only get the hint.
     */
    private fun setDecodeEnabled(startDecode: Boolean) {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) return
        runOnUiThread { showTapToScanHint(this) }
        when {
            scannerLibraryType == ScannerLibrary.ML_VISION.type -> {
                mlCameraHelper = previewView?.let { pv ->
                    presenter.createMlCameraHelper(
                        applicationContext, pv, this,
                        previewView, imageView
                    )
                }!!
                SCAppConstants.isInitialized = (!startDecode)
                mlCameraHelper?.start()
            }

            scannerLibraryType == ScannerLibrary.GALLERO.type -> {
                SCAppConstants.isInitialized = (!startDecode)
                galleRoHelper?.startPreview()
            }
        }
    }

    /**
     * Binds the toolbar and scan-area buttons. Most of them first call stopTimer, which also stops
     * the camera, and the dialog each one opens is responsible for resuming scanning.
     */
    private fun setOnClickListener() {
        findViewById<TextView>(R.id.tv_done).setOnClickListener { view ->
            if (presenter.isScannerEnabled()) {
                showSaveDialog()
            } else {
                stopTimer()
                if (NetworkUtils.isNetworkAvailable(this) || !presenter
                        .isHandCounted() || !presenter.isAdvancedAuditEnabled()
                ) {
                    showEditDialog()
                } else {
                    val listener = {
                        awaitingScan = true
                        showEditDialog()
                    }
                    showMessageDialog(getString(R.string.reach_count_threashold_error), listener)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_rescan).setOnClickListener { view ->
            stopTimer()
            showRescanDialog()
        }

        // Manual entry depends on the scan type. Items get the two-field dialog under partial
        // validation and the single-field dialog otherwise. Serial scanning reopens the serial
        // prompt for the pending entity, and other types do nothing.
        findViewById<ImageView>(R.id.iv_manual_entry).setOnClickListener { view ->
            stopTimer()
            when (currentScanType) {
                ScanType.SCAN_ITEM -> {
                    if (presenter.isPartialValidationEnabled()) {
                        showEditTextListDialog()
                    } else {
                        showManualEntryDialog()
                    }
                }

                ScanType.SCAN_SERIAL_NO -> {
                    lastEntity?.let { showSerialNumberItem(it, null) }
                }

                else -> {}
            }
        }

        findViewById<ImageView>(R.id.iv_abandon_area).setOnClickListener { view ->
            stopTimer()
            showAbandonAreaDialog()
        }

        findViewById<ImageView>(R.id.iv_settings).setOnClickListener { view ->
            isEditMode = true
            stopTimer()
            openSettingsScreen()
        }

        findViewById<ImageView>(R.id.iv_pause_resume).setOnClickListener { view ->
            if (!presenter.isFlashEnabled()) {
                showConfirmDialog()
            } else {
                presenter.setInteractorEnabled(false)
                findViewById<ImageView>(R.id.iv_pause_resume).setImageResource(R.drawable.ic_play)
                setTorchDelayed(false)
            }
        }

        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
                // In tap mode, a tap on the ML preview starts one scan attempt unless the
                // presenter is still processing a read. The decode timer starts before the
                // scanning label turns visible, so its visibility guard sees the idle state.
                // isInitialized is then cleared so decoding and the torch may run.
                findViewById<PreviewView>(R.id.preview_view).setOnClickListener { view ->
                    if (presenter.isProcessingScan()) return@setOnClickListener
                    startDecodeTimer()
                    SCAppConstants.isInitialized = (false)
                    findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.VISIBLE
                    imageView = findViewById(R.id.iv_scan_border)
                    mlCameraHelper?.start()
                    setTorchDelayed(presenter.isFlashEnabled())
                }
            } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
                // In GalleRo tap mode, each tap on the camera view starts the request-timeout
                // countdown.
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.setOnClickListener { view ->
                    startScanningDelayed()
                }
            }
        }
    }

    /**
     * Adds an entity to the list; for a null entity it returns null and does nothing. The
     * "previous" values come from the first SQS model the presenter holds: its description,
     * barcode and scan data. The list update is posted to the UI thread because callers may be on
     * a worker thread.
     */
    private fun displayScannedItemList(scannedItem: SCScanItemsEntity?): Unit? = scannedItem?.let {
        currentScanType = ScanType.SCAN_ITEM
        lastEntity = null
        val sqsModels = presenter.getSqsModels()
        var prevTitle: String? = null
        var prevDesc: String? = null
        var prevSerialNo: String? = null
        if (!sqsModels.isNullOrEmpty()) {
            prevTitle = sqsModels[0].transactionModel?.data?.description
            prevDesc = sqsModels[0].transactionModel?.data?.barcode
            prevSerialNo = sqsModels[0].transactionModel?.data?.scandata
        }
        runOnUiThread {
            addScannedItemToList(this, prevDesc, it, prevTitle, prevSerialNo)
        }
    }

    /**
     * Restarts camera decoding after a dialog or a read. It returns early on UROVO, while a dialog
     * is open, while ll_overlay is visible, and for any detected hardware library. Otherwise it
     * clears the processing flag, reapplies the decode mode and refreshes the camera state. It
     * then starts the countdown, either at once or after getTimeBetweenScans() ms, and sets the
     * torch.
     */
    private fun restartDecoding(applyDelay: Boolean = false) {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) return
        SCAppConstants.isInitialized = (false)
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) stopGalleRoIfActive()
        // Both the initialized flag and the ZEBRA GalleRo stop happen before this check, so they
        // apply even when the restart is skipped. 0 is View.VISIBLE for the overlay.
        if (dialogFragment != null || findViewById<LinearLayout>(R.id.ll_overlay).visibility == 0) return
        // Only setups with no hardware scanner library get past this point, so a ZEBRA call ends
        // here after its GalleRo pause.
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.NONE) return
        presenter.setProcessingScan(false)
        // In tap mode, for ML_VISION and GALLERO, this sets isInitialized back to true. The torch
        // call at the end then finds the flash not allowed and does nothing until the next tap.
        updateDecodeMode()
        startCamera()
        // For GALLERO with "CONTINUOUS_WITH_ROI" and applyDelay set, decoding resumes after
        // getTimeBetweenScans() milliseconds instead of at once.
        if (scannerLibraryType == ScannerLibrary.GALLERO.type && presenter.getScanType() == "CONTINUOUS_WITH_ROI" && applyDelay) {
            val delay = presenter.getTimeBetweenScans()
            Handler().postDelayed({ restartGalleroDecode() }, delay)
        } else {
            startScanningDelayed()
            if (scannerLibraryType == ScannerLibrary.GALLERO.type) galleRoHelper?.resumePreview()
        }
        setTorchDelayed(presenter.isFlashEnabled())
    }

    /**
     * Delayed GalleRo restart used by restartDecoding: starts the countdown and resumes the
     * preview.
     */
    private fun restartGalleroDecode() {
        startScanningDelayed()
        galleRoHelper?.resumePreview()
    }

    /**
     * Re-enables the tap target of the active camera library. Only tap mode needs this, since the
     * keypad disables these views there.
     */
    private fun enableScanView() {
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            val libraryType = scannerLibraryType
            if (libraryType == ScannerLibrary.GALLERO.type) {
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.isEnabled = true
            } else if (libraryType == ScannerLibrary.ML_VISION.type) {
                findViewById<PreviewView>(R.id.preview_view)?.isEnabled = true
            }
        }
    }

    /**
     * Puts a saved list back into the adapter, together with the count string and the first
     * presenter SQS model. A null bundle or an empty list leaves the adapter alone. Any failure,
     * including get(0) on an empty model list, is printed and the adapter stays unchanged.
     */
    private fun restoreSavedState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        try {
            val list = savedInstanceState.getSerializable(savedListKey) as ArrayList<SCScanItemsEntity>?
                ?: arrayListOf<SCScanItemsEntity>()
            val count = savedInstanceState.getString(savedCountKey)
            if (list.isNotEmpty()) {
                val model = presenter.getSqsModels()?.get(0)
                adapter.replaceItems(list, model, count, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends an entity, scrolls to the end and marks the presenter as no longer processing. With
     * a consecutive-scan limit above 1 and a non-empty list, it keeps a run counter. A match
     * between prevDesc and the last item's barcode increments it, and anything else resets it to
     * 1. The warning opens only when the counter equals the limit exactly; with limit 3 that is
     * the second match in a row (1, 2, 3).
     */
    private fun addScannedItemToList(
        activity: SCScanItemsActivity, prevDesc: String?, item: SCScanItemsEntity,
        prevTitle: String?, prevSerialNo: String?
    ) {
        if (presenter.getConsecutiveScanLimit() > 1 && adapter.getScannedItems().size > 0) {
            val message = getString(R.string.run_items_max_quantity, presenter.getConsecutiveScanLimit())
            val lastItem = adapter.getScannedItems()[adapter.getScannedItems().size - 1]
            if (prevDesc == lastItem.barcode) {
                consecutiveCount++
            } else {
                consecutiveCount = 1
            }
            if (consecutiveCount == presenter.getConsecutiveScanLimit()) {
                stopTimer()
                val listener = object : SCDialogFragment.SCDialogListener {
                    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {}

                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
                }
                dialogFragment = SCDialogFragment.createTitledDialog(
                    listener,
                    R.layout.dialog_continuous_scanning_action, -1, null,
                    R.id.btnAlertOk, R.id.tvAlertMessage, message,
                    getString(R.string.abandon_area), false
                )
                dialogFragment?.showDialog(supportFragmentManager)
            }
        }
        adapter.addScannedItem(item, prevTitle, prevDesc, prevSerialNo, null, activity)
        findViewById<RecyclerView>(R.id.rv_scanned_items)
            .scrollToPosition(adapter.getItemCount() - 1)
        presenter.setProcessingScan(false)
    }

    /**
     * Fills the countdown slot with a plain timer that does nothing on each tick and invokes the
     * callback once at the end.
     */
    private fun runCountdown(
        millisInFuture: Long,
        countDownInterval: Long,
        isDecodeTimer: Boolean,
        onCompleteCallback: (() -> Unit)?
    ) {
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                onCompleteCallback?.invoke()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Only tap mode swaps the scanning label for the tap prompt.
     */
    private fun showTapToScanHint(activity: SCScanItemsActivity) {
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            activity.findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.VISIBLE
        }
    }


    private var isProcessingScan = false

    private lateinit var scApplication: SCApplication

    /**
     * The timeout is shown in whole seconds using integer division, so 4500 ms shows "4". isBusy
     * is also set.
     */
    private fun updateCountText() {
        findViewById<TextView>(R.id.tv_scan_timer).text = getString(R.string.scan_timer_seconds, (presenter.getRequestTimeout() / 1000).toString())
        isBusy = true
    }

    /**
     * Starts one tap scan, ignored while the presenter is processing. The touch timestamp is
     * recorded only when the scanning label is not already visible, that is, on a fresh tap.
     */
    private fun onScanButtonClick(v: View) {
        if (presenter.isProcessingScan()) return
        startDecodeTimer()
        if (findViewById<TextView>(R.id.tv_scanning_in_progress).visibility != View.VISIBLE) GalleRoHelper.setLastTouchTimestamp(
            System.currentTimeMillis())
        SCAppConstants.isInitialized = false
        findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE
        findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.VISIBLE
        setTorchDelayed(presenter.isFlashEnabled())
    }

    private fun setTorchDelayed(enable: Boolean) {
        // The torch is driven only when there is no hardware scanner and
        // SCAppConstants.isInitialized is false.
        if (!scannerHelper.hasScanner() && isFlashAllowed()) {
            // The isInitialized check happens at call time, but the torch change itself runs 100
            // ms later on the calling thread's looper.
            Handler().postDelayed({ applyTorchToHelper(enable) }, 100)
        }
    }

    // Centres the scan area: each guideline pair sits at half the remaining space on either side
    private fun updateGuidelines() {
        // getRectangleHorizontal is a percentage of the width: 80 gives 0.8, so the start
        // guideline sits at 0.1 and the end at 0.9. The vertical value works the same way; 60 puts
        // the top at 0.2 and the bottom at 0.8.
        val topValue = presenter.getRectangleHorizontal() / 100f
        val topGuideline = (1.0f - topValue) / 2.0f
        findViewById<Guideline>(R.id.guideline_scan_area_start).setGuidelinePercent(topGuideline)
        findViewById<Guideline>(R.id.guideline_scan_area_end).setGuidelinePercent(1.0f - topGuideline)
        val bottomValue = presenter.getRectangleVertical() / 100f
        val bottomGuideline = (1.0f - bottomValue) / 2.0f
        findViewById<Guideline>(R.id.guideline_scan_area_top).setGuidelinePercent(bottomGuideline)
        findViewById<Guideline>(R.id.guideline_scan_area_bottom).setGuidelinePercent(1.0f - bottomGuideline)
    }

    /**
     * Null helpers make the call a no-op.
     */
    private fun applyTorchToHelper(enable: Boolean) {
        when (scannerLibraryType) {
            ScannerLibrary.ML_VISION.type -> mlCameraHelper?.enableTorch(enable)
            // Any other library type is ignored.
            ScannerLibrary.GALLERO.type -> galleRoHelper?.setFlashEnabled(enable)
        }
    }

    /**
     * Network callbacks run on a connectivity callback thread, not the main thread. When a network
     * appears, any pending SQS list is resent and pending logs are uploaded. Losing the network is
     * only logged.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d("NETWORK", "YES")
                presenter.getPendingSqsList()?.let { presenter.sendSqsList(it, presenter.getSqsHelper()) }
                presenter.uploadPendingLogs(presenter.getSqsHelper())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("NETWORK", "NO")
            }
        }
    }

    /**
     * Null drawable slots are skipped. SRC_IN keeps each icon's shape and replaces its colour with
     * the scan colour.
     */
    private fun tintCompoundDrawables(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * The torch may be driven only while SCAppConstants.isInitialized is false, and tap mode keeps
     * it true until the user taps.
     */
    private fun isFlashAllowed(): Boolean = !SCAppConstants.isInitialized

    /**
     * Uses a reversed vertical layout, so the list is laid out from the bottom. It also fetches
     * audit counts when hand counting with advanced audit is on. It copies isDataWedgeActive and
     * isContinuousScan into the companion, where the scan receivers read them.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        findViewById<RecyclerView>(R.id.rv_scanned_items).apply {
            layoutManager = this@SCScanItemsActivity.layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@SCScanItemsActivity.adapter
        }
        if (presenter.isHandCounted() && presenter.isAdvancedAuditEnabled()) presenter.getAuditCounts(presenter.getLocationId(), presenter.getAwsCountKey())

        isDataWedgeActive = presenter.isDataWedgeActive()
        isContinuousScan = presenter.isContinuousScanEnabled()
    }

    /**
     * Returns the pending SKU's unit of measure as an Int, or null when it is missing, blank or
     * not a whole number.
     */
    private fun parseStoredInteger(): Int? {
        val stored = presenter.getPendingSku()?.readUnitOfMeasure()?.takeIf { it.isNotBlank() }
        return try { stored?.toInt() } catch (e: Exception) { null }
    }

    private fun attachBarcodeTextWatcher() {
        findViewById<EditText>(R.id.et_quantity).addTextChangedListener(urovoTextWatcher)
    }

    /**
     * On cameras, shows the icon for the flash setting and applies that setting to the torch. With
     * a hardware scanner the icon is hidden.
     */
    private fun updateFlashIcon() {
        if (!scannerHelper.hasScanner()) {
            if (presenter.isFlashEnabled()) {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_on)
                setTorchDelayed(true)
            } else {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(R.drawable.ic_flash_off)
                setTorchDelayed(false)
            }
        } else findViewById<ImageView>(R.id.iv_flash).visibility = View.GONE
    }

    /**
     * Inserts a digit at the cursor of et_quantity. The first key of an entry clears the field, so
     * the default "1" is replaced rather than extended. That first key also stops the timer and a
     * ZEBRA scanner, and in tap mode shows the manual-entry label and disables the camera views.
     * Example: pressing "5" then "2" gives "52".
     */
    private fun appendDigitToInput(digit: String) {
        CommonUtils.vibrateShort(this)

        if (!digitEntryActive) {
            findViewById<EditText>(R.id.et_quantity).setText("")
            stopTimer()

            if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) scannerHelper.stopScan()

            if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
                findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE
                findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.GONE
                findViewById<TextView>(R.id.tv_manual_entry).visibility = View.VISIBLE
                findViewById<PreviewView>(R.id.preview_view)?.isEnabled = false
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.isEnabled = false
            }
        }

        digitEntryActive = true
        findViewById<EditText>(R.id.et_quantity).apply {
            text.insert(selectionStart, digit)
        }
    }

    /**
     * Positive returns the scanned items as "modify_list_new_items" with RESULT_OK and finishes
     * the screen. Negative resumes scanning on ZEBRA or camera setups.
     */
    private fun showSaveDialog() {
        stopTimer()
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                Intent().also {
                    it.putExtra("modify_list_new_items", adapter.getScannedItems().toTypedArray())
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) processDataWedgeQueue()
                    else resumeScanning()
                }
            }
        }

        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            dialogListener,
            R.layout.generic_dialog_layout,
            R.id.l,
            null,
            R.id.o,
            R.id.n,
            R.id.m,
            getString(R.string.save_scanned_items_message),
            getString(R.string.confirm_yes),
            getString(R.string.confirm_no),
            false
        )?.also {
            it.showDialog(supportFragmentManager)
        }
    }

    /**
     * Any mode other than SCAN_SERIAL_NO is stored and shown as SCAN_ITEM.
     */
    private fun setScanTypeLabel(mode: ScanType) {
        when (mode) {
            ScanType.SCAN_SERIAL_NO -> {
                currentScanType = ScanType.SCAN_SERIAL_NO
                findViewById<TextView>(R.id.tv_scan_type).text = getString(R.string.scan_type_serial_no)
            }

            else -> {
                currentScanType = ScanType.SCAN_ITEM
                findViewById<TextView>(R.id.tv_scan_type).text = getString(R.string.scan_type_item)
            }
        }
    }



    /**
     * Presenter callback with the advanced-audit item count; the next screen is chosen straight
     * away.
     */
    override fun updateItemCount(itemCount: Int) {
        advancedAuditItemCount = itemCount
        decideActivityToOpen()
    }

    /**
     * Adapter callback after an item is removed. The deletion is logged against the count key
     * before the presenter deletes it.
     */
    override fun onItemChanged() {
        presenter.logEvent(LogEvent.DELETING_ITEM, presenter.getAwsCountKey())
        presenter.deleteItem()
    }

    override fun showProgress() {
        findViewById<View>(R.id.progress_overlay).visibility = View.VISIBLE
    }

    /**
     * Asks for a price, with "0.00" as the default. On confirm the price replaces the "$0.00"
     * placeholder, or else "$00.00", in the decoded barcode: "~A$0.00!" with "12.50" becomes
     * "~A$12.50!". A barcode with neither placeholder is left unchanged, and a null barcode
     * becomes "". The item is then streamed and shown.
     */
    override fun showScannedItem(scannedItem: SCScanItemsEntity?) {
        stopTimer()
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                scannedItem?.let {
                    val barcode = it.barcode
                    // Puts the entered price in place of the price placeholder of the decoded barcode
                    it.barcode = if (barcode != null) {
                        val formatedString = CommonUtils.decodeUriComponent(barcode)!!
                        if (formatedString.contains("$0.00")) formatedString.replace("$0.00", "$" + editTextValue)
                        else formatedString.replace("$00.00", "$" + editTextValue)
                    } else ""
                    presenter.performKinesisStreaming(
                        it.transactionType, it.barcode, it.barcodeType, it.description, it.sku
                    )
                    showScannedItemDelayed(it, presenter.getTimeBetweenScans())
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) processDataWedgeQueue()
                    else resumeScanning()
                }
            }
        }

        dialogFragment = SCDialogFragment.createDialog(
            dialogListener,
            R.layout.dialog_price,
            R.id.price_positive_button,
            R.id.price_negative_button,
            R.id.price_input,
            true,
            false,
            "0.00",
            true,
            -1,
            -1,
            null,
            null
        ).also {
            it.showDialog(supportFragmentManager)
        }
    }

    override fun cameraClosed() {
    }

    /**
     * Every validation result arms ZEBRA for the next read and then gives feedback. There is a
     * long vibration when buttonState2 is CLICKED_IN, and a success or error sound when
     * buttonState is CLICKED_IN.
     */
    override fun setItemValid(isValidItem: Boolean) {
        awaitingScan = true

        if (buttonState2 == ButtonState.CLICKED_IN) CommonUtils.vibrateLong(this)
        if (buttonState == ButtonState.CLICKED_IN) {
            if (isValidItem) {
                CommonUtils.playRawSound(this, R.raw.success_ding)
            } else if (!isValidItem) {
                CommonUtils.playRawSound(this, R.raw.error_ding)
            }
        }
    }

    /**
     * Handles an item that is not on file. With no extra fields, positive sends a multi-quantity
     * item to the quantity dialog, or to the result dialog when barcode-strict. A single item is
     * streamed at once as ADD_ITEM. With extra fields, the retail dialog collects them. Negative
     * streams INVALID_ITEM with quantity 0.0.
     */
    override fun showScannedItemWithAdditionalData(
        scannedItem: SCScanItemsEntity, dynamicViewList: JSONArray?, multiQuantity: Boolean
    ) {
        stopTimer()
        class AddScannedItemDialogListener : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                // A null list and an empty list are treated the same.
                if ((dynamicViewList != null && dynamicViewList.length() == 0) || dynamicViewList == null) {
                    if (multiQuantity) {
                        if (presenter.isBarcodeStrict()) {
                            refreshItemList()
                            showTransactionResult(ADD_ITEM, scannedItem.barcode, scannedItem.barcodeType, CommonUtils.encodeUriComponent("Item Not on File"), CommonUtils.encodeUriComponent(scannedItem.barcode))
                        } else showTransactionConfirm(ADD_ITEM, scannedItem.barcode, scannedItem.barcodeType, CommonUtils.encodeUriComponent("Item Not on File"), CommonUtils.encodeUriComponent(scannedItem.barcode))
                    } else {
                        refreshItemList()
                        scannedItem.transactionType = ADD_ITEM
                        // Items added this way carry the encoded text "Item Not on File" as
                        // description and the encoded barcode as SKU.
                        scannedItem.description = CommonUtils.encodeUriComponent("Item Not on File")
                        scannedItem.itemValidationStatus = true
                        scannedItem.sku = CommonUtils.encodeUriComponent(scannedItem.barcode)
                        presenter.performKinesisStreaming(scannedItem.transactionType, scannedItem.barcode, scannedItem.barcodeType, scannedItem.description, scannedItem.sku)
                        showScannedItemDelayed(scannedItem, presenter.getTimeBetweenScans())
                    }
                } else {
                    refreshItemList()
                    if (multiQuantity) showRetailDescriptionQuantityDialog(scannedItem, true, dynamicViewList)
                    else showRetailDescriptionQuantityDialog(scannedItem, false, dynamicViewList)
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                scannedItem.transactionType = INVALID_ITEM
                presenter.performKinesisStreaming(scannedItem.transactionType, scannedItem.barcode, scannedItem.barcodeType, scannedItem.description, scannedItem.sku, 0.0)
                showScannedItemDelayed(scannedItem, presenter.getTimeBetweenScans())
                refreshItemList()
            }
        }

        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            AddScannedItemDialogListener(),
            R.layout.generic_dialog_layout,
            R.id.l,
            getString(R.string.item_not_on_file_title),
            R.id.o,
            R.id.n,
            R.id.m,
            getString(R.string.item_not_on_file_message),
            getString(R.string.confirm_yes),
            getString(R.string.confirm_no),
            false
        )?.also {
            it.showDialog(supportFragmentManager)
        }
    }





    /**
     * Exit dialog for the fixture. Confirm sends pending SQS messages, logs the exit and stores
     * the total count. It then submits the validated items for audit or picks the next screen; if
     * the count does not match the audit, it asks about abandoning instead.
     */
    override fun showEditDialog() {
        //If you want to replace the alert dialog pop-up with a custom pop-up please add your code here
        //Alternatively, you could create a new dialog class/layout and use that below
        //If you are modifying the dialog box to add new views, you might need to build the layout, method and results processing in this class
        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(object :
            SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) { //To be performed on "Cancel" button
                //setting dialog fragment instance to null
                this@SCScanItemsActivity.dialogFragment = null

                //checking on the appropriate library to be used and triggering the function accordingly
                when (scannerHelper.detectScannerLibrary()) {
                    SCAppConstants.ScannerLibrary.UROVO -> {}
                    SCAppConstants.ScannerLibrary.ZEBRA -> processDataWedgeQueue()
                    else -> restoreScanningState()
                }

            }

            override fun onPositiveClick(
                dialogFragment: SCDialogFragment,
                editTextValue: String?
            ) { //To be performed on "Confirm" button
                //setting dialog fragment instance to null
                this@SCScanItemsActivity.dialogFragment = null

                //Sending the last scan on exiting the fixture
                presenter.sendPendingSqsMessages()

                //logging the exit from the fixture
                presenter.sendLog(SCAppConstants.LogEvent.EXIT_FIXTURE, presenter.getFixtureName())
                //Storing the total count on exiting the fixture
                scannedQuantity = adapter.getTotalCount().toDouble()
                //If the count is complete, decides which activity to open OR fetches the latest audit data
                if (isAuditCountComplete()) {
                    // Only hand counting with advanced audit and at least one validated item goes
                    // through the presenter. Its callback, onComplete, then picks the next screen.
                    if (presenter.isHandCounted() && presenter.isAdvancedAuditEnabled() && adapter.getValidatedItems().isNotEmpty()) {
                        showLoading() //Function to show Loading layout screen
                        submitAuditList(
                            adapter.getValidatedItems()
                        )
                    } else decideActivityToOpen()
                } else {
                    //if count is incompleted, user must be displayed with a confirmation dialog
                    showConfirmAbandonDialog()
                }
            }

        },
            R.layout.in_flow_dialog,
            R.id.title,
            null,
            R.id.message,
            R.id.confirm_button,
            R.id.cancel_button,
            getString(R.string.do_you_want_to_exit),
            getString(R.string.yes_btn_title),
            getString(R.string.no_btn_title),
            false)
            .also { dialogFragment = it }
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Asks for a price and a quantity for a read. Confirm rewrites the price placeholder in the
     * decoded barcode. On a worker thread it then builds one model per unit, or one model carrying
     * the quantity when flagging is allowed or barcode-strict. It syncs them and posts the list
     * update and scanner resume back to the main thread.
     */
    override fun showTransactionDialog(
        transactionType: SCAppConstants.TransactionType,
        scannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        itemSN: String?,
        serialNo: String?
    ) {
        stopTimer()
        dialogFragment = SCDialogFragment.createTripleEditTextDialog(object : SCDialogFragment.SCDialogEditTextListListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    this@SCScanItemsActivity.dialogFragment = null
                    when (scannerHelper.detectScannerLibrary()) {
                        SCAppConstants.ScannerLibrary.UROVO -> {}
                        SCAppConstants.ScannerLibrary.ZEBRA -> processDataWedgeQueue()
                        else -> restoreScanningState()

                    }
                }

                override fun onPositiveClick(
                    dialogFragment: SCDialogFragment,
                    editTextList: List<String>?
                ) { //To be performed on "Confirm" button
                    this@SCScanItemsActivity.dialogFragment = null

                    showLoading()
                    var quantity = "1.0"
                    var newBarcodeType: String
                    if (editTextList != null) {
                        // The first field is the price and the second the quantity. Without a
                        // list, the quantity stays "1.0" and the barcode becomes "".
                        quantity = editTextList[1]
                        newBarcodeType = CommonUtils.decodeUriComponent(scannedBarcode)!!
                        newBarcodeType = if (newBarcodeType.contains("$0.00")) newBarcodeType.replace("$0.00", "$" + editTextList[0])
                        else newBarcodeType.replace("$00.00", "$" + editTextList[0])
                    } else {
                        newBarcodeType = ""
                    }
                    val encodedBarcode = newBarcodeType

                    Thread(Runnable {
                        val sqsModels = ArrayList<SQSModel>()
                        if (!presenter.isFlaggedAllowed() && !presenter.isBarcodeStrict()) {
                            // quantity.toInt() needs a whole-number string here; "3" gives three
                            // models.
                            for (i in 1..quantity.toInt()) {
                                val sqsTransactionModel =
                                    presenter.prepareSQSTransactionModel(
                                        transactionType,
                                        scannedBarcode,
                                        barcodeType,
                                        itemSN,
                                        serialNo)
                                sqsModels.add(SQSModel(sqsTransactionModel, presenter.lastFixture))
                            }
                        } else {
                            val sqsModel = presenter.prepareSQSTransactionModel(transactionType,
                                scannedBarcode,
                                barcodeType,
                                itemSN,
                                serialNo,
                                quantity.toDouble())
                            sqsModels.add(SQSModel(sqsModel, presenter.lastFixture))
                        }
                        presenter.syncSqsModels(sqsModels)

                        val entity = SCScanItemsEntity(transactionType,
                            itemSN,
                            encodedBarcode,
                            true,
                            quantity,
                            null,
                            barcodeType,
                            serialNo)
                        Handler(Looper.getMainLooper()).post {
                            handleEntity(entity)
                            hideLoading2()
                            when (scannerHelper.detectScannerLibrary()) {
                                SCAppConstants.ScannerLibrary.UROVO -> {}
                                SCAppConstants.ScannerLibrary.ZEBRA -> processDataWedgeQueue()
                                else -> restoreScanningState()
                            }
                        }
                    }).start()
                }

            },
            R.layout.quantity_dialog,
            R.id.quantity_title,
            R.id.title_WithoutPastePrice,
            -1,
            R.id.quantity_label,
            R.id.price_label,
            getString(R.string.nevermind),
            true,
            false,
            R.id.quantity_input_field,
            R.id.price_input_field,
            CommonUtils.decodeUriComponent(itemSN),
            CommonUtils.decodeUriComponent(scannedBarcode),
            presenter.isBarcodeStrict(),
            true,
            presenter.getMaxQuantity() ?: 0,
            this).also {
            dialogFragment = it
        }
        if (dialogFragment != null) {
            dialogFragment!!.showDialog(supportFragmentManager)
        }
    }

    /**
     * Presenter callback once the audit list is saved.
     */
    override fun onComplete() {
        hideLoading2()
        decideActivityToOpen()
    }

    /**
     * restoreScanningState touches views, so it is posted to the UI thread for callers on worker
     * threads.
     */
    override fun postDisplayUpdate() {
        runOnUiThread { restoreScanningState() }
    }

    /**
     * Confirms leaving the area. Under modify-inventory the texts change and confirm simply
     * finishes the screen. Otherwise confirm streams ABANDON_AREA, resets the quantity and opens
     * the dashboard. Cancel resumes scanning.
     */
    override fun showAbandonAreaDialog() {
        //If you want to replace the alert dialog pop-up with a custom pop-up please add your code here
        //Alternatively, you could create a new dialog class/layout and use that below
        //If you are modifying the dialog box to add new views, you might need to build the layout, method and results processing in this class

        //stopping timer
        stopTimer()

        var dialogContent = getString(R.string.abandon_area_message)
        var leftButtonTitle = getString(R.string.abandon_area)
        if (presenter.isModifyInventory()) {
            dialogContent = getString(R.string.exit_items_message_for_modify_inv)
            leftButtonTitle = getString(R.string.abandon_items)
        }
        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(object :
            SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) { //To be performed on "Cancel" button
                //setting dialog fragment instance to null
                this@SCScanItemsActivity.dialogFragment = null

                //checking on the appropriate library to be used and triggering the function accordingly
                when (scannerHelper.detectScannerLibrary()) {
                    SCAppConstants.ScannerLibrary.UROVO -> {}
                    SCAppConstants.ScannerLibrary.ZEBRA -> processDataWedgeQueue()
                    else -> restoreScanningState()
                }

            }

            override fun onPositiveClick(
                dialogFragment: SCDialogFragment,
                editTextValue: String?
            ) { //To be performed on "Confirm" button
                //logging the exit from the fixture
                presenter.sendLog(SCAppConstants.LogEvent.EXIT_FIXTURE, presenter.getFixtureName())
                //Storing the total count on exiting the fixture
                scannedQuantity = adapter.getTotalCount().toDouble()
                if (presenter.isModifyInventory()) {
                    finish()
                } else {
                    //setting dialog fragment instance to null
                    this@SCScanItemsActivity.dialogFragment = null
                    presenter.performKinesisStreaming(
                        SCAppConstants.TransactionType.ABANDON_AREA,
                        null,
                        null,
                        "", "", 0.0
                    )
                    resetScanQuantity()
                    openDashboard()
                }
            }

        },
            R.layout.in_flow_dialog,
            R.id.title,
            leftButtonTitle,
            R.id.message,
            R.id.confirm_button,
            R.id.cancel_button,
            dialogContent,
            getString(R.string.yes_btn_title),
            getString(R.string.no_btn_title),
            false)
            .also { dialogFragment = it }
        if (dialogFragment != null) {
            dialogFragment?.showDialog(supportFragmentManager)
        }
    }

    override fun clearDisplay() {
        // Only the GALLERO library has a detector to disable; for any other library type this does
        // nothing.
        if (scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type) {
            galleRoHelper?.disableDetector()
        }
    }

    /**
     * The presenter's callback takes a String. It is wrapped to fit the prompt's Any parameter by
     * calling toString() on the value.
     */
    override fun showSkuDetails(
        skuDetail: SCSkusDB,
        actualScannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        dynamicViewList: JSONArray?,
        itemSN: String?,
        onOkCallbacks: ((Double, String) -> Unit)?
    ) {
        runOnUiThread {
            showAdditionalDataPrompt(this,
                actualScannedBarcode,
                skuDetail,
                dynamicViewList,
                itemSN,
                barcodeType,
                onOkCallbacks?.let { ok -> { quantity: Double, barcode: Any -> ok(quantity, barcode.toString()) } }
            )
        }
    }

    override fun cameraError(error: Exception?) {}

    /**
     * Hides the full-screen loading layout that showLoading shows.
     */
    override fun hideLoading2() {
        findViewById<LinearLayout>(R.id.initialLoading).visibility = View.GONE
    }

    //If you want to replace the alert dialog pop-up with a custom pop-up please add your code here
    //Alternatively, you can create a new dialog class/layout and use that below
    //If you are modifying the dialog box to add new views, you might need to build the layout, method and results processing in this class

    fun showConfirmAbandonDialog() {
        //stopping timer
        stopTimer()
        // Shown when the exit count does not match the audit. Cancel only closes it and does not
        // resume scanning. Confirm streams ABANDON_AREA, resets the quantity and opens the
        // dashboard.
        dialogFragment = SCDialogFragment.createTitledDialog(object :
            SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                //setting dialog fragment instance to null
                this@SCScanItemsActivity.dialogFragment = null

            }

            override fun onPositiveClick(
                dialogFragment: SCDialogFragment,
                editTextValue: String?
            ) {
                //setting dialog fragment instance to null
                this@SCScanItemsActivity.dialogFragment = null

                presenter.performKinesisStreaming(
                    SCAppConstants.TransactionType.ABANDON_AREA,
                    null,
                    null,
                    "", "", 0.0
                )
                resetScanQuantity()
                openDashboard()
            }

        },
            R.layout.edit_text_dialog_list,
            -1,
            null,
            R.id.dialog_title,
            R.id.dialog_contents,
            getString(R.string.do_you_want_to_abandon_audit),
            getString(R.string.dialog_no),
            false)
            .also { dialogFragment = it }

        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun showLoading() {
        findViewById<LinearLayout>(R.id.initialLoading).visibility = View.VISIBLE
        // Glide loads the loading animation into loadingImg each time the layout is shown.
        Glide.with(this).load(R.drawable.loading_animation).into(findViewById<ImageView>(R.id.loadingImg))
    }

    /**
     * Cancel only closes the dialog. OK resumes scanning and then runs onConfirm, but on UROVO
     * neither step happens.
     */
    override fun showMessageDialog(message: String?, onConfirm: (() -> Unit)?) {
        stopTimer()
        dialogFragment = SCDialogFragment.createTitledDialog(object: SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }

            override fun onPositiveClick(
                dialogFragment: SCDialogFragment,
                editTextValue: String?
            ) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() != SCAppConstants.ScannerLibrary.UROVO) {
                    if (scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA) processDataWedgeQueue()
                    else restoreScanningState()
                    onConfirm?.invoke()
                }
            }
        },
            R.layout.general_message_dialog,
            -1,
            null,
            R.id.dialog_title,
            R.id.dialog_contents,
            message,
            getString(R.string.okay_btn_title),
            false
        ).also {
            dialogFragment = it
        }
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Passes the list total and the advanced-audit count, which may be -1, to the audit-complete
     * screen and finishes this one.
     */
    override fun openAuditCompleteScreen() {
        val intent = Intent(this, SCAuditCompleteActivity::class.java)
        intent.putExtra(
            "success_item_count",
            adapter.getTotalCount()
        )
        intent.putExtra(
            "advanced_audit_item_count_key",
            advancedAuditItemCount
        )
        startActivity(intent)
        finish()
    }

    override fun openCameraPermissionScreen() {
        // Opens the permission screen marked as coming from this screen, then finishes. onCreate
        // keeps running after this call.
        val intent = Intent(this, SCCameraPermissionActivity::class.java);
        intent.putExtra(
            "source_screen",
            "scan_item"
        );
        startActivity(intent)
        finish()
    }






    /**
     * Manual barcode entry dialog
     */
    fun showManualEntryDialog() {
        // Single-field barcode entry. Cancel resumes scanning. Confirm sends the text to the
        // presenter as a MANUAL barcode with the companion's flag values, and the text also serves
        // as the raw value. Under partial validation the field offers suggestions from an
        // SCSkuListAdapter.
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                /**
                 * resume background scanning
                 */
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if(scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA)
                        processDataWedgeQueue()
                    else
                      resumeScanning()
                }
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                /**
                 * pass entered manual barcode to presenter for processing
                 */
                presenter.validateBarcode(
                    editTextValue, SCBarcodeType.MANUAL, storedFlag, flag, editTextValue
                )
            }
        }
        /**
         *  check if default interactor is enabled then load serial Number list in SerialNumber dropdown
         * */
        val adapter = SCSkuListAdapter(this, android.R.layout.simple_expandable_list_item_2)
        /**
         * manual barcode dialog
         */
        dialogFragment = if (presenter.isPartialValidationEnabled()) {
            SCDialogFragment.createArrayAdapterDialog(
                listener, R.layout.dialog_manual_entry_suggestions, R.id.manual_entry_positive_button, -1, R.id.manual_entry_input, true, false, null, adapter, 1
            )
        } else {
            SCDialogFragment.createDialog(
                listener, R.layout.dialog_edit_text, R.id.manual_entry_positive_button, -1, R.id.manual_entry_input,
                true, false, null, false, -1, -1, null, null
            )
        }
        /**
         * check if object is null-safe to show
         */
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun startScanningDelayed() {
        // The countdown label is posted to the UI thread, so it appears even when this method runs
        // on a worker thread.
        val timeoutDurationMs = presenter.getRequestTimeout()
        runOnUiThread {
            showCountdown(this, timeoutDurationMs)
        }
        if (presenter.getScannerLibraryType() != ScannerLibrary.GALLERO.type) {
            // This blocks the calling thread for 300 ms before the countdown starts, except for
            // Gallero. The countdown view is posted to the UI thread because this method may run
            // elsewhere.
            Thread.sleep(300)
        }
        // Replaces any running countdown with the request-timeout countdown, ticking every 1000
        // ms.
        startCountdown(timeoutDurationMs, 1000L)
    }

    /**
     * if count matches then open the congratulation screen
     */
    fun openCongratulationScreen(isAuditModeAndAuditCountMatch: Boolean) {
        // Passes the list total and whether the audit matched, then finishes this screen.
        startActivity(Intent(this, SCCongratulationActivity::class.java).apply {
            /**
             * send the total number of the items scanned or counted in
             * current audit cycle
             */
            putExtra("success_item_count", adapter.getTotalCount())
            putExtra("audit_mode_audit_count_match", isAuditModeAndAuditCountMatch)
        })
        finish()
    }

    fun showEditTextListDialog() {
        //to stop the timer when dialog open and dismiss..
        stopTimer()
        // Two-field entry used under partial validation. The two fields become a barcode of the
        // form "~first$second!00000".
        val listener = object : SCDialogFragment.SCDialogEditTextListListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                /**
                 * resume background scanning
                 */
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if(scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA)
                        processDataWedgeQueue()
                    else
                        resumeScanning()
                }
            }

            override fun onPositiveClick(
                dialogFragment: SCDialogFragment, editTextList: List<String>?
            ) {
                this@SCScanItemsActivity.dialogFragment = null

                // Example: "ABC" and "9.99" give "~ABC$9.99!00000"; a null list gives "".
                val barcode =
                    if (editTextList != null) "~${editTextList[0]}\$${editTextList[1]}!00000" else ""

                /**
                 * pass entered given barcode to presenter for processing
                 */
                presenter.validateBarcode(
                    barcode, SCBarcodeType.MANUAL, storedFlag, flag, barcode
                )
            }
        }
        val nevermindText = getString(R.string.nevermind)
        dialogFragment = SCDialogFragment.createTripleEditTextDialog(
            listener, R.layout.dialog_two_edit_text, R.id.manual_entry_positive_button, -1, R.id.two_entry_first_input,
            R.id.two_entry_second_input, R.id.two_entry_third_input, nevermindText, false, true, -1, -1, null, null
        )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * if count does not match then open the hand count screen
     */
    fun openHandCountScreen() {
        // Passes the advanced-audit count, the list total and the last audit-match flag, then
        // finishes this screen.
        startActivity(Intent(this, SCHandCountActivity::class.java).apply {
            putExtra("advanced_audit_item_count_key", advancedAuditItemCount)
            /**
             * send the total number of the items scanned or counted in
             * current audit cycle
             */
            putExtra("success_item_count", adapter.getTotalCount())
            putExtra("advanced_audit_item_org_audit_match", advancedAuditOrgMatch)
        })
        finish()
    }

    /**
     * Builds the retail dialog for an item not on file. The quantity row shows only for
     * multi-quantity items, followed by one label and input per extra field. Each JSON object
     * gives its first two keys and their values to a DynamicEditText. The list is sorted by field
     * when it has more than one entry.
     */
    fun showRetailDescriptionQuantityDialog(
        scannedItem: SCScanItemsEntity,
        multiQuantity: Boolean, dynamicViewList: org.json.JSONArray?
    ) {
        stopTimer()
        val arrayItems = mutableListOf<DynamicEditText>()
        if (dynamicViewList != null) {
            for(i in 0 until dynamicViewList.length()) {
                val innerObject = dynamicViewList.getJSONObject(i)
                innerObject?.let {
                    val nameJsonArray = innerObject.names()
                    nameJsonArray?.let {
                        val field = nameJsonArray[0].toString()
                        val inputInt = innerObject[nameJsonArray[0] as String] as Int?
                        val input = nameJsonArray[1].toString()
                        val defaultValue = innerObject[nameJsonArray[1] as String].toString()
                        arrayItems.add(DynamicEditText(field,inputInt,input,defaultValue))
                    }
                }
            }
        }
        /**
         * sort the array by field name
         */
        if(arrayItems.size > 1) {
            arrayItems.sortBy { it1 -> it1.field }
        }
        /**
         * custom dialog for SKU info and selecting quantity
         */
        val textViewWidgetList = ArrayList<TextView>()
        val editTextWidgetList = ArrayList<ClearableEditText>()

        // The dialog is stored in the dialog field so the add and cancel handlers can dismiss it.
        dialog = Dialog(activityContext)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.retail_entry_dialog)

        val mainLayout = dialog?.findViewById<LinearLayout>(R.id.llMainLayout) as LinearLayout
        val categoryLayout = dialog?.findViewById<LinearLayout>(R.id.llCategoryLayout) as LinearLayout
        val submitButton = dialog?.findViewById<Button>(R.id.btnAdd) as Button
        val cancelButton = dialog?.findViewById<Button>(R.id.btnCancel) as Button
        val editTextQuantity = dialog?.findViewById<EditText>(R.id.etQuantity) as EditText
        val barcodeTextView = dialog?.findViewById<TextView>(R.id.tvSkuId) as TextView

        // Barcode-strict items take decimal quantities, limited by the hand-count filter and a
        // DecimalDigitsInputFilter of 5. Otherwise only whole numbers are accepted.
        if(presenter.isBarcodeStrict()){
            /**
             * set the quantity input type to decimal
             */
            val handCount = presenter.getHandCount()
            editTextQuantity.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            editTextQuantity.filters = arrayOf(
                                                    CommonUtils.createDecimalFilter(
                                                    this@SCScanItemsActivity, handCount
                ), DecimalDigitsInputFilter(5))
            editTextQuantity.hint = getString(R.string.dialog_quantity_hint, handCount)
        }
        else {
            /**
             * set the quantity input type to numeric
             */
            val handCount = presenter.getHandCount()
            editTextQuantity.inputType = InputType.TYPE_CLASS_NUMBER
            editTextQuantity.filters =
                arrayOf(
                    CommonUtils.createDecimalFilter(
                        this@SCScanItemsActivity, handCount
                    )
                )
            editTextQuantity.hint = getString(R.string.dialog_quantity_hint, handCount)
        }
        barcodeTextView.text = CommonUtils.decodeUriComponent(scannedItem.barcode)

        /**
         * hide/show layout with quantity based on the description
         */
        if (multiQuantity) {
            mainLayout.visibility = View.VISIBLE
        } else {
            mainLayout.visibility = View.GONE
        }
        /**
         * to get size of object
         * */
        val size = dynamicViewList?.length()

        if(size != null) {
            // One row per JSON entry. The row index also indexes arrayItems, which is sorted, so
            // labels follow the sorted fields. The label (weight 0.4) and the input (weight 0.7)
            // share the row.
            for (index in 0 until size) {
                val linearLayout = LinearLayout(activityContext)
                linearLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                linearLayout.gravity = Gravity.CENTER
                linearLayout.orientation = LinearLayout.HORIZONTAL

                /**
                 * creating textView using for loop
                 * */
                val tv = TextView(this)
                val desiredHeightPx =
                    resources.getDimension(R.dimen.dynamic_attributes_text_view_height).toInt()
                val layoutParams = LinearLayout.LayoutParams(0, desiredHeightPx)
                layoutParams.setMargins(0, 10, 0, 10)
                layoutParams.weight = 0.4f
                tv.layoutParams = layoutParams
                tv.text = arrayItems[index].field
                tv.setPadding(0, 10, 20, 10)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv.typeface =
                    ResourcesCompat.getFont(
                        activityContext, R.font.fonts_poppins_semi_bold
                    )
                tv.setTypeface(tv.typeface, Typeface.BOLD)
                tv.setTextColor(ContextCompat.getColor(activityContext, R.color.black))

                textViewWidgetList.add(tv)
                linearLayout.addView(tv)


                val et = ClearableEditText(this)
                val desiredHeightPx2 =
                    resources.getDimension(R.dimen.dynamic_attribute_edit_text_height).toInt()
                val layoutParams2 = LinearLayout.LayoutParams(0, desiredHeightPx2)
                layoutParams2.setMargins(0, 10, 0, 10)
                layoutParams2.weight = 0.7f
                et.layoutParams = layoutParams2
                et.setSingleLine()
                et.setPadding(20, 10, 20, 10)
                et.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    14f
                )
                et.setTypeface(
                    ResourcesCompat.getFont(
                        activityContext, R.font.fonts_poppins_semi_bold
                    )
                )
                et.setTextColor(
                    ContextCompat.getColor(
                        activityContext, R.color.black
                    )
                )
                et.setBackgroundDrawable(resources.getDrawable(R.drawable.add_multi_dialog_edittext_design))
                /**
                 * invoke the function to assign two decimal places to the float input dynamic attributes
                 * */
                if(arrayItems[index].inputType == "float"){
                    // Float fields start at "0.00" with two-decimal formatting. Int fields allow 8
                    // characters, and any other type is text of up to 20 characters.
                    et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    et.addTwoDecimalFormatting()
                    et.setText("0.00")
                    val length: Int? = et.text?.length
                    if (length != null) {
                        et.setSelection(length)
                    }

                }else if(arrayItems[index].inputType == "int"){
                    et.inputType = InputType.TYPE_CLASS_NUMBER
                    et.filters = arrayOf(InputFilter.LengthFilter(8))
                    et.hint = getString(R.string.int_value_hint)
                }
                else{
                    et.filters = arrayOf(InputFilter.LengthFilter(20))
                    et.hint = getString(R.string.enter_text_hint)
                }
                editTextWidgetList.add(et)

                linearLayout.addView(et)
                categoryLayout.addView(linearLayout)
            }
        }


        // Add validates the fields, sends the item and closes the dialog. Cancel closes it and
        // resumes scanning. The show listener focuses the first extra field.
        submitButton.setOnClickListener {
            onAddItemClick(
                editTextWidgetList,
                this,
                scannedItem,
                multiQuantity,
                editTextQuantity,
                textViewWidgetList,
                it,
            )
        }
        cancelButton.setOnClickListener {
            onCancelDialog(
                this@SCScanItemsActivity,
                it
            )
        }
        dialog?.setOnShowListener {
            onEditDialogDismissed(
                this@SCScanItemsActivity,
                editTextWidgetList,
                it
            )
        }
        /**
         * check if object is null-safe to show
         */
        dialog?.show()
    }

    override fun previewStarted() {}

    override fun previewStopped() {}

    /**
     * open the scan items settings screen
     */
    fun openSettingsScreen() {
        startActivity(Intent(this, SCScanItemsSettingsActivity::class.java))
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.showThrowableToast(this, throwable)
    }

    /**
     * The activity itself as a Context. The JvmName keeps its getter from clashing with
     * getActivityContext().
     */
    private val activityContext: Context
        @JvmName("activityContextProperty") get() = this

    /**
     * show scanner related background and icons based on
     * the current scanner state
     */
    fun updateScannerUi() {
        // The organisation code is the second "-"-separated part of the count key, so "US-1234-A"
        // shows "1234". A key without "-" throws IndexOutOfBoundsException.
        findViewById<TextView>(R.id.txtOrgCode).text =
            getString(R.string.organization, presenter.getAwsCountKey().split("-")[1])

        // Hand counting takes precedence, with the green tag and the audit status bar. Otherwise
        // an enabled scanner gets the orange tag. If neither applies, the views are left as they
        // are.
        if (presenter.isHandCounted()) {
            findViewById<ImageView>(R.id.ivScanner).setImageResource(R.drawable.ic_handcount)
            findViewById<TextView>(R.id.scannerStatus).text = getString(R.string.scan_status_handcount_on)

            findViewById<RelativeLayout>(R.id.scannerStatusContainer)
                .setBackgroundColor(getColor(R.color.bg_green_tag))
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_audit)
        } else if (presenter.isScannerEnabled()) {
            findViewById<ImageView>(R.id.ivScanner).setImageResource(R.drawable.ic_scanner_status)
            findViewById<TextView>(R.id.scannerStatus).text = getString(R.string.scan_status_on)
            findViewById<RelativeLayout>(R.id.scannerStatusContainer)
                .setBackgroundColor(getColor(R.color.bg_orange_tag))
            window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_scanner)
        }
        // Scan mode and the camera overlay are set up only when there is no hardware scanner. With
        // one, the camera container is hidden and the hardware container shown.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.NONE) {
            if (presenter.getScanType() == "TOUCH_WITH_ROI") {
                scanMode = SCAppConstants.ScanType.TAP_RECTANGLE
                updateGuidelines()
                applyScanColors()
            } else if (presenter.getScanType() == "CONTINUOUS_WITH_ROI") {
                scanMode = SCAppConstants.ScanType.CONTINUOUS_RECTANGLE
                updateGuidelines()
                applyScanColors()
            }
            when (scanMode) {
                SCAppConstants.ScanType.TAP_RECTANGLE -> {
                    // The two rectangle modes differ only in isInitialized. Tap mode starts with
                    // decoding gated until a tap; continuous mode decodes at once.
                    SCAppConstants.isInitialized = true
                    if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
                        findViewById<ImageView>(R.id.focusImage).visibility = View.VISIBLE
                    } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
                        findViewById<View>(R.id.finder_overlay_view)?.apply {
                            this.visibility = View.VISIBLE
                        }
                        galleRoHelper?.showFinderOverlay()
                    }
                    findViewById<TextView>(R.id.tv_decode).visibility = View.GONE
                    findViewById<TextView>(R.id.footer_barcode).visibility = View.GONE
                    findViewById<TextView>(R.id.tvBarcodeLabel).visibility = View.VISIBLE
                }
                SCAppConstants.ScanType.CONTINUOUS_RECTANGLE -> {
                    SCAppConstants.isInitialized = false
                    if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
                        findViewById<ImageView>(R.id.focusImage).visibility = View.VISIBLE
                    } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
                        findViewById<View>(R.id.finder_overlay_view)?.apply {
                            this.visibility = View.VISIBLE
                        }
                        galleRoHelper?.showFinderOverlay()
                    }
                    findViewById<TextView>(R.id.tv_decode).visibility = View.GONE
                    findViewById<TextView>(R.id.footer_barcode).visibility = View.GONE
                    findViewById<TextView>(R.id.tvBarcodeLabel).visibility = View.VISIBLE
                }
                else -> {}
            }
            findViewById<ConstraintLayout>(R.id.scannerPreviewContainer).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.container).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.scannerPreviewContainer).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
        }
    }
    /**
     * View fields filled by initializer() during initViews. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarTitle: AppCompatTextView
    private lateinit var btnAutoAudit: View
    private lateinit var btnViewAll: View
    private lateinit var btnRemove: View
    private lateinit var btnUndo: View
    private lateinit var btnFinish: View
    private lateinit var llControlButtons: View
    private lateinit var countText: TextView
    private lateinit var clearText: TextView
    private lateinit var btnClearAll: View
    private lateinit var btnClear: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var llAll: View
    private lateinit var llBtnContainer: LinearLayout
    private lateinit var toggleActionItemsList: ToggleActionItemsList
    private lateinit var constraintExtraAction: View
    private lateinit var fmsExtraAction: FmsExtraAction
    private lateinit var tvItemList: TextView
    private lateinit var ivEndIcon: ImageView
    private lateinit var item: TextView
    private lateinit var tvSkuValue: TextView
    private lateinit var tvMultipleScan: TextView
    private lateinit var tvAverageTime: TextView
    private lateinit var tvTotalUnit: TextView
    private lateinit var tvAverageTimeValue: TextView
    private lateinit var tvTotalUnitValue: TextView
    private lateinit var tvTotalTimeValue: TextView
    private lateinit var tvTotalValue: TextView
    private lateinit var tvTotalTime: TextView
    private lateinit var btnExit: AppCompatButton
    private lateinit var fabQuantityRead: ConstraintLayout
    private lateinit var fabMultipleScan: ConstraintLayout
    private lateinit var tvQuantityRead: TextView
    private lateinit var tvInstructionText: TextView
    private lateinit var gvCount: GridView
    private lateinit var gvFixtureListUpdate: ImageView
    private lateinit var linMain: LinearLayout
    private lateinit var llAreaHeaderTab: LinearLayoutCompat
    private lateinit var cvCount: CardView
    private lateinit var llKeypadContainer: LinearLayoutCompat



    private lateinit var constraintMultipleScan: ConstraintLayout

    override fun getLayoutResource(): Int = R.layout.sc_activity_scan_items

    /**
     * initializer must run first, because setButtonListeners binds btnClear, which initializer
     * assigns. onCreate reaches this method through setupClickListeners.
     */
    override fun initViews() {
        initializer()
        setButtonListeners()
    }

    /**
     * Fills the count panel, starts the FMS extra actions and builds the library helpers.
     * toggleUIOnScanType leads to setcViewAllVisibility for most modes, and that calls
     * clearItemList. For those modes this method therefore also empties the list and shows the
     * clear dialog.
     */
    override fun loadData() {
        presenter.apply {
            setInstructionAndQuantity()
            updateScanNeeded()
            updateControlButtonVisibilityAndAction(scannedItemsCount)
            displayUpdate(timePerScan, totalScannedCount.toString())
        }

        fmsExtraAction.initFMSExtraActionList(presenter.getFixtureName())

        previewView = findViewById(R.id.ivScannedImage)
        // Urovo devices read through the hardware scanner, so no MLCameraHelper is created and any
        // Gallero helper receives null.
        if (CommonUtils.isUrovoDevice()) {
            initUrovoUIs()
        } else {
            mlCameraHelper = presenter.createMlCameraHelper(applicationContext, previewView!!, this, null, null)
            checkDataWedgeApp()
        }

        // The null check keeps a single Gallero helper, and onResume uses the same guard.
        if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.GALLERO.type) {
            findViewById<GalleroCameraView>(R.id.galleroCameraView).isVisible = true
            if (galleRoHelper == null) {
                galleRoHelper =
                        presenter.createGalleRoHelper(
                                this,
                                findViewById(R.id.galleroCameraView),
                                false,
                                null, null, null
                        )
            }
            scannerLibraryType = SCAppConstants.ScannerLibrary.GALLERO.type
        }

        // refreshList only notifies the adapter. The count text then shows the request timeout in
        // seconds.
        refreshList()
        updateCountText()

        fixtureBalanceHandCountEnabled = BuildConfig.FIXTURE_BALANCE_HAND_COUNT
        toggleUIOnScanType(scanMode)

        // Runs 100 ms later on the main thread and is skipped on UROVO. ML_VISION starts its
        // helper; any other setting shows the GalleRo finder and enables its detector.
        Handler().postDelayed(
                {
                    if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                        findViewById<TextView>(R.id.tvScanResult).text = ""
                        if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION
                                        .type
                        ) {
                            mlCameraHelper?.start()
                        } else {
                            galleRoHelper?.showFinderOverlay()
                            galleRoHelper?.enableDetector()
                        }
                    }
                },
                100L
        )
    }
    /**
     * Bundles the views and the control-button flag that setcViewAllVisibility needs.
     */
    data class toggleAllLayoutVisibility(
            val llBtnContainer: View,
            val fabLayoutVisibility: Boolean,
            val gvCount: View,
            val llKeypadContainer: View
    )

    /**
     * Single and continuous modes show the control buttons, and rectangle modes hide them.
     * Quantity-read and multiple-scan hide them only with ENABLE_AREA. All of these go through
     * setcViewAllVisibility. MULTI_SCAN and the remaining types set the views directly and keep
     * the list.
     */
    private fun toggleUIOnScanType(type: SCAppConstants.ScanType) {
        when (type) {
            SCAppConstants.ScanType.SINGLE, SCAppConstants.ScanType.CONTINUOUS -> {
                setcViewAllVisibility(
                        toggleAllLayoutVisibility(llBtnContainer, true, gvCount, llKeypadContainer)
                )
            }
            SCAppConstants.ScanType.QUANTITY_READ, SCAppConstants.ScanType.MULTIPLE_SCAN -> {
                if (BuildConfig.ENABLE_AREA) {
                    setcViewAllVisibility(
                            toggleAllLayoutVisibility(
                                    llBtnContainer,
                                    false,
                                    gvCount,
                                    llKeypadContainer
                            )
                    )
                } else {
                    setcViewAllVisibility(
                            toggleAllLayoutVisibility(
                                    llBtnContainer,
                                    true,
                                    gvCount,
                                    llKeypadContainer
                            )
                    )
                }
            }
            SCAppConstants.ScanType.CONTINUOUS_RECTANGLE, SCAppConstants.ScanType.TAP_RECTANGLE -> {
                setcViewAllVisibility(
                        toggleAllLayoutVisibility(
                                llBtnContainer,
                                false,
                                gvCount,
                                llKeypadContainer
                        )
                )
            }
            SCAppConstants.ScanType.MULTI_SCAN -> {
                gvCount.isVisible = true
                gvFixtureListUpdate.isVisible = true
                recyclerView.isVisible = true
                llControlButtons.isVisible = false
                tvItemList.text = getString(R.string.remove_item_list)
                ivEndIcon.visibility = View.VISIBLE
                cvCount.setCardBackgroundColor(resources.getColor(R.color.dark_yellow))
                item.setTextColor(getColor(R.color.white))
                tvSkuValue.setTextColor(getColor(R.color.white))
            }
            else -> {
                gvCount.isVisible = true
                gvFixtureListUpdate.isVisible = true
                recyclerView.isVisible = true
                llControlButtons.isVisible = true
                tvItemList.text = getString(R.string.item_list).uppercase()
                ivEndIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the floating action layouts and shows the list views. It applies the area and FMS
     * build flags and the default card colours, then calls clearItemList, which empties the
     * adapter and opens its dialog.
     */
    private fun setcViewAllVisibility(toggleAllLayoutVisibility: toggleAllLayoutVisibility) {
        toggleAllLayoutVisibility.apply {
            constraintMultipleScan.isVisible = false
            fabQuantityRead.isVisible = false
            fabMultipleScan.isVisible = false


            llBtnContainer.isVisible = true
            llControlButtons.isVisible = fabLayoutVisibility
            gvCount.isVisible = true
            llKeypadContainer.isVisible = true
            gvFixtureListUpdate.isVisible = true
            recyclerView.isVisible = true
            if (BuildConfig.ENABLE_AREA) {
                setLayoutVisibility(
                        SCLayoutVisibility(
                                visibility = false,
                                scAreaLayoutVisibility = true
                        )
                )
            }
            if (BuildConfig.ENABLE_FMS_EXTRA_ACTION) {
                isActionButtonsToggleVisible(false)
            } else {
                constraintExtraAction.isVisible = false
            }
            cvCount.setCardBackgroundColor(resources.getColor(R.color.primary))
            item.setTextColor(getColor(R.color.grey))
            tvSkuValue.setTextColor(getColor(R.color.grey))
            clearItemList()
        }
    }

    /**
     * Empties the list, refreshes the timeout text, stops the timer and camera, and asks the user
     * to acknowledge. OK resumes scanning on ZEBRA or camera setups; cancel leaves scanning
     * stopped.
     */
    override fun clearItemList() {
        adapter.replaceItems(arrayListOf(), null, null, this@SCScanItemsActivity)
        updateCountText()
        stopTimer()
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null

                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processPendingIntents()
                    } else {
                        // showAreaDialog() with no argument is restartDecoding, not the Boolean
                        // dialog of the same name.
                        showAreaDialog()
                    }
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        },
            R.layout.dialog_add_user_result, R.id.titled_dialog_title,
            getString(R.string.clear_item_list_title), R.id.titled_dialog_positive, R.id.titled_dialog_message,
            getString(R.string.clear_item_list_message), getString(R.string.ok), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * The hardware scanner is stopped before the activity is torn down, and the presenter is
     * released after.
     */
    override fun onDestroy() {
        scannerHelper.stopScan()
        super.onDestroy()
        presenter.release()
    }

    /**
     * Registers the per-resume listeners, then resumes scanning by one of three branches. These
     * are: back from settings; back after any pause (isScanLocked, set by onPause); or a fresh
     * start while the inventory is open and no dialog shows. onPause unregisters the receivers and
     * network callback registered here, so the detected library must not change between the two
     * calls.
     */
    override fun onResume() {
        SCApplication.currentActivity = this
        super.onResume()
        Log.d(logTag, "onResume")

        resumeGalleRo()
        NetworkUtils.getConnectivityManager(this).registerNetworkCallback(NetworkUtils.defaultRequest, networkCallback)

        sendDataWedgeAction()

        if (scannerHelper.detectScannerLibrary() == UROVO) {
            val filter = IntentFilter().apply {
                addAction("android.intent.ACTION_DECODE_DATA")
            }
            registerReceiver(urovoReceiver, filter)
        }

        if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            registerScannerReceivers()
        }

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

            // Every resume after a pause lands here unless it comes from settings. The panel is
            // restored, the scan type reset and the rescan dialog shown before isScanLocked is
            // cleared.
            hideLoading()
            postDisplayUpdate()
            resetScanType()

            startCamera()
            hideLoading2()
            showRescanDialog()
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


        // A non-empty SQS model list switches the instruction to "scan here". The control buttons
        // show only when that list has items.
        presenter.apply {
            val isListPresent = getSqsModels()?.size
            if (isListPresent != null) {
                if (isListPresent > 0) {
                    updateScanNeeded(false, true)
                }
                updateControlButtonVisibilityAndAction(isListPresent)
            } else {
                updateControlButtonVisibilityAndAction(0)
            }
        }

        // UROVO opens its scanner, ZEBRA queries the version and drains the queue, and camera
        // setups reload the library choice from ScannerSettings.
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.openScanner()
        } else if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            checkDataWedgeApp()
            processDataWedgeQueue(this)
        } else {
            scannerLibraryType = ScannerSettings.getScannerLibrary().id
            // The else branch also runs when a Gallero helper already exists, so the ML camera
            // view is hidden on those resumes as well. TAP_RECTANGLE below shows it again for ML
            // Vision.
            if (galleRoHelper == null && ScannerSettings.getScannerLibrary().id == ScannerLibrary.GALLERO.type) {
                galleRoHelper = presenter.createGalleRoHelper(this, findViewById(R.id.galleroCameraView), false, null, null, null)
                scannerLibraryType = SCAppConstants.ScannerLibrary.GALLERO.type
            } else {
                mlCameraHelper?.stop()
            }

            // TAP_RECTANGLE reopens the camera for a new tap. SCAN_SERIAL_NO shows the Gallero
            // view without the rectangle overlay or finder. Every other mode restarts decoding.
            if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
                findViewById<TextView>(R.id.tvScanResult).text = ""
                if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                    mlCameraHelper?.start()
                } else {
                    galleRoHelper?.showFinderOverlay()
                    galleRoHelper?.enableDetector()
                }
            } else if (scanMode == SCAppConstants.ScanType.SCAN_SERIAL_NO) {
                findViewById<TextView>(R.id.tvScanResult).text = ""
                if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.GALLERO.type) {
                    findViewById<GalleroCameraView>(R.id.galleroCameraView).visibility = View.VISIBLE
                    findViewById<View>(R.id.viewRectangleOverlay).visibility = View.GONE
                }
                galleRoHelper?.hideFinderOverlay()
            } else {
                restartDecoding(false)
            }
            if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ZEBRA.type) {
                configureDecoderUpce()
            }
        }

        // FMS extra actions are reloaded only when the build flag enables them.
        callFmsRegisterAPI()
    }

    /**
     * Reads the clear-text button state before teardown. isBusy stays true across the pause only
     * when that state is FIXTURE. Urovo unregisters its scanner and camera libraries hide their
     * view or detector, but nothing is stopped for Zebra.
     */
    override fun onPause() {
        isBusy = (clearTextButtonListener.buttonState == ButtonState.FIXTURE)
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.stopScan()
        } else if (scannerHelper.detectScannerLibrary() == ZEBRA) {
        } else {
            if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                mlCameraHelper?.stop()
            } else {
                galleRoHelper?.disableDetector()
                galleRoHelper?.hideFinderOverlay()
                findViewById<View>(R.id.galleroCameraView)?.visibility = View.GONE
            }
        }

        super.onPause()

        // After super.onPause the GalleRo preview is paused and the network callback registered in
        // onResume is removed.
        stopGalleRoIfActive()
        NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(networkCallback)

        // Sends the next onResume down the rescan branch.
        isScanLocked = true
        stopTimer()

        // UROVO's receiver is unregistered under the same check that registered it.
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.stopScan()
            unregisterReceiver(urovoReceiver)
        }

        if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            unregisterScanReceiver()
        }
    }

    /**
     * Camera setups only. Tap mode and serial mode each put their own hint in tvScanResult; other
     * modes leave it alone.
     */
    override fun showTapScreenHint() {
        if (scannerHelper.detectScannerLibrary() != UROVO &&
                        scannerHelper.detectScannerLibrary() != ZEBRA
        ) {
            runOnUiThread {
                if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
                    findViewById<TextView>(R.id.tvScanResult).setText(R.string.tap_on_label_details)
                } else if (scanMode == SCAppConstants.ScanType.SCAN_SERIAL_NO) {
                    findViewById<TextView>(R.id.tvScanResult).setText(R.string.scan_serial_no_label_details)
                }
            }
        }
    }

    override fun scannedBarcode(
            barcode: String?,
            isReScanNeeded: Boolean,
            symbology: String?,
            showPopup: Boolean,
            isScannedByExternalScanner: Boolean,
            scanType: ScanType,
            scannedItem: SCScanItemsEntity?
    ) {
        // Marks the presenter busy before the base class handles the read. addScannedItemToList
        // clears the flag once the item reaches the list.
        presenter.setProcessingScan(true)
        super.scannedBarcode(
                barcode,
                isReScanNeeded,
                symbology,
                showPopup,
                isScannedByExternalScanner,
                scanType,
                scannedItem
        )
        hideProgress()
        scannerLibraryType = ScannerSettings.getScannerLibrary().id
        // Reads from an external scanner are echoed in a snackbar with the raw barcode.
        if (isScannedByExternalScanner) {
            val msg = barcode
            Utils.showSnackBarMessage(this, msg, true)
        }
        // Serial number flow with a popup. The captured image is shown for setups that are neither
        // Urovo nor Gallero, and a usable barcode tears down the camera and switches to the
        // multiple-scan layout.
        if (scanMode == SCAppConstants.ScanType.SCAN_SERIAL_NO && showPopup) {
            if (scannerHelper.detectScannerLibrary() != UROVO &&
                            (ScannerSettings.getScannerLibrary().id != ScannerLibrary.GALLERO.type)
            ) {
                imageView = findViewById(R.id.ivScannedImage)
                imageView?.setImageURI(Uri.parse(SCStorage.lastCapturedImagePath))
            }
            // A null, blank or literal "null" barcode counts as missing. The user is told to scan
            // the label first, and ML decoding restarts.
            if (barcode != null && barcode != "null" && barcode.isNotBlank()) {
                barcodeValue = barcode
                mlCameraHelper?.stop()
                previewView?.isGone = true
                if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                    mlCameraHelper?.stop()
                    mlCameraHelper?.stop()
                    mlCameraHelper = null
                    previewView?.isGone = true
                    findViewById<GalleroCameraView>(R.id.galleroCameraView)?.isGone = false
                } else {
                    findViewById<GalleroCameraView>(R.id.galleroCameraView)?.isGone = false
                }
                galleRoHelper?.hideFinderOverlay()
                galleRoHelper?.resumePreview()
                galleRoHelper?.disableDetector()
                galleRoHelper?.hideFinderOverlay()

                if (!showPopup) {
                    showScannedItemDelayed(scannedItem, AppConstants.INTERACTOR_BAR_CODE_DELAY)
                    showToast("scannedBarcode" + barcode)
                    runOnUiThread { tvInstructionText.text = getString(R.string.scan_here) }
                } else {
                    // The camera and overlay are hidden and the multiple-scan layout is shown with
                    // the first-item instruction. On ML_VISION the captured image replaces the
                    // result text.
                    findViewById<View>(R.id.viewRectangleOverlay)?.visibility = View.GONE
                    previewView?.visibility = View.GONE
                    constraintMultipleScan.visibility = View.VISIBLE
                    tvInstructionText.text = getString(R.string.scan_first_item)
                    if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                        findViewById<View>(R.id.ivScannedImage)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.tvScanResult)?.visibility = View.GONE
                    }
                }
            } else {
                showToast(getString(R.string.scan_label_first))
                runOnUiThread {
                    if (findViewById<TextView>(R.id.tvScanResult) != null) {
                        findViewById<TextView>(R.id.tvScanResult).visibility = View.VISIBLE
                    }
                }
                mlCameraHelper?.start()
            }
        } else {
            // Outside the serial flow, reads without a popup go straight to showScannedItemDelayed
            // with the interactor delay.
            if (!showPopup) {
                showScannedItemDelayed(scannedItem, AppConstants.INTERACTOR_BAR_CODE_DELAY)
            }
        }
    }
    /**
     * Returns the license_key_same string resource; getScannedBarcode exposes it.
     */
    private val scannedBarcode: String
        @JvmName("scannedBarcodeProperty") get() = getString(R.string.license_key_same)


    /**
     * Derives the item count from countText by dropping its last three characters, so "12.00"
     * gives "12". It shows the control buttons when that is a positive number, and text that does
     * not parse counts as 0. UROVO skips this.
     */
    override fun hideLoading() {
        if (scannerHelper.detectScannerLibrary() != UROVO) {
            runOnUiThread {
                val value = countText.text.toString()
                val number = value.dropLast(3)
                isItemCountAvailable(number)
            }
        }
    }

    /**
     * Processes the item first. For camera reads outside TAP_RECTANGLE that are not manual
     * entries, it then blocks the calling thread for delayInMilliSec before scanning restarts, and
     * Gallero skips that wait. Urovo devices get neither the wait nor a restart.
     */
    override fun showScannedItemDelayed(scannedItem: SCScanItemsEntity?, delayInMilliSec: Long) {
        processScannedItem(scannedItem)
        if (scanMode != SCAppConstants.ScanType.TAP_RECTANGLE && !CommonUtils.isUrovoDevice() && scannedItem?.barcodeType != SCBarcodeType.MANUAL) {
            if (scannerLibraryType != SCAppConstants.ScannerLibrary.GALLERO.type) {
                Thread.sleep(delayInMilliSec)
            }
        }
        // Zebra drains pending intents instead of restarting a camera decoder. For Gallero, the
        // last serial barcode is shown and the detector disabled before restartDecoding(true).
        if (scannerHelper.detectScannerLibrary() != UROVO) {
            if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                processPendingIntents()
            } else {
                countDownTimer?.cancel()
                if (scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                    findViewById<TextView>(R.id.tvScanResult).text = barcodeValue
                    galleRoHelper?.disableDetector()
                }
                restartDecoding(true)
            }
            // The hint is chosen per mode on the UI thread. Other modes put the fixture name in
            // the toolbar title.
            runOnUiThread {
                when (scanMode) {
                    SCAppConstants.ScanType.TAP_RECTANGLE, SCAppConstants.ScanType.SINGLE -> {
                        showTapRectangleHint()
                    }
                    SCAppConstants.ScanType.SCAN_SERIAL_NO -> {
                        showScanSerialNoHint()
                    }
                    else -> {
                        checkAlteredFixtureButton(presenter.getFixtureName())
                    }
                }
            }
        }
    }

    /**
     * Passes the licence to the application object.
     */
    override fun showLicence(licence: String) {
        app.setLicense(licence)
    }

    /**
     * Shows the given message, or a default for the scan type. It then blocks the calling thread
     * for 300 ms before resuming scanning.
     */
    override fun showScanTypeMessage(scanType: ScanType, message: String?) {
        stopTimer()
        val errorMessage =
                message
                        ?: when (scanType) {
                            ScanType.SCAN_SERIAL_NO -> getString(R.string.invalid_serial_no)
                            else -> getString(R.string.invalid_scan)
                        }
        CommonUtils.showServerErrorToast(this@SCScanItemsActivity, errorMessage)
        Thread.sleep(300)
        if (scannerHelper.detectScannerLibrary() != UROVO) {
            if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                processPendingIntents()
            } else {
                restartDecoding()
            }
        }
    }

    fun showSignOutDialog(message: String) {
        stopTimer()
        // The Gallero preview stays hidden while the dialog is up, and hideDialog makes it visible
        // again.
        if (scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type) {
            findViewById<GalleroCameraView>(R.id.galleroCameraView).visibility = View.INVISIBLE
        }
        val mListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        this@SCScanItemsActivity.dialogFragment = null
                    }

                    // Logging out logs the event, resets the interactor and replaces the whole
                    // task with the login screen through finishAffinity.
                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        presenter.logEvent(
                                SCAppConstants.LogEvent.LOGOUT,
                                presenter.getAwsCountKey()
                        )
                        presenter.resetInteractor()
                        val intent = Intent(applicationContext, SCLoginActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    }
                }

        dialogFragment =
                SCDialogFragment.createTitledDialog(
                        mListener,
                        R.layout.sc_dialog_single,
                        -1,
                        null,
                        R.id.o,
                        R.id.m,
                        message,
                        getString(R.string.sign_out),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * The 5 ms post clears isBusy almost at once, so it is reset while this dialog is still on
     * screen. Only the positive button restarts scanning.
     */
    fun showRescanDialog() {
        val handler = Handler()
        handler.postDelayed(
                {
                    isBusy = false
                },
                5L
        )
        val mListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        this@SCScanItemsActivity.dialogFragment = null
                    }

                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        if (scannerHelper.detectScannerLibrary() != UROVO) {
                            if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                                processPendingIntents()
                            } else {
                                restartDecoding()
                            }
                        }
                    }
                }

        dialogFragment =
                SCDialogFragment.createConfirmDialog(
                        mListener,
                        R.layout.sc_dialog_rescan,
                        R.id.confirm_dialog_positive,
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Shown for an SKU sync toggle event. Confirm streams ABANDON_AREA, then opens count-key
     * selection when enabled or the dashboard when not. Cancel just closes.
     */
    fun showAreaDialog(enabled: Boolean) {
        stopTimer()
        val title =
                when (enabled) {
                    true -> getString(R.string.confirmation_enabled)
                    false -> getString(R.string.confirmation_disabled)
                }
        val mListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        this@SCScanItemsActivity.dialogFragment = null
                    }

                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        presenter.performKinesisStreaming(
                                SCAppConstants.TransactionType.ABANDON_AREA,
                                null,
                                null,
                                "",
                                "",
                                0.0
                        )
                        when (enabled) {
                            true -> openCountKeySelection()
                            false -> openDashboard()
                        }
                    }
                }

        dialogFragment =
                SCDialogFragment.createTitledDialog(
                        mListener,
                        R.layout.sc_dialog_single_,
                        -1,
                        null,
                        R.id.btnAlertOk,
                        R.id.tvAlertMessage,
                        title,
                        getString(R.string.yes),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Makes the active library's preview visible and hides the other one. GalleRo shows its
     * rectangle overlay and finder only in the two rectangle modes.
     */
    override fun hideDialog() {
        if (scannerHelper.detectScannerLibrary() != UROVO) {
            if (scannerLibraryType == SCAppConstants.ScannerLibrary.ML_VISION.type) {
                findViewById<GalleroCameraView>(R.id.galleroCameraView)?.visibility = View.GONE
                previewView?.visibility = View.VISIBLE
                imageView = findViewById(R.id.ivScannedImage)
            } else if (scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type) {
                previewView?.visibility = View.GONE
                findViewById<GalleroCameraView>(R.id.galleroCameraView)?.visibility = View.VISIBLE
                if (scanMode == SCAppConstants.ScanType.CONTINUOUS_RECTANGLE ||
                                scanMode == SCAppConstants.ScanType.TAP_RECTANGLE
                ) {
                    findViewById<View>(R.id.viewRectangleOverlay)?.isVisible = true
                    galleRoHelper?.showFinderOverlay()
                } else {
                    findViewById<View>(R.id.viewRectangleOverlay)?.isVisible = false
                    galleRoHelper?.hideFinderOverlay()
                }
            }
        }
    }

    /**
     * Confirm-only dialog. Its positive button resumes scanning in the usual way; cancel leaves
     * scanning stopped.
     */
    fun showRemoveDialog() {
        val mListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        this@SCScanItemsActivity.dialogFragment = null
                    }

                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        if (scannerHelper.detectScannerLibrary() != UROVO) {
                            if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                                processPendingIntents()
                            } else {
                                restartDecoding()
                            }
                        }
                    }
                }

        dialogFragment =
                SCDialogFragment.createConfirmDialog(
                        mListener,
                        R.layout.sc_dialog_remove,
                        R.id.confirm_dialog_positive,
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Tells the user that undo is unavailable. OK resumes scanning; cancel leaves it stopped.
     */
    fun showUndoDialog() {
        stopTimer()
        val mListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        this@SCScanItemsActivity.dialogFragment = null
                    }

                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        if (scannerHelper.detectScannerLibrary() != UROVO) {
                            if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                                processPendingIntents()
                            } else {
                                restartDecoding()
                            }
                        }
                    }
                }
        val title = getString(R.string.undo_disabled_message)
        dialogFragment =
                SCDialogFragment.createTitledDialog(
                        mListener,
                        R.layout.sc_dialog_single_,
                        R.id.tvAlertTitle,
                        getString(R.string.undo_disabled_title),
                        R.id.btnAlertOk,
                        R.id.tvAlertMessage,
                        title,
                        getString(R.string.yes),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Picks the next screen from the presenter's state. openActivity takes the summary path
     * (completeScanItem) when online. It also does so when offline if the list total exceeds a
     * known item count, or if no audit is needed or it is already done. Only an offline, needed
     * and incomplete audit opens the hand count. Example: offline, item count 10, total 12 gives
     * the summary path.
     */
    fun decideActivityToOpen() {
        val openActivity: (Boolean) -> Unit = { isAuditNeeded ->
            if (presenter.isOnlineMode() != true) {
                // getItemCount must be non-null here, or the !! throws. A value of -1 skips the
                // total comparison.
                if (presenter.getItemCount()!! > -1 &&
                                adapter.getTotalCount() > presenter.getItemCount()!!
                ) {
                    openSummaryActivity()
                } else if (isAuditNeeded && !presenter.isAuditCompleted()) {
                    openAuditCountActivity()
                } else {
                    openSummaryActivity()
                }
            } else {
                openSummaryActivity()
            }
        }
        when (presenter.isBalancedHandcount()) {
            true -> {
                // When the hand count is balanced, an audit is needed if the build flag is on or
                // an interactor delay is pending.
                openActivity(
                        fixtureBalanceHandCountEnabled || presenter.getInteractorDelay()!! > 0
                )
            }
            false -> {
                // With no pending delay, an audit is only needed for licensed scans that hit the preferred count
                val isAuditNeeded =
                        if (presenter.getInteractorDelay()!! <= 0) {
                            presenter.isGalleRoLicensed() &&
                                    (presenter.getPreferredCount()?.let { randomCount ->
                                        CommonUtils.randomChance(randomCount)
                                    } == true || presenter.getInteractorDelay()!! > 0)
                        } else {
                            true
                        }
                openActivity(isAuditNeeded)
            }
        }
    }

    /**
     * Resets the scanning panel, then sends the held read, if any, with its count only when
     * isTransactionBusy. It adds the read to the list and clears it.
     */
    override fun refreshItemList() {
        this.postDisplayUpdate()
        val sqsModels = ArrayList<SQSModel>()
        lastScannedItem?.let { i ->
            val transactionModel: TransactionModel? =
                    presenter.prepareSQSTransactionModel(
                            transactionType = i.transactionType,
                            barcodeValue = i.barcode,
                            barcodeType = i.barcodeType,
                            description = i.description,
                            sku = i.sku,
                            quantity =
                                    if (isTransactionBusy()) lastScannedItem?.itemCount?.toDouble() else null
                    )
            sqsModels.add(SQSModel(transactionModel = transactionModel, queueUrl = presenter.lastFixture))
            presenter.syncSqsModels(modelList = sqsModels)
            processScannedItem(lastScannedItem)
            lastScannedItem = null
        }
    }



    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    private var isScannerActive = false
    private var scanItemEntity: SCScanItemsEntity? = null
    /**
     * Same strings as savedListKey and savedCountKey; onSaveInstanceState writes with these keys.
     */
    private var KEY_SAVE_INSTANCE_LIST: String = "SAVE_INSTANCE_LIST"
    private var KEY_SAVE_INSTANCE_COUNT: String = "SAVE_INSTANCE_COUNT"


    /**
     * Confirms a newly added item. OK starts serial-number scanning for it; cancel just closes.
     */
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
            R.layout.dialog_add_user_result, R.id.titled_dialog_title,
            getString(R.string.item_added_title), R.id.titled_dialog_positive, R.id.titled_dialog_message,
            getString(R.string.item_added_message), getString(R.string.ok), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * The message must be non-null, because the !! throws NullPointerException otherwise.
     */
    override fun showErrorMessage(errorMessage: String?) {
        CommonUtils.showServerErrorToast(this, errorMessage!!)
    }

    /**
     * A serial scan holds the item in lastScannedItem and switches to SCAN_SERIAL_NO before the
     * read source resumes.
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

    /**
     * Reports that the inventory is closed. OK streams ABANDON_AREA and opens the dashboard.
     */
    override fun notifyScanComplete() {
        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                presenter.performKinesisStreaming(TransactionType.ABANDON_AREA, null, null, "", "", 0.0)
                openDashboard()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        }, R.layout.dialog_alert,-1,
            null, R.id.btnAlertOk, R.id.tvAlertMessage,
            getString(R.string.inventory_closed_message), getString(R.string.ok), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Logs a screen navigation whenever the argument is not true, which includes null. onCreate
     * calls it with false.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground != true) {
            presenter.sendLog(LogEvent.NAVIGATE_SCREEN, toString())
        }
    }


    /**
     * UROVO locks the trigger and ZEBRA stops scanning; camera setups are untouched.
     */
    fun stopScanner() {
        if (scannerHelper.isUrovoScanner()) {
            scannerHelper.lockTrigger()
        } else if (scannerHelper.detectScannerLibrary()== ZEBRA) {
            scannerHelper.stopScan()
        }
    }

    /**
     * Shown when the presenter has no fixture to remove the item from.
     */
    override fun removeLastItem() {
        val errorMessage = getString(R.string.message_fixture_null)
        CommonUtils.showServerErrorToast(this, errorMessage)
    }

    /**
     * Waits at least 1000 ms before the quantity panel, so a between-scans value of 400 gives 1000
     * and 2500 stays 2500. The arguments are rearranged for showScanResult: the description is
     * shown as the code, the barcode as the value, and the SKU goes in as the scanning mode. A
     * null type becomes MANUAL, which skips the delay.
     */
    override fun showTransactionConfirm(
        transactionType: TransactionType,
        barcodeValue: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?
    ) {
        val delayMs = if (presenter.getTimeBetweenScans() < 1000L) 1000L else presenter.getTimeBetweenScans()
        runOnUiThread {
            showScanResult(barcodeType ?: SCBarcodeType.MANUAL, delayMs, description ?: "", barcodeValue ?: "", transactionType, sku ?: "")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        hideLoading()
        showAbandonAreaDialog()
    }

    /**
     * The setup order matters. The presenter is attached and both scanner helpers are built before
     * anything asks for the library. The GalleRo helper is built from the layout's views, and the
     * UI follows the scan mode. Without camera permission the permission screen opens, but setup
     * still continues. Each hardware library then gets its own layout weights and start-up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_scan_items)
        presenter.attachView(this)
        app = application as SCApplication
        urovoHelper = UrovoHelper(this)
        scannerHelper = ScannerHelper(this)

        SCAppConstants.appStartTime = System.currentTimeMillis()
        scannerLibraryType = presenter.getScannerLibraryType()
        previewView = findViewById<PreviewView>(R.id.preview_view)

        // Receives whether a hardware scanner exists, plus the beam, image-list and message views
        // from the layout.
        galleRoHelper = presenter.createGalleRoHelper(this, gallero_preview_view,
            scannerHelper.hasScanner(),
            animBeamView, linGoToImageList, linLayoutMessage)

        updateScannerUi()
        hideDialog()

        intent?.let { fixtureBalanceHandCountEnabled = it.getBooleanExtra("fixture_balance_hand_count_enabled",
            false) }

        if (!hasCameraPermission()) {
            openCameraPermissionScreen()
        }

        buttonState = presenter.getButtonState()
        buttonState2 = presenter.getAdvancedButtonState()

        setupRecyclerView()
        setupClickListeners()
        startCamera()

        when (scannerHelper.detectScannerLibrary()) {
            // UROVO locks the trigger at start, shows its instructions and splits the layout 40 to
            // 60.
            UROVO -> {
                scannerHelper.lockTrigger()
                linLayoutMessage.visibility = View.GONE
                urovoInstructions.visibility = View.VISIBLE
                hideLoading()

                val parameters1 = linLayout1.layoutParams as LinearLayout.LayoutParams
                parameters1.weight = 40f
                linLayout1.requestLayout()

                val parameters2 = linLayout2.layoutParams as LinearLayout.LayoutParams
                parameters2.weight = 60f
                linLayout2.requestLayout()
            }

            // ZEBRA queries the version, sends the UPC-E settings and starts a scan with
            // awaitingScan set, so the first broadcast is handled on arrival.
            ZEBRA -> {
                updateScannerLayoutWeights()
                linLayoutMessage.visibility = View.GONE
                urovoInstructions.visibility = View.VISIBLE
                hideLoading()

                // Query the DataWedge version.
                sendDataWedgeIntentWithExtra("com.symbol.datawedge.api.ACTION",
                    "com.symbol.datawedge.api.GET_VERSION_INFO", "")
                configureDecoderUpce()
                scannerHelper.startScan(ZEBRA)
                awaitingScan = true
            }

            else -> {
                linLayoutMessage.visibility = View.VISIBLE
                urovoInstructions.visibility = View.GONE
            }
        }

        onForegroundChanged(false)
        updateFlashIcon()
        // A saved list is restored last, after the adapter and presenter are ready.
        restoreSavedState(savedInstanceState)
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Writes the list as an ArrayList plus the current count string. The entities must be
     * Serializable for the saved list to survive. Any failure is printed, and the state is saved
     * without these keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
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
        // An SKU sync toggle hides loading and opens the area dialog for the new state.
        hideLoading()
        showAreaDialog(event.enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        // A received-SKU prompt event starts the decode timer.
        startDecodeTimer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInventoryStatusEvent(event: Events.EventInventoryStatus) {
        presenter.isInventoryClosed()
    }

    override fun onStop() {
        super.onStop()
        Log.d(logTag, "onStop")
        // the presenter's camera guard: the screen, shown again, takes a camera scan again
        SCAppConstants.isAuditing = false
        // Unregistering here balances onStart; the panel is also reset to scanning.
        EventBus.getDefault().unregister(this)
        postDisplayUpdate()
    }

    /**
     * A tap on a disabled item explains that undo is unavailable.
     */
    override fun onDisabledItemClick() {
        hideLoading()
        showUndoDialog()
    }

    /**
     * UROVO unlocks the trigger and ZEBRA starts scanning; camera setups are untouched.
     */
    fun startScanner() {
        if (scannerHelper.isUrovoScanner()) {
            scannerHelper.unlockTrigger()
        } else if (scannerHelper.detectScannerLibrary()== ZEBRA) {
            scannerHelper.startScan()
        }
    }










    /**
     * Asks for a quantity for a read, defaulting to the default-quantity string. Confirm builds
     * the models on a worker thread, syncs them and posts the list update and resume back to the
     * main thread. Cancel resumes scanning.
     */
    override fun showTransactionResult(
        transactionType: SCAppConstants.TransactionType,
        barcode: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?
    ) {
        stopTimer()
        dialogFragment = SCDialogFragment.createDialog(object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        restartScanning()
                    }
                }
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null

                showLoading()

                val sqsModelList = ArrayList<SQSModel>()
                Thread { submitTransactions(this@SCScanItemsActivity, transactionType, barcode, barcodeType, description, sku, editTextValue, sqsModelList) }.start()
            }

            private fun submitTransactions(activity: SCScanItemsActivity, transactionType: SCAppConstants.TransactionType, barcode:String?, barcodeType:SCBarcodeType?, description:String?, sku:String?, quantity:String?, sqsModelList:ArrayList<SQSModel>){
                // One model carries the quantity in busy mode; otherwise there is one model per
                // unit. quantity must then be a whole-number string, so "2" gives two models, and
                // a null quantity throws at the !!.
                if (activity.presenter.isFlaggedAllowed() || activity.presenter.isBarcodeStrict()) {
                    val sqsTransactionEntity = activity.presenter.prepareSQSTransactionModel(transactionType, barcode, barcodeType, description, sku, quantity?.toDouble())
                    sqsModelList.add(SQSModel(sqsTransactionEntity, activity.presenter.lastFixture))
                } else {
                    // One transaction per counted unit
                    for (i in 1..quantity?.toInt()!!) {
                        val sqsTransactionEntity = activity.presenter.prepareSQSTransactionModel(transactionType, barcode, barcodeType, description, sku)
                        sqsModelList.add(SQSModel(sqsTransactionEntity, activity.presenter.lastFixture))
                    }
                }
                activity.presenter.syncSqsModels(sqsModelList)

                // The fields go in the order showScanResult uses: description first, then barcode.
                val entity = SCScanItemsEntity(transactionType, description, barcode, true, quantity, null, barcodeType, sku)

                Handler(Looper.getMainLooper()).post { finishScanResult(activity, entity) }
            }

            private fun finishScanResult(activity: SCScanItemsActivity, entity: SCScanItemsEntity) {
                activity.handleEntity(entity)
                activity.hideLoading2()
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        activity.restartScanning()
                    }
                }
            }


        }, R.layout.dialog_quantity, R.id.quantity_positive_button, R.id.quantity_negative_button, R.id.quantity_input, false, true, getString(R.string.default_quantity), false, R.id.quantity_item_description, R.id.quantity_item_number, CommonUtils.decodeUriComponent(description), CommonUtils.decodeUriComponent(barcode), CommonUtils.isUrovoDevice(), presenter.isBarcodeStrict(), true, false, presenter.getMaxQuantity() ?: 0, this)

        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Only cancels the countdown; a failure is printed.
     */
    override fun clearScanInput() {
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serial-number prompt for an item, titled for verification when a serial is already given.
     * Cancel returns to item scanning and drops the held read. Confirm either runs the presenter's
     * flag check with the pending SKU, or sends one serial transaction with quantity "1.0" on a
     * worker thread.
     */
    override fun showSerialNumberItem(item: SCScanItemsEntity?, serialNo: String?) {
        stopTimer()

        dialogFragment = SCDialogFragment.createFullDialog(object : SCDialogFragment.SCDialogListener {

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                currentScanType = ScanType.SCAN_ITEM
                lastScannedItem = null
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        restartScanning()
                    }
                }
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null

                if (item != null) {
                    // When a flag prompt is due but no pending SKU exists, nothing further
                    // happens.
                    if (presenter.shouldShowFlagPrompt(presenter.getPendingFlagging())) {
                        val db = presenter.getPendingSku()
                        if (db != null) {
                            presenter.checkFlaggedStatus(
                                scannerLibraryType,
                                item.barcode,
                                item.barcodeType,
                                db,
                                true,
                                editTextValue)
                        }
                    } else {
                        showLoading()

                        Thread { submitSerialNumber(this@SCScanItemsActivity, item, editTextValue) }.start()
                    }
                }
            }

            private fun submitSerialNumber(activity: SCScanItemsActivity, item: SCScanItemsEntity, serialNo: String?) {
                val sqsModelList = ArrayList<SQSModel>()
                val sqsTransactionEntity = activity.presenter.prepareSerialSQSTransactionModel(
                    item.transactionType,
                    item.barcode,
                    item.barcodeType,
                    item.description,
                    item.sku,
                    serialNo
                )
                sqsModelList.add(SQSModel(sqsTransactionEntity, activity.presenter.lastFixture))
                activity.presenter.syncSqsModels(sqsModelList)

                val entity = SCScanItemsEntity(
                    item.transactionType,
                    item.description,
                    item.barcode,
                    true,
                    "1.0",
                    serialNo,
                    item.barcodeType,
                    item.sku
                )

                Handler(Looper.getMainLooper()).post { finishScanResult(activity, entity) }
            }

            private fun finishScanResult(activity: SCScanItemsActivity, entity: SCScanItemsEntity) {
                activity.handleEntity(entity)
                activity.hideLoading2()
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        activity.restartScanning()
                    }
                }
            }
        },
            R.layout.dialog_serial_number,
            R.id.titleTV, if (serialNo?.isNotEmpty() == true) getString(R.string.sn_verification_title) else getString(R.string.sn_title),
            R.id.messageTV, if (serialNo?.isNotEmpty() == true) getString(R.string.sn_verification_message) else getString(R.string.scan_serial_no_message),
            R.id.serial_positive_button, R.id.serial_negative_button, R.id.serial_input,
            false, false, serialNo, false, -1, -1, null,
            null)

        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Shows a message dialog. Its action reloads the audit counts when hand counting with advanced
     * audit is on, then resumes scanning.
     */
    override fun showToast(message: String?) {
        stopTimer()
        showErrorMessageDialog(message, object  : SCBaseActivity.CallBackDialog {
            override fun onAction() {
                if(presenter.isHandCounted() && presenter.isAdvancedAuditEnabled()) {
                    presenter.getAuditCounts(presenter.getLocationId(), presenter.getAwsCountKey())
                }
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        restartScanning()
                    }
                }
            }
        })
    }

    override fun onFragmentTag(tag: String) {
    }

    /**
     * Pauses the camera rather than a countdown. ML_VISION gates decoding and stops its helper;
     * GALLERO disposes the camera and disables its detector. The loading layout is then hidden,
     * and UROVO is skipped entirely. The countdown slot keeps running; clearScanInput is what
     * cancels it.
     */
    override fun stopTimer() {
        if (scannerHelper.detectScannerLibrary() != UROVO) {
            if (scannerLibraryType == ML_VISION.type) {
                SCAppConstants.isInitialized = true
                mlCameraHelper?.stop()
            } else if (scannerLibraryType == GALLERO.type) {
                galleRoHelper?.disposeCamera()
                galleRoHelper?.disableDetector()
            }
            hideLoading()
        }
    }

    override fun hideLoadingView() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun onAuditComplete() {}

    fun getPendingIntents(): Queue<Intent> {
        return this.pendingIntents
    }

    /**
     * Balances registerScannerReceivers; onPause calls it on ZEBRA.
     */
    fun unregisterScanReceiver() {
        unregisterReceiver(this.dataWedgeReceiver)
    }

    /**
     * Sends any held read first, then shows a success dialog. OK resumes scanning.
     */
    override fun showItemDetails(scannedItem: SCScanItemsEntity?) {
        stopTimer()
        refreshItemList()

        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                if (scannerHelper.detectScannerLibrary() != UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ZEBRA) {
                        processDataWedgeQueue()
                    } else {
                        restartScanning()
                    }
                }
            }
        },
            R.layout.dialog_full,
            R.id.tvAlertTitle, getString(R.string.success_title),
            R.id.btnAlertOk, R.id.message2TV,
            getString(R.string.ok), getString(R.string.scan_more), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    fun openCountKeySelection() {
        // Both navigation methods finish this screen after starting the next one.
        startActivity(Intent(this@SCScanItemsActivity, SCCountKeySelectionActivity::class.java))
        finish()
    }

    fun openDashboard() {
        startActivity(Intent(this@SCScanItemsActivity, SCDashboardActivity::class.java))
        finish()
    }


    // The steps the pieces call under other names than the ones they are written under.
    private fun resumeCameraScanner() = restartDecoding()
    private fun resumeScanning() = restartDecoding()
    fun restartScanning() = restartDecoding()
    fun restartScanner() = restartDecoding()
    /**
     * The no-argument showAreaDialog restarts decoding and shows no dialog.
     * showAreaDialog(enabled) is the real dialog.
     */
    private fun showAreaDialog() = restartDecoding()
    private fun processDataWedgeQueue() = processPendingIntents()
    /**
     * processScannedItem and handleEntity both add an entity to the list through
     * displayScannedItemList.
     */
    fun processScannedItem(scannedItem: SCScanItemsEntity?) = displayScannedItemList(scannedItem)
    fun handleEntity(scannedItem: SCScanItemsEntity?) = displayScannedItemList(scannedItem)
    private fun showTapRectangleHint() = showTapRectangleHint(this)
    private fun isAuditCountComplete() = isSameAsAudit()
    private fun bindButtonListeners() = setClickListeners()
    /**
     * setupClickListeners runs initViews, so onCreate's call also fills the lateinit views.
     */
    private fun setupClickListeners() = initViews()
    private fun refreshList() = adapter.notifyDataSetChanged()
    /**
     * openSummaryActivity is completeScanItem, which streams the closing transaction and leaves
     * the screen.
     */
    private fun openSummaryActivity() = completeScanItem()
    private fun openAuditCountActivity() = openHandCountScreen()

    // What the count-down timer asks of the screen.
    fun getDialog(): SCDialogFragment? = dialogFragment
    fun setDialog(fragment: SCDialogFragment?) { dialogFragment = fragment }
    fun isProcessing() = presenter.isProcessingScan()
    fun getScannedItem() = lastEntity
    fun handleScanComplete() = showBarcodeNotScanned()
    fun setTimerText(text: String) { findViewById<TextView>(R.id.s3)?.text = text }
    /**
     * True while a dialog is on screen.
     */
    fun shouldStopTimer() = dialogFragment != null

    /** Counts down the time left to scan in the view O2; at the end the scan is given up. */
    private fun startCountdown(duration: Long, skipSeconds: Long) {
        countDownTimer?.cancel()
        // The old timer is cancelled before the new one takes the slot.
        countDownTimer = ScanCountDownTimer(duration, skipSeconds, this, false, null).start()
    }

    /** The views that kotlinx.android.synthetic gave the cache of. */
    private fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    /**
     * Looks up each lateinit view and builds the action-list helpers. initViews calls it before
     * any listener is bound.
     */
    private fun initializer() {
        toolbarTitle = findViewById(R.id.toolbarTitle)
        btnAutoAudit = findViewById(R.id.btnAutoAudit)
        btnViewAll = findViewById(R.id.btnViewAll)
        btnRemove = findViewById(R.id.btnRemove)
        btnUndo = findViewById(R.id.btnUndo)
        btnFinish = findViewById(R.id.btnFinish)
        llControlButtons = findViewById(R.id.llControlButtons)
        countText = findViewById(R.id.countText)
        clearText = findViewById(R.id.clearText)
        btnClearAll = findViewById(R.id.btnClearAll)
        btnClear = findViewById(R.id.btnClear)
        recyclerView = findViewById(R.id.rv_scanned_items)
        llAll = findViewById(R.id.llAll)
        llBtnContainer = findViewById(R.id.llBtnContainer)
        toggleActionItemsList = ToggleActionItemsList()
        constraintExtraAction = findViewById(R.id.constraintExtraAction)
        fmsExtraAction = FmsExtraAction(findViewById(R.id.constraintExtraAction))
        tvItemList = findViewById(R.id.tvItemList)
        ivEndIcon = findViewById(R.id.ivEndIcon)
        item = findViewById(R.id.item)
        tvSkuValue = findViewById(R.id.tvSkuValue)
        tvMultipleScan = findViewById(R.id.tvMultipleScan)
        tvAverageTime = findViewById(R.id.tvAverageTime)
        tvTotalUnit = findViewById(R.id.tvTotalUnit)
        tvAverageTimeValue = findViewById(R.id.tvAverageTimeValue)
        tvTotalUnitValue = findViewById(R.id.tvTotalUnitValue)
        tvTotalTimeValue = findViewById(R.id.tvTotalTimeValue)
        tvTotalValue = findViewById(R.id.tvTotalValue)
        tvTotalTime = findViewById(R.id.tvTotalTime)
        btnExit = findViewById(R.id.btnExit)
        fabQuantityRead = findViewById(R.id.fabQuantityRead)
        fabMultipleScan = findViewById(R.id.fabMultipleScan)
        tvQuantityRead = findViewById(R.id.tvQuantityRead)
        tvInstructionText = findViewById(R.id.tvInstructionText)
        gvCount = findViewById(R.id.gvCount)
        gvFixtureListUpdate = findViewById(R.id.gvFixtureListUpdate)
        linMain = findViewById(R.id.linMain)
        llAreaHeaderTab = findViewById(R.id.llAreaHeaderTab)
        cvCount = findViewById(R.id.cvCount)
        llKeypadContainer = findViewById(R.id.llKeypadContainer)
        constraintMultipleScan = findViewById(R.id.constraintMultipleScan)
    }

    /**
     * Binds the toolbar buttons, the keypad and the clear button.
     */
    private fun setButtonListeners() {
        setOnClickListener()
        setClickListeners()
        btnClear.setOnClickListener(clearTextButtonListener)
    }

    /** The clear button's listener; it keeps the state the clear was made in. */
    private val clearTextButtonListener = object : View.OnClickListener {
        // Null until the first clear click, then FIXTURE from then on. onPause reads it to set
        // isBusy.
        var buttonState: ButtonState? = null
        override fun onClick(view: View?) {
            buttonState = ButtonState.FIXTURE
            clearItemList()
        }
    }

    // The count panel of the layout.
    private val scannedItemsCount get() = adapter.getScannedItems().size
    private val timePerScan get() = presenter.getTimeBetweenScans()
    private val totalScannedCount get() = adapter.getTotalCount()

    /**
     * Shows the first-item instruction and the list total formatted by CommonUtils.formatDecimal.
     */
    private fun setInstructionAndQuantity() {
        tvInstructionText.text = getString(R.string.scan_first_item)
        tvQuantityRead.text = CommonUtils.formatDecimal(adapter.getTotalCount())
    }

    /**
     * Shows "scan here" only for an existing list with no scan needed, which is what onResume
     * passes when SQS models exist. Every other combination shows the first-item text.
     */
    private fun updateScanNeeded(isScanNeeded: Boolean = true, isListPresent: Boolean = false) {
        tvInstructionText.text = getString(if (isListPresent && !isScanNeeded) R.string.scan_here else R.string.scan_first_item)
    }

    /**
     * Control buttons appear only when the count is above 0.
     */
    private fun updateControlButtonVisibilityAndAction(itemCount: Int) {
        llControlButtons.isVisible = itemCount > 0
    }

    /**
     * Text that is not a number counts as 0.
     */
    private fun isItemCountAvailable(itemCount: String) = updateControlButtonVisibilityAndAction(itemCount.toIntOrNull() ?: 0)

    /**
     * Shows the time between scans and the total as given, without unit conversion.
     */
    private fun displayUpdate(timePerScan: Long, totalScannedCount: String) {
        tvAverageTimeValue.text = timePerScan.toString()
        tvTotalUnitValue.text = totalScannedCount
    }

    private fun initUrovoUIs() {
        urovoInstructions.visibility = View.VISIBLE
    }

    /**
     * Asks for the version through the same broadcast helper that onCreate uses.
     */
    private fun checkDataWedgeApp() = sendDataWedgeIntentWithExtra("com.symbol.datawedge.api.ACTION",
        "com.symbol.datawedge.api.GET_VERSION_INFO", "")

    private fun callFmsRegisterAPI() {
        if (BuildConfig.ENABLE_FMS_EXTRA_ACTION) fmsExtraAction.initFMSExtraActionList(presenter.getFixtureName())
    }

    /**
     * Shows or hides the main and area-header sections independently.
     */
    private fun setLayoutVisibility(layoutVisibility: SCLayoutVisibility) {
        linMain.isVisible = layoutVisibility.visibility
        llAreaHeaderTab.isVisible = layoutVisibility.scAreaLayoutVisibility
    }

    private fun isActionButtonsToggleVisible(isVisible: Boolean) {
        constraintExtraAction.isVisible = isVisible
    }

    private fun showScanSerialNoHint() {
        findViewById<TextView>(R.id.tvScanResult).setText(R.string.scan_serial_no_label_details)
    }

    /**
     * Shows the fixture name in the toolbar title, or nothing for null.
     */
    private fun checkAlteredFixtureButton(fixtureName: String?) {
        toolbarTitle.text = fixtureName
    }

    // Members of ISCScanItemsView that no piece held.
    override fun getActivityContext(): Context = this

    override fun getScannedBarcode(): String = scannedBarcode

    override fun showException(throwable: Throwable) {
        CommonUtils.showThrowableToast(this, throwable)
    }

    /**
     * The entity itself is not shown, only the generic invalid-scan message.
     */
    override fun showInvalidItem(scannedItem: SCScanItemsEntity?) {
        CommonUtils.showServerErrorToast(this, getString(R.string.invalid_scan))
    }

    override fun showBanner() {}

    override fun hideBanner() {}

    // CameraPreview.StateListener: the screen has no ZXing preview of its own.
    override fun previewSized() {}

    /**
     * Shared across every instance of the screen: scan type, lock flag, amounts and the settings
     * copied in setupRecyclerView. It also holds helpers that act on a passed-in activity.
     */
    companion object {

        /**
         * Shared scan type passed with every read. setScanType, beginScan and setScanTypeLabel
         * change it.
         */
        var currentScanType: ScanType = ScanType.SCAN_ITEM
        /**
         * Set by onPause and cleared by onResume's rescan branch. Being static, it outlives any
         * single instance of the activity.
         */
        var isScanLocked = false
        var isQuantityModeEnabled = false
        /**
         * Companion copy of the last amount; resetScanQuantity zeroes it.
         */
        var lastAmount = 0.0

        /**
         * shows a dialog of required attributes from enabled sku fields when user attempt to add item 
         *
         * @param context - context of activity
         * @param encodedBarcode - barcode of scanned item
         * @param skuItemDetails - retrieves model of scanned item
         * @param additionalDataField - list of attributes that would be prompted to user when adding item
         * @param serialNumber - serial number of scanned item
         * @param barcodeType - enum of type of barcode 
         * @param callbackOpenSetsGroup - callback to add item 
         */
        private fun showAdditionalDataPrompt(
            context: SCScanItemsActivity,
            encodedBarcode: String?,
            skuItemDetails: SCSkusDB,
            additionalDataField: JSONArray?,
            serialNumber: String?,
            barcodeType: SCBarcodeType?,
            callbackOpenSetsGroup: ((groupId: Double, itemSet: Any) -> Unit)?
        ) {
            // Stops the timer and the hardware scanner before the prompt opens.
            context.stopTimer()
            context.stopScanner()

            // Offline, the description stays the encoded "none" and the barcode stays the encoded
            // scan. Online mode takes both from the SKU record.
            var itemDescription: String? = CommonUtils.encodeUriComponent("none")
            var barcode: String? = CommonUtils.encodeUriComponent(encodedBarcode)

            if (context.presenter.isOnlineMode()) {
                skuItemDetails.getDescription()?.let { itemDescription = it }
                barcode = skuItemDetails.getSKU()

            }

            var lstAdditionalDataField = mutableListOf<DynamicEditText>()
            if (additionalDataField != null) {
                // Each object's first key must map to an Int, because the cast throws
                // ClassCastException otherwise. Its second key and value complete the
                // DynamicEditText.
                for (i in 0 until additionalDataField.length()) {
                    val obj = additionalDataField.getJSONObject(i)
                    if (obj != null) {
                        var arr = obj.names()
                        if (arr != null) {
                            lstAdditionalDataField.add(
                                DynamicEditText(
                                    arr.get(0).toString(),
                                    obj.get(arr.get(0) as String) as Int,
                                    arr.get(1).toString(),
                                    obj.get(arr.get(1) as String).toString()
                                )
                            )
                        }
                    }
                }
            }

            if (lstAdditionalDataField.size > 1) {
                // Sorted by idValue here, unlike the retail dialog, which sorts by field.
                lstAdditionalDataField.sortBy { it.idValue }
            }


            var editTextWidgetList = mutableListOf<EditText>()
            var textViewWidgetList = mutableListOf<TextView>()

            val dialog = Dialog(context.getActivityContext())
            // Stored in the dialog field so confirm, reset and the show listener can reach it.
            context.dialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.additional_dialog)
            val tvProductNameTextView = dialog.findViewById<TextView>(R.id.tv_popup_product_name)
            val layoutForAdditionalData = dialog.findViewById<LinearLayout>(R.id.ll_additional_data)
            val layoutForPrice = dialog.findViewById<LinearLayout>(R.id.ll_price)
            val layoutForQuantity = dialog.findViewById<LinearLayout>(R.id.ll_quantity)
            val btnSave = dialog.findViewById<Button>(R.id.btn_save)
            val btnReset = dialog.findViewById<Button>(R.id.btn_reset)
            val etQuantity = dialog.findViewById<EditText>(R.id.et_quantity)
            val etPrice = dialog.findViewById<EditText>(R.id.et_price)
            val tvItemSku = dialog.findViewById<TextView>(R.id.tv_product_sku_number)

            val itemType = skuItemDetails.readSubcategory()
            // A subcategory of exactly "1" marks a group item. Only a non-group item with variant
            // "Y" counts as a variant.
            val isItemTypeTypeOfGroup =
                itemType != null && itemType.isNotEmpty() && itemType == "1"
            val productIsAVarient = skuItemDetails.readVariant() == "Y" && !isItemTypeTypeOfGroup

            val isPricingEnabled = context.presenter.isQrEnabled() == true
            val encodedBarcodeName = CommonUtils.decodeUriComponent(encodedBarcode)

            // Same quantity rules as the retail dialog: decimal with a DecimalDigitsInputFilter of
            // 5 when barcode-strict, whole numbers otherwise, and both limited by the hand-count
            // filter.
            if (context.presenter.isBarcodeStrict()) {
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                etQuantity.filters = arrayOf(
                    CommonUtils.createDecimalFilter(context, context.presenter.getHandCount()),
                    DecimalDigitsInputFilter(5)
                )
                etQuantity.hint = context.getString(
                    R.string.hint_max_digits,
                    context.presenter.getHandCount()
                )
            } else {
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER
                etQuantity.filters = arrayOf(
                    CommonUtils.createDecimalFilter(context, context.presenter.getHandCount())
                )
                etQuantity.hint = context.getString(
                    R.string.hint_max_digits,
                    context.presenter.getHandCount()
                )
            }

            // The quantity row is shown only under partial validation in online mode, for a
            // barcode that carries a "$0.00" or "$00.00" price placeholder.
            val shouldBrng = (context.presenter.isPartialValidationEnabled() && context.presenter
                .isOnlineMode()
                    && (encodedBarcodeName?.contains("\$0.00") == true
                    || encodedBarcodeName?.contains("\$00.00") == true))


            tvItemSku.text = context.getString(
                R.string.lbl_product_item_number_,
                CommonUtils.decodeUriComponent(skuItemDetails.readNumericSku())
            )
            tvProductNameTextView.visibility = View.GONE
            btnSave.text = context.getString(R.string.lbl_save)
            btnReset.text = context.getString(R.string.btn_lable_reset)

            etPrice.addTwoDecimalFormatting()

            // The price row shows when pricing is enabled or the item is a variant.
            if (!isPricingEnabled && !productIsAVarient) {
                layoutForPrice.visibility = View.GONE
            } else {
                layoutForPrice.visibility = View.VISIBLE
            }

            if (shouldBrng) {
                layoutForQuantity.visibility = View.VISIBLE
            } else {
                layoutForQuantity.visibility = View.GONE
            }

            // additionalDataField must be non-null here, even though the parsing above tolerated
            // null. Rows take the parsed list by index, so every JSON entry must have produced
            // one.
            for (i in 0 until additionalDataField!!.length()) {
                val llAdditionalDataLinearLayout = LinearLayout(context.getActivityContext())
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                llAdditionalDataLinearLayout.layoutParams = params
                llAdditionalDataLinearLayout.gravity = Gravity.CENTER
                llAdditionalDataLinearLayout.orientation = LinearLayout.HORIZONTAL

                val tvAdditionalDataTextView = TextView(context)
                var tvAdditionalDataTextViewLayoutParams = LinearLayout.LayoutParams(
                    0,
                    context.resources.getDimension(R.dimen.et_height).toInt()
                )
                tvAdditionalDataTextViewLayoutParams.setMargins(0, 10, 0, 10)
                tvAdditionalDataTextViewLayoutParams.weight = 0.4F
                tvAdditionalDataTextView.layoutParams = tvAdditionalDataTextViewLayoutParams
                tvAdditionalDataTextView.text = lstAdditionalDataField[i].field
                tvAdditionalDataTextView.setPadding(0, 10, 20, 10);
                tvAdditionalDataTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tvAdditionalDataTextView.typeface =
                    ResourcesCompat.getFont(
                        context.getActivityContext(),
                        R.font.poppins_regular
                    )
                tvAdditionalDataTextView.setTypeface(
                    tvAdditionalDataTextView.typeface,
                    Typeface.BOLD
                )
                tvAdditionalDataTextView.setTextColor(
                    ContextCompat.getColor(
                        context.getActivityContext(),
                        R.color.tv_black_new
                    )
                )
                textViewWidgetList.add(tvAdditionalDataTextView)
                llAdditionalDataLinearLayout.addView(tvAdditionalDataTextView)

                val etAdditionalDataEdittext = ClearableEditText(context)
                var etAdditionalDataEdittextLayoutParams = LinearLayout.LayoutParams(
                    0,
                    context.resources.getDimension(R.dimen.et_height).toInt()
                )
                etAdditionalDataEdittextLayoutParams.setMargins(0, 10, 0, 10)
                etAdditionalDataEdittextLayoutParams.weight = 0.7F
                etAdditionalDataEdittext.layoutParams = etAdditionalDataEdittextLayoutParams
                etAdditionalDataEdittext.setSingleLine()
                etAdditionalDataEdittext.setPadding(20, 10, 20, 10);
                etAdditionalDataEdittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                etAdditionalDataEdittext.typeface =
                    ResourcesCompat.getFont(
                        context.getActivityContext(),
                        R.font.poppins_regular
                    )
                etAdditionalDataEdittext.setTextColor(
                    ContextCompat.getColor(
                        context.getActivityContext(),
                        R.color.tv_black_new
                    )
                )
                etAdditionalDataEdittext.setBackgroundDrawable(context.resources.getDrawable(R.drawable.rounded_corner_19px))

                // "float" (matched case-sensitively) starts at "0.00" with two decimals. "int"
                // allows 8 digits, and "4-float" starts at "0.0000" with four decimals. Anything
                // else is text of up to 20 characters.
                when {
                    lstAdditionalDataField[i].inputType == "float" -> {
                        etAdditionalDataEdittext.inputType = InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_FLAG_DECIMAL
                        etAdditionalDataEdittext.addTwoDecimalFormatting()
                        etAdditionalDataEdittext.setText("0.00")
                        etAdditionalDataEdittext.text?.let { etAdditionalDataEdittext.setSelection(it.length) }
                    }
                    lstAdditionalDataField[i].inputType.equals("int", true) -> {
                        etAdditionalDataEdittext.inputType = InputType.TYPE_CLASS_NUMBER
                        etAdditionalDataEdittext.filters = arrayOf(
                            InputFilter.LengthFilter(8)
                        )
                        etAdditionalDataEdittext.hint = context.getString(R.string.hint_number)
                    }
                    lstAdditionalDataField[i].inputType.equals("4-float", true) -> {
                        etAdditionalDataEdittext.inputType = InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_FLAG_DECIMAL
                        etAdditionalDataEdittext.addFourDecimalFormatting()
                        etAdditionalDataEdittext.setText("0.0000")
                        etAdditionalDataEdittext.text?.let { etAdditionalDataEdittext.setSelection(it.length) }
                    }
                    else -> {
                        etAdditionalDataEdittext.filters = arrayOf(
                            InputFilter.LengthFilter(20)
                        )
                        etAdditionalDataEdittext.hint = context.getString(R.string.hint_alphanumeric)

                    }
                }

                editTextWidgetList.add(etAdditionalDataEdittext)
                llAdditionalDataLinearLayout.addView(etAdditionalDataEdittext)
                layoutForAdditionalData.addView(llAdditionalDataLinearLayout)
            }

            // Save validates the input and sends the item. Reset restarts the scan session. The
            // show listener focuses the first extra field after 500 ms.
            btnSave.setOnClickListener {
                onDialogConfirm(
                    editTextWidgetList,
                    serialNumber,
                    encodedBarcode,
                    shouldBrng,
                    etPrice,
                    context,
                    isPricingEnabled,
                    productIsAVarient,
                    etQuantity,
                    textViewWidgetList,
                    barcodeType,
                    itemDescription,
                    barcode,
                    callbackOpenSetsGroup,
                    it
                )
            }

            btnReset.setOnClickListener {
                context.onResetClicked(it)
            }

            dialog.setOnShowListener {
                context.onDialogDismissed(editTextWidgetList, it)
            }

            dialog.show()
        }


        /**
         * Keypad digits 6 to 9 are companion functions taking the activity; the view is not used.
         */
        private fun onNumpad6Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("6")
        }

        /**
         * Validates the prompt and sends the item. A blank field, or a decimal field left at
         * "0.00" or "0.0000", shakes and stops. Each value is stored under its label, so two
         * fields with the same label keep only the last value. With a price placeholder, "0.00" is
         * rejected, and the price becomes the "Price" attribute and replaces the placeholder in
         * the barcode.
         */
        private fun onDialogConfirm(
            editTextArrayList: MutableList<EditText>,
            serialNumber: String?,
            encodedBarcode: String?,
            shouldBrng: Boolean,
            etPrice: EditText,
            context: SCScanItemsActivity,
            isPricingEnabled: Boolean,
            productIsAVarient: Boolean,
            etQuantity: EditText,
            textViewWidgetList: MutableList<TextView>,
            barcodeType: SCBarcodeType?,
            itemDescription: String?,
            barcode: String?,
            callbackOpenSetsGroup: ((groupId: Double, itemSet: Any) -> Unit)?,
            it: View?
        ) {
            var attributeJson = HashMap<String, String>()
            // In the check, or is an infix call and binds tighter than ==, so the input type is
            // compared with the combined decimal flags before && applies.
            for (i in 0 until editTextArrayList.size) {
                // empty fields and untouched decimal defaults are not accepted
                if (editTextArrayList[i].text.isNullOrBlank()
                    || (editTextArrayList[i].inputType == InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL && editTextArrayList[i].text.toString() == "0.00")
                    || (editTextArrayList[i].inputType == InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL && editTextArrayList[i].text.toString() == "0.0000")
                ) {
                    editTextArrayList[i].startAnimation(
                        CommonUtils.createShakeAnimation()
                    )
                    return
                }

                attributeJson.put(
                    textViewWidgetList[i].text.toString(),
                    editTextArrayList[i].text.toString()
                )
            }

            if (!serialNumber.isNullOrEmpty()) {
                attributeJson.put("Serial Number", serialNumber)
            }
            var encodedBarcode1: String? = encodedBarcode
            if (shouldBrng) {
                val price = etPrice.text?.toString()
                if (price == "0.00") {
                    etPrice.startAnimation(
                        CommonUtils.createShakeAnimation()
                    )
                    return
                }
                if (price != null) {
                    attributeJson.put("Price", price)
                }
                encodedBarcode1 = if (price != null) {
                    val decodedBarcode = CommonUtils.decodeUriComponent(
                        encodedBarcode
                    ).toString()
                    if (decodedBarcode.contains("\$0.00")) {
                        decodedBarcode.replace("\$0.00", "\$${price}")
                    } else {
                        decodedBarcode.replace("\$00.00", "\$${price}")
                    }
                } else {
                    ""
                }

            }

            val additionalData = JSONObject(attributeJson as Map<Any?, Any?>)
            context.showLoading()
            // Quantity is 1 unless pricing or a variant applies. In that case "." and blank or
            // zero values are rejected, and for example "2.5" is taken as 2.5.
            var quantity = 1.00

            if (isPricingEnabled || productIsAVarient) {
                if (etQuantity.text.toString() == ".") {
                    etQuantity.startAnimation(
                        CommonUtils.createShakeAnimation()
                    )
                    return
                }
                if (etQuantity.text.isNullOrBlank() || etQuantity.text.toString()
                        .toDouble() == 0.00
                ) {
                    etQuantity.startAnimation(
                        CommonUtils.createShakeAnimation()
                    )
                    return
                }
                quantity = etQuantity.text.toString().toDouble()
            }

            // Sending runs on a worker thread, and the dialog closes straight away, before the
            // send finishes.
            Thread {
                queueTransactions(
                    context,
                    encodedBarcode1,
                    barcodeType,
                    itemDescription,
                    barcode,
                    additionalData,
                    quantity,
                    callbackOpenSetsGroup
                )
            }.start()
            context.dialog?.dismiss()
            context.dialog = null

        }

        private fun onNumpad7Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("7")
        }

        /**
         * Worker-thread send. In per-unit mode there is one ADD_ITEM model per unit, with the
         * quantity truncated by toInt, so 2.7 gives two. When flagging is allowed or
         * barcode-strict, a single model carries the quantity instead. The attributes travel as
         * JSON text, and the result is posted back to the main thread.
         */
        private fun queueTransactions(
            context: SCScanItemsActivity,
            encodedBarcode: String?,
            barcodeType: SCBarcodeType?,
            itemDescription: String?,
            barcode: String?,
            additionalData: JSONObject,
            quantity: Double,
            callbackOpenSetsGroup: ((groupId: Double, itemSet: Any) -> Unit)?
        ) {
            val transactionModels = ArrayList<SQSModel>()
            if (!(context.presenter.isFlaggedAllowed() || context.presenter
                    .isBarcodeStrict()
            )) {
                // one transaction per counted unit
                for (j in 1..quantity.toInt()) {
                    transactionModels.add(
                        SQSModel(
                            context.presenter.prepareSerialSQSTransactionModel(
                                SCAppConstants.TransactionType.ADD_ITEM,
                                encodedBarcode,
                                barcodeType,
                                itemDescription,
                                barcode,
                                additionalData.toString()
                            ), context.presenter.lastFixture
                        )
                    )
                }
            } else {

                transactionModels.add(
                    SQSModel(
                        context.presenter.prepareSerialSQSTransactionModel(
                            SCAppConstants.TransactionType.ADD_ITEM,
                            encodedBarcode,
                            barcodeType,
                            itemDescription,
                            barcode,
                            additionalData.toString(),
                            quantity
                        ), context.presenter.lastFixture
                    )
                )
            }

            context.presenter.syncSqsModels(
                transactionModels
            )
            Handler(Looper.getMainLooper()).post {
                onQueuedOnMainThread(context, callbackOpenSetsGroup, quantity, encodedBarcode)
            }
        }

        private fun onNumpad8Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("8")
        }

        /**
         * Main-thread follow-up: restarts the hardware scanner and the GalleRo preview, and passes
         * the quantity and barcode to the callback. The callback path needs a non-null barcode
         * because of the !!. Finally the read source resumes.
         */
        private fun onQueuedOnMainThread(
            context: SCScanItemsActivity,
            callbackOpenSetsGroup: ((groupId: Double, itemSet: Any) -> Unit)?,
            quantity: Double,
            encodedBarcode1: String?
        ) {
            context.hideLoading2()
            context.startScanner()

            context.resumeGalleRo()
            callbackOpenSetsGroup?.let {
                it(
                    quantity,
                    encodedBarcode1!!
                )
            }
            if (context.scannerHelper.detectScannerLibrary() != SCAppConstants.ScannerLibrary.UROVO) {
                if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA) {
                    context.processPendingIntents()
                } else {
                    context.restartScan()
                }
            }
        }

        private fun onNumpad9Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("9")
        }


        /**
         * Companion wrappers that reach the private members of a given activity.
         */
        fun getLibraryType(context: SCScanItemsActivity): Int? = context.parseStoredInteger()

        fun updateAuditList(context: SCScanItemsActivity, auditList: List<SCScanItemsEntity>) {
            context.submitAuditList(auditList)
        }

        fun isAuditCountComplete(context: SCScanItemsActivity): Boolean = context.isSameAsAudit()

        fun getUrovoHelper(context: SCScanItemsActivity): UrovoHelper? = context.urovoHelper

        fun getLogTag(context: SCScanItemsActivity): String = context.TAG

        /**
         * Returns isDataWedgeActive, the flag copied from the presenter in setupRecyclerView.
         */
        @JvmName("quantityModeEnabled")
        fun isQuantityModeEnabled(): Boolean = isDataWedgeActive

        fun onBarcodeNotScanned(context: SCScanItemsActivity) {
            context.showBarcodeNotScanned()
        }

        fun restartScanning(context: SCScanItemsActivity) {
            context.restartScan()
        }

        @JvmName("updateScanType")
        fun setScanType(type: ScanType) {
            currentScanType = type
        }

        fun resetAuditViews(context: SCScanItemsActivity) {
            context.completeScanItem()
        }

        fun setPendingItem(context: SCScanItemsActivity, item: SCScanItemsEntity?) {
            context.lastEntity = item
        }

        fun setSerialNo(context: SCScanItemsActivity, value:String) {
            context.barcodeValue = value
        }

        fun resetQuantity(context: SCScanItemsActivity) {
            context.resetScanQuantity()
        }

        fun setDialogFragment(context: SCScanItemsActivity, fragment: SCDialogFragment?) {
            context.dialogFragment = fragment
        }

        fun setLoading(context: SCScanItemsActivity, value: Boolean) {
            context.isLoading = value
        }

        @JvmName("scanQuantityOfLastAmount")
        fun getScanQuantity(): Double = lastAmount

        @JvmName("updateLastAmount")
        fun setLastAmount(value: Double) {
            lastAmount = value
        }


        /**
         * In tap mode only, the hint replaces the tap rectangle.
         */
        private fun showTapRectangleHint(context: SCScanItemsActivity){
            if(context.scanMode == SCAppConstants.ScanType.TAP_RECTANGLE){
                context.tapRectangleHint.visibility = View.VISIBLE
                context.tapRectangle.visibility = View.GONE
            }
        }

        fun processDataWedgeQueue(context: SCScanItemsActivity) {
            context.processPendingIntents()
        }

        /**
         * Worker-thread send for an added item with extra attributes. Per-unit mode truncates the
         * quantity, so "2.5" gives two models; otherwise a single model carries 2.5. The updated
         * entity, with the quantity text as typed, is posted to finishAddingItem.
         */
        private fun submitTransactions(
            context: SCScanItemsActivity,
            scanStatusList: SCScanItemsEntity,
            itemDetails: JSONObject,
            quantity: String
        ) {
            val sqsModels = ArrayList<SQSModel>()

            if (!context.presenter.isFlaggedAllowed() && !context.presenter.isBarcodeStrict()) {
                val count = quantity.toDouble().toInt()
                for (i in 1..count) {
                    val transactionModel: TransactionModel? =
                        context.presenter.prepareSerialSQSTransactionModel(
                            scanStatusList.transactionType,
                            scanStatusList.barcode,
                            scanStatusList.barcodeType,
                            scanStatusList.description,
                            scanStatusList.sku,
                            itemDetails.toString()
                        )
                    sqsModels.add(SQSModel(transactionModel, context.presenter.lastFixture))
                }
            }else{
                val transactionModel : TransactionModel? = context.presenter.prepareSerialSQSTransactionModel(
                    scanStatusList.transactionType,
                    scanStatusList.barcode,
                    scanStatusList.barcodeType,
                    scanStatusList.description,
                    scanStatusList.sku,
                    itemDetails.toString(),
                    quantity.toDouble()
                )
                sqsModels.add(SQSModel(transactionModel, context.presenter.lastFixture))
            }

            context.presenter.syncSqsModels(sqsModels)

            val updatedEntity = SCScanItemsEntity(
                scanStatusList.transactionType,
                scanStatusList.description,
                scanStatusList.barcode,
                true,
                quantity,
                null,
                scanStatusList.barcodeType,
                scanStatusList.sku
            )

            android.os.Handler(Looper.getMainLooper()).post { finishAddingItem(context, updatedEntity) }
        }

        /**
         * Main-thread half of submitEntity: adds the entry that was just sent and holds the next
         * one. UROVO unlocks its trigger and removes the quantity watcher; ZEBRA starts scanning.
         */
        private fun releaseScanner(
            context: SCScanItemsActivity,
            nextItem: SCScanItemsEntity?,
        ) {
            context.processScannedItem(context.lastScannedItem)
            context.lastScannedItem= nextItem
            if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO){
                context.scannerHelper.unlockTrigger()
                context.findViewById<EditText>(R.id.et_quantity).removeTextChangedListener(context.urovoTextWatcher)
            }
            else if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA){
                context.scannerHelper.startScan()
            }
        }

        /**
         * Sends the held read, with its item count only when isTransactionBusy. It always posts
         * releaseScanner, so the swap happens even when nothing was held.
         */
        private fun submitScannedItem(
            context: SCScanItemsActivity,
            modelList: ArrayList<SQSModel>,
            nextItem: SCScanItemsEntity?,

        ) {
            if (context.lastScannedItem != null) {
                val model: TransactionModel? = context.presenter.prepareSerialSQSTransactionModel(

                    context.lastScannedItem!!.transactionType,
                    context.lastScannedItem!!.barcode,
                    context.lastScannedItem!!.barcodeType,
                    context.lastScannedItem!!.description,
                    context.lastScannedItem!!.sku,
                    if (context.isTransactionBusy()) context.lastScannedItem?.itemCount else null)

                modelList.add(SQSModel(model, context.presenter.lastFixture))
                context.presenter.syncSqsModels(modelList)
            }
            android.os.Handler(Looper.getMainLooper()).post { releaseScanner(context, nextItem) }

        }

        /**
         * Validates the retail dialog and sends the item as ADD_ITEM, with "Item Not on File" as
         * description and the barcode as SKU. Only "0.00" is rejected as an untouched decimal
         * here. Quantity is "1.0" unless the quantity row applies, in which case "." and blank or
         * zero values are rejected.
         */
        private fun onAddItemClick(
            list: List<EditText>,
            context: SCScanItemsActivity,
            scanStatusList: SCScanItemsEntity,
            isQuantityEnabled: Boolean,
            editText: EditText,
            textViews: List<TextView>,
            v: View?,
        ) {
            val itemDetails = ArrayList<String>()
            val jsonMap = HashMap<String, String>()

            for (i in list.indices) {

                if (list[i].text.isNullOrBlank() ||
                    (list[i].inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) &&
                            list[i].text.toString() == "0.00")
                ) {
                    list[i].startAnimation(CommonUtils.createShakeAnimation())
                    return
                }

                val sanitizedValue = list[i].text.toString()
                jsonMap.put(textViews[i].text.toString(), sanitizedValue)
                itemDetails.add(list[i].text.toString())
            }

            val itemDetailsJSON = JSONObject(jsonMap as Map<String, String>)

            var quantity: String
            context.showLoading()
            quantity = "1.0"

            // The entity passed in is changed in place, so the caller's reference sees ADD_ITEM
            // and the new description before the send finishes.
            scanStatusList.transactionType = SCAppConstants.TransactionType.ADD_ITEM
            scanStatusList.description = CommonUtils.encodeUriComponent("Item Not on File")
            scanStatusList.itemValidationStatus = true
            scanStatusList.sku = CommonUtils.encodeUriComponent(scanStatusList.barcode)

            if (isQuantityEnabled) {
                val quantityValue = editText.text.toString()
                if (quantityValue == ".") {
                    editText.startAnimation(CommonUtils.createShakeAnimation())
                    return
                }
                if (editText.text.isNullOrBlank() || quantityValue.toDouble() == 0.0) {
                    editText.startAnimation(CommonUtils.createShakeAnimation())
                    return
                }
                quantity = editText.text.toString()
            }

            Thread {
                submitTransactions(context, scanStatusList, itemDetailsJSON, quantity)
            }.start()

            // Close the active dialog
            context.dialog?.dismiss()
            context.dialog = null

        }

        private fun onDialogDismissed(context: SCScanItemsActivity) {
            context.dialog?.dismiss()
            context.stopTimer()
        }

        /**
         * Main-thread end of the retail add: the list is updated, loading hidden, the hardware
         * scanner and GalleRo restarted, and then the read source resumed.
         */
        private fun finishAddingItem(context: SCScanItemsActivity, updatedEntity: SCScanItemsEntity,
        ) {
            context.processScannedItem(updatedEntity)
            context.hideLoading2()
            context.startScanner()
            context.resumeGalleRo()
            if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO){}
            else if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA){
                context.processPendingIntents()
            }
            else {
                context.restartDecoding()
            }
        }

        /**
         * Closes the retail dialog without sending anything and resumes scanning the same way a
         * finished add does.
         */
        private fun onCancelDialog(
            context: SCScanItemsActivity,
            v: View?,
        ) {
            context.hideLoading2()
            context.startScanner()
            context.dialog?.dismiss()
            context.dialog = null
            context.resumeGalleRo()

            if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO){}
            else if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA){
                context.processPendingIntents()
            }
            else {
                context.restartDecoding()
            }
        }

        /**
         * The retail dialog's show listener, working like onDialogDismissed: it clears the focus
         * flags and focuses the first extra field after 500 ms.
         */
        private fun onEditDialogDismissed(
            context: SCScanItemsActivity,
            list1: List<EditText>,
            dialogInterface: DialogInterface?,
        ) {
            if(context.dialog != null) context.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            val firstEditText = if (list1.isEmpty()) null else list1[0]
            Handler().postDelayed({ focusEditTextAndShowKeyboard(context, firstEditText) }, 500)

        }

        /**
         * Stops the hardware scanner and the GalleRo preview before focusing; a null field gets no
         * focus.
         */
        private fun focusEditTextAndShowKeyboard(
            context: SCScanItemsActivity,
            edittext: EditText?,
        ) {
            context.stopScanner()
            context.stopGalleRoIfActive()
            val editTxt = edittext
            if (editTxt != null) {
                editTxt.requestFocus()
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editTxt, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Shows the whole seconds of the duration, so 30000 ms shows "30".
         */
        private fun showCountdown(context: SCScanItemsActivity, duration: Long,
        ) {
            context.findViewById<TextView>(R.id.textViewScan).visibility = View.VISIBLE
            val remainingSeconds = (duration / 1000).toString()
            context.findViewById<TextView>(R.id.textViewScan).text = context.getString(R.string.remaining_sec, remainingSeconds)
        }
        var scanQuantity: Double = 0.0
        /**
         * Copied from the presenter in setupRecyclerView and passed with every read to
         * processScannedCode.
         */
        var isContinuousScan = false
            private set
        var isDataWedgeActive = false
            private set
        val isScanEnabled = false
        var scannedQuantity = 0.0
        val isManualEntry = false
        /**
         * Both flags go to validateBarcode with manual entries; their setters are private to the
         * companion.
         */
        var flag = false
            private set
        var storedFlag = false
            private set
        val selectedScanType: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
        var scanValue: Double = 0.0
        val isScanActive: Boolean = false
        var scanType: ScanType = ScanType.SCAN_ITEM
    }
}
