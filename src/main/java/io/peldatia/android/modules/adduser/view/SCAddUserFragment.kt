/*
 * Shows the add-user form and collects its input: first name, optional last name, a mobile number
 * prefilled with random digits, and a Player or Auditor type. Submit validates the fields and
 * hands them to the presenter, which calls back to show a success dialog, an error toast or a
 * locked form. On each resume the presenter rechecks the inventory status and the screen logs a
 * navigation event. While started, the fragment listens on the default EventBus for SKU prompts.
 * Confirming the success dialog resets the form for the next entry.
 */
package io.peldatia.android.modules.adduser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor
import io.peldatia.android.modules.adduser.presenter.ISCAddUserPresenter
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.disableEditText
import io.peldatia.android.utils.disableRadioGroup
import io.peldatia.android.utils.enableEditText
import io.peldatia.android.utils.enableRadioGroup
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [SCAddUserFragment] represent add user fragment
 * it used to add user
 **/

class SCAddUserFragment : SCBaseFragment(), ISCAddUserView {
    /**
     * Holds the result dialog only while it is shown; both dialog buttons set it back to null.
     */
    private var dialogFragment: SCDialogFragment? = null

    companion object {
        fun newInstance(): SCAddUserFragment {
            return SCAddUserFragment()
        }
    }

    @Inject
    lateinit var mPresenter: ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>
    override fun showBanner(){}
    override fun hideBanner(){}

    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * Runs once per fragment instance, so a new fragment starts with a new number; after a
     * successful add, the dialog's positive button draws another.
     */
    private var mobileNo: String = generateRandomDigits()
    /**
     * Kept in step with the radio group by onUserTypeChanged, and sent unchanged with each submit.
     */
    private var userType: String = "Player"

    // Builds a string of ten random decimal digits
    private fun generateRandomDigits(): String {
        var random = ""
        for (i in 1..10) {
            random += (48..57).random().toChar()
        }
        return random
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, an open form has its radio selection set back to
        // Player each time the screen returns.
        mPresenter.checkInventoryStatus()
        // Passing null takes the else branch of onForegroundChanged, so a resume is logged as a
        // screen navigation.
        onForegroundChanged(null)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so SKU events are delivered only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is attached before initViews and before the first onResume, so the presenter's
        // callbacks reach this fragment instead of being dropped.
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)

