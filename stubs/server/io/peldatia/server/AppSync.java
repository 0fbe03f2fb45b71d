/*
 * Answers GraphQL requests by splitting the query into tokens with one regular expression and
 * parsing its selection into a tree of Field objects with variables already filled in. It then
 * resolves the first root field against the Backend's JSON data and trims that value to the
 * selection with project. A mutation edits the same JSON arrays in place before its answer is
 * built, so the reply already shows the change. A subscription keeps its parsed field and its last
 * answer in a concurrent map. Each poll recomputes the answer and sends data only when the new
 * answer is not null and differs from the stored one.
 */
package io.peldatia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.peldatia.server.Backend.Call;
import io.peldatia.server.Backend.Reply;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in back end, AWS AppSync area: GraphQL over HTTP at POST /graphql, answered from
 * mobileconfig.json (a count's mobile configuration), areatags.json (fixtures by count and store)
 * and the SKU files in the S3 area. Queries: getMobileConfig, getAreaTags, getSkus. A subscription
 * is taken with its document and answered with an id; each poll with that id ({"subscriptionId"})
 * answers the subscription's field when its data changed since the last answer (an event), or
 * nothing. The data change by two mutations (updateMobileConfig, updateAreaTags: an operator's
 * calls, the app has none) and by SKU files put into the S3 bucket (addedSkusBatch).
 */
final class AppSync {
    private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|-?\\d+(?:\\.\\d+)?|[_A-Za-z][_0-9A-Za-z]*|[{}():$!\\[\\]=@]");

    private final Backend backend;
    private final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();

    private AppSync(Backend backend) {
        this.backend = backend;
    }

    static void register(Backend backend) {
        AppSync appSync = new AppSync(backend);
        backend.on("POST /graphql", appSync::graphql);
    }

    /** One selected field: its name, its arguments (variables already put in) and its own selection. */
    private static final class Field {
        String name;
        final Map<String, JsonElement> arguments = new LinkedHashMap<>();
        final List<Field> selection = new ArrayList<>();
    }

    private static final class Subscription {
        final Field field;
        JsonElement last;

        Subscription(Field field, JsonElement last) {
            this.field = field;
            this.last = last;
        }
    }

    private Reply graphql(Call call) {
        JsonObject request = call.json();
        JsonObject answer = new JsonObject();
        // AWS AppSync delivers subscription events over a WebSocket connection, while this stub
        // answers polls by id on the same POST endpoint, so several changes made between two polls
        // arrive as one event.
        if (request.has("subscriptionId")) {
            Subscription subscription = subscriptions.get(request.get("subscriptionId").getAsString());
            if (subscription == null) return error(404, "No such subscription");
            JsonElement now = answer(subscription.field);
            if (!now.isJsonNull() && !now.equals(subscription.last)) {
                subscription.last = now;
                answer.add("data", data(subscription.field, now));
            }
            Reply reply = Reply.json(200, answer);
            reply.printed = answer.has("data");
            return reply;
        }
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        Matcher tokens = TOKEN.matcher(request.get("query").getAsString());
        String type = next(tokens);
        String token = next(tokens);
        while (!token.equals("{")) token = next(tokens);  // the operation's name and variable definitions
        Field root = new Field();
        selection(tokens, variables, root);
        // Only the first root field is resolved, while GraphQL executes every root field of the
        // operation.
        Field field = root.selection.get(0);
        if (type.equals("mutation")) mutate(field);
        if (type.equals("subscription")) {
            String id = Backend.random(12);
            subscriptions.put(id, new Subscription(field, answer(field)));
            answer.addProperty("subscriptionId", id);
            return Reply.json(200, answer);
        }
        answer.add("data", data(field, answer(field)));
        return Reply.json(200, answer);
    }

    /** Reads a selection set after its "{" up to its "}", into parent.selection. */
    private static void selection(Matcher tokens, JsonObject variables, Field parent) {
        String token = next(tokens);
        while (!token.equals("}")) {
            Field field = new Field();
            field.name = token;
            token = next(tokens);
            if (token.equals("(")) {
                for (String name = next(tokens); !name.equals(")"); name = next(tokens)) {
                    next(tokens);  // ":"
                    String value = next(tokens);
                    field.arguments.put(name, value.equals("$") ? variables.get(next(tokens)) : literal(value));
                }
                token = next(tokens);
            }
            if (token.equals("{")) {
                selection(tokens, variables, field);
                token = next(tokens);
            }
            parent.selection.add(field);
        }
    }

    private static String next(Matcher tokens) {
        if (!tokens.find()) throw new IllegalArgumentException("GraphQL document ends early");
        return tokens.group();
    }

    private static JsonElement literal(String token) {
        if (token.startsWith("\"")) return new JsonPrimitive(token.substring(1, token.length() - 1));
        if (token.equals("null")) return JsonNull.INSTANCE;
        if (token.equals("true") || token.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(token));
        return new JsonPrimitive(Double.parseDouble(token));
    }

    private static String argument(Field field, String name) {
        JsonElement value = field.arguments.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The field's value from the data, as the selection asks for it (JsonNull when there is none). */
    private JsonElement answer(Field field) {
        String countkey = argument(field, field.arguments.containsKey("countKey") ? "countKey" : "countkey");
        String sid = argument(field, "sid");
        JsonObject value;
        switch (field.name) {
            case "getMobileConfig": {
                JsonObject count = count(countkey);
                boolean storeOfCount = count != null && count.getAsJsonArray("sids").contains(new JsonPrimitive(Integer.parseInt(sid)));
                return project(storeOfCount ? config(countkey) : null, field.selection, "MobileConfig");
            }
            case "getAreaTags":
                return project(areaTags(countkey, sid), field.selection, "AreaTag");
            case "getSkus":
                return project(S3.of(backend).skus(countkey), field.selection, "Sku");
            case "updatedConfig":
            case "skuSyncStatusChanged":
            case "updateMobileConfig":
                return project(config(countkey), field.selection, "MobileConfig");
            case "updatedInventoryStatus": {
                JsonObject config = config(countkey);
                value = new JsonObject();
                value.addProperty("countkey", countkey);
                value.addProperty("sid", sid);
                value.add("inventoryStatus", config == null ? JsonNull.INSTANCE : config.get("inventoryStatus"));
                return project(config == null ? null : value, field.selection, "InventoryStatus");
            }
            case "scanIntervalTimeout": {
                JsonObject config = null;
                for (JsonElement count : backend.data("countkeys.json").getAsJsonArray()) {
                    if (config == null && count.getAsJsonObject().get("cid").getAsString().equals(argument(field, "cid"))) {
                        config = config(count.getAsJsonObject().get("countkey").getAsString());
                    }
                }
                value = new JsonObject();
                value.addProperty("cid", Integer.parseInt(argument(field, "cid")));
                if (config != null) {
                    value.addProperty("scaninterval", Integer.parseInt(config.get("scaninterval").getAsString()));
                    value.addProperty("CameraTimeout", Integer.parseInt(config.get("CameraTimeout").getAsString()));
                }
                return project(config == null ? null : value, field.selection, "ScanIntervalTimeout");
            }
            case "updatedFixtures":
            case "updateAreaTags":
                value = new JsonObject();
                value.addProperty("countkey", countkey);
                value.addProperty("sid", sid);
                value.add("input", areaTags(countkey, sid));
                return project(value, field.selection, "UpdatedFixtures");
            case "addedSkusBatch": {
                String key = S3.of(backend).lastPut(S3.SKU_BUCKET, countkey);
                value = new JsonObject();
                value.addProperty("countkey", countkey);
                value.add("domain", field.arguments.get("domain"));
                value.addProperty("filename", key);
                return project(key == null ? null : value, field.selection, "AddedSkusBatch");
            }
            default:
                throw new IllegalArgumentException("No such field: " + field.name);
        }
    }

    /** updateMobileConfig(countkey, input): the input's fields into that count's configuration;
     *  updateAreaTags(countkey, sid, input): that store's fixtures replaced by the input's. */
    private void mutate(Field field) {
        String countkey = argument(field, "countkey");
        JsonElement input = field.arguments.get("input");
        if (field.name.equals("updateMobileConfig")) {
            JsonObject config = config(countkey);
            if (config == null) {
                config = new JsonObject();
                config.addProperty("countkey", countkey);
                backend.data("mobileconfig.json").getAsJsonArray().add(config);
            }
            for (Map.Entry<String, JsonElement> entry : input.getAsJsonObject().entrySet()) {
                config.add(entry.getKey(), entry.getValue());
            }
        } else if (field.name.equals("updateAreaTags")) {
            JsonArray tags = backend.data("areatags.json").getAsJsonArray();
            String sid = argument(field, "sid");
            tags.asList().removeIf(tag -> matches(tag.getAsJsonObject(), countkey, sid));
            for (JsonElement tag : input.getAsJsonArray()) {
                JsonObject stored = tag.getAsJsonObject().deepCopy();
                stored.addProperty("countkey", countkey);
                stored.addProperty("sid", Integer.parseInt(sid));
                tags.add(stored);
            }
        } else {
            throw new IllegalArgumentException("No such mutation: " + field.name);
        }
    }

    private JsonObject count(String countkey) {
        for (JsonElement count : backend.data("countkeys.json").getAsJsonArray()) {
            if (count.getAsJsonObject().get("countkey").getAsString().equals(countkey)) return count.getAsJsonObject();
        }
        return null;
    }

    private JsonObject config(String countkey) {
        for (JsonElement config : backend.data("mobileconfig.json").getAsJsonArray()) {
            if (config.getAsJsonObject().get("countkey").getAsString().equals(countkey)) return config.getAsJsonObject();
        }
        return null;
    }

    private JsonArray areaTags(String countkey, String sid) {
        JsonArray found = new JsonArray();
        for (JsonElement tag : backend.data("areatags.json").getAsJsonArray()) {
            if (matches(tag.getAsJsonObject(), countkey, sid)) found.add(tag);
        }
        return found;
    }

    private static boolean matches(JsonObject tag, String countkey, String sid) {
        return tag.get("countkey").getAsString().equals(countkey) && tag.get("sid").getAsString().equals(sid);
    }

    /** Only the selected fields (names matched ignoring case), with __typename, of an object or of each in a list. */
    private static JsonElement project(JsonElement value, List<Field> selection, String typename) {
        if (value == null || value.isJsonNull() || selection.isEmpty()) return value == null ? JsonNull.INSTANCE : value;
        if (value.isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) items.add(project(item, selection, typename));
            return items;
        }
        JsonObject object = value.getAsJsonObject();
        JsonObject projected = new JsonObject();
        for (Field field : selection) {
            JsonElement found = JsonNull.INSTANCE;
            // Names are matched ignoring case, and a name the object lacks gives null; GraphQL
            // field names are case-sensitive, and a server rejects a selected field that the type
            // does not define.
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(field.name)) found = entry.getValue();
            }
            projected.add(field.name, field.name.equals("__typename") ? new JsonPrimitive(typename)
                    : project(found, field.selection, Character.toUpperCase(field.name.charAt(0)) + field.name.substring(1)));
        }
        return projected;
    }

    private static JsonObject data(Field field, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(field.name, value);
        return data;
    }

    private static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return Reply.json(status, body);
    }
}
