package io.peldatia.android.modules.scanfixture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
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
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.SchedulerProvider
import io.peldatia.server.received
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A counter of count SPRING-2024 in store 11, signed in, whose device has gathered the store's data
 * through the gathering-info screen (configuration, area tags F-100-1-1 … F-300-1-99, SKUs), with
 * the back end running.
 */
internal class ScanFixtureTestSetup(private val app: SCApplication) {
    val gathering = GatheringTestSetup(app, "SPRING-2024")
    val prefs = gathering.prefs
    val backend = gathering.backend
    private val pool = "us-east-1:00000000-0000-0000-0000-000000000000"
    /** A new configuration from the preferences as they are, as each SQS helper DaggerAppComponent makes has. */
    private fun awsConfig() = AWSConfig(null, AWSConfig.AppSyncConfig(prefs.getCachedClientId(), prefs.getVendorId(), "us-east-1",
        "https://appsync.example/graphql", pool, prefs),
        AWSConfig.S3BucketConfig(pool, "us-east-1"), AWSConfig.SQSConfig(prefs.getPhoneNumber(), pool, "us-east-1"))
    private val login by lazy { AWSLoginHelper(app, prefs) }
    private val appSync by lazy { AWSAppSyncHelper(app, awsConfig(), prefs) }
    private val s3 by lazy { AWSS3BucketHelper(app, awsConfig()) }

    init {
        val factory = Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } }
        app.androidInjector = DispatchingAndroidInjector_Factory.newInstance(listOf(SCGatheringInfoActivity::class.java,
            SCScanFixtureActivity::class.java, SCCameraStoragePermissionActivity::class.java, SCImageCaptureActivity::class.java)
            .associateWith { factory }, emptyMap())
        signIn("counter@store.example")
        // the dashboard asks for the camera before it opens the scan-fixture screen
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The app's sign-in (magic link, its check, Cognito with the password it returned), keeping what it keeps. */
    private fun signIn(email: String) {
        val api = SCRestApiHelper(prefs, login)
        call(api.requestMagicLink(SCMagicLinkRequest(email)))
        val link = Uri.parse(backend.magicLink(email))
        val data = call(api.verifyMagicLink(SCMagicLinkAuthRequest(link.getQueryParameter("code")!!, email,
            link.getQueryParameter("poolId")!!, link.getQueryParameter("clientId")!!))).data
        var session: CognitoUserSession? = null
        login.signIn(data.email, data.pwd, data.poolId, data.clientID, object : IAWSLoginHelper {
            override fun onLoginError(process: Int, exception: Exception, cause: Int, message: String) = throw exception
            override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) { session = userSession }
        })
        waitFor { session != null }
        prefs.setPoolId(data.poolId)
        prefs.setClientId(data.clientID)
        prefs.setUserId(data.uid)
        prefs.setIdToken(session!!.idToken.jwtToken)
    }

    private fun <T : Any> call(call: Observable<T>): T {
        val observer = call.subscribeOn(Schedulers.io()).test()
        waitFor { observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS) }
        return observer.assertNoErrors().values().single()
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

    /** The view [id] of the dialog [activity] shows, once it shows one that has it. */
    fun <T : View> dialogView(activity: FragmentActivity, id: Int): T {
        fun find() = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? SCDialogFragment)?.view?.findViewById<T>(id) }
        waitFor { find() != null }
        return find()!!
    }

    /** The transactions of [type] the back end has received for [fixture]. */
    fun received(type: String, fixture: String): List<JsonObject> = backend.received().filter {
        it["data"].asJsonObject.let { d -> d["transactiontype"]?.asString == type && d["fixtureid"]?.asString == fixture }
    }

    /** Hands each screen its presenter as DaggerAppComponent's subcomponent for it builds it. */
    fun inject(screen: Any) {
        val rx = SchedulerProvider()
        val sqs = AWSSQSHelper(app, awsConfig(), gathering.storage)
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
}
