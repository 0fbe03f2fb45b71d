// Temporary, not a stand-in: the real src/main/java/io/peldatia/android/utils/SCDialogFragment.kt
// needs the external-scanner helpers (ScannerHelper, UrovoHelper, the missing ZebraHelper,
// IScannerHelper and ClearableAutoCompleteTextView) and GalleRoHelper, which come into the build with
// the scanning screens. Until then this declares the one factory and the calls that the built screens
// make: a dialog of the given layout showing the message and a positive button that reports its
// click. Delete this file when the real dialog is brought in.
package io.peldatia.android.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class SCDialogFragment : DialogFragment() {
    private var listener: SCDialogListener? = null
    private var layoutResId = -1
    private var positiveButtonResId = -1
    private var messageResId = -1

    interface SCDialogListener {
        fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?)
        fun onNegativeClick(dialogFragment: SCDialogFragment)
    }

    companion object {
        fun createTitledDialog(
            listen: SCDialogListener,
            layoutResId: Int,
            titleResId: Int,
            title: String?,
            positiveButtonResId: Int,
            messageResId: Int,
            message: String?,
            positiveButtonTitle: String?,
            cancelable: Boolean
        ): SCDialogFragment {
            val dialog = SCDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("message", message)
                putString("positiveButtonTitle", positiveButtonTitle)
            }
            dialog.listener = listen
            dialog.layoutResId = layoutResId
            dialog.positiveButtonResId = positiveButtonResId
            dialog.messageResId = messageResId
            dialog.isCancelable = cancelable
            return dialog
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, SCDialogFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(layoutResId, container, false)
        root.findViewById<TextView>(messageResId).text = arguments?.getString("message")
        val positive = root.findViewById<TextView>(positiveButtonResId)
        positive.text = arguments?.getString("positiveButtonTitle")
        positive.setOnClickListener {
            dismiss()
            listener?.onPositiveClick(this, null)
        }
        return root
    }
}
