package io.peldatia.android.modules.scanfixture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.dashboard.DashboardTestSetup
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.server.received
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A counter of count SPRING-2024 in store 11, signed in, with the camera allowed (the dashboard asks
 * for it before it opens the scan-fixture screen).
 */
internal class ScanFixtureTestSetup(app: SCApplication) : DashboardTestSetup(app, "SPRING-2024", "counter@store.example") {
    init {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** An operator changes the count's configuration (a mutation of the back end's AppSync API). */
    fun configure(input: String) {
        val d = '$'
        val mutation = URL(backend.url() + "/graphql").openConnection() as HttpURLConnection
        mutation.doOutput = true
        mutation.outputStream.use { it.write(("""{"query":"mutation C(${d}k: String!, ${d}i: AWSJSON) { updateMobileConfig(""" +
            """countkey: ${d}k, input: ${d}i) { countkey } }","variables":{"k":"SPRING-2024","i":$input}}""").toByteArray()) }
        check(mutation.responseCode == 200)
    }

    /** The gathering-info screen loads the store's data (configuration, area tags F-100-1-1 … F-300-1-99, SKUs). */
    fun gather() {
        next(Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get())
    }

    /** The screen that [activity] starts, waiting for it while the back end answers. */
    fun next(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The view [id] of the prompt [activity] shows, once it shows one that has it. */
    fun <T : View> dialogView(activity: FragmentActivity, id: Int): T {
        fun find() = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? SCDialogFragment)?.view?.findViewById<T>(id) }
        waitFor { find() != null }
        return find()!!
    }

    /** The transactions of [type] the back end has received for [fixture]. */
    fun received(type: String, fixture: String): List<JsonObject> = backend.received().filter {
        it["data"].asJsonObject.let { d -> d["transactiontype"]?.asString == type && d["fixtureid"]?.asString == fixture }
    }

    /** The scan presenter's guard on camera results is the app's to reset; between tests it starts clear. */
    fun stopAll() {
        SCAppConstants.isAuditing = false
        stop()
    }
}
