package io.peldatia.android.modules.handcount

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.peldatia.android.modules.audit.SCAuditCompleteModule
import io.peldatia.android.modules.audit.SCAuditDetailsModule
import io.peldatia.android.modules.audit.interactor.ISCAuditCompleteInteractor
import io.peldatia.android.modules.audit.interactor.ISCAuditDetailsInteractor
import io.peldatia.android.modules.audit.interactor.SCAuditCompleteInteractor
import io.peldatia.android.modules.audit.interactor.SCAuditDetailsInteractor
import io.peldatia.android.modules.audit.presenter.SCAuditCompletePresenter
import io.peldatia.android.modules.audit.presenter.SCAuditDetailsPresenter
import io.peldatia.android.modules.audit.view.ISCAuditCompleteView
import io.peldatia.android.modules.audit.view.ISCAuditDetailsView
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity
import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity_MembersInjector
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity
import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity_MembersInjector
import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor
import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor
import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor
import io.peldatia.android.modules.handcount.interactor.SCBummerInteractor
import io.peldatia.android.modules.handcount.interactor.SCCongratulationInteractor
import io.peldatia.android.modules.handcount.interactor.SCHandCountInteractor
import io.peldatia.android.modules.handcount.presenter.SCBummerPresenter
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter
import io.peldatia.android.modules.handcount.view.ISCBummerView
import io.peldatia.android.modules.handcount.view.ISCCongratulationView
import io.peldatia.android.modules.handcount.view.ISCHandCountView
import io.peldatia.android.modules.handcount.view.SCBummerActivity
import io.peldatia.android.modules.handcount.view.SCBummerActivityModule
import io.peldatia.android.modules.handcount.view.SCBummerActivity_MembersInjector
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity
import io.peldatia.android.modules.handcount.view.SCCongratulationActivity_MembersInjector
import io.peldatia.android.modules.handcount.view.SCHandCountActivity
import io.peldatia.android.modules.handcount.view.SCHandCountActivity_MembersInjector
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.modifyitem.SCModifyItemsModule
import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity
import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity_MembersInjector
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.SchedulerProvider
import io.peldatia.server.received
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A counter of count SPRING-2024 in store 11 who has just counted fixture F-100: the back end
 * running, the auditor signed in, the area's Area Begin stored as the fixture-scan screen leaves it.
 * The screens get their presenters as DaggerAppComponent's subcomponents build them, through their
 * MembersInjectors.
 */
class AfterCountTestSetup(private val context: Context) {
    val gathering = GatheringTestSetup(context, "SPRING-2024")
    val prefs = gathering.prefs
    val backend = gathering.backend
    val areaBegin: TransactionModel = Gson().fromJson("""{"blocknumber":1,"nonce":139358,"transactionid":"F-100|1",
        "previoustransactionid":"0","parent":"F-100|1","data":{"transactiontype":"Area Begin","countkey":"SPRING-2024",
        "storeid":11,"userid":1,"barcode":"F-100","fixtureid":"F-100","isAuditKeep":0}}""", TransactionModel::class.java)
    private val before = backend.received().size

    init {
        prefs.setServerUrl("https://sqs.us-east-1.amazonaws.com/000000000000/peldatia-scanner")
        signIn("auditor@store.example")
        prefs.putPreference(areaBegin, SCPolicy.FIXTURE_STREAM_DATA.key)
    }

