/*
 * Drives the hand-count screen under Robolectric and checks where each count leads. Every test
 * seeds a sent-item count in preferences and starts the screen with 3.0 as the success item count.
 * It then types a count, taps submit and idles the main looper before it asserts. A test that
 * overwrites the stored count makes the sent and scanned totals differ. Results are read from
 * three places: the next started intent, the transactions checked through setup.sent, and the
 * failure counter and item count left in preferences.
 */
package io.peldatia.android.modules.handcount

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.handcount.AfterCountTestSetup.Companion.start
import io.peldatia.android.modules.handcount.view.SCBummerActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Hand count (job 21) and where its failures lead (job 22), against the stand-in back end. */
class SCHandCountActivityTest : AfterCountTestSetup.ScreenTest() {
    /**
     * Runs before every test. The count is stored as a string because the setter takes text. Its
     * 3.0 agrees with the 3.0 extra that handCount passes, so only a test that overwrites it sees
     * sent and scanned totals differ.
     */
    @Before
    fun threeItemsSent() {
        // three items of the area went to the queue, as the scan-items screen counts them
        setup.prefs.setScannedItemCount("3.0")
    }

    /**
     * Idling the main looper after the click lets the queued dialog or screen start run before the
     * caller looks. Without it, dialog() or nextStartedActivity can still be empty.
     */
    private fun submit(activity: SCHandCountActivity, count: String) {
        activity.findViewById<EditText>(R.id.etCount).setText(count)
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every test starts the screen with the same 3.0. The congratulation screen is expected to
     * receive that value back unchanged.
     */
    private fun handCount() = start(SCHandCountActivity::class.java, Intent().putExtra("success_item_count", 3.0))

    @Test
    fun anEqualHandCountIsSentForTheAreaAndOpensTheCongratulationScreen() {
        val activity = handCount()
        submit(activity, "3")

        // A typed 3 equals both the extra and the stored 3.0, so the balanced path runs. The
        // congratulation screen starts with 3.0, Balance Good carries "3.0" as scandata and Accept
        // Area follows.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SCCongratulationActivity::class.java.name, next.component!!.className)
        assertEquals(3.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
        assertEquals("3.0", setup.sent("Balance Good")["data"].asJsonObject["scandata"].asString)
        setup.sent("Accept Area")
        // A balanced count resets both the failure counter and the stored item count, so the next
        // area starts from zero.
        assertEquals(0, setup.prefs.getHandCountFailure())
        assertEquals("0.0", setup.prefs.getScannedItemCount())
    }

    @Test
    fun aSecondMismatchAbandonsTheAreaAndTheThirdFailureLocksHandCounting() {
        // Starts with two earlier failures and the failed-hand-count flag on. The first wrong
        // count (2 against 3) shows the retry prompt and sends Balance Bad. The second wrong count
        // (4) abandons the area and leaves the counter at 3.
        setup.prefs.setHandCountFailure(2)
        setup.prefs.setFailedHandCount(true)
        val activity = handCount()
        submit(activity, "2")
        val retry = activity.dialog()!!
        assertEquals(activity.getString(R.string.hand_count_retry_title), retry.findViewById<TextView>(R.id.tvAlertTitle).text)
        setup.sent("Balance Bad")
        // Dismissing the retry prompt keeps the same screen open, so the second submit goes to the
        // same activity.
        retry.findViewById<View>(R.id.btnAlertOk).performClick()

        submit(activity, "4")
        setup.sent("Abandon Area")
        assertEquals(3, setup.prefs.getHandCountFailure())
        // the lock is on and this is the third failure: the locked prompt, then the bummer screen
        activity.dialog()!!.findViewById<View>(R.id.btnAlertOk).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SCBummerActivity::class.java.name, next.component!!.className)

        // The bummer screen is started from the intent the hand-count screen produced, so it sees
        // those extras. Its button then leads to the dashboard with the HAND_COUNT_LOCK command.
        val bummer = start(SCBummerActivity::class.java, next)
        bummer.findViewById<View>(R.id.b2).performClick()
        val dashboard = shadowOf(bummer).nextStartedActivity
        assertEquals(SCDashboardActivity::class.java.name, dashboard.component!!.className)
        assertEquals("HAND_COUNT_LOCK", dashboard.getStringExtra("COMMAND"))
    }

    @Test
    fun itemsSentThatDifferFromTheItemsScannedAbandonTheArea() {
        // Only 2.0 is recorded as sent, while the intent and the typed count both say 3. The count
        // matches the scan but not what was sent, so the mismatch prompt shows and its OK abandons
        // the area and returns to the dashboard.
        setup.prefs.setScannedItemCount("2.0")
        val activity = handCount()
        submit(activity, "3")
        val prompt = activity.dialog()!!
        assertEquals(activity.getString(R.string.hand_count_mismatch_message), prompt.findViewById<TextView>(R.id.tvAlertMessage).text)
        prompt.findViewById<View>(R.id.btnAlertOk).performClick()

        setup.sent("Abandon Area")
        assertEquals(SCDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCountThatIsNoNumberIsRefused() {
        val activity = handCount()
        // A lone dot has no numeric value, so the submit ends at the invalid-input toast. No
        // screen starts and no dialog opens.
        submit(activity, ".")

        assertEquals(activity.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(activity.dialog())
    }
}
