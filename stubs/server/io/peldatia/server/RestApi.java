package io.peldatia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.peldatia.server.Backend.Call;
import io.peldatia.server.Backend.Reply;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in back end, REST area: every endpoint of the app's REST API (ISCApiHelper), under the
 * mobile base path and the admin base path. Answers come from the data files and from what the
 * back end issued or received: magic-link codes, passwords and tokens, users added in bulk,
 * transactions (for duplicate fixtures and audit counts); licence alerts are printed.
 */
final class RestApi {
    static final String MOBILE = "/mobile/client/v6/";
    static final String ADMIN = "/admin/v1/";
    private static final long LINK_SECONDS = 15 * 60;
    private static final Set<String> CLOSING = Set.of("Accept Area", "Accept Audit", "Accept Original", "Passed Audit", "Modify Inventory");
    private static final Set<String> AUDITED = Set.of("Accept Audit", "Accept Original", "Passed Audit");

    private final Backend backend;

    private RestApi(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        RestApi api = new RestApi(backend);
        backend.on("GET " + MOBILE + "force-update", api::appUpdate);
        backend.on("POST " + MOBILE + "user/magiclink", api::magicLink);
        backend.on("POST " + MOBILE + "user/verifymagiclink", api::verifyMagicLink);
        backend.on("GET " + MOBILE + "getCountKey", api::countKeys);
        backend.on("GET " + MOBILE + "storesGetByCount", api::stores);
        backend.on("GET " + MOBILE + "items/validateScan", api::validateScan);
        backend.on("GET " + MOBILE + "item/compare", api::compare);
        backend.on("GET " + MOBILE + "license", api::licence);
        backend.on("GET " + MOBILE + "scanner-alert", api::licenceAlert);
        backend.on("GET " + MOBILE + "verify-passcode", api::verifyPasscode);
        backend.on("POST " + ADMIN + "user/bulk_upload", api::bulkUpload);
    }

    private Reply appUpdate(Call call) {
        String platform = call.query("platform");
        JsonElement update = platform == null ? null : backend.data("app-update.json").getAsJsonObject().get(platform);
        if (update == null) return refuse(call, 404, "No release for platform " + platform);
        JsonObject data = update.getAsJsonObject().deepCopy();
        data.addProperty("platform", platform);
        return ok(call, "Latest version", data);
    }

    private Reply magicLink(Call call) {
        String email = text(call.json(), "email");
        JsonObject user = backend.user(email);
        if (user == null) return refuse(call, 404, "No user is registered with this e-mail address");
        String code = Backend.random(24);
        backend.codes.put(email.toLowerCase(), new Object[] {code, now() + LINK_SECONDS});
        System.out.println("Magic link for " + email + ": " + backend.magicLink(email));
        return ok(call, "A sign-in link was sent", new JsonPrimitive("A sign-in link was sent to " + email));
    }

    private Reply verifyMagicLink(Call call) {
        JsonObject request = call.json();
        String email = text(request, "user");
        JsonObject pool = backend.data("pool.json").getAsJsonObject();
        Object[] issued = backend.codes.get(email.toLowerCase());
        JsonObject user = backend.user(email);
        if (user == null || issued == null || !issued[0].equals(text(request, "code")) || (long) issued[1] < now()
                || !pool.get("poolId").getAsString().equals(text(request, "poolId"))
                || !pool.get("clientId").getAsString().equals(text(request, "clientId"))) {
            return refuse(call, 401, "This sign-in link is not valid or has expired");
        }
        backend.codes.remove(email.toLowerCase());
        String password = Backend.random(18);
        backend.passwords.put(email.toLowerCase(), password);
        JsonObject data = backend.issueTokens(user);
        data.remove("ExpiresIn");
        for (String field : new String[] {"uid", "email", "phone", "user_type"}) data.add(field, user.get(field));
        data.addProperty("pwd", password);
        data.add("poolId", pool.get("poolId"));
        data.add("clientID", pool.get("clientId"));
        return ok(call, "Signed in", data);
    }

    private Reply countKeys(Call call) {
        JsonObject user = backend.userOf(call.header("Authorization"), "id");
        if (user == null) return refuse(call, 401, "Not signed in");
        JsonArray keys = new JsonArray();
        for (JsonElement key : user.getAsJsonArray("countkeys")) {
            JsonObject data = countKey(key.getAsString()).deepCopy();
            data.remove("sids");
            data.add("uid", user.get("uid"));
            keys.add(data);
        }
        return ok(call, "Count keys", keys);
    }

