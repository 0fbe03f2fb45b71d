/*
 * Tests the fragments the dashboard opens from its menu: adding a user, settings for language and
 * appearance, the profile, and training. Each test builds the dashboard, taps one item and runs
 * the main looper so the fragment is in place before its views are used. Results are checked where
 * they land: the back end's user record, the stored preferences, the process locale, the night
 * mode or the next started screen. The language and night mode are process-wide, so they are put
 * back after each test.
 */
package io.peldatia.android.modules.dashboard

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.R
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.dialog
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.idle
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dashboard's fragments (jobs 15, 16, 17, 11) opened from its drawer, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SCDashboardFragmentsTest {
    private val app: SCApplication = ApplicationProvider.getApplicationContext()
    private val setup = DashboardTestSetup.storeManager(app)
    /**
     * Captured before any test changes it, so stop() can restore it.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        setup.stop()
        Locale.setDefault(locale)
        // Follow-system is restored after each test, because the appearance test leaves the
        // process-wide mode at NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /** The dashboard with the drawer item [item] tapped. */
    private fun open(item: Int) = Robolectric.buildActivity(SCDashboardActivity::class.java).setup().get().apply {
        findViewById<View>(item).performClick()
        // Lets the fragment transaction started by the tap commit before the caller looks up its
        // views.
        idle()
    }


    @Test
    fun addUsersSendsTheNewUserAndShowsTheResult() {
        val activity = open(R.id.tv_add_user)
        activity.findViewById<EditText>(R.id.et_first_name).setText("Nova")
        val mobile = activity.findViewById<EditText>(R.id.et_mobile_no).text.toString()
        activity.findViewById<View>(R.id.tv_submit).performClick()
        // The result prompt appears only after the back end answers, so it is awaited.
        waitFor { activity.dialog() != null }
        assertEquals(activity.getString(R.string.add_user_done), activity.dialog()!!.findViewById<TextView>(R.id.logo).text)
        assertEquals("Nova", setup.backend.user("$mobile@transient.app.example")["name"].asString)
    }

    @Test
    fun addUsersRefusesAFormWithoutFirstName() {
        val activity = open(R.id.tv_add_user)
        // An empty first name stops the form before any request. Only a toast is shown and no
        // prompt is added.
        activity.findViewById<View>(R.id.tv_submit).performClick()
        idle()
        assertEquals(activity.getString(R.string.first_name_mandatory), ShadowToast.getTextOfLatestToast())
        assertNull(activity.dialog())
    }

    @Test
    fun theLanguageChosenIsKeptAndApplied() {
        val activity = open(R.id.iv_settings)
        activity.findViewById<View>(R.id.languageButton).performClick()
        // Choosing French stores fr, changes the default locale and restarts at the count-key
        // selection.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.frenchClickButton).performClick()
        assertEquals("fr", setup.prefs.getLanguageCode())
        assertEquals("fr", Locale.getDefault().language)
        assertEquals(SCCountKeySelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAppearanceChosenIsKept() {
        val activity = open(R.id.iv_settings)
        activity.findViewById<View>(R.id.appearanceButton).performClick()
        idle()
        activity.findViewById<View>(R.id.J).performClick()
        idle()
        // Confirming the choice of appearance.
        activity.dialog()!!.findViewById<View>(R.id.o).performClick()
        // before the dashboard is made again in the light appearance (the app starts dark)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.d1).visibility)
        // Runs the recreation, after which dark mode is off in the preferences and the process
        // mode is NIGHT_NO.
        idle()
        assertFalse(setup.prefs.isDarkModeEnabled())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theProfileShowsTheSignedInUserAndLeadsToTheCountKeys() {
        val activity = open(R.id.ib_profile)
        assertEquals("manager@store.example", activity.findViewById<TextView>(R.id.tvEmail).text)
        // The user type is shown in parentheses, here store_manager, because storeManager set that
        // type.
        assertEquals("(${activity.getString(R.string.store_manager)})", activity.findViewById<TextView>(R.id.tvUserType).text)
        activity.findViewById<View>(R.id.tvCountKey).performClick()
        assertEquals(SCCountKeySelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun trainingOpensTheWalkthrough() {
        val activity = open(R.id.tv_training)
        // Tapping w2 on the training fragment starts the walkthrough.
        activity.findViewById<View>(R.id.w2).performClick()
        assertEquals(SCWalkThroughActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
