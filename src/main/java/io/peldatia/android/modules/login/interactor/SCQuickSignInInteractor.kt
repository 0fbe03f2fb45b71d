/*
 * Backs the quick sign-in screen. It persists a Cognito session and user details, verifies magic
 * links through the REST helper, and forwards password sign-in to the AWS login helper.
 * saveUserSession is the step that turns a session into stored preferences, and the verify and
 * sign-in calls only pass results back to the caller via Observable or callback.
 */
package io.peldatia.android.modules.login.interactor

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.base.interactor.SCBaseInteractor
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkAuthResponse
import io.peldatia.android.services.preferences.ISCPreferenceHelper
import io.peldatia.android.services.remote.AWSLoginHelper
import io.peldatia.android.services.remote.IAWSLoginHelper
import io.peldatia.android.services.remote.SCRestApiHelper
import io.peldatia.android.utils.SCAppConstants
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

class SCQuickSignInInteractor @Inject constructor(
    preferenceHelper: ISCPreferenceHelper,
    private val awsLoginHelper: AWSLoginHelper, restApiHelper: SCRestApiHelper
)
    : SCBaseInteractor(preferenceHelper, awsLoginHelper, restApiHelper),
    ISCQuickSignInInteractor  {
    override fun saveUserSession(
        userEmail: String?,
        userSession: CognitoUserSession,
        poolId: String,
        clientId: String,
        loggedInMode: SCAppConstants.LoggedInMode,
        userType: String?,
        userId: Int?
    ) {
        // Stores pool id, client id, logged-in mode, email and user id first, then the ID token
        // JWT and refresh token taken from the session.
        preferenceHelper.apply {
            setPoolId(poolId)
            setClientId(clientId)
            setLoggedInMode(loggedInMode)
            setEmail(userEmail)
            setUserId(userId)
            setIdToken(userSession.idToken.jwtToken)
            setRefreshToken(userSession.refreshToken.token)

            // Case-insensitive mapping of the user type. For example, "auditor" or "AUDITOR" both
            // lowercase to "auditor" and set AUDITOR. If userType is null or unknown, no branch
            // runs and the stored user type is left as it was.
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

    /**
     * Builds the request from code, user, poolId and clientId in that order and hands back the API
     * helper's Observable without subscribing.
     */
    override fun authenticateMagicLink(code: String, user: String, poolId: String, clientId: String):
            Observable<SCMagicLinkAuthResponse> {
        return apiHelper.verifyMagicLink(SCMagicLinkAuthRequest(code, user, poolId, clientId))
    }

    /**
     * Stored through setAppUpdateRequested.
     */
    override fun setQuickSignInRequested(requested: Boolean) {
        preferenceHelper.setAppUpdateRequested(requested)
    }

    /**
     * Returns the isAppUpdateRequested preference.
     */
    override fun isLoggedIn3(): Boolean {
        return preferenceHelper.isAppUpdateRequested()
    }

    /**
     * Passes everything to AWSLoginHelper unchanged. The result is delivered through the supplied
     * IAWSLoginHelper.
     */
    override fun signIn(email: String, password: String, poolId: String, clientId: String, callback: IAWSLoginHelper) {
        awsLoginHelper.signIn(email, password, poolId, clientId, callback)
    }
}
