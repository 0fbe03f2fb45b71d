/*
 * Shows the success screen after a hand count and chooses its texts and next destination from
 * intent extras. onCreate attaches the view to the presenter, then reads the item count and three
 * flags. setupViews uses those flags to pick which message strings appear and which views are
 * visible. bindClickListener uses them to decide where j2 leads. Whether audit mode is on comes
 * from the presenter, so the presenter must be injected before setupViews runs. The activity is
 * registered on the EventBus only between onStart and onStop.
 */
package io.peldatia.android.modules.handcount.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import io.peldatia.android.R
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants

import javax.inject.Inject

import kotlinx.android.synthetic.main.sc_congratulations_activity.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SCCongratulationActivity : SCBaseActivity(), ISCCongratulationView {

    /**
     * Stored as a Double and passed through CommonUtils.formatDecimal before it is shown.
     */
    private var successItemCount = 0.0
    private var keepAudit  =false
    private var fromModifyInventory =false
    private var auditCountMatch =false
    @Inject
    lateinit var presenter : SCCongratulationPresenter<ISCCongratulationView,ISCCongratulationInteractor>
    private val className = this::class.java.simpleName

    private fun bindClickListener(){
        j2.setOnClickListener {

            // Coming from modify inventory returns the user to the dashboard; every other case
            // continues to scan fixture.
            if (fromModifyInventory){
                openDashboard()
            }else{
                openScanFixture()
            }
        }
    }

    private fun setupViews(){
        // o2 is hidden by default and shown only when the presenter reports audit mode.
        o2.visibility = View.GONE
        if (presenter.isAuditEnabled()) {
            o2.visibility = View.VISIBLE
        }

        // Local helper that takes two string ids. The first is formatted with the item count into
        // a0, and the second is set as plain text on o2.
        fun updateTexts(auditModeSuccess:Int,normalSuccess:Int) {
            a0.text = getString(auditModeSuccess, CommonUtils.formatDecimal(successItemCount))
            o2.text = getString(normalSuccess)
        }

        // The branches are checked in order: an audit count match wins over fromModifyInventory,
        // which wins over keepAudit. For example, if both auditCountMatch and fromModifyInventory
        // are true, the screen shows normal_success and this method does not make w3 visible.
        if (auditCountMatch){
            c2.visibility = View.GONE
            updateTexts(R.string.normal_success_audit_mode, R.string.normal_success)
        }
        else if(fromModifyInventory){
            c2.visibility = View.GONE
            w3.visibility = View.VISIBLE
            updateTexts(R.string.normal_success_audit_mode,R.string.normal_success_audit_partial_count)
            w3.text = getString(R.string.view_discrepancies)

        } else{
            c2?.visibility = View.GONE
            // keepAudit selects the end-user message. Otherwise the partial count message is
            // shown, and w3 is shown only when audit mode is off.
            if (keepAudit){
                updateTexts(R.string.normal_success_audit_mode,R.string.normal_success_audit_end_user)
            }else{
                updateTexts(R.string.normal_success_audit_mode,R.string.normal_success_audit_partial_count)
                if (!presenter.isAuditEnabled()){
                    w3.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun showBanner() {
        u1.visibility = View.VISIBLE
    }

    fun openScanFixture(){
        startActivity(Intent(this,SCScanFixtureActivity::class.java))
        finish()
    }

    fun openDashboard(){
        startActivity(Intent(this, SCDashboardActivity::class.java))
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
        setContentView(R.layout.sc_congratulations_activity)
        // The view is attached before the presenter is queried below.
        presenter.attachView(this)
        // Missing extras default to 0.0 and false, which leads setupViews to its last branch and
        // sends the button to scan fixture.
        successItemCount = intent.getDoubleExtra("success_item_count",0.0)
        keepAudit = intent.getBooleanExtra("is_keep_audit",false)
        fromModifyInventory = intent.getBooleanExtra("is_from_modify_inventory",false)
        auditCountMatch = intent.getBooleanExtra("audit_mode_audit_count_match",false)

        // Both calls depend on the extras read above, so they must stay after them.
        setupViews()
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
        // Paired with the unregister call in onStop, so the activity is not left registered after
        // it stops.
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
