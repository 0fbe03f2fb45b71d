/*
 * Drives the scan-items screen under Robolectric against the local back end that
 * ScanItemsTestSetup starts. Each test begins an area, launches the activity, and feeds it
 * barcodes through a scanner broadcast, the manual-entry dialog or a camera still. It then checks
 * both the on-screen list and what the back end holds, through counted() or received(). Every tap
 * or broadcast is followed by an idle of the main looper, so work the activity posts runs before
 * the next assertion, and waitFor polls for sends that finish later. JUnit builds a new instance
 * per test, so each test gathers the store data afresh and stops its own back end. openArea must
 * run before launch, and counts read between the two give the baseline for later deltas.
 */
package io.peldatia.android.modules.scanitem

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.UPCAWriter
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity
import io.peldatia.android.modules.scanitem.model.SCScanItemsEntity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.server.received
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan-items screen (jobs 19 and 20) under Robolectric against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SCScanItemsActivityTest {
    /**
     * The Robolectric application, typed as the app's own Application class.
     */
    private val app: SCApplication = ApplicationProvider.getApplicationContext()
    /**
     * gather() runs the gathering screen until it moves on and grants the camera permission, so
     * every test starts with the store's SKUs stored.
     */
    private val setup = ScanItemsTestSetup(app).gather()
    /**
     * Tests switch modes on this same helper, mostly before launch; the multi-quantity test also
     * changes one while the screen is open.
     */
    private val prefs = setup.prefs

    /**
     * Holds the PNG the camera test writes; JUnit deletes it after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Clearing the camera property here keeps a later test from being pointed at a file that no
     * longer exists.
     */
    @After
    fun stop() {
        System.clearProperty("peldatia.camera.still")
        setup.stop()
    }

    /**
     * Runs everything queued on Robolectric's paused main looper; without it, handlers posted by
     * clicks or receivers would not have run when the assertions execute.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A barcode as a Zebra scanner's DataWedge profile delivers it. */
    private fun dataWedgeScan(activity: SCScanItemsActivity, barcode: String, labelType: String) {
        // The action and extra keys are read from the app's string resources, so the broadcast
        // carries whatever names the app defines there.
        activity.sendBroadcast(Intent(activity.getString(R.string.activity_intent_filter_action))
            .putExtra(activity.getString(R.string.datawedge_intent_key_data), barcode)
            .putExtra(activity.getString(R.string.datawedge_intent_key_label_type), labelType))
        // Idles so the receiver's work is done before the caller inspects the list.
        idle()
    }

    /**
     * Takes the most recently added dialog fragment, since one tap can leave a new dialog above an
     * older one; null when no dialog is shown.
     */
    private fun dialog(activity: SCScanItemsActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<SCDialogFragment>().lastOrNull()?.view

    private fun tap(view: View?) {
        // The !! makes a missing view fail the test at once, rather than the click silently doing
        // nothing.
        view!!.performClick()
        idle()
    }

    /** A barcode typed on the manual-entry dialog. */
    private fun type(activity: SCScanItemsActivity, barcode: String) {
        tap(activity.findViewById(R.id.iv_manual_entry))
        // The dialog is looked up after the icon tap and its idle, because it exists only once the
        // fragment transaction has run.
        dialog(activity)!!.findViewById<EditText>(R.id.manual_entry_input).setText(barcode)
        tap(dialog(activity)!!.findViewById(R.id.manual_entry_positive_button))
    }

    /** Done, then yes on the question whether to finish the area. */
    private fun finishArea(activity: SCScanItemsActivity) {
        tap(activity.findViewById(R.id.tv_done))
        tap(dialog(activity)!!.findViewById(R.id.message))
    }

    private fun listed(activity: SCScanItemsActivity) =
        activity.adapter.getScannedItems().map { it.description to it.itemCount!!.toDouble() }

    /**
     * nextStartedActivity removes the intent it returns, so a second call yields the following
     * start or null.
     */
    private fun started(activity: SCScanItemsActivity) = shadowOf(activity).nextStartedActivity

    /** The area begun, the counts the back end holds then, and the screen started. */
    private fun openAndLaunch(): Pair<SCScanItemsActivity, Map<String, Double>> {
        // The area is opened before the baseline is read, so its begin transaction is already
        // processed and only this screen's scans change the counts.
        setup.openArea()
        val before = setup.counted()
        return setup.launch() to before
    }

    /** Waits until the back end counts one more of [barcode] than [before]. */
    private fun awaitCounted(before: Map<String, Double>, barcode: String) =
        waitFor { setup.counted()[barcode] == before[barcode]!! + 1 }

    @Test
    fun zebraScansAreListedAndEachAdditionReachesTheBackEndOnceTheNextScanIsTaken() {
        // The scanner flag is set before launch so the screen is built for scanner input.
        setup.openArea()
        prefs.setUsingScanner(true)
        val before = setup.counted()
        val activity = setup.launch()

        dataWedgeScan(activity, "012345678905", "LABEL-TYPE-UPCA")
        waitFor { listed(activity) == listOf("Blue mug" to 1.0) }
        dataWedgeScan(activity, "036000291452", "LABEL-TYPE-UPCA")
        waitFor { listed(activity).size == 2 }

        // The mug's count rises by one only after the second scan has been taken.
        awaitCounted(before, "012345678905")
        // Checked right after the mug arrives: the tea towel, scanned last, has not been counted
        // yet.
        assertEquals(before["036000291452"], setup.counted()["036000291452"])
    }

    @Test
    fun anItemShownToTheCameraIsCountedAfterATapOnThePreview() {
        val (activity, before) = openAndLaunch()
        idle() // laid out, with the camera area sized

        // the counter holds a UPC-A label to the phone's camera, upright; the camera sensor sees it turned
        val code = UPCAWriter().encode("012345678905", BarcodeFormat.UPC_A, 400, 160)
        // The bitmap is 160 wide and 400 tall, filled row by row; pixel index it sits at row
        // it/160 and column it%160 and reads the code matrix at x=it/160, y=it%160. The barcode's
        // bars therefore run across the image, e.g. pixel 805 (row 5, column 5) reads code column
        // 5, row 5.
        val still = Bitmap.createBitmap(IntArray(160 * 400) { if (code[it / 160, it % 160]) Color.BLACK else Color.WHITE }, 160, 400, Bitmap.Config.ARGB_8888)
        // PNG is lossless, so the quality argument has no effect on the pixels.
        val file = folder.newFile("still.png").apply { outputStream().use { still.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The still's path is passed through a system property, which stop() clears after the
        // test.
        System.setProperty("peldatia.camera.still", file.path)
        SCAppConstants.isAuditing = false // as an earlier scan-items screen left it on stopping
        tap(activity.findViewById(R.id.preview_view)) // the default scan mode waits for a tap on the preview

        // Waits for any item, then asserts the exact list, so a second detection of the same still
        // would also fail the test.
        waitFor { listed(activity).isNotEmpty() }
        assertEquals(listOf("Blue mug" to 1.0), listed(activity))
        finishArea(activity)
        awaitCounted(before, "012345678905")
    }

    /** Waits until the back end has received a transaction of [type] (of an audit, with [audit]). */
    private fun awaitReceived(type: String, audit: Boolean? = null) = waitFor {
        // Searches every transaction the back end received; audit null ignores the flag, true
        // requires isAuditKeep 1, and false matches when the flag is missing or any other value,
        // since a null lookup compares unequal to 1.
        setup.gathering.backend.received().any { it["data"].asJsonObject.let { d ->
            d["transactiontype"].asString == type && (audit == null || (d["isAuditKeep"]?.asInt == 1) == audit) } }
    }

    @Test
    fun finishingTheAreaOnAZebraDeviceSendsItsItemsAndOpensTheCongratulationScreen() {
        setup.openArea()
        prefs.setUsingScanner(true) // DataWedge reported a scanner
        val before = setup.counted()
        val activity = setup.launch()

        type(activity, "012345678905")
        waitFor { listed(activity) == listOf("Blue mug" to 1.0) }
        finishArea(activity)

        // One typed mug gives success_item_count 1.0 on the congratulation intent.
        val next = started(activity)
        assertEquals(SCCongratulationActivity::class.java.name, next.component!!.className)
        assertEquals(1.0, next.getDoubleExtra("success_item_count", 0.0), 0.0)
        awaitCounted(before, "012345678905")
        // Besides the mug's count, finishing the area sends an Accept Area transaction.
        awaitReceived("Accept Area")
    }

    @Test
    fun inModifyModeDoneReturnsTheScannedItemsToTheModifyScreen() {
        setup.openArea("auditor@store.example")
        prefs.setUsingScanner(true)
        // The auditor type and the modify state are both set before launch, which puts Done on the
        // path that returns results.
        prefs.setUserType(SCAppConstants.UserType.AUDITOR)
        prefs.setAuditState(SCAppConstants.AuditState.MODIFY)
        val activity = setup.launch()

        type(activity, "036000291452")
        waitFor { listed(activity) == listOf("Tea towel" to 1.0) }
        tap(activity.findViewById(R.id.tv_done))
        tap(dialog(activity)!!.findViewById(R.id.o))

        // In this mode Done finishes the screen with a result instead of starting another one.
        assertTrue(activity.isFinishing)
        val items = shadowOf(activity).resultIntent.getParcelableArrayExtra("modify_list_new_items")!!
        // Each parcelable in the result is cast to the scan entity, and its barcodes must be
        // exactly the one typed.
        assertEquals(listOf("036000291452"), items.map { (it as SCScanItemsEntity).barcode })
    }

    @Test
    fun abandoningTheAreaLeavesItsItemsUncountedAndGoesToTheDashboard() {
        val (activity, before) = openAndLaunch()

        type(activity, "012345678905")
        waitFor { listed(activity).size == 1 }
        tap(activity.findViewById(R.id.iv_abandon_area))
        tap(dialog(activity)!!.findViewById(R.id.message))

        assertEquals(SCDashboardActivity::class.java.name, started(activity).component!!.className)
        // Both the pending models and the queued messages must drain before the comparison, so an
        // item still in flight cannot slip past the equality check.
        waitFor { prefs.getPendingModels().isNullOrEmpty() && setup.gathering.storage.getQueuedMessages().isNullOrEmpty() }
        // After abandoning, every barcode's count equals the baseline, the mug included.
        assertEquals(before, setup.counted())
    }

    @Test
    fun anItemNotOnFileIsRefusedUnlessNotOnFileModeIsOn() {
        setup.openArea()
        val activity = setup.launch()

        type(activity, "999999999999")
        // No waitFor is possible for something that should not appear, so the test idles once and
        // asserts the list is still empty.
        idle()
        assertEquals(emptyList<Any>(), listed(activity))

        prefs.setNotOnFileMode(true) // the dashboard's not-on-file mode
        type(activity, "999999999999")
        // With not-on-file mode on, the same unknown barcode is listed under the percent-encoded
        // description, kept exactly as the code shows it.
        waitFor { listed(activity) == listOf("Item%20Not%20on%20File" to 1.0) }
    }

    @Test
    fun anEmptyManualEntryIsRefused() {
        setup.openArea()
        val activity = setup.launch()

        tap(activity.findViewById(R.id.iv_manual_entry))
        tap(dialog(activity)!!.findViewById(R.id.manual_entry_positive_button))

        // Confirming with no text leaves the dialog open and adds nothing to the list.
        assertNotNull(dialog(activity))
        assertEquals(emptyList<Any>(), listed(activity))
    }

    @Test
    fun undoTakesTheLastScanBackAndTheBackEndCountsTheRemoval() {
        val (activity, before) = openAndLaunch()
        type(activity, "012345678905")
        type(activity, "012345678905")
        waitFor { listed(activity) == listOf("Blue mug" to 2.0) }

        val list = activity.findViewById<RecyclerView>(R.id.rv_scanned_items)
        // Under Robolectric the list has no size until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null for any row until then.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.e2))
        // Two adds and one undo leave the single row at 1.0.
        assertEquals(listOf("Blue mug" to 1.0), listed(activity))

        finishArea(activity)
        // The back end sees add, add, remove, a net change of 2 − 1 = 1.
        awaitCounted(before, "012345678905")
    }

    @Test
    fun multiQuantityCountsTheQuantityGivenInOneTransactionOnlyWhenRolledUp() {
        setup.openArea()
        prefs.setSpecialQrMode(SCAppConstants.SpecialQRCodeMode.ENABLED) // the dashboard's multi-quantity mode
        val activity = setup.launch()

        // Types a barcode, waits for the quantity panel that multi-quantity mode shows, then
        // enters and confirms the quantity.
        fun enter(barcode: String, quantity: String) {
            type(activity, barcode)
            waitFor { activity.findViewById<View>(R.id.ll_quantity).visibility == View.VISIBLE }
            activity.findViewById<EditText>(R.id.et_quantity).setText(quantity)
            tap(activity.findViewById(R.id.tv_confirm))
        }

        enter("036000291452", "3")
        waitFor { listed(activity) == listOf("Tea towel" to 3.0) }
        // Without roll-up, a quantity of 3 queues three pending models, one per unit.
        assertEquals(3, prefs.getPendingModels()!!.size)
        assertFalse(activity.isFinishing) // the counter scans on, on the same screen

        // Turned on while the screen stays open, so the next entry takes the roll-up path.
        prefs.setMqRollUpEnabled(true)
        enter("012345678905", "2")
        waitFor { listed(activity).size == 2 }
        // By now the three earlier models are no longer pending, and the mug's quantity of 2 sits
        // in one model as multiquantitycount 2.0.
        assertEquals(listOf(2.0), prefs.getPendingModels()!!.map { it.transactionModel!!.data!!.multiquantitycount })
    }

    @Test
    fun theKeypadTypesTheQuantityOfTheItemShown() {
        setup.openArea()
        prefs.setSpecialQrMode(SCAppConstants.SpecialQRCodeMode.ENABLED)
        val activity = setup.launch()
        type(activity, "036000291452")
        waitFor { activity.findViewById<View>(R.id.ll_quantity).visibility == View.VISIBLE }
        tap(activity.findViewById(R.id.l)) // the keypad's 3
        tap(activity.findViewById(R.id.tv_confirm))
        waitFor { listed(activity) == listOf("Tea towel" to 3.0) }
    }

    @Test
    fun anAdvancedAuditComparesWithTheCountsTheBackEndHolds() {
        // a counter counts fixture F-200 ...
        setup.openArea(fixture = "F-200")
        val counting = setup.launch()
        type(counting, "012345678905")
        finishArea(counting)
        // The auditor's run compares against this count, so the test waits until the back end
        // holds it.
        waitFor { setup.counted("F-200")["012345678905"] == 1.0 }

        // ... then an auditor audits it, with advanced audits on
        setup.openArea("auditor@store.example", "F-200")
        prefs.setUserType(SCAppConstants.UserType.AUDITOR)
        prefs.setAuditState(SCAppConstants.AuditState.ENABLED)
        prefs.setAdvancedAuditType(SCAppConstants.AdvancedAudit.RANDOM_AREAS)
        val auditing = setup.launch()
        // The audit counts must be in storage before scanning, or there would be nothing to
        // compare the scan with.
        waitFor { setup.gathering.storage.getAuditCounts()?.isNotEmpty() == true }
        type(auditing, "012345678905")
        finishArea(auditing)
        waitFor { shadowOf(auditing).peekNextStartedActivity() != null }
        val matched = started(auditing)
        assertEquals(SCCongratulationActivity::class.java.name, matched.component!!.className)
        // One mug against a count of one sets the match flag on the congratulation intent.
        assertTrue(matched.getBooleanExtra("audit_mode_audit_count_match", false))

        // a second audit that finds an item nobody counted there is sent to the audit screen
        setup.openArea("auditor@store.example", "F-200")
        val second = setup.launch()
        waitFor { setup.gathering.storage.getAuditCounts()?.isNotEmpty() == true }
        type(second, "036000291452")
        finishArea(second)
        waitFor { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(SCAuditCompleteActivity::class.java.name, started(second).component!!.className)
    }

    @Test
    fun anAuditThatDiffersIsReviewedAgainstTheCountsComparedWithAndKept() {
        // an auditor counts F-200 in inventory: one mug, two tea towels
        setup.openArea("auditor@store.example", "F-200")
        prefs.setUserType(SCAppConstants.UserType.AUDITOR)
        val counting = setup.launch()
        listOf("012345678905", "036000291452", "036000291452").forEach { type(counting, it) }
        finishArea(counting)
        // The inventory count is 1 mug and 2 tea towels.
        waitFor { setup.counted("F-200") == mapOf("012345678905" to 1.0, "036000291452" to 2.0) }

        // unlocks the audit and audits F-200, whose photo screen logs before the area begins; finds one mug and one tea towel
        prefs.setAuditState(SCAppConstants.AuditState.ENABLED)
        // Any-areas mode lets the auditor audit an area they counted themselves.
        prefs.setAdvancedAuditType(SCAppConstants.AdvancedAudit.ANY_AREAS)
        setup.openArea("auditor@store.example", "F-200") {
            // The photo screen is built inside the callback, so its log is sent after the area
            // data is stored and before the begin.
            Robolectric.buildActivity(SCImageCaptureActivity::class.java).setup()
            awaitReceived("Log", audit = true)
        }
        val auditing = setup.launch()
        // Two entries, one per barcode counted above.
        waitFor { setup.gathering.storage.getAuditCounts()?.size == 2 }
        listOf("012345678905", "036000291452").forEach { type(auditing, it) }
        finishArea(auditing)
        waitFor { shadowOf(auditing).peekNextStartedActivity() != null }
        // The complete screen is built from the intent the auditing screen started, as the system
        // would deliver it.
        val complete = Robolectric.buildActivity(SCAuditCompleteActivity::class.java, started(auditing)).setup().get()
        tap(complete.findViewById(R.id.A))

        val details = Robolectric.buildActivity(SCAuditDetailsActivity::class.java, shadowOf(complete).nextStartedActivity).setup().get()
        // Laid out for the same reason as the scanned-items list.
        val rows = details.findViewById<RecyclerView>(R.id.a).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // Per row, the inventory count is shown beside the audit's: the mug 1 and 1, the tea
        // towels 2 and 1.
        assertEquals(listOf("1" to "1", "2" to "1"), (0 until 2).map { i ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.let { it.findViewById<TextView>(R.id.b).text.toString() to it.findViewById<TextView>(R.id.c).text.toString() } })
        // Totals: 1 + 2 = 3 counted against 1 + 1 = 2 audited.
        assertEquals("3" to "2", details.findViewById<TextView>(R.id.h3).text.toString() to details.findViewById<TextView>(R.id.r3).text.toString())
        tap(details.findViewById(R.id.x))
        tap(details.dialog()!!.findViewById(R.id.o))

        assertEquals(SCCongratulationActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        // Keeping the audit sends an Accept Audit transaction.
        awaitReceived("Accept Audit")
    }

    @Test
    fun theTwoScanSettingsAreKept() {
        val settings = Robolectric.buildActivity(SCScanItemsSettingsActivity::class.java).setup().get()
        // The two switches are set opposite to each other, so a reload showing the same state as
        // before would fail at least one check.
        settings.findViewById<SwitchCompat>(R.id.W1).isChecked = false
        settings.findViewById<SwitchCompat>(R.id.X1).isChecked = true
        tap(settings.findViewById(R.id.P0))

        // A fresh activity reads the stored values, proving they were saved and not only held in
        // the first screen.
        val again = Robolectric.buildActivity(SCScanItemsSettingsActivity::class.java).setup().get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.W1).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.X1).isChecked)
    }

    @Test
    fun aScanOfAnItemTreatedAsANumberIsFoundWithoutItsLeadingZeros() {
        setup.openArea()
        prefs.setUsingScanner(true)
        val plain = setup.launch()
        // The 13-character scan does not match the tea towel stored as 036000291452 while numeric
        // mode is off.
        dataWedgeScan(plain, "0036000291452", "LABEL-TYPE-EAN13")
        idle()
        assertEquals(emptyList<Any>(), listed(plain))

        prefs.setBarcodeNumeric(true)
        // A new screen is launched after the preference changes.
        val numeric = setup.launch()
        dataWedgeScan(numeric, "0036000291452", "LABEL-TYPE-EAN13")
        waitFor { listed(numeric) == listOf("Tea towel" to 1.0) }
    }

    @Test
    fun aScanIsTakenOnlyWithinTheConfiguredLengthRangeOfItsType() {
        setup.openArea()
        prefs.setUsingScanner(true)
        val activity = setup.launch()

        // Code 128 may be 6 to 20 long: a shorter one is refused before it is looked up
        dataWedgeScan(activity, "AB12", "LABEL-TYPE-CODE128")
        // AB12 is 4 characters, below the minimum of 6, so nothing is queued even after the
        // broadcast's idle.
        assertTrue(prefs.getPendingModels().isNullOrEmpty())
        // a longer one is looked up and, not being on file, goes to the back end as an invalid item
        dataWedgeScan(activity, "AB123456", "LABEL-TYPE-CODE128")
        waitFor { !prefs.getPendingModels().isNullOrEmpty() }
        // AB123456 is 8 characters, within 6 to 20; it is not on file, so it is queued as an
        // Invalid Item carrying its barcode.
        assertEquals(listOf("Invalid Item" to "AB123456"),
            prefs.getPendingModels()!!.map { it.transactionModel!!.data!!.transactiontype to it.transactionModel!!.data!!.barcode })
    }
}
