package io.peldatia.android.modules.scanitem

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.services.remote.signIn
import io.peldatia.android.utils.SCAppConstants
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A counter at fixture F-100 of store 11: the store's data gathered through the gathering screen, signed
 * in, and the area begun as the fixture screen leaves it.
 */
class ScanItemsTestSetup(val context: Context) {
    val gathering = GatheringTestSetup(context, "SPRING-2024")
    val prefs = gathering.prefs

    init {
        // the scan sounds, which Robolectric's MediaPlayer plays only with a duration given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    }

    /** Gathers the store's configuration, fixtures and SKUs the way the gathering screen does. */
    fun gather(): ScanItemsTestSetup {
        val gatheringScreen = Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get()
        waitFor { shadowOf(gatheringScreen).peekNextStartedActivity() != null }
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        return this
    }

    /**
     * Signs [email] in as the sign-in screen does, then begins the area at [fixture] as the fixture screen does;
     * in the picture flow, [photo] runs between the area's data kept and its begin sent.
     */
    fun openArea(email: String = "counter@store.example", fixture: String = "F-100", photo: () -> Unit = {}): ScanItemsTestSetup {
        signIn(gathering.backend, prefs, AWSLoginHelper(context, prefs), email)
        prefs.setLoggedInMode(SCAppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_IN)
        val begin = Gson().fromJson("""{"transactionid":"t-begin","data":{"transactiontype":"Area Begin",
            "countkey":"SPRING-2024","fixtureid":"$fixture","barcode":"$fixture","storeid":11}}""", TransactionModel::class.java)
        prefs.putPreference(begin, SCPolicy.FIXTURE_STREAM_DATA.key)
        prefs.putPreference(begin, SCPolicy.FIXTURE_DATA_FOR_LOGS.key)
        photo()
        gathering.sqs().sendWithQueue(begin, null, prefs.getScannerQueueUrl())
        waitFor { gathering.storage.getQueuedMessages().isNullOrEmpty() }
        return this
    }

    fun launch(): SCScanItemsActivity = Robolectric.buildActivity(SCScanItemsActivity::class.java).setup().get()

    /** The count of each barcode the back end holds for [fixture], from the transactions it received (REST item/compare). */
    fun counted(fixture: String = "F-100"): Map<String, Double> {
        val connection = URL(gathering.backend.url() + "/mobile/client/v6/item/compare?fixtureid=$fixture&countKey=SPRING-2024")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", prefs.getIdToken())
        val items = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonArray
        return items.associate { it.asJsonObject["barcode"].asString to it.asJsonObject["count"].asDouble }
    }

    fun stop() = gathering.stop()
}
