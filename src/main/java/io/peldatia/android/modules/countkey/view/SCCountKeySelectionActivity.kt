/*
 * Shows the count keys a user can pick from, and lets them log out or resend pending scan records.
 * On create the activity attaches itself to the presenter and resets it, then asks it for the keys
 * only if a network is available. The presenter answers through showCountKeys, which builds the
 * adapter; row taps come back to onItemClick and open store selection. While the screen is
 * resumed, a network callback is registered, and each time a network becomes available it sends
 * pending SQS records and pending logs. The logout and pending-scan dialogs share currentDialog,
 * which their listeners or the companion setter clear.
 */
package io.peldatia.android.modules.countkey.view

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.services.local.SCSQSDB
import io.peldatia.android.services.local.SCTransactionService
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.EspressoIdlingResource
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.sentry.Sentry

import javax.inject.Inject

class SCCountKeySelectionActivity : SCBaseActivity(), ISCCountKeyView, SCCountKeysAdapter.CountKeysListener {

    /**
     * This is lateinit and onCreate calls it first, so it must be injected before then. It stays
     * public because CountKeySelectionAction and SqsAlertDialogListener call the presenter through
     * the activity.
     */
    @Inject
    lateinit var mPresenter: SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>

    private var adapter: SCCountKeysAdapter? = null
    /**
     * Holds the logout or pending-scan dialog being shown; every listener sets it back to null
     * when a button is clicked.
     */
    private var currentDialog: SCDialogFragment? = null
    /**
     * Registered in onResume and unregistered in onPause, so it only reacts to network changes
     * while this screen is in the foreground.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: android.net.Network) {
                super.onAvailable(network)
                Log.d("NETWORK", "YES")
                // A null pending list sends nothing, but pending logs are still uploaded on the
                // next line.
                val sqsList: List<SCSQSDB>? = mPresenter.getPendingSqsList()
                sqsList?.let {
                    mPresenter.sendSqsList(it, mPresenter.getSqsHelper())
                }
                mPresenter.uploadPendingLogs(mPresenter.getSqsHelper())
            }

            override fun onLost(network: android.net.Network) {
                super.onLost(network)
                Log.d("NETWORK", "NO")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_count_key)
        // The view is attached before the other presenter calls, so any callback they make reaches
        // this activity.
        mPresenter.attachView(this)
        mPresenter.reset()
        mPresenter.setQrCodeMode(SCAppConstants.SpecialQRCodeMode.DISABLED)

        // Without a network, keys are not loaded and the alarm is not scheduled for this instance;
        // only the no-internet error is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Paired with the increment at the end of showCountKeys, which runs once the presenter
            // returns the keys.
            EspressoIdlingResource.decrement()
            mPresenter.loadCountKeys()
            SCTransactionService.scheduleAlarm(this)
        } else {
            showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
        }

        setOnClickListeners()
        recordUserName()
    }

    /**
     * The response is only dereferenced when isCountKeysAvailable is true, so a caller passing
     * true must also pass a non-null response or the !! throws. Each call builds a new adapter and
     * replaces the old one.
     */
    override fun showCountKeys(countKeysResponse: SCCountKeysResponse?, isCountKeysAvailable: Boolean) {
        if (isCountKeysAvailable) {
            findViewById<TextView>(R.id.tvNoCountKeys).visibility = View.INVISIBLE
            adapter = SCCountKeysAdapter(countKeysResponse!!.data, this).apply {
                setItemClickListener(this@SCCountKeySelectionActivity)
            }
            findViewById<RecyclerView>(R.id.rvCountKeys).apply {
                layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                adapter = this@SCCountKeySelectionActivity.adapter
            }
        } else {
            findViewById<TextView>(R.id.tvNoCountKeys).visibility = View.VISIBLE
        }
        // Runs in both branches, so every showCountKeys call balances the decrement made in
        // onCreate.
        EspressoIdlingResource.increment()
    }

