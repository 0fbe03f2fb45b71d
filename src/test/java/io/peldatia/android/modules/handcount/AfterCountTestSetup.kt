package io.peldatia.android.modules.handcount

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.android.DispatchingAndroidInjector
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.audit.SCAuditCompleteModule
import io.peldatia.android.modules.audit.`SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.audit.SCAuditDetailsModule
import io.peldatia.android.modules.audit.`SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.audit.interactor.SCAuditCompleteInteractor
import io.peldatia.android.modules.audit.interactor.SCAuditDetailsInteractor
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity_MembersInjector
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity_MembersInjector
import io.peldatia.android.modules.dashboard.DashboardTestSetup
import io.peldatia.android.modules.handcount.interactor.SCBummerInteractor
import io.peldatia.android.modules.handcount.interactor.SCCongratulationInteractor
import io.peldatia.android.modules.handcount.interactor.SCHandCountInteractor
import io.peldatia.android.modules.handcount.presenter.SCBummerPresenter
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter
import io.peldatia.android.modules.handcount.view.SCBummerActivity
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule
import io.peldatia.android.modules.handcount.view.`SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.handcount.view.`SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.handcount.view.SCBummerActivity_MembersInjector
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity_MembersInjector
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity_MembersInjector
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule
import io.peldatia.android.modules.modifyitem.`SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.modifyitem.`SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity_MembersInjector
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
import org.robolectric.annotation.Config

/**
 * An auditor of count SPRING-2024 in store 11 who has just counted fixture F-100: the back end
 * running, the area's Area Begin stored as the fixture-scan screen leaves it, and the injector that
 * DaggerAppComponent makes for the screens that follow: each presenter built as its subcomponent
 * builds it, through the modules' factories and the members injectors.
 */
class AfterCountTestSetup(context: Context) : DashboardTestSetup(context, "SPRING-2024", "auditor@store.example") {
    val areaBegin: TransactionModel = Gson().fromJson("""{"blocknumber":1,"nonce":139358,"transactionid":"F-100|1",
        "previoustransactionid":"0","parent":"F-100|1","data":{"transactiontype":"Area Begin","countkey":"SPRING-2024",
        "storeid":11,"userid":1,"barcode":"F-100","fixtureid":"F-100","isAuditKeep":0}}""", TransactionModel::class.java)
    private val before = backend.received().size

    init {
        prefs.setServerUrl("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-scanner")
        prefs.putPreference(areaBegin, SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    fun screens(): DispatchingAndroidInjector<Any> = dispatching(
        injects<SCHandCountActivity> {
            val interactor = `SCHandCountActivityModule_ProvideHandCountInteractor$24_6_1_278_PRODReleaseFactory`
                .provideHandCountInteractor(SCHandCountActivityModule(), SCHandCountInteractor(prefs, sqs()))
            SCHandCountActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCHandCountPresenter(interactor, s, d) })
        },
        injects<SCCongratulationActivity> {
            val interactor = `SCCongratulationActivityModule_ProvideCongratulationInteractor$24_6_1_278_PRODReleaseFactory`
                .provideCongratulationInteractor(SCCongratulationActivityModule(), SCCongratulationInteractor(prefs, rest(), storage, sqs(), appSync))
            SCCongratulationActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCCongratulationPresenter(interactor, s, d) })
        },
        injects<SCBummerActivity> {
            val module = SCBummerActivityModule()
            val interactor = `SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory`
                .provideBummerInteractor(module, SCBummerInteractor(prefs, sqs(), s3))
            SCBummerActivity_MembersInjector.injectPresenter(it, `SCBummerActivityModule_ProvideBummerPresenter$24_6_1_278_PRODReleaseFactory`
                .provideBummerPresenter(module, fresh { s, d -> SCBummerPresenter(interactor, s, d) }))
        },
        injects<SCAuditCompleteActivity> {
            val interactor = `SCAuditCompleteModule_ProvideAuditCompleteInteractor$24_6_1_278_PRODReleaseFactory`
                .provideAuditCompleteInteractor(SCAuditCompleteModule(), SCAuditCompleteInteractor(prefs, rest(), storage, sqs(), appSync))
            SCAuditCompleteActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCAuditCompletePresenter(interactor, s, d) })
        },
        injects<SCAuditDetailsActivity> {
            val interactor = `SCAuditDetailsModule_ProvideAuditDetailsInteractor$24_6_1_278_PRODReleaseFactory`
                .provideAuditDetailsInteractor(SCAuditDetailsModule(), SCAuditDetailsInteractor(prefs, rest(), storage, sqs(), appSync))
            SCAuditDetailsActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCAuditDetailsPresenter(interactor, s, d) })
        },
        injects<SCModifyItemsActivity> {
            val module = SCModifyItemsModule()
            val interactor = `SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory`
                .provideModifyItemsInteractor(module, SCModifyItemsInteractor(prefs, rest(), storage, sqs(), appSync))
            SCModifyItemsActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCModifyItemsPresenter(interactor, s, d) })
            SCModifyItemsActivity_MembersInjector.injectAdapter(it,
                `SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory`.provideModifyItemsAdapter(module, context))
        })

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

    /** The tests of these screens, the application handing out their injector. */
    @RunWith(RobolectricTestRunner::class)
    @Config(application = SCApplication::class)
    abstract class ScreenTest {
        private val app: SCApplication = ApplicationProvider.getApplicationContext()
        protected val setup = AfterCountTestSetup(app).apply { app.androidInjector = screens() }

        @After
        fun stopSetup() = setup.stop()
    }

    companion object {
        fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).setup().get()
    }
}
