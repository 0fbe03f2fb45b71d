package io.peldatia.android.modules.scanitem

import android.Manifest
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsInteractor
import io.peldatia.android.modules.scanitem.interactor.SCScanItemsSettingsInteractor
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsSettingsPresenter
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity_MembersInjector
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity
import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity_MembersInjector
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.preferences.SCPolicy
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.services.remote.TransactionModel
import io.peldatia.android.services.remote.signIn
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A counter at fixture F-100 of store 11: the store's data gathered through the gathering screen, signed
 * in, and the area begun as the fixture screen leaves it. Hands each screen its presenter as
 * DaggerAppComponent's subcomponents build it.
 */
class ScanItemsTestSetup(val context: Context) {
    val gathering = GatheringTestSetup(context, "SPRING-2024")
    val prefs = gathering.prefs

    init {
        // the scan sounds, which Robolectric's MediaPlayer plays only with a duration given
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    }

    /** The application's injector, as DaggerAppComponent's subcomponents inject these screens. */
    fun injector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        listOf(SCGatheringInfoActivity::class.java, SCScanItemsActivity::class.java, SCScanItemsSettingsActivity::class.java)
            .associateWith { Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } } },
        emptyMap())

    private fun inject(activity: Any) {
        when (activity) {
            is SCGatheringInfoActivity -> activity.mPresenter = gathering.presenter()
            is SCScanItemsActivity -> {
                val module = SCScanItemsModule()
                SCScanItemsActivity_MembersInjector.injectPresenter(activity, presenter())
                SCScanItemsActivity_MembersInjector.injectAdapter(activity,
                    `SCScanItemsModule_ProvideScannedItemsAdapter$24_6_1_278_PRODReleaseFactory`.provideScannedItemsAdapter(module, context))
                SCScanItemsActivity_MembersInjector.injectLayoutManager(activity,
                    `SCScanItemsModule_ProvideLinearLayoutManager$24_6_1_278_PRODReleaseFactory`.provideLinearLayoutManager(module, activity))
            }
            is SCScanItemsSettingsActivity -> {
                val interactor = SCScanItemsSettingsInteractor(prefs, gathering.sqs(), gathering.s3)
                SCScanItemsSettingsActivity_MembersInjector.injectPresenter(activity, SCScanItemsSettingsPresenter(
                    `SCScanItemsSettingsModule_ProvideScanItemsSettingsInteractor$24_6_1_278_PRODReleaseFactory`
                        .provideScanItemsSettingsInteractor(SCScanItemsSettingsModule(), interactor), SchedulerProvider(), CompositeDisposable()))
            }
        }
    }

    fun presenter(): SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> {
        val interactor = SCScanItemsInteractor(prefs, SCRestApiHelper(prefs, gathering.login), gathering.storage, gathering.sqs(), gathering.appSync)
        val provided = `SCScanItemsModule_ProvideScanItemInteractor$24_6_1_278_PRODReleaseFactory`.provideScanItemInteractor(SCScanItemsModule(), interactor)
        return SCScanItemsPresenter(provided, SchedulerProvider(), CompositeDisposable())
    }

    /** Gathers the store's configuration, fixtures and SKUs the way the gathering screen does. */
    fun gather(): ScanItemsTestSetup {
        val gatheringScreen = Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get()
        waitFor { shadowOf(gatheringScreen).peekNextStartedActivity() != null }
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        return this
    }

    /** Signs [email] in as the sign-in screen does, then begins the area at [fixture] as the fixture screen does. */
    fun openArea(email: String = "counter@store.example", fixture: String = "F-100"): ScanItemsTestSetup {
        signIn(gathering.backend, prefs, AWSLoginHelper(context, prefs), email)
        prefs.setLoggedInMode(SCAppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_IN)
        val begin = Gson().fromJson("""{"transactionid":"t-begin","data":{"transactiontype":"Area Begin",
            "countkey":"SPRING-2024","fixtureid":"$fixture","storeid":11}}""", TransactionModel::class.java)
        prefs.putPreference(begin, SCPolicy.FIXTURE_STREAM_DATA.key)
        gathering.sqs().sendWithQueue(begin, null, prefs.getPhoneNumber())
        waitFor { gathering.storage.getQueuedMessages().isNullOrEmpty() }
        return this
    }

    fun launch(): SCScanItemsActivity = Robolectric.buildActivity(SCScanItemsActivity::class.java).setup().get()

    /** The count of each barcode the back end holds for [fixture], from the transactions it received (REST item/compare). */
    fun counted(fixture: String = "F-100"): Map<String, Double> {
        val connection = URL(gathering.backend.url() + "/mobile/client/v6/item/compare?fixtureid=$fixture&countKey=SPRING-2024")
            .openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", prefs.getRegistrationId())
        val items = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["data"].asJsonArray
        return items.associate { it.asJsonObject["barcode"].asString to it.asJsonObject["count"].asDouble }
    }

    fun stop() = gathering.stop()
}
