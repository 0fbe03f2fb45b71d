package io.peldatia.android.modules

import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.welcome.GatheringTestSetup
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The screens' tests: the app (SCApplication, which hands each screen its presenter through its
 * Dagger graph) and a new set-up (stand-in back end started) before each test, stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
internal abstract class ScreensTest(countKey: String? = null) {
    protected val app: SCApplication = ApplicationProvider.getApplicationContext()
    protected val setup = GatheringTestSetup(app, countKey)

    @After
    fun stopSetup() = setup.stop()
}

/** The screen [activity] starts next, waiting for it while the back end answers. */
internal fun nextScreen(activity: android.app.Activity): android.content.Intent {
    GatheringTestSetup.waitFor { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
    return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
}
