package io.peldatia.android.modules.scanfixture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.dashboard.DashboardTestSetup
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
 * for it before it opens the scan-fixture screen), the application handing out the injector that
 * DaggerAppComponent makes for the gathering-info screen and the fixture screens.
 */
internal class ScanFixtureTestSetup(private val app: SCApplication) : DashboardTestSetup(app, "SPRING-2024", "counter@store.example") {
    init {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        app.androidInjector = dispatching(
            injects<SCGatheringInfoActivity> { it.mPresenter = presenter() },
            injects<SCScanFixtureActivity> {
                val interactor = `SCScanFixtureModule_ProvideScanInteractor$24_6_1_278_PRODReleaseFactory`.provideScanInteractor(
                    SCScanFixtureModule(), SCScanFixtureInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
                SCScanFixtureActivity_MembersInjector.injectPresenter(it, fresh { s, d -> SCScanFixturePresenter(interactor, s, d) })
            },
            injects<SCCameraStoragePermissionActivity> {
                val module = SCCameraStoragePermissionModule()
                val interactor = `SCCameraStoragePermissionModule_ProvideCameraStoragePermissionInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideCameraStoragePermissionInteractor(module, SCCameraStoragePermissionInteractor(prefs, sqs(), s3))
                SCCameraStoragePermissionActivity_MembersInjector.injectPresenter(it,
                    `SCCameraStoragePermissionModule_ProvideCameraStoragePermissionPresenter$24_6_1_278_PRODReleaseFactory`
                        .provideCameraStoragePermissionPresenter(module, fresh { s, d -> SCCameraStoragePermissionPresenter(interactor, s, d) }))
            },
            injects<SCImageCaptureActivity> {
                val module = SCImageCaptureModule()
                val interactor = `SCImageCaptureModule_ProvideImageCaptureInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideImageCaptureInteractor(module, SCImageCaptureInteractor(prefs, sqs(), s3))
                SCImageCaptureActivity_MembersInjector.injectPresenter(it, `SCImageCaptureModule_ProvideImageCapturePresenter$24_6_1_278_PRODReleaseFactory`
                    .provideImageCapturePresenter(module, fresh { s, d -> SCImageCapturePresenter(interactor, s, d) }))
            })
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
