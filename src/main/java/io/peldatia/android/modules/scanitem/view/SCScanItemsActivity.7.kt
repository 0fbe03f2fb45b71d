package io.peldatia.android.modules.scanitem.view

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import org.json.JSONArray

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate,
    SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {

    /**
     * Companion members are shared by every instance of this activity and outlive a single
     * instance within the process. Reading scanType before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var scanType: ScanType
        val isScanEnabled = false
        var scanDelay = 0.0
        val isManualEntry = false
    }

    private var lastScannedItem: SCScanItemsEntity? = null
    private var isBusy = false
    private var awaitingScan = false
    private var buttonState2: SCAppConstants.ButtonState? = null
    private var dialogFragment: SCDialogFragment? = null //Dialog Object to display the different Dialogs

    private var galleRoHelper: GalleRoHelper? = null
    private var advancedAuditItemCount = -1
    /**
     * Starts as the ML_VISION type.
     */
    private var scannerLibraryType: Int? = SCAppConstants.ScannerLibrary.ML_VISION.type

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
                presenter.sendLastScan()

                //logging the exit from the fixture
                presenter.sendLog(SCAppConstants.LogEvent.EXIT_FIXTURE, presenter.getFixtureName())
                //Storing the total count on exiting the fixture
                scanDelay = adapter.totalCount.toDouble()
                //If the count is complete, decides which activity to open OR fetches the latest audit data
                if (isAuditCountComplete()) {
                    // Only in API mode with force choice enabled and at least one validated item
                    // does the audit list get updated first, behind the loading layout. Otherwise
                    // the next screen is chosen at once.
                    if (presenter.isApiMode() && presenter.isForceChoiceEnabled() && adapter.validatedItems.isNotEmpty()) {
                        showLoading() //Function to show Loading layout screen
                        updateAuditList(
                            adapter.validatedItems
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

    override fun showTransactionDialog(
        transactionType: SCAppConstants.TransactionType,
        scannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        itemSN: String?,
        serialNo: String?
    ) {
        // The timer is stopped before any dialog is shown; dismissing the dialog does not restart
        // it here.
        stopTimer()
        dialogFragment = SCDialogFragment.createTripleEditTextDialog(object : SCDialogFragment.SCDialogEditTextListListener {
                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    // The field is cleared first so it never points at a dialog that has already
                    // been dismissed.
                    this@SCScanItemsActivity.dialogFragment = null
                    when (scannerHelper.detectScannerLibrary()) {
                        SCAppConstants.ScannerLibrary.UROVO -> {}
                        SCAppConstants.ScannerLibrary.ZEBRA -> processDataWedgeQueue()
                        else -> restoreScanningState()

                    }
                }

                override fun onPositiveClick(
                    dialogFragment: SCDialogFragment,
                    editTextList: MutableList<String>?
                ) { //To be performed on "Confirm" button
                    this@SCScanItemsActivity.dialogFragment = null

                    // The loading layout stays visible until the posted block calls hideLoading2.
                    showLoading()
                    var quantity = "1.0"
                    var newBarcodeType: String
                    if (editTextList != null) {
                        quantity = editTextList[1]
                        newBarcodeType = CommonUtils.decodeUriComponent(scannedBarcode)!!
                        // The "$0.00" placeholder is checked first and "$00.00" is the fallback.
                        // With editTextList[0] = "4.99", "ITEM$0.00" becomes "ITEM$4.99".
                        newBarcodeType = if (newBarcodeType.contains("$0.00")) newBarcodeType.replace("$0.00", "$" + editTextList[0])
                        else newBarcodeType.replace("$00.00", "$" + editTextList[0])
                    } else {
                        newBarcodeType = ""
                    }
                    // The entity stores this price-substituted text, while the transaction models
                    // below get scannedBarcode unchanged.
                    val encodedBarcode = newBarcodeType

                    // Model building and sending run off the main thread; the UI part is posted
                    // back to the main looper because views may only be touched there.
                    Thread(Runnable {
                        val sqsModels = ArrayList<SQSModel>()
                        if (!presenter.isBulkQuantityEnabled() && !presenter.isDecimalQuantityEnabled()) {
                            // Without bulk or decimal quantity, one transaction model is built per
                            // unit, so a quantity of "3" sends three identical models; "0" gives
                            // an empty range and sends none.
                            for (i in 1..quantity.toInt()) {
                                val sqsTransactionModel =
                                    presenter.prepareSQSTransactionModel(
                                        transactionType,
                                        scannedBarcode,
                                        barcodeType,
                                        itemSN,
                                        serialNo)
                                sqsModels.add(SQSModel(sqsTransactionModel, presenter.getSqsQueueName()))
                            }
                        } else {
                            // With bulk or decimal quantity on, a single model carries the whole
                            // amount, e.g. "2.5" becomes 2.5.
                            val sqsModel = presenter.prepareSQSQuantityTransactionModel(transactionType,
                                scannedBarcode,
                                barcodeType,
                                itemSN,
                                serialNo,
                                quantity.toDouble())
                            sqsModels.add(SQSModel(sqsModel, presenter.getSqsQueueName()))
                        }
                        presenter.sendSQSModels(sqsModels)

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
            presenter.isDecimalQuantityEnabled(),
            true,
            presenter.getQuantityDialogConfig(),
            this).also {
            dialogFragment = it
        }
        if (dialogFragment != null) {
            dialogFragment!!.showDialog(supportFragmentManager)
        }
    }

    /**
     * Hides the loading layout before choosing the next screen, so it is not left over the new
     * activity.
     */
    override fun onComplete() {
        hideLoading2()
        decideActivityToOpen()
    }

    override fun postDisplayUpdate() {
        // Hops to the UI thread because restoreScanningState touches views and this may be called
        // from another thread.
        runOnUiThread { restoreScanningState() }
    }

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
                scanDelay = adapter.totalCount.toDouble()
                // In modify-inventory mode the screen just closes: no ABANDON_AREA event is
                // streamed, the quantity is not reset and dialogFragment is not cleared.
                if (presenter.isModifyInventory()) {
                    finish()
                } else {
                    //setting dialog fragment instance to null
                    this@SCScanItemsActivity.dialogFragment = null
                    // The ABANDON_AREA event carries no barcode data: null types, empty strings
                    // and a 0.0 quantity.
                    presenter.performKinesisStreaming(
                        SCAppConstants.TransactionType.ABANDON_AREA,
                        null,
                        null,
                        "", "", 0.0
                    )
                    resetQuantity()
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

    override fun showSkuDetails(
        skuDetail: SCSkusDB,
        actualScannedBarcode: String?,
        barcodeType: SCBarcodeType?,
        dynamicViewList: JSONArray?,
        itemSN: String?,
        onOkCallbacks: ((Double, String) -> Unit)?
    ) {
        // The prompt builds views, so it is run on the UI thread whatever thread delivered the SKU
        // details.
        runOnUiThread {
            showAdditionalDataPrompt(
                actualScannedBarcode,
                skuDetail,
                dynamicViewList,
                itemSN,
                barcodeType,
                onOkCallbacks
            )
        }
    }

    /**
     * Scan errors are ignored here; nothing is shown or logged.
     */
    override fun onScanError(error: Exception?) {}

    override fun hideLoading2() {
        findViewById<LinearLayout>(R.id.initialLoading).visibility = View.GONE
    }

    //If you want to replace the alert dialog pop-up with a custom pop-up please add your code here
    //Alternatively, you can create a new dialog class/layout and use that below
    //If you are modifying the dialog box to add new views, you might need to build the layout, method and results processing in this class

    fun showConfirmAbandonDialog() {
        //stopping timer
        stopTimer()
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

                // Same abandon sequence as the abandon-area dialog: stream the event, reset the
                // quantity, then return to the dashboard.
                presenter.performKinesisStreaming(
                    SCAppConstants.TransactionType.ABANDON_AREA,
                    null,
                    null,
                    "", "", 0.0
                )
                resetQuantity()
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
        // Glide loads the animated drawable into loadingImg each time the loading layout is shown.
        Glide.with(this).load(R.drawable.loading_animation).into(findViewById<ImageView>(R.id.loadingImg))
    }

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
                // On UROVO, neither scanning is resumed nor onConfirm invoked, so callers cannot
                // rely on onConfirm running on every device.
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

    override fun openAuditCompleteScreen() {
        val intent = Intent(this, SCAuditCompleteActivity::class.java)
        intent.putExtra(
            "success_item_count",
            adapter.totalCount
        )
        // advancedAuditItemCount starts at -1, which is the value passed on if it was never set.
        intent.putExtra(
            "advanced_audit_item_count_key",
            advancedAuditItemCount
        )
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun openCameraPermissionScreen() {
        // The source_screen extra marks this launch as coming from the scan-item screen; finish()
        // below means returning requires a new launch.
        val intent = Intent(this, SCCameraPermissionActivity::class.java);
        intent.putExtra(
            "source_screen",
            "scan_item"
        );
        startActivity(intent)
        finish()
    }
}
