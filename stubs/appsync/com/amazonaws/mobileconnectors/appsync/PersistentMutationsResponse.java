package com.amazonaws.mobileconnectors.appsync;

/** Stand-in for AppSync's PersistentMutationsResponse (not served): the member the app reads. */
public class PersistentMutationsResponse {
    private final String mutationClassName;

    public PersistentMutationsResponse(String mutationClassName) {
        this.mutationClassName = mutationClassName;
    }

    public String getMutationClassName() {
        return mutationClassName;
    }
}
