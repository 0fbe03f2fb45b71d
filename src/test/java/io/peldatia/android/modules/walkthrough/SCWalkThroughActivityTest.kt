package io.peldatia.android.modules.walkthrough

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTestApp
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The walkthrough (job 11). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SCWalkThroughActivityTest {
    private val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = app.setup.stop()

    @Test
    fun theLastPageOpensTheDashboard() {
        app.setup = GatheringTestSetup(app, "SPRING-2024")
        val screen = Robolectric.buildActivity(SCWalkThroughActivity::class.java).setup().get()
        screen.findViewById<ViewPager>(R.id.ViewPager1).currentItem = 5
        assertEquals(app.getString(R.string.walkthrough_title_6), screen.findViewById<TextView>(R.id.Z2).text)
        screen.findViewById<TextView>(R.id.b3).apply { assertEquals(app.getString(R.string.walkthrough_start), text) }.performClick()
        assertEquals(SCDashboardActivity::class.java.name, nextScreen(screen).component!!.className)
        assertTrue(app.setup.prefs.isDeviceRegistered())
    }
}
