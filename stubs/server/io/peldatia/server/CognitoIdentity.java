package io.peldatia.server;

import com.google.gson.JsonObject;
import io.peldatia.server.Backend.Call;
import io.peldatia.server.Backend.Reply;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in back end, Amazon Cognito identity area (a plain stand-in): GetId gives an identity in
 * the pool asked for, GetCredentialsForIdentity fresh temporary credentials for an identity it gave.
 * Nothing checks those credentials' signatures.
 */
final class CognitoIdentity {
    private static final String SERVICE = "POST AWSCognitoIdentityService.";

    /** Identities given, to the pool they are in. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    static void register(Backend backend) {
        CognitoIdentity cognito = new CognitoIdentity();
        backend.on(SERVICE + "GetId", cognito::getId);
        backend.on(SERVICE + "GetCredentialsForIdentity", cognito::getCredentials);
    }

    private Reply getId(Call call) {
        String pool = call.json().get("IdentityPoolId").getAsString();
        String identity = pool.substring(0, pool.indexOf(':') + 1) + UUID.randomUUID();
        identities.put(identity, pool);
        JsonObject body = new JsonObject();
        body.addProperty("IdentityId", identity);
        return Reply.json(200, body);
    }

    private Reply getCredentials(Call call) {
        String identity = call.json().get("IdentityId").getAsString();
        JsonObject body = new JsonObject();
        if (!identities.containsKey(identity)) {
            body.addProperty("__type", "ResourceNotFoundException");
            body.addProperty("message", "Identity '" + identity + "' not found.");
            return Reply.json(400, body);
        }
        JsonObject credentials = new JsonObject();
        credentials.addProperty("AccessKeyId", "ASIA" + Backend.random(12));
        credentials.addProperty("SecretKey", Backend.random(30));
        credentials.addProperty("SessionToken", Backend.random(60));
        credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
        body.addProperty("IdentityId", identity);
        body.add("Credentials", credentials);
        return Reply.json(200, body);
    }
}
