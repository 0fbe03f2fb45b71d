package com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public interface GetDetailsHandler {
    void onSuccess(CognitoUserDetails cognitoUserDetails);

    void onFailure(Exception exception);
}
