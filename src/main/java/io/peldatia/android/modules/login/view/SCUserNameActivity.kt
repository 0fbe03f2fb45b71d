package io.peldatia.android.modules.login.view

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.UserNameInputFilter
import io.sentry.Sentry
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Activity class
 */
class SCUserNameActivity : SCBaseActivity(), ISCUserNameView {

    /**
     * Assigned in onCreate from the presenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userNameInputType: String

    @Inject
    lateinit var presenter: SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>

    /**
     * Member variable for a Dialog
     */
    private var dialogFragment: SCDialogFragment? = null

    /**
     * Logs either the app entering the foreground or the screen navigation
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only true counts as entering the foreground; false and null, as passed from onResume,
        // log a screen navigation.
        if (appEntersOnForeground == true) {
            presenter.sendLog(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            presenter.sendLog(SCAppConstants.LogEvent.NAVIGATE_SCREEN, toString())
        }
    }

    /**
     * Activity lifecycle method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any getViewById call, since the casts below throw on
        // a missing view.
        setContentView(R.layout.sc_user_name_layout)

        // Attach the presenter to this view
        presenter.attachView(this)

        // Bind click listeners to Activity
        bindClickListeners()

        hideClearButton()
        // Read before applyInputType and UserNameInputFilter, which both depend on it.
        userNameInputType = presenter.getUserName()

        // Per-character validation filter; it is not applied to the input field
        val filter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (!Pattern.compile(
                        "^[\\p{L}\\p{M}\\p{N}\\s'-]+",
                        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
                    )
                        .matcher(source[i].toString()).matches()
                ) {
                    Log.d("", "invalid")
                    // Returning an empty string drops the whole inserted range, so pasting "ab#"
                    // inserts nothing.
                    return@InputFilter ""
                }
            }
            // Null keeps the inserted text as typed.
            null
        }

        // An input type matching none of the known values leaves the layout's hint and keyboard as
        // they are.
        applyInputType(userNameInputType)

        (getViewById(R.id.et_input) as TextView).filters = arrayOf<InputFilter>(
            UserNameInputFilter(this, presenter.getUserNameLength(), userNameInputType)
        )
    }

    override fun onDestroy() {
        // Releases the view reference taken by attachView in onCreate.
        presenter.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Null is passed so every resume is logged as a screen navigation, not a foreground entry.
        onForegroundChanged(null)
    }

    /**
     * Bind listeners to views
     *
     */
    private fun bindClickListeners() {
        /**
         * Listener for sc_user_name_activity_button
         */
        (getViewById(R.id.btn_user_name) as Button).setOnClickListener { v ->
            val etView = getViewById(R.id.et_input) as EditText?

            val enteredUserName = etView?.text.toString()

            // Reported before validation, so empty and too short input is reported as well.
            reportUserName(enteredUserName)

            // Trimming is used only for this emptiness test; the length check and the saved name
            // use the untrimmed text.
            if (enteredUserName.trim().isEmpty()) {
                (getViewById(R.id.et_input) as EditText).text.clear()
                val empty_username = getString(R.string.please_user_name_id)

                // If user name is empty then clear the field and show an error toast
                showErrorMessage(empty_username)
            } else {
                //If userName entered is less than presenter.getMinUserNameLength() then show toast
                if (enteredUserName.length < presenter.getMinUserNameLength()) {
                    // Spaces count toward the length: with a minimum of 3, " a " passes.
                    val userNameTooShortString =
                        getString(R.string.user_input_short)
                    CommonUtils.showCustomToast(this, userNameTooShortString)

                } else {  // Otherwise save it so we can reference it throughout the application
                    // The only path from this button to the next screen.
                    saveUserName(enteredUserName)
                }
            }
            // Runs in every branch, including after an error toast.
            hideKeyboard()
        }

        (getViewById(R.id.iv_close_user_name) as ImageButton).setOnClickListener { showLogoutDialog() }
    }

