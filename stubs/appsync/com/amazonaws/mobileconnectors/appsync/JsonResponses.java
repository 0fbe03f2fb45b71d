/*
 * Turns a GraphQL JSON answer into an operation's Response by feeding its data object to the
 * operation's own field mapper.
 */
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AppSync client stand-in: a GraphQL JSON answer ({"data", "errors"}) read into an
 * operation's Response through the operation's own ResponseFieldMapper.
 */
final class JsonResponses {
    private JsonResponses() {
    }

    @SuppressWarnings("unchecked")
    static <D extends Operation.Data, T, V extends Operation.Variables> Response<T> parse(Operation<D, T, V> operation, String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        List<Error> errors = new ArrayList<>();
        JSONArray errorArray = root.optJSONArray("errors");
        for (int i = 0; errorArray != null && i < errorArray.length(); i++) {
            // Only each error's message is kept, whereas Apollo also reads its locations and other
            // fields into the Error.
            errors.add(new Error(errorArray.getJSONObject(i).optString("message"), Collections.<Error.Location>emptyList(), Collections.<String, Object>emptyMap()));
        }
        JSONObject data = root.optJSONObject("data");
        T wrapped = data == null ? null : operation.wrapData(operation.responseFieldMapper().map(new ObjectReader(data)));
        return Response.<T>builder(operation).data(wrapped).errors(errors).build();
    }

    private static Object valueOf(Object raw) {
        return raw == null || raw == JSONObject.NULL ? null : raw;
    }

    /** Reads the fields of one JSON object. */
    static final class ObjectReader implements ResponseReader {
        private final JSONObject json;

        ObjectReader(JSONObject json) {
            this.json = json;
        }

        private Object value(ResponseField field) {
            return valueOf(json.opt(field.responseName()));
        }

        public String readString(ResponseField field) {
            return new ItemReader(value(field)).readString();
        }

        public Integer readInt(ResponseField field) {
            return new ItemReader(value(field)).readInt();
        }

        public Long readLong(ResponseField field) {
            return new ItemReader(value(field)).readLong();
        }

        public Double readDouble(ResponseField field) {
            return new ItemReader(value(field)).readDouble();
        }

        public Boolean readBoolean(ResponseField field) {
            return new ItemReader(value(field)).readBoolean();
        }

        public <T> T readObject(ResponseField field, ResponseReader.ObjectReader<T> reader) {
            return new ItemReader(value(field)).readObject(reader);
        }

        public <T> List<T> readList(ResponseField field, ListReader<T> reader) {
            return new ItemReader(value(field)).readList(reader);
        }

        public <T> T readCustomType(ResponseField.CustomTypeField field) {
            return new ItemReader(value(field)).readCustomType(field.scalarType());
        }

        public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> reader) {
            // Fragments are refused here, whereas Apollo reads them by the object's __typename.
            throw new UnsupportedOperationException("no fragments in this app's documents");
        }
    }

    /** Reads one JSON value: a field's or a list item's. */
    static final class ItemReader implements ResponseReader.ListItemReader {
        private final Object value;

        ItemReader(Object value) {
            this.value = value;
        }

        public String readString() {
            return value == null ? null : value.toString();
        }

        public Integer readInt() {
            return value == null ? null : ((Number) value).intValue();
        }

        public Long readLong() {
            return value == null ? null : ((Number) value).longValue();
        }

        public Double readDouble() {
            return value == null ? null : ((Number) value).doubleValue();
        }

        public Boolean readBoolean() {
            return (Boolean) value;
        }

        @SuppressWarnings("unchecked")
        public <T> T readCustomType(ScalarType scalarType) {
            // The scalar type is ignored and the JSON text comes back as is, whereas Apollo
            // converts it through the CustomTypeAdapter registered for that type.
            return (T) readString();
        }

        public <T> T readObject(ResponseReader.ObjectReader<T> reader) {
            return value == null ? null : reader.read(new ObjectReader((JSONObject) value));
        }

        public <T> List<T> readList(ResponseReader.ListReader<T> reader) {
            if (value == null) {
                return null;
            }
            JSONArray array = (JSONArray) value;
            List<T> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(reader.read(new ItemReader(valueOf(array.opt(i)))));
            }
            return items;
        }
    }
}
