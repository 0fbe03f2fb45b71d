/*
 * Screen where the user types a hand count and checks it against the scanned item count that
 * arrives in the launch intent. The Submit button and the keyboard Done action both call
 * validateCount. If the presenter's count differs from the scanned count, a dialog offers to
 * abandon the area. Otherwise submitEntry compares the typed value, submits transaction types
 * through the presenter, counts failed attempts and moves to the congratulation, bummer or
 * dashboard screen. onCreate must call setContentView before any view lookup, and the activity
 * receives EventBus events only between onStart and onStop.
 */
package io.peldatia.android.modules.handcount.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.onChange
import io.sentry.android.core.SentryLogcatAdapter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DecimalDigitsInputFilter

class SCHandCountActivity : SCBaseActivity(), ISCHandCountView {

    @Inject
    lateinit var mPresenter: SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>
    /**
     * Scanned item count from the intent, run through formatDecimal in onCreate and passed on to
     * the result screens.
     */
    private var successItemCount = 0.0
    private var enteredCount = 0.0
    /**
     * Mismatched submissions in the current cycle; reset to 0 when the area is abandoned.
     */
    private var attemptCount = 0
    private var advancedAuditItemCount: Int = -1
    private var advancedAuditOrgMatch: Boolean = false
    /**
     * The dialog currently shown; every dialog listener clears it on either button.
     */
    private var dialogFragment: SCDialogFragment? = null

    private val logTag: String = SCHandCountActivity::class.java.simpleName
    /**
     * Maps a resource id to its found view; only non-null lookups are stored, so a lookup that
     * fails is tried again next time.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun findViewCached(resourceId: Int): View? {
        val cache = viewCache
        var view = cache[resourceId]
        if (view == null) {
            view = findViewById(resourceId)
            if (view != null) {
                cache[resourceId] = view
            } else {
                view = null
            }
        }
        return view
    }

    /**
     * Compares the formatted strings, not the raw doubles, so two counts that format to the same
     * text are treated as equal.
     */
    private fun isCountMatching(): Boolean {
        val utils = CommonUtils
        val balanceCount = utils.formatDecimal(mPresenter.getCount())
        val itemCount = utils.formatDecimal(successItemCount)
        return balanceCount == itemCount
    }

    /**
     * A match goes on to check the typed value; a mismatch lets the user abandon the area instead.
     */
    private fun validateCount() {
        if (isCountMatching()) {
            submitEntry()
        } else {
            showMismatchDialog()
        }
    }

    /**
     * Zeroes the presenter amount and the shared static scannedQuantity on SCScanItemsActivity, so
     * the next scan starts from zero, then clears the presenter's transaction.
     */
    private fun resetCounts() {
        mPresenter.setAmount(0.0)
        SCScanItemsActivity.scannedQuantity = 0.0
        mPresenter.clearTransaction()
    }

    private fun setupListeners() {
        (findViewCached(R.id.etCount) as EditText).setOnEditorActionListener(
            { v, actionId, event ->
                onEditorAction(this, v, actionId, event)
            })
        (findViewCached(R.id.etCount) as EditText).onChange {
            try {
                if (!TextUtils.isEmpty(it)) {
                    // toInt throws NumberFormatException on text such as "1.5" or a number larger
                    // than Int allows; the catch only logs it, so the button keeps its previous
                    // enabled state.
                    if (it.toInt() !in 0..Int.MAX_VALUE) {
                        disableSubmit()
                    } else {
                        enableSubmit()
                    }
                } else {
                    // Empty text keeps Submit enabled; getEnteredCount then returns 0.0.
                    enableSubmit()
                }
            } catch (e: NumberFormatException) {
                SentryLogcatAdapter.d(logTag + "etCount.onChange", "invalid data entered: " + e.message)
            }

        }
        (findViewCached(R.id.btnSubmit) as Button).setOnClickListener { view ->
            onConfirmClick(this, view)
        }
    }

    private fun onConfirmClick(activity: SCHandCountActivity, view: View) {
        activity.validateCount()
    }

    /**
     * Returns false in both branches, so the keyboard's default handling of the action still runs
     * after Done calls validateCount.
     */
    private fun onEditorAction(activity: SCHandCountActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val handled: Boolean
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.findViewCached(R.id.etCount) as EditText
            activity.validateCount()
            handled = false
        } else {
            handled = false
        }

