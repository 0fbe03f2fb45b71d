package io.peldatia.android.modules.scanitem.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.journeyapps.barcodescanner.CameraPreview
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import io.peldatia.android.modules.scanitem.model.DynamicEditText
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCBarcodeType
import io.peldatia.android.utils.ClearableEditText
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ButtonState
import io.peldatia.android.utils.SCAppConstants.ScanType
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.GalleRoHelper
import io.peldatia.android.utils.addTwoDecimalFormatting
import io.peldatia.android.utils.externalscanners.ScannerHelper
import org.json.JSONArray
import unnamed.DecimalDigitsInputFilter

class SCScanItemsActivity : SCBaseActivity(), ISCScanItemsView, SCScanItemsAdapter.ISCScanItemUpdate,
    SCStorage.ISCAuditCountComplete, CameraPreview.StateListener {

    /**
     * These values live in the companion object, so they are shared by all instances and persist
     * while the process lives.
     */
    companion object {
        var scanDelay = 0.0
        var flag = false
            /**
             * Only this class can change flag and storedFlag. Both are passed with every barcode
             * validation.
             */
            private set
        var storedFlag = false
            private set
        var scanType: ScanType = ScanType.TAP_RECTANGLE
    }

    /**
     * buttonState and buttonState2 are not read or written in the code shown.
     */
    private var buttonState: ButtonState? = null
    private var buttonState2:ButtonState?=null

    private var dialogFragment: SCDialogFragment? = null
    /**
     * Holds the retail entry dialog, which is replaced each time
     * showRetailDescriptionQuantityDialog runs.
     */
    private var dialog: Dialog? = null
    private var advancedAuditOrgMatch: Boolean = false

    /**
     * declare the different type of external library
     */
    private lateinit var scannerHelper: ScannerHelper
    /**
     * Null unless set. Calls on it use the safe-call operator.
     */
    private var galleRoHelper: GalleRoHelper? = null
    /**
     * keep track of the last scanned item
     */
    private var lastScannedItem: SCScanItemsEntity? = null
    /**
     * keep track of what the item count was going into advanced audit mode
     */
    private var advancedAuditItemCount = -1
    /**
     * current scan mode
     * */
    private var scanMode = ScanType.TAP_RECTANGLE
    /**
     * Starts as ML Vision. This decides whether the focus image or the Gallero finder overlay is
     * shown.
     */
    private var scannerLibraryType: Int? = ScannerLibrary.ML_VISION.type


    /**
     * Manual barcode entry dialog
     */
    fun showManualEntryDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                // The reference is cleared first, so a later dialog does not see this dismissed
                // fragment.
                this@SCScanItemsActivity.dialogFragment = null
                /**
                 * resume background scanning
                 */
                if (scannerHelper.detectScannerLibrary() != ScannerLibrary.UROVO) {
                    // Same routing as the cancel path of the manual entry dialog.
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
        dialogFragment = if (presenter.isDefaultInteractorFlag) {
            SCDialogFragment.createArrayAdapterDialog(
                listener, 2131492943, 2131296397, -1, 2131296552, true, false, null, adapter, 1
            )
        } else {
            SCDialogFragment.createDialog(
                listener, R.layout.dialog_edit_text, 2131296397, -1, 2131296552,
                true, false, null, false, -1, -1, null, null
            )
        }
        /**
         * check if object is null-safe to show
         */
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun startScanningDelayed() {
        val timeoutDurationMs = presenter.requestTimeout
        runOnUiThread {
            showCountdown(this, timeoutDurationMs)
        }
        if (presenter.scannerLibraryType != ScannerLibrary.GALLERO.type) {
            // This blocks the calling thread for 300 ms before the countdown starts, except for
            // Gallero. The countdown view is posted to the UI thread because this method may run
            // elsewhere.
            Thread.sleep(300)
        }
        // Ticks every 1000 ms until presenter.requestTimeout elapses.
        startCountdown(timeoutDurationMs, 1000L)
    }

    /**
     * if count matches then open the congratulation screen
     */
    fun openCongratulationScreen(isAuditModeAndAuditCountMatch: Boolean) {
        // finish() follows, so Back from the next screen does not return here.
        startActivity(Intent(this, SCCongratulationActivity::class.java).apply {
            /**
             * send the total number of the items scanned or counted in
             * current audit cycle
             */
            putExtra("success_item_count", adapter.totalCount)
            putExtra("audit_mode_audit_count_match", isAuditModeAndAuditCountMatch)
        })
        finish()
    }

    fun showEditTextListDialog() {
        //to stop the timer when dialog open and dismiss..
        stopTimer()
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

                // Both fields are joined into one barcode string, so editTextList must hold at
                // least two entries. For example, ["A1", "B2"] gives "~A1$B2!00000". A null list
                // sends an empty string to the presenter.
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
        dialogFragment = SCDialogFragment.createDialogWithTitle(
            listener, R.layout.dialog_two_edit_text, 2131296397, -1, 2131296560,
            2131296558, 2131296559, nevermindText, false, true, -1, -1, null, null
        )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * if count does not match then open the hand count screen
     */
    fun openHandCountScreen() {
        startActivity(Intent(this, SCHandCountActivity::class.java).apply {
            // advancedAuditItemCount stays -1 unless advanced audit mode set it.
            putExtra("advanced_audit_item_count_key", advancedAuditItemCount)
            /**
             * send the total number of the items scanned or counted in
             * current audit cycle
             */
            putExtra("success_item_count", adapter.totalCount)
            putExtra("advanced_audit_item_org_audit_match", advancedAuditOrgMatch)
        })
        // This screen is closed once the hand count screen is started.
        finish()
    }

    fun showRetailDescriptionQuantityDialog(
        scannedItem: SCScanItemsEntity,
        multiQuantity: Boolean, dynamicViewList: org.json.JSONArray?
    ) {
        // The countdown would otherwise keep running while the dialog is open.
        stopTimer()
        val arrayItems = mutableListOf<DynamicEditText>()
        if (dynamicViewList != null) {
            for(i in 0 until dynamicViewList.length()) {
                val innerObject = dynamicViewList.getJSONObject(i)
                innerObject?.let {
                    val nameJsonArray = innerObject.names()
                    nameJsonArray?.let {
                        val field = nameJsonArray[0].toString()
                        // The value under the first key must be an Int or null, or the cast
                        // throws. The value under the second key becomes the field's default value
                        // as text. This relies on the order returned by names().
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
            // The rows below are built from this sorted list, so labels appear ordered by field
            // name rather than in JSON order.
            arrayItems.sortBy { it1 -> it1.field }
        }
        /**
         * custom dialog for SKU info and selecting quantity
         */
        val textViewWidgetList = ArrayList<TextView>()
        val editTextWidgetList = ArrayList<ClearableEditText>()

        dialog = Dialog(activityContext)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps do not close the dialog. Only the add and cancel buttons below
        // handle closing.
        dialog?.setCancelable(false)
        dialog?.setContentView(R.layout.retail_entry_dialog)

        // Each cast throws if retail_entry_dialog lacks the id.
        val mainLayout = dialog?.findViewById<LinearLayout>(R.id.llMainLayout) as LinearLayout
        val categoryLayout = dialog?.findViewById<LinearLayout>(R.id.llCategoryLayout) as LinearLayout
        val submitButton = dialog?.findViewById<Button>(R.id.btnAdd) as Button
        val cancelButton = dialog?.findViewById<Button>(R.id.btnCancel) as Button
        val editTextQuantity = dialog?.findViewById<EditText>(R.id.etQuantity) as EditText
        val barcodeTextView = dialog?.findViewById<TextView>(R.id.tvSkuId) as TextView

        // Strict barcodes accept decimal quantities. Otherwise only whole numbers can be typed.
        // Both hints use the same hand count.
        if(presenter.isBarcodeStrict()){
            /**
             * set the quantity input type to decimal
             */
            val handCount = presenter.getHandCount()
            editTextQuantity.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // Assigning filters replaces any existing ones, so every filter must be listed in this
            // one array.
            editTextQuantity.filters = arrayOf(
                                                    CommonUtils.instance.createDecimalFilter(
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
                    CommonUtils.instance.createDecimalFilter(
                        this@SCScanItemsActivity, handCount
                    )
                )
            editTextQuantity.hint = getString(R.string.dialog_quantity_hint, handCount)
        }
        barcodeTextView.text = CommonUtils.instance.decodeUriComponent(scannedItem.barcode)

        /**
         * hide/show layout with quantity based on the description
         */
        if (multiQuantity) {
            // The quantity section is shown only for multi-quantity items. The attribute rows
            // below are added either way.
            mainLayout.visibility = View.VISIBLE
        } else {
            mainLayout.visibility = View.GONE
        }
        /**
         * to get size of object
         * */
        val size = dynamicViewList?.length()

        if(size != null) {
            // Rows are built for the same index range used on arrayItems. Each JSON entry must
            // therefore have produced exactly one item above.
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
                // Margins and padding here are raw pixels, not dp.
                layoutParams.setMargins(0, 10, 0, 10)
                // With zero width and weights 0.4 and 0.7, the label takes 0.4/1.1, about 36% of
                // the row, and the field takes about 64%.
                layoutParams.weight = 0.4f
                tv.layoutParams = layoutParams
                tv.text = arrayItems[index].field
                tv.setPadding(0, 10, 20, 10)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tv.typeface =
                    ResourcesCompat.getFont(
                        activityContext, R.font.fonts_poppins_semi_bold
                    )
                // Applies bold on top of the semi-bold font just loaded.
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
                    // Float fields start at "0.00", and the cursor is moved to the end so typing
                    // continues after the prefilled text.
                    et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    et.addTwoDecimalFormatting()
                    // The text is set after the formatting is attached, so the formatter sees the
                    // initial value.
                    et.setText("0.00")
                    val length: Int? = et.text?.length
                    if (length != null) {
                        et.setSelection(length)
                    }

                }else if(arrayItems[index].inputType == "int"){
                    et.inputType = InputType.TYPE_CLASS_NUMBER
                    // At most 8 digits, so the largest value, 99,999,999, stays within Int range.
                    et.filters = arrayOf(InputFilter.LengthFilter(8))
                    et.hint = getString(R.string.int_value_hint)
                }
                else{
                    // Any type other than "float" or "int" is free text limited to 20 characters.
                    et.filters = arrayOf(InputFilter.LengthFilter(20))
                    et.hint = getString(R.string.enter_text_hint)
                }
                editTextWidgetList.add(et)

                linearLayout.addView(et)
                categoryLayout.addView(linearLayout)
            }
        }


        submitButton.setOnClickListener {
            // The button view is passed along with the widget lists, which stay in matching order
            // by row.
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
            // Receives the clicked button view along with this activity.
            onCancelDialog(
                this@SCScanItemsActivity,
                it
            )
        }
        // This runs when the dialog is shown, not when it is dismissed.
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

    override fun onScanResumed() {}

    override fun onScanPaused() {}

    /**
     * open the scan items settings screen
     */
    fun openSettingsScreen() {
        startActivity(Intent(this, SCScanItemsSettingsActivity::class.java))
    }

    override fun onError(throwable: Throwable) {
        CommonUtils.instance.handleError(this, throwable)
    }

    override val activityContext: Context
        get() = this

    /**
     * show scanner related background and icons based on
     * the current scanner state
     */
    fun updateScannerUi() {
        // auditKey must contain at least one "-", or indexing [1] throws. For example, "A-B-C"
        // shows "B".
        findViewById<TextView>(R.id.txtOrgCode).text =
            getString(R.string.organization, presenter.auditKey.split("-")[1])

        // Hand count takes priority over scanner-enabled. If neither is true, the status views and
        // status bar keep their previous look.
        if (presenter.isHandCounted) {
            findViewById<ImageView>(R.id.ivScanner).setImageResource(R.drawable.ic_handcount)
            findViewById<TextView>(R.id.scannerStatus).text = getString(R.string.scan_status_handcount_on)

            findViewById<RelativeLayout>(R.id.scannerStatusContainer)
                .setBackgroundColor(getColor(R.color.bg_green_tag))
            window.statusBarColor = ContextCompat.getColor(this, 2131034151)
        } else if (presenter.isScannerEnabled) {
            findViewById<ImageView>(R.id.ivScanner).setImageResource(R.drawable.ic_scanner_status)
            findViewById<TextView>(R.id.scannerStatus).text = getString(R.string.scan_status_on)
            findViewById<RelativeLayout>(R.id.scannerStatusContainer)
                .setBackgroundColor(getColor(R.color.bg_orange_tag))
            window.statusBarColor = ContextCompat.getColor(this, 2131034248)
        }
        // NONE means no hardware scanner library was detected, so the camera preview is shown. Any
        // other library shows the plain container instead.
        if (scannerHelper.detectScannerLibrary() == ScannerLibrary.NONE) {
            // Any other scan type string leaves scanMode unchanged.
            if (presenter.getScanType() == "TOUCH_WITH_ROI") {
                scanMode = ScanType.TAP_RECTANGLE
                updateGuidelines()
                applyScanColors()
            } else if (presenter.getScanType() == "CONTINUOUS_WITH_ROI") {
                scanMode = ScanType.CONTINUOUS_RECTANGLE
                updateGuidelines()
                applyScanColors()
            }
            when (scanMode) {
                ScanType.TAP_RECTANGLE -> {
                    // Tap mode sets the shared initialized flag to true. Continuous mode below
                    // sets it to false.
                    SCAppConstants.initialized = true
                    if (scannerLibraryType == ScannerLibrary.ML_VISION.type) {
                        findViewById<ImageView>(R.id.focusImage).visibility = View.VISIBLE
                    } else if (scannerLibraryType == ScannerLibrary.GALLERO.type) {
                        // The overlay view may be absent from the layout, so a safe call is used.
                        findViewById<View>(R.id.finder_overlay_view)?.apply {
                            this.visibility = View.VISIBLE
                        }
                        galleRoHelper?.showFinderOverlay()
                    }
                    findViewById<TextView>(R.id.tv_decode).visibility = View.GONE
                    findViewById<TextView>(R.id.footer_barcode).visibility = View.GONE
                    findViewById<TextView>(R.id.tvBarcodeLabel).visibility = View.VISIBLE
                }
                ScanType.CONTINUOUS_RECTANGLE -> {
                    SCAppConstants.initialized = false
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
}
