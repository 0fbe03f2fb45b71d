package io.peldatia.android.modules.commons

import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTestApp
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.welcome.GatheringTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Wi-Fi check (job 5). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SCWifiCheckActivityTest {
    private val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = app.setup.stop()

    @Test
    fun nextGoesOnToTheCountKeys() {
        app.setup = GatheringTestSetup(app)
        val screen = Robolectric.buildActivity(SCWifiCheckActivity::class.java).setup().get()
        screen.findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(SCCountKeySelectionActivity::class.java.name, nextScreen(screen).component!!.className)
    }
}
