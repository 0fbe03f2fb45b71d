package io.peldatia.android.modules.dashboard

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.adduser.SCAddUserModule
import io.peldatia.android.modules.adduser.`SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.adduser.`SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.adduser.interactor.SCAddUserInteractor
import io.peldatia.android.modules.adduser.presenter.SCAddUserPresenter
import io.peldatia.android.modules.adduser.view.SCAddUserFragment
import io.peldatia.android.modules.adduser.view.SCAddUserFragment_MembersInjector
import io.peldatia.android.modules.badges.SCBadgesModule
import io.peldatia.android.modules.badges.`SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.badges.`SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.badges.interactor.SCBadgesInteractor
import io.peldatia.android.modules.badges.presenter.SCBadgesPresenter
import io.peldatia.android.modules.badges.view.SCBadgesFragment
import io.peldatia.android.modules.badges.view.SCBadgesFragment_MembersInjector
import io.peldatia.android.modules.dashboard.interactor.SCDashboardInteractor
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity
import io.peldatia.android.modules.dashboard.view.SCDashboardActivity_MembersInjector
import io.peldatia.android.modules.modepasscode.SCModePasscodeModule
import io.peldatia.android.modules.modepasscode.`SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.modepasscode.interactor.SCModePasscodeInteractor
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment
import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment_MembersInjector
import io.peldatia.android.modules.profile.SCProfileModule
import io.peldatia.android.modules.profile.`SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.profile.interactor.SCProfileInteractor
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter
import io.peldatia.android.modules.profile.view.SCProfileFragment
import io.peldatia.android.modules.profile.view.SCProfileFragment_MembersInjector
import io.peldatia.android.modules.settings.SCAppearanceModule
import io.peldatia.android.modules.settings.`SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.settings.`SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.settings.SCSettingsModule
import io.peldatia.android.modules.settings.`SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.settings.`SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.settings.interactor.SCAppearanceInteractor
import io.peldatia.android.modules.settings.interactor.SCSettingsInteractor
import io.peldatia.android.modules.settings.presenter.SCAppearancePresenter
import io.peldatia.android.modules.settings.presenter.SCSettingsPresenter
import io.peldatia.android.modules.settings.view.SCAppearanceFragment
import io.peldatia.android.modules.settings.view.SCAppearanceFragment_MembersInjector
import io.peldatia.android.modules.settings.view.SCSettingsFragment
import io.peldatia.android.modules.settings.view.SCSettingsFragment_MembersInjector
import io.peldatia.android.modules.training.SCTrainingModule
import io.peldatia.android.modules.training.`SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory`
import io.peldatia.android.modules.training.interactor.SCTrainingInteractor
import io.peldatia.android.modules.training.presenter.SCTrainingPresenter
import io.peldatia.android.modules.training.view.SCTrainingFragment
import io.peldatia.android.modules.training.view.SCTrainingFragment_MembersInjector
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import io.peldatia.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf

/**
 * A counter signed in as [email] (the id token the back end issued, as the sign-in leaves it) who
 * picked count [countKey] and store 11, and the injector that DaggerAppComponent's dashboard
 * subcomponent makes: the dashboard's presenter, and each fragment's presenter built as that
 * fragment's subcomponent builds it, through the modules and the members injectors.
 */
