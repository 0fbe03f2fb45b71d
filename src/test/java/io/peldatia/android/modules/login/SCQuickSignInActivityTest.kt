package io.peldatia.android.modules.login

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTest
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.login.view.SCQuickSignInActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.utils.SCAppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Quick sign-in (job 4): a sign-in QR code shown to the camera (the camera stand-in's still image). */
internal class SCQuickSignInActivityTest : ScreensTest() {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun allowTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the counter skipped the in-app update before (the Play update check needs the Play Store app)
        setup.prefs.setAppUpdateRequested(true)
    }

    @After
    fun noStill() {
        System.clearProperty("peldatia.camera.still")
    }

    /** Opens quick sign-in with the camera showing a QR code of [link], and taps the preview to scan. */
    private fun scan(link: String): SCQuickSignInActivity {
        val code = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240)
        val still = Bitmap.createBitmap(IntArray(240 * 240) { if (code[it % 240, it / 240]) Color.BLACK else Color.WHITE }, 240, 240, Bitmap.Config.ARGB_8888)
        System.setProperty("peldatia.camera.still", folder.newFile("still.png").apply {
            outputStream().use { still.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path)
        val screen = Robolectric.buildActivity(SCQuickSignInActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.preview_view).performClick()
        return screen
    }

    @Test
    fun aSignInCodeSignsInAndGoesOn() {
        setup.rest().requestMagicLink(SCMagicLinkRequest("auditor@store.example")).blockingFirst()
        val screen = scan(setup.backend.magicLink("auditor@store.example").replace("/login-link", "/quick-sign-in"))
        assertEquals(SCCountKeySelectionActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals(102, setup.prefs.getUserId())
    }

    @Test
    fun aCodeOfAnotherAddressIsRefused() {
        val screen = scan("https://links.example/welcome?code=482913&user=auditor@store.example")
        // the code is read, found not to be a sign-in code, and the scanning stops
        waitFor { SCAppConstants.isInitialized && screen.findViewById<View>(R.id.layout_result_panel).visibility == View.GONE }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(setup.prefs.getIdToken().isNullOrEmpty())
    }
}
