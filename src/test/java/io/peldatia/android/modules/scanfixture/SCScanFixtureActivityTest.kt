package io.peldatia.android.modules.scanfixture

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.utils.SCAppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Scanning an area tag to open it for counting (job 18), each way it reaches the screen, and the fixture photo (job 25). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SCApplication::class)
class SCScanFixtureActivityTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app: SCApplication = ApplicationProvider.getApplicationContext()
    private val setup = ScanFixtureTestSetup(app)

    @After
    fun stop() {
        System.clearProperty("peldatia.camera.still")
        setup.stopAll()
    }

    /** The scan-fixture screen, once the store's data is on the device; without the picture flow unless [photos]. */
    private fun screen(photos: Boolean = false): SCScanFixtureActivity {
        if (!photos) setup.configure("""{"PictureFlow":false}""")
        setup.gather()
        return Robolectric.buildActivity(SCScanFixtureActivity::class.java).setup().get()
    }

    /** The counter types [tag] and confirms it. */
    private fun type(activity: SCScanFixtureActivity, tag: String) {
        val field = activity.findViewById<TextView>(R.id.autocomplete_fixture_no)
        field.text = tag
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        setup.dialogView<TextView>(activity, R.id.o).performClick()
    }

    /** The area is begun at the back end and the scan-items screen opens for it. */
    private fun assertAreaOpened(activity: SCScanFixtureActivity, tag: String) {
        val next = setup.next(activity)
        assertEquals(SCScanItemsActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("fixture_balance_hand_count_enabled", true))
        waitFor { setup.received("Area Begin", tag).size == 1 }
        assertEquals("SPRING-2024", setup.received("Area Begin", tag)[0]["data"].asJsonObject["countkey"].asString)
    }

    @Test
    fun aListedAreaTagTypedInBeginsTheAreaAndOpensScanItems() {
        val activity = screen()
        type(activity, "F-100-1-7")
        assertAreaOpened(activity, "F-100-1-7")
    }

    @Test
    fun anAreaTagNotInTheListIsRefused() {
        val activity = screen()
        activity.findViewById<TextView>(R.id.autocomplete_fixture_no).apply { text = "F-900-1-1" }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(activity.getString(R.string.invalid_scan), setup.dialogView<TextView>(activity, R.id.tvAlertMessage).text)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anAreaAlreadyCountedAsksBeforeCountingItAgain() {
        val first = screen()
        type(first, "F-200-1-50")
        assertAreaOpened(first, "F-200-1-50")

        val again = Robolectric.buildActivity(SCScanFixtureActivity::class.java).setup().get()
        type(again, "F-200-1-50")
        assertEquals(again.getString(R.string.already_scanned), setup.dialogView<TextView>(again, R.id.area_dialog_title).text)
        assertEquals(null, shadowOf(again).nextStartedActivity)
        assertEquals(1, setup.received("Area Begin", "F-200-1-50").size)
    }

    @Test
    fun anAreaTagFromDataWedgeIsTakenWithoutConfirming() {
        setup.prefs.setUsingScanner(true)
        val activity = screen()
        activity.sendBroadcast(Intent("io.peldatia.android.SCAN").putExtra("com.symbol.datawedge.data_string", "F-100-1-8")
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-QRCODE"))
        assertAreaOpened(activity, "F-100-1-8")
    }

    @Test
    fun anAreaTagFromAUrovoScannerIsTakenWithoutConfirming() {
        setup.prefs.setUrovoEnabled(true)
        val activity = screen()
        activity.sendBroadcast(Intent("android.intent.ACTION_DECODE_DATA").putExtra("barcode_string", "F-100-1-9").putExtra("symbologyId", 31))
        assertAreaOpened(activity, "F-100-1-9")
    }

    @Test
    fun anAreaTagShownToTheCameraIsTakenWithoutConfirming() {
        val code = QRCodeWriter().encode("F-100-1-10", BarcodeFormat.QR_CODE, 240, 240)
        val still = Bitmap.createBitmap(IntArray(240 * 240) { if (code[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
        val file = folder.newFile("tag.png").apply { outputStream().use { still.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("peldatia.camera.still", file.path)
        SCAppConstants.appStartTime = 0
        val activity = screen()
        assertAreaOpened(activity, "F-100-1-10")
    }

    @Test
    fun withThePictureFlowTheAreaIsPhotographedUploadedAndAnnounced() {
        val activity = screen(photos = true)
        type(activity, "F-300-1-90")
        val permission = setup.next(activity)
        assertEquals(SCCameraStoragePermissionActivity::class.java.name, permission.component!!.className)
        // the area begins with its photo, not before
        assertTrue(setup.received("Area Begin", "F-300-1-90").isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val grant = Robolectric.buildActivity(SCCameraStoragePermissionActivity::class.java, permission).setup().get()
        grant.findViewById<TextView>(R.id.H).performClick()
        val capture = setup.next(grant)
        assertEquals(SCImageCaptureActivity::class.java.name, capture.component!!.className)

        val still = folder.newFile("shelf.png").apply { outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        System.setProperty("peldatia.camera.still", still.path)
        val camera = Robolectric.buildActivity(SCImageCaptureActivity::class.java, capture).setup().get()
        camera.findViewById<TextView>(R.id.btn_capture).performClick()
        assertEquals(SCScanItemsActivity::class.java.name, setup.next(camera).component!!.className)

        waitFor { setup.received("Area Begin", "F-300-1-90").isNotEmpty() }
        val image = setup.received("Area Begin", "F-300-1-90")[0]["data"].asJsonObject["image"].asString
        val directory = "sc-fixture-images/fixtures/sid-11/uid-${setup.prefs.getUserId()}/SPRING-2024/"
        assertTrue(image, image.startsWith(directory) && image.endsWith(".jpg"))
        // the photo is in the bucket under that key
        waitFor { runCatching { (java.net.URL(setup.backend.url() + "/" + image).openConnection() as java.net.HttpURLConnection).responseCode == 200 }.getOrDefault(false) }
    }
}
