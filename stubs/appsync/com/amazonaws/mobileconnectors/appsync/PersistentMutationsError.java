package com.amazonaws.mobileconnectors.appsync;

/** Stand-in for AppSync's PersistentMutationsError (not served): the members the app reads. */
public class PersistentMutationsError {
    private final String mutationClassName;
    private final Exception exception;

    public PersistentMutationsError(String mutationClassName, Exception exception) {
        this.mutationClassName = mutationClassName;
        this.exception = exception;
    }

    public String getMutationClassName() {
        return mutationClassName;
    }

    public Exception getException() {
        return exception;
    }
}
