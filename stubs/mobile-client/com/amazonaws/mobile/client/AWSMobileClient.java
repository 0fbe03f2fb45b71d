package com.amazonaws.mobile.client;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;

/**
 * Stand-in for AWSMobileClient (aws-android-sdk-mobile-client is served, but its class loads the real
 * Cognito user-pools library, which stubs/cognito replaces): the instance the app hands to an S3
 * client. The app never initializes it, so, as the real one then does, it has no credentials.
 */
public final class AWSMobileClient implements AWSCredentialsProvider {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    public AWSCredentials getCredentials() {
        throw new IllegalStateException("AWSMobileClient is not initialized: no Cognito identity is configured");
    }

    public void refresh() {
        throw new IllegalStateException("AWSMobileClient is not initialized: no Cognito identity is configured");
    }
}
