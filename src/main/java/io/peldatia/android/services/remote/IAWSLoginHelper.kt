package io.peldatia.android.services.remote

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession

/**
 * Callback Handler for Login Events
 */
interface IAWSLoginHelper {

    /**
     * Handle response when error occurs
     */
    fun onLoginError(process: Int, exception: Exception, cause: Int, message: String)

    /**
     * Cognito user session received
     */
    fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String)
}
