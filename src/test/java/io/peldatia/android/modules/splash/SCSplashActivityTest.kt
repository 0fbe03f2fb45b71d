package io.peldatia.android.modules.splash

import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.modules.ScreensTestApp
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.splash.view.SCSplashActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The splash screen (job 1) under Robolectric against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SCSplashActivityTest {
    private val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = app.setup.stop()

    private fun splashGoesTo() =
        nextScreen(Robolectric.buildActivity(SCSplashActivity::class.java).setup().get()).component!!.className

    @Test
    fun routesANewUserToSignInAndASignedInOneToTheCountKeys() {
        app.setup = GatheringTestSetup(app)
        assertEquals(SCLoginActivity::class.java.name, splashGoesTo())
        // signed in, on a mobile network (Robolectric's default): no Wi-Fi check
        app.setup.signIn("counter@store.example")
        assertEquals(SCCountKeySelectionActivity::class.java.name, splashGoesTo())
    }
}
