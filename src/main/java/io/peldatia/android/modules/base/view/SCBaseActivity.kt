package io.peldatia.android.modules.base.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection
import io.peldatia.android.R
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.CustomProgress
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

/**
 * Base activity of the screens: injects the screen's members before onCreate goes on, shows the
 * shared error dialog, progress and prompts, and takes the calls its dialogs make on their host.
 * The banner and foreground calls of ISCView are left to each screen.
 */
abstract class SCBaseActivity : AppCompatActivity(), ISCView {

    /** Called when the user confirms an error dialog. */
    interface CallBackDialog {
        fun onAction()
    }

    /**
     * The two buttons of an update or two-button dialog, under the names its callers give them;
     * a button a caller does not override does nothing.
     */
    interface CallbackBothButtons {
        fun onPositiveClick() {}
        fun onNegativeClick() {}
        fun onPositiveCallback() {}
        fun onNegativeCallback() {}
        fun onUpdateClicked() {}
        fun onSkipClicked() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A null or blank message falls back to the default API error text; only the positive button
     * reaches the callback.
     */
    override fun showErrorMessageDialog(message: String?, callback: CallBackDialog?) {
        val text = if (message.isNullOrBlank()) getString(R.string.api_default_error) else message
        SCDialogFragment.createTitledDialog(
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    callback?.onAction()
                }

                override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
            },
            R.layout.common_stacked_dialog,
            -1,
            null,
            R.id.dialog_exit_positive_btn,
            R.id.dialog_exit_message,
            text,
            getString(R.string.ok),
            false
        ).showDialog(supportFragmentManager)
    }

    /** Shows the message that SCAppConstants.Error gives the code (DEFAULT_ERROR for an unknown one). */
    override fun showErrorCode(errorCode: Int) {
        showErrorMessageDialog(getString(SCAppConstants.Error.fromCode(errorCode).errorMessageResId), null)
    }

    override fun showProgress() {
        CustomProgress.getInstance()?.show(this)
    }

    override fun showProgressWithResId(resId: Int) {
        CustomProgress.getInstance()?.showWithMessage(this, getString(resId))
    }

    override fun hideProgress() {
        CustomProgress.getInstance()?.dismiss()
    }

    override fun showMessage(message: String?) {
        message?.let { CommonUtils.showServerErrorToast(this, it) }
    }

    /** The prompt for SKUs that a mutation delivered while this screen is open. */
    fun showReceivedSkusPrompt() {
        CommonUtils.showServerErrorToastWithDuration(this, getString(R.string.sku_mutation_received), 500)
    }

    fun showSkusPrompt() = showReceivedSkusPrompt()

    fun showSkusReceivedPrompt() = showReceivedSkusPrompt()

    fun handleSkusPrompt() = showReceivedSkusPrompt()

    fun handleSkusReceivedPrompt() = showReceivedSkusPrompt()

    /** Hides the soft keyboard of this window. */
    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
    }

    /** Focuses [view] and asks for the soft keyboard on it; true when the keyboard was asked for. */
    fun showKeyboard(view: View): Boolean {
        view.requestFocus()
        return (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Runs [action] when a network is available, else shows the no-connection error. */
    fun runWithNetworkCheck(action: () -> Unit) {
        if (NetworkUtils.isNetworkAvailable(this)) action()
        else showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
    }

    /** Offers the app update: update reaches the callback's positive names, skip its negative ones. */
    fun showAppUpdateDialog(callback: CallbackBothButtons?) {
        SCDialogFragment.createDialogWithButtonTitles(
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    callback?.apply { onPositiveClick(); onPositiveCallback(); onUpdateClicked() }
                }

                override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                    callback?.apply { onNegativeClick(); onNegativeCallback(); onSkipClicked() }
                }
            },
            R.layout.generic_dialog_layout,
            R.id.l,
            getString(R.string.update_title),
            R.id.o,
            R.id.n,
            R.id.m,
            getString(R.string.update_message, "24.6.1"),
            getString(R.string.update),
            getString(R.string.skip),
            false
        ).showDialog(supportFragmentManager)
    }

    /** A required update: the prompt stays open, and its button opens the app's store page. */
    fun handleForceUpdate(activity: Activity) {
        SCDialogFragment.createTitledDialog(
            object : SCDialogFragment.SCDialogListener {
                override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                    CommonUtils.openAppInStore(activity)
                }

                override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
            },
            R.layout.dialog_titled_message,
            R.id.l,
            getString(R.string.update_title),
            R.id.o,
            R.id.m,
            getString(R.string.update_message, "24.6.1"),
            getString(R.string.update),
            false,
            false
        ).showDialog(supportFragmentManager)
    }

    /**
     * An operator turned the count's SKU sync on or off while this screen is open: the prompt says
     * so, and once sync is on again, confirming goes to count-key selection to load the SKUs.
     */
    fun toggleSkuSync(enabled: Boolean) {
        showErrorMessageDialog(getString(if (enabled) R.string.sync_automatically else R.string.stop_sync), object : CallBackDialog {
            override fun onAction() {
                if (enabled) {
                    startActivity(Intent(this@SCBaseActivity, SCCountKeySelectionActivity::class.java))
                    finish()
                }
            }
        })
    }

    open fun onDataEmpty() {}

    open fun onTagChanged(tag: String) {}

    /** Called by a dialog of this activity when it is dismissed. */
    open fun onDialogDismissed(tag: String) {}

    /** Called by a dialog or fragment when it attaches to this activity. */
    open fun onActivityReady() {}
}
