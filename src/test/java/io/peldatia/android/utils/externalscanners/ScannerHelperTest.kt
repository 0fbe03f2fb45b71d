/*
 * Each test writes scanner flags through SCPreferenceHelper, then builds a ScannerHelper and
 * checks which library it picks and which DataWedge broadcasts it sends. The first test shows the
 * Urovo flag winning over the scanner flag. The second shows start and stop with Zebra each
 * sending one ACTION broadcast, in that order, while an explicit Urovo start sends none.
 */
package io.peldatia.android.utils.externalscanners

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCAppConstants.ScannerLibrary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 31: the hardware scanner the app drives, chosen from the preferences. */
@RunWith(RobolectricTestRunner::class)
class ScannerHelperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = SCPreferenceHelper(app, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
        SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)

    @Test
    fun theScannerLibraryComesFromThePreferencesUrovoFirst() {
        assertEquals(ScannerLibrary.NONE, ScannerHelper(app).detectScannerLibrary())
        // DataWedge answered the dashboard's scanner enumeration
        prefs.setUsingScanner(true)
        // A fresh helper is built after each flag change, so no earlier helper's state affects the
        // answer.
        assertEquals(ScannerLibrary.ZEBRA, ScannerHelper(app).detectScannerLibrary())
        prefs.setUrovoEnabled(true)
        assertEquals(ScannerLibrary.UROVO, ScannerHelper(app).detectScannerLibrary())
    }

    @Test
    fun aZebraScanIsStartedAndStoppedThroughDataWedge() {
        prefs.setUsingScanner(true)
        val helper = ScannerHelper(app)
        helper.startScan()
        helper.stopScan()
        // a Urovo scan asked for by name sends nothing to DataWedge
        helper.startScan(ScannerLibrary.UROVO)

        val sent = shadowOf(app).broadcastIntents
        // Exactly two broadcasts are expected, so any broadcast from the Urovo start would fail
        // this check.
        assertEquals(listOf("com.symbol.datawedge.api.ACTION", "com.symbol.datawedge.api.ACTION"), sent.map { it.action })
        assertEquals(listOf("START_SCANNING", "STOP_SCANNING"),
            sent.map { it.getStringExtra("com.symbol.datawedge.api.SOFT_SCAN_TRIGGER") })
    }
}
