package com.apollographql.apollo.exception;

/** Stand-in for Apollo's ApolloException (aws-android-sdk-appsync-runtime, not served). */
public class ApolloException extends Exception {
    public ApolloException(String message, Throwable cause) {
        super(message, cause);
    }
}
