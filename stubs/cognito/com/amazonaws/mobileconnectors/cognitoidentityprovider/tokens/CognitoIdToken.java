package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public class CognitoIdToken {
    private final String jwtToken;

    public CognitoIdToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getJWTToken() {
        return jwtToken;
    }
}
