package io.peldatia.android.modules.scanitem.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.gallero.sdk.camera.GalleroCameraView
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView,
    SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete,
    CameraPreview.StateListener {

    private val logTag = SCScanItemsActivity::class.java.simpleName
    private var lastScannedItem: SCScanItemsEntity? = null
    private var galleRoHelper: GalleRoHelper? = null
    private var previewView: PreviewView? = null
    private var mlCameraHelper: MLCameraHelper? = null
    private lateinit var scannerHelper: ScannerHelper
    private var imageView: ImageView? = null
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    private var scannerLibraryType: Int? = ScannerLibrary.ML_VISION.type
    private var buttonState: ButtonState? = null
    private var buttonState2: ButtonState? = null
    private var dialogFragment: SCDialogFragment? = null
    private var countDownTimer: CountDownTimer? = null
    private var awaitingScan = false
    private var isBusy = false
    private var lastEntity: SCScanItemsEntity? = null
    /**
     * Starts at 1, counting the first scan of a barcode run.
     */
    private var consecutiveCount = 1
    private var isEditMode = false
    private var isSaving = false

    private var savedListKey = "SAVE_INSTANCE_LIST"
    private var savedCountKey = "SAVE_INSTANCE_COUNT"
    private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()

    private fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        isDecodeTimer: Boolean = false,
        onCompleteCallback: (() -> Unit)? = null
    ) {
        // CountDownTimer delivers its callbacks through a Handler on the thread that builds it, so
        // it is built on the UI thread.
        runOnUiThread {
            runCountdown(millisInFuture, countDownInterval, isDecodeTimer, onCompleteCallback)
        }
    }

    private fun startDecodeTimer() {
        // The presenter value is in seconds, so 5 becomes 5000 ms with 1 s ticks, then
        // onBarcodeNotScanned runs. A null value starts no timer.
        val timer = getPresenter().getDecodeTimer()?.toInt() ?: return
        val findViewById = findViewById<TextView>(R.id.tv_scanning_in_progress)
        // 0 is View.VISIBLE. While the in-progress label shows, a tap has already started
        // decoding, so no second timer starts. The tap handler calls this before showing the label
        // for that reason.
        if (findViewById.visibility == 0) return
        // Only the newest timer is kept in countDownTimer, so the pending one is cancelled first.
        countDownTimer?.cancel()
        startTimer((timer * 1000).toLong(), 1000L, true) { onBarcodeNotScanned() }
    }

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
            buttonState = getPresenter().getButtonState()
            buttonState2 = getPresenter().getAdvancedButtonState()
        } catch (e: IOException) {
            SentryLogcatAdapter.e(logTag, "Unable to start camera source.", e)
        }
    }

    private fun updateDecodeMode() {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            return
        }
        // In tap mode decoding waits for a tap on the preview, while other modes decode at once.
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            setDecodeEnabled(false)
        } else {
            setDecodeEnabled(true)
        }
    }

    private fun applyScanColors() {
        // The presenter gives hex without '#', so "FF0000" becomes "#FF0000". Color.parseColor
        // throws IllegalArgumentException on a malformed value.
        val scanColor = Color.parseColor("#${getPresenter().getBoxColor()}")
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            findViewById<TextView>(R.id.tv_scanning_in_progress).setTextColor(scanColor)
            findViewById<TextView>(R.id.tv_tap_to_scan).setTextColor(scanColor)
            tintCompoundDrawables(findViewById(R.id.tv_scanning_in_progress), scanColor)
            tintCompoundDrawables(findViewById(R.id.tv_tap_to_scan), scanColor)
        }
        // The stroke width is 5 px.
        val border = GradientDrawable().apply { setStroke(5, scanColor) }
        findViewById<LinearLayout>(R.id.ll_scan_border).setBackgroundDrawable(border)
        findViewById<ImageView>(R.id.iv_scan_border).setBackgroundDrawable(border)
        findViewById<View>(R.id.view_scan_border).setBackgroundDrawable(border)
    }

    private fun setDecodeEnabled(startDecode: Boolean) {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) return
        runOnUiThread { showTapToScanHint(this) }
        when {
            scannerLibraryType == ScannerLibrary.ML_VISION.type -> {
                // previewView must be set here. Otherwise the let yields null and !! throws.
                mlCameraHelper = previewView?.let { pv ->
                    getPresenter().createMlCameraHelper(
                        applicationContext, pv, this,
                        previewView, imageView
                    )
                }!!
                // The flag is the inverse of startDecode: tap mode sets it true until the preview
                // tap handler clears it.
                SCAppConstants.setInitialized(!startDecode)
                mlCameraHelper?.start()
            }

            scannerLibraryType == ScannerLibrary.GALLERO.type -> {
                SCAppConstants.setInitialized(!startDecode)
                galleRoHelper?.stopPreview()
            }
        }
    }

    private fun setOnClickListener() {
        findViewById<TextView>(R.id.tv_done).setOnClickListener { view ->
            if (getPresenter().isScannerEnabled()) {
                showSaveDialog()
            } else {
                stopTimer()
                // The edit dialog opens directly unless the device is offline with no network and
                // advanced audit applies. In that case an alert comes first and sets awaitingScan
                // when confirmed.
                if (NetworkUtils.isNetworkAvailable(this) || !getPresenter()
                        .isOffline() || !getPresenter().isAdvancedAuditApplicable()
                ) {
                    showEditDialog()
                } else {
                    val listener = {
                        awaitingScan = true
                        showEditDialog()
                    }
                    showAlertDialog(getString(R.string.reach_count_threashold_error), listener)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_rescan).setOnClickListener { view ->
            stopTimer()
            showRescanDialog()
        }

        findViewById<ImageView>(R.id.iv_manual_entry).setOnClickListener { view ->
            stopTimer()
            when (currentScanType) {
                ScanType.SCAN_ITEM -> {
                    if (getPresenter().isPartialValidationEnabled()) {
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
            openScanSettings()
        }

        findViewById<ImageView>(R.id.iv_pause_resume).setOnClickListener { view ->
            if (!getPresenter().isScanningEnabled()) {
                showConfirmDialog()
            } else {
                getPresenter().setInteractorEnabled(false)
                findViewById<ImageView>(R.id.iv_pause_resume).setImageResource(R.drawable.ic_play)
                setTorchDelayed(false)
            }
        }

        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
                findViewById<PreviewView>(R.id.preview_view).setOnClickListener { view ->
                    if (getPresenter().isProcessingScan()) return@setOnClickListener
                    startDecodeTimer()
                    SCAppConstants.setInitialized(false)
                    findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.VISIBLE
                    imageView = findViewById(R.id.iv_scan_border)
                    mlCameraHelper?.start()
                    setTorchDelayed(getPresenter().isScanningEnabled())
                }
            } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.setOnClickListener { view ->
                    startScanningDelayed()
                }
            }
        }
    }

    /**
     * A null item does nothing and returns null. lastEntity is cleared so manual entry opens no
     * serial-number flow for an earlier item.
     */
    private fun displayScannedItemList(scannedItem: SCScanItemsEntity?): Unit? = scannedItem?.let {
        currentScanType = ScanType.SCAN_ITEM
        lastEntity = null
        val sqsModels = getPresenter().getSqsModels()
        var prevTitle: String? = null
        var prevDesc: String? = null
        var prevSerialNo: String? = null
        // The previous values stay null when there are no SQS models.
        if (!sqsModels.isNullOrEmpty()) {
            prevTitle = sqsModels[0].transactionModel?.data?.description
            prevDesc = sqsModels[0].transactionModel?.data?.barcode
            prevSerialNo = sqsModels[0].transactionModel?.data?.scandata
        }
        runOnUiThread {
            addScannedItemToList(this, prevDesc, it, prevTitle, prevSerialNo)
        }
    }

    private fun restartDecoding(applyDelay: Boolean = false) {
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) return
        SCAppConstants.setInitialized(false)
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) stopGalleRo()
        // Both the initialized flag and the ZEBRA GalleRo stop happen before this check, so they
        // apply even when the restart is skipped. 0 is View.VISIBLE for the overlay.
        if (dialogFragment != null || findViewById<LinearLayout>(R.id.ll_overlay).visibility == 0) return
        // Only the built-in camera path, with ScannerLibrary.NONE, goes on to restart decoding.
        if (scannerHelper.detectScannerLibrary() != ScannerLibrary.NONE) return
        getPresenter().setProcessingScan(false)
        updateDecodeMode()
        startCamera()
        // For GALLERO with "CONTINUOUS_WITH_ROI" and applyDelay set, decoding resumes after
        // getTimeBetweenScans() milliseconds instead of at once.
        if (scannerLibraryType == ScannerLibrary.GALLERO.type && getPresenter().getPendingFlagging() == "CONTINUOUS_WITH_ROI" && applyDelay) {
            val delay = getPresenter().getTimeBetweenScans()
            Handler().postDelayed({ restartGalleroDecode() }, delay)
        } else {
            startScanningDelayed()
            if (scannerLibraryType == ScannerLibrary.GALLERO.type) galleRoHelper?.startPreview()
        }
        setTorchDelayed(getPresenter().isScanningEnabled())
    }

    private fun restartGalleroDecode() {
        startScanningDelayed()
        galleRoHelper?.startPreview()
    }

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

    private fun restoreSavedState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        try {
            // A missing key gives an empty list, and an empty list leaves the adapter as it is.
            // Any failure, including get(0) on an empty model list, lands in the catch and
            // restores nothing.
            val list = savedInstanceState.getSerializable(savedListKey) as ArrayList<SCScanItemsEntity>?
                ?: arrayListOf<SCScanItemsEntity>()
            val count = savedInstanceState.getString(savedCountKey)
            if (list.isNotEmpty()) {
                val model = getPresenter().getSqsModels()?.get(0)
                getAdapter().replaceItems(list, model, count, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addScannedItemToList(
        activity: SCScanItemsActivity, prevDesc: String?, item: SCScanItemsEntity,
        prevTitle: String?, prevSerialNo: String?
    ) {
        // getConsecutiveScanLimit() must not be null here. The check runs only for limits above 1
        // and a non-empty list.
        if (getPresenter().getConsecutiveScanLimit()!! > 1 && getAdapter().getScannedItems().size > 0) {
            val message = getString(R.string.run_items_max_quantity, getPresenter().getConsecutiveScanLimit()!!)
            val lastItem = getAdapter().getScannedItems()[getAdapter().getScannedItems().size - 1]
            // prevDesc is the barcode from the first SQS model, compared with the newest listed
            // item. A different barcode resets the run to 1.
            if (prevDesc == lastItem.barcode) {
                consecutiveCount++
            } else {
                consecutiveCount = 1
            }
            // With a limit of 3, the count starts at 1 and two matches make it 3, which shows the
            // dialog. The test is equality only, so matches beyond the limit don't show it again.
            if (consecutiveCount == getPresenter().getConsecutiveScanLimit()) {
                stopTimer()
                // Every callback is empty, so the dialog only informs. The item is still added
                // below.
                val listener = object : SCDialogFragment.SCDialogClickListener {
                    override fun onCloseBtnClick() {}

                    override fun onConfirmBtnClick() {}

                    override fun onCancelBtnClick() {}

                    override fun onCloseWithData(data: Any) {}

                    override fun onNoItemFoundClick() {}
                }
                dialogFragment = SCDialogFragment.newInstance(
                    listener,
                    R.layout.dialog_continuous_scanning_action, -1, null,
                    2131297198, 2131297191, message,
                    getString(R.string.abandon_area), false
                )
                dialogFragment?.showDialog(supportFragmentManager)
            }
        }
        getAdapter().addScannedItem(item, prevTitle, prevDesc, prevSerialNo, null, activity)
        findViewById<RecyclerView>(R.id.rv_scanned_items)
            .v1(getAdapter().getItemCount() - 1)
        getPresenter().setProcessingScan(false)
    }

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

    private fun showTapToScanHint(activity: SCScanItemsActivity) {
        if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {
            activity.findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.GONE
            activity.findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.VISIBLE
        }
    }

    /**
     * This state is static, so it is shared by every instance and outlives activity recreation
     * within the process.
     */
    companion object {
        var currentScanType: ScanType = ScanType.SCAN_ITEM
        var isScanLocked: Boolean = false
            private set
        var scanQuantity: Double = 0.0
        var isQuantityModeEnabled: Boolean = false
            private set
    }
}
