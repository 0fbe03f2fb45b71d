/*
 * Starts the user-name screen with input rules stored beforehand: letters only, 3 to 8 characters.
 * It types a name, taps the button, then checks what the field kept, which screen follows and what
 * was stored. The accepted name is asserted through getLastTimestamp. Whether the walkthrough or
 * the dashboard follows depends on the walk-through-shown flag.
 */
package io.peldatia.android.modules.login

import android.widget.EditText
import android.widget.TextView
import io.peldatia.android.R
import io.peldatia.android.modules.ScreensTest
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.nextScreen
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.utils.SCAppConstants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The operator's name (job 10), under the user-input rules the count's configuration gave. */
internal class SCUserNameActivityTest : ScreensTest("SPRING-2024") {
    @Before
    fun configure() {
        // as the gathering-info screen stores a configuration of letters only, 3 to 8 long
        setup.prefs.setInputType(SCAppConstants.UserInput.ALPHA.type)
        setup.prefs.setInputMinLength(3)
        setup.prefs.setInputMaxLength(8)
    }

    private fun enter(name: String) = Robolectric.buildActivity(SCUserNameActivity::class.java).setup().get().apply {
        findViewById<EditText>(R.id.et_input).setText(name)
        findViewById<TextView>(R.id.btn_user_name).performClick()
    }

    @Test
    fun aNameUnderTheRulesIsKeptAndTheWalkthroughOpens() {
        // Letters-only input drops the digit from "Al3x", so the field holds "Alx". At 3 letters
        // it meets the minimum, so it is stored and the walkthrough opens because that flag is
        // unset.
        val screen = enter("Al3x")
        assertEquals("Alx", screen.findViewById<EditText>(R.id.et_input).text.toString())
        assertEquals(SCWalkThroughActivity::class.java.name, nextScreen(screen).component!!.className)
        assertEquals("Alx", setup.prefs.getLastTimestamp())
    }

    @Test
    fun aNameTooShortIsRefused() {
        // Two letters is below the minimum of 3, so nothing starts and the stored value stays
        // empty.
        val screen = enter("Al")
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertEquals("", setup.prefs.getLastTimestamp())
    }

    @Test
    fun afterTheWalkthroughTheDashboardOpens() {
        // Once the walkthrough has been shown, a valid name goes straight to the dashboard.
        setup.prefs.setWalkThroughShown(true)
        assertEquals(SCDashboardActivity::class.java.name, nextScreen(enter("Alex")).component!!.className)
    }
}
