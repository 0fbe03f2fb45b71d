/*
 * Checks the set-up screens one at a time. Each test builds an activity with Robolectric and acts
 * on it by clicking or by answering its permission request. It then reads which screen the
 * activity starts next through nextScreen, or what it shows or sends. The class extends
 * ScreensTest, which provides app, setup and nextScreen; setup also holds the back end and the
 * preferences that the assertions read.
 */
package io.peldatia.android.modules

import android.Manifest
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import io.peldatia.android.R
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.splash.view.SCSplashActivity
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The splash (job 1), the magic link's confirmation (job 3), the Wi-Fi check (job 5), the walkthrough
 * (job 11) and the camera permission (job 26) against the stand-in back end.
 */
internal class SCSetUpScreensTest : ScreensTest() {
    /**
     * Builds and sets up a fresh splash activity each call and returns the class name of the
     * activity it starts; the !! fails if that intent has no explicit component.
     */
    private fun splashGoesTo() =
        nextScreen(Robolectric.buildActivity(SCSplashActivity::class.java).setup().get()).component!!.className

    @Test
    fun theSplashRoutesANewUserToSignInAndASignedInOneToTheCountKeys() {
        // With no one signed in, the splash goes to SCLoginActivity; after signIn, the same call
        // must lead to count-key selection.
        assertEquals(SCLoginActivity::class.java.name, splashGoesTo())
        // signed in, on a mobile network (Robolectric's default): no Wi-Fi check
        setup.signIn("counter@store.example")
        assertEquals(SCCountKeySelectionActivity::class.java.name, splashGoesTo())
    }

    @Test
    fun theConfirmationResendsTheLink() {
        // The email_id extra is the address that the confirmation message must show and that the
        // resend must use.
        val screen = Robolectric.buildActivity(SCEmailConfirmationActivity::class.java,
            Intent(app, SCEmailConfirmationActivity::class.java).putExtra("email_id", "auditor@store.example")).setup().get()
        assertEquals(app.getString(R.string.confirmation_msg, "auditor@store.example"),
            screen.findViewById<TextView>(R.id.tvConfirmationMessage).text.toString())

        screen.findViewById<TextView>(R.id.btnResend).performClick()
        // The resend completes asynchronously, so waitFor polls until the email-sent toast shows;
        // the back end must then hold a link for the address.
        waitFor { ShadowToast.showedToast(app.getString(R.string.text_email_sent)) }
        assertNotNull(setup.backend.magicLink("auditor@store.example"))
    }

    @Test
    fun theWifiCheckGoesOnToTheCountKeys() {
        val screen = Robolectric.buildActivity(SCWifiCheckActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(SCCountKeySelectionActivity::class.java.name, nextScreen(screen).component!!.className)
    }

    @Test
    fun theWalkthroughsLastPageOpensTheDashboard() {
        val screen = Robolectric.buildActivity(SCWalkThroughActivity::class.java).setup().get()
        // Setting currentItem to index 5 jumps straight to the sixth page, whose title must be
        // walkthrough_title_6.
        screen.findViewById<ViewPager>(R.id.ViewPager1).currentItem = 5
        assertEquals(app.getString(R.string.walkthrough_title_6), screen.findViewById<TextView>(R.id.Z2).text)
        // On this page b3 must read walkthrough_start; clicking it opens the dashboard and records
        // in prefs that the walkthrough was shown.
        screen.findViewById<TextView>(R.id.b3).apply { assertEquals(app.getString(R.string.walkthrough_start), text) }.performClick()
        assertEquals(SCDashboardActivity::class.java.name, nextScreen(screen).component!!.className)
        assertTrue(setup.prefs.isWalkThroughShown())
    }

    @Test
    fun theCameraPermissionOnceAllowedReturnsToTheScreenThatSentIt() {
        val screen = Robolectric.buildActivity(SCCameraPermissionActivity::class.java, Intent(app, SCCameraPermissionActivity::class.java)
            .putExtra("source_screen", "scan_item").putExtra("fixture_balance_hand_count_enabled", true)).setup().get()
        // Clicking H leads to the permission request; the test grants the permission in the shadow
        // application and delivers the answer itself.
        screen.findViewById<Button>(R.id.H).performClick()
        // the system's prompt, answered: allowed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The answer arrives with request code 6001 and PERMISSION_GRANTED (0); the screen must
        // then start SCScanItemsActivity for source_screen scan_item, pass on the fixture flag,
        // and finish.
        screen.onRequestPermissionsResult(6001, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        val next = nextScreen(screen)
        assertEquals(SCScanItemsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fixture_balance_hand_count_enabled", false))
        assertTrue(screen.isFinishing)
    }
}
