/*
 * Test helpers that run the app's sign-in and Rx calls to completion under Robolectric. signIn
 * asks for a magic link and reads the code, poolId and clientId from the link the test back end
 * issued. It verifies them, signs in to Cognito with the returned password, and stores the pool,
 * client, user and id token in preferences. The other helpers wait for an Observable, a callback
 * or a thread while idling the main looper, so main-thread work posted in the meantime still runs.
 */
package io.peldatia.android.services.remote

import android.net.Uri
import android.os.Looper
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import io.peldatia.android.modules.login.model.SCMagicLinkAuthRequest
import io.peldatia.android.modules.login.model.SCMagicLinkRequest
import io.peldatia.android.services.preferences.SCPreferenceHelper
import io.peldatia.server.Backend
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** The app's sign-in: magic link, its check, then Cognito with the password it returned; keeps what the login keeps. */
fun signIn(backend: Backend, prefs: SCPreferenceHelper, login: AWSLoginHelper, email: String): CognitoUserSession {
    val api = SCRestApiHelper(prefs, login)
    value(api.requestMagicLink(SCMagicLinkRequest(email)))
    val link = Uri.parse(backend.magicLink(email))
    // The link's query parameters are asserted non-null, so a link without code, poolId or
    // clientId fails here with a NullPointerException.
    val data = value(api.verifyMagicLink(SCMagicLinkAuthRequest(link.getQueryParameter("code")!!, email,
        link.getQueryParameter("poolId")!!, link.getQueryParameter("clientId")!!))).data
    // On a login error, cognito returns the Int cause instead of a session, so a failed sign-in
    // shows up as a ClassCastException at this cast.
    val session = cognito { login.signIn(data.email, data.pwd, data.poolId, data.clientID, it) } as CognitoUserSession
    prefs.setPoolId(data.poolId)
    prefs.setClientId(data.clientID)
    prefs.setUserId(data.uid)
    prefs.setIdToken(session.idToken.jwtToken)
    return session
}

/** Starts a sign-in and waits for its callback: the session, or the error's cause code. */
fun cognito(start: (IAWSLoginHelper) -> Unit): Any {
    var outcome: Any? = null
    start(object : IAWSLoginHelper {
        override fun onLoginError(process: Int, exception: Exception, cause: Int, message: String) {
            outcome = cause
        }

        override fun onSessionReceived(userSession: CognitoUserSession, poolId: String, clientId: String) {
            outcome = userSession
        }
    })
    // Polls until one of the callbacks sets outcome, idling the main looper each time so work the
    // sign-in posts there can run; the loop has no time limit.
    while (outcome == null) idle()
    return outcome!!
}

/** Runs a call off the main thread, as the app does, while main-thread callbacks run. */
fun <T : Any> result(call: Observable<T>): TestObserver<T> {
    val observer = call.subscribeOn(Schedulers.io()).test()
    // Waits in 10 ms slices and idles the main looper between them, so main-thread work the io
    // thread depends on still runs during the wait.
    while (!observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
    return observer
}

/**
 * Fails on any error, and single() throws unless exactly one value was emitted.
 */
fun <T : Any> value(call: Observable<T>): T = result(call).assertNoErrors().values().single()

/**
 * Expects exactly one error, and a non-HTTP error fails the cast.
 */
fun <T : Any> refusal(call: Observable<T>): HttpException = result(call).errors().single() as HttpException

fun Thread.whileRunning() {
    while (isAlive) idle()
}

private fun idle() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(5)
}
