package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.fetcher.ResponseFetcher;

/**
 * Part of the AppSync client stand-in: a query posted once on its own thread; the answer or the
 * failure goes to the callback from that thread.
 */
public class AppSyncQueryCall<T> implements GraphQLCall<T> {
    private final AWSAppSyncClient client;
    private final Operation<?, T, ?> operation;

    AppSyncQueryCall(AWSAppSyncClient client, Operation<?, T, ?> operation) {
        this.client = client;
        this.operation = operation;
    }

    /**
     * The fetcher is ignored here, so every query is posted to the server; the real AppSync call
     * applies it, choosing between the cache and the network.
     */
    public AppSyncQueryCall<T> responseFetcher(ResponseFetcher fetcher) {
        return this;
    }

    public void enqueue(final Callback<T> callback) {
        new Thread(new Runnable() {
            public void run() {
                Response<T> response;
                try {
                    response = JsonResponses.parse(operation, client.post(AWSAppSyncClient.request(operation)));
                } catch (Exception e) {
                    callback.onFailure(new ApolloException("Failed to execute " + operation.name().name(), e));
                    return;
                }
                callback.onResponse(response);
            }
        }).start();
    }
}
