/*
 * Shows the result screen after a missed hand count and sends the user on from it. onCreate reads
 * the success count, the failure count and the failure flag from the launching intent.
 * bindClickListener then uses those values to pick where b2 leads. When the flag is set and there
 * have been three or more failures, b2 opens the dashboard with a HAND_COUNT_LOCK command.
 * Otherwise it opens the scan fixture screen. The activity is registered on the EventBus only
 * between onStart and onStop, so skus prompt events reach it only while it is started.
 */
package io.peldatia.android.modules.handcount.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor
import io.peldatia.android.modules.handcount.presenter.ISCBummerPresenter
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

import kotlinx.android.synthetic.main.sc_bummer_activity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCBummerActivity : SCBaseActivity(), ISCBummerView {

    @Inject
    lateinit var presenter: ISCBummerPresenter<ISCBummerView, ISCBummerInteractor>
    private val className = this::class.java.simpleName
    private var successItemCount = 0
    private var handCountFailure: Int = 0
    private var failedHandCountFlag: Boolean = false

    private fun bindClickListener() {

        // For example, a set flag with 3 failures routes to the dashboard, while a set flag with 2
        // failures, or a cleared flag with 5, routes to scan fixture. The listener is bound once
        // in onCreate, so the route stays fixed for this instance.
        if (failedHandCountFlag && handCountFailure >= 3) {

            b2.setOnClickListener {
                openDashboard()
            }

        } else {
            b2.setOnClickListener {
                openScanFixture()
            }
        }
    }

    override fun showBanner() {
        u1.visibility = View.VISIBLE
    }

    fun openDashboard() {
        val intent = Intent(this, SCDashboardActivity::class.java)
        // The dashboard gets the lock command only when the same failure condition holds.
        if (failedHandCountFlag && handCountFailure >= 3) {
            intent.putExtra("COMMAND", "HAND_COUNT_LOCK")
        }
        startActivity(intent)
        // Finishing here removes this screen from the back stack, so pressing back does not return
        // to it.
        finish()
    }

    fun openScanFixture() {
        startActivity(Intent(this, SCScanFixtureActivity::class.java))
        finish()
    }

    override fun onEmptyAction() {

    }

    /**
     * A true value logs a foreground entry. Null or false, which is what onResume passes, logs a
     * screen navigation tagged with this activity's string form.
     */
    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        if (appEntersOnForeground == true) {
            presenter.logEvent(
                SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")

        } else {
            presenter.logEvent(SCAppConstants.LogEvent.NAVIGATE_SCREEN, this.toString())
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_bummer_activity)
        // Missing extras default to 0 and false, and those defaults select the scan fixture route.
        successItemCount = intent.getIntExtra("success_item_count",0)
        handCountFailure = intent.getIntExtra("hand_count_failure", 0)
        failedHandCountFlag = intent.getBooleanExtra("failed_hand_count_flag",false)

        // This call must come after the extras are read, because it branches on them.
        bindClickListener()
        g3.text = getString(R.string.skus_scanned, presenter.getBarcodeSuffix())
    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }

    /**
     * Delivered on the main thread, so the prompt can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        showSkusPrompt()
    }

    override fun onTagSet(tag: String) {

    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so the activity is never left registered
        // after it stops.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun hideBanner() {
        u1.visibility = View.GONE
    }
}
