package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public class AuthenticationDetails {
    private final String userId;
    private final String password;

    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
