package io.peldatia.android.modules.handcount

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.peldatia.android.modules.dashboard.DashboardTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.server.received
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An auditor of count SPRING-2024 in store 11 who has just counted fixture F-100: the back end
 * running, and the area's Area Begin stored as the fixture-scan screen leaves it.
 */
class AfterCountTestSetup(context: Context) : DashboardTestSetup(context, "SPRING-2024", "auditor@store.example") {
    val areaBegin: TransactionModel = Gson().fromJson("""{"blocknumber":1,"nonce":139358,"transactionid":"F-100|1",
        "previoustransactionid":"0","parent":"F-100|1","data":{"transactiontype":"Area Begin","countkey":"SPRING-2024",
        "storeid":11,"userid":1,"barcode":"F-100","fixtureid":"F-100","isAuditKeep":0}}""", TransactionModel::class.java)
    private val before = backend.received().size

    init {
        prefs.setScannerQueueUrl("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-scanner")
        prefs.putPreference(areaBegin, SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    /** Waits for the back end to receive a transaction of this type, and gives the last one. */
    fun sent(type: String): JsonObject {
        fun last() = backend.received().drop(before).lastOrNull { it["data"].asJsonObject["transactiontype"].asString == type }
        waitFor { last() != null }
        return last()!!
    }

    /** Runs a REST call off the main thread, as the screens do, while main-thread callbacks run. */
    fun <T : Any> call(call: Observable<T>): T {
        val observer = call.subscribeOn(Schedulers.io()).test()
        waitFor { observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) }
        return observer.assertNoErrors().values().single()
    }

    /** The tests of these screens. */
    @RunWith(RobolectricTestRunner::class)
    abstract class ScreenTest {
        protected val setup = AfterCountTestSetup(ApplicationProvider.getApplicationContext())

        @After
        fun stopSetup() = setup.stop()
    }

    companion object {
        fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).setup().get()
    }
}
