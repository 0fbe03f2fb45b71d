package com.amazonaws.mobileconnectors.appsync.sigv4;

/** Stand-in for AppSync's user-pools auth provider type (not served); the stand-in client sends no auth header. */
public interface CognitoUserPoolsAuthProvider {
}
