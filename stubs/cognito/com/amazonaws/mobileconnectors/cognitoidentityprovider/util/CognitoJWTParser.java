package com.amazonaws.mobileconnectors.cognitoidentityprovider.util;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public final class CognitoJWTParser {
    private CognitoJWTParser() {
    }

    /** A claim of the token's payload as text, or null when the payload has no such claim. */
    public static String getClaim(String jwt, String claim) {
        try {
            String payload = new String(Base64.decode(jwt.split("\\.")[1], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            Object value = new JSONObject(payload).opt(claim);
            return value == null ? null : value.toString();
        } catch (JSONException | RuntimeException e) {
            throw new IllegalArgumentException("not a JSON web token", e);
        }
    }
}
