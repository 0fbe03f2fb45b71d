/*
 * Screen that asks the user to check Wi-Fi, shows or hides a banner, and moves on to count-key
 * selection. The user can continue directly, or open the system Wi-Fi settings with request code
 * 2000. On return from settings the activity continues only when NetworkUtils.isCellularConnected
 * is true. Foreground changes and resumes are logged through the injected presenter.
 */
package io.peldatia.android.modules.commons.view

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor
import io.peldatia.android.modules.commons.presenter.ISCWifiCheckPresenter
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.NetworkUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.LogEvent

import kotlinx.android.synthetic.main.activity_wifi_check.*

import javax.inject.Inject

class SCWifiCheckActivity : SCBaseActivity(), ISCWifiCheckView {

    @Inject
    lateinit var mPresenter: ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>
    /**
     * Assigned in onCreate and stays null until then.
     */
    private var preferenceHelper: ISCPreferenceHelper? = null

    private val prefName = SCAppConstants.prefName
    private val prefKeyOne = SCAppConstants.walkthroughPrefName
    private val prefKeyTwo = SCAppConstants.configPrefName
    private val prefKeyThree = SCAppConstants.authPrefName
    private val prefKeyFour = SCAppConstants.logPrefName

    override fun onLogTag(tag: String) {

    }

    override fun onIdle() {
    }

    /**
     * A true value logs ENTER_FOREGROUND with "PROD". A false or null value logs NAVIGATE_SCREEN
     * with this activity's toString().
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if(appEntersOnForeground == true) {
            mPresenter!!.logEvent(LogEvent.ENTER_FOREGROUND, "PROD")
        } else {
            mPresenter!!.logEvent(LogEvent.NAVIGATE_SCREEN, this.toString())
        }
    }

    override fun showBanner() {
        // The banner view is resolved through the synthetic layout import, so it exists only after
        // setContentView in onCreate.
        banner.visibility = View.VISIBLE
    }

    override fun hideBanner() {
        // GONE also removes the banner from layout measurement, whereas INVISIBLE would keep its
        // space.
        banner.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before bindClickListeners, because the synthetic btnNext and
        // btnWifiSettings references look up views in it.
        setContentView(R.layout.activity_wifi_check)
        bindClickListeners()
        // The helper is built from the preference file name and the four key constants.
        preferenceHelper =  SCPreferenceHelper(this, prefName, prefKeyOne, prefKeyTwo, prefKeyThree, prefKeyFour)

    }

    override fun onResume() {
        super.onResume()
        // Passing null takes the else branch, so each resume logs a NAVIGATE_SCREEN event.
        onForegroundChanged(null)
    }

    private fun bindClickListeners() {
        btnNext.setOnClickListener { navigateToCountKeySelection() }
        // The request code 2000 here has to match the check in onActivityResult.
        btnWifiSettings.setOnClickListener { startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 2000) }
    }

    fun navigateToCountKeySelection() {
        val intent = Intent(this, SCCountKeySelectionActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so the count-key screen
        // becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // finishAffinity also finishes activities below this one with the same affinity, so Back
        // does not return here.
        this.finishAffinity()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings result code is ignored. When the cellular check is false, the user stays on
        // this screen.
        if(requestCode == 2000 && NetworkUtils.isCellularConnected(this)) navigateToCountKeySelection()
    }
}
