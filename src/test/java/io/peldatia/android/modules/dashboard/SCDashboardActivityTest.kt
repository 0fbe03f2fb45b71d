/*
 * Drives the dashboard activity as a store manager on count SPRING-2024, building a fresh activity
 * for each test against the back end held by setup. Helpers rebuild what other parts of the app
 * leave behind: pending queues a transaction, scanPasscode sends a Urovo decode broadcast,
 * openAuditPasscode reaches the passcode fragment, and operatorSetsInventoryStatus posts a GraphQL
 * mutation. Outcomes that depend on the back end are awaited with waitFor. Main-looper work is run
 * with idle before views or prompts are read.
 */
package io.peldatia.android.modules.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.idle
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.utils.CommonUtils
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.utils.SCAppConstants
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard (jobs 12, 13, 14) under Robolectric against the stand-in back end, as a store manager. */
@RunWith(RobolectricTestRunner::class)
class SCDashboardActivityTest {
    /**
     * Built anew for each test. storeManager also sets the user type the dashboard reads at
     * launch.
     */
    private val app: SCApplication = ApplicationProvider.getApplicationContext()
    private val setup = DashboardTestSetup.storeManager(app)

    @After
    fun stop() {
        // Only the camera test sets this property. Clearing it after every test keeps later tests
        // from seeing its image.
        setup.stop()
        System.clearProperty("peldatia.camera.still")
    }

    /**
     * setup() runs the activity through create, start, resume and visible.
     */
    private fun launch() = Robolectric.buildActivity(SCDashboardActivity::class.java).setup().get()

    private fun SCDashboardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()


    /** An area's transaction waiting to be sent, as the scan screens leave it in the queue. */
    private fun pending(fixture: String) {
        // Each fixture gives a different body and so a different MD5 key. F-100 and F-200
        // therefore make two queue entries.
        val body = """{"transactionid":"t-$fixture","data":{"transactiontype":"Add Item","fixtureid":"$fixture"}}"""
        setup.storage.addSqs(CommonUtils.computeMd5Hex(body)!!, body, "https://sqs.example/queue")
    }

    @Test
    fun homeShowsTheStatusASubscriptionDeliversAndThePendingUploads() {
        pending("F-100")
        pending("F-200")
        // Waits until both entries are stored before the screen is launched and counts them.
        waitFor { setup.storage.getQueuedMessages()!!.size == 2 }
        val activity = launch()
        // q3 must show 2, the two queued transactions.
        assertEquals("2", activity.text(R.id.q3))
        assertEquals(activity.getString(R.string.message_auditing_unlocked), activity.text(R.id.d3))

        // an operator closes the count; the home screen follows once its subscription is taken
        var round = 0
        // round++ gives the old value, so the mutation is sent on polls 0, 50, 100 and so on. Then
        // round is 1, 51, 101: 1 and 101 send Closed, 51 sends Completed, so each resend changes
        // the status. Resending keeps trying until the screen's subscription is in place.
        waitFor {
            if (round++ % 50 == 0) operatorSetsInventoryStatus(if (round % 100 == 1) "Closed" else "Completed")
            activity.text(R.id.d3) == activity.getString(R.string.message_auditing_locked)
        }
    }

