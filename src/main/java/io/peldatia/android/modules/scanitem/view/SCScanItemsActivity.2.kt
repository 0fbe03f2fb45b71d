package io.peldatia.android.modules.scanitem.view

import android.app.Dialog
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.model.DynamicEditText
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCSkusDB
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.utils.ClearableEditText
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.addFourDecimalFormatting
import io.peldatia.android.utils.addTwoDecimalFormatting
import io.peldatia.android.utils.externalscanners.ScannerHelper
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DecimalDigitsInputFilter

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView,
    SCScanItemsAdapter.ISCScanItemUpdate, SCStorage.ISCAuditCountComplete,
    CameraPreview.StateListener {
    private lateinit var scannerHelper: ScannerHelper

    private var isAuditing: Boolean = false
    private var advancedAuditOrgMatch: Boolean = false
    private var awaitingScan: Boolean = false

    private var buttonState2: SCAppConstants.ButtonState? = null


    private var dialog: Dialog? = null

    private var lastScannedItem: SCScanItemsEntity? = null

    private val logTag = SCScanItemsActivity::class.java.simpleName


    /**
     * Only Zebra devices get the 48/52 split between the two scanner layouts; other libraries keep
     * the layout's own weights. scannerHelper must be initialized before this runs.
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

    private fun completeScanItem() {
        // Advanced audit needs both the scan-only and the add-to-cart configs enabled.
        advancedAuditOrgMatch = getPresenter().isAuditScanOnlyConfigEnabled() &&
                getPresenter().isAuditAddToCartConfigEnabled()

        // In local audit mode, a match streams PASSED_AUDIT and resets the count before the
        // congratulation screen. Otherwise the audit complete screen opens with nothing streamed.
        // Outside audit mode the area is accepted and the count reset.
        if (getPresenter().isAuditModeLocal()) {
            if (advancedAuditOrgMatch) {
                getPresenter().performKinesisStreaming(
                    SCAppConstants.TransactionType.PASSED_AUDIT,
                    null,
                    null,
                    "",
                    "",
                    0.00
                )
                resetScanQuantity()
                openCongratulationScreen(true)
            } else
                openAuditCompleteScreen()

        } else {
            getPresenter().performKinesisStreaming(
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

    companion object {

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
            // Scanning and the timer stop while the dialog is open. onQueuedOnMainThread starts
            // the scanner again after a save.
            context.stopTimer()
            context.stopScanner()

            var itemDescription: String? = CommonUtils.encodeUriComponent("none")
            var barcode: String? = CommonUtils.encodeUriComponent(encodedBarcode)

            // With multi-tee sets enabled, the SKU description and the SKU as stored replace the
            // encoded "none" and the encoded barcode defaults.
            if (context.getPresenter().isMultiTeeSetOnMainThreadEnable()) {
                skuItemDetails.description?.let { itemDescription = it }
                barcode = skuItemDetails.SKU

            }

            var lstAdditionalDataField = mutableListOf<DynamicEditText>()
            if (additionalDataField != null) {
                // Each entry's first two keys are read by position from names(). The first must
                // hold an Int, or the cast throws ClassCastException. The second may hold any
                // value, which is turned to text. An entry with fewer than two keys throws a
                // JSONException.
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

            // sortBy is stable, so fields with equal order keep their JSON order.
            if (lstAdditionalDataField.size > 1) {
                lstAdditionalDataField.sortBy { it.getOrder() }
            }


            var editTextWidgetList = mutableListOf<EditText>()
            var textViewWidgetList = mutableListOf<TextView>()

            // The dialog is stored on the activity so onDialogConfirm can dismiss and clear it.
            val dialog = Dialog(context.getActivityContext())
            context.dialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps cannot close the dialog.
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
            // Subcategory "1" marks a group, and a group is never treated as a variant, even with
            // variant flag "Y".
            val isItemTypeTypeOfGroup =
                itemType != null && itemType.isNotEmpty() && itemType == "1"
            val productIsAVarient = skuItemDetails.readVariant() == "Y" && !isItemTypeTypeOfGroup

            val isPricingEnabled = context.getPresenter().isPricingEnabled() == true
            val encodedBarcodeName = CommonUtils.decodeUriComponent(encodedBarcode)

            // Decimal quantities are allowed only in strict serial mode on the main thread. Both
            // branches cap the length at the configured digit limit.
            if (context.getPresenter().isStrictSerialOnMainThread()) {
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                etQuantity.filters = arrayOf(
                    CommonUtils.getLengthFilter(context, context.getPresenter().getQuantityDigitLimit()),
                    DecimalDigitsInputFilter(5)
                )
                etQuantity.hint = context.getString(
                    R.string.hint_max_digits,
                    context.getPresenter().getQuantityDigitLimit()
                )
            } else {
                etQuantity.inputType = InputType.TYPE_CLASS_NUMBER
                etQuantity.filters = arrayOf(
                    CommonUtils.getLengthFilter(context, context.getPresenter().getQuantityDigitLimit())
                )
                etQuantity.hint = context.getString(
                    R.string.hint_max_digits,
                    context.getPresenter().getQuantityDigitLimit()
                )
            }

            // The price prompt applies only when both configs allow it and the decoded barcode
            // contains a "$0.00" or "$00.00" placeholder. The same flag decides whether the
            // quantity row is shown.
            val shouldBrng = (context.getPresenter().shouldBringPrompt() && context.getPresenter()
                .isMultiTeeSetOnMainThreadEnable()
                    && (encodedBarcodeName?.contains("\$0.00") == true
                    || encodedBarcodeName?.contains("\$00.00") == true))


            // The numeric SKU is decoded before display, so the label never shows URI-encoded
            // text.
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

            // additionalDataField must be non-null here, or !! throws. Every entry must also have
            // yielded a field above, because row i reads lstAdditionalDataField[i] from the sorted
            // list.
            for (i in 0 until additionalDataField!!.length()) {
                val llAdditionalDataLinearLayout = LinearLayout(context.getActivityContext())
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                llAdditionalDataLinearLayout.layoutParams = params
                llAdditionalDataLinearLayout.gravity = Gravity.CENTER
                llAdditionalDataLinearLayout.orientation = LinearLayout.HORIZONTAL

                // A label weight of 0.4 against the input's 0.7 gives the label about 36% of the
                // row (0.4 / 1.1).
                val tvAdditionalDataTextView = TextView(context)
                var tvAdditionalDataTextViewLayoutParams = LinearLayout.LayoutParams(
                    0,
                    context.resources.getDimension(R.dimen.et_height).toInt()
                )
                tvAdditionalDataTextViewLayoutParams.setMargins(0, 10, 0, 10)
                tvAdditionalDataTextViewLayoutParams.weight = 0.4F
                tvAdditionalDataTextView.layoutParams = tvAdditionalDataTextViewLayoutParams
                tvAdditionalDataTextView.text = lstAdditionalDataField[i].getField()
                tvAdditionalDataTextView.setPadding(0, 10, 20, 10);
                tvAdditionalDataTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                tvAdditionalDataTextView.typeface =
                    ResourcesCompat.getFont(
                        context.getActivityContext(),
                        R.font.poppins_regular
                    )
                // This reapplies the loaded Poppins font with bold style, since assigning the
                // typeface above leaves it regular.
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

                // "float" is matched case-sensitively, while "int" and "4-float" ignore case. Any
                // other type falls back to free text of up to 20 characters.
                when {
                    lstAdditionalDataField[i].getInputType() == "float" -> {
                        etAdditionalDataEdittext.inputType = InputType.TYPE_CLASS_NUMBER or
                                InputType.TYPE_NUMBER_FLAG_DECIMAL
                        etAdditionalDataEdittext.addTwoDecimalFormatting()
                        // The "0.00" default is refused on save, so the user must enter a value.
                        // The cursor is placed after the default so typing appends to it.
                        etAdditionalDataEdittext.setText("0.00")
                        etAdditionalDataEdittext.text?.let { etAdditionalDataEdittext.setSelection(it.length) }
                    }
                    lstAdditionalDataField[i].getInputType().equals("int", true) -> {
                        etAdditionalDataEdittext.inputType = InputType.TYPE_CLASS_NUMBER
                        etAdditionalDataEdittext.filters = arrayOf(
                            InputFilter.LengthFilter(8)
                        )
                        // Int fields hold at most 8 digits and are not covered by the
                        // decimal-default check on save.
                        etAdditionalDataEdittext.hint = context.getString(R.string.hint_number)
                    }
                    lstAdditionalDataField[i].getInputType().equals("4-float", true) -> {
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
                context.onDialogShown(editTextWidgetList, it)
            }

            dialog.show()
        }


        private fun onNumpad6Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("6")
        }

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
            // Attribute keys are the label texts, so two fields with the same label keep only the
            // later value. The first invalid field shakes and stops the save, leaving the dialog
            // open.
            var attributeJson = HashMap<String, String>()
            for (i in 0 until editTextArrayList.size) {
                // empty fields and untouched decimal defaults are not accepted
                if (editTextArrayList[i].text.isNullOrBlank()
                    || (editTextArrayList[i].inputType == InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL && editTextArrayList[i].text.toString() == "0.00")
                    || (editTextArrayList[i].inputType == InputType.TYPE_CLASS_NUMBER or
                            InputType.TYPE_NUMBER_FLAG_DECIMAL && editTextArrayList[i].text.toString() == "0.0000")
                ) {
                    editTextArrayList[i].startAnimation(
                        CommonUtils.getShakeAnimation()
                    )
                    return
                }

                attributeJson.put(
                    textViewWidgetList[i].text.toString(),
                    editTextArrayList[i].text.toString()
                )
            }

            // This is added after the labelled fields, so it overwrites a field labelled "Serial
            // Number".
            if (!serialNumber.isNullOrEmpty()) {
                attributeJson.put("Serial Number", serialNumber)
            }
            var encodedBarcode1: String? = encodedBarcode
            // When the barcode carries a zero price placeholder, a price is required and
            // substituted into the decoded barcode. For example, "ITEM$0.00" with price "12.50"
            // becomes "ITEM$12.50". The queued barcode is then the decoded form rather than the
            // encoded one.
            if (shouldBrng) {
                val price = etPrice.text?.toString()
                if (price == "0.00") {
                    etPrice.startAnimation(
                        CommonUtils.getShakeAnimation()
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
            var quantity = 1.00

            // Quantity stays 1.00 unless pricing is enabled or the item is a variant. Only then is
            // the entry read, and it must be above zero.
            if (isPricingEnabled || productIsAVarient) {
                if (etQuantity.text.toString() == ".") {
                    etQuantity.startAnimation(
                        CommonUtils.getShakeAnimation()
                    )
                    return
                }
                if (etQuantity.text.isNullOrBlank() || etQuantity.text.toString()
                        .toDouble() == 0.00
                ) {
                    etQuantity.startAnimation(
                        CommonUtils.getShakeAnimation()
                    )
                    return
                }
                quantity = etQuantity.text.toString().toDouble()
            }

            // Building and sending transactions runs off the main thread. The dialog is dismissed
            // right away without waiting for the send to finish.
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
            // Without strict serial mode each unit is its own transaction, so a quantity of 3
            // queues three identical ADD_ITEM models. In strict mode a single model carries the
            // quantity itself. toInt() truncates, so 2.9 would queue two.
            val transactionModels = ArrayList<SQSModel>()
            if (!(context.getPresenter().isStrictSerial() || context.getPresenter()
                    .isStrictSerialOnMainThread()
            )) {
                // one transaction per counted unit
                for (j in 1..quantity.toInt()) {
                    transactionModels.add(
                        SQSModel(
                            context.getPresenter().prepareSerialSQSTransactionModel(
                                SCAppConstants.TransactionType.ADD_ITEM,
                                encodedBarcode,
                                barcodeType,
                                itemDescription,
                                barcode,
                                additionalData.toString()
                            ), context.getPresenter().getQueueUrl()
                        )
                    )
                }
            } else {

                transactionModels.add(
                    SQSModel(
                        context.getPresenter().prepareQuantityTransactionModel(
                            SCAppConstants.TransactionType.ADD_ITEM,
                            encodedBarcode,
                            barcodeType,
                            itemDescription,
                            barcode,
                            additionalData.toString(),
                            quantity
                        ), context.getPresenter().getQueueUrl()
                    )
                )
            }

            context.getPresenter().sendTransactions(
                transactionModels
            )
            // Scanner and loading updates after the send must run on the main looper, so they are
            // posted back to it.
            Handler(Looper.getMainLooper()).post {
                onQueuedOnMainThread(context, callbackOpenSetsGroup, quantity, encodedBarcode)
            }
        }

        private fun onNumpad8Click(context: SCScanItemsActivity, view: View?) {
            context.appendDigitToInput("8")
        }

        private fun onQueuedOnMainThread(
            context: SCScanItemsActivity,
            callbackOpenSetsGroup: ((groupId: Double, itemSet: Any) -> Unit)?,
            quantity: Double,
            encodedBarcode1: String?
        ) {
            context.hideLoading2()
            context.startScanner()

            context.resumeGalleRo()
            // The callback receives the quantity as groupId and the barcode as itemSet. When a
            // callback is given the barcode must be non-null, or !! throws.
            callbackOpenSetsGroup?.let {
                it(
                    quantity,
                    encodedBarcode1!!
                )
            }
            // Urovo scanners are not restarted here. Zebra processes intents held while the dialog
            // was open, and other libraries restart scanning.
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


    }

}
