/*
 * Contract for quick sign-in. It offers the same session-saving, magic-link verification and
 * password sign-in calls as the login contract, but it has no way to request a link.
 */
package io.peldatia.android.modules.login.interactor

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.base.interactor.ISCInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkAuthResponse
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable

interface ISCQuickSignInInteractor : ISCInteractor {
    fun saveUserSession(
        userEmail: String?,
        userSession: CognitoUserSession,
        poolId: String,
        clientId: String,
        loggedInMode: SCAppConstants.LoggedInMode,
        userType: String?,
        userId: Int?
    )

    /**
     * Verification needs the code plus the user, pool id and client id. The reply arrives as an
     * Observable.
     */
    fun authenticateMagicLink(code: String, user: String, poolId: String, clientId: String): Observable<SCMagicLinkAuthResponse>

    fun setQuickSignInRequested(requested: Boolean)

    fun isLoggedIn3(): Boolean
    /**
     * Password sign-in with no return value; the caller learns the result through the callback.
     */
    fun signIn(email: String, password: String, poolId: String, clientId: String, callback: IAWSLoginHelper)
}