        return handled
    }

    private fun showMismatchDialog() {
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCHandCountActivity.dialogFragment = null
                // Yes on the mismatch dialog submits ABANDON_AREA with an empty count, resets the
                // counts and returns to the dashboard.
                mPresenter.submitHandCounts(java.util.Collections.singletonList(SCAppConstants.TransactionType.ABANDON_AREA), "")
                resetCounts()
                navigateToDashboard()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCHandCountActivity.dialogFragment = null
            }
        }
        // Passes -1 and null where the retry dialog passes a title view id and title text.
        val mismatchDialog = SCDialogFragment.createTitledDialog(dialogListener, R.layout.dialog_ok_cancel, -1, null, R.id.btnAlertOk, R.id.tvAlertMessage, getString(R.string.hand_count_mismatch_message), getString(R.string.common_yes), false)
        dialogFragment = mismatchDialog
        // Copying the mutable property into a local val lets Kotlin smart-cast it after the null
        // check.
        val dialog = dialogFragment
        if (dialog != null) {
            val fragmentManager = supportFragmentManager
            dialog.showDialog(fragmentManager)
        }
    }

    override fun showBanner() {
        findViewCached(R.id.layoutBanner)!!.setVisibility(View.VISIBLE)
    }

    override fun disableSubmit() {
        val submitId = R.id.btnSubmit
        (findViewCached(submitId) as Button).isEnabled = false
        (findViewCached(submitId) as Button).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dull_yellow))
    }

    override fun enableSubmit() {
        val submitId = R.id.btnSubmit
        (findViewCached(submitId) as Button).isEnabled = true
        (findViewCached(submitId) as Button).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_yellow))
    }

    override fun getEnteredCount(): Double {
        var hasText = false

        val etCount = findViewCached(R.id.etCount) as EditText?
        if (etCount != null && etCount.text != null) {
            hasText = etCount.text.length > 0
        }

        return if (hasText) {
            val text = (findViewCached(R.id.etCount) as EditText).text?.toString()
            text!!.toDouble()
        } else {
            0.0
        }
    }

    /**
     * Passes on the scanned count, the presenter's hand-count value and its pending flag, then
     * finishes so this screen leaves the back stack.
     */
    override fun navigateToBummer() {
        val intent = Intent(this, SCBummerActivity::class.java)
        intent.putExtra("success_item_count", successItemCount)
        intent.putExtra("hand_count_failure", mPresenter.getHandCountValue())
        intent.putExtra("failed_hand_count_flag", mPresenter.isHandCountPending())
        startActivity(intent)
        finish()
    }

    override fun navigateToCongratulation() {

        val intent = Intent(this, SCCongratulationActivity::class.java)
        intent.putExtra("success_item_count", successItemCount)
        startActivity(intent)
        finish()
    }

    override fun onNoAction() {
    }

    /**
     * Only the positive button continues to the bummer screen; the negative button just dismisses
     * and stays here.
     */
    override fun showFailureDialog() {
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCHandCountActivity.dialogFragment = null
                navigateToBummer()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCHandCountActivity.dialogFragment = null
            }
        }
        val confirmDialog = SCDialogFragment.createConfirmDialog(dialogListener, R.layout.dialog_hand_count_failure, R.id.btnAlertOk, false)
        dialogFragment = confirmDialog
        val dialog = dialogFragment
        if (dialog != null) {
            val fragmentManager = supportFragmentManager
            dialog.showDialog(fragmentManager)
        }
    }

    override fun showRetryDialog() {
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            private fun refocusEntry(activity: SCHandCountActivity) {
                (activity.findViewCached(R.id.etCount) as EditText).requestFocus()
                activity.showKeyboard(activity.findViewCached(R.id.etCount) as EditText)
            }

            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                this@SCHandCountActivity.dialogFragment = null
                val etCount = findViewCached(R.id.etCount) as EditText?
                etCount?.text?.clear()
                // Handler() with no argument posts to the current thread's looper, here the main
                // thread, which owns the views.
                val handler = Handler()
                // Give the dialog time to close before refocusing the count field
                handler.postDelayed({ refocusEntry(this@SCHandCountActivity) }, 100L)
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCHandCountActivity.dialogFragment = null
            }
        }
        val titleText = getString(R.string.hand_count_retry_title)
        val positiveText = getString(R.string.hand_count_retry_message)
        val negativeText = getString(R.string.hand_count_retry)
        val retryDialog = SCDialogFragment.createTitledDialog(dialogListener, R.layout.dialog_ok_cancel, R.id.tvAlertTitle, titleText, R.id.btnAlertOk, R.id.tvAlertMessage, positiveText, negativeText, false)
        dialogFragment = retryDialog
        val dialog = dialogFragment
        if (dialog != null) {
            val fragmentManager = supportFragmentManager
            dialog.showDialog(fragmentManager)
        }
    }

    /**
     * Example: with 12 items scanned, a first entry of 11 sets attemptCount to 1, submits
     * BALANCE_BAD and shows the retry dialog. A second wrong entry sets it to 2, which falls
     * outside 0..1, so the area is abandoned.
     */
    override fun submitEntry() {
        hideKeyboard()
        val enteredValue = (findViewCached(R.id.etCount) as EditText?)?.text.toString()
        if (enteredValue != ".") {
            // Formatting and then parsing rounds the typed value to the same precision as
            // successItemCount before the presenter compares them.
            val formattedEnteredCount = CommonUtils.formatDecimal(getEnteredCount())
            enteredCount = formattedEnteredCount.toDouble()
            if (mPresenter.isCountMatching(enteredCount, successItemCount)) {
                mPresenter.setHandCountFailure(0)
                mPresenter.submitHandCounts(java.util.Arrays.asList(SCAppConstants.TransactionType.BALANCE_GOOD, SCAppConstants.TransactionType.ACCEPT_AREA), enteredCount.toString())
                resetCounts()
                navigateToCongratulation()
            } else {
                ++attemptCount
                // One retry is allowed before the area is abandoned
                if (attemptCount in 0..1) {
                    mPresenter.submitHandCount(SCAppConstants.TransactionType.BALANCE_BAD, enteredCount.toString())
                    showRetryDialog()
                } else {
                    val presenter = mPresenter
                    val handCountValue = presenter.getHandCountValue()
                    // The failure count goes up by one from the presenter's value; a null value
                    // sets it to 0.
                    presenter.setHandCountFailure(if (handCountValue != null) handCountValue + 1 else 0)
                    attemptCount = 0
                    presenter.submitHandCounts(java.util.Arrays.asList(SCAppConstants.TransactionType.BALANCE_BAD, SCAppConstants.TransactionType.ABANDON_AREA), enteredCount.toString())
                    resetCounts()
                    // A pending failure count of 3 or more shows the failure dialog and returns,
                    // so navigateToBummer is reached only through that dialog's positive button.
                    if (presenter.isHandCountPending() == true) {
                        val handCountVal = presenter.getHandCountValue()
                        if (handCountVal!! >= 3) {
                            showFailureDialog()
                            return
                        }
                    }

                    navigateToBummer()
                }
            }
        } else {
            // The lone-"." input is rejected with a toast and leaves all counts unchanged.
            val errorString = getString(R.string.invalid_input)
            CommonUtils.showServerErrorToast(this, errorString)
        }
    }

    /**
     * True logs ENTER_FOREGROUND; null or false logs NAVIGATE_SCREEN with this activity's
     * toString, so each onResume, which passes null, logs a navigation.
     */
    public override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var launchIntent = getIntent()
        successItemCount = launchIntent.getDoubleExtra("success_item_count", 0.0)
        // Normalizes the scanned count once, so later comparisons and extras use the formatted
        // value.
        successItemCount = CommonUtils.formatDecimal(successItemCount).toDouble()
        launchIntent = getIntent()
        advancedAuditItemCount = launchIntent.getIntExtra("advanced_audit_item_count_key", -1)
        launchIntent = getIntent()
        advancedAuditOrgMatch = launchIntent.getBooleanExtra("advanced_audit_item_org_audit_match", false)
        // Must come before any findViewCached call; earlier lookups return null and the non-null
        // casts below would throw.
        setContentView(R.layout.activity_handcount)
        mPresenter.attachView(this)
        (findViewCached(R.id.etCount) as EditText).requestFocus()
        val etCount = findViewCached(R.id.etCount) as EditText
        etCount.setSelection(etCount.length())
        setupListeners()
        // Decimal input with the DecimalDigitsInputFilter is used only when the presenter reports
        // ready; otherwise the field accepts whole numbers only.
        if (mPresenter.isHandCountReady()) {
            (findViewCached(R.id.etCount) as EditText?)?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            val etDecimalCount = findViewCached(R.id.etCount) as EditText?
            etDecimalCount?.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5))
        } else {
            (findViewCached(R.id.etCount) as EditText?)?.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter free what it holds once the activity is gone.
        mPresenter.release()
    }

    protected override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }

    /**
     * Delivered on the main thread, and only while the activity is registered between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        handleSkusPrompt()
    }

    protected override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so no events reach a stopped activity.
        EventBus.getDefault().register(this)
    }

    protected override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onTagSelected(tag: String) {
    }

    override fun hideBanner() {
        findViewCached(R.id.layoutBanner)!!.setVisibility(View.GONE)
    }

    /**
     * Leaves for the dashboard and finishes this screen; reached from the mismatch dialog after
     * the area is abandoned.
     */
    override fun navigateToDashboard() {
        startActivity(Intent(this, SCDashboardActivity::class.java))
        finish()
    }
}
