/*
 * Signs users in against a Cognito user pool and fetches tokens, passing results to an
 * IAWSLoginHelper callback. Both public entry points first store the pool and client ids and then
 * call initUserPool. signIn looks up the user and starts an asynchronous session request with
 * authHandler, which supplies the stored username and password when asked and maps failures to
 * numeric codes and messages. fetchTokenSync instead blocks its caller until the current user's
 * session request reports back, saving the id token on success.
 */
package io.peldatia.android.services.remote

import android.annotation.SuppressLint
import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler
import com.amazonaws.regions.Regions
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import io.peldatia.android.R
import io.peldatia.android.services.preferences.SCPreferenceHelper
import java.util.concurrent.Semaphore
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONException

@Singleton
class AWSLoginHelper @Inject constructor(
    private val context: Context,
    private val prefHelper: SCPreferenceHelper
) {
    /**
     * Kept between signIn and authHandler's getAuthenticationDetails; onFailure resets both to
     * empty strings.
     */
    private var userName: String? = null
    private var password: String? = null
    private var poolId: String? = null
    private var clientId: String? = null
    /**
     * Each signIn replaces this, so only the most recent caller receives results.
     */
    private var callback: IAWSLoginHelper? = null
    private var cognitoUser: CognitoUser? = null
    private var userPool: CognitoUserPool? = null

    /**
     * poolId and clientId are still null at construction, so no pool is created here; the first
     * signIn or fetchTokenSync creates it.
     */
    init {
        if (userPool == null)
            initUserPool()
    }

    fun initUserPool() {
        try {
            val pool = Regions.fromName("us-east-1")
            // Once a pool exists it is never reset, so ids passed on later calls do not change
            // which pool is used.
            if (userPool == null && poolId != null && clientId != null) {
                userPool = CognitoUserPool(context.applicationContext, poolId,
                    clientId,null, pool)
            }
        } catch (e: JSONException) {
            // Only JSONException is caught; any other exception from the pool constructor reaches
            // the caller.
            e.printStackTrace()
        }
    }

    // Blocks until the session request has reported back.
    @Synchronized
    fun fetchTokenSync(poolID: String, clientId: String) {
        // Starts with zero permits, so acquire below waits until a handler method releases; each
        // of the five handler methods releases once. @Synchronized keeps a second fetch on this
        // instance from starting until the first returns.
        val authenticationSemaphore = Semaphore(0)
        poolId = poolID
        this.clientId = clientId
        initUserPool()
        userPool?.currentUser?.getSessionInBackground(object : AuthenticationHandler {
            override fun onFailure(exception: Exception) {
                authenticationSemaphore.release()
            }

            // Details, challenge and MFA requests are not answered; releasing lets the caller
            // resume without a new token.
            override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userId: String) {
                authenticationSemaphore.release()
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation) {
                authenticationSemaphore.release()
            }

            @SuppressLint("ApplySharedPref")
            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                // Only a successful session stores an id token, before the caller is released.
                // Every other outcome returns without updating it.
                prefHelper.setIdToken(userSession.idToken.jwtToken)
                authenticationSemaphore.release()
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
                authenticationSemaphore.release()
            }
        })
        try {
            authenticationSemaphore.acquire()
        } catch (e: InterruptedException) {
            // Interruption is rethrown as an unchecked RuntimeException that keeps the original as
            // its cause.
            throw RuntimeException("Interrupted waiting for Cognito Userpools token.", e)
        }

    }

    /**
     * Returns at once; the outcome reaches the callback later from authHandler.
     */
    fun signIn(username: String, password: String, poolId: String, clientId: String, callback: IAWSLoginHelper) {
        this.callback = callback
        this.userName = username
        this.password = password
        this.poolId = poolId
        this.clientId = clientId
        initUserPool()
        cognitoUser = userPool?.getUser(username)
        cognitoUser?.getSessionInBackground(authHandler)
    }

    private val authHandler = object : AuthenticationHandler {
        // Every failure reports type 1 with a code per exception: not confirmed 1, not found 2,
        // not authorized 3, anything else 999. For example, a wrong password raising
        // NotAuthorizedException gives onLoginError(1, exception, 3, incorrect-password message).
        override fun onFailure(exception: Exception) {
            userName = ""
            password = ""
            if (exception is UserNotConfirmedException) {
                callback?.onLoginError(
                    1,
                    exception,
                    1,
                    context.getString(R.string.message_user_not_confirmed)
                )
            } else if (exception is UserNotFoundException) {
                callback?.onLoginError(
                    1,
                    exception,
                    2,
                    context.getString(R.string.message_user_not_found)
                )
            } else if (exception is NotAuthorizedException) {
                callback?.onLoginError(
                    1,
                    exception,
                    3,
                    context.getString(R.string.message_incorrect_password)
                )
            } else {
                callback?.onLoginError(
                    1,
                    exception,
                    999,
                    context.getString(R.string.message_unknown_error)
                )
            }
        }

        override fun getAuthenticationDetails(authenticationContinuation: AuthenticationContinuation, userId: String) {
            // Answers with the credentials stored by signIn and no validation data; the SDK then
            // ends in onSuccess or onFailure.
            authenticationContinuation.setAuthenticationDetails(AuthenticationDetails(userName, password, null))
            authenticationContinuation.continueTask()
        }

        // Challenges and MFA requests are left unanswered, so signIn sends nothing to the callback
        // for those outcomes.
        override fun authenticationChallenge(continuation: ChallengeContinuation) {

        }

        override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
            // The callback gets the session only after the user's details load; a details failure
            // is reported as code 999.
            cognitoUser = userPool?.currentUser
            cognitoUser?.getDetailsInBackground(object : GetDetailsHandler {
                @SuppressLint("ApplySharedPref")
                override fun onSuccess(cognitoUserDetails: CognitoUserDetails) {
                    // The session passed on is the one from the enclosing onSuccess, together with
                    // the ids stored by signIn.
                    callback!!.onSessionReceived(userSession, poolId!!, clientId!!)
                }

                override fun onFailure(exception: Exception) {
                    callback!!.onLoginError(
                        1,
                        exception,
                        999,
                        context.getString(R.string.message_unknown_error)
                    )
                }
            })
        }

        override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {

        }
    }

    companion object
}
