package io.peldatia.android.modules.scanitem.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.externalscanners.ScannerHelper
import io.peldatia.android.utils.externalscanners.urovo.UrovoHelper
import java.util.ArrayList
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.android.synthetic.main.activity_scan_items.*
import org.json.JSONObject

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView,
    SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {

    private val TAG: String = SCScanItemsActivity::class.java.simpleName

    private fun isTransactionBusy() = presenter.isFlaggedAllowed() || presenter.isBarcodeStrict()

    private fun showBarcodeNotScanned() {
        tapRectangle.visibility = View.GONE
        tapRectangleHint.visibility = View.VISIBLE
        setTorchDelayed(false)

        SCAppConstants.setInitialized(true)
        if (dialogFragment== null && !awaitingScan && currentScanType == ScanType.SCAN_SERIAL_NO) {
            lastEntity?.let {
                showSerialNumberItem(it, null)
                return
            }
        }
        CommonUtils.showCustomToast( this,getString(R.string.barcode_not_scanned) )
        startCountdown( duration = presenter.requestTimeout, skipSeconds = 1000L)
    }

    private fun showInfoDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCScanItemsActivity.dialogFragment = null
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCScanItemsActivity.dialogFragment = null
            }
        }
        val fragment = SCDialogFragment.newInstance(
            listener, 2131492911, 2131296343, getString(2131821070), 2131296342,
            2131296340, getString(2131820996), getString(2131821021), false, true
        )
        dialogFragment = fragment
        if (fragment != null) {
            val manager: FragmentManager = supportFragmentManager
            fragment.showDialog(manager)
        }
    }

    private var isSaving = false
    private var isLoading = false
    private var permissionHelper: PermissionHelper? = null
    private var awaitingScan = false
    private var dialogFragment: SCDialogFragment? = null
    private var dialog: Dialog? = null
    private var lastEntity: SCScanItemsEntity? = null
    private var urovoHelper: UrovoHelper?= null
    private lateinit var scannerHelper : ScannerHelper
    private var galleRoHelper : GalleRoHelper? = null

    private var lastScannedItem: SCScanItemsEntity? = null
    private var scanMode: SCAppConstants.ScanType = SCAppConstants.ScanType.TAP_RECTANGLE
    companion object {
        fun getLibraryType(context: SCScanItemsActivity): Int? = context.parseStoredInteger()

        fun updateAuditList(context: SCScanItemsActivity, auditList: List<SCScanItemsEntity>) {
            context.submitAuditList(auditList)
        }

        fun isAuditCountComplete(context: SCScanItemsActivity): Boolean = context.isSameAsAudit()

        fun getUrovoHelper(context: SCScanItemsActivity): UrovoHelper? = context.urovoHelper

        fun getLogTag(context: SCScanItemsActivity): String = context.TAG

        fun isQuantityModeEnabled(): Boolean = isDataWedgeActive

        fun onBarcodeNotScanned(context: SCScanItemsActivity) {
            context.showBarcodeNotScanned()
        }

        fun restartScanning(context: SCScanItemsActivity) {
            context.restartScan()
        }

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

        fun getScanQuantity(): Double = lastAmount

        fun setLastAmount(value: Double) {
            lastAmount = value
        }

        private var currentScanType: ScanType = ScanType.SCAN_ITEM
        private var isDataWedgeActive = false
        private var isContinuousScan = false
        private var lastAmount = 0.0

        private fun showTapRectangleHint(context: SCScanItemsActivity){
            if(context.scanMode == SCAppConstants.ScanType.TAP_RECTANGLE){
                context.tapRectangleHint.visibility = View.VISIBLE
                context.tapRectangle.visibility = View.GONE
            }
        }

        fun processDataWedgeQueue(context: SCScanItemsActivity) {
            context.processPendingIntents()
        }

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
                    val transactionModel: TransactionModel =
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
                val transactionModel : TransactionModel = context.presenter.prepareSerialSQSTransactionModel(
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

        private fun releaseScanner(
            context: SCScanItemsActivity,
            nextItem: SCScanItemsEntity?,
        ) {
            context.processScannedItem(context.lastScannedItem)
            context.lastScannedItem= nextItem
            if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.UROVO){
                context.scannerHelper.unlockTrigger()
                context.edBarcodeInput.removeTextChangedListener(context.urovoTextWatcher)
            }
            else if (context.scannerHelper.detectScannerLibrary() == SCAppConstants.ScannerLibrary.ZEBRA){
                context.scannerHelper.startScan()
            }
        }

        private fun submitScannedItem(
            context: SCScanItemsActivity,
            modelList: ArrayList<SQSModel>,
            nextItem: SCScanItemsEntity?,

        ) {
            if (context.lastScannedItem != null) {
                val model: TransactionModel = context.presenter.prepareSerialSQSTransactionModel(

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
                    list[i].startAnimation(CommonUtils.shakeAnimation())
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

            scanStatusList.transactionType = SCAppConstants.TransactionType.ADD_ITEM
            scanStatusList.description = CommonUtils.encodeUriComponent("Item Not on File")
            scanStatusList.itemValidationStatus = true
            scanStatusList.sku = CommonUtils.encodeUriComponent(scanStatusList.barcode)

            if (isQuantityEnabled) {
                val quantityValue = editText.text.toString()
                if (quantityValue == ".") {
                    editText.startAnimation(CommonUtils.shakeAnimation())
                    return
                }
                if (editText.text.isNullOrBlank() || quantityValue.toDouble() == 0.0) {
                    editText.startAnimation(CommonUtils.shakeAnimation())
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
                context.restartCameraScan()
            }
        }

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
                context.restartCameraScan()
            }
        }

        private fun onEditDialogDismissed(
            context: SCScanItemsActivity,
            list1: List<EditText>,
            dialogInterface: DialogInterface?,
        ) {
            if(context.dialog != null) context.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

            val firstEditText = if (list1.isEmpty()) null else list1[0]
            Handler().postDelayed({ focusEditTextAndShowKeyboard(context, firstEditText) }, 500)

        }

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

        private fun showCountdown(context: SCScanItemsActivity, duration: Long,
        ) {
            context.findViewById<TextView>(R.id.textViewScan).visibility = View.VISIBLE
            val remainingSeconds = (duration / 1000).toString()
            context.findViewById<TextView>(R.id.textViewScan).text = context.getString(R.string.remaining_sec, remainingSeconds)
        }
    }

    private var barcodeValue: String = ""

    private fun stopGalleRoIfActive() {
        if(scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type)
            galleRoHelper?.resumePreview()
    }

    private fun resumeGalleRo() {
        if(scannerLibraryType != null && scannerLibraryType == SCAppConstants.ScannerLibrary.GALLERO.type)
            galleRoHelper?.startPreview()
    }

    private fun restartScan(){
        openHandCountScreen()
    }

    private fun resetScanType() {
        currentScanType = ScanType.SCAN_ITEM
        lastEntity = null
    }

    private fun resetScanQuantity() {
        presenter.updateQuantity(0.0)
        lastAmount = 0.0
        presenter.refreshQuantity()
    }

    private var scannerLibraryType: Int? = SCAppConstants.ScannerLibrary.ML_VISION.type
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

    private val pendingIntents: Queue<Intent> = ConcurrentLinkedQueue<Intent>()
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

    private fun processPendingIntents() {

        if (pendingIntents.size > 0) {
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
            isLoading = true
            scannerHelper.startScan(SCAppConstants.ScannerLibrary.ZEBRA)
        }
    }
    // This function sets the profile in the DataWedge
    private fun sendDataWedgeAction() {
        // Send a Broadcast Intent to set the DataWedge APIs
        try {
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
}