        initViews()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener { onSubmitClicked(it) }
        requireView().findViewById<RadioGroup>(R.id.radioUserType).setOnCheckedChangeListener(
            ::onUserTypeChanged
        )
    }

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.add_user_title)
        (activity as SCDashboardActivity).setStatusBarColor(R.color.color_status_bar)
        requireView().findViewById<TextView>(R.id.tv_platform).text = mPresenter.getTitle()
        requireView().findViewById<EditText>(R.id.et_mobile_no).setText(mobileNo)

    }

    override fun showError(throwable: Throwable) {
        CommonUtils.showThrowableToast(requireActivity(), throwable)
    }

    fun showFirstNameError() {
        CommonUtils.showServerErrorToast(requireActivity(), getString(R.string.first_name_mandatory))
    }

    fun showMobileError() {
        CommonUtils.showServerErrorToast(requireActivity(), getString(R.string.mobile_mandatory))
    }

    override fun showMessage(message: String?) {
        CommonUtils.showServerErrorToast(requireActivity(), message.orEmpty())
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only an explicit true counts as entering the foreground; false and null both log
        // NAVIGATE_SCREEN with this fragment's string form.
        if (appEntersOnForeground == true) {
            mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())
        }
    }

    /**
     * Delivered on the main thread, so the toast can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkuMutationToast()
    }

    override fun setFormEnabled(allowed: Boolean) {
        val rootView = requireView()

        // The two branches set the same controls to opposite states: the lock banner and the
        // submit button swap visibility, and the inputs, labels and radio buttons are enabled or
        // disabled together.
        if (allowed){
            rootView.findViewById<LinearLayout>(R.id.ll_form_locked).visibility = View.GONE
            rootView.findViewById<TextView>(R.id.tv_submit).visibility = View.VISIBLE
            rootView.findViewById<EditText>(R.id.et_first_name).enableEditText()
            rootView.findViewById<EditText>(R.id.et_last_name).enableEditText()
            rootView.findViewById<EditText>(R.id.et_mobile_no).enableEditText()

            rootView.findViewById<RadioGroup>(R.id.radioUserType).enableRadioGroup()
            rootView.findViewById<RadioButton>(R.id.radioPlayer).isChecked = true

            rootView.findViewById<TextView>(R.id.tv_first_name_label).isEnabled = true
            rootView.findViewById<TextView>(R.id.tv_last_name_label).isEnabled = true
            rootView.findViewById<TextView>(R.id.tv_mobile_no_label).isEnabled = true
            rootView.findViewById<TextView>(R.id.tv_user_type_label).isEnabled = true

            rootView.findViewById<RadioButton>(R.id.radioPlayer).isEnabled = true
            rootView.findViewById<RadioButton>(R.id.radioAuditor).isEnabled = true

        } else {
            rootView.findViewById<LinearLayout>(R.id.ll_form_locked).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.tv_submit).visibility = View.GONE
            rootView.findViewById<EditText>(R.id.et_first_name).disableEditText()
            rootView.findViewById<EditText>(R.id.et_last_name).disableEditText()
            rootView.findViewById<EditText>(R.id.et_mobile_no).disableEditText()

            rootView.findViewById<RadioGroup>(R.id.radioUserType).disableRadioGroup()
            rootView.findViewById<RadioButton>(R.id.radioPlayer).isChecked = false

            rootView.findViewById<TextView>(R.id.tv_first_name_label).isEnabled = false
            rootView.findViewById<TextView>(R.id.tv_last_name_label).isEnabled = false
            rootView.findViewById<TextView>(R.id.tv_mobile_no_label).isEnabled = false
            rootView.findViewById<TextView>(R.id.tv_user_type_label).isEnabled = false

            rootView.findViewById<RadioButton>(R.id.radioPlayer).isEnabled = false
            rootView.findViewById<RadioButton>(R.id.radioAuditor).isEnabled = false
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_user, container, false)
    }

    override fun onDestroyView() {
        // The presenter is released before the view hierarchy is torn down.
        mPresenter.release()
        super.onDestroyView()
    }

    private fun onSubmitClicked(view: View) {
        val rootView = requireView()
        // Checks run in order and stop at the first failure: a blank first name is reported before
        // the mobile number is looked at, and a whitespace-only value counts as missing.
        if (rootView.findViewById<EditText>(R.id.et_first_name).text.isNullOrEmpty() || rootView.findViewById<EditText>(R.id.et_first_name).text.isBlank())
            showFirstNameError()
        else {
            firstName = rootView.findViewById<EditText>(R.id.et_first_name).text.toString()
            if (rootView.findViewById<EditText>(R.id.et_mobile_no).text.isNullOrEmpty() || rootView.findViewById<EditText>(R.id.et_mobile_no).text.isBlank())
                showMobileError()
            else {
                mobileNo = rootView.findViewById<EditText>(R.id.et_mobile_no).text.toString()
                // The last name is optional and is only checked for emptiness, so a
                // whitespace-only value is passed through and later trimmed away by the presenter.
                lastName = if (rootView.findViewById<EditText>(R.id.et_last_name).text.isNotEmpty())
                    rootView.findViewById<EditText>(R.id.et_last_name).text.toString()
                else ""

                // Names are sent without trimming; the presenter trims the combined name.
                mPresenter.addUser(firstName, lastName, mobileNo, userType)
            }
        }

    }

    private fun onUserTypeChanged(radioGroup: RadioGroup?, checkedId: Int) {
        // Any id other than radioAuditor, including -1 when nothing is checked, maps to "Player".
        userType = when (checkedId) {
            R.id.radioAuditor -> "Auditor"
            else -> "Player"
        }
    }

    override fun showDialog() {
        val listener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(
                dialogFragment: SCDialogFragment,
                editTextValue: String?
            ) {
                // Positive click prepares the form for another entry: names cleared, a new random
                // mobile number stored in both the field and the text box, and the type reset to
                // Player.
                this@SCAddUserFragment.dialogFragment = null
                requireView().findViewById<EditText>(R.id.et_first_name).setText("")
                requireView().findViewById<EditText>(R.id.et_last_name).setText("")
                mobileNo = generateRandomDigits()
                requireView().findViewById<EditText>(R.id.et_mobile_no).setText(mobileNo)
                // When this changes the selection, the group's listener runs onUserTypeChanged, so
                // userType goes back to "Player" as well.
                requireView().findViewById<RadioGroup>(R.id.radioUserType).check(R.id.radioPlayer)
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCAddUserFragment.dialogFragment = null

            }
        }

        // The dialog uses the add-user result layout, with the logo, positive and cancel views
        // given by id, and success text on an OK button.
        dialogFragment =
            SCDialogFragment.createTitledDialog(
                listener,
                R.layout.dialog_add_user_result,
                R.id.logo,
                getString(R.string.add_user_done),
                R.id.positive_button,
                R.id.cancel_button,
                getString(R.string.add_user_success),
                getString(R.string.ok),
                false
            )
        dialogFragment?.showDialog(activity?.supportFragmentManager!!)
    }

}
