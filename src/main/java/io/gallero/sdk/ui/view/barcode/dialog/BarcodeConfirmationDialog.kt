/*
 * Shows the scanned barcodes in a dialog with confirm and retry buttons and reports the user's
 * choice to the hosting activity, which must implement BarcodeConfirmationDialogInterface.
 * newInstance stores the configuration and the scanning result in the fragment arguments.
 * onCreateDialog reads them back, fills the inflated layout, styles the buttons and wraps the
 * layout in an AlertDialog. The confirmed flag links the confirm path to onCancel.
 */
package io.gallero.sdk.ui.view.barcode.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.barcode.R

class BarcodeConfirmationDialog : DialogFragment() {

    companion object {
        fun newInstance(configuration: BarcodeConfirmationDialogConfiguration,
                        result: BarcodeScanningResult
        ): BarcodeConfirmationDialog {
            // These keys must match the ones read in onCreateDialog. Passing the values through
            // arguments keeps them when the fragment is re-created.
            val args = Bundle().apply {
                putParcelable("CONFIGURATION", configuration)
                putParcelable("BARCODE_RESULT", result)
            }
            return BarcodeConfirmationDialog().apply {
                arguments = args
            }
        }

    }

    /**
     * Only the confirm button sets this. onCancel checks it so that a cancel counts as a retry
     * only when no confirmation came first.
     */
    private var confirmed = false

    /**
     * Applies the theme's selectable item background to this view.
     */
    private fun View.applyRippleBackground() {
        // resolveAttribute with resolveRefs set to true puts the theme's drawable id into
        // outValue.resourceId.
        val outValue = TypedValue()
        context.theme
                .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    /**
     * Invoked when the user taps on retry button.
     */
    private fun onRetryClicked(view: View) {
        (activity as BarcodeConfirmationDialogInterface).onRetry()
        dismiss()
    }

    /**
     * Invoked when the user taps on the accept barcode button.
     */
    private fun onConfirmClicked(view: View, scanningResult: BarcodeScanningResult) {
        confirmed = true
        (activity as BarcodeConfirmationDialogInterface).onConfirm(scanningResult)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resultLayoutView = LayoutInflater.from(requireContext()).inflate(R.layout.g, null)
        // The !! throws when the fragment was not built through newInstance, since both values are
        // required.
        val scanningResult = arguments?.getParcelable<BarcodeScanningResult>("BARCODE_RESULT")!!
        val configuration = arguments?.getParcelable<BarcodeConfirmationDialogConfiguration>("CONFIGURATION")!!
        val dialogTitle =  configuration.title
        resultLayoutView.findViewById<TextView>(R.id.z).apply {
            // Each barcode item becomes one block, with a blank line between blocks. With
            // TYPE_AND_CODE, an item with format X and text 123 is shown as "X: 123".
            text = when (configuration.dialogTextFormat) {
                BarcodeDialogFormat.CODE -> scanningResult.barcodeItems.joinToString("\n\n") {
                    it.text
                }
                BarcodeDialogFormat.TYPE_AND_CODE -> scanningResult.barcodeItems.joinToString("\n\n") {
                    "${it.format.name}: ${it.text}"
                }
            }

        }
        val retryButton = resultLayoutView.findViewById<Button>(R.id.y).apply {
            text = configuration.retryButtonTitle
            setOnClickListener { onRetryClicked(it) }
        }
        val confirmButton = resultLayoutView.findViewById<Button>(R.id.x).apply {
            text = configuration.confirmButtonTitle
            setOnClickListener { onConfirmClicked(it, scanningResult) }
        }

        // When no accent color is set, the buttons keep the theme styling, and
        // filledConfirmButtonTextColor is ignored as well.
        configuration.buttonsAccentColor?.let { color ->
            if (configuration.isConfirmButtonFilled) {
                confirmButton.backgroundTintList = ColorStateList.valueOf(color)
                configuration.filledConfirmButtonTextColor?.let { textColor ->
                    confirmButton.setTextColor(textColor)
                }
            }else {
                // In the unfilled style, the confirm button gets the theme's selectable background
                // and uses the accent as its text color, like the retry button.
                confirmButton.applyRippleBackground()
                confirmButton.setTextColor(color)
            }
            retryButton.setTextColor(color)
        }
        return AlertDialog.Builder(resultLayoutView.context).apply {
            dialogTitle?.let {
                // The title is used as a format string with the barcode count as its argument. For
                // example, "%d codes" with two items gives "2 codes".
                val title = String.format(it, scanningResult.barcodeItems.size)
                this.setTitle(title)
            }
            configuration.message?.let {
                this.setMessage(it)
            }
            setView(resultLayoutView)
        }.create()
    }

    /**
     * A cancel that follows no confirmation is reported to the activity as onRetry.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if(!confirmed) {
            (activity as BarcodeConfirmationDialogInterface).onRetry()
        }
    }
}
