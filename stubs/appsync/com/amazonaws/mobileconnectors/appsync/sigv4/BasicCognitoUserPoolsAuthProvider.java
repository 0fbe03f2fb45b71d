package com.amazonaws.mobileconnectors.appsync.sigv4;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

/** Stand-in for AppSync's user-pools auth provider (not served): the constructor the app calls; the stand-in client sends no auth header. */
public class BasicCognitoUserPoolsAuthProvider implements CognitoUserPoolsAuthProvider {
    public BasicCognitoUserPoolsAuthProvider(CognitoUserPool userPool) {
    }
}
