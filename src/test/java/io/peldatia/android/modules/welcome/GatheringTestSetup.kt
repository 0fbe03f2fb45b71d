package io.peldatia.android.modules.welcome

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.login.interactor.SCLoginInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.welcome.interactor.SCGatheringInfoInteractor
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter
import io.peldatia.android.modules.welcome.view.ISCGatheringInfoView
import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor
import io.peldatia.android.services.local.SCStorage
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.android.services.remote.AWSAppSyncHelper
import io.peldatia.android.services.remote.AWSConfig
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.AWSS3BucketHelper
import io.peldatia.android.services.remote.AWSSQSHelper
import io.peldatia.android.services.remote.AWSSubscriptionHelper
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SchedulerProvider
import io.peldatia.server.Backend
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in back end and the app-wide helpers; with a [countKey], a signed-in counter who picked
 * that count and store 11 (as the screens before the gathering-info screen leave the preferences),
 * and the gathering presenter built as DaggerAppComponent builds it (for the presenter's own tests).
 */
open class GatheringTestSetup(val context: Context, countKey: String? = null) {
    val backend: Backend = Backend.start(0, File("stubs/server/data"))
    val prefs = SCPreferenceHelper(context, SCAppConstants.prefName, SCAppConstants.walkthroughPrefName,
        SCAppConstants.configPrefName, SCAppConstants.authPrefName, SCAppConstants.logPrefName)
    val storage: SCStorage

    init {
        System.setProperty("peldatia.backend", backend.url())
        storage = SCStorage(context)
        storage.deleteAllSkus()
        if (countKey != null) {
            prefs.setUserId(1)
            prefs.setStoreId("11")
            prefs.setCompanyName("Example Stores")
            prefs.setCountKey(countKey)
        }
    }

    /** The app-wide helpers, as AppComponentImpl holds them (made on first use, from the preferences then). */
    val awsConfig by lazy {
        val pool = "us-east-1:00000000-0000-0000-0000-000000000000"
        AWSConfig(null,
            AWSConfig.AppSyncConfig(prefs.getPoolId(), prefs.getClientId(), "us-east-1", "https://appsync.example/graphql", pool, prefs),
            AWSConfig.S3BucketConfig(pool, "us-east-1"), AWSConfig.SQSConfig(prefs.getScannerQueueUrl(), pool, "us-east-1"))
    }
    val login by lazy { AWSLoginHelper(context, prefs) }
    val appSync by lazy { AWSAppSyncHelper(context, awsConfig, prefs) }
    val s3 by lazy { AWSS3BucketHelper(context, awsConfig) }
    val subscriptions by lazy { AWSSubscriptionHelper(prefs, appSync) }

    /** A new SQS helper on each call, as aWSSQSHelper() gives one, with the queue the preferences name then. */
    fun sqs() = AWSSQSHelper(context, AWSConfig(null, awsConfig.appSyncConfig, awsConfig.s3BucketConfig,
        AWSConfig.SQSConfig(prefs.getScannerQueueUrl(), awsConfig.sqsConfig?.identityPoolId, "us-east-1")), storage)

    /** A new REST helper, as each subcomponent builds one. */
    fun rest() = SCRestApiHelper(prefs, login)

    /**
     * Signs [email] in as the sign-in screen does (magic link, its check, Cognito with the password it
     * returned) and keeps the session as it keeps it.
     */
    fun signIn(email: String) {
        rest().requestMagicLink(SCMagicLinkRequest(email)).blockingFirst()
        val link = Uri.parse(backend.magicLink(email))
        val data = rest().verifyMagicLink(SCMagicLinkAuthRequest(link.getQueryParameter("code")!!, email,
            link.getQueryParameter("poolId")!!, link.getQueryParameter("clientId")!!)).blockingFirst().data
        var session: CognitoUserSession? = null
        login.signIn(data.email, data.pwd, data.poolId, data.clientID, object : IAWSLoginHelper {
            override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) {
                session = userSession
            }

            override fun onLoginError(process: Int, exception: Exception, cause: Int, message: String) = throw exception
        })
        waitFor { session != null }
        SCLoginInteractor(prefs, login, rest()).saveUserSession(email, session!!, data.poolId, data.clientID,
            SCAppConstants.LoggedInMode.LOGGED_IN_MODE_LOGGED_IN, data.user_type, data.uid)
    }

    fun presenter(): SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor> {
        val interactor = SCGatheringInfoInteractor(prefs, rest(), storage, sqs(), appSync, s3, subscriptions, login)
        return SCGatheringInfoPresenter(interactor, SchedulerProvider(), CompositeDisposable())
    }

    fun stop() {
        backend.stop()
        System.clearProperty("peldatia.backend")
        // The screens a test leaves open stay known to AppCompat: a later test's change of appearance
        // (the app starts dark) would recreate them, after their receivers were forgotten.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    companion object {
        /**
         * Waits up to 20 s of real time (the screen's steps move Robolectric's clock, which
         * System.currentTimeMillis follows here), running what the helpers post to the main looper.
         */
        fun waitFor(done: () -> Boolean) {
            var rounds = 2000
            while (!done() && rounds-- > 0) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue("timed out", done())
        }
    }
}