open class DashboardTestSetup(context: Context, countKey: String, email: String) : GatheringTestSetup(context, countKey) {
    init {
        val pool = backend.data("pool.json").asJsonObject
        val clientId = pool["clientId"].asString
        prefs.setPoolId(pool["poolId"].asString)
        prefs.setClientId(clientId)
        prefs.setEmail(email)
        // the user pool's session, kept as Cognito keeps it after the sign-in
        val tokens = backend.issueTokens(backend.user(email))
        val key = "CognitoIdentityProvider.$clientId"
        context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE).edit().putString("$key.LastAuthUser", email)
            .putString("$key.$email.idToken", tokens["IdToken"].asString).putString("$key.$email.accessToken", tokens["AccessToken"].asString)
            .putString("$key.$email.refreshToken", tokens["RefreshToken"].asString).commit()
        prefs.setIdToken(tokens["IdToken"].asString)
    }

    protected fun <T> fresh(build: (SchedulerProvider, CompositeDisposable) -> T) = build(SchedulerProvider(), CompositeDisposable())

    /** The application's injector: the dashboard's subcomponent. */
    fun injector(): DispatchingAndroidInjector<Any> = dispatching(
        injects<SCDashboardActivity> {
            SCDashboardActivity_MembersInjector.injectPresenter(it, fresh { s, d ->
                SCDashboardPresenter(`SCDashboardActivityModule_ProvideDashboardInteractor$24_6_1_278_PRODReleaseFactory`
                    .provideDashboardInteractor(SCDashboardActivityModule(), SCDashboardInteractor(prefs, storage, sqs())), s, d)
            })
            SCDashboardActivity_MembersInjector.injectAndroidInjector(it, fragments())
        })

    private fun fragments(): DispatchingAndroidInjector<Any> = dispatching(
        injects<SCBadgesFragment> {
            val module = SCBadgesModule()
            val interactor = `SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory`.newInstance(module,
                SCBadgesInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
            SCBadgesFragment_MembersInjector.injectPresenter(it, `SCBadgesModule_ProvideBadgesPresenter$24_6_1_278_PRODReleaseFactory`
                .newInstance(module, fresh { s, d -> SCBadgesPresenter(interactor, s, d) }))
        },
        injects<SCSettingsFragment> {
            val module = SCSettingsModule()
            val interactor = `SCSettingsModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory`.provideSettingsInteractor(module,
                SCSettingsInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
            SCSettingsFragment_MembersInjector.injectPresenter(it, `SCSettingsModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory`
                .provideSettingsPresenter(module, fresh { s, d -> SCSettingsPresenter(interactor, s, d) }))
        },
        injects<SCAppearanceFragment> {
            val module = SCAppearanceModule()
            val interactor = `SCAppearanceModule_ProvideSettingsInteractor$24_6_1_278_PRODReleaseFactory`.provideSettingsInteractor(module,
                SCAppearanceInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
            SCAppearanceFragment_MembersInjector.injectPresenter(it, `SCAppearanceModule_ProvideSettingsPresenter$24_6_1_278_PRODReleaseFactory`
                .provideSettingsPresenter(module, fresh { s, d -> SCAppearancePresenter(interactor, s, d) }))
        },
        injects<SCAddUserFragment> {
            val module = SCAddUserModule()
            val interactor = `SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory`.provideAddUserInteractor(module,
                SCAddUserInteractor(prefs, login))
            SCAddUserFragment_MembersInjector.injectPresenter(it, `SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory`
                .provideAddUserPresenter(module, fresh { s, d -> SCAddUserPresenter(interactor, s, d) }))
        },
        injects<SCModePasscodeFragment> {
            val interactor = `SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory`.provideModePasscodeInteractor(
                SCModePasscodeModule(), SCModePasscodeInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
            SCModePasscodeFragment_MembersInjector.injectPresenter(it, fresh { s, d -> SCModePasscodePresenter(interactor, s, d) })
        },
        injects<SCTrainingFragment> {
            val interactor = `SCTrainingModule_ProvideTrainingInteractor$24_6_1_278_PRODReleaseFactory`.provideTrainingInteractor(
                SCTrainingModule(), SCTrainingInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login))
            SCTrainingFragment_MembersInjector.injectPresenter(it, fresh { s, d -> SCTrainingPresenter(interactor, s, d) })
        },
        injects<SCProfileFragment> {
            val interactor = `SCProfileModule_ProvideProfileInteractor$24_6_1_278_PRODReleaseFactory`.provideProfileInteractor(
                SCProfileModule(), SCProfileInteractor(prefs, rest(), storage, sqs(), appSync))
            SCProfileFragment_MembersInjector.injectPresenter(it, fresh { s, d -> SCProfilePresenter(interactor, s, d) })
        })

    companion object {
        /** A store manager on count SPRING-2024, the application handing out the dashboard's injector. */
        internal fun storeManager(app: SCApplication) = DashboardTestSetup(app, "SPRING-2024", "manager@store.example").apply {
            prefs.setUserType(SCAppConstants.UserType.STORE_MANAGER)
            app.androidInjector = injector()
        }

        /** Runs what is due on the main looper. */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** The view of the prompt the screen shows, if any. */
        fun FragmentActivity.dialog() = supportFragmentManager.findFragmentByTag(SCDialogFragment::class.java.simpleName)?.view
    }

    protected inline fun <reified T : Any> injects(noinline inject: (T) -> Unit): Pair<Class<*>, Provider<AndroidInjector.Factory<*>>> =
        T::class.java to Provider { AndroidInjector.Factory<T> { AndroidInjector<T> { inject(it) } } }

    protected fun dispatching(vararg entries: Pair<Class<*>, Provider<AndroidInjector.Factory<*>>>) =
        DispatchingAndroidInjector_Factory.newInstance<Any>(mapOf(*entries), emptyMap())
}
