/*
 * Exercises the sign-in screen through its e-mail field and through links passed as the intent's
 * data. A valid address requests a link and moves to the confirmation screen, while a malformed
 * address gets an error dialog. An opened link signs the user in and moves on, unless its code is
 * wrong or a newer release is required. Link tests first request a link through the REST client so
 * that setup.backend.magicLink has one to return. Results are read from the next started screen,
 * dialogs, toasts, and the stored user id and id token.
 */
package io.peldatia.android.modules.login

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTest
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signing in by an e-mail magic link (job 2) under Robolectric against the stand-in back end. */
internal class SCLoginActivityTest : ScreensTest() {
    /**
     * Without a link the intent's data is null, which is the plain e-mail entry path. A given link
     * string is parsed into the intent's Uri, which is the path the screen takes when a link is
     * opened.
     */
    private fun signInScreen(link: String? = null) = Robolectric.buildActivity(SCLoginActivity::class.java,
        Intent(app, SCLoginActivity::class.java).setData(link?.let { Uri.parse(it) })).setup().get()

    /**
     * apply returns the screen itself after the click, so callers can inspect what it started or
     * showed.
     */
    private fun signInWith(email: String): SCLoginActivity = signInScreen().apply {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<TextView>(R.id.btnSignIn).performClick()
    }

    @Test
    fun sendsTheMagicLinkAndShowsTheConfirmation() {
        val next = nextScreen(signInWith("counter@store.example"))
        assertEquals(SCEmailConfirmationActivity::class.java.name, next.component!!.className)
        assertEquals("counter@store.example", next.getStringExtra("email_id"))
        assertNotNull(setup.backend.magicLink("counter@store.example"))
    }

    @Test
    fun anInvalidEmailShowsItsError() {
        // An address with no @ fails validation. The test waits for the dialog rather than
        // assuming it is up right after the click.
        val screen = signInWith("counter.store.example")
        waitFor { screen.dialog() != null }
        val dialog = screen.dialog()!!
        assertEquals(app.getString(R.string.err_enter_valid_email), dialog.findViewById<TextView>(R.id.dialog_exit_message).text)
    }

    @Test
    fun openingTheMagicLinkSignsInAndGoesOn() {
        // the counter skipped the in-app update before: the Play update check (which needs the Play
        // Store app) is not asked again
        setup.prefs.setAppUpdateRequested(true)
        // blockingFirst blocks until the request completes, so the back end holds the link before
        // the screen is opened with it.
        setup.rest().requestMagicLink(SCMagicLinkRequest("counter@store.example")).blockingFirst()
        val screen = signInScreen(setup.backend.magicLink("counter@store.example"))
        assertEquals(SCCountKeySelectionActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals(101, setup.prefs.getUserId())
    }

    @Test
    fun aWrongCodeShowsItsError() {
        setup.prefs.setAppUpdateRequested(true)
        setup.rest().requestMagicLink(SCMagicLinkRequest("counter@store.example")).blockingFirst()
        // The regex replaces only the code parameter's value, up to the next & or the end of the
        // link. The rest of the link stays as issued, so only the code check can fail.
        val link = setup.backend.magicLink("counter@store.example").replace(Regex("code=[^&]+"), "code=not-the-code")
        val screen = signInScreen(link)
        waitFor { ShadowToast.showedToast("This sign-in link is not valid or has expired") }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        // A refused link leaves no token behind, whether the value is null or empty.
        assertTrue(setup.prefs.getIdToken().isNullOrEmpty())
    }

    @Test
    fun aNewerReleaseAsksForTheUpdateInsteadOfSigningIn() {
        // This test does not call setAppUpdateRequested, so the update check runs. With the back
        // end's latestVersion raised, opening an otherwise valid link shows the update dialog. No
        // screen starts and no id token is stored.
        setup.backend.data("app-update.json").asJsonObject["android"].asJsonObject.addProperty("latestVersion", "24.6.2.279")
        setup.rest().requestMagicLink(SCMagicLinkRequest("counter@store.example")).blockingFirst()
        val screen = signInScreen(setup.backend.magicLink("counter@store.example"))
        waitFor { screen.dialog() != null }
        val dialog = screen.dialog()!!
        assertEquals(app.getString(R.string.update_title), dialog.findViewById<TextView>(R.id.l).text)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertTrue(setup.prefs.getIdToken().isNullOrEmpty())
    }
}
