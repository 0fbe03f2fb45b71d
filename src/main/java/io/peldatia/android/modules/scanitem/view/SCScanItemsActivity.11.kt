package io.peldatia.android.modules.scanitem.view

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.MLCameraHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ML_VISION
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.GALLERO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.UROVO
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary.ZEBRA
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {
    private var dialogFragment: SCDialogFragment? = null
    private var countDownTimer: CountDownTimer? = null
    private var mlCameraHelper: MLCameraHelper? = null
    private lateinit var scannerHelper: ScannerHelper
    private var galleRoHelper: GalleRoHelper? = null
    private var imageView: ImageView? = null
    private var lastScannedItem: SCScanItemsEntity? = null

    @Inject
    lateinit var mAdapter: SCScanItemsAdapter

    @Inject
    lateinit var mLayoutManager: LinearLayoutManager

    @Inject
    lateinit var mPresenter: SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>

    private var scannerLibraryType: Int? = ML_VISION.type
    private var barcodeValue: String = ""
    private var savedListKey: String = "SAVE_INSTANCE_LIST"
    /**
     * A concurrent queue lets intents be added and drained from different threads without extra
     * locking.
     */
    private val pendingIntents: Queue<Intent> = ConcurrentLinkedQueue()

    companion object {
        var scanType: ScanType = ScanType.SCAN_ITEM

        // Only this class can lock scanning or toggle quantity mode; other code can only read the
        // flags.
        var isScanLocked = false
            private set
        var scanQuantity: Double = 0.0
        var isQuantityModeEnabled = false
            private set
    }

    override fun showTransactionResult(
        transactionType: SCAppConstants.TransactionType,
        barcode: String?,
        barcodeType: SCBarcodeType?,
        description: String?,
        sku: String?
    ) {
        // The camera is stopped before the dialog opens, so no further scans arrive while it is
        // showing.
        stopTimer()
        dialogFragment = SCDialogFragment.createDialog(object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                // Urovo devices never restart here; Zebra drains intents that DataWedge queued
                // while the dialog was open, and other devices restart camera scanning.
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

                // The list is filled only by the background thread started below.
                val sqsModelList = ArrayList<SQSModel>()
                // The submission runs off the main thread, so the dialog stays responsive and the
                // loading view stays visible until the result is posted back.
                Thread { submitTransactions(this@SCScanItemsActivity, transactionType, barcode, barcodeType, description, sku, editTextValue, sqsModelList) }.start()
            }

            private fun submitTransactions(activity: SCScanItemsActivity, transactionType: SCAppConstants.TransactionType, barcode:String?, barcodeType:SCBarcodeType?, description:String?, sku:String?, quantity:String?, sqsModelList:ArrayList<SQSModel>){
                // Flagged or strict-barcode counts send one transaction carrying the whole entered
                // quantity instead of one per unit.
                if (activity.mPresenter.isFlaggedAllowed || activity.mPresenter.isBarcodeStrict) {
                    val sqsTransactionEntity = activity.mPresenter.prepareSQSTransactionModel(transactionType, barcode, barcodeType, description, sku, quantity?.toDouble())
                    sqsModelList.add(SQSModel(sqsTransactionEntity, activity.mPresenter.lastFixture))
                } else {
                    // One transaction per counted unit
                    for (i in 1..quantity?.toInt()!!) {
                        val sqsTransactionEntity = activity.mPresenter.prepareSQSTransactionModel(transactionType, barcode, barcodeType, description, sku)
                        sqsModelList.add(SQSModel(sqsTransactionEntity, activity.mPresenter.lastFixture))
                    }
                }
                activity.mPresenter.syncSqsModels(sqsModelList)

                val entity = SCScanItemsEntity(transactionType, description, barcode, true, quantity, null, barcodeType, sku)

                // handleEntity and the loading view touch UI, so they are posted back to the main
                // looper after syncing finishes.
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


        }, 2131492947, 2131296393, 2131296391, 2131296555, false, true, getString(2131821184), false, 2131297112, 2131297113, CommonUtils.formatDisplayText(description), CommonUtils.formatDisplayText(barcode), CommonUtils.isUrovoDevice(), mPresenter.isBarcodeStrict, true, false, mPresenter.handCount, this)

        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun clearScanInput() {
        // Cancelling is best effort; a failure is only logged and never stops the caller.
        try {
            countDownTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showSerialNumberItem(item: SCScanItemsEntity?, serialNo: String?) {
        stopTimer()

        dialogFragment = SCDialogFragment.createFullDialog(object : SCDialogFragment.SCDialogListener {

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
                // Cancelling the serial prompt drops back to plain item scanning and forgets the
                // item that triggered it.
                scanType = ScanType.SCAN_ITEM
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
                    // When a flag prompt is pending, the entered value is fed back through
                    // processScannedItem with the pending SKU instead of submitting a serial
                    // transaction. Nothing happens if no pending SKU is set.
                    if (mPresenter.shouldShowFlagPrompt(mPresenter.pendingFlagging)) {
                        val db = mPresenter.pendingSku
                        if (db != null) {
                            mPresenter.processScannedItem(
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
                val sqsTransactionEntity = activity.mPresenter.prepareSerialSQSTransactionModel(
                    item.transactionType,
                    item.barcode,
                    item.barcodeType,
                    item.description,
                    item.SKU,
                    serialNo
                )
                sqsModelList.add(SQSModel(sqsTransactionEntity, activity.mPresenter.lastFixture))
                activity.mPresenter.syncSqsModels(sqsModelList)

                // A serial-numbered entry always counts as exactly one unit.
                val entity = SCScanItemsEntity(
                    item.transactionType,
                    item.description,
                    item.barcode,
                    true,
                    "1.0",
                    serialNo,
                    item.barcodeType,
                    item.SKU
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
            R.id.messageTV, if (serialNo?.isNotEmpty() == true) getString(R.string.sn_verification_message) else getString(2131820745),
            2131296396, 2131296395, 2131296557,
            false, false, serialNo, false, -1, -1, null,
            null)

        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun showToast(message: String?) {
        stopTimer()
        showErrorMessageDialog(message, object  : SCBaseActivity.CallBackDialog {
            override fun onDismissed() {
                // Audit counts are reloaded only for hand-counted work where advanced audit
                // applies.
                if(mPresenter.isHandCounted && mPresenter.isAdvancedAuditApplicable) {
                    mPresenter.loadAuditCounts(mPresenter.getCountKey(), mPresenter.awsCountKey)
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
     * On Urovo devices this leaves the scanner and loading view untouched. On other devices it
     * stops whichever camera library is active and hides the loading view.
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

    /**
     * This returns the live queue, so callers that poll it remove intents from this activity's
     * queue.
     */
    fun getPendingIntents(): Queue<Intent> {
        return this.pendingIntents
    }

    fun unregisterScanReceiver() {
        unregisterReceiver(this.dataWedgeReceiver)
    }

    override fun showItemDetails(scannedItem: SCScanItemsEntity?) {
        stopTimer()
        // The list is refreshed before the dialog so the new item is visible behind it.
        refreshItemList()

        dialogFragment = SCDialogFragment.createTitledDialog(object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }

            // Only the positive button resumes scanning; the negative one closes the dialog with
            // the scanner still stopped.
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
            2131297211, getString(R.string.success_title),
            2131297198, R.id.message2TV,
            getString(R.string.ok), getString(R.string.scan_more), false)
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * finish removes this screen from the back stack, so Back from count-key selection does not
     * return here.
     */
    fun openCountKeySelection() {
        startActivity(Intent(this@SCScanItemsActivity, SCCountKeySelectionActivity::class.java))
        finish()
    }

    /**
     * finish removes this screen from the back stack, so Back from the dashboard does not return
     * here.
     */
    fun openDashboard() {
        startActivity(Intent(this@SCScanItemsActivity, SCDashboardActivity::class.java))
        finish()
    }
}
