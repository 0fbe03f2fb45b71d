/*
 * Starts the congratulation and bummer screens directly with chosen intent extras and checks the
 * text they show and the screen their button starts. The helper next clicks a view and returns the
 * started activity's class name, so each navigation check fits on one line. The fixture number in
 * the SKU line comes from the area-begin record held in preferences under FIXTURE_STREAM_DATA.
 * That is why replacing the record's barcode changes that text while the extras stay the same.
 */
package io.peldatia.android.modules.handcount

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.AfterCountTestSetup.Companion.start
import io.peldatia.android.modules.handcount.view.SCBummerActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.services.preferences.SCPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The result screens (job 22): what they show and where their button leads. */
class SCResultScreensTest : AfterCountTestSetup.ScreenTest() {
    /**
     * Reads the intent the click produced with nextStartedActivity, which consumes it. A second
     * call for the same activity would see the next intent, or none.
     */
    private fun next(activity: Activity, button: Int): String {
        activity.findViewById<View>(button).performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun congratulationLeadsToTheNextFixtureOrAfterAModificationToTheDashboard() {
        // The success line formats the 12.5 extra as "12.5". The "100" in the SKU line comes from
        // the stored fixture barcode, not from any extra; the next test shows this by replacing
        // that barcode.
        val counted = start(SCCongratulationActivity::class.java, Intent().putExtra("success_item_count", 12.5))
        assertEquals(counted.getString(R.string.skus_scanned, "100"), counted.findViewById<TextView>(R.id.g3).text)
        assertEquals(counted.getString(R.string.normal_success_audit_mode, "12.5"), counted.findViewById<TextView>(R.id.a0).text)
        assertEquals(View.VISIBLE, counted.findViewById<View>(R.id.w3).visibility)
        assertEquals(SCScanFixtureActivity::class.java.name, next(counted, R.id.j2))

        // With is_from_modify_inventory set, the expected text becomes the view-discrepancies
        // string. The button then leads to the dashboard rather than to the fixture scan.
        val modified = start(SCCongratulationActivity::class.java, Intent().putExtra("is_from_modify_inventory", true))
        assertEquals(modified.getString(R.string.view_discrepancies), modified.findViewById<TextView>(R.id.w3).text)
        assertEquals(SCDashboardActivity::class.java.name, next(modified, R.id.j2))
    }

    @Test
    fun aFixtureBarcodeWithoutADashLeavesTheFixtureNumberOut() {
        // copy keeps every other field of the area-begin record and only swaps the barcode. "100"
        // has no dash, so the SKU line gets an empty fixture number. The bummer start that follows
        // only has to open without failing with this record in place.
        setup.prefs.putPreference(setup.areaBegin.copy(data = setup.areaBegin.data!!.copy(barcode = "100")), SCPolicy.FIXTURE_STREAM_DATA.key)
        val counted = start(SCCongratulationActivity::class.java, Intent().putExtra("success_item_count", 1.0))
        assertEquals(counted.getString(R.string.skus_scanned, ""), counted.findViewById<TextView>(R.id.g3).text)
        start(SCBummerActivity::class.java, Intent().putExtra("hand_count_failure", 3))
    }

    @Test
    fun bummerLeadsBackToTheFixtureScanWhileHandCountingIsNotLocked() {
        // The failed-hand-count flag is not set here, so a failure count of 3 still leads back to
        // the fixture scan. The hand-count test sets that flag and reaches the dashboard instead.
        val bummer = start(SCBummerActivity::class.java, Intent().putExtra("hand_count_failure", 3))
        assertEquals(SCScanFixtureActivity::class.java.name, next(bummer, R.id.b2))
    }
}
