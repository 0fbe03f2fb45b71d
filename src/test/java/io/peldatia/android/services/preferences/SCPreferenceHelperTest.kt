/*
 * Checks SCPreferenceHelper over the application's five preference files. Config values fall back
 * to defaults and read back after being set, signing out clears session values while keeping
 * others, and pending SQS models are kept as a list until everything is cleared. Each call to
 * helper builds a new instance, so values seen across calls come from the shared preference files,
 * not from one object.
 */
package io.peldatia.android.services.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.services.remote.SQSModel
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCAppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SCPreferenceHelperTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // as AppModule provides it: the five preference files of SCAppConstants
    private fun helper(): ISCPreferenceHelper = SCPreferenceHelper(context, SCAppConstants.prefName,
        SCAppConstants.walkthroughPrefName, SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)

    @Test
    fun configValueStoredAndReadBackOrItsDefaultWhenUnset() {
        // the user-name rules of the mobile config, read back by the user-name screen
        assertEquals(20, helper().getInputMaxLength())
        assertEquals(SCAppConstants.UserInput.ALPHANUMERIC.type, helper().getInputType())
        helper().setInputMaxLength(12)
        helper().setInputType(SCAppConstants.UserInput.NUMERIC.type)
        assertEquals(12, helper().getInputMaxLength())
        assertEquals(SCAppConstants.UserInput.NUMERIC.type, helper().getInputType())
    }

    @Test
    fun signingOutClearsTheSessionButKeepsTheWalkThroughFile() {
        val prefs = helper()
        prefs.setEmail("counter@store.example")
        prefs.setLanguageCode(SCAppConstants.DeviceLanguage.FRENCH.lang)
        prefs.setDarkModeEnabled(false)
        // After clearPreferences the email reads back empty, while the language and dark-mode
        // values set before it survive.
        prefs.clearPreferences()
        assertEquals("", prefs.getEmail())
        assertEquals("fr", prefs.getLanguageCode())
        assertFalse(prefs.isDarkModeEnabled())
    }

    @Test
    fun pendingSqsModelsSurviveAsAListUntilCleared() {
        val prefs = helper()
        assertNull(prefs.getPendingModels())
        val models = listOf(SQSModel(TransactionModel(1, 2, "t1", null, null, null), "https://sqs.example/q"))
        prefs.setPendingModels(models)
        // Setting an empty list leaves the stored list in place, as the next assertion expects.
        prefs.setPendingModels(emptyList())
        assertEquals(models, prefs.getPendingModels())
        prefs.clearAll()
        // clearAll removes the pending models, so the getter returns null again.
        assertNull(prefs.getPendingModels())
    }
}
