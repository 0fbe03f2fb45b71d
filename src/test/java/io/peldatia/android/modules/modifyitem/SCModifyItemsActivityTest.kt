/*
 * Tests the modify-items screen for fixture F-100 of count SPRING-2024. The @Before sends an Area
 * Begin first, and loaded() waits for the list's two rows and lays them out. answer() taps a
 * button of whichever dialog is up, after optionally typing into its field. counts() fetches the
 * back end's current counts through compareAuditCount, showing whether a save changed them. The
 * tests cover saving an edited quantity with a deletion, backing out and abandoning, and
 * recovering from a load error once the count key is put right.
 */
package io.peldatia.android.modules.modifyitem

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.peldatia.android.R
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.AfterCountTestSetup
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.handcount.AfterCountTestSetup.Companion.start
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Modify items (job 24): the fixture's counts from the back end, changed and saved as its inventory. */
class SCModifyItemsActivityTest : AfterCountTestSetup.ScreenTest() {
    @Before
    fun areaBegun() {
        // the fixture scan opened the area before it led here
        setup.sqs().send(setup.areaBegin, null)
        setup.sent("Area Begin")
    }

    /** Fixture F-100's counts as the back end compares them now. */
    private fun counts() = setup.call(setup.rest().compareAuditCount("F-100", "SPRING-2024"))
        .data!!.associate { it.barcode to it.count }

    /**
     * The rows arrive asynchronously, hence the wait for two. The list is then measured and laid
     * out by hand at 480 by 800, because under Robolectric it has no size otherwise. Without this,
     * findViewHolderForAdapterPosition would find no rows.
     */
    private fun loaded(): SCModifyItemsActivity {
        val activity = start(SCModifyItemsActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.C1)
        waitFor { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return activity
    }

    private fun row(activity: SCModifyItemsActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.C1).findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps the [button] of the dialog the screen shows, [typed] in its field. */
    private fun answer(activity: SCModifyItemsActivity, button: Int, typed: String? = null) {
        // Idling first lets the dialog finish showing before it is looked up. Idling after the
        // click lets its effect reach the list, or the next step begin, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = activity.dialog()!!
        typed?.let { prompt.findViewById<EditText>(R.id.sc_closeConstraintLayout2).setText(it) }
        prompt.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChangedQuantityAndADeletedItemAreSavedAsTheFixturesInventory() {
        val activity = loaded()
        assertEquals(activity.getString(R.string.modify_items_title, "100"), activity.findViewById<TextView>(R.id.V2).text)
        // Row 0 starts at quantity 1. By the final counts it is barcode 012345678905, going from
        // 1.0 to 3.0, while row 1 is 036000291452, the item deleted.
        assertEquals("1", row(activity, 0).findViewById<TextView>(R.id.quantityTextView).text)

        // Raising row 0 from 1 to 3 and deleting row 1, then saving, sends Modify Inventory. The
        // congratulation screen gets the modify flag and 3.0, the quantity left.
        row(activity, 0).findViewById<View>(R.id.quantityImageView).performClick()
        answer(activity, R.id.sc_parentLayout2, "3")
        assertEquals("3", row(activity, 0).findViewById<TextView>(R.id.quantityTextView).text)
        row(activity, 1).findViewById<View>(R.id.deleteImageView).performClick()
        answer(activity, R.id.sc_posBtn3Title)
        activity.findViewById<View>(R.id.F).performClick()
        answer(activity, R.id.r0)

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SCCongratulationActivity::class.java.name, next.component!!.className)
        assertEquals(true, next.getBooleanExtra("is_from_modify_inventory", false))
        assertEquals(3.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
        setup.sent("Modify Inventory")
        // Waits rather than asserting once, since the back end can show the saved counts only
        // after the next screen has started.
        waitFor { counts() == mapOf("012345678905" to 3.0) }
    }

    @Test
    fun abandoningTheChangesKeepsTheFixturesCounts() {
        val activity = loaded()
        row(activity, 1).findViewById<View>(R.id.deleteImageView).performClick()
        answer(activity, R.id.sc_posBtn3Title)
        // Backing out after the deletion and confirming abandons the area, so nothing is saved.
        // The counts stay at 1.0 and 6.0, as before.
        activity.onBackPressed()
        answer(activity, R.id.r0)

        setup.sent("Abandon Area")
        assertEquals(SCDashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(mapOf("012345678905" to 1.0, "036000291452" to 6.0), counts())
    }

    @Test
    fun aFailedLoadShowsTheBackEndsMessageAndLoadsAgain() {
        // The back end does not know count WINTER-2023, so loading fails and its message is shown
        // as sent. The key is set back before the retry button, so the second load succeeds with
        // both rows.
        setup.prefs.setCountKey("WINTER-2023")
        val activity = start(SCModifyItemsActivity::class.java)
        waitFor { activity.dialog() != null }
        val error = activity.dialog()!!
        assertEquals("Unknown count key WINTER-2023", error.findViewById<TextView>(R.id.dialog_exit_message).text)

        setup.prefs.setCountKey("SPRING-2024")
        error.findViewById<View>(R.id.dialog_exit_positive_btn).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.C1).adapter!!.itemCount == 2 }
    }
}
