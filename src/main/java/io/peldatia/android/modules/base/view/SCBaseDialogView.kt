/*
 * Base DialogFragment that answers every ISCView call by forwarding it to the SCBaseActivity it is
 * attached to, and does nothing when it is attached to any other context or is not attached at
 * all. onAttach stores that activity and calls its onActivityReady. dismissAndNotify reports the
 * dialog's tag back to that activity after dismissing. show replaces any fragment already
 * registered under the same tag. showSoftKeyboard focuses an EditText and raises the keyboard
 * after a short delay.
 */
package io.peldatia.android.modules.base.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class SCBaseDialogView : DialogFragment(), ISCDialogView {

    private var parentActivity: SCBaseActivity? = null
    /**
     * Public cache of views keyed by id, emptied through clearViews whenever onDestroyView runs.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    private fun getBaseActivity(): SCBaseActivity? {
        return parentActivity
    }

    /**
     * Method to request focus to EditText and display soft keyboard
     */
    private fun focusAndShowKeyboard(et: EditText, imm: InputMethodManager) {
        et.requestFocus()
        imm.showSoftInput(et, 0)
    }

    /**
     * Installed by showSoftKeyboard only when specialQRCode is set and shouldSelectAll is not.
     * Each time the field gains focus, its text is cleared. The cast assumes the listener sits on
     * an EditText.
     */
    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            Log.d("KYBD", "got focus")
            val editText = view as EditText
            editText.setText("")
        } else {
            Log.d("KYBD", "lost focus")
        }
    }

    /**
     * Removes any fragment found under the same tag in the same transaction that adds this one, so
     * repeated calls leave a single dialog per tag. commit schedules the transaction rather than
     * running it at once, and it throws if the host has already saved its state.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag(tag)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        ft.commit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SCBaseActivity) {
            parentActivity = context
            context.onActivityReady()
        }
    }

    open fun clearViews() {
        viewCache.clear()
    }

    // The view calls a dialog gets are answered by its host activity; none when detached.
    override fun showBanner() { getBaseActivity()?.showBanner() }
    override fun hideBanner() { getBaseActivity()?.hideBanner() }
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) { getBaseActivity()?.onForegroundChanged(appEntersOnForeground) }
    override fun showErrorMessageDialog(message: String?, callback: SCBaseActivity.CallBackDialog?) { getBaseActivity()?.showErrorMessageDialog(message, callback) }
    override fun showErrorCode(errorCode: Int) { getBaseActivity()?.showErrorCode(errorCode) }
    override fun showProgress() { getBaseActivity()?.showProgress() }
    override fun showProgressWithResId(resId: Int) { getBaseActivity()?.showProgressWithResId(resId) }
    override fun showMessage(message: String?) { getBaseActivity()?.showMessage(message) }
    override fun hideProgress() { getBaseActivity()?.hideProgress() }

    /**
     * Dismisses first, then passes the tag to the host activity; when detached, only the dismiss
     * happens.
     */
    fun dismissAndNotify(tag: String) {
        this.dismiss()
        this.getBaseActivity()?.onDialogDismissed(tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns false with no effect when no SCBaseActivity is attached, and view must be an
     * EditText or the cast throws. Otherwise it clears the window flags that block input-method
     * focus and schedules focus plus showSoftInput 100 ms later. It returns whether the input
     * method accepts text at call time, which is before that delayed request runs. shouldSelectAll
     * takes precedence over specialQRCode.
     */
    fun showSoftKeyboard(
        view: View,
        specialQRCode: Boolean,
        shouldSelectAll: Boolean = false
    ): Boolean {
        if (getBaseActivity() != null) {
            val editText = view as EditText
            getBaseActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val imm =
                getBaseActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.postDelayed({ focusAndShowKeyboard(editText, imm) }, 100)
            if (shouldSelectAll) {
                editText.selectAll()
            } else if (specialQRCode) {
                view.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean -> onFocusChanged(v, hasFocus) }
            }
            return imm.isAcceptingText
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