    /**
     * Shows a dialog when a user clicks on logout
     *
     */
    fun showLogoutDialog() {

        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {

                // Cleared on either button so no closed dialog stays referenced.
                this@SCUserNameActivity.dialogFragment = null
                // Read before clearSession so the value passed on is the one held before the
                // session is cleared.
                val scannerLibraryType = presenter.getScannerLibraryType()
                // Logged before clearSession for the same reason.
                presenter.sendLog(SCAppConstants.LogEvent.LOGOUT, presenter.getUserName())
                presenter.clearSession()
                presenter.fetchScannerLibrary(this@SCUserNameActivity, scannerLibraryType)
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCUserNameActivity.dialogFragment = null
            }
        }

        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            listener,
            R.layout.sc_layout_dialog,
            R.id.l,
            getString(R.string.log_out_dialog_title),
            R.id.o,
            R.id.n,
            R.id.m,
            getString(R.string.sc_dialog_logout_text),
            getString(R.string.sc_dialog_login_message),
            getString(R.string.sc_dialog_ok_text),
            false
        )

        dialogFragment?.showDialog(supportFragmentManager)
    }

    /**
     * Hides the Clear All Text Button initially when this view comes into focus
     *
     */
    private fun hideClearButton() {
        (getViewById(R.id.iv_clear_button) as ImageButton).visibility = View.GONE
    }

    /**
     * Save the user name so we can reference it throughout the app
     *
     * @param userName: user name to be saved and referenced thorough out the app
     */
    private fun saveUserName(userName: String?) {
        // Stored even when null, but only a non-null name is logged.
        presenter.setUserName(userName)
        // Log the entered user name
        if (userName != null) {
            presenter.sendLog(SCAppConstants.LogEvent.USER_ENTERED, userName)
        }
        navigateNext()
    }

    /**
     * Dynamically navigate between Dashboard Activity and walkthrough Activity
     *
     */
    private fun navigateNext() {
        // With remember-me on, the walkthrough is skipped.
        if (presenter.isRememberMeEnabled()) {
            navigateToDashboard()
        } else {
            navigateToWalkThrough()
        }
    }

    /**
     * Naviagte to Dashboard Activity
     *
     */
    fun navigateToDashboard() {

        val intent = Intent(this, SCDashboardActivity::class.java)
        // New task plus clear task empties the back stack, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Navigate to Walkthrough Activity
     *
     */
    fun navigateToWalkThrough() {
        val intent = Intent(this, SCWalkThroughActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onScannerLibChecked(isScannerLibSame: Boolean) {
        val intent = Intent(this, SCLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // The login screen is requested in both cases; when the library differs the process is
        // ended with status 0 instead of only finishing.
        if (isScannerLibSame) {
            finish()
        } else {
            Runtime.getRuntime().exit(0)
        }
    }

    /**
     * Shows a toast for the given throwable.
     *
     * @param error: The throwable
     */
    override fun showError(error: Throwable) {
        CommonUtils.showThrowableToast(this, error)
    }

    /**
     * Nothing to hide on this screen
     *
     */
    override fun hideError() {
    }

    /**
     * Report the entered user name to Sentry
     *
     * @param userName: User name to be saved on sentry
     */
    fun reportUserName(userName: String) {
        Sentry.configureScope { scope ->
            scope.setTag("user-name", userName)
        }
    }

    /**
     * Tag changes need no handling on this screen.
     */
    override fun onTagChanged(tag: String) {
    }

    //Show Error msg on the screen
    fun showErrorMessage(error_str: String) {
        CommonUtils.showCustomToast(this, error_str)
    }

    /**
     * Sets the hint and the keyboard type matching the user name input type
     */
    private fun applyInputType(userNameInputType: String) {
        // Compared by the enum's type string; no match changes nothing.
        if (userNameInputType == SCAppConstants.UserInput.ALPHANUMERIC.type) {
            (getViewById(R.id.et_input) as EditText).hint = getString(R.string.sc_enter_alpha_or_alphanumeric)
            (getViewById(R.id.et_input) as EditText).inputType =
                InputType.TYPE_CLASS_TEXT
        } else if (userNameInputType == SCAppConstants.UserInput.ALPHA.type) {
            (getViewById(R.id.et_input) as EditText).hint = getString(R.string.sc_enter_alpha)
            (getViewById(R.id.et_input) as EditText).inputType =
                InputType.TYPE_CLASS_TEXT
        } else if (userNameInputType == SCAppConstants.UserInput.NUMERIC.type) {
            (getViewById(R.id.et_input) as EditText).hint = getString(R.string.sc_enter_numeric)
            (getViewById(R.id.et_input) as EditText).inputType =
                InputType.TYPE_CLASS_NUMBER
        }
    }

    /**
     * Shows the banner view
     */
    override fun showBanner() {
        // Throws if the layout has no ll_banner.
        getViewById(R.id.ll_banner)!!.visibility = View.VISIBLE
    }

    /**
     * Hides the banner view
     */
    override fun hideBanner() {
        getViewById(R.id.ll_banner)!!.visibility = View.GONE
    }

    /**
     * Keyed by view id and kept for the life of the activity.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Cached replacement for findViewById.
     */
    private fun getViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            // Misses are not cached, so a missing view is looked up again next time.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