    @Test
    fun theOfflineBannerFollowsTheAppsBroadcast() {
        val activity = launch()
        // Sends the app's local banner broadcast, runs the main looper so the receiver sees it,
        // and returns u1's visibility.
        fun banner(message: String): Int {
            LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("io.peldatia.com.show-banner").putExtra("message", message))
            idle()
            return activity.findViewById<View>(R.id.u1).visibility
        }
        assertEquals(View.VISIBLE, banner("show"))
        assertEquals(View.GONE, banner("hide"))
    }

    @Test
    fun startButtonOpensTheScanFixtureScreenOnceTheCameraIsAllowed() {
        // Without the camera permission the start tap leads to the permission screen. A second
        // dashboard launched after granting it goes to the fixture scan.
        val activity = launch()
        activity.findViewById<View>(R.id.M).performClick()
        assertEquals(SCCameraPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val again = launch()
        again.findViewById<View>(R.id.M).performClick()
        assertEquals(SCScanFixtureActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aModeWithoutPasscodeAppliesAtOnce() {
        val activity = launch()
        // With no audit passcode enabled, the tap sets the modify state and the toolbar title at
        // once.
        activity.findViewById<View>(R.id.cl_modify).performClick()
        assertEquals(SCAppConstants.AuditState.MODIFY.state, setup.prefs.getAuditState())
        assertEquals(activity.getString(R.string.txt_modify_audits), activity.text(R.id.tv_toolbar_title))
    }

    @Test
    fun theRightPasscodeUnlocksItsMode() {
        // 4321 is the passcode the back end accepts. The state is polled because it changes only
        // after the back end has answered.
        val activity = openAuditPasscode()
        scanPasscode("4321")
        waitFor { setup.prefs.getAuditState() == SCAppConstants.AuditState.ENABLED.state }
        assertTrue(setup.prefs.isAuditPasscodeUnlocked())
        assertEquals(activity.getString(R.string.auditdashboard), activity.text(R.id.tv_toolbar_title))
    }

    @Test
    fun aPasscodeShownToTheCameraUnlocksItsMode() {
        // Encodes 4321 as a 240 by 240 QR matrix. Pixel i is read at x = i % 240 and y = i / 240,
        // so i = 241 is x 1, y 1, black where the matrix is set.
        val code = QRCodeWriter().encode("4321", BarcodeFormat.QR_CODE, 240, 240)
        val still = File.createTempFile("passcode", ".png").apply { deleteOnExit() }
        still.outputStream().use {
            Bitmap.createBitmap(IntArray(240 * 240) { i -> if (code[i % 240, i / 240]) Color.BLACK else Color.WHITE }, 240, 240,
                Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The PNG's path is put in peldatia.camera.still before launch. The tap on preview_view
        // then leads to the same unlock as a scanned passcode.
        System.setProperty("peldatia.camera.still", still.path)
        setup.prefs.setAuditPasscodeEnabled(true)
        val activity = launch()
        activity.findViewById<View>(R.id.cl_audit).performClick()
        idle()
        activity.findViewById<View>(R.id.preview_view).performClick()
        waitFor { setup.prefs.getAuditState() == SCAppConstants.AuditState.ENABLED.state }
    }

    @Test
    fun aWrongPasscodeShowsTheBackEndsMessage() {
        val activity = openAuditPasscode()
        // 0000 is refused. The prompt shows the back end's own text, and the audit state stays
        // DISABLED.
        scanPasscode("0000")
        waitFor { activity.dialog() != null }
        assertEquals("Wrong passcode", activity.dialog()!!.findViewById<TextView>(R.id.dialogMessage).text)
        assertEquals(SCAppConstants.AuditState.DISABLED.state, setup.prefs.getAuditState())
    }

    @Test
    fun theHandCountLockOpensTheScanFixtureScreenOnceItsPasscodeIsScanned() {
        // The HAND_COUNT_LOCK command opens the dashboard straight on the hand-count passcode. The
        // Urovo setting makes the scanPasscode broadcast be taken as input.
        setup.prefs.setUrovoEnabled(true)
        val intent = Intent(app, SCDashboardActivity::class.java).putExtra("COMMAND", "HAND_COUNT_LOCK")
        val activity = Robolectric.buildActivity(SCDashboardActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.hand_count_lock_passcode), activity.text(R.id.tv_passcode_title))
        scanPasscode("4321")
        // The next screen starts only after the back end accepts the passcode, hence the wait.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SCScanFixtureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aZebraScannerAnsweringTheEnumerationIsUsed() {
        launch()
        val scanner = android.os.Bundle().apply { putString("SCANNER_NAME", "2D Barcode Imager") }
        // Sent as a global broadcast in the DataWedge enumeration result format, listing one
        // scanner. After idle delivers it, the app must mark the scanner as in use.
        app.sendBroadcast(Intent("com.symbol.datawedge.api.RESULT_ACTION").addCategory(Intent.CATEGORY_DEFAULT)
            .putExtra("com.symbol.datawedge.api.RESULT_ENUMERATE_SCANNERS", arrayListOf(scanner)))
        idle()
        assertTrue(setup.prefs.isUsingScanner())
    }

    @Test
    fun logoutClearsTheSessionAndOpensTheSignIn() {
        val activity = launch()
        activity.findViewById<TextView>(R.id.tv_logout).performClick()
        // Logout first shows a prompt; idle lets it attach so its o view can be tapped.
        idle()
        activity.dialog()!!.findViewById<TextView>(R.id.o).performClick()
        assertEquals(SCLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Confirming opens the sign-in and resets the store id to its policy default.
        assertEquals(SCPolicy.STORE_ID.defaultValue, setup.prefs.getStoreId())
    }

    @Test
    fun logoutIsRefusedWhileTransactionsWait() {
        // One queued transaction is enough for the prompt to show sync_title and for no screen to
        // start.
        pending("F-100")
        waitFor { setup.storage.getQueuedMessages()!!.size == 1 }
        val activity = launch()
        activity.findViewById<TextView>(R.id.tv_logout).performClick()
        idle()
        assertEquals(activity.getString(R.string.sync_title), activity.dialog()!!.findViewById<TextView>(R.id.l).text)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The audit mode asks for a passcode; the device has a Urovo scanner to scan it with. */
    private fun openAuditPasscode(): SCDashboardActivity {
        // Both settings must be on before launch for the audit tap to show SCModePasscodeFragment
        // in content_container.
        setup.prefs.setAuditPasscodeEnabled(true)
        setup.prefs.setUrovoEnabled(true)
        val activity = launch()
        activity.findViewById<View>(R.id.cl_audit).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_container) is SCModePasscodeFragment)
        return activity
    }

    /** The Urovo scanner's broadcast for a QR code. */
    private fun scanPasscode(passcode: String) {
        // Carries the decoded text under barcode_string with a symbologyId, the extras the Urovo
        // decode intent holds.
        app.sendBroadcast(Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", passcode).putExtra("symbologyId", 31))
        idle()
    }

    private fun operatorSetsInventoryStatus(status: String) {
        // Posts to the back end's /graphql endpoint. In the raw strings, ${'$'} yields the literal
        // $ of the GraphQL variables $k and $i.
        val mutation = URL(setup.backend.url() + "/graphql").openConnection() as HttpURLConnection
        mutation.doOutput = true
        mutation.outputStream.use {
            it.write(("""{"query":"mutation(${'$'}k: String!, ${'$'}i: AWSJSON) { updateMobileConfig(countkey: ${'$'}k, input: ${'$'}i) """ +
                """{ countkey } }","variables":{"k":"SPRING-2024","i":{"inventoryStatus":"$status"}}}""").toByteArray())
        }
        // Reading responseCode sends the request, and 200 checks that the back end accepted the
        // mutation.
        assertEquals(200, mutation.responseCode)
    }
}
