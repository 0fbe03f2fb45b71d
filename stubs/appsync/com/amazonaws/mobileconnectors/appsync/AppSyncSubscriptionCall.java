package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import org.json.JSONObject;

/**
 * Part of the AppSync client stand-in: execute() takes out the subscription (it returns once the
 * back end holds it), then a thread polls it and hands each event to the callback, mapped
 * through the operation's own mapper, until cancel().
 */
public class AppSyncSubscriptionCall<T> {
    /**
     * Events arrive by polling every 250 ms, so each can lag by up to that long; the real AppSync
     * client has them pushed over a live connection.
     */
    private static final long POLL_MILLIS = 250;

    private final AWSAppSyncClient client;
    private final Operation<?, T, ?> operation;
    private volatile boolean canceled;

    AppSyncSubscriptionCall(AWSAppSyncClient client, Operation<?, T, ?> operation) {
        this.client = client;
        this.operation = operation;
    }

    public void execute(final Callback<T> callback) {
        final JSONObject poll;
        try {
            poll = new JSONObject().put("subscriptionId",
                    new JSONObject(client.post(AWSAppSyncClient.request(operation))).getString("subscriptionId"));
        } catch (Exception e) {
            callback.onFailure(new ApolloException("Subscription " + operation.name().name() + " failed", e));
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    while (!canceled) {
                        Thread.sleep(POLL_MILLIS);
                        String event = client.post(poll);
                        if (!canceled && new JSONObject(event).has("data")) {
                            callback.onResponse(JsonResponses.parse(operation, event));
                        }
                    }
                } catch (Exception e) {
                    callback.onFailure(new ApolloException("Subscription " + operation.name().name() + " failed", e));
                    return;
                }
                callback.onCompleted();
            }
        }).start();
    }

    public void cancel() {
        canceled = true;
    }

    public interface Callback<T> {
        void onResponse(Response<T> response);

        void onFailure(ApolloException e);

        void onCompleted();
    }
}
