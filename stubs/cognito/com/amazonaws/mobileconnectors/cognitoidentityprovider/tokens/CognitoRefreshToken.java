package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public class CognitoRefreshToken {
    private final String token;

    public CognitoRefreshToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
