package io.peldatia.android.modules.scanitem.view

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.ScanType
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.UROVO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ZEBRA
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.gallero.sdk.camera.GalleroCameraView

/**
 * Scan screen that drives several scanner back ends: the Urovo hardware scanner, Zebra through
 * DataWedge, and the ML Vision or Gallero camera. The library comes from device detection and from
 * ScannerSettings.
 */
class SCScanItemsActivity : SCBaseActivity(),
        ISCScanItemsView,
        SCScanItemsAdapter.ISCScanItemUpdate,
        SCStorage.ISCAuditCountComplete,
        CameraPreview.StateListener {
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

    private var buttonState2: ButtonState? = null
    lateinit var adapter: SCScanItemsAdapter
    private var dialogFragment: SCDialogFragment? = null
    private var fixtureBalanceHandCountEnabled: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    private var mlCameraHelper: MLCameraHelper? = null
    private lateinit var scannerHelper: ScannerHelper
    private lateinit var app: SCApplication

    private var previewView: PreviewView? = null
    private lateinit var constraintMultipleScan: ConstraintLayout
    private var galleRoHelper: GalleRoHelper? = null
    private var imageView: ImageView? = null
    private var lastScannedItem: SCScanItemsEntity? = null
    /**
     * Starts in TAP_RECTANGLE. Resume, hints and the delay after a scan all branch on this value.
     */
    private var scanMode: ScanType = ScanType.TAP_RECTANGLE
    /**
     * Set in onPause from the button state and cleared by the rescan dialog's delayed post.
     */
    private var isBusy = false
    /**
     * Defaults to ML_VISION and is overwritten from settings on each scan and resume. The Gallero
     * value skips the post-scan delay.
     */
    private var scannerLibraryType: Int? = SCAppConstants.ScannerLibrary.ML_VISION.type
    /**
     * Holds the last usable serial number barcode, which is shown again when Gallero restarts.
     */
    private var barcodeValue: String = ""

    override fun getLayoutResource(): Int = R.layout.sc_activity_scan_items

    override fun initViews() {
        initializer()
        setButtonListeners()
    }

    override fun loadData() {
        presenter.apply {
            setInstructionAndQuantity()
            updateScanNeeded()
            updateControlButtonVisibilityAndAction(scannedItemsCount)
            displayUpdate(timePerScan, totalScannedCount.toString())
        }

        fmsExtraAction.initFMSExtraActionList(presenter.alteredButtonText)

        previewView = findViewById(R.id.ivScannedImage)
        // Urovo devices read through the hardware scanner, so no MLCameraHelper is created and any
        // Gallero helper receives null.
        if (CommonUtils.isUrovoDevice()) {
            initUrovoUIs()
        } else {
            mlCameraHelper = MLCameraHelper(this@SCScanItemsActivity)
            checkDataWedgeApp()
        }

        // The null check keeps a single Gallero helper, and onResume uses the same guard.
        if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.GALLERO.type) {
            findViewById<GalleroCameraView>(R.id.galleroCameraView).isVisible = true
            if (galleRoHelper == null) {
                galleRoHelper =
                        GalleRoHelper(
                                this,
                                this@SCScanItemsActivity,
                                false,
                                findViewById(R.id.galleroCameraView),
                                mlCameraHelper
                        )
            }
            scannerLibraryType = SCAppConstants.ScannerLibrary.GALLERO.type
        }

        refreshList()
        val scanData = presenter.getScanDataForComparison()
        updateCountText(scanData.first, scanData.second)

        fixtureBalanceHandCountEnabled = BuildConfig.FIXTURE_BALANCE_HAND_COUNT
        toggleUIOnScanType(scanMode)

        // The camera start is posted 100 ms later on the looper of the calling thread. ML Vision
        // shows its camera, other camera libraries show the finder and enable the detector, and
        // Urovo gets nothing.
        Handler().postDelayed(
                {
                    if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                        findViewById<TextView>(R.id.tvScanResult).text = ""
                        if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION
                                        .type
                        ) {
                            mlCameraHelper?.showCameraView(true)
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
     * Only fabLayoutVisibility differs between callers, and it sets the visibility of
     * llControlButtons.
     */
    data class toggleAllLayoutVisibility(
            val llBtnContainer: View,
            val fabLayoutVisibility: Boolean,
            val gvCount: View,
            val llKeypadContainer: View
    )

    /**
     * Decides which panels show for each scan mode. MULTI_SCAN and the fallback skip
     * setcViewAllVisibility, so only they keep the current adapter instead of rebuilding it.
     */
    private fun toggleUIOnScanType(type: ScanType) {
        when (type) {
            ScanType.SINGLE, ScanType.CONTINUOUS -> {
                setcViewAllVisibility(
                        toggleAllLayoutVisibility(llBtnContainer, true, gvCount, llKeypadContainer)
                )
            }
            // Control buttons show here only when ENABLE_AREA is off.
            ScanType.QUANTITY_READ, ScanType.MULTIPLE_SCAN -> {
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
            ScanType.CONTINUOUS_RECTANGLE, ScanType.TAP_RECTANGLE -> {
                setcViewAllVisibility(
                        toggleAllLayoutVisibility(
                                llBtnContainer,
                                false,
                                gvCount,
                                llKeypadContainer
                        )
                )
            }
            ScanType.MULTI_SCAN -> {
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
     * Resets to the list layout. It hides the multiple-scan overlays, shows the list and keypad,
     * sets the control buttons from fabLayoutVisibility, restores the primary count colours and
     * rebuilds the adapter.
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
     * Replaces the adapter with a new one loaded from presenter.setScannedItems() and refreshes
     * the count text.
     */
    private fun clearItemList() {
        adapter = SCScanItemsAdapter(this@SCScanItemsActivity, this@SCScanItemsActivity)
        adapter.scanItemsList = presenter.setScannedItems()
        presenter.setScannedItems()?.size
        adapter.notifyDataSetChanged()
        val scanData = presenter.getScanDataForComparison()
        updateCountText(scanData.first, scanData.second)
    }

    override fun onDestroy() {
        scannerHelper.unRegisterScanner(this)
        super.onDestroy()
    }

    /**
     * currentActivity is set before super.onResume, so code run during the base resume already
     * sees this screen. A null scanned list is treated as zero items, and only a non-empty list
     * calls updateScanNeeded.
     */
    override fun onResume() {
        SCApplication.currentActivity = this
        super.onResume()
        presenter.apply {
            val isListPresent = setScannedItems()?.size
            if (isListPresent != null) {
                if (isListPresent > 0) {
                    updateScanNeeded(false, true)
                }
                updateControlButtonVisibilityAndAction(isListPresent)
            } else {
                updateControlButtonVisibilityAndAction(0)
            }
        }

        // For Zebra, the DataWedge check runs again and queued scans are processed on every
        // resume.
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.registerScanner()
        } else if (scannerHelper.detectScannerLibrary() == ZEBRA) {
            checkDataWedgeApp()
            processDataWedgeQueue(this)
        } else {
            // The library type is reread from settings on every resume.
            scannerLibraryType = ScannerSettings.getScannerLibrary().id
            // The else branch also runs when a Gallero helper already exists, so the ML camera
            // view is hidden on those resumes as well. TAP_RECTANGLE below shows it again for ML
            // Vision.
            if (galleRoHelper == null && ScannerSettings.getScannerLibrary().id == ScannerLibrary.GALLERO.type) {
                galleRoHelper = GalleRoHelper(this, this@SCScanItemsActivity, false, findViewById(R.id.galleroCameraView), mlCameraHelper)
                scannerLibraryType = SCAppConstants.ScannerLibrary.GALLERO.type
            } else {
                mlCameraHelper?.hideCameraView()
            }

            // TAP_RECTANGLE reopens the camera for a new tap. SCAN_SERIAL_NO shows the Gallero
            // view without the rectangle overlay or finder. Every other mode restarts decoding.
            if (scanMode == ScanType.TAP_RECTANGLE) {
                findViewById<TextView>(R.id.tvScanResult).text = ""
                if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                    mlCameraHelper?.showCameraView(true)
                } else {
                    galleRoHelper?.showFinderOverlay()
                    galleRoHelper?.enableDetector()
                }
            } else if (scanMode == ScanType.SCAN_SERIAL_NO) {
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
                setScannerConfig()
            }
        }

        // Runs on every resume, whatever scanner is in use.
        callFmsRegisterAPI()
    }

    /**
     * Saves the clear-text button state before teardown. isBusy stays true across the pause only
     * when that state is FIXTURE. Urovo unregisters its scanner and camera libraries hide their
     * view or detector, but nothing is stopped for Zebra.
     */
    override fun onPause() {
        buttonState2 = clearTextButtonListener.buttonState
        isBusy = (buttonState2 == ButtonState.FIXTURE)
        if (scannerHelper.detectScannerLibrary() == UROVO) {
            scannerHelper.unRegisterScanner(this)
        } else if (scannerHelper.detectScannerLibrary() == ZEBRA) {
        } else {
            if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                mlCameraHelper?.hideCameraView()
            } else {
                galleRoHelper?.disableDetector()
                galleRoHelper?.hideFinderOverlay()
                findViewById<View>(R.id.galleroCameraView)?.visibility = View.GONE
            }
        }

        super.onPause()
    }

    /**
     * Only camera libraries show tap hints. The text is set on the UI thread, so this can be
     * called from any thread.
     */
    override fun showTapScreenHint() {
        if (scannerHelper.detectScannerLibrary() != UROVO &&
                        scannerHelper.detectScannerLibrary() != ZEBRA
        ) {
            runOnUiThread {
                if (scanMode == ScanType.TAP_RECTANGLE) {
                    findViewById<TextView>(R.id.tvScanResult).setText(R.string.tap_on_label_details)
                } else if (scanMode == ScanType.SCAN_SERIAL_NO) {
                    findViewById<TextView>(R.id.tvScanResult).setText(R.string.scan_serial_no_label_details)
                }
            }
        }
    }

    /**
     * Scanning is paused before the base class handles the result, and any progress is dismissed
     * afterwards. Reads from an external scanner are echoed as a snackbar.
     */
    override fun scannedBarcode(
            barcode: String?,
            isReScanNeeded: Boolean,
            symbology: String?,
            showPopup: Boolean,
            isScannedByExternalScanner: Boolean,
            scanType: ScanType,
            scannedItem: SCScanItemsEntity?
    ) {
        presenter.pauseScan()
        super.scannedBarcode(
                barcode,
                isReScanNeeded,
                symbology,
                showPopup,
                isScannedByExternalScanner,
                scanType,
                scannedItem
        )
        CommonUtils.dismissProgress()
        scannerLibraryType = ScannerSettings.getScannerLibrary().id
        if (isScannedByExternalScanner) {
            val msg = barcode
            Utils.showSnackBarMessage(this, msg, true)
        }
        // Serial number flow with a popup. The captured image is shown for setups that are neither
        // Urovo nor Gallero, and a usable barcode tears down the camera and switches to the
        // multiple-scan layout.
        if (scanMode == ScanType.SCAN_SERIAL_NO && showPopup) {
            if (scannerHelper.detectScannerLibrary() != UROVO &&
                            (ScannerSettings.getScannerLibrary().id != ScannerLibrary.GALLERO.type)
            ) {
                imageView = findViewById(R.id.ivScannedImage)
                imageView?.setImageURI(Uri.parse(SCStorage.lastCapturedImagePath))
            }
            // The literal string "null" is rejected along with null and blank values. barcodeValue
            // is overwritten only when all three checks pass.
            if (barcode != null && barcode != "null" && barcode.isNotBlank()) {
                barcodeValue = barcode
                // The ML camera is released and the helper is set to null here. Every later
                // mlCameraHelper?. call in this class does nothing until a new helper is assigned.
                mlCameraHelper?.hideCameraView()
                previewView?.isGone = true
                if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                    mlCameraHelper?.hideCameraView()
                    mlCameraHelper?.releaseCamera()
                    mlCameraHelper = null
                    previewView?.isGone = true
                    findViewById<GalleroCameraView>(R.id.galleroCameraView)?.isGone = false
                } else {
                    findViewById<GalleroCameraView>(R.id.galleroCameraView)?.isGone = false
                }
                galleRoHelper?.hideFinderOverlay()
                galleRoHelper?.onPauseGalleroSDK()
                galleRoHelper?.disableDetector()
                galleRoHelper?.hide()

                if (!showPopup) {
                    showScannedItemDelayed(scannedItem, AppConstants.INTERACTOR_BAR_CODE_DELAY)
                    showToast("scannedBarcode" + barcode)
                    runOnUiThread { tvInstructionText.text = getString(R.string.scan_here) }
                } else {
                    findViewById<View>(R.id.viewRectangleOverlay)?.visibility = View.GONE
                    previewView?.visibility = View.GONE
                    layoutMultipleScan.visibility = View.VISIBLE
                    tvInstructionText.text = getString(R.string.scan_first_item)
                    if (ScannerSettings.getScannerLibrary().id == ScannerLibrary.ML_VISION.type) {
                        findViewById<View>(R.id.ivScannedImage)?.visibility = View.VISIBLE
                        findViewById<View>(R.id.tvScanResult)?.visibility = View.GONE
                    }
                }
            } else {
                // No usable barcode: the user is prompted, the scan result text is made visible
                // again and the ML camera reopens.
                showToast(getString(R.string.scan_label_first))
                runOnUiThread {
                    if (findViewById<TextView>(R.id.tvScanResult) != null) {
                        findViewById<TextView>(R.id.tvScanResult).visibility = View.VISIBLE
                    }
                }
                mlCameraHelper?.showCameraView(true)
            }
        } else {
            // Outside the serial number popup flow, the item is shown only when no popup was
            // requested.
            if (!showPopup) {
                showScannedItemDelayed(scannedItem, AppConstants.INTERACTOR_BAR_CODE_DELAY)
            }
        }
    }
    override val scannedBarcode: String
        get() = getString(R.string.license_key_same)

    override fun showLoading() {}

    /**
     * Drops the last three characters of the count text before checking availability. For "42abc"
     * it passes "42", and text of three characters or fewer passes an empty string. This is
     * skipped for Urovo.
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
        if (scanMode != ScanType.TAP_RECTANGLE && !CommonUtils.isUrovoDevice() && scannedItem?.barcodeType != SCBarcodeType.MANUAL) {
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
            // The hint depends on scanMode. Modes other than tap, single and serial number refresh
            // the fixture button text instead.
            runOnUiThread {
                when (scanMode) {
                    ScanType.TAP_RECTANGLE, ScanType.SINGLE -> {
                        showTapRectangleHint()
                    }
                    ScanType.SCAN_SERIAL_NO -> {
                        showScanSerialNoHint()
                    }
                    else -> {
                        checkAlteredFixtureButton(presenter.alteredButtonText)
                    }
                }
            }
        }
    }

    override fun showLicence(licence: String) {
        app.setLicense(licence)
    }

    /**
     * A null message falls back to a default chosen by scan type. The 300 ms sleep blocks the
     * calling thread between the toast and restarting the scanner.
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

    /**
     * Shows a sign-out dialog. Confirming logs the event, resets the interactor and opens login
     * with finishAffinity, which also finishes the activities below this one in the task.
     */
    override fun showMessage(message: String) {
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

                    override fun onPositiveClick(
                            dialogFragment: SCDialogFragment,
                            editTextValue: String?
                    ) {
                        this@SCScanItemsActivity.dialogFragment = null
                        presenter.logEvent(
                                SCAppConstants.LogEvent.LOGOUT,
                                presenter.getEventData()
                        )
                        presenter.resetInteractor()
                        val intent = Intent(applicationContext, SCLoginActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    }
                }

        dialogFragment =
                SCDialogFragment.newInstance(
                        mListener,
                        R.layout.sc_dialog_single,
                        -1,
                        null,
                        2131296342,
                        2131296340,
                        message,
                        getString(R.string.sign_out),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * The 5 ms post clears dialogFragment and isBusy almost at once, so both are reset while this
     * dialog is still on screen. Only the positive button restarts scanning.
     */
    fun showRescanDialog() {
        val handler = Handler()
        handler.postDelayed(
                {
                    dialogFragment = null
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
                SCDialogFragment.newBasicInstance(
                        mListener,
                        R.layout.sc_dialog_rescan,
                        2131297199,
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Confirming always sends an ABANDON_AREA transaction first. It then opens count key selection
     * when enabled is true, or the dashboard when it is false.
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
                SCDialogFragment.newInstance(
                        mListener,
                        R.layout.sc_dialog_single_,
                        -1,
                        null,
                        2131297198,
                        2131297191,
                        title,
                        getString(R.string.yes),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Restores the camera view of the library in use once a dialog closes. The rectangle overlay
     * and finder come back only in the two rectangle modes.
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
                if (scanMode == ScanType.CONTINUOUS_RECTANGLE ||
                                scanMode == ScanType.TAP_RECTANGLE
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
     * Only the positive button resumes scanning, and Zebra resumes by processing pending intents.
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
                SCDialogFragment.newBasicInstance(
                        mListener,
                        R.layout.sc_dialog_remove,
                        2131297199,
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Stops the timer first. As with the other dialogs, only confirming resumes scanning.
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
                SCDialogFragment.newInstance(
                        mListener,
                        R.layout.sc_dialog_single_,
                        2131297211,
                        getString(R.string.undo_disabled_title),
                        2131297198,
                        2131297191,
                        title,
                        getString(R.string.yes),
                        false
                )
        dialogFragment?.showDialog(this.supportFragmentManager)
    }

    /**
     * Chooses between the summary and the audit count after a count. Offline, a count whose
     * adapter total exceeds maxItemCount goes straight to the summary with no audit, and a
     * maxItemCount of -1 or lower disables that cap. Example: with a cap of 100 and a total of
     * 101, the summary opens even when an audit is needed. Online mode always opens the summary. A
     * null isOnlineMode() counts as offline, and maxItemCount must be non-null there or the !!
     * throws.
     */
    fun decideActivityToOpen() {
        val openActivity: (Boolean) -> Unit = { isAuditNeeded ->
            if (presenter.isOnlineMode() != true) {
                if (presenter.maxItemCount!! > -1 &&
                                adapter.totalCount > presenter.maxItemCount!!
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
        // For a balanced hand count, an audit is needed when the build flag is on or a delay is
        // pending. When the flag is set, the delay is never read.
        when (presenter.isBalancedHandcount()) {
            true -> {
                openActivity(
                        fixtureBalanceHandCountEnabled || presenter.interactorDelay!! > 0
                )
            }
            false -> {
                // With no pending delay, an audit is only needed for licensed scans that hit the preferred count
                val isAuditNeeded =
                        if (presenter.interactorDelay!! <= 0) {
                            // A null preferredCount never asks for an audit. interactorDelay must
                            // be non-null on this path.
                            presenter.isGalleRoLicensed() &&
                                    (presenter.preferredCount?.let { randomCount ->
                                        CommonUtils.isRandomBelow(randomCount)
                                    } == true || presenter.interactorDelay!! > 0)
                        } else {
                            true
                        }
                openActivity(isAuditNeeded)
            }
        }
    }

    /**
     * Sends the last scanned item once, as a serial transaction with the last fixture, then
     * processes it and clears it, so a second call sends nothing. itemCount is included only while
     * a transaction is busy.
     */
    override fun refreshItemList() {
        this.postDisplayUpdate()
        val sqsModels = ArrayList<SQSModel>()
        lastScannedItem?.let { i ->
            val transactionModel: TransactionModel =
                    presenter.prepareSerialSQSTransactionModel(
                            transactionType = i.transactionType,
                            barcode = i.barcode,
                            barcodeType = i.barcodeType,
                            description = i.description,
                            sku = i.sku,
                            itemCount =
                                    if (isTransactionBusy()) lastScannedItem?.itemCount else null
                    )
            sqsModels.add(SQSModel(message = transactionModel, counts = presenter.getLastFixture()))
            presenter.syncSqsModels(sqsModel = sqsModels)
            processScannedItem(lastScannedItem)
            lastScannedItem = null
        }
    }

    companion object {
        val selectedScanType: ScanType = ScanType.TAP_RECTANGLE
        val isScanEnabled: Boolean = false
        var scanValue: Double = 0.0
        val isScanActive: Boolean = false
    }
}
