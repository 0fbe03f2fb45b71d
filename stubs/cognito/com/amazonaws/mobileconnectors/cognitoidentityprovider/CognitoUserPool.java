package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import io.peldatia.android.services.remote.SCBackend;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. A user signs in with the password the
 * app's REST sign-in handed out (USER_PASSWORD_AUTH, posted in the AWS JSON form to the regional
 * endpoint, which the back-end setting points at the stand-in back end); the tokens that come back
 * are kept in SharedPreferences and handed out again while the id token is in force. Callbacks run
 * on the main thread, as the SDK's do.
 */
public class CognitoUserPool {
    final String clientId;
    final SharedPreferences cache;
    private final Handler mainThread;
    private final String endpoint;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.clientId = clientId;
        cache = context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE);
        mainThread = new Handler(context.getMainLooper());
        endpoint = SCBackend.url("https://cognito-idp." + region.getName() + ".amazonaws.com/");
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    /** The user who signed in last with this client (no user id when none did). */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, cache.getString(key("LastAuthUser"), null));
    }

    String key(String name) {
        return "CognitoIdentityProvider." + clientId + "." + name;
    }

    void onMainThread(Runnable callback) {
        mainThread.post(callback);
    }

    /** Posts one call of the user pools API; a refusal is thrown as the exception it names. */
    JSONObject call(String operation, JSONObject request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1");
        connection.setRequestProperty("X-Amz-Target", "AWSCognitoIdentityProviderService." + operation);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject body = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (status < 400) return body;
            String type = body.optString("__type");
            String message = body.optString("message");
            AmazonServiceException refusal = type.equals("UserNotFoundException") ? new UserNotFoundException(message)
                    : type.equals("UserNotConfirmedException") ? new UserNotConfirmedException(message)
                    : type.equals("NotAuthorizedException") ? new NotAuthorizedException(message)
                    : new AmazonServiceException(message);
            refusal.setErrorCode(type);
            refusal.setStatusCode(status);
            throw refusal;
        }
    }
}
