package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.sigv4.CognitoUserPoolsAuthProvider;
import com.amazonaws.regions.Regions;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Subscription;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the AWS AppSync client (aws-android-sdk-appsync, not served): the members the app
 * calls. Each operation's document and variables are posted as GraphQL over HTTP to the server
 * URL; the JSON answer is read through the operation's own ResponseFieldMapper. A subscription is
 * the same post, answered with an id that the call then polls for events. No cache, no auth header.
 */
public class AWSAppSyncClient {
    private final String serverUrl;

    private AWSAppSyncClient(Builder builder) {
        this.serverUrl = builder.serverUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncQueryCall<T> query(Query<D, T, V> query) {
        return new AppSyncQueryCall<>(this, query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> AppSyncSubscriptionCall<T> subscribe(Subscription<D, T, V> subscription) {
        return new AppSyncSubscriptionCall<>(this, subscription);
    }

    /** The GraphQL request for an operation: {"query", "variables", "operationName"}. */
    static JSONObject request(Operation<?, ?, ?> operation) throws JSONException {
        return new JSONObject()
                .put("query", operation.queryDocument())
                .put("variables", new JSONObject(operation.variables().valueMap()))
                .put("operationName", operation.name().name());
    }

    /** Posts a JSON body to the server URL and answers the JSON it gets back. */
    String post(JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + serverUrl);
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static class Builder {
        private String serverUrl;

        Builder() {
        }

        public Builder context(Context context) {
            return this;
        }

        public Builder region(Regions region) {
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            return this;
        }

        public Builder cognitoUserPoolsAuthProvider(CognitoUserPoolsAuthProvider authProvider) {
            return this;
        }

        public Builder s3ObjectManager(S3ObjectManagerImplementation s3ObjectManager) {
            return this;
        }

        public Builder persistentMutationsCallback(PersistentMutationsCallback callback) {
            return this;
        }

        public AWSAppSyncClient build() {
            return new AWSAppSyncClient(this);
        }
    }
}
