/*
 * Lets the user set two button states with switches and saves them through the presenter. onCreate
 * reads the stored in and out states, and restoreSwitches checks each switch whose state is
 * CLICKED_IN. The switch listener mirrors both switches into flags. The P0 button writes
 * CLICKED_IN or CLICKED_OUT for each flag and closes the screen, while R0 closes it without
 * saving.
 */
package io.peldatia.android.modules.scanitem.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCScanItemsSettingsActivity : SCBaseActivity(), ISCScanItemsSettingsView, CompoundButton.OnCheckedChangeListener {

    @Inject
    lateinit var mPresenter: SCScanItemsSettingsPresenter<ISCScanItemsSettingsView, ISCScanItemsSettingsInteractor>

    /**
     * Stored states, read once in onCreate and used only to set the switches.
     */
    private var primaryState: SCAppConstants.ButtonState? = null
    private var secondaryState: SCAppConstants.ButtonState? = null
    /**
     * Mirror the switches. They start false and change only through onCheckedChanged, which
     * restoreSwitches also triggers when it checks a switch.
     */
    private var firstSwitchChecked = false
    private var secondSwitchChecked = false

    private fun setupListeners() {
        findViewById<SwitchCompat>(R.id.W1).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.X1).setOnCheckedChangeListener(this)
        findViewById<ImageView>(R.id.P0).setOnClickListener {
            // Every save writes both states, whether or not the switch was touched.
            if (firstSwitchChecked) setFirstButtonState(SCAppConstants.ButtonState.CLICKED_IN) else if (!firstSwitchChecked) setFirstButtonState(SCAppConstants.ButtonState.CLICKED_OUT)
            if (secondSwitchChecked) setSecondButtonState(SCAppConstants.ButtonState.CLICKED_IN) else if (!secondSwitchChecked) setSecondButtonState(SCAppConstants.ButtonState.CLICKED_OUT)
            finish()
        }
        findViewById<ImageView>(R.id.R0).setOnClickListener {
            finish()
        }
    }

    private fun restoreSwitches() {
        findViewById<SwitchCompat>(R.id.W1).isChecked = (primaryState == SCAppConstants.ButtonState.CLICKED_IN)
        findViewById<SwitchCompat>(R.id.X1).isChecked = (secondaryState == SCAppConstants.ButtonState.CLICKED_IN)
    }

    override fun showLoading() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun onReady() {
    }

    override fun showBanner() {}

    override fun hideBanner() {}

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // Only an explicit true logs ENTER_FOREGROUND. False or null logs NAVIGATE_SCREEN with
        // this activity's string form, and onResume always passes null.
        if (appEntersOnForeground == true) {
            mPresenter.sendLog(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
        } else mPresenter.sendLog(
                SCAppConstants.LogEvent.NAVIGATE_SCREEN,
                toString()
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.W1 -> firstSwitchChecked = isChecked
            R.id.X1 -> secondSwitchChecked = isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before the presenter is asked for the stored states.
        mPresenter.attachView(this)
        primaryState = mPresenter.getInButtonState()
        secondaryState = mPresenter.getOutButtonState()
        // The layout must be set before setupListeners and restoreSwitches, since both look up
        // views. Listeners are set before the switches are restored so the flags take on the
        // stored states; otherwise saving without touching a switch would write CLICKED_OUT.
        setContentView(R.layout.activity_scan_items_settings)
        setupListeners()
        restoreSwitches()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onTagReceived(tag: String) {
    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }

    fun setFirstButtonState(state: SCAppConstants.ButtonState) {
        mPresenter.setInButtonState(state)
    }

    fun setSecondButtonState(state: SCAppConstants.ButtonState) {
        mPresenter.setOutButtonState(state)
    }

    /**
     * Runs on the main thread, and only between onStart and onStop while the activity is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showReceivedSkusPrompt()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps each registration paired with
        // one removal.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


}
