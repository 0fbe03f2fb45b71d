/*
 * Defines a GraphQL subscription, built on the Apollo API, that takes a required String countkey
 * and receives a skuSyncStatusChanged object carrying countkey and an isSkusSync flag. The
 * constructor and the builder both reject a null key before building the single Variables object,
 * which reports the key through valueMap and its marshaller. responseFieldMapper returns a
 * Data.Mapper. That mapper reads the one top-level object and passes its contents to
 * SkuSyncStatusChanged.Mapper, which reads three fields by position from $responseFields. The same
 * field arrays drive marshalling back out, and both value classes cache toString and hashCode
 * after first use.
 */
package io.peldatia.android;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SkuSyncStatusChangedSubscription implements Subscription<SkuSyncStatusChangedSubscription.Data, SkuSyncStatusChangedSubscription.Data, SkuSyncStatusChangedSubscription.Variables> {
    /**
     * Declares one required String variable, $countkey. The three selected fields match
     * SkuSyncStatusChanged.$responseFields by position, so edits must be made in both places and
     * in the mapper and marshaller.
     */
    private static final String OPERATION_DEFINITION = "subscription SkuSyncStatusChanged($countkey: String!) {\n"
            + "  skuSyncStatusChanged(countkey: $countkey) {\n"
            + "    __typename\n"
            + "    countkey\n"
            + "    isSkusSync\n"
            + "  }\n"
            + "}";

    /**
     * operationId() returns this literal as-is; no code here derives it from the document text.
     */
    private static final String OPERATION_ID = "3192335885feb0c797b463c4dc68d419a090c2a7330874bf2ce75a66f25568d0";

    /**
     * One shared instance, since the operation name never varies between instances.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SkuSyncStatusChanged";
        }
    };

    private final SkuSyncStatusChangedSubscription.Variables variables;

    /**
     * Rejects a null countkey before any Variables object is created, so Variables never holds a
     * null key through this path.
     */
    public SkuSyncStatusChangedSubscription(@Nonnull String countkey) {
        Utils.checkNotNull(countkey, "countkey == null");
        variables = new SkuSyncStatusChangedSubscription.Variables(countkey);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public ResponseFieldMapper<SkuSyncStatusChangedSubscription.Data> responseFieldMapper() {
        return new SkuSyncStatusChangedSubscription.Data.Mapper();
    }

    @Override
    public String queryDocument() {
        return OPERATION_DEFINITION;
    }

    /**
     * Data is both the wire type and the exposed type, so it is passed through unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private @Nonnull String countkey;

        Builder() {
        }

        public Builder setCountKey(@Nonnull String countkey) {
            this.countkey = countkey;
            return this;
        }

        public SkuSyncStatusChangedSubscription build() {
            // Makes the same check as the constructor, with the same "countkey == null" message,
            // so both routes fail alike.
            Utils.checkNotNull(countkey, "countkey == null");
            return new SkuSyncStatusChangedSubscription(countkey);
        }
    }

    /**
     * Stores the key both as a field, which marshaller() reads, and as a map entry, which
     * valueMap() reads. Both are set only in the constructor.
     */
    public static final class Variables extends Operation.Variables {
        private final @Nonnull String countkey;
        /**
         * transient keeps the map out of Java serialization. Insertion order is kept by
         * LinkedHashMap.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        Variables(@Nonnull String countkey) {
            this.countkey = countkey;
            // The map key matches the $countkey name in OPERATION_DEFINITION.
            this.variableValues.put("countkey", countkey);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the reported variables.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Uses the same "countkey" key as valueMap(), written as a string.
                    writer.writeString("countkey", countkey);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field. Its argument map binds countkey to the variable named
         * "countkey" instead of a literal. The true flag marks the field optional, matching the
         * nullable field below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("skuSyncStatusChanged", "skuSyncStatusChanged", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("countkey", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "countkey")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response has no object for this field.
         */
        final @Nullable SkuSyncStatusChanged skuSyncStatusChanged;

        /**
         * Holds the string from the first toString call. volatile gives other threads visibility,
         * and a race only rebuilds the same string because the source field is final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable SkuSyncStatusChanged skuSyncStatusChanged) {
            this.skuSyncStatusChanged = skuSyncStatusChanged;
        }

        public @Nullable SkuSyncStatusChanged getSkuSyncStatusChanged() {
            return skuSyncStatusChanged;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes an explicit null when there is no nested object, instead of calling a
                    // nested marshaller.
                    writer.writeObject($responseFields[0], skuSyncStatusChanged != null ? skuSyncStatusChanged.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "skuSyncStatusChanged=" + skuSyncStatusChanged
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data with no object compare equal; otherwise the check delegates to
                // SkuSyncStatusChanged.equals.
                return ((this.skuSyncStatusChanged == null) ? (that.skuSyncStatusChanged == null) : this.skuSyncStatusChanged.equals(that.skuSyncStatusChanged));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is stored before the flag is set, so a reader that sees the flag also sees
            // the stored hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (skuSyncStatusChanged == null) ? 0 : skuSyncStatusChanged.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Each Data.Mapper creates one nested mapper and reuses it for each object it maps.
             */
            final SkuSyncStatusChanged.Mapper skuSyncStatusChangedFieldMapper = new SkuSyncStatusChanged.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // The callback receives a reader scoped to the nested object. Its result, or null
                // when the object is absent, becomes the Data field.
                final SkuSyncStatusChanged skuSyncStatusChanged = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SkuSyncStatusChanged>() {
                    @Override
                    public SkuSyncStatusChanged read(ResponseReader reader) {
                        return skuSyncStatusChangedFieldMapper.map(reader);
                    }
                });

                return new Data(skuSyncStatusChanged);
            }
        }
    }

    public static class SkuSyncStatusChanged {
        /**
         * Positions 0 to 2 are used directly by marshaller() and Mapper.map. Only __typename is
         * required (false). countkey is optional here, even though it is a required input
         * variable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("countkey", "countkey", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isSkusSync", "isSkusSync", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Used in equality, hashing, toString and marshalling; this class has no getter for it.
         */
        @Nonnull final String typename;

        final @Nullable String countkey;

        final @Nullable Boolean isSkusSync;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * A null typename is rejected by checkNotNull with "__typename == null". countkey and
         * isSkusSync may be null.
         */
        public SkuSyncStatusChanged(@Nonnull String typename, @Nullable String countkey, @Nullable Boolean isSkusSync) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.countkey = countkey;
            this.isSkusSync = isSkusSync;
        }

        public @Nullable String getCountkey() {
            return countkey;
        }

        public @Nullable Boolean getIsSkusSync() {
            return isSkusSync;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], typename);
                    writer.writeString($responseFields[1], countkey);
                    // The Boolean is passed boxed, so a null flag is written as null.
                    writer.writeBoolean($responseFields[2], isSkusSync);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "SkuSyncStatusChanged{"
                        + "__typename=" + typename + ", "
                        + "countkey=" + countkey + ", "
                        + "isSkusSync=" + isSkusSync
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SkuSyncStatusChanged) {
                SkuSyncStatusChanged that = (SkuSyncStatusChanged) o;
                return this.typename.equals(that.typename)
                        && ((this.countkey == null) ? (that.countkey == null) : this.countkey.equals(that.countkey))
                        && ((this.isSkusSync == null) ? (that.isSkusSync == null) : this.isSkusSync.equals(that.isSkusSync));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Applies the multiply-then-XOR step over the three fields in order, with null
                // fields adding 0. For example, with typename hash t and both other fields null,
                // the result is ((1000003 ^ t) * 1000003) * 1000003, wrapping on int overflow.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (countkey == null) ? 0 : countkey.hashCode();
                h *= 1000003;
                h ^= (isSkusSync == null) ? 0 : isSkusSync.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<SkuSyncStatusChanged> {
            @Override
            public SkuSyncStatusChanged map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // Both readString and readBoolean results stay boxed here, so a missing countkey
                // or flag becomes null rather than failing.
                final String countkey = reader.readString($responseFields[1]);
                final Boolean isSkusSync = reader.readBoolean($responseFields[2]);
                // The constructor call rejects a null __typename; the other two values pass
                // through as read.
                return new SkuSyncStatusChanged(__typename, countkey, isSkusSync);
            }
        }
    }
}
