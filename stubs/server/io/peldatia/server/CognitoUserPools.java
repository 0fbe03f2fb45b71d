package io.peldatia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.peldatia.server.Backend.Call;
import io.peldatia.server.Backend.Reply;

/**
 * Stand-in back end, Cognito user pools area: the two calls the app's sign-in makes (through the
 * Cognito stand-in in stubs/cognito), in the AWS JSON form posted to "/": InitiateAuth with
 * USER_PASSWORD_AUTH, which accepts the password the REST sign-in issued and answers with tokens
 * this back end issues, and GetUser for an access token it issued.
 */
final class CognitoUserPools {
    private static final String SERVICE = "POST AWSCognitoIdentityProviderService.";

    private CognitoUserPools() {
    }

    static void register(Backend backend) {
        backend.on(SERVICE + "InitiateAuth", call -> initiateAuth(backend, call));
        backend.on(SERVICE + "GetUser", call -> getUser(backend, call));
    }

    private static Reply initiateAuth(Backend backend, Call call) {
        JsonObject request = call.json();
        if (!"USER_PASSWORD_AUTH".equals(request.get("AuthFlow").getAsString())) {
            return error("InvalidParameterException", "Only USER_PASSWORD_AUTH is served");
        }
        JsonObject parameters = request.getAsJsonObject("AuthParameters");
        String email = parameters.get("USERNAME").getAsString();
        JsonObject user = backend.user(email);
        if (user == null) return error("UserNotFoundException", "User does not exist.");
        String issued = backend.passwords.get(email.toLowerCase());
        boolean clientKnown = backend.data("pool.json").getAsJsonObject().get("clientId").getAsString()
                .equals(request.get("ClientId").getAsString());
        if (!clientKnown || issued == null || !issued.equals(parameters.get("PASSWORD").getAsString())) {
            return error("NotAuthorizedException", "Incorrect username or password.");
        }
        JsonObject body = new JsonObject();
        body.add("AuthenticationResult", backend.issueTokens(user));
        return Reply.json(200, body);
    }

    private static Reply getUser(Backend backend, Call call) {
        JsonObject user = backend.userOf(call.json().get("AccessToken").getAsString(), "access");
        if (user == null) return error("NotAuthorizedException", "Invalid Access Token");
        JsonArray attributes = new JsonArray();
        for (String[] attribute : new String[][] {{"sub", user.get("uid").getAsString()}, {"email", user.get("email").getAsString()}}) {
            JsonObject entry = new JsonObject();
            entry.addProperty("Name", attribute[0]);
            entry.addProperty("Value", attribute[1]);
            attributes.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("Username", user.get("email").getAsString());
        body.add("UserAttributes", attributes);
        return Reply.json(200, body);
    }

    private static Reply error(String type, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("__type", type);
        body.addProperty("message", message);
        return new Reply(400, body.toString(), "application/x-amz-json-1.1");
    }
}
