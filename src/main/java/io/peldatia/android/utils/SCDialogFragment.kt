/*
 * Builds and runs a configurable dialog fragment. The companion factories create an instance, copy
 * layout and view resource ids and flags into private fields, and put display strings into the
 * arguments Bundle. When the dialog is shown, onCreateView inflates the layout and wires only the
 * views whose ids were set (an id left at -1 is skipped), fills their texts from the Bundle and
 * attaches button handlers. A click checks the edit text or texts, closes the dialog through
 * dismissAndNotify and reports to the first listener that is set, checked in the order listener,
 * editTextListListener, tripleButtonListener. onCreate prepares the device scanner and camera
 * preview, and onDestroyView releases them again.
 */
package io.peldatia.android.utils

import android.content.Context
import android.content.DialogInterface
import android.device.DeviceManager
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseDialogView
import io.peldatia.android.modules.scanitem.view.SCSkuListAdapter
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import io.peldatia.android.utils.externalscanners.ScannerHelper
import unnamed.DecimalDigitsInputFilter

/**
 * Instances should come from the companion factories: the no-argument constructor leaves every
 * resource id at -1, and onCreateView then returns null.
 */
class SCDialogFragment : SCBaseDialogView() {
    /**
     * Single-value callback that comes first in every click and cancel path; onDestroy clears it.
     */
    private var listener: SCDialogListener? = null
    private var hasNegativeButton: Boolean = false
    private var cancelable: Boolean = false
    private var hasEditText: Boolean = false
    private var rootView: View? = null
    /**
     * When set, the positive button also rejects "." and zero in the single field, and the
     * three-field checks on editText3 apply. It is also passed to showSoftKeyboard.
     */
    private var specialQRDialog: Boolean = false
    /**
     * A reference to this same instance, set by every factory; click and cancel paths hand it to
     * listeners with !!, so it must be set before any callback runs.
     */
    private var dialogFragment: SCDialogFragment? = null
    /**
     * Copied into the single edit text before the cursor moves to the end; null or empty leaves
     * the field as inflated.
     */
    private var preAssignedEditTextValue: String? = null
    /**
     * Non-null only in dialogs from createArrayAdapterDialog. It makes onCreateView cast the field
     * to ClearableAutoCompleteTextView and attach autocomplete.
     */
    private var arrayAdapter: SCSkuListAdapter? = null
    /**
     * Refers to the same view as the local editTextView in the single-field case; the quantity and
     * unit-count blocks configure the view through this field.
     */
    private var editText: EditText? = null
    /**
     * Adds two-decimal formatting to the single field and rejects, on positive click, a value that
     * parses to 0.0.
     */
    private var partialValidationDialog: Boolean = false
    /**
     * Switches onCreateView to the three-field block and to the list listener's checks.
     */
    private var hasMultipleEditTexts: Boolean = false
    private var editTextListListener: SCDialogEditTextListListener? = null
    private var tripleButtonListener: SCTripleButtonDialogListener? = null
    private var scannerHelper: ScannerHelper? = null
    /**
     * When true, the on-screen keyboard is suppressed and Enter submits; otherwise
     * showSoftKeyboard runs after a delay.
     */
    private var disableSoftKeyboard: Boolean = false
    /**
     * Only read together with isMQPrompt or isUnitCountPrompt, where it picks a decimal-capable
     * input type and adds DecimalDigitsInputFilter(5).
     */
    private var acceptDecimal: Boolean = false
    private var isMQPrompt: Boolean = false
    private var isUnitCountPrompt: Boolean = false
    /**
     * Passed as a Double to CommonUtils.createDecimalFilter and formatted into the
     * hint_format_quantity hint.
     */
    private var maxQuantity: Int = 0
    /**
     * Caller-supplied Context used only for the filter and hint; when it is null, the hint lines
     * set the hint to null.
     */
    private var context: Context? = null

    /**
     * Defaults to true, but every factory overwrites it with positiveButtonResId > 0; onCreateView
     * also requires the id to differ from -1.
     */
    private var hasPositiveButton: Boolean = true
    /**
     * For every id field below, -1 means the view is absent; onCreateView tests != -1 while the
     * factories mostly test > 0.
     */
    private var positiveButtonResId = -1
    private var negativeButtonResId = -1
    private var neutralButtonResId = -1
    private var layoutResId = -1
    private var messageResId = -1
    private var titleResId = -1
    private var editTextResId = -1
    private var editText1ResId = -1
    private var editText2ResId = -1
    private var editText3ResId = -1
    private var itemDescriptionResId = -1
    private var itemNumberResId = -1

