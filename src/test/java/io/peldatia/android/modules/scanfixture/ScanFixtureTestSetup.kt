package io.peldatia.android.modules.scanfixture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.scanfixture.interactor.SCCameraStoragePermissionInteractor
import io.peldatia.android.modules.scanfixture.interactor.SCImageCaptureInteractor
import io.peldatia.android.modules.scanfixture.interactor.SCScanFixtureInteractor
import io.peldatia.android.modules.scanfixture.presenter.SCCameraStoragePermissionPresenter
import io.peldatia.android.modules.scanfixture.presenter.SCImageCapturePresenter
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity
import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity_MembersInjector
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity
import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity_MembersInjector
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity
import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity_MembersInjector
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.modules.welcome.GatheringTestSetup.Companion.waitFor
import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSConfig
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.SchedulerProvider
import io.peldatia.server.received
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A counter of count SPRING-2024 in store 11, signed in, whose device has gathered the store's data
 * through the gathering-info screen (configuration, area tags F-100-1-1 … F-300-1-99, SKUs), with
 * the back end running.
 */
internal class ScanFixtureTestSetup(private val app: App) {
    val gathering = GatheringTestSetup(app, "SPRING-2024")
    val prefs = gathering.prefs
    val backend = gathering.backend
    private val pool = "us-east-1:00000000-0000-0000-0000-000000000000"
    private val awsConfig by lazy {
        AWSConfig(null, AWSConfig.AppSyncConfig(prefs.getCachedClientId(), prefs.getVendorId(), "us-east-1",
            "https://appsync.example/graphql", pool, prefs),
            AWSConfig.S3BucketConfig(pool, "us-east-1"), AWSConfig.SQSConfig(prefs.getPhoneNumber(), pool, "us-east-1"))
    }
    private val login by lazy { AWSLoginHelper(app, prefs) }
    private val appSync by lazy { AWSAppSyncHelper(app, awsConfig, prefs) }
    private val s3 by lazy { AWSS3BucketHelper(app, awsConfig) }

    init {
        app.setup = this
        val user = backend.user("counter@store.example")
        prefs.setPoolId(backend.data("pool.json").asJsonObject["poolId"].asString)
        prefs.setClientId(backend.data("pool.json").asJsonObject["clientId"].asString)
        prefs.setEmail("counter@store.example")
        prefs.setIdToken(backend.issueTokens(user)["IdToken"].asString)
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

    /** The gathering-info screen loads the store's data, as it does before the dashboard opens. */
    fun gather() {
        val screen = Robolectric.buildActivity(SCGatheringInfoActivity::class.java).setup().get()
        next(screen)
    }

    /** The screen that [activity] starts, waiting for it while the back end answers. */
    fun next(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The dialog [activity] shows, once it shows one. */
    fun dialog(activity: androidx.fragment.app.FragmentActivity): View {
        waitFor { activity.supportFragmentManager.fragments.any { it is SCDialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is SCDialogFragment }.view!!
    }

    /** The transactions of [type] the back end has received for [fixture]. */
    fun received(type: String, fixture: String): List<JsonObject> = backend.received().filter {
        it["data"].asJsonObject.let { d -> d["transactiontype"]?.asString == type && d["fixtureid"]?.asString == fixture }
    }

    /** Hands each screen its presenter as DaggerAppComponent's subcomponent for it builds it. */
    fun inject(screen: Any) {
        val rx = SchedulerProvider()
        val sqs = AWSSQSHelper(app, awsConfig, gathering.storage)
        when (screen) {
            is SCGatheringInfoActivity -> screen.mPresenter = gathering.presenter()
            is SCScanFixtureActivity -> SCScanFixtureActivity_MembersInjector.injectPresenter(screen, SCScanFixturePresenter(
                `SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory`.provideScanInteractor(SCScanFixtureModule(),
                    SCScanFixtureInteractor(prefs, SCRestApiHelper(prefs, login), gathering.storage, sqs, appSync, s3,
                        AWSSubscriptionHelper(prefs, appSync), login)), rx, CompositeDisposable()))
            is SCCameraStoragePermissionActivity -> {
                val module = SCCameraStoragePermissionModule()
                SCCameraStoragePermissionActivity_MembersInjector.injectPresenter(screen,
                    `SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory`
                        .provideCameraStoragePermissionPresenter(module, SCCameraStoragePermissionPresenter(
                            `SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory`
                                .provideCameraStoragePermissionInteractor(module, SCCameraStoragePermissionInteractor(prefs, sqs, s3)),
                            rx, CompositeDisposable())))
            }
            is SCImageCaptureActivity -> {
                val module = SCImageCaptureModule()
                SCImageCaptureActivity_MembersInjector.injectPresenter(screen,
                    `SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory`.provideImageCapturePresenter(module,
                        SCImageCapturePresenter(`SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory`
                            .provideImageCaptureInteractor(module, SCImageCaptureInteractor(prefs, sqs, s3)), rx, CompositeDisposable())))
            }
        }
    }

    fun stop() {
        SCAppConstants.isAuditing = false
        gathering.stop()
    }

    /** The application of these tests: an SCApplication, as the screens cast theirs to it. */
    internal class App : SCApplication(), HasAndroidInjector {
        var setup: ScanFixtureTestSetup? = null
        override fun androidInjector() = AndroidInjector<Any> { setup!!.inject(it) }
    }
}