    private Reply stores(Call call) {
        JsonObject user = backend.userOf(call.header("Authorization"), "id");
        if (user == null) return refuse(call, 401, "Not signed in");
        String key = call.header("x-count-key");
        if (!assigned(user, key)) return refuse(call, 403, "The count key " + key + " is not assigned to this user");
        JsonArray stores = new JsonArray();
        for (JsonElement sid : countKey(key).getAsJsonArray("sids")) {
            for (JsonElement store : backend.data("stores.json").getAsJsonArray()) {
                if (store.getAsJsonObject().get("sid").equals(sid)) stores.add(store);
            }
        }
        return ok(call, "Stores", stores);
    }

    /** Whether a fixture was counted before, how many items it holds, and whether it was audited. */
    private Reply validateScan(Call call) {
        JsonObject user = backend.userOf(call.header("Authorization"), "id");
        if (user == null) return refuse(call, 401, "Not signed in");
        String fixture = call.query("data");
        String key = call.query("countkey");
        if (fixture == null || fixture.isBlank() || countKey(key) == null) return refuse(call, 400, "Unknown count key or empty scan");
        List<JsonObject> received = received(key, fixture);
        double items = counts(received).values().stream().mapToDouble(item -> item.get("count").getAsDouble()).sum();
        JsonObject data = new JsonObject();
        data.addProperty("NUMB", items);
        data.addProperty("isUsed", received.stream().anyMatch(t -> CLOSING.contains(type(t))));
        data.addProperty("isUnUsed", received.isEmpty());
        data.addProperty("audited", received.stream().anyMatch(t -> AUDITED.contains(type(t))));
        return ok(call, "Fixture status", data);
    }

    /** The counted quantity of each item in a fixture, for an audit to compare with. */
    private Reply compare(Call call) {
        JsonObject user = backend.userOf(call.header("Authorization"), "id");
        if (user == null) return refuse(call, 401, "Not signed in");
        String key = call.query("countKey");
        if (countKey(key) == null) return refuse(call, 400, "Unknown count key " + key);
        JsonArray items = new JsonArray();
        counts(received(key, call.query("fixtureid"))).values().forEach(item -> {
            item.addProperty("id", items.size() + 1);
            item.addProperty("fixtureid", call.query("fixtureid"));
            items.add(item);
        });
        return ok(call, "Audit counts", items);
    }

    private Reply licence(Call call) {
        JsonObject licence = backend.data("licence.json").getAsJsonObject();
        if (!licence.get("appId").getAsString().equals(call.query("passcode"))) return refuse(call, 403, "Unknown app");
        JsonElement value = licence.getAsJsonObject("keys").get(String.valueOf(call.query("platform")));
        if (value == null) return refuse(call, 404, "No scanner licence for platform " + call.query("platform"));
        JsonObject data = new JsonObject();
        data.add("license_key", value);
        return ok(call, "Scanner licence", data);
    }

    private Reply licenceAlert(Call call) {
        JsonObject licence = backend.data("licence.json").getAsJsonObject();
        if (!licence.get("appId").getAsString().equals(call.query("passcode"))) return refuse(call, 403, "Unknown app");
        String alert = call.query("data");
        if (alert == null || alert.isBlank()) return refuse(call, 400, "Empty alert");
        System.out.println("Scanner licence alert: " + alert);
        return ok(call, "Alert received", licence.get("alertMessage"));
    }

    private Reply verifyPasscode(Call call) {
        JsonObject user = backend.userOf(call.header("Authorization"), "id");
        if (user == null) return refuse(call, 401, "Not signed in");
        JsonElement passcode = backend.data("passcodes.json").getAsJsonObject().get(String.valueOf(call.query("countkey")));
        if (passcode == null) return refuse(call, 400, "Unknown count key " + call.query("countkey"));
        boolean valid = passcode.getAsString().equals(call.query("modePasscode"));
        JsonObject data = new JsonObject();
        data.addProperty("passcodeIsValid", valid);
        return ok(call, valid ? "Passcode accepted" : "Wrong passcode", data);
    }

    /** Adds each valid user to the count key; lists an error for each user refused. */
    private Reply bulkUpload(Call call) {
        JsonObject admin = backend.userOf(call.header("Authorization"), "id");
        if (admin == null) return refuse(call, 401, "Not signed in");
        String key = call.query("countkey");
        if (!assigned(admin, key)) return refuse(call, 403, "The count key " + key + " is not assigned to this user");
        JsonArray invalid = new JsonArray();
        for (JsonElement entry : call.json().getAsJsonArray("users")) {
            JsonObject request = entry.getAsJsonObject();
            String email = text(request, "email");
            String error = !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Invalid e-mail address " + email
                    : backend.user(email) != null ? "A user with e-mail " + email + " already exists"
                    : text(request, "name").isBlank() ? "A name is required for " + email
                    : !Set.of("Player", "Auditor", "Store Manager").contains(text(request, "user_type")) ? "Unknown user type " + text(request, "user_type")
                    : null;
            if (error != null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("Error", error);
                invalid.add(refused);
                continue;
            }
            JsonArray users = backend.data("users.json").getAsJsonArray();
            JsonObject user = new JsonObject();
            user.addProperty("uid", users.asList().stream().mapToInt(u -> u.getAsJsonObject().get("uid").getAsInt()).max().orElse(0) + 1);
            user.addProperty("email", email);
            user.add("name", request.get("name"));
            user.add("user_type", request.get("user_type"));
            user.add("phone", null);
            JsonArray keys = new JsonArray();
            keys.add(key);
            user.add("countkeys", keys);
            users.add(user);
        }
        JsonObject data = new JsonObject();
        data.add("invalidUser", invalid);
        return ok(call, invalid.isEmpty() ? "Users added" : "Some users were not added", data);
    }

