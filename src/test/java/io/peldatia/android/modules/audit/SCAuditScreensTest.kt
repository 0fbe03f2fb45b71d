/*
 * Tests the audit-complete and audit-details screens for an auditor who has just counted fixture
 * F-100. Before each test, audited() sets an any-areas advanced audit. It fetches the fixture's
 * counts from the back end and stores them, then saves the auditor's own scanned items, so the two
 * totals differ (7 against 5). The complete-screen tests check the message shown and whether a tap
 * starts another screen. The details tests all go through keep, which checks both totals, picks
 * one side, confirms the prompt and returns the next intent. Each test then checks which Accept
 * transaction the back end received for F-100.
 */
package io.peldatia.android.modules.audit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.peldatia.android.R
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity
import io.peldatia.android.modules.handcount.AfterCountTestSetup
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.handcount.AfterCountTestSetup.Companion.start
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Audit complete and audit details (job 23): expected against counted, then the audit or the original kept. */
class SCAuditScreensTest : AfterCountTestSetup.ScreenTest() {
    /**
     * Runs before each test, on top of the inherited setup that already stored the Area Begin for
     * F-100. The three preferences decide what the audit screens show, and
     * anAreaOutsideTheAuditHasNoDetails overrides the audit type afterwards.
     */
    @Before
    fun audited() {
        setup.prefs.setAdvancedAuditType(SCAppConstants.AdvancedAudit.ANY_AREAS)
        setup.prefs.setAuditState(SCAppConstants.AuditState.ENABLED)
        setup.prefs.setUserType(SCAppConstants.UserType.AUDITOR)
        // as the scan-items screen leaves an advanced audit: the fixture's counts from the back end
        // (one mug, six tea towels), then what the auditor scanned (one mug, four tea towels)
        val storage = setup.storage
        // Clearing first means the size check below can only pass on counts stored by this method.
        storage.clearAuditCounts()
        // call subscribes to compareAuditCount on the io scheduler and returns its single value.
        // Only its data part is turned back into JSON with Gson and passed to saveResponse.
        storage.saveResponse(Gson().toJson(setup.call(setup.rest().compareAuditCount("F-100", "SPRING-2024")).data), true)
        // Polls until the stored counts hold two entries, one per item in the response, before the
        // scanned items are saved.
        waitFor { storage.getAuditCounts()?.size == 2 }
        // The scanned totals are 1.0 + 4.0 = 5, while the back end's counts add to 1 + 6 = 7;
        // every assertion on 5 and 7 below rests on these two pairs.
        storage.saveAudit(listOf(item("012345678905", "SKU-1", "1.0"), item("036000291452", "SKU-2", "4.0")), null)
    }

    /**
     * Builds one scanned item as an Add Item transaction. Only barcode, SKU and count vary, and
     * the count is passed as a string.
     */
    private fun item(barcode: String, sku: String, count: String) =
        SCScanItemsEntity(SCAppConstants.TransactionType.ADD_ITEM, null, barcode, true, count, null, null, sku)

    @Test
    fun auditCompleteTellsTheCountsDifferAndOpensTheDetails() {
        // The intent carries 5.0 as success_item_count, and the test expects exactly this value to
        // be handed on to the details screen.
        val activity = start(SCAuditCompleteActivity::class.java, Intent().putExtra("success_item_count", 5.0))
        // With totals of 7 and 5 the screen must show the mismatch text. The image is checked by
        // the resource id the drawable was created from.
        assertEquals(activity.getString(R.string.audit_count_do_not_match), activity.findViewById<TextView>(R.id.Z1).text)
        assertEquals(R.drawable.ic_audit_mismatch, shadowOf(activity.findViewById<ImageView>(R.id.y0).drawable).createdFromResId)

        activity.findViewById<View>(R.id.A).performClick()
        // nextStartedActivity removes and returns the intent the tap started, so it can be checked
        // only once.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SCAuditDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(5.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
    }

    @Test
    fun anAreaOutsideTheAuditHasNoDetails() {
        // Set after audited() and before the screen starts, so the screen reads not-applicable.
        // The same tap then starts nothing and nextStartedActivity is null.
        setup.prefs.setAdvancedAuditType(SCAppConstants.AdvancedAudit.NOT_APPLICABLE)
        val activity = start(SCAuditCompleteActivity::class.java)
        assertEquals(activity.getString(R.string.audit_not_applicable), activity.findViewById<TextView>(R.id.Z1).text)
        activity.findViewById<View>(R.id.A).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Opens the details, checks the totals, keeps one side by [button] and confirms. */
    private fun keep(button: Int, kept: Int, total: String): Intent {
        // Started with an empty intent, so both totals come only from what audited() stored.
        val activity = start(SCAuditDetailsActivity::class.java)
        // The title is area_title formatted with 100, the number in the stored fixture F-100.
        assertEquals(activity.getString(R.string.area_title, "100"), activity.findViewById<TextView>(R.id.V2).text)
        // Two rows, one per SKU of the stored counts.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.a).adapter!!.itemCount)
        // h3 must read 7 (1 + 6 from the back end) and r3 5 (1 + 4 scanned). The callers pass the
        // same figures as total for the side they keep.
        assertEquals("7", activity.findViewById<TextView>(R.id.h3).text)
        assertEquals("5", activity.findViewById<TextView>(R.id.r3).text)

        activity.findViewById<View>(button).performClick()
        // Running the main looper lets the prompt's fragment attach, so dialog() can find it by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.dialog()!!
        // For example, keeping the audit expects keep_count_message formatted with the keep_audit
        // label and "7".
        assertEquals(activity.getString(R.string.keep_count_message, activity.getString(kept), total), confirm.findViewById<TextView>(R.id.m).text)
        confirm.findViewById<View>(R.id.o).performClick()
        // After confirming, the stored Area Begin, which held barcode F-100, must have no barcode.
        assertNull(setup.prefs.getPreference(SCPolicy.FIXTURE_STREAM_DATA.key, TransactionModel::class.java)!!.data!!.barcode)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun keepingTheAuditSendsItForTheFixtureAndOpensTheCongratulationScreen() {
        // Keeping the audit carries 7, matching the h3 total checked in keep.
        val next = keep(R.id.x, R.string.keep_audit, "7")
        assertEquals(SCCongratulationActivity::class.java.name, next.component!!.className)
        // The default passed is false, so a missing extra fails the assertion instead of passing
        // by chance.
        assertEquals(true, next.getBooleanExtra("is_keep_audit", false))
        assertEquals(7.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
        // sent waits until the back end has received an Accept Audit since the setup was built,
        // then reads its fixture id.
        assertEquals("F-100", setup.sent("Accept Audit")["data"].asJsonObject["fixtureid"].asString)
    }

    @Test
    fun keepingTheOriginalSendsItForTheFixture() {
        // Keeping the original carries 5, and the default of true makes a missing is_keep_audit
        // extra fail.
        val next = keep(R.id.y, R.string.keep_original, "5")
        assertEquals(false, next.getBooleanExtra("is_keep_audit", true))
        assertEquals(5.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
        assertEquals("F-100", setup.sent("Accept Original")["data"].asJsonObject["fixtureid"].asString)
    }
}