    fun inject(activity: Any) {
        val sqs = gathering.sqsHelper()
        val api = gathering.restApi()
        val storage = gathering.storage
        when (activity) {
            is SCHandCountActivity -> SCHandCountActivity_MembersInjector.injectPresenter(activity,
                SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>(SCHandCountActivityModule()
                    .provideHandCountInteractor(SCHandCountInteractor(prefs, sqs)), SchedulerProvider(), CompositeDisposable()))
            is SCCongratulationActivity -> SCCongratulationActivity_MembersInjector.injectPresenter(activity,
                SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>(SCCongratulationActivityModule()
                    .provideCongratulationInteractor(SCCongratulationInteractor(prefs, api, storage, sqs, gathering.appSync())),
                    SchedulerProvider(), CompositeDisposable()))
            is SCBummerActivity -> SCBummerActivity_MembersInjector.injectPresenter(activity, SCBummerActivityModule().providePresenter(
                SCBummerPresenter<ISCBummerView, ISCBummerInteractor>(SCBummerActivityModule().provideInteractor(
                    SCBummerInteractor(prefs, sqs, AWSS3BucketHelper(context, gathering.awsConfig()))), SchedulerProvider(), CompositeDisposable())))
            is SCAuditCompleteActivity -> SCAuditCompleteActivity_MembersInjector.injectPresenter(activity,
                SCAuditCompletePresenter<ISCAuditCompleteView, ISCAuditCompleteInteractor>(SCAuditCompleteModule()
                    .provideAuditCompleteInteractor(SCAuditCompleteInteractor(prefs, api, storage, sqs, gathering.appSync())),
                    SchedulerProvider(), CompositeDisposable()))
            is SCAuditDetailsActivity -> SCAuditDetailsActivity_MembersInjector.injectPresenter(activity,
                SCAuditDetailsPresenter<ISCAuditDetailsView, ISCAuditDetailsInteractor>(SCAuditDetailsModule()
                    .provideAuditDetailsInteractor(SCAuditDetailsInteractor(prefs, api, storage, sqs, gathering.appSync())),
                    SchedulerProvider(), CompositeDisposable()))
            is SCModifyItemsActivity -> {
                SCModifyItemsActivity_MembersInjector.injectPresenter(activity,
                    SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>(SCModifyItemsModule()
                        .provideModifyItemsInteractor(SCModifyItemsInteractor(prefs, api, storage, sqs, gathering.appSync())),
                        SchedulerProvider(), CompositeDisposable()))
                SCModifyItemsActivity_MembersInjector.injectAdapter(activity, SCModifyItemsModule().provideModifyItemsAdapter(context))
            }
        }
    }

    /** Waits for the back end to receive a transaction of this type, and gives the last one. */
    fun sent(type: String): JsonObject {
        fun last() = backend.received().drop(before).lastOrNull { it["data"].asJsonObject["transactiontype"].asString == type }
        waitFor { last() != null }
        return last()!!
    }

    /** The app's sign-in (magic link, its check, Cognito with the password it returned), keeping what it keeps. */
    private fun signIn(email: String) {
        val api = gathering.restApi()
        call(api.requestMagicLink(SCMagicLinkRequest(email)))
        val link = Uri.parse(backend.magicLink(email))
        val data = call(api.verifyMagicLink(SCMagicLinkAuthRequest(link.getQueryParameter("code")!!, email,
            link.getQueryParameter("poolId")!!, link.getQueryParameter("clientId")!!))).data
        var session: CognitoUserSession? = null
        AWSLoginHelper(context, prefs).signIn(data.email, data.pwd, data.poolId, data.clientID, object : IAWSLoginHelper {
            override fun onLoginError(process: Int, exception: Exception, cause: Int, message: String) = throw exception
            override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) { session = userSession }
        })
        waitFor { session != null }
        prefs.setPoolId(data.poolId)
        prefs.setClientId(data.clientID)
        prefs.setIdToken(session!!.idToken.jwtToken)
    }

    /** Runs a REST call off the main thread, as the screens do, while main-thread callbacks run. */
    fun <T : Any> call(call: Observable<T>): T {
        val observer = call.subscribeOn(Schedulers.io()).test()
        waitFor { observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) }
        return observer.assertNoErrors().values().single()
    }

    fun stop() = gathering.stop()

    /** Hands each screen its presenter as DaggerAppComponent's subcomponent for it does. */
    class App : Application(), HasAndroidInjector {
        var setup: AfterCountTestSetup? = null
        override fun androidInjector() = AndroidInjector<Any> { setup!!.inject(it) }
    }

    /** The tests of these screens: the set-up is made before each and stopped after it. */
    @RunWith(RobolectricTestRunner::class)
    @Config(application = App::class)
    abstract class ScreenTest {
        protected val app: App = ApplicationProvider.getApplicationContext()
        protected lateinit var setup: AfterCountTestSetup

        @Before
        fun startSetup() {
            setup = AfterCountTestSetup(app)
            app.setup = setup
        }

        @After
        fun stopSetup() = setup.stop()
    }

    companion object {
        fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T =
            Robolectric.buildActivity(type, intent).setup().get()

        /** The view of the dialog the screen shows (SCDialogFragment's tag), or null. */
        fun dialog(activity: androidx.fragment.app.FragmentActivity): View? =
            activity.supportFragmentManager.findFragmentByTag(SCDialogFragment::class.java.simpleName)?.view
    }
}
