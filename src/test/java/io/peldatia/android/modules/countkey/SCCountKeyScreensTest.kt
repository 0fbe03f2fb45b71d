/*
 * Tests the count-key selection, store selection and confirm-inventory screens, each built
 * straight from an intent after a sign-in before every test. The list screens are driven by
 * tapFirstRow, which waits for the back end's rows, lays the list out and taps row 0; nextScreen
 * then waits for the intent the screen starts. The shared spring entry goes to the later screens
 * as a parcelable extra. The last test checks that confirming a different count key clears the
 * stored SKUs and saves the new key and store.
 */
package io.peldatia.android.modules.countkey

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTest
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.countkey.model.SCCountKeysResponse
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.local.SCSkusDB
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Picking a count key (job 6), a store (job 7) and confirming the count (job 8) against the stand-in back end. */
internal class SCCountKeyScreensTest : ScreensTest() {
    /**
     * JUnit makes a new instance for each test, so setting sid in one test never carries into
     * another.
     */
    private val spring = SCCountKeysResponse.Data(7, "Example Stores", "SPRING-2024", null, null, null, null, null, 101, "Spring wall-to-wall count")

    /**
     * The sign-in runs after the field initialisers have built app and setup, and before each
     * test.
     */
    @Before
    fun signIn() = setup.signIn("counter@store.example")

    /**
     * setup() takes the activity through create, start and resume, with value put into the intent
     * under extra.
     */
    private fun <T : Activity> screen(type: Class<T>, extra: String? = null, value: SCCountKeysResponse.Data? = null) =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(extra, value)).setup().get()

    /** Waits for the list to fill, lays it out and taps its first row. */
    private fun tapFirstRow(list: RecyclerView) {
        // Rows come from the back end asynchronously, so the tap waits for at least one.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying the list out at 1000 by 2000 makes it bind view holders. Without
        // this, findViewHolderForAdapterPosition(0) returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun countKeysOfTheCounterAreListedAndOnePicked() {
        val screen = screen(SCCountKeySelectionActivity::class.java)
        tapFirstRow(screen.findViewById(R.id.rvCountKeys))
        val next = nextScreen(screen)
        assertEquals(SCStoreSelectionActivity::class.java.name, next.component!!.className)
        // The first row is SPRING-2024, and it reaches the store screen as selectedCount.
        assertEquals("SPRING-2024", next.getParcelableExtra<SCCountKeysResponse.Data>("selectedCount")!!.countkey)
    }

    @Test
    fun logoutIsRefusedWhileTransactionsWait() {
        // One message waiting in the queue is what makes logout refuse.
        setup.storage.addSqs("md5-of-a-waiting-scan", "{}", "https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-count")
        val screen = screen(SCCountKeySelectionActivity::class.java)
        screen.findViewById<android.view.View>(R.id.ivLogout).performClick()
        // The prompt is awaited rather than read at once.
        waitFor { screen.dialog() != null }
        val dialog = screen.dialog()!!
        assertEquals(app.getString(R.string.dialog_message6), dialog.findViewById<TextView>(R.id.close_icon).text)
        // Refused means no screen started and the stored user id still 101, so the session was
        // kept.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals(101, setup.prefs.getUserId())
    }

    @Test
    fun storesOfTheCountKeyAreListedAndOnePicked() {
        // The store list is fetched for spring; its first row has sid 11, checked in the forwarded
        // selectedCountKey.
        val screen = screen(SCStoreSelectionActivity::class.java, "selectedCount", spring)
        tapFirstRow(screen.findViewById(R.id.store_list_recycler_view))
        val next = nextScreen(screen)
        assertEquals(SCConfirmInventoryActivity::class.java.name, next.component!!.className)
        assertEquals(11, next.getParcelableExtra<SCCountKeysResponse.Data>("selectedCountKey")!!.sid)
    }

    @Test
    fun confirmingAnotherCountKeyClearsTheOldSkusAndOpensTheGathering() {
        // The saved key FALL-2024 differs from spring's SPRING-2024, and one SKU row written
        // straight into Realm gives a count of 1 to start from.
        setup.prefs.setSavedCountKey("FALL-2024")
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { it.createOrUpdateAllFromJson(SCSkusDB::class.java, """[{"SKU":"OLD-1","BarcodeData":"111"}]""") }
        }
        assertEquals(1, setup.storage.countSkus())
        // Set before launch, so the store id is saved from spring as the string "11".
        spring.sid = 11
        val screen = screen(SCConfirmInventoryActivity::class.java, "selectedCountKey", spring)
        screen.findViewById<TextView>(R.id.buttonConfirm).performClick()
        assertEquals(SCGatheringInfoActivity::class.java.name, nextScreen(screen).component!!.className)
        // After the switch no SKU rows are left, and the saved key and store follow spring.
        assertEquals(0, setup.storage.countSkus())
        assertEquals("SPRING-2024", setup.prefs.getSavedCountKey())
        assertEquals("11", setup.prefs.getStoreId())
    }
}
