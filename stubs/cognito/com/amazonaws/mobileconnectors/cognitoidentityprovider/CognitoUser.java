/*
 * Keeps a user's tokens in the pool's SharedPreferences and signs in with the password through
 * InitiateAuth. Unlike the SDK, it never raises MFA or other challenges, so getMFACode and
 * authenticationChallenge are never called.
 */
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoRefreshToken;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import org.json.JSONObject;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    /**
     * Hands the kept session to handler.onSuccess while its id token is in force; otherwise asks
     * handler.getAuthenticationDetails, whose continuation signs in.
     */
    public void getSessionInBackground(AuthenticationHandler handler) {
        new Thread(() -> {
            CognitoUserSession session = keptSession();
            if (session != null) {
                pool.onMainThread(() -> handler.onSuccess(session, null));
            } else {
                // An expired id token leads straight to a new sign-in, whereas the SDK first
                // renews the session with the refresh token.
                AuthenticationContinuation continuation = new AuthenticationContinuation(details -> signIn(details, handler));
                pool.onMainThread(() -> handler.getAuthenticationDetails(continuation, userId));
            }
        }).start();
    }

    /** Checks the kept session with the service (GetUser) before handing over the details. */
    public void getDetailsInBackground(GetDetailsHandler handler) {
        new Thread(() -> {
            try {
                CognitoUserSession session = keptSession();
                if (session == null) throw new NotAuthorizedException("User is not authenticated");
                pool.call("GetUser", new JSONObject().put("AccessToken", session.accessToken));
                // The details stay empty; the SDK fills them with the attributes GetUser returns.
                pool.onMainThread(() -> handler.onSuccess(new CognitoUserDetails()));
            } catch (Exception e) {
                pool.onMainThread(() -> handler.onFailure(e));
            }
        }).start();
    }

    private void signIn(AuthenticationDetails details, AuthenticationHandler handler) {
        try {
            JSONObject request = new JSONObject().put("AuthFlow", "USER_PASSWORD_AUTH").put("ClientId", pool.clientId)
                    .put("AuthParameters", new JSONObject().put("USERNAME", details.getUserId()).put("PASSWORD", details.getPassword()));
            JSONObject result = pool.call("InitiateAuth", request).getJSONObject("AuthenticationResult");
            String user = details.getUserId();
            pool.cache.edit().putString(pool.key("LastAuthUser"), user)
                    .putString(pool.key(user + ".idToken"), result.getString("IdToken"))
                    .putString(pool.key(user + ".accessToken"), result.getString("AccessToken"))
                    .putString(pool.key(user + ".refreshToken"), result.getString("RefreshToken"))
                    .commit();
            CognitoUserSession session = new CognitoUser(pool, user).keptSession();
            pool.onMainThread(() -> handler.onSuccess(session, null));
        } catch (Exception e) {
            pool.onMainThread(() -> handler.onFailure(e));
        }
    }

    /** The tokens kept for this user, while the id token has not expired; else null. */
    private CognitoUserSession keptSession() {
        String idToken = userId == null ? null : pool.cache.getString(pool.key(userId + ".idToken"), null);
        if (idToken == null || Long.parseLong(CognitoJWTParser.getClaim(idToken, "exp")) * 1000 <= System.currentTimeMillis()) {
            return null;
        }
        return new CognitoUserSession(new CognitoIdToken(idToken),
                pool.cache.getString(pool.key(userId + ".accessToken"), null),
                new CognitoRefreshToken(pool.cache.getString(pool.key(userId + ".refreshToken"), null)));
    }
}
