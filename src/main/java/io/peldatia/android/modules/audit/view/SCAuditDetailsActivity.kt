/*
 * Lists the per-SKU audit counts for a scanned area and lets the user confirm either the audit
 * total or the original total. onCreate attaches to the presenter, fills the header, list and
 * totals from the presenter's barcode, auditCounts, amount and subtotal, and then wires the
 * buttons. Each keep button opens a confirmation dialog. Only its positive click submits the
 * matching transaction type, clears the barcode and opens the congratulation screen in a fresh
 * task. The dialogFragment field holds the open dialog from showConfirmDialog until either dialog
 * button clears it.
 */
package io.peldatia.android.modules.audit.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.peldatia.android.R
import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter
import io.peldatia.android.modules.base.view.SCBaseActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import javax.inject.Inject

class SCAuditDetailsActivity : SCBaseActivity(), ISCAuditDetailsView {

    @Inject
    lateinit var mPresenter: SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>

    private var adapter: SCAuditDetailsAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    private var successItemCount: Double = 0.0
    /**
     * Set when a confirmation dialog is shown and reset to null by either dialog button, so it is
     * non-null only while a dialog is open.
     */
    private var dialogFragment: SCDialogFragment? = null

    private fun populateViews() {
        findViewById<ImageView>(R.id.S0).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_back_arrow
            )
        )
        findViewById<ImageView>(R.id.U0).visibility = View.GONE
        findViewById<ImageView>(R.id.V0).visibility = View.GONE

        // The part after the first dash is shown. For example, "A-12" shows "12", and with no dash
        // nothing is shown.
        findViewById<TextView>(R.id.V2).text =
            getString(R.string.area_title, mPresenter.barcode.split("-").getOrNull(1) ?: "")
        // When the counts are null or empty this returns early, leaving the list without an
        // adapter and the h3 and r3 totals unset.
        val auditCounts = mPresenter.auditCounts?.toList()
        if (auditCounts.isNullOrEmpty()) {
            return
        }
        adapter = SCAuditDetailsAdapter(this, auditCounts)
        // The third argument reverses the layout, so the first count appears at the bottom of the
        // list and later ones stack above it.
        mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)

        findViewById<RecyclerView>(R.id.a).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.a).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.a).adapter = adapter

        // h3 shows the presenter's amount, which Keep Audit confirms; r3 shows the subtotal, which
        // Keep Original confirms.
        findViewById<TextView>(R.id.h3).text = CommonUtils.formatDecimal(mPresenter.getAmount())
        findViewById<TextView>(R.id.r3).text = CommonUtils.formatDecimal(mPresenter.getSubtotal())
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

    private fun setOnClickListeners() {
        findViewById<ImageView>(R.id.S0).setOnClickListener {
            finish()
        }

        // The dialog quotes the amount. On yes, the ACCEPT_AUDIT transaction is submitted, the
        // barcode is cleared and the congratulation screen opens with isKeepAudit true and the
        // amount.
        findViewById<Button>(R.id.x).setOnClickListener {
            // Keep Audit
            showConfirmDialog(mPresenter.getAmount(), false) {
                mPresenter.submitDetails(SCAppConstants.TransactionType.ACCEPT_AUDIT)
                mPresenter.clearBarcode()
                openCongratulation(true, mPresenter.getAmount())
            }
        }

        // This mirrors Keep Audit but quotes the subtotal, submits ACCEPT_ORIGINAL and opens the
        // congratulation screen with isKeepAudit false.
        findViewById<Button>(R.id.y).setOnClickListener {
            // Keep Original
            showConfirmDialog(mPresenter.getSubtotal(), true) {
                mPresenter.submitDetails(SCAppConstants.TransactionType.ACCEPT_ORIGINAL)
                mPresenter.clearBarcode()
                openCongratulation(false, mPresenter.getSubtotal())
            }
        }
    }

    fun openCongratulation(isKeepAudit: Boolean, successTotalItemCount: Double) {
        val intent = Intent(this, SCCongratulationActivity::class.java)
        intent.putExtra("success_item_count", successTotalItemCount)
        intent.putExtra("is_keep_audit", isKeepAudit)
        // NEW_TASK combined with CLEAR_TASK removes the whole existing task, including the audit
        // complete screen, so Back cannot return into the audit flow.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * itemCount must be non-null: it is forced with !! when the message is built, and a null value
     * throws before any dialog is shown. The message uses the keep original or keep audit label,
     * chosen by isKeepOriginal, together with the formatted count.
     */
    fun showConfirmDialog(
        itemCount: Double?,
        isKeepOriginal: Boolean,
        onConfirm: (() -> Unit)?
    ) {
        val dialogListener = object : SCDialogFragment.SCDialogListener {
            override fun onPositiveClick(dialogFragment: SCDialogFragment, editTextValue: String?) {
                // The reference is cleared before onConfirm runs, because onConfirm may finish the
                // activity.
                this@SCAuditDetailsActivity.dialogFragment = null
                onConfirm?.invoke()
            }

            override fun onNegativeClick(dialogFragment: SCDialogFragment) {
                this@SCAuditDetailsActivity.dialogFragment = null
            }
        }
        dialogFragment = SCDialogFragment.createDialogWithButtonTitles(
            dialogListener,
            R.layout.generic_dialog_layout,
            R.id.l,
            getString(R.string.audit_confirm_title),
            R.id.o,
            R.id.n,
            R.id.m,
            getString(
                R.string.keep_count_message,
                getString(if (isKeepOriginal) R.string.keep_original else R.string.keep_audit),
                CommonUtils.formatDecimal(itemCount!!)
            ),
            getString(R.string.confirm_yes), getString(R.string.confirm_no), false
        )
        dialogFragment?.showDialog(supportFragmentManager)
    }

    override fun onForegroundChanged(appEntersOnForeground: Boolean?) {
        // As on the complete screen, the null passed from onResume logs a navigation event; only
        // true logs foreground entry.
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
        setContentView(R.layout.activity_audit_details)
        successItemCount = intent.getDoubleExtra("success_item_count", 0.0)
        mPresenter.attachView(this)
        populateViews()
        setOnClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.release()
    }

    override fun onResume() {
        super.onResume()
        onForegroundChanged(null)
    }
}
