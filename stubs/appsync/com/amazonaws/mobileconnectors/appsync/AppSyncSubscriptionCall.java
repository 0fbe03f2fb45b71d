package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Part of the AppSync client stand-in: execute() opens the subscription (it returns once the back
 * end has taken it) and a thread then hands each event line of the stream to the callback, mapped
 * through the operation's own mapper. cancel() closes the stream.
 */
public class AppSyncSubscriptionCall<T> {
    private final AWSAppSyncClient client;
    private final Operation<?, T, ?> operation;
    private volatile HttpURLConnection connection;
    private volatile boolean canceled;

    AppSyncSubscriptionCall(AWSAppSyncClient client, Operation<?, T, ?> operation) {
        this.client = client;
        this.operation = operation;
    }

    public void execute(final Callback<T> callback) {
        try {
            connection = client.post(operation);
        } catch (Exception e) {
            callback.onFailure(new ApolloException("Subscription " + operation.name().name() + " failed", e));
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try (BufferedReader events = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = events.readLine()) != null; ) {
                        if (!line.isEmpty()) {
                            callback.onResponse(JsonResponses.parse(operation, line));
                        }
                    }
                } catch (Exception e) {
                    if (!canceled) {
                        callback.onFailure(new ApolloException("Subscription " + operation.name().name() + " failed", e));
                    }
                    return;
                }
                callback.onCompleted();
            }
        }).start();
    }

    public void cancel() {
        canceled = true;
        HttpURLConnection open = connection;
        if (open != null) {
            open.disconnect();
        }
    }

    public interface Callback<T> {
        void onResponse(Response<T> response);

        void onFailure(ApolloException e);

        void onCompleted();
    }
}
