/*
 * Base fragment for screens: it injects dependencies on attach, calls initViews once the view
 * exists, and implements most ISCView calls with CustomProgress, toasts, and SCDialogFragment
 * alerts shown on the host activity's fragment manager. Between onViewCreated and onDestroyView it
 * listens for two local broadcasts: one shows or hides the connectivity banner, and the other
 * reports the app entering the foreground. onResume re-checks the network to set the banner.
 * showBanner, hideBanner and onForegroundChanged are left to subclasses.
 */
package io.peldatia.android.modules.base.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.android.support.AndroidSupportInjection
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.CustomProgress
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

abstract class SCBaseFragment : Fragment(), ISCView {

    private var parentActivity: SCBaseActivity? = null
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Handles the show-banner broadcast: a "message" extra equal to "show" shows the banner, while
     * any other value, or a missing extra, hides it.
     */
    private val showBannerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("message") == "show")
                showBanner()
            else hideBanner()
        }
    }
    /**
     * Any app-on-foreground broadcast, whatever its extras, is passed on as
     * onForegroundChanged(true).
     */
    private val foregroundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onForegroundChanged(true)
        }
    }

    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    abstract fun initViews()

    /**
     * Shows the toast with a duration argument of 500 only while attached to an activity; detached
     * calls do nothing.
     */
    fun showSkuMutationToast() {
        if (activity != null) {
            CommonUtils.showServerErrorToastWithDuration(
                requireActivity(),
                getString(R.string.sku_mutation_received),
                500
            )
        }
    }

    /**
     * Shows a one-button alert on the host activity's fragment manager. A null or blank message,
     * such as "  ", is replaced by the default API error text. Only the OK click runs the
     * callback. When detached, nothing is shown and the callback never runs.
     */
    override fun showErrorMessageDialog(message: String?, callback: SCBaseActivity.CallBackDialog?) {
        fun notifyCaller() {
            callback?.onAction()
        }

        activity?.let { parent ->
            val DEFAULT_ERROR_MESSAGE = getString(R.string.api_default_error)
            val finalMessage = if (message.isNullOrBlank()) DEFAULT_ERROR_MESSAGE else message
            SCDialogFragment.createTitledDialog(
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {}
                    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                        notifyCaller()
                    }
                },
                R.layout.dialog_alert,
                -1,
                null,
                R.id.btnAlertOk,
                R.id.tvAlertMessage,
                finalMessage,
                getString(R.string.ok),
                false
            ).showDialog(parent.supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // With a network the banner is hidden. Without one, it is shown only while the app is in
        // the foreground; otherwise it is left as it is.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            hideBanner()
        } else if (SCApplication.isInForeground()) {
            showBanner()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before the receivers are registered, so a banner or foreground broadcast
        // cannot reach this fragment before its views are set up.
        initViews()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(showBannerReceiver, IntentFilter("io.peldatia.com.show-banner"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(foregroundReceiver, IntentFilter("io.peldatia.com.app-on-foreground"))
    }

    override fun showProgress() {
        // Skipped while detached, when context is null; hideProgress has no such check because it
        // needs no context.
        context?.let { CustomProgress.getInstance()?.show(it) }
    }

    override fun hideProgress() {
        CustomProgress.getInstance()?.dismiss()
    }

    override fun showProgressWithResId(resId: Int) {
        context?.let { CustomProgress.getInstance()?.showWithMessage(it, getString(resId)) }
    }

    override fun showMessage(message: String?) {
        // A null message or a missing context shows nothing; unlike showErrorMessageDialog, there
        // is no default text.
        if (message != null) context?.let { CommonUtils.showServerErrorToast(it, message) }
    }

    /** Shows the message that SCAppConstants.Error gives the code (DEFAULT_ERROR for an unknown one). */
    override fun showErrorCode(errorCode: Int) {
        showErrorMessageDialog(getString(SCAppConstants.Error.fromCode(errorCode).errorMessageResId), null)
    }

    open fun clearViews() {
        viewCache.clear()
    }

    /**
     * Asks about areas not uploaded with a single yes label passed. The callback runs on the
     * positive click only, and nothing happens when the fragment is detached.
     */
    open fun showAreasNotUploadedDialog(callback: (() -> Unit)?) {
        fun notifyCaller() {
            callback?.invoke()
        }

        activity?.let { fragmentactivity ->
            var dialog: SCDialogFragment? = null
            dialog = SCDialogFragment.createTitledDialog(
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        dialog = null
                    }

                    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                        dialog = null
                        notifyCaller()
                    }
                },
                R.layout.dialog_titled_message,
                R.id.l,
                getString(R.string.areas_not_uploaded),
                R.id.o,
                R.id.m,
                getString(R.string.areas_not_uploaded_message),
                getString(R.string.common_yes),
                false
            )
            dialog?.showDialog(fragmentactivity.supportFragmentManager)
        }
    }

    /**
     * The positive button opens the app's store page on the passed context instead of calling back.
     */
    open fun showForceAppUpgradeDialog(context: Context) {
        activity?.let {
            var dialog: SCDialogFragment? = null
            dialog = SCDialogFragment.createTitledDialog(
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        dialog = null
                    }
                    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                        CommonUtils.openAppInStore(context)
                    }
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
            )
            dialog?.showDialog(it.supportFragmentManager)
        }
    }

    /**
     * Update forwards to callback.onPositiveClick and skip forwards to callback.onNegativeClick;
     * with a null callback, neither click triggers any action here.
     */
    open fun showUpdateAppDialog(callback: SCBaseActivity.CallbackBothButtons?) {
        fun notifyCaller() {
            callback?.onNegativeClick()
        }

        activity?.let {
            val dialogX = SCDialogFragment.createDialogWithButtonTitles(
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                        notifyCaller()
                    }

                    override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                        callback?.onPositiveClick()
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
            )
            dialogX.showDialog(it.supportFragmentManager)
        }
    }

    /**
     * Injects before super.onAttach, so injected members are set before any later lifecycle step.
     * When the host is an SCBaseActivity, it is stored and told onActivityReady.
     */
    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
        if (context is SCBaseActivity) {
            parentActivity = context
            context.onActivityReady()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts out of options-menu callbacks; a subclass that wants a menu must call
        // setHasOptionsMenu(true) after this runs.
        setHasOptionsMenu(false)
    }

    /**
     * Unregisters the receivers that onViewCreated registers, and drops cached views along with
     * the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(showBannerReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(foregroundReceiver)
        clearViews()
    }

    /**
     * Declares the same two calls that the dialog and fragment bases make on SCBaseActivity in
     * dismissAndNotify and onAttach.
     */
    interface CallBack {
        fun onDialogDismissed(tag: String)
        fun onActivityReady()
    }
}