    /**
     * Minimum number of typed characters before autocomplete suggestions appear; used only when
     * arrayAdapter is set.
     */
    private var threshold = 1
    /**
     * Only createTitledDialog can clear this. When it is false, the single-listener positive path
     * calls onPositiveClick without dismissing, leaving the dialog open.
     */
    private var dismissOnPositiveButtonClick = true

    /**
     * Used both as the fragment-manager tag in showDialog and as the argument to dismissAndNotify.
     */
    private val logTag = SCDialogFragment::class.java.simpleName

    /**
     * For dialogs with a single field or with none; editTextValue is the field text, or null when
     * no single field was wired.
     */
    interface SCDialogListener {
        fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?)
        fun onNegativeClick(dialogFragment: SCDialogFragment)
    }

    /**
     * Receives the three-field texts in the order editText1, editText2, editText3, leaving out the
     * fields that were never looked up.
     */
    interface SCDialogEditTextListListener {
        fun onPositiveClick(dialogFragment: SCDialogFragment, editTextList: List<String>?)
        fun onNegativeClick(dialogFragment: SCDialogFragment)
    }

    /**
     * Read only in the positive, negative and neutral click paths, and the positive path always
     * passes null as editTextValue.
     */
    interface SCTripleButtonDialogListener {
        fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?)
        fun onNegativeClick(dialogFragment: SCDialogFragment)
        fun onNeutralClick(dialogFragment: SCDialogFragment)
    }

    companion object {
        /**
         * Delegates to createFullDialog with the title and message ids at -1 and null strings, so
         * these dialogs never fill a title or message view.
         */
        fun createDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            editTextResId: Int,
            cancelable: Boolean,
            specialQRDialog: Boolean,
            preAssignedEditTextValue: String?,
            partialValidationDialog: Boolean,
            itemDescriptionResId: Int,
            itemNumberResId: Int,
            itemDescription: String?,
            itemNumber: String?,
            disableSoftKeyboard: Boolean = false,
            acceptDecimal: Boolean = false,
            isMQPrompt: Boolean = false,
            isUnitCountPrompt: Boolean = false,
            maxQuantity: Int = 0,
            context: Context? = null
        ): SCDialogFragment {
            return SCDialogFragment.createFullDialog(
                listen = listen,
                layoutResId = layoutResId,
                titleResId = -1,
                title = null,
                messageResId = -1,
                message = null,
                positiveButtonResId = positiveButtonResId,
                negativeButtonResId = negativeButtonResId,
                editTextResId = editTextResId,
                cancelable = cancelable,
                specialQRDialog = specialQRDialog,
                preAssignedEditTextValue = preAssignedEditTextValue,
                partialValidationDialog = partialValidationDialog,
                itemDescriptionResId = itemDescriptionResId,
                itemNumberResId = itemNumberResId,
                itemDescription = itemDescription,
                itemNumber = itemNumber,
                disableSoftKeyboard = disableSoftKeyboard,
                acceptDecimal = acceptDecimal,
                isMQPrompt = isMQPrompt,
                isUnitCountPrompt = isUnitCountPrompt,
                maxQuantity = maxQuantity,
                context = context
            )
        }

        /**
         * Each optional text is stored only when its id is positive. For example, titleResId 0
         * leaves the field at -1 and drops title, so onCreateView never looks for a title view.
         */
        fun createFullDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            titleResId: Int,
            title: String?,
            messageResId: Int,
            message: String?,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            editTextResId: Int,
            cancelable: Boolean,
            specialQRDialog: Boolean,
            preAssignedEditTextValue: String?,
            partialValidationDialog: Boolean,
            itemDescriptionResId: Int,
            itemNumberResId: Int,
            itemDescription: String?,
            itemNumber: String?,
            disableSoftKeyboard: Boolean = false,
            acceptDecimal: Boolean = false,
            isMQPrompt: Boolean = false,
            isUnitCountPrompt: Boolean = false,
            maxQuantity: Int = 0,
            context: Context? = null
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            val bundle = Bundle()
            if (titleResId > 0) {
                dialog.titleResId = titleResId
                bundle.putString("title", title)
            }
            if (messageResId > 0) {
                dialog.messageResId = messageResId
                bundle.putString("message", message)
            }
            if (itemDescriptionResId > 0) {
                dialog.itemDescriptionResId = itemDescriptionResId
                bundle.putString("textView1", itemDescription)
            }
            if (itemNumberResId > 0) {
                dialog.itemNumberResId = itemNumberResId
                bundle.putString("textView2", itemNumber)
            }
            // onCreateView reads these keys back later; a key whose id stayed at -1 is never read.
            dialog.arguments = bundle
            // The edit-text flag is set only when editTextResId is not -1, so such a dialog
            // has no edit text to check.
            dialog.hasEditText = editTextResId != -1
            dialog.editTextResId = editTextResId
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            // A button is active only for a positive id: 0 or -1 gives false here, and
            // onCreateView attaches no handler.
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = negativeButtonResId > 0
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = negativeButtonResId
            dialog.cancelable = cancelable
            dialog.preAssignedEditTextValue = preAssignedEditTextValue
            dialog.specialQRDialog = specialQRDialog
            dialog.partialValidationDialog = partialValidationDialog
            // Lets the view callbacks hand this instance to listeners.
            dialog.dialogFragment = dialog
            dialog.disableSoftKeyboard = disableSoftKeyboard
            dialog.acceptDecimal = acceptDecimal
            dialog.isMQPrompt = isMQPrompt
            dialog.isUnitCountPrompt = isUnitCountPrompt
            dialog.maxQuantity = maxQuantity
            dialog.context = context

            return dialog
        }

        /**
         * Sets hasEditText to true whatever editTextResId is, and leaves the partial-validation,
         * keyboard and quantity flags at their defaults. No arguments Bundle is set, so
         * button-title lookups read null and keep the layout's labels.
         */
        fun createArrayAdapterDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            editTextResId: Int,
            cancelable: Boolean,
            specialQRDialog: Boolean,
            preAssignedEditTextValue: String?,
            arrayAdapter: SCSkuListAdapter,
            threshold: Int
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            dialog.arrayAdapter = arrayAdapter
            dialog.threshold = threshold
            dialog.hasEditText = true
            dialog.editTextResId = editTextResId
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = negativeButtonResId > 0
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = negativeButtonResId
            dialog.cancelable = cancelable
            dialog.preAssignedEditTextValue = preAssignedEditTextValue
            dialog.specialQRDialog = specialQRDialog
            dialog.dialogFragment = dialog

            return dialog
        }

        /**
         * editTextResId stays -1, so onCreateView skips the single-field block and uses only the
         * three-field one. negativeButtonTitle is stored only for a positive negativeButtonResId,
         * and isUnitCountPrompt and disableSoftKeyboard stay false.
         */
        fun createTripleEditTextDialog(
            listen: SCDialogEditTextListListener,
            layoutResId: Int,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            editText1ResId: Int,
            editText2ResId: Int,
            editText3ResId: Int,
            negativeButtonTitle: String,
            specialQRDialog: Boolean,
            cancelable: Boolean,
            itemDescriptionResId: Int,
            itemNumberResId: Int,
            itemDescription: String?,
            itemNumber: String?,
            acceptDecimal: Boolean = false,
            isMQPrompt: Boolean = false,
            maxQuantity: Int = 0,
            context: Context? = null
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            val bundle = Bundle()
            if (itemDescriptionResId > 0) {
                dialog.itemDescriptionResId = itemDescriptionResId
                bundle.putString("textView1", itemDescription)
            }
            if (itemNumberResId > 0) {
                dialog.itemNumberResId = itemNumberResId
                bundle.putString("textView2", itemNumber)
            }
            if (negativeButtonResId > 0) {
                bundle.putString("negativeButtonTitle", negativeButtonTitle)
            }
            dialog.arguments = bundle
            dialog.hasEditText = true
            dialog.hasMultipleEditTexts = true
            dialog.editText1ResId = editText1ResId
            dialog.editText2ResId = editText2ResId
            dialog.editText3ResId = editText3ResId
            dialog.layoutResId = layoutResId
            dialog.editTextListListener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = negativeButtonResId > 0
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = negativeButtonResId
            dialog.cancelable = cancelable
            dialog.specialQRDialog = specialQRDialog
            dialog.dialogFragment = dialog
            dialog.isMQPrompt = isMQPrompt
            dialog.acceptDecimal = acceptDecimal
            dialog.maxQuantity = maxQuantity
            dialog.context = context

            return dialog
        }

        /**
         * Single-button dialog without an edit text, so the positive click passes null. Passing
         * dismissOnPositiveButtonClick false keeps the dialog open after onPositiveClick.
         */
        fun createTitledDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            titleResId: Int,
            title: String?,
            positiveButtonResId: Int,
            messageResId: Int,
            message: String?,
            positiveButtonTitle: String?,
            cancelable: Boolean,
            dismissOnPositiveButtonClick: Boolean = true
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            val bundle = Bundle()
            if (titleResId > 0) {
                dialog.titleResId = titleResId
                bundle.putString("title", title)
            }
            if (messageResId > 0) {
                dialog.messageResId = messageResId
                bundle.putString("message", message)
            }
            if (positiveButtonResId > 0) {
                bundle.putString("positiveButtonTitle", positiveButtonTitle)
            }
            dialog.arguments = bundle
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = false
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = -1
            dialog.cancelable = cancelable
            dialog.dialogFragment = dialog
            dialog.dismissOnPositiveButtonClick = dismissOnPositiveButtonClick

            return dialog
        }

        /**
         * No Bundle and no title or message ids, so the layout's own texts stay unchanged; the
         * positive click reports a null value.
         */
        fun createConfirmDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            positiveButtonResId: Int,
            cancelable: Boolean
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = false
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = -1
            dialog.cancelable = cancelable
            dialog.dialogFragment = dialog

            return dialog
        }

        /**
         * Like createTitledDialog plus a negative button. A null or blank button title keeps the
         * layout's label, because onCreateView replaces a label only with a non-blank string.
         */
        fun createDialogWithButtonTitles(
            listen: SCDialogListener,
            layoutResId: Int,
            titleResId: Int,
            title: String?,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            messageResId: Int,
            message: String?,
            positiveButtonTitle: String?,
            negativeButtonTitle: String?,
            cancelable: Boolean
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            val bundle = Bundle()
            if (titleResId > 0) {
                dialog.titleResId = titleResId
                bundle.putString("title", title)
            }
            if (messageResId > 0) {
                dialog.messageResId = messageResId
                bundle.putString("message", message)
            }
            if (positiveButtonResId > 0) {
                bundle.putString("positiveButtonTitle", positiveButtonTitle)
            }
            if (negativeButtonResId > 0) {
                bundle.putString("negativeButtonTitle", negativeButtonTitle)
            }
            dialog.arguments = bundle
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = negativeButtonResId > 0
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = negativeButtonResId
            dialog.cancelable = cancelable
            dialog.dialogFragment = dialog

            return dialog
        }

        /**
         * Same wiring as createDialogWithButtonTitles, but title and message must be non-null;
         * they are still stored only for positive ids.
         */
        fun createDialogWithRequiredTitle(
            listen: SCDialogListener,
            layoutResId: Int,
            titleResId: Int,
            title: String,
            positiveButtonResId: Int,
            negativeButtonResId: Int,
            messageResId: Int,
            message: String,
            positiveButtonTitle: String?,
            negativeButtonTitle: String?,
            cancelable: Boolean
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            val bundle = Bundle()
            if (titleResId > 0) {
                dialog.titleResId = titleResId
                bundle.putString("title", title)
            }
            if (messageResId > 0) {
                dialog.messageResId = messageResId
                bundle.putString("message", message)
            }
            if (positiveButtonResId > 0) {
                bundle.putString("positiveButtonTitle", positiveButtonTitle)
            }
            if (negativeButtonResId > 0) {
                bundle.putString("negativeButtonTitle", negativeButtonTitle)
            }
            dialog.arguments = bundle
            dialog.layoutResId = layoutResId
            dialog.listener = listen
            dialog.hasPositiveButton = positiveButtonResId > 0
            dialog.hasNegativeButton = negativeButtonResId > 0
            dialog.positiveButtonResId = positiveButtonResId
            dialog.negativeButtonResId = negativeButtonResId
            dialog.cancelable = cancelable
            dialog.dialogFragment = dialog

            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Applies a no-title style, then prepares the scanner and preview as soon as the fragment is
     * created, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.StakeCalculatorDialogStyle)
        // The scanner state changed here is undone in onDestroyView through stopScanner and
        // stopGalleRo.
        scannerHelper = ScannerHelper(requireContext())
        startScanner()
        startGalleRo()
    }

    /**
     * The when runs at most one branch. A device passing isUrovoScanner locks the trigger and is
     * never tested for ZEBRA; otherwise a detected ZEBRA library opens the scanner.
     */
    private fun startScanner() {
        when {
            scannerHelper?.isUrovoScanner() == true -> scannerHelper?.lockTrigger()
            scannerHelper?.detectScannerLibrary() == ScannerLibrary.ZEBRA -> {
                scannerHelper?.openScanner()
            }
        }
    }

    /**
     * Undoes startScanner along the same branch choice: it unlocks the trigger, or stops the ZEBRA
     * scan.
     */
    private fun stopScanner() {
        when {
            scannerHelper?.isUrovoScanner() == true -> scannerHelper?.unlockTrigger()
            scannerHelper?.detectScannerLibrary() == ScannerLibrary.ZEBRA -> {
                scannerHelper?.stopScan()
            }
        }
    }

    /**
     * GalleRoHelper's preview is resumed only when the helper reports that scanner type;
     * stopGalleRo pauses it under the same test.
     */
    private fun startGalleRo() {
        if (scannerHelper?.isGalleroScanner() == true) {
            GalleRoHelper.resumePreview()
        }
    }

    private fun stopGalleRo() {
        if (scannerHelper?.isGalleroScanner() == true) {
            GalleRoHelper.pausePreview()
        }
    }

    /**
     * Every button, Enter-key and cancel path closes through here.
     */
    private fun dismissDialog() {
        dismissAndNotify(logTag)
    }

    /**
     * Only the first of listener and editTextListListener that is set is told, and
     * tripleButtonListener gets no call on cancel. Dismissal comes before the callback, as in the
     * button paths.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Trigger onNegativeClick when canceled
        super.onCancel(dialog)
        if (this.listener != null) {
            dismissDialog()
            this.listener?.onNegativeClick(dialogFragment!!)
        } else if (this.editTextListListener != null) {
            dismissDialog()
            this.editTextListListener?.onNegativeClick(dialogFragment!!)
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        super.show(fragmentManager, logTag)
    }

    /**
     * Returns null when layoutResId is -1. Otherwise the fields are wired first, then the adapter
     * block, which tests the local editTextView, then the buttons, whose click lambdas capture
     * those locals.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutResId != -1) {
            rootView = inflater.inflate(layoutResId, container, false)
            // With cancelable false, back and outside touches do not cancel the dialog, so
            // onCancel never fires.
            setCancelable(cancelable)

            // Locals captured by the click handlers below; each stays null when the configuration
            // does not use that view.
            var editTextView: EditText? = null
            var editText1: EditText? = null
            var editText2: EditText? = null
            var editText3: EditText? = null

            // Both ids must be set. Each of the two views then shows its Bundle text, or is hidden
            // when the text is missing or blank.
            if (itemDescriptionResId != -1 && itemNumberResId != -1) {
                val itemDescription = rootView?.findViewById<View>(itemDescriptionResId) as TextView
                val itemNumber = rootView?.findViewById<View>(itemNumberResId) as TextView

                val textView1 = arguments?.get("textView1")?.toString()
                val textView2 = arguments?.get("textView2")?.toString()
                // A missing string gives null?.isBlank(), which is null; null == false is false,
                // so the view is hidden just as for blank text.
                if (textView1?.isBlank() == false) {
                    itemDescription.text = textView1
                } else {
                    itemDescription.visibility = View.GONE
                }
                if (textView2?.isBlank() == false) {
                    itemNumber.text = textView2
                } else {
                    itemNumber.visibility = View.GONE
                }
            }
            // The three-field dialog keeps editTextResId at -1, so this block serves single-field
            // dialogs only.
            if (hasEditText && editTextResId != -1) {
                if (arrayAdapter != null) {
                    // The adapter dialog's layout must hold a ClearableAutoCompleteTextView under
                    // this id, or the cast throws ClassCastException.
                    editTextView = rootView?.findViewById<View>(editTextResId) as ClearableAutoCompleteTextView
                    editText = editTextView
                } else {
                    editTextView = rootView?.findViewById<View>(editTextResId) as EditText
                    editText = editTextView
                }

                // Quantity prompt. With acceptDecimal the keyboard allows a decimal point and
                // DecimalDigitsInputFilter(5) is chained after the max-quantity filter; without it
                // only digits and the max-quantity filter apply. Both cases show a hint formatted
                // from maxQuantity.
                if (isMQPrompt) {
                    if (acceptDecimal) {
                        editTextView?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        editText?.filters =
                            arrayOf(
                                CommonUtils.createDecimalFilter(
                                    context,
                                    maxQuantity.toDouble()
                                ), DecimalDigitsInputFilter(5)
                            )
                        editText?.hint = context?.getString(R.string.hint_format_quantity, maxQuantity)
                    } else {
                        editTextView?.inputType = InputType.TYPE_CLASS_NUMBER
                        editText?.filters = arrayOf(CommonUtils.createDecimalFilter(context, maxQuantity.toDouble()))
                        editText?.hint = context?.getString(R.string.hint_format_quantity, maxQuantity)
                    }
                }

                // Sets no upper-limit filter. If isMQPrompt is also set, the decimal branch
                // replaces the quantity filters, while the whole-number branch keeps them and
                // changes only the input type.
                if (isUnitCountPrompt) {
                    if (acceptDecimal) {
                        editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        editText?.filters = arrayOf(DecimalDigitsInputFilter(5))
                    } else {
                        editText?.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                }

                // The cursor goes after the preset text: "12" gives selection 2, and with no
                // preset it sits at 0.
                if (!preAssignedEditTextValue.isNullOrEmpty()) {
                    editTextView!!.setText(preAssignedEditTextValue)
                }
                editTextView!!.setSelection(editTextView.text.length)
                editTextView.setSingleLine()
                editTextView.requestFocus()
                // The field no longer opens the keyboard on focus, a DeviceManager setting
                // property is written with "0", and Enter submits in place of a button.
                if (disableSoftKeyboard) {
                    editTextView.showSoftInputOnFocus = false
                    DeviceManager().setSettingProperty("Global-ufans.keyboard.state", "0")
                    editTextView.setOnKeyListener(object : View.OnKeyListener {
                        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                            // Only a key-down Enter is handled. Non-blank text goes to
                            // onPositiveClick before dismissal, the reverse of the button path,
                            // and none of the button's "." or zero checks run. Blank text shakes
                            // the field, and returning false lets the key event continue.
                            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                                val text = editTextView.text
                                // guard against null and blank
                                if (text != null && !text.isBlank()) {
                                    listener?.onPositiveClick(dialogFragment!!, text.toString())
                                    dismissDialog()
                                    return true
                                } else {
                                    editTextView.startAnimation(CommonUtils.createShakeAnimation())
                                }
                            }
                            return false
                        }
                    })
                } else {
                    // The keyboard request is posted 500 ms later on this Handler instead of being
                    // made at once.
                    val handler = Handler()
                    handler.postDelayed({
                        showSoftKeyboard(
                            view = editTextView,
                            specialQRCode = specialQRDialog,
                            shouldSelectAll = false
                        )
                    }, 500)
                }
                if (partialValidationDialog) {
                    editTextView.addTwoDecimalFormatting()
                }
            }
            // editText1 and editText3 are optional, but editText2ResId is always looked up and
            // cast, so that view must exist in the layout.
            if (hasEditText && hasMultipleEditTexts) {
                if (editText1ResId != -1) {
                    editText1 = rootView?.findViewById<View>(editText1ResId) as EditText
                }
                editText2 = rootView?.findViewById<View>(editText2ResId) as EditText
                if (editText3ResId != -1) {
                    editText3 = rootView?.findViewById<View>(editText3ResId) as EditText
                }
                // Same quantity setup as the single field, applied to editText3.
                if (isMQPrompt) {
                    if (acceptDecimal) {
                        editText3?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        editText3?.filters =
                            arrayOf(
                                CommonUtils.createDecimalFilter(
                                    context,
                                    maxQuantity.toDouble()
                                ), DecimalDigitsInputFilter(5)
                            )
                        editText3?.hint = context?.getString(R.string.hint_format_quantity, maxQuantity)
                    } else {
                        editText3?.inputType = InputType.TYPE_CLASS_NUMBER
                        editText3?.filters = arrayOf(CommonUtils.createDecimalFilter(context, maxQuantity.toDouble()))
                        editText3?.hint = context?.getString(R.string.hint_format_quantity, maxQuantity)
                    }
                }
                // editText2 starts at "0.00", and the positive button rejects a value that parses
                // to 0.0, so a non-zero amount must be entered there before submitting.
                editText2!!.setText("0.00")
                editText2.setSelection(editText2.text.length)
                editText1?.setSingleLine()
                editText2.setSingleLine()
                editText3?.setSingleLine()

                // The IME "next" action on editText1 moves focus to editText2 with the cursor
                // after its text; other actions return false and get default handling.
                editText1?.setOnEditorActionListener { v, actionId, key ->
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        editText2.setSelection(editText2.text.length)
                        editText2.requestFocus()
                        true
                    } else {
                        false
                    }
                }
                // The keyboard opens at once on editText1, or on editText2 when the layout has no
                // editText1. Unlike the single-field case, there is no delay and
                // disableSoftKeyboard is not consulted.
                editText1?.let {
                    showSoftKeyboard(
                        view = it,
                        specialQRCode = specialQRDialog
                    )
                } ?: showSoftKeyboard(
                    view = editText2,
                    specialQRCode = specialQRDialog
                )
                editText2.addTwoDecimalFormatting()
            }
            // A title id with a missing or blank title hides the title view.
            if (titleResId != -1) {
                val title = arguments?.get("title")?.toString()
                val titleTextView = rootView?.findViewById<View>(titleResId) as TextView
                if (title?.isBlank() == false) {
                    titleTextView.text = title
                } else {
                    titleTextView.visibility = View.GONE
                }
            }
            // Unlike the title, a blank message leaves the message view as inflated; the view is
            // looked up only when there is text.
            if (messageResId != -1) {
                val message = arguments?.get("message")?.toString()
                if (message?.isBlank() == false) {
                    val messageTextView = rootView?.findViewById<View>(messageResId) as TextView
                    messageTextView.text = message
                }
            }
            // Suggestions appear after threshold characters (1 unless the factory gave another
            // value). Picking an item replaces the field with that item's readNumericSku passed
            // through decodeUriComponent, with the cursor at the end; a null result leaves the
            // typed text.
            arrayAdapter?.let { arrayAdapter ->
                if (editTextView is ClearableAutoCompleteTextView) {
                    editTextView.setAdapter(arrayAdapter)
                    editTextView.threshold = threshold
                    editTextView.setOnItemClickListener { _, _, position, _ ->
                        this.arrayAdapter?.getItem(position)?.let {
                            CommonUtils.decodeUriComponent(it.readNumericSku())?.let { sku ->
                                editTextView.setText(sku)
                                editTextView.setSelection(sku.length)
                            }
                        }
                    }
                }
            }
            // A failed check shakes the offending field and returns without dismissing or
            // notifying anyone.
            if (hasPositiveButton && positiveButtonResId != -1) {
                val positiveButton = rootView?.findViewById<View>(positiveButtonResId) as TextView
                val positiveButtonTitle = arguments?.get("positiveButtonTitle")?.toString()
                if (positiveButtonTitle?.isBlank() == false) {
                    positiveButton.text = positiveButtonTitle
                }
                positiveButton.setOnClickListener {
                    if (listener != null) {
                        if (hasEditText) {
                            if (editTextView?.text.isNullOrBlank()) {
                                editTextView?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            } else if (
                                (specialQRDialog || isUnitCountPrompt) && editTextView?.text.toString() == "." ||
                                (specialQRDialog || isUnitCountPrompt) && editTextView?.text.toString()
                                    .toDouble() == 0.0
                            ) {
                                editTextView?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            }
                            if (partialValidationDialog && editTextView?.text.toString()
                                    .toDouble() == 0.0
                            ) {
                                editTextView?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            }
                        }
                        editTextView?.setOnFocusChangeListener(null)
                        // Dismissal comes before onPositiveClick, so the listener receives a
                        // fragment that is already closing. editTextView is null in dialogs
                        // without a single field, which makes the reported value null.
                        if (dismissOnPositiveButtonClick) {
                            dismissDialog()
                        }
                        listener?.onPositiveClick(dialogFragment!!, editTextView?.text?.toString())
                    } else if (editTextListListener != null) {
                        // Checks run in order: editText1 blank; editText2 blank or zero; then,
                        // only in special-QR dialogs, editText3 read as a decimal (".", blank or
                        // zero) when isMQPrompt is set, or as a whole number otherwise. For
                        // example, in a non-MQ dialog "3" passes toInt and "0" is rejected.
                        if (hasEditText && hasMultipleEditTexts) {
                            if (editText1?.text?.isBlank() == true) {
                                editText1?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            } else if (editText2?.text?.isBlank() == true || editText2?.text.toString()
                                    .toDouble() == 0.0
                            ) {
                                editText2?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            } else if (isMQPrompt && specialQRDialog && editText3?.text.toString() == "." ||
                                isMQPrompt && specialQRDialog && editText3?.text?.isBlank() == true ||
                                isMQPrompt && specialQRDialog && editText3?.text.toString().toDouble() == 0.0
                            ) {
                                editText3?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            } else if (!isMQPrompt && specialQRDialog && editText3?.text?.isBlank() == true ||
                                !isMQPrompt && specialQRDialog && editText3?.text.toString().toInt() == 0
                            ) {
                                editText3?.startAnimation(CommonUtils.createShakeAnimation())
                                return@setOnClickListener
                            }
                        }
                        // Only looked-up fields are added, so the list holds one to three entries,
                        // always includes editText2, and keeps the editText1..3 order.
                        val editTextList = ArrayList<String>()
                        editText1?.let { editTextList.add(it.text.toString()) }
                        editText2?.let { editTextList.add(it.text.toString()) }
                        editText3?.let { editTextList.add(it.text.toString()) }
                        dismissDialog()
                        editTextListListener?.onPositiveClick(dialogFragment!!, editTextList)
                    } else if (tripleButtonListener != null) {
                        dismissDialog()
                        tripleButtonListener?.onPositiveClick(dialogFragment!!, null)
                    }
                }
            }
            // The negative click always dismisses first. The elvis chain stops at the first
            // listener that is set, because onNegativeClick returns Unit, which is non-null; with
            // only editTextListListener set, listener?.onNegativeClick yields null and the next
            // call runs.
            if (hasNegativeButton && negativeButtonResId != -1) {
                val negativeButton = rootView?.findViewById<View>(negativeButtonResId) as TextView
                val negativeButtonTitle = arguments?.get("negativeButtonTitle")?.toString()
                if (negativeButtonTitle?.isBlank() == false) {
                    negativeButton.text = negativeButtonTitle
                }
                negativeButton.setOnClickListener {
                    dismissDialog()
                    listener?.onNegativeClick(dialogFragment!!) ?: editTextListListener?.onNegativeClick(
                        dialogFragment!!
                    )
                    ?: tripleButtonListener?.onNegativeClick(dialogFragment!!)
                }
            }
            // The click dismisses and notifies only when tripleButtonListener is set; otherwise it
            // does nothing.
            if (neutralButtonResId != -1) {
                val neutralButton = rootView?.findViewById<View>(neutralButtonResId) as TextView
                val neutralButtonTitle = arguments?.get("neutralButtonTitle")?.toString()
                if (neutralButtonTitle?.isBlank() == false) {
                    neutralButton.text = neutralButtonTitle
                }
                neutralButton.setOnClickListener {
                    if (tripleButtonListener != null) {
                        dismissDialog()
                        tripleButtonListener?.onNeutralClick(dialogFragment!!)
                    }
                }
            }
        }
        return rootView
    }

    override fun onDestroyView() {
        // For a retained instance, the dialog's dismiss message is cleared before the base class
        // tears the view down.
        if (dialog != null && retainInstance) {
            dialog?.setDismissMessage(null)
        }
        val message = arguments?.get("message")?.toString()
        // When the message equals dialog_msg_please_scan_next_item, stopScanner is skipped, so the
        // trigger lock or open scanner from onCreate stays in place; the preview is paused in
        // every case.
        if (message != getString(R.string.dialog_msg_please_scan_next_item)) {
            stopScanner()
        }
        stopGalleRo()
        super.onDestroyView()
    }

    /**
     * Only listener is cleared here; editTextListListener and tripleButtonListener keep their
     * references.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.listener = null
    }
}