    private JsonObject countKey(String key) {
        for (JsonElement countKey : backend.data("countkeys.json").getAsJsonArray()) {
            if (countKey.getAsJsonObject().get("countkey").getAsString().equals(key)) return countKey.getAsJsonObject();
        }
        return null;
    }

    private boolean assigned(JsonObject user, String key) {
        return key != null && countKey(key) != null && user.getAsJsonArray("countkeys").contains(new JsonPrimitive(key));
    }

    /**
     * The received transactions of a fixture in a count key, in the order received; logs aside, which
     * name the last fixture begun and, once an audit is unlocked, carry its isAuditKeep 1.
     */
    private List<JsonObject> received(String key, String fixture) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject transaction : backend.transactions) {
            JsonObject data = transaction.getAsJsonObject("data");
            if (data != null && key.equals(text(data, "countkey")) && text(data, "fixtureid").equals(fixture)
                    && !type(transaction).equals("Log")) found.add(transaction);
        }
        return found;
    }

    /**
     * Net quantity of each barcode: items added less items removed (multi-quantity counts as its
     * quantity), leaving out every area that was abandoned; an area saved as a modification holds
     * the fixture's whole inventory, so it replaces what was counted before it.
     */
    private static Map<String, JsonObject> counts(List<JsonObject> received) {
        List<List<JsonObject>> areas = new ArrayList<>();
        for (JsonObject transaction : received) {
            if (areas.isEmpty() || type(transaction).equals("Area Begin")) areas.add(new ArrayList<>());
            areas.get(areas.size() - 1).add(transaction);
        }
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (List<JsonObject> area : areas) {
            if (area.stream().anyMatch(t -> type(t).equals("Abandon Area"))) continue;
            // an audit's scans (isAuditKeep 1) count only once the audit is kept, in place of the counts before
            boolean auditKept = area.stream().anyMatch(t -> type(t).equals("Accept Audit"));
            if (!auditKept && area.stream().anyMatch(RestApi::audit)) continue;
            if (auditKept || area.stream().anyMatch(t -> type(t).equals("Modify Inventory"))) items.clear();
            for (JsonObject transaction : area) {
                int sign = type(transaction).equals("Add Item") ? 1 : type(transaction).equals("Remove Item") ? -1 : 0;
                if (sign == 0) continue;
                JsonObject data = transaction.getAsJsonObject("data");
                JsonObject item = items.computeIfAbsent(text(data, "barcode"), barcode -> {
                    JsonObject created = new JsonObject();
                    created.addProperty("barcode", barcode);
                    created.addProperty("SKU", text(data, "SKU"));
                    created.addProperty("Description", text(data, "description"));
                    created.addProperty("count", 0.0);
                    return created;
                });
                double quantity = data.has("multiquantitycount") && data.get("multiquantitycount").getAsDouble() > 0
                        ? data.get("multiquantitycount").getAsDouble() : 1;
                item.addProperty("count", item.get("count").getAsDouble() + sign * quantity);
            }
        }
        return items;
    }

    private static boolean audit(JsonObject transaction) {
        JsonObject data = transaction.getAsJsonObject("data");
        return data != null && data.has("isAuditKeep") && data.get("isAuditKeep").getAsInt() == 1;
    }

    private static String type(JsonObject transaction) {
        return text(transaction.getAsJsonObject("data"), "transactiontype");
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Reply ok(Call call, String message, JsonElement data) {
        JsonObject body = envelope(call, message);
        body.add("data", data);
        return Reply.json(200, body);
    }

    private static Reply refuse(Call call, int status, String message) {
        return Reply.json(status, envelope(call, message));
    }

    private static JsonObject envelope(Call call, String message) {
        String language = call.header("x-language");
        JsonObject body = new JsonObject();
        body.addProperty("englishMessage", message);
        body.addProperty("language", language == null || language.isBlank() ? "en" : language);
        body.addProperty("message", message);
        return body;
    }
}
