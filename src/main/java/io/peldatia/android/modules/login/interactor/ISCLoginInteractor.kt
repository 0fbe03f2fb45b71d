/*
 * Contract for the login screen's data work. It covers storing a Cognito session and user details
 * in preferences, requesting and verifying magic links through Observables, password sign-in that
 * reports through a callback, and a few preference flags.
 */
package io.peldatia.android.modules.login.interactor

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkAuthResponse
import io.peldatia.android.modules.login.model.SCMagicLinkResponse
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

interface ISCLoginInteractor : ISCInteractor {
    /**
     * userEmail, userType and userId are nullable, so callers may pass null for any of them.
     */
    fun saveUserSession(
        userEmail: String?,
        userSession: CognitoUserSession,
        poolId: String,
        clientId: String,
        loggedInMode: SCAppConstants.LoggedInMode,
        userType: String?,
        userId: Int?
    )

    fun setUrovoEnabled(isUrovoEnabled: Boolean)
    fun sendMagicLink(email: String): Observable<SCMagicLinkResponse>

    fun authenticateMagicLink(code: String, user: String, poolId: String, clientId: String): Observable<SCMagicLinkAuthResponse>

    fun setLoginRequested(requested: Boolean)

    fun isLoggedIn2(): Boolean
    /**
     * Returns nothing. The outcome comes back only through the IAWSLoginHelper passed as callback.
     */
    fun signIn(email: String, password: String, poolId: String, clientId: String, callback: IAWSLoginHelper)
}
