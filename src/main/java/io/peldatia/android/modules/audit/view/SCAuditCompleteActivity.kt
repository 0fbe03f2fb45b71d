/*
 * Shows the outcome of an audit and leads on to its details. onCreate reads the success item count
 * from the launching intent and attaches to the presenter. It then sets the status icon and
 * summary text from the presenter's applicable, enabled and match checks, and wires the main
 * button. That button opens the details screen only when the audit applies, and it passes the same
 * count along. Between onStart and onStop the activity is registered on the default EventBus, so
 * SKU prompt events reach it on the main thread. Each resume logs a screen navigation event, and
 * destroy releases the presenter.
 */
package io.peldatia.android.modules.audit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.services.remote.Events
import io.peldatia.android.utils.SCAppConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class SCAuditCompleteActivity : SCBaseActivity(), ISCAuditCompleteView {

    @Inject
    lateinit var mPresenter: SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>

    /**
     * Read from the "success_item_count" extra in onCreate, defaulting to 0.0 when absent, and
     * forwarded unchanged to the details and congratulation screens.
     */
    private var successItemCount: Double = 0.0

    private var advancedAuditItemCount: Int = -1

    private val TAG = SCAuditCompleteActivity::class.java.simpleName

    /**
     * There are three outcomes: the match or mismatch text only when the audit is both applicable
     * and enabled, otherwise the not-applicable text whatever the match result. For example, an
     * applicable but disabled audit shows the not-applicable text.
     */
    private fun getCountSummary(): String {
        return if (mPresenter.isApplicable() && mPresenter.isAuditEnabled()) {
            when (mPresenter.auditCountsMatch()) {
                true -> {
                    getString(R.string.audit_count_match)
                }
                false -> {
                    getString(R.string.audit_count_do_not_match)
                }
            }
        } else {
            getString(R.string.audit_not_applicable)
        }
    }

    private fun updateViews() {
        // An audit that does not apply counts as not matching, so it gets the mismatch icon.
        val countsMatch = mPresenter.isApplicable() && mPresenter.auditCountsMatch()

        // The two branches cover both boolean values, so an icon is set whenever the y0 view
        // exists; the ?. call leaves the icon unchanged if the view is absent.
        when {
            countsMatch -> findViewById<ImageView>(R.id.y0)?.setImageResource(R.drawable.ic_audit_match)
            !countsMatch -> findViewById<ImageView>(R.id.y0)?.setImageResource(R.drawable.ic_audit_mismatch)
        }

        findViewById<TextView>(R.id.Z1).text = getCountSummary()
    }

    private fun setOnClickListener() {
        // Submits the chosen transaction type and finishes with the congratulation screen; not attached to any view
        val auditComplete = { transactionType: SCAppConstants.TransactionType ->
            mPresenter.submitAudit(transactionType)
            openCongratulation()
        }
        // A tap when the audit does not apply does nothing, so the details screen is reached only
        // for applicable audits.
        findViewById<Button>(R.id.A).setOnClickListener {
            if (mPresenter.isApplicable()) {
                openAuditDetails()
            }
        }
    }

    override fun showBanner() {
        findViewById<View>(R.id.u1).visibility = View.VISIBLE
    }

    override fun hideBanner() {
        findViewById<View>(R.id.u1).visibility = View.GONE
    }

    override fun onRetry() {

    }

    override fun onDialogDismissed(tag: String) {

    }

    fun openAuditDetails() {
        val intent = Intent(this, SCAuditDetailsActivity::class.java)
        intent.putExtra("success_item_count", successItemCount)
        startActivity(intent)
    }

    fun openCongratulation() {
        val intent = Intent(this, SCCongratulationActivity::class.java)
        intent.putExtra("success_item_count", successItemCount)
        startActivity(intent)
        // Finishing here keeps Back from returning to this screen after the congratulation screen
        // opens.
        finish()
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // onResume passes null, which falls into the else branch and logs a navigation event with
        // this activity's toString(); only an explicit true logs the foreground event.
        when (appEntersOnForeground) {
            true -> mPresenter.logEvent(SCAppConstants.LogEvent.ENTER_FOREGROUND, "PROD")
            else -> mPresenter.logEvent(
                SCAppConstants.LogEvent.NAVIGATE_SCREEN,
                toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_complete)

        successItemCount = intent.getDoubleExtra("success_item_count", 0.0)
        advancedAuditItemCount = intent.getIntExtra("advanced_audit_item_count_key", -1)

        // Attaching must come before updateViews, because updateViews queries the presenter for
        // applicability and match state.
        mPresenter.attachView(this)
        updateViews()
        setOnClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop; the work
     * is delegated to handleSkusReceivedPrompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSkusReceivedEvent(event: Events.EventReceivedSkusPrompt) {
        handleSkusReceivedPrompt()
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so the subscriber is never
        // registered twice across start and stop cycles.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
