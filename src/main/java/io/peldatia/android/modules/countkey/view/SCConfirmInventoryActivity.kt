/*
 * Shows the count key picked on the previous screen and, once confirmed, passes it to the
 * presenter and moves on to the gathering info screen. onCreate reads the selected key from the
 * launching intent, and populateViews refills the labels and the confirm handler on every resume.
 * While the activity is resumed, a network callback resends the presenter's pending SQS list and
 * pending logs whenever a network becomes available. The injected presenter is attached in
 * onCreate and released in onDestroy, and it holds the pending list, the pending sync count and
 * the update-declined flag.
 */
package io.peldatia.android.modules.countkey.view

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.utils.AppUpdateHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import javax.inject.Inject

class SCConfirmInventoryActivity : SCBaseActivity(), ISCConfirmInventoryView,
    AppUpdateHelper.IUpdateAvailable {
    @Inject
    lateinit var mPresenter: SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>
    private var countKeyData: SCCountKeysResponse.Data? = null
    private var dialogFragment: SCDialogFragment? = null
    private lateinit var mAppUpdateHelper: AppUpdateHelper

    /**
     * Registered in onResume and unregistered in onPause, so these retries happen only while the
     * screen is resumed.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("NETWORK", "YES")
            // The pending list is sent only when the presenter returns one; pending logs are
            // uploaded on every onAvailable call.
            mPresenter.getPendingSqsList()?.let {
                mPresenter.sendSqsList(it, mPresenter.getSqsHelper())
            }
            mPresenter.uploadPendingLogs(mPresenter.getSqsHelper())

        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("NETWORK", "NO")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_inventory)
        mPresenter.attachView(this)
        mAppUpdateHelper = AppUpdateHelper(this, 55555, this)
        // The extra is expected under the key "selectedCountKey"; its value is cast straight to
        // SCCountKeysResponse.Data.
        countKeyData = intent?.getParcelableExtra<Parcelable>("selectedCountKey") as SCCountKeysResponse.Data
        onClickListeners()
    }

    private fun onClickListeners() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackPressed() }

        // The safe call skips wiring when the layout has no pending-list button.
        findViewById<View>(R.id.buttonSaveListPending)?.apply {
            setOnClickListener {
                runWithNetworkCheck {
                    mPresenter.getPendingSqsList()?.let {
                        mPresenter.processSqsList(it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    override fun onPause() {
        super.onPause()
        NetworkUtils.getConnectivityManager(this)
            .unregisterNetworkCallback(networkCallback)
    }


    override fun onResume() {
        super.onResume()
        // Passing null takes the else branch, so each resume logs a NAVIGATE_SCREEN event with
        // this activity's toString.
        onForegroundChanged(null)
        // The update check runs only in DEBUG builds. A forced update goes to handleForceUpdate;
        // otherwise the helper is asked about an optional update.
        if (BuildConfig.DEBUG) {
            mPresenter.getAppUpdateStatus({
                handleForceUpdate(this@SCConfirmInventoryActivity)
            }) {
                // isRequested becomes true when the user dismisses the update dialog (see
                // onUpdateAvailable). After that, later resumes skip the availability check for as
                // long as the flag stays set.
                if (!mPresenter.isRequested) {
                    mAppUpdateHelper.isAppUpdateAvailable()
                }
            }
        }
        populateViews()
        NetworkUtils.getConnectivityManager(this)
            .registerNetworkCallback(NetworkUtils.defaultRequest, networkCallback)

    }

    override fun populateViews() {
        if (countKeyData != null) {
            countKeyData?.let { data ->
                findViewById<TextView>(R.id.textViewFolderName).text =
                    data.countDescription?.trim()
                findViewById<TextView>(R.id.textViewCountKey).text = data.countkey.trim()
                findViewById<TextView>(R.id.textViewCompName).text = data.company_name.trim()
            }
        }
        findViewById<TextView>(R.id.textViewFolderNumber).text =
            getString(R.string.folder_number, countKeyData?.sid.toString())
        findViewById<ImageView>(R.id.imgThumb).setImageResource(R.drawable.img_check)
        findViewById<TextView>(R.id.textViewFolderName).setTextColor(getColor(R.color.continueBlue))
        findViewById<TextView>(R.id.textViewCountKey).setTextColor(getColor(R.color.continueBlue))
        findViewById<TextView>(R.id.textViewFolderNumber).setTextColor(getColor(R.color.continueBlue))
        findViewById<TextView>(R.id.textViewCompName).setTextColor(getColor(R.color.continueBlue))

        // The listener is set again on each populateViews call, replacing the previous one.
        findViewById<Button>(R.id.buttonConfirm).apply {
            setOnClickListener {
                if (NetworkUtils.isNetworkAvailable(this@SCConfirmInventoryActivity)) {
                    countKeyData?.let {
                        // When selectCountKey returns true and the presenter's sqsList is
                        // non-empty, only the discard dialog is shown, and the early return skips
                        // navigation. Otherwise the hand count failure is reset to 0, the
                        // inventory is confirmed and the image directory is deleted. Whenever
                        // there is no early return, including when selectCountKey returns false,
                        // the key details are stored and the screen moves to gathering info.
                        if (mPresenter.selectCountKey(it)) {
                            mPresenter.sqsList?.let {
                                if (it.isNotEmpty()) {
                                    showExitDialog()
                                    return@setOnClickListener

                                }
                            }
                            mPresenter.setHandCountFailure(0)
                            mPresenter.confirmInventory()
                            CommonUtils.deleteImageDirectory(this@SCConfirmInventoryActivity)
                        }
                        mPresenter.setCountKeyDetails(it)
                        navigateToGatheringInfo()
                    } ?: run {
                        CommonUtils.showServerErrorToast(
                            this@SCConfirmInventoryActivity,
                            getString(R.string.error_no_count_key)
                        )
                    }
                } else {
                    showErrorCode(SCAppConstants.Error.ERROR_NO_INTERNET.errorCode)
                }
            }
        }

        // Example: a count of 3 shows the button and the label "3". A count of 0 makes the button
        // INVISIBLE, so it still takes up its layout space.
        val count = mPresenter.pendingSyncCount
        findViewById<View>(R.id.buttonSaveListPending).visibility =
            if (count > 0) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.txtNoOfList).text = count.toString()
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(
                SCAppConstants.LogEvent.ENTER_FOREGROUND,
                "PROD"
            )
        } else {
            mPresenter.logEvent(
                SCAppConstants.LogEvent.NAVIGATE_SCREEN,
                this.toString()
            )
        }
    }

    /**
     * finish() removes this screen, so Back from gathering info does not return here.
     */
    fun navigateToGatheringInfo() {
        val intent = Intent(this, SCGatheringInfoActivity::class.java)

        startActivity(intent)
        finish()
    }

    fun showExitDialog() {
        val dialogListener = object : SCDialogFragment.SCDialogListener {

            // A positive click runs the same reset, confirm and delete steps as the confirm
            // button, then refreshes the views. It does not navigate, so the user stays on this
            // screen.
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                mPresenter.setHandCountFailure(0)
                // Clearing the stored reference lets the dismissed dialog be released.
                this@SCConfirmInventoryActivity.dialogFragment = null
                mPresenter.confirmInventory()
                CommonUtils.deleteImageDirectory(this@SCConfirmInventoryActivity)
                populateViews()
            }

            // Cancel only refreshes the views, leaving the pending list and the count key
            // untouched.
            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                populateViews()
                this@SCConfirmInventoryActivity.dialogFragment = null
            }
        }

        val fragment = SCDialogFragment.createDialogWithButtonTitles(
            dialogListener,
            R.layout.generic_dialog_layout,
            R.id.l,
            getString(R.string.discard_list_txt),
            R.id.o,
            R.id.n,
            R.id.m,
            getString(R.string.str_common_discard),
            getString(R.string.action_cancel),
            null,
            false
        )
        // The reference is kept while the dialog is open. The safe call shows the dialog only if
        // the factory returned one.
        dialogFragment = fragment
        fragment?.showDialog(supportFragmentManager)
    }

    override fun hideBanner() {
        // GONE also removes the banner's layout space, unlike the INVISIBLE used for the
        // pending-list button.
        findViewById<View>(R.id.banner).visibility = View.GONE
    }

    override fun showBanner() {
        findViewById<View>(R.id.banner).visibility = View.VISIBLE
    }

    override fun onViewAction() {}

    override fun handleTag(tag: String) {

    }

    /**
     * Called back by AppUpdateHelper. Choosing the positive button opens the app's store page, and
     * choosing the negative one sets the presenter flag that suppresses further checks on resume.
     */
    override fun onUpdateAvailable(updateAvailable: Boolean) {
        if (updateAvailable) {
            this@SCConfirmInventoryActivity.showAppUpdateDialog(object : SCBaseActivity.CallbackBothButtons {
                override fun onPositiveClick() {
                    CommonUtils.openAppInStore(this@SCConfirmInventoryActivity)
                }

                override fun onNegativeClick() {
                    mPresenter.setRequested(true)
                }
            })
        }
    }
}
