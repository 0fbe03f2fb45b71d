package io.peldatia.android.modules.scanitem.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCAppConstants.TransactionType
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.gallero.sdk.camera.GalleroCameraView

// Activity that drives the item scanning screen: digit entry, scan result display, the confirm
// dialog and the submission of scanned items.
class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {
    private val logTag = SCScanItemsActivity::class.java.simpleName

    // Timer(s)
    private var countDownTimer: CountDownTimer? = null

    // Device(s)

    private lateinit var scannerHelper: ScannerHelper
    companion object {
        /**
         * Companion fields are shared by every instance of this activity and outlive a single
         * instance.
         */
        private var isContinuousScan: Boolean = false
        private var currentScanType : ScanType = ScanType.SCAN_ITEM
    }
    private var isBusy: Boolean = false
    private var isLoading: Boolean = false
    private var digitEntryActive: Boolean = false
    private var dialog: Dialog? = null
    private var dialogFragment: SCDialogFragment? = null
    private  var awaitingScan = false
    private var lastEntity: SCScanItemsEntity? = null
    private var lastScannedItem: SCScanItemsEntity? = null
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    private var scannerLibraryType: Int? = ScannerLibrary.ML_VISION.type

    /**
     * Order matters: input and progress UI are cleared and the scanner restarted before the dialog
     * is dropped and the scan type reset.
     */
    private fun resetScanSession() {
        // Reset any inline input & progress UI
        hideKeyboard()
        hideLoading2()
        startScanner()
        // Dismiss any open dialog
        dialog?.dismiss()
        dialog = null

        // Force resume Gallero SDK camera
        resumeGalleRo()
        currentScanType = ScanType.SCAN_ITEM
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            processPendingIntents()
        } else {
            resumeCameraScanner()
        }
    }
    private fun onDigit0Clicked(view: View) { appendDigitToInput("0") }
    private fun onDigit1Clicked(view: View) { appendDigitToInput("1") }
    private fun onDigit2Clicked(view: View) { appendDigitToInput("2") }
    private fun onDigit3Clicked(view: View) { appendDigitToInput("3") }
    private fun onDigit4Clicked(view: View) { appendDigitToInput("4") }
    private fun onDigit5Clicked(view: View) { appendDigitToInput("5") }
    private fun onBackspaceClicked(view: View) {
        deleteLastDigit()
    }
    private fun onResetClicked(view: View) {
        resetScanSession()
    }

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
        // non-manual codes and not with Gallero, and it blocks the calling thread for the whole
        // delay.
        if (scanMode != SCAppConstants.ScanType.TAP_RECTANGLE && (!CommonUtils.isUrovoDevice()) && codeTypeName != SCBarcodeType.MANUAL) {
            if(scannerLibraryType != ScannerLibrary.GALLERO.type) {
                Thread.sleep(delay);
            }
        }

        // Stops any running countdown before the quantity panel replaces the scanning panel.
        countDownTimer?.cancel()

        // Urovo is left as is; Zebra replays pending intents and any other library resumes the
        // camera scanner.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            processPendingIntents()
        } else {
            resumeCameraScanner()
        }

        findViewById<LinearLayout>(R.id.ll_scanning).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_quantity).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_quantity).invalidate()

        findViewById<EditText>(R.id.et_quantity)?.inputType = InputType.TYPE_CLASS_NUMBER
        // Limits typed decimals to the count the presenter supports.
        findViewById<EditText>(R.id.et_quantity)?.filters = arrayOf(CommonUtils.createDecimalFilter(this, presenter.getSupportedDecimals()))
        // Focus must not raise the soft keyboard, because digits come from the on-screen keypad.
        findViewById<EditText>(R.id.et_quantity).showSoftInputOnFocus = false
        findViewById<EditText>(R.id.et_quantity).setText("1")
        findViewById<EditText>(R.id.et_quantity).selectAll()
        findViewById<EditText>(R.id.et_quantity).requestFocus()

        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.UROVO) {
            findViewById<LinearLayout>(R.id.ll_scan_area).visibility = View.GONE
            // This watcher is removed again in restoreScanningState.
            attachBarcodeTextWatcher()
        }
        findViewById<TextView>(R.id.tv_scanned_code).setText(CommonUtils.decodeUriComponent(scannedCode))
        findViewById<TextView>(R.id.tv_scanned_value).setText(CommonUtils.decodeUriComponent(newForQty))

        bindButtonListeners()

        // Read right after the field was set to "1", so this holds the default quantity, not a
        // user edit.
        var editTextValue = findViewById<EditText>(R.id.et_quantity).text.toString()
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { view ->
            onConfirmClicked(transactionType, newForQty, codeTypeName, scannedCode, scanningMode, view) }

        findViewById<TextView>(R.id.tv_next).setOnClickListener { view -> onNextClicked(view) }


        // A pending item from an earlier scan means this scan is submitted straight away;
        // otherwise it is held as the pending item until Confirm or Next clears it.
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

    private fun onConfirmClicked(
        transactionType: TransactionType,
        newForQty: String,
        codeTypeName: SCBarcodeType,
        scannedCode: String,
        scanningMode: String,
        view: View
    ) {
        val editTextValue = findViewById<EditText>(R.id.et_quantity).text.toString()

        // An empty field or a quantity of zero opens a dialog instead of submitting anything.
        if (editTextValue.isEmpty() || editTextValue.toInt() == 0) {
            showConfirmDialog2()
            return
        }
        showLoading()
        // Cleared before the background submit, so the next scan is held as pending instead of
        // being submitted at once.
        lastScannedItem = null
        val sqsModelList = ArrayList<SQSModel>()
        Thread {
            submitTransactions(transactionType,newForQty,codeTypeName,scannedCode,scanningMode,editTextValue,sqsModelList)
        }.start()
    }

    private fun submitTransactions(
        transactionType: TransactionType,
        newForQty: String,
        codeTypeName: SCBarcodeType,
        scannedCode: String,
        scanningMode: String,
        editTextValue: String,
        sqsModelList: ArrayList<SQSModel>
    ) {
        // When busy, one transaction carries the whole quantity; otherwise one transaction is
        // built per unit, so a quantity of 3 queues three transactions with no quantity of their
        // own.
        if (isTransactionBusy()) {
            val sqsTransactionModel = presenter.prepareSQSTransactionModel(
                transactionType,
                newForQty,
                codeTypeName,
                scannedCode,
                scanningMode,
                editTextValue.toDouble()
            )
            sqsModelList.add(SQSModel(sqsTransactionModel, presenter.getQueueUrl()))
        } else {
            val iterations = editTextValue.toInt()
            for (i in 1..iterations) {
                val sqsTransactionModel = presenter.prepareSQSTransactionModel(
                    transactionType,
                    newForQty,
                    codeTypeName,
                    scannedCode,
                    scanningMode
                )
                sqsModelList.add(SQSModel(sqsTransactionModel, presenter.getQueueUrl()))
            }
        }

        // The whole list goes to the queue in one call, after every model has been built.
        presenter.sendToQueue(sqsModelList)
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
        // This runs on a worker thread, so the view updates in onSubmitDone are posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post { onSubmitDone(entityToKeep) }
    }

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

    private fun onDialogDismissed(editTextWidgetList: MutableList<EditText>, dialog: DialogInterface) {
        // Clearing these flags lets the dialog window take focus and bring up the input method.
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )

        var editText: EditText? = null

        if (editTextWidgetList.isNotEmpty()) {
            editText = editTextWidgetList[0]
        }

        // Only the first field in the list gets focus; with an empty list the scanners are still
        // stopped but no keyboard appears.
        Handler().postDelayed({ focusAndShowKeyboard(editText) }, 500)
    }


    private fun focusAndShowKeyboard(editText: EditText?) {
        // Both scanners are stopped first, so scanning does not continue while the user types.
        stopScanner()
        stopGalleRoIfActive()
        if (editText != null) {
            editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }




    @SuppressLint("ClickableViewAccessibility")
    private fun deleteLastDigit() {
        CommonUtils.vibrateShort(this)
        // With the whole text selected, selectionStart is 0, so a plain backspace would delete
        // nothing.
        var position = findViewById<EditText>(R.id.et_quantity).selectionStart
        if (!digitEntryActive) {

            // On the first key of an entry the end of the selection is used, so "1" (selected, end
            // 1) loses its last character and becomes empty.
            position = findViewById<EditText>(R.id.et_quantity).selectionEnd
            stopTimer()

            if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
               scannerHelper.stopScanner()
            }

            if (scanMode == SCAppConstants.ScanType.TAP_RECTANGLE) {

                findViewById<TextView>(R.id.tv_tap_to_scan).visibility = View.GONE

                findViewById<TextView>(R.id.tv_scan_hint).visibility = View.GONE
                findViewById<TextView>(R.id.tv_scan_paused).visibility = View.VISIBLE
                findViewById<PreviewView>(R.id.preview_view)?.isEnabled = false
                findViewById<GalleroCameraView>(R.id.gallero_camera_view)?.isEnabled = false
            }

        }
            // Set on every call; only the first call in an entry pauses the timer, the Zebra
            // scanner and the tap-to-scan view.
            digitEntryActive = true

        // At position 0 there is nothing before the cursor to delete.
        if (position > 0) {
            findViewById<EditText>(R.id.et_quantity).text.delete(position - 1, position)
        }
    }

    @SuppressLint("CutPasteId")
    private fun onNextClicked(view: View) {
        lastScannedItem = null
            // The scanner is resumed only if digit entry paused it.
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
    private fun restoreScanningState() {
        // Undoes the pause made on the first keypad press, so the next press pauses scanning
        // again.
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
            // On Urovo the trigger is unlocked and the text watcher attached in showScanResult is
            // detached.
            scannerHelper.unlockTrigger()
            findViewById<EditText>(R.id.et_quantity).removeTextChangedListener(urovoTextWatcher)

        } else if (scannerHelper.detectScannerLibrary() == ScannerLibrary.ZEBRA) {
            scannerHelper.startScanner()
        }
    }

    private fun isSameAsAudit(): Boolean {
        // Equality is decided on formatted strings, so the rounding in formatDecimal decides
        // whether the counts match.
        return CommonUtils.formatDecimal(presenter.getAuditCount()) == CommonUtils.formatDecimal(adapter.totalCount)
    }

    private fun submitAuditList(auditList: List<SCScanItemsEntity>) {
        presenter.saveAuditCount(auditList, this)
    }
    private fun submitEntity(entityToKeep: SCScanItemsEntity) {
        val sqsModelList = ArrayList<SQSModel>()
        // Submission runs off the main thread.
        Thread {
            submitScannedItem(sqsModelList, entityToKeep)
        }.start()
    }


    private fun showConfirmDialog() {
        // The countdown is stopped so it cannot run while the dialog is open.
        stopTimer()

        val listener = object : SCDialogFragment.SCDialogListener  {

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                // Both buttons drop the held reference, so a dismissed fragment is not kept.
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
                // Only the positive button turns on audit mode and switches the audit icon.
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
        dialogFragment = SCDialogFragment.newInstance(
            listener = listener,
            layoutRes = R.layout.dialog_face_layout,
            titleViewId = R.id.dialog_title,
            image = null,
            messageViewId = R.id.dialog_message,
            positiveBtnViewId = R.id.btnStart,
            negativeBtnViewId = R.id.btnCancel,
            title = getString(R.string.tit_submitted),
            message = getString(R.string.msg_submitted_for_scanning),
            btnPositive = getString(R.string.action_validate),
            isDialogEditTextRequired = false
        )
        dialogFragment?.showDialog(supportFragmentManager)
    }

}
