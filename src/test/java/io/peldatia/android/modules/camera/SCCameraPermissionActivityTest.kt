package io.peldatia.android.modules.camera

import android.Manifest
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTestApp
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The camera permission screen (job 26). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SCCameraPermissionActivityTest {
    private val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = app.setup.stop()

    @Test
    fun onceAllowedItReturnsToTheScreenThatSentIt() {
        app.setup = GatheringTestSetup(app, "SPRING-2024")
        val screen = Robolectric.buildActivity(SCCameraPermissionActivity::class.java, Intent(app, SCCameraPermissionActivity::class.java)
            .putExtra("source_screen", "scan_item").putExtra("fixture_balance_hand_count_enabled", true)).setup().get()
        screen.findViewById<Button>(R.id.H).performClick()
        // the system's prompt, answered: allowed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(6001, arrayOf(Manifest.permission.CAMERA), intArrayOf(0))
        val next = nextScreen(screen)
        assertEquals(SCScanItemsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("fixture_balance_hand_count_enabled", false))
        assertTrue(screen.isFinishing)
    }
}
