/*
 * Runs the whole app under Robolectric. One test drives Host from the launcher through magic-link
 * sign-in to the dashboard. One starts the splash screen and waits for the app-start log to reach
 * the back end. One switches the shadow network off and on and checks the dashboard banner's
 * timing. Each test stops its back end in a finally block, so a failing assertion does not leave
 * it running.
 */
package io.peldatia.android

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import io.peldatia.android.modules.dashboard.DashboardTestSetup
import io.peldatia.android.modules.dashboard.DashboardTestSetup.Companion.idle
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.splash.view.SCSplashActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.server.received
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start (SCApplication, its Dagger graph, the start command's runner), the offline banner (job 29) and the logs (job 30). */
@RunWith(RobolectricTestRunner::class)
class SCApplicationTest {
    private val app: SCApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun aNewUserGoesFromTheLauncherThroughSignInByMagicLinkToTheDashboard() {
        // Host prints every screen to this buffer, so the final printed line can be checked after
        // the run.
        val screens = ByteArrayOutputStream()
        val host = Host(out = PrintStream(screens, true))
        try {
            host.launch(host.launcher())
            assertTrue(host.top is SCLoginActivity)
            // the counter goes back to the sign-in screen to wait for the link
            listOf("type etEmail counter@store.example", "tap btnSignIn", "tap ivBackToLogin").forEach(host::act)
            assertTrue(host.top is SCLoginActivity)
            // magicLink returns the link the back end issued for this address; opening it
            // continues the flow from the sign-in screen.
            host.act("open " + host.backend.magicLink("counter@store.example"))
            // Taps by visible text pick the count key and the store, then confirm, enter a user
            // name, submit it and skip the next step.
            listOf("tap SPRING-2024", "tap Store 11", "tap buttonConfirm", "type et_input Nova", "tap btn_user_name", "tap Skip").forEach(host::act)
            assertTrue(host.top is SCDashboardActivity)
            // The last printed line must be the dashboard's scan-and-count button with id M, in
            // the exact format Host.show prints: two spaces, class, #id, then quoted text.
            assertTrue(screens.toString().endsWith("  MaterialButton #M \"${app.getString(R.string.scan_and_count)}\"\n"))
        } finally {
            // Host sets the peldatia.backend system property at start; clearing it keeps later
            // tests from reaching the stopped back end.
            host.backend.stop()
            System.clearProperty("peldatia.backend")
        }
    }

    @Test
    fun aStartedAppSendsItsAppStartLogToTheBackEnd() {
        // a counter who loaded a count before: the scanner queue is known
        val setup = GatheringTestSetup(app, "SPRING-2024")
        setup.prefs.setScannerQueueUrl("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-scanner")
        try {
            Robolectric.buildActivity(SCSplashActivity::class.java).setup()
            // waitFor polls the back end's received messages until one has data with
            // transactiontype Log and description App Start.
            waitFor { setup.backend.received().any { it["data"].asJsonObject.let { d -> d["transactiontype"].asString == "Log" && d["description"].asString == "App Start" } } }
        } finally {
            setup.stop()
        }
    }

    @Test
    fun offlineForTenMinutesTheBannerShowsAndOnlineAgainItHides() {
        val setup = DashboardTestSetup.storeManager(app)
        try {
            // The banner is the view with id u1 on a fully set-up dashboard.
            val banner = Robolectric.buildActivity(SCDashboardActivity::class.java).setup().get().findViewById<View>(R.id.u1)
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            // The current network info is saved so that network(online) can restore it later.
            val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
            // Each change sets the shadow's active network, broadcasts CONNECTIVITY_ACTION so the
            // app hears it, then idles.
            fun network(info: NetworkInfo?) {
                connectivity.setActiveNetworkInfo(info)
                app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                idle()
            }
            network(null)
            // Nine minutes offline stays below the ten-minute mark and the banner stays hidden;
            // one more minute reaches it and shows the banner, and going back online hides it at
            // once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
            assertEquals(View.GONE, banner.visibility)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            assertEquals(View.VISIBLE, banner.visibility)
            network(online)
            assertEquals(View.GONE, banner.visibility)
        } finally {
            setup.stop()
        }
    }
}
