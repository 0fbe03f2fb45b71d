/*
 * Runs the gathering-info screen under Robolectric against the local back end. Each test builds
 * its own GatheringTestSetup with a count key, so setup is a nullable field that the @After method
 * stops. The first test expects a completed gather: three SKUs stored, full progress, and a move
 * to the user-name screen. The second test uses a count key with no configuration and expects an
 * error dialog offering retry. A retry produces a fresh dialog, and no screen is started.
 */
package io.peldatia.android.modules.welcome

import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.utils.SCDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gathering-info screen (job 9) under Robolectric against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SCGatheringInfoActivityTest {
    private val app: SCApplication = ApplicationProvider.getApplicationContext()
    /**
     * Assigned first in each test; stop() dereferences it with !!.
     */
    private var setup: GatheringTestSetup? = null

    @After
    fun stop() = setup!!.stop()

    /**
     * Finds the dialog by the tag used for SCDialogFragment, its simple class name; null when none
     * is showing.
     */
    private fun dialog(activity: SCGatheringInfoActivity) =
        activity.supportFragmentManager.findFragmentByTag(SCDialogFragment::class.java.simpleName)?.view

    @Test
    fun gathersTheStoreDataAndGoesOnToTheUserNameScreen() {
        setup = GatheringTestSetup(app, "SPRING-2024")
        val activity = Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(SCUserNameActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Three SKUs from the back end's data end up in storage.
        assertEquals(3, setup!!.storage.countSkus())
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.update_sku_progress).progress)
    }

    @Test
    fun aStepWithoutDataShowsItsErrorAndRetries() {
        // store 11 takes no part in the fall count: no configuration comes back
        setup = GatheringTestSetup(app, "FALL-2024")
        val activity = Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get()
        waitFor { dialog(activity) != null }
        val first = dialog(activity)!!
        assertEquals(activity.getString(R.string.no_config_found), first.findViewById<TextView>(R.id.dialog_exit_message).text)
        assertEquals(activity.getString(R.string.retry), first.findViewById<TextView>(R.id.dialog_exit_positive_btn).text)

        first.findViewById<TextView>(R.id.dialog_exit_positive_btn).performClick()
        // the step is asked again, and fails again
        waitFor { dialog(activity).let { it != null && it !== first } }
        // Both failures leave the screen in place, with no activity started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
