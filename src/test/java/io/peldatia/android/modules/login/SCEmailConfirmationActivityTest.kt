package io.peldatia.android.modules.login

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTestApp
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The magic-link confirmation and its resend (job 3) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SCEmailConfirmationActivityTest {
    private val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = app.setup.stop()

    @Test
    fun resendSendsANewLink() {
        app.setup = GatheringTestSetup(app)
        val screen = Robolectric.buildActivity(SCEmailConfirmationActivity::class.java,
            Intent(app, SCEmailConfirmationActivity::class.java).putExtra("email_id", "auditor@store.example")).setup().get()
        assertEquals(app.getString(R.string.confirmation_msg, "auditor@store.example"),
            screen.findViewById<TextView>(R.id.tvConfirmationMessage).text.toString())

        screen.findViewById<TextView>(R.id.btnResend).performClick()
        waitFor { ShadowToast.showedToast(app.getString(R.string.text_email_sent)) }
        assertNotNull(app.setup.backend.magicLink("auditor@store.example"))
    }
}
