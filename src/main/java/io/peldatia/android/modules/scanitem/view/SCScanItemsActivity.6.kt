package io.peldatia.android.modules.scanitem.view

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.LogEvent
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.TransactionType.ADD_ITEM
import io.peldatia.android.utils.SCAppConstants.TransactionType.INVALID_ITEM
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.gallero.sdk.camera.GalleroCameraView
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import org.json.JSONArray

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {

    private var buttonState: SCAppConstants.ButtonState? = null
    private var buttonState2: SCAppConstants.ButtonState? = null
    private var awaitingScan = false
    private var dialogFragment: SCDialogFragment? = null
    private var isProcessingScan = false

    private var mlCameraHelper: MLCameraHelper? = null
    private lateinit var scApplication: SCApplication
    private var galleRoHelper: GalleRoHelper? = null
    private var digitEntryActive = false
    private var lastScannedItem: SCScanItemsEntity? = null
    private var advancedAuditItemCount = -1
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    private var scannerLibraryType: Int? = ScannerLibrary.ML_VISION.type
    private val pendingIntents: Queue<Intent> = ConcurrentLinkedQueue()
    /**
     * Built during construction. The presenter is read only when a callback fires.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback = createNetworkCallback()
    private lateinit var scannerHelper: ScannerHelper

    private fun updateCountText() {
        // Shows whole seconds only, e.g. 4500 ms displays "4". The string resource must take one
        // format argument.
        findViewById<TextView>(R.id.tv_scan_timer).text = getString(2131820724, (presenter.getScanTimerMillis() / 1000).toString())
        isBusy = true
    }

    private fun onScanButtonClick(v: View) {
        if (presenter.isScanBlocked()) return
        startDecodeTimer()
        // Only the tap that starts a scan records the timestamp. Taps while "scanning in progress"
        // is showing keep the earlier value.
        if (findViewById<TextView>(R.id.tv_scanning_in_progress).visibility != View.VISIBLE) GalleRoHelper.lastTouchTimestamp =
            System.currentTimeMillis()
        // Clearing this flag makes isFlashAllowed() true, so the setTorchDelayed call below can
        // reach the camera helper.
        SCAppConstants.initialized = false
        findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE
        findViewById<TextView>(R.id.tv_scanning_in_progress).visibility = View.VISIBLE
        setTorchDelayed(presenter.isFlashEnabled())
    }

    private fun setTorchDelayed(enable: Boolean) {
        // The torch is driven only when there is no hardware scanner and
        // SCAppConstants.initialized is false.
        if (!scannerHelper.hasScanner() && isFlashAllowed()) {
            // The torch change runs 100 ms later on this thread's looper, not immediately.
            Handler().postDelayed({ applyTorchToHelper(enable) }, 100)
        }
    }

    // Centres the scan area: each guideline pair sits at half the remaining space on either side
    private fun updateGuidelines() {
        // Worked example: a width percent of 80 gives 0.8, so the start guideline sits at 0.1 and
        // the end one at 0.9.
        val topValue = presenter.getScanAreaWidthPercent() / 100f
        val topGuideline = (1.0f - topValue) / 2.0f
        findViewById<Guideline>(R.id.guideline_scan_area_start).setGuidelinePercent(topGuideline)
        findViewById<Guideline>(R.id.guideline_scan_area_end).setGuidelinePercent(1.0f - topGuideline)
        val bottomValue = presenter.getScanAreaHeightPercent() / 100f
        val bottomGuideline = (1.0f - bottomValue) / 2.0f
        findViewById<Guideline>(R.id.guideline_scan_area_top).setGuidelinePercent(bottomGuideline)
        findViewById<Guideline>(R.id.guideline_scan_area_bottom).setGuidelinePercent(1.0f - bottomGuideline)
    }

    private fun applyTorchToHelper(enable: Boolean) {
        when (scannerLibraryType) {
            ScannerLibrary.ML_VISION.type -> mlCameraHelper?.enableTorch(enable)
            // For Gallero the flag switches detection, not the torch. Any other library type is
            // ignored.
            ScannerLibrary.GALLERO.type -> galleRoHelper?.setDetectionEnabled(enable)
        }
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d("NETWORK", "YES")
                // When the network returns, a pending SQS list is resent only if one exists.
                // Pending logs are uploaded in either case.
                presenter.pendingSqsList?.let { presenter.sendSqsList(it, presenter.getSQSHelper()) }
                presenter.uploadPendingLogs(presenter.getSQSHelper())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d("NETWORK", "NO")
            }
        }
    }

    private fun tintCompoundDrawables(textView: TextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            // SRC_IN recolours each drawable while keeping its alpha. Sides without a drawable are
            // null and skipped.
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun isFlashAllowed(): Boolean = !SCAppConstants.initialized

    private fun setupRecyclerView() {
        // reverseLayout = true puts adapter position 0 at the bottom, so the list fills from the
        // bottom up.
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        findViewById<RecyclerView>(R.id.rv_scanned_items).apply {
            layoutManager = this@SCScanItemsActivity.layoutManager
            itemAnimator = DefaultItemAnimator()
            adapter = this@SCScanItemsActivity.adapter
        }
        // Saved items are loaded only when a count is active and the presenter asks for it.
        if (presenter.isCountActive() && presenter.shouldLoadScannedItems()) presenter.loadScannedItems(presenter.getLocationId(), presenter.getCountId())

        // These companion flags have private setters, so only this class changes them.
        isDataWedgeActive = presenter.isDataWedgeActive()
        isContinuousScan = presenter.isContinuousScanEnabled()
    }

    private fun parseStoredInteger(): Int? {
        val stored = presenter.getSkuRecord()?.readUnitOfMeasure()?.takeIf { it.isNotBlank() }
        // A blank or non-numeric unit of measure gives null instead of throwing, e.g. "12" gives
        // 12 and "box" gives null.
        return try { stored?.toInt() } catch (e: Exception) { null }
    }

    private fun attachBarcodeTextWatcher() {
        findViewById<EditText>(R.id.et_barcode).addTextChangedListener(textWatcherForUrovo)
    }

    private fun updateFlashIcon() {
        // With a hardware scanner the flash icon is hidden. Otherwise the icon and torch are set
        // from the same preference.
        if (!scannerHelper.hasScanner()) {
            if (presenter.isFlashEnabled()) {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(2131165387)
                setTorchDelayed(true)
            } else {
                findViewById<ImageView>(R.id.iv_flash).setImageResource(2131165386)
                setTorchDelayed(false)
            }
        } else findViewById<ImageView>(R.id.iv_flash).visibility = View.GONE
    }

    private fun appendDigitToInput(digit: String) {
        CommonUtils.vibrateShort(this)

        // Only the first digit of a manual entry clears the field, stops the timer and any Zebra
        // scan, and disables the camera views. Later digits are just inserted.
        if (!digitEntryActive) {
            findViewById<EditText>(R.id.et_barcode).setText("")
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
        findViewById<EditText>(R.id.et_barcode).apply {
            // Inserts at the cursor, so digits can go into the middle of the text.
            text.insert(selectionStart, digit)
        }
    }

    private fun showSaveDialog() {
        stopTimer()
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                // Both buttons clear the field, so it only ever refers to a dialog that is still
                // showing.
                this@SCScanItemsActivity.dialogFragment = null
                Intent().also {
                    // The caller gets every adapter item as an array under
                    // "modify_list_new_items".
                    it.putExtra("modify_list_new_items", adapter.scannedItems.toTypedArray())
                    setResult(Activity.RESULT_OK, it)
                    finish()
                }
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                // Cancel does nothing on Urovo, drains queued DataWedge intents on Zebra, and
                // resumes camera scanning on anything else.
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) processDataWedgeQueue()
                    else resumeScanning()
                }
            }
        }

        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            dialogListener,
            2131492909,
            2131296343,
            null,
            2131296342,
            2131296341,
            2131296340,
            getString(2131820592),
            getString(2131821278),
            getString(2131821004),
            false
        )?.also {
            it.showDialog(supportFragmentManager)
        }
    }

    private fun setScanTypeLabel(mode: ScanType) {
        when (mode) {
            ScanType.SCAN_SERIAL_NO -> {
                // Any mode other than SCAN_SERIAL_NO falls back to SCAN_ITEM.
                currentScanType = ScanType.SCAN_SERIAL_NO
                findViewById<TextView>(R.id.tv_scan_type).text = getString(2131821102)
            }

            else -> {
                currentScanType = ScanType.SCAN_ITEM
                findViewById<TextView>(R.id.tv_scan_type).text = getString(2131821097)
            }
        }
    }

    private var isBusy = false

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    override fun updateItemCount(itemCount: Int) {
        // The count is stored before the next screen is chosen.
        advancedAuditItemCount = itemCount
        decideActivityToOpen()
    }

    override fun onItemChanged() {
        presenter.logEvent(LogEvent.DELETING_ITEM, presenter.getCountId())
        presenter.deleteItem()
    }

    override fun showProgress() {
        findViewById<View>(R.id.progress_overlay).visibility = View.VISIBLE
    }

    override fun showScannedItem(scannedItem: SCScanItemsEntity?) {
        // The timer is stopped before the price dialog opens. A Cancel then resumes scanning the
        // same way as in the save dialog.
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
                    showScannedItemDelayed(it, presenter.getItemDisplayDelay())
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

        dialogFragment = SCDialogFragment.createPriceDialog(
            dialogListener,
            2131492944,
            2131296394,
            2131296392,
            2131296553,
            showEditText = true,
            numberOnly = false,
            defaultValue = "0.00",
            cursorAtEnd = true,
            titleDrawableIcon = -1,
            inputWidth = -1,
            inputHeightIcon = null,
            inputFieldScaleButtons = null
        )?.also {
            it.showDialog(supportFragmentManager)
        }
    }

    override fun onScanCleared() {
    }

    override fun setItemValid(isValidItem: Boolean) {
        // Set before feedback is played, whichever button states are active.
        awaitingScan = true

        // Vibration follows buttonState2, while the sounds follow buttonState. The two can be on
        // independently.
        if (buttonState2 == ButtonState.CLICKED_IN) CommonUtils.vibrateLong(this)
        if (buttonState == ButtonState.CLICKED_IN) {
            if (isValidItem) {
                CommonUtils.playRawSound(this, 2131755017)
            } else if (!isValidItem) {
                CommonUtils.playRawSound(this, 2131755010)
            }
        }
    }

    override fun showScannedItemWithAdditionalData(
        scannedItem: SCScanItemsEntity, dynamicViewList: JSONArray?, multiQuantity: Boolean
    ) {
        stopTimer()
        class AddScannedItemDialogListener : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
                // A null list and an empty list take the same "Item Not on File" path.
                if ((dynamicViewList != null && dynamicViewList.length() == 0) || dynamicViewList == null) {
                    // With multiple quantities, quick add records the item at once. Otherwise the
                    // user confirms first.
                    if (multiQuantity) {
                        if (presenter.isQuickAddEnabled()) {
                            refreshItemList()
                            showTransactionResult(ADD_ITEM, scannedItem.barcode, scannedItem.barcodeType, CommonUtils.encodeUriComponent("Item Not on File"), CommonUtils.encodeUriComponent(scannedItem.barcode))
                        } else showTransactionConfirm(ADD_ITEM, scannedItem.barcode, scannedItem.barcodeType, CommonUtils.encodeUriComponent("Item Not on File"), CommonUtils.encodeUriComponent(scannedItem.barcode))
                    } else {
                        refreshItemList()
                        // The single-quantity path marks the item valid and uses the encoded
                        // barcode as its SKU.
                        scannedItem.transactionType = ADD_ITEM
                        scannedItem.description = CommonUtils.encodeUriComponent("Item Not on File")
                        scannedItem.itemValidationStatus = true
                        scannedItem.sku = CommonUtils.encodeUriComponent(scannedItem.barcode)
                        presenter.performKinesisStreaming(scannedItem.transactionType, scannedItem.barcode, scannedItem.barcodeType, scannedItem.description, scannedItem.sku)
                        showScannedItemDelayed(scannedItem, presenter.getItemDisplayDelay())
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
                // A rejected item is streamed as INVALID_ITEM with 0.0 as the trailing argument.
                presenter.performKinesisStreaming(scannedItem.transactionType, scannedItem.barcode, scannedItem.barcodeType, scannedItem.description, scannedItem.sku, 0.0)
                showScannedItemDelayed(scannedItem, presenter.getItemDisplayDelay())
                refreshItemList()
            }
        }

        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            AddScannedItemDialogListener(),
            2131492909,
            2131296343,
            getString(2131820805),
            2131296342,
            2131296341,
            2131296340,
            getString(2131820801),
            getString(2131821278),
            getString(2131821004),
            false
        )?.also {
            it.showDialog(supportFragmentManager)
        }
    }

    companion object {
        /**
         * Companion state is shared by every instance. currentScanType is also writable from
         * outside this class.
         */
        var isContinuousScan = false
            private set
        var isDataWedgeActive = false
            private set
        var currentScanType: ScanType = ScanType.SCAN_ITEM
    }
}