    override fun showNonProdGreenCountDialog() {
        // Cleared by the listener once the dialog is closed
        var dialog: SCDialogFragment? = null
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                dialog = null
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                dialog = null
            }
        }

        // If createTitledDialog returns null, the safe call skips showDialog and nothing is shown.
        dialog = SCDialogFragment.createTitledDialog(
            listener,
            R.layout.fragment_sc_dialog_body,
            -1,
            null,
            R.id.tv_message,
            R.id.btn_ok,
            getString(R.string.str_please_swipe),
            getString(R.string.str_ok),
            false
        )?.apply {
            showDialog(supportFragmentManager)
        }
    }

    override fun showProgress2() = showProgress()

    override fun showError(throwable: Throwable) {
        CommonUtils.showThrowableToast(this, throwable)
    }

    override fun onDialogTag(tag: String) {
        // Do nothing here
    }

    override fun showBanner() {
        findViewById<View>(R.id.bannerView).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findViewById<View>(R.id.bannerView).visibility = View.GONE
    }

    /**
     * The Sentry scope is tagged with the key before navigating, so events sent afterwards carry
     * it; then store selection opens and the choice is logged.
     */
    override fun onItemClick(position: Int, selectedCountKey: SCCountKeysResponse.Data, isStoreListApiCall: Boolean) {
        recordCountKeyTag(selectedCountKey.countkey)
        navigateToStoreSelection(selectedCountKey)
        mPresenter.sendLog(SCAppConstants.LogEvent.COUNT_SELECTED, selectedCountKey.countkey)
    }

    override fun onCountKeyCleared() {
        // Do nothing here
    }

    override fun populateViews() {
        findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        findViewById<ImageView>(R.id.ivLogout).visibility = View.VISIBLE

        // The pending banner shows only for a positive count; for 0 it becomes INVISIBLE, which
        // keeps its layout space, while its text still reads "0".
        val count = mPresenter.pendingSyncCount
        findViewById<View>(R.id.layoutPendingScans).visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tvPendingCount).text = count.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    override fun onPause() {
        super.onPause()
        // Must mirror the registration in onResume: ConnectivityManager throws if the same
        // callback is registered again while still registered.
        NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(networkCallback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the pending count is refreshed after returning from store
        // selection. Passing null takes the else branch of onForegroundChanged and logs
        // NAVIGATE_SCREEN.
        populateViews()
        onForegroundChanged( null)

        NetworkUtils.getConnectivityManager(this).registerNetworkCallback(
            NetworkUtils.defaultRequest,
            networkCallback
        )
    }

    private fun setOnClickListeners() {
        findViewById<View>(R.id.layoutPendingScans).setOnClickListener {
            // The block runs through runWithNetworkCheck; a null pending list means nothing is
            // processed.
            runWithNetworkCheck {
                val sqsList = mPresenter.getPendingSqsList()
                sqsList?.let { mPresenter.processSqsList(it) }
            }
        }

        findViewById<ImageView>(R.id.ivLogout).setOnClickListener {
            // This reads the presenter's sqsList field, not getPendingSqsList. A null or empty
            // list leads to the logout dialog; any entries show the pending-scan alert instead.
            val sqsList = mPresenter.sqsList
            if (sqsList.isNullOrEmpty()) {
                showLogoutDialog()
            } else {
                showSQSAlertDialog()
            }
        }
    }

    fun showLogoutDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null
                // The logout is logged with countKeyName before resetState runs, so the name is
                // read as it was before the reset. navigateToLogin then finishes this activity.
                mPresenter.sendLog(
                    SCAppConstants.LogEvent.LOGOUT,
                    mPresenter.countKeyName
                )
                mPresenter.resetState()
                navigateToLogin()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null
            }
        }

        currentDialog = SCDialogFragment.createDialogWithButtonTitles(
            listener,
            R.layout.fragment_sc_dialog_body_new,
            R.id.close_icon,
            getString(R.string.str_logout_user),
            R.id.confirm_button,
            R.id.cancel_button,
            R.id.dialog_message,
            getString(R.string.dialog_message2),
            getString(R.string.str_logout),
            getString(R.string.str_cancel),
            false
        )?.apply {
            showDialog(supportFragmentManager)
        }
    }

    /**
     * Both buttons only clear currentDialog; neither button takes any further action.
     */
    fun showSQSAlertDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                currentDialog = null;
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                currentDialog = null;
            }
        }

        currentDialog = SCDialogFragment.createDialogWithButtonTitles(
            listener,
            R.layout.fragment_sc_dialog_body_new,
            R.id.close_icon,
            getString(R.string.dialog_message6),
            R.id.confirm_button,
            R.id.cancel_button,
            R.id.dialog_message,
            getString(R.string.str_no_pending_scans_found),
            getString(R.string.str_ok),
            null,
            false
        )?.apply {
            showDialog(supportFragmentManager)
        }
    }

    fun navigateToStoreSelection(selectedCountKey: SCCountKeysResponse.Data) {
        val intent = Intent(this, SCStoreSelectionActivity::class.java).apply {
            // The whole Data object is put under "selectedCount", so Data must be a type putExtra
            // accepts, such as Serializable or Parcelable.
            putExtra("selectedCount", selectedCountKey)
        }
        startActivity(intent)
    }

    fun navigateToLogin() {
        val intent = Intent(this, SCLoginActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the task so
            // Back cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        finish()
    }

    fun recordUserName() {
        // The user-name tag is set only when the presenter returns a non-null, non-empty name.
        mPresenter.getUserName()?.takeIf { it.isNotEmpty() }?.let { userName ->
            Sentry.configureScope { scope -> scope.setTag("user-name", userName) }
        }
    }

    fun recordCountKeyTag(countKey: String) {
        Sentry.configureScope { scope -> scope.setTag("count-key", countKey) }
    }

    /**
     * Only true logs ENTER_FOREGROUND with "PROD"; false and null both log NAVIGATE_SCREEN with
     * this activity's toString.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.sendLog(
                SCAppConstants.LogEvent.ENTER_FOREGROUND,
                "PROD"
            )
        } else {
            mPresenter.sendLog(
                SCAppConstants.LogEvent.NAVIGATE_SCREEN,
                this.toString()
            )
        }
    }

    companion object {
        // Lets dialog listeners outside this class clear the current dialog
        fun setDialogFragment(activity: SCCountKeySelectionActivity, fragment: SCDialogFragment?) {
            activity.currentDialog = fragment
        }
    }
}
