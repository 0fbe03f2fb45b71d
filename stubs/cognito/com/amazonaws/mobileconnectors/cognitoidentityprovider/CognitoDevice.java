package com.amazonaws.mobileconnectors.cognitoidentityprovider;

/*
 * Stand-in for AWS Cognito user pools (aws-android-sdk-cognitoidentityprovider), a sign-in service
 * that is not rebuilt here: only the members the app calls. See CognitoUserPool.
 */
public class CognitoDevice {
}
