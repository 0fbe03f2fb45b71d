/*
 * Shows the badges home screen: inventory or audit status, a pending-upload count badge, an
 * optional sync countdown and update prompts, all driven by the injected presenter. In
 * onViewCreated the presenter gets this view, then initViews builds the helpers and asks the
 * presenter to start, and only after that are the click listeners bound, so permissionHelper is
 * set before any tap. Between onStart and onStop the fragment is registered on the default
 * EventBus, and each subscriber refreshes status, refreshes the badge or opens a dialog on the
 * main thread. The companion object keeps the instance made last by newInstance.
 */
package io.peldatia.android.modules.badges.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import io.peldatia.android.BuildConfig
import io.peldatia.android.R
import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor
import io.peldatia.android.modules.badges.presenter.ISCBadgesPresenter
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.AppUpdateHelper
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.PermissionHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_badges.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCBadgesFragment : SCBaseFragment(), ISCBadgesView, AppUpdateHelper.IUpdateAvailable {


    @Inject
    lateinit var presenter: ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>
    /**
     * Created in initViews and used by the camera button to check the CAMERA permission.
     */
    private var permissionHelper: PermissionHelper? = null
    /**
     * Set to true in onPause and back to false in onResume; a running countdown reads it on each
     * tick to decide whether to stop.
     */
    private var isResumed = false
    private var isStopped = false

    /**
     * Holds the time left on the countdown when the timer stopped because of onPause.
     */
    private var remainingMillis: Long = 0
    internal var alertDialog: SCDialogFragment? = null
    private lateinit var appUpdateHelper: AppUpdateHelper
    private val tag = SCBadgesFragment::class.java.simpleName

    /**
     * Request code passed to PermissionHelper with the CAMERA permission.
     */
    private val permissionRequestCode = 6000

    private fun bindClickListeners() {
        M.setOnClickListener {
            onCameraButtonClick(it)
        }
        x1.setOnClickListener {
            onCountButtonClick(it)
        }
    }

    private fun onCameraButtonClick(view: View) {
        // In audit-enabled state with no network the tap only shows an error, before any
        // permission check or navigation.
        if (activity != null && presenter.isAuditEnabledState() && !NetworkUtils.isNetworkAvailable(activity!!)) {
            showErrorMessageDialog(getString(R.string.error_audit_failed), null)
            return
        }

        // Urovo devices skip the camera permission check; on other devices a missing permission
        // leads to the permission screen instead.
        if (!CommonUtils.isUrovoDevice()) {
            if (permissionHelper?.hasPermissions(arrayOf(Manifest.permission.CAMERA))!!) {
                // Only when the presenter reports enabled and an inventory status of 3 or more
                // does the tap lead to the passcode lock; otherwise it opens the scan fixture.
                if (presenter.isEnabled() == true && presenter.getInventoryStatus() >= 3) {
                    openModePasscode()
                } else {
                    openScanFixture()
                }
            } else {
                openCameraPermissionScreen()
            }
        } else {
            if (presenter.isEnabled() == true && presenter.getInventoryStatus() >= 3) {
                openModePasscode()
            } else {
                openScanFixture()
            }
        }
    }

    private fun onCountButtonClick(view: View) {
        // Inside the dialog callback, the pending SQS list is sent only when the presenter returns
        // one, while pending logs are uploaded in either case.
        showAreasNotUploadedDialog {
            presenter.getPendingSqsList()?.let {
                presenter.sendSqsList(
                    it,
                    presenter.getSqsHelper()
                )
            }
            presenter.uploadPendingLogs(presenter.getSqsHelper())

        }
    }


    private fun startTimer(millisInFuture: Long, countDownInterval: Long) {
        // Throws IllegalStateException before any timer starts if the fragment is not attached to
        // an activity.
        requireActivity()
        object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                presenter.updateStatusView()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into clock parts; for 3,725,000 ms this gives hours 1,
                // minutes 62 − 60 = 2 and seconds 3725 − 3600 − 120 = 5.
                val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                val minutes = (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                - TimeUnit.HOURS.toMinutes(hours))
                val seconds = ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                - TimeUnit.HOURS.toSeconds(hours)) - TimeUnit.MINUTES.toSeconds(minutes))

                // After onPause, the next tick saves the time left and cancels the timer, so the
                // labels are not written while the fragment is paused.
                if (isResumed) {
                    remainingMillis = millisUntilFinished
                    cancel()
                } else if (isStopped) {
                    cancel()
                } else {
                    W2.text = "$hours"

                    Y2.text = "$minutes"

                    a3.text = "$seconds"
                }
            }
        }.start()
    }

    override fun initViews() {
        activity?.let {
            // 55555 is the request code handed to AppUpdateHelper.
            appUpdateHelper = AppUpdateHelper(it, 55555, this)
        }
        presenter.start()
        updateView()
        permissionHelper =
            PermissionHelper(this, arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
    }

    override fun updateView() {
        updateCountBadge()
        // Audit-enabled state takes priority over audit-modify state; when neither applies, the
        // inventory label is shown.
        a2.text = if (presenter.isAuditEnabledState()) getString(R.string.open_audit) else if (presenter.isAuditModifyState()) getString(
            R.string.change_audit
        ) else getString(R.string.open_inventory)
        // The update check runs only in builds with CHECK_APP_UPDATE; the first callback shows the
        // forced upgrade dialog and the second checks the store unless the presenter reports the
        // app as outdated.
        if (BuildConfig.CHECK_APP_UPDATE == true) {
            presenter.getAppUpdateStatus(
                {
                    activity?.let { showForceAppUpgradeDialog(it) }
                },
                {
                    if (!presenter.isOutdated()) appUpdateHelper.isAppUpdateAvailable()
                }
            )
        }

    }

    private fun popAllBackStack() {
        val fm: FragmentManager = activity?.supportFragmentManager!!
        // pop all back stack
        for (i in 0 until fm.backStackEntryCount) fm.popBackStack()
    }

    fun openCameraPermissionScreen() {
        startActivity(Intent(activity, SCCameraPermissionActivity::class.java))
        activity?.finish()
    }

    fun openCountKeySelection() {
        startActivity(Intent(activity, SCCountKeySelectionActivity::class.java))
        activity?.finish()
    }

    /**
     * Unlike the other open methods, this keeps the activity open and swaps the fragment in its
     * container for a passcode screen of type HAND_COUNT_LOCK, after clearing the back stack.
     */
    fun openModePasscode() {
        popAllBackStack()
        val fragmentTransaction =
            activity?.supportFragmentManager?.beginTransaction()
        fragmentTransaction
            ?.replace(
                R.id.L,
                SCModePasscodeFragment.newInstance(SCAppConstants.ModePasscodeType.HAND_COUNT_LOCK)
            )
        fragmentTransaction?.commit()
    }

    fun openScanFixture() {
        startActivity(Intent(activity, SCScanFixtureActivity::class.java))
        activity?.finish()

    }

    fun showSkuToggleUpdateDialog(skuSyncEnabled: Boolean) {
        activity?.let {
            val message: String =
                if (skuSyncEnabled) getString(R.string.sync_automatically) else getString(R.string.stop_sync)

            val dialogListener: SCDialogFragment.SCDialogListener =
                object : SCDialogFragment.SCDialogListener {
                    override fun onNegativeClick(dialog: SCDialogFragment) {
                        alertDialog = null
                    }

                    override fun onPositiveClick(
                        dialog: SCDialogFragment,
                        editTextValue: String?
                    ) {
                        // When sync is disabled, a positive click does nothing, and alertDialog
                        // keeps its reference.
                        if (skuSyncEnabled) {
                            alertDialog = null
                            openCountKeySelection()
                        }

                    }

                }
            alertDialog =
                SCDialogFragment.createTitledDialog(
                    dialogListener,
                    R.layout.dialog_alert,
                    -1,
                    null,
                    R.id.btnAlertOk,
                    R.id.tvAlertMessage,
                    message,
                    getString(R.string.cancel),
                    false
                )
            if (alertDialog != null)
                alertDialog!!.showDialog(it.supportFragmentManager)
        }

    }

    /**
     * A true value logs ENTER_FOREGROUND; false or null, as passed from onResume, logs
     * NAVIGATE_SCREEN with this fragment's toString.
     */
    override fun onForegroundChanged(isAppOnForeground: Boolean?) {
        if (isAppOnForeground == true) {
            presenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            presenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }
    override fun onPause() {
        super.onPause()
        isResumed = true
    }

    override fun onResume() {
        super.onResume()
        isResumed = false
        // Asks the presenter to refresh status and then redraws the view each time the fragment
        // resumes.
        onForegroundChanged(null)
        presenter.updateStatusView()
        updateView()
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe()
        // Registration here matches the unregister in onStop, so events are received only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListeners()
        // Runs after initViews has called presenter.start.
        presenter.stop()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    fun updateCountBadge() {
        val badgeCount = presenter.getBadgeCount()
        // Uses INVISIBLE rather than GONE, so the badge keeps its layout space when the count is
        // zero or negative.
        x1.visibility = if (badgeCount > 0) View.VISIBLE else View.INVISIBLE
        q3.text = badgeCount.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInventoryStatusEvent(event: Events.EventInventoryStatus) {
        presenter.updateStatusView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkuSyncToggleEvent(event: Events.EventSkuSyncToggle) {
        showSkuToggleUpdateDialog(event.enabled)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkuMutationToast()
    }

    /**
     * Shares its name with the subscriber above; EventBus picks between them by the event's
     * parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EvenSQSSuccessUpload) {
        updateCountBadge()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_badges, container, false)
        return view
    }


    override fun onDestroyView() {
        // Releases the presenter before the base class tears down the view.
        presenter.release()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference only when it still points to this fragment, so a newer
        // instance from newInstance stays in place.
        if (instance === this) instance = null
    }

    override fun showActiveState() {
        f1.backgroundTintList = context?.resources?.getColorStateList(R.color.color_inventory_badge)
        f1.visibility = View.VISIBLE
        N2.visibility = View.GONE
        g1.visibility = View.GONE
        d3.text =
            getString(R.string.message_auditing_locked)
        V2.text =
            getString(R.string.message_auditing_locked)
        R2.text =
            getString(R.string.message_auditing_locked)
        l3.text =
            getString(R.string.orphans)
        m3.text =
            getString(R.string.scan_and_count)
    }

    override fun setCountViewVisible(visible: Boolean) {

        if (visible) {
            f1.visibility = View.VISIBLE
            g1.visibility = View.GONE
            d3.text =
                getString(R.string.message_auditing_locked)
            V2.text =
                getString(R.string.message_auditing_locked)
            R2.text =
                getString(R.string.message_auditing_locked)
            // A countdown starts only for a sync time still in the future; a timestamp 90,000 ms
            // ahead gives ticks every 1000 ms that show 0, 1 and 30.
            if (presenter.getSyncTimestamp() > System.currentTimeMillis()) {
                startTimer(presenter.getSyncTimestamp() - System.currentTimeMillis(), 1000)
            }
        } else {
            f1.visibility = View.GONE
            g1.visibility = View.VISIBLE
            d3.text =
                getString(R.string.message_auditing_unlocked)
            V2.text =
                getString(R.string.message_auditing_unlocked)
            R2.text =
                getString(R.string.message_auditing_unlocked)
        }


    }

    override fun onUpdateAvailable(isUpdateAvailable: Boolean) {
        if (isUpdateAvailable) {
            showUpdateAppDialog(object : SCBaseActivity.CallbackBothButtons {
                override fun onPositiveClick() {
                    activity?.let {
                        CommonUtils.openAppInStore(
                            it
                        )
                    }
                }

                override fun onNegativeClick() {
                    // Declining the update records on the presenter that inventory has been
                    // requested.
                    presenter.setInventoryRequested(true)
                }
            })
        }
    }

    override fun showBanner() {
        u1.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        u1.visibility = View.GONE
    }

    companion object {

        /**
         * Holds the instance most recently created by newInstance, until that instance is
         * destroyed.
         */
        private var instance: SCBadgesFragment? = null

        fun newInstance(): SCBadgesFragment {
            return SCBadgesFragment().also { instance = it }
        }

        /** The home screen made last, the one the dashboard shows. */
        fun getInstance(): SCBadgesFragment? = instance
    }
}
