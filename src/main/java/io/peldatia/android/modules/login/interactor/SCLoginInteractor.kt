/*
 * Backs the login screen by combining preference storage, REST calls and the AWS login helper. A
 * sign-in flow typically calls signIn or authenticateMagicLink first. It then hands the resulting
 * Cognito session to saveUserSession, which copies pool, client, mode, email, id, both tokens and
 * a mapped user type into preferences for later requests. Magic-link calls return the REST
 * helper's Observables untouched, and password sign-in results flow back through the caller's
 * IAWSLoginHelper callback.
 */
package io.peldatia.android.modules.login.interactor

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkAuthResponse
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.modules.login.model.SCMagicLinkResponse
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

class SCLoginInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    private val awsLoginHelper: AWSLoginHelper, restApiHelper: SCRestApiHelper)
    : SCBaseInteractor(preferenceHelper, awsLoginHelper, restApiHelper), ISCLoginInteractor  {
    /**
     * Writes every field of the session to preferences, one setter per value. Nothing here checks
     * the tokens, so whatever the session holds is stored.
     */
    override fun saveUserSession(
        userEmail: String?,
        userSession: CognitoUserSession,
        poolId: String,
        clientId: String,
        loggedInMode: SCAppConstants.LoggedInMode,
        userType: String?,
        userId: Int?
    ) {
        preferenceHelper.apply {
            setPoolId(poolId)
            setClientId(clientId)
            setLoggedInMode(loggedInMode)
            setEmail(userEmail)
            setUserId(userId)
            // The ID token is stored as its raw JWT string, and the refresh token as its token
            // string, both read from the Cognito session.
            setIdToken(userSession.idToken.jwtToken)
            setRefreshToken(userSession.refreshToken.token)

            // Both sides are lowercased with the default locale, so "STORE MANAGER" becomes "store
            // manager" and maps to STORE_MANAGER. A null or unrecognised type such as "admin"
            // matches no branch, so setUserType is not called and the earlier stored type stays.
            when (userType?.lowercase(Locale.getDefault())) {
                "Player".lowercase(Locale.getDefault()) -> {
                    setUserType(SCAppConstants.UserType.PLAYER)
                }
                "Auditor".lowercase(Locale.getDefault()) -> {
                    setUserType(SCAppConstants.UserType.AUDITOR)
                }
                "Store Manager".lowercase(Locale.getDefault()) -> {
                    setUserType(SCAppConstants.UserType.STORE_MANAGER)
                }
            }
        }
    }

    override fun setUrovoEnabled(isUrovoEnabled: Boolean) {
        preferenceHelper.setUrovoEnabled(isUrovoEnabled)
    }

    override fun sendMagicLink(email: String): Observable<SCMagicLinkResponse> {
        return apiHelper.requestMagicLink(SCMagicLinkRequest(email))
    }

    /**
     * Packs the arguments into SCMagicLinkAuthRequest in the order code, user, poolId, clientId.
     * The verify Observable is returned unsubscribed.
     */
    override fun authenticateMagicLink(code: String, user: String, poolId: String, clientId: String):
            Observable<SCMagicLinkAuthResponse> {
        return apiHelper.verifyMagicLink(SCMagicLinkAuthRequest(code, user, poolId, clientId))
    }

    /**
     * The requested flag is persisted through setAppUpdateRequested.
     */
    override fun setLoginRequested(requested: Boolean) {
        preferenceHelper.setAppUpdateRequested(requested)
    }

    /**
     * Returns the isAppUpdateRequested preference.
     */
    override fun isLoggedIn2(): Boolean {
        return preferenceHelper.isAppUpdateRequested()
    }

    /**
     * Delegates directly to the injected AWSLoginHelper. Success or failure reaches the caller
     * only through the callback, never as a return value.
     */
    override fun signIn(email: String, password: String, poolId: String, clientId: String, callback: IAWSLoginHelper) {
        awsLoginHelper.signIn(email, password, poolId, clientId, callback)
    }
}
