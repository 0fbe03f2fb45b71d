package com.amazonaws.mobileconnectors.appsync;

/** Stand-in for AppSync's PersistentMutationsCallback (not served); the stand-in client runs no mutations, so it is never called. */
public interface PersistentMutationsCallback {
    void onResponse(PersistentMutationsResponse response);

    void onFailure(PersistentMutationsError error);
}
