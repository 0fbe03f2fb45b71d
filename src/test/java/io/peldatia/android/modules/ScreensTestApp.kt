package io.peldatia.android.modules

import androidx.test.core.app.ApplicationProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.camera.SCCameraPermissionModule
import io.peldatia.android.modules.camera.`SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.camera.`SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.camera.interactor.SCCameraPermissionInteractor
import io.peldatia.android.modules.camera.presenter.SCCameraPermissionPresenter
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity
import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity_MembersInjector
import io.peldatia.android.modules.commons.SCCheckWifiModule
import io.peldatia.android.modules.commons.`SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.commons.`SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.commons.interactor.SCWifiCheckInteractor
import io.peldatia.android.modules.commons.presenter.SCWifiCheckPresenter
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity
import io.peldatia.android.modules.commons.view.SCWifiCheckActivity_MembersInjector
import io.peldatia.android.modules.countkey.SCConfirmInventoryModule
import io.peldatia.android.modules.countkey.`SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.countkey.SCCountKeySelectionModule
import io.peldatia.android.modules.countkey.`SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.countkey.SCStoreSelectionModule
import io.peldatia.android.modules.countkey.`SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.countkey.interactor.SCConfirmInventoryInteractor
import io.peldatia.android.modules.countkey.interactor.SCCountKeyInteractor
import io.peldatia.android.modules.countkey.interactor.SCStoreSelectionInteractor
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity
import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity_MembersInjector
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity
import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity_MembersInjector
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity
import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity_MembersInjector
import io.peldatia.android.modules.login.SCEmailConfirmationActivityModule
import io.peldatia.android.modules.login.`SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.login.SCLoginActivityModule
import io.peldatia.android.modules.login.`SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.login.SCQuickSignInActivityModule
import io.peldatia.android.modules.login.`SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.login.SCUserNameActivityModule
import io.peldatia.android.modules.login.`SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.login.interactor.SCEmailConfirmationInteractor
import io.peldatia.android.modules.login.interactor.SCLoginInteractor
import io.peldatia.android.modules.login.interactor.SCQuickSignInInteractor
import io.peldatia.android.modules.login.interactor.SCUserNameInteractor
import io.peldatia.android.modules.login.presenter.SCEmailConfirmationPresenter
import io.peldatia.android.modules.login.presenter.SCLoginPresenter
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity
import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity_MembersInjector
import io.peldatia.android.modules.login.view.SCLoginActivity
import io.peldatia.android.modules.login.view.SCLoginActivity_MembersInjector
import io.peldatia.android.modules.login.view.SCQuickSignInActivity
import io.peldatia.android.modules.login.view.SCQuickSignInActivity_MembersInjector
import io.peldatia.android.modules.login.view.SCUserNameActivity
import io.peldatia.android.modules.login.view.SCUserNameActivity_MembersInjector
import io.peldatia.android.modules.splash.SCSplashActivityModule
import io.peldatia.android.modules.splash.`SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.splash.`SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.splash.interactor.SCSplashInteractor
import io.peldatia.android.modules.splash.presenter.SCSplashPresenter
import io.peldatia.android.modules.splash.view.SCSplashActivity
import io.peldatia.android.modules.splash.view.SCSplashActivity_MembersInjector
import io.peldatia.android.modules.walkthrough.SCWalkThroughActivityModule
import io.peldatia.android.modules.walkthrough.`SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.walkthrough.`SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.walkthrough.interactor.SCWalkThroughInteractor
import io.peldatia.android.modules.walkthrough.presenter.SCWalkThroughPresenter
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity
import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity_MembersInjector
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The application of the sign-in and set-up screens' tests: it hands each screen its presenter as
 * DaggerAppComponent's subcomponent for that screen builds it (interactor, module provider, presenter,
 * the screen's members injector), over the helpers of [setup].
 */
internal class ScreensTestApp : SCApplication() {
    lateinit var setup: GatheringTestSetup

    override fun androidInjector(): DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        listOf(SCSplashActivity::class, SCLoginActivity::class, SCEmailConfirmationActivity::class, SCQuickSignInActivity::class,
            SCUserNameActivity::class, SCWifiCheckActivity::class, SCCountKeySelectionActivity::class, SCStoreSelectionActivity::class,
            SCConfirmInventoryActivity::class, SCWalkThroughActivity::class, SCCameraPermissionActivity::class)
            .associate { it.java to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { inject(it) } } } },
        emptyMap())

    private fun inject(screen: Any) = with(setup) {
        val rx = SchedulerProvider()
        when (screen) {
            is SCSplashActivity -> {
                val module = SCSplashActivityModule()
                val interactor = `SCSplashActivityModule_ProvideSplashInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideSplashInteractor(module, SCSplashInteractor(prefs, rest(), storage, sqs()))
                SCSplashActivity_MembersInjector.injectPresenter(screen, `SCSplashActivityModule_ProvideSplashPresenter$24_6_1_278_PRODReleaseFactory`
                    .provideSplashPresenter(module, SCSplashPresenter(interactor, rx, CompositeDisposable())))
            }
            is SCLoginActivity -> SCLoginActivity_MembersInjector.injectPresenter(screen, SCLoginPresenter(
                `SCLoginActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideLoginInteractor(SCLoginActivityModule(), SCLoginInteractor(prefs, login, rest())), rx, CompositeDisposable()))
            is SCEmailConfirmationActivity -> SCEmailConfirmationActivity_MembersInjector.injectPresenter(screen, SCEmailConfirmationPresenter(
                `SCEmailConfirmationActivityModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideEmailConfirmationInteractor(SCEmailConfirmationActivityModule(), SCEmailConfirmationInteractor(prefs, rest())),
                rx, CompositeDisposable()))
            is SCQuickSignInActivity -> SCQuickSignInActivity_MembersInjector.injectPresenter(screen, SCQuickSignInPresenter(
                `SCQuickSignInActivityModule_ProvideQuickSignInInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideQuickSignInInteractor(SCQuickSignInActivityModule(), SCQuickSignInInteractor(prefs, login, rest())),
                rx, CompositeDisposable()))
            is SCUserNameActivity -> SCUserNameActivity_MembersInjector.injectPresenter(screen, SCUserNamePresenter(
                `SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideUserNameInteractor(SCUserNameActivityModule(), SCUserNameInteractor(prefs, login, storage, rest(), sqs())),
                rx, CompositeDisposable()))
            is SCWifiCheckActivity -> {
                val module = SCCheckWifiModule()
                val interactor = `SCCheckWifiModule_ProvideSCWifiCheckInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideInteractor(module, SCWifiCheckInteractor(prefs, sqs(), s3))
                SCWifiCheckActivity_MembersInjector.injectPresenter(screen, `SCCheckWifiModule_ProvideSCWifiChecPresenter$24_6_1_278_PRODReleaseFactory`
                    .providePresenter(module, SCWifiCheckPresenter(interactor, rx, CompositeDisposable())))
            }
            is SCCountKeySelectionActivity -> SCCountKeySelectionActivity_MembersInjector.injectPresenter(screen, SCCountKeyPresenter(
                `SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`.provideLoginInteractor(
                    SCCountKeySelectionModule(), SCCountKeyInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login)),
                rx, CompositeDisposable()))
            is SCStoreSelectionActivity -> SCStoreSelectionActivity_MembersInjector.injectPresenter(screen, SCStoreSelectionPresenter(
                `SCStoreSelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`.provideLoginInteractor(
                    SCStoreSelectionModule(), SCStoreSelectionInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login)),
                rx, CompositeDisposable()))
            is SCConfirmInventoryActivity -> SCConfirmInventoryActivity_MembersInjector.injectPresenter(screen, SCConfirmInventoryPresenter(
                `SCConfirmInventoryModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory`.proxyProvideLoginInteractor(
                    SCConfirmInventoryModule(), SCConfirmInventoryInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login)),
                rx, CompositeDisposable()))
            is SCWalkThroughActivity -> {
                val module = SCWalkThroughActivityModule()
                val interactor = `SCWalkThroughActivityModule_ProvideWalkThroughInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideWalkThroughInteractor(module, SCWalkThroughInteractor(prefs, login, storage, rest(), sqs()))
                SCWalkThroughActivity_MembersInjector.injectPresenter(screen, `SCWalkThroughActivityModule_ProvideWalkThroughPresenter$24_6_1_278_PRODReleaseFactory`
                    .provideWalkThroughPresenter(module, SCWalkThroughPresenter(interactor, rx, CompositeDisposable())))
            }
            is SCCameraPermissionActivity -> {
                val module = SCCameraPermissionModule()
                val interactor = `SCCameraPermissionModule_ProvideCameraPermissionInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideCameraPermissionInteractor(module, SCCameraPermissionInteractor(prefs, sqs(), s3))
                SCCameraPermissionActivity_MembersInjector.injectPresenter(screen, `SCCameraPermissionModule_ProvideSCCameraPermissionPresenter$24_6_1_278_PRODReleaseFactory`
                    .provideSCCameraPermissionPresenter(module, SCCameraPermissionPresenter(interactor, rx, CompositeDisposable())))
            }
        }
    }
}

/** The screens' tests: a new set-up (stand-in back end started) before each test, stopped after it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
internal abstract class ScreensTest(private val countKey: String? = null) {
    protected val app: ScreensTestApp = ApplicationProvider.getApplicationContext()

    @Before
    fun startSetup() {
        app.setup = GatheringTestSetup(app, countKey)
    }

    @After
    fun stopSetup() = app.setup.stop()
}

/** The screen [activity] starts next, waiting for it while the back end answers. */
internal fun nextScreen(activity: android.app.Activity): android.content.Intent {
    GatheringTestSetup.waitFor { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
    return org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
}
