/*
 * Shows the settings screen inside the dashboard and sends the user's choices (language,
 * appearance, gathering info) to the injected presenter. The presenter is attached in
 * onViewCreated before initViews reads its language tag, and it is released in onDestroyView.
 * Choosing a different language in the bottom sheet asks the presenter to switch it, then restarts
 * into the count-key selection screen on a fresh task. EventBus delivery is limited to the started
 * state, and screen-navigation logs are sent on every resume.
 */
package io.peldatia.android.modules.settings.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseFragment
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor
import io.peldatia.android.modules.settings.presenter.ISCSettingsPresenter
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.SCAppConstants.DeviceLanguage
import io.peldatia.android.utils.SCAppConstants.LogEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_settings.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCSettingsFragment : SCBaseFragment(), ISCSettingsView {

    /**
     * Injected from outside, so it must be set before onViewCreated runs, because attachView is
     * the first call made on it.
     */
    @Inject
    lateinit var mPresenter: ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>

    /**
     * Starts as English and is overwritten with the presenter's tag each time buildLanguageLabel
     * runs; the language dialog compares against this value.
     */
    var language = DeviceLanguage.ENGLISH.lang
    /**
     * Set in onAttach; onConfigurationChanged reads it, so it is only valid after the fragment has
     * been attached.
     */
    private lateinit var mContext: Context

    companion object {
        fun newInstance() : SCSettingsFragment {
            return SCSettingsFragment()
        }
    }

    /**
     * Appends the on or off string from the presenter's flag to the appearance label; it runs on
     * every resume, so a change made in the appearance screen shows up when the user returns.
     */
    private fun updateSettingsButton() {
        if(mPresenter.isSettingEnabled()){
            appearanceButton.text = getString(R.string.appearance_string) + " - " + getString(R.string.pdf_share_on)
        } else {
            appearanceButton.text = getString(R.string.appearance_string) + " - " + getString(R.string.pdf_share_off)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }


    private fun openGatheringInfo(){
        openGatheringInfoActivity()
    }

    /**
     * Only ever shows the appearance row and its divider on API 29 or higher; on older versions
     * they keep whatever visibility the layout gives them.
     */
    private fun updateVisibilityForSdk() {
        if(Build.VERSION.SDK_INT >= 29){
            appearanceButton.visibility = View.VISIBLE
            appearanceDivider.visibility = View.VISIBLE
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before initViews, because buildLanguageLabel reads mPresenter.languageTag
        // during initViews.
        mPresenter.attachView(this)
        super.onViewCreated(view, savedInstanceState)


        initViews()
        setupClickListeners()
        updateVisibilityForSdk()


    }



    /**
     * Refreshes the language field as a side effect. A tag that matches none of the listed
     * languages falls back to English, so a tag equal to DeviceLanguage.GERMAN.lang gives
     * "language_app - german", while any unknown tag gives "language_app - english".
     */
    private fun buildLanguageLabel(): String {
        language = mPresenter.languageTag
        return buildString {
            append(getString(R.string.language_app))
            append(" - ")
            append(when (language) {
                DeviceLanguage.FRENCH.lang -> getString(R.string.french)
                DeviceLanguage.CHINESE.lang -> getString(R.string.chinese)
                DeviceLanguage.GERMAN.lang -> getString(R.string.german)
                DeviceLanguage.SPANISH.lang -> getString(R.string.spanish)
                DeviceLanguage.ITALIAN.lang -> getString(R.string.italian)
                DeviceLanguage.DUTCH.lang -> getString(R.string.dutch)
                DeviceLanguage.PORTUGUESE.lang -> getString(R.string.portuguese)
                else -> getString(R.string.english)
            })
        }
    }

    /**
     * Adds the appearance screen on top of the container rather than replacing it, and pushes it
     * onto the back stack so Back returns here; with no host activity, nothing happens.
     */
    private fun showAppearanceFragment(){
        val transaction = activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(R.id.userPreferenceFragmentContainer, SCAppearanceFragment.newInstance(), "appearance")
        transaction?.addToBackStack(null)
        transaction?.commit()

    }

    private fun setupClickListeners() {
        languageButton?.apply {
            setOnClickListener {
                showLanguageDialog()
            }
        }
        gatheringInfoButton?.apply {
            setOnClickListener {
                // The panel is shown first and then hidden again by openGatheringInfoActivity
                // before the new activity starts, as long as an activity is present.
                showLanguagePanel()
                openGatheringInfo()
            }
        }
        appearanceButton?.apply {
            setOnClickListener {
                showAppearanceFragment()
            }
        }
    }

    /**
     * Does nothing if the fragment has no host activity; otherwise it builds a new bottom sheet on
     * each call.
     */
    fun showLanguageDialog() {
        activity?.let {

            val dialogView = layoutInflater.inflate(R.layout.app_language_bottom_sheet, null)

            val languageDiag = BottomSheetDialog(it, R.style.CustomBottomSheetDialogTheme)
            languageDiag.setContentView(dialogView)

            // Compares tags ignoring case. If the current tag already equals the tapped language,
            // the sheet only closes; otherwise the presenter switches the language and the app
            // restarts into count-key selection.
            val changeLanguage: (DeviceLanguage) -> Unit = { language ->
                if (!this@SCSettingsFragment.language.equals(language.lang, ignoreCase = true)) {
                    mPresenter.changeLanguage(requireContext(), language)
                    openCountKeySelection()
                }
                languageDiag.dismiss()
            }

            // The lookups use safe calls, so a button missing from the sheet layout is skipped
            // instead of crashing.
            languageDiag.findViewById<TextView>(R.id.frenchClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.FRENCH) }
            languageDiag.findViewById<TextView>(R.id.englishClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.ENGLISH) }
            languageDiag.findViewById<TextView>(R.id.chineseClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.CHINESE) }
            languageDiag.findViewById<TextView>(R.id.germanClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.GERMAN) }
            languageDiag.findViewById<TextView>(R.id.spanishClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.SPANISH) }
            languageDiag.findViewById<TextView>(R.id.italianClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.ITALIAN) }
            languageDiag.findViewById<TextView>(R.id.dutchClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.DUTCH) }
            languageDiag.findViewById<TextView>(R.id.portugueseClickButton)?.setOnClickListener { changeLanguage(DeviceLanguage.PORTUGUESE) }

            languageDiag.findViewById<TextView>(R.id.cancel_button)?.setOnClickListener {
                languageDiag.dismiss()
            }

            // A tap anywhere on the sheet's root view that no child button handles also closes the
            // sheet.
            dialogView.setOnClickListener {
                languageDiag.dismiss()
            }
            languageDiag.show()
        }
    }

    override fun initViews() {
        settingsLayout.apply {
            // Casts the host to SCDashboardActivity; hosting this fragment in any other activity
            // throws ClassCastException here.
            background = ContextCompat.getDrawable(activity as SCDashboardActivity, R.color.color_primary)
            (activity as SCDashboardActivity).setStatusBarColor(R.color.color_primary)
        }
        versionTextView.apply {
            // The version text comes from a fixed literal put into the format string, not from the
            // installed package info.
            text = getString(R.string.app_version_name, "24.6.1.278")
        }
        languageButton?.text = buildLanguageLabel()
    }






    override fun onResume() {
        super.onResume()
        // Passing null is not true, so each resume logs NAVIGATE_SCREEN with this fragment's
        // toString() rather than ENTER_FOREGROUND.
        onForegroundChanged(null)
        updateSettingsButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated, so the presenter is released whenever the view
        // is torn down.
        mPresenter.release()
        super.onDestroyView()
    }

    override fun showBanner() {
        bannerView.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        bannerView.visibility = View.GONE
    }

    fun showLanguagePanel() {
        languagePanelLayout.visibility = View.VISIBLE
        // Returns early if the fragment is detached; the panel is already visible at that point,
        // but the image is not loaded.
        Glide.with(context ?: return)
            .load(R.mipmap.po_icon_fi)
            .into(languagePanelImageView)
    }

    /**
     * Runs on the main thread and only between onStart and onStop, while the fragment is
     * registered with the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkuMutationToast()
    }

    fun hideLanguagePanel(){
        languagePanelLayout.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only an explicit true logs ENTER_FOREGROUND with the fixed "PROD" argument; both false and
     * null log a screen navigation.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true)
            mPresenter.sendLog(LogEvent.ENTER_FOREGROUND, "PROD")
        else
            mPresenter.sendLog(LogEvent.NAVIGATE_SCREEN, this.toString())
    }

    fun openCountKeySelection(){
        val intent = Intent(activity, SCCountKeySelectionActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK drops the existing task, so the selection screen
        // becomes the only activity and the old screens are rebuilt in the new language.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }


    fun openGatheringInfoActivity(){
        val activityRef = activity ?: return // Safe unwrap
        val i = Intent(activityRef, SCGatheringInfoActivity::class.java)
        hideLanguagePanel()
        activityRef.startActivity(i)
    }

    /**
     * Resets the four option buttons to white after a configuration change; it depends on mContext
     * having been set in onAttach.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val languageColor = ContextCompat.getColor(mContext, R.color.color_white)
        firstOptionButton.setTextColor(languageColor)
        secondOptionButton.setTextColor(languageColor)
        thirdOptionButton.setTextColor(languageColor)
        fourthOptionButton.setTextColor(languageColor)
    }

}
