package io.peldatia.android.modules.dashboard

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import io.peldatia.android.SCApplication
import io.peldatia.android.modules.welcome.GatheringTestSetup
import io.peldatia.android.utils.SCAppConstants
import io.peldatia.android.utils.SCDialogFragment
import org.robolectric.Shadows.shadowOf

/**
 * A counter signed in as [email] (the id token the back end issued, as the sign-in leaves it) who
 * picked count [countKey] and store 11.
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

    companion object {
        /** A store manager on count SPRING-2024. */
        internal fun storeManager(app: SCApplication) = DashboardTestSetup(app, "SPRING-2024", "manager@store.example").apply {
            prefs.setUserType(SCAppConstants.UserType.STORE_MANAGER)
        }

        /** Runs what is due on the main looper. */
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** The view of the prompt the screen shows, if any. */
        fun FragmentActivity.dialog() = supportFragmentManager.findFragmentByTag(SCDialogFragment::class.java.simpleName)?.view
    }
}
