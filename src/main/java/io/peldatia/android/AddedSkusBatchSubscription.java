/*
 * Defines a GraphQL subscription that takes two optional string arguments, together with the typed
 * classes that hold its variables and decode each pushed result. A caller creates it through
 * Builder or the constructor, which wraps both arguments in an immutable Variables object.
 * Incoming responses are parsed by Data.Mapper, which hands the nested object to
 * AddedSkusBatch.Mapper. Both mappers read fields in the order of their class's FIELDS array, and
 * both marshallers write them back in that same order. Data and AddedSkusBatch are immutable value
 * objects that compute their toString and hashCode once, on first use, and then cache them.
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

public final class AddedSkusBatchSubscription implements Subscription<AddedSkusBatchSubscription.Data, AddedSkusBatchSubscription.Data, AddedSkusBatchSubscription.Variables> {
    /**
     * One shared instance serves every subscription object through name(), and its string matches
     * the operation name inside queryDocument().
     */
    private static final OperationName operationName = new OperationName() {
        public String name() {
            return "AddedSkusBatch";
        }
    };

    private final AddedSkusBatchSubscription.Variables variables;

    /**
     * Either argument may be null; both are fixed here, and the subscription has no way to change
     * them later.
     */
    public AddedSkusBatchSubscription(@Nullable String countkey, @Nullable String domain) {
        this.variables = new AddedSkusBatchSubscription.Variables(countkey, domain);
    }

    /**
     * Fixed identifier string returned unchanged; nothing here derives it from the query document.
     */
    public String operationId() {
        return "979bc90dafc4f191a0d2047b0083e254bf6be30c7a08612694b045b568e00f34";
    }

    /**
     * The selection set asks for __typename, countkey, domain and filename, which is exactly the
     * order of AddedSkusBatch.FIELDS, so that array and this text must be edited together.
     */
    public String queryDocument() {
        return "subscription AddedSkusBatch($countkey: String, $domain: String) {\n  addedSkusBatch(countkey: $countkey, domain: $domain) {\n    __typename\n    countkey\n    domain\n    filename\n  }\n}";
    }

    /**
     * Data is both the raw and the wrapped result type, so no conversion is needed.
     */
    public AddedSkusBatchSubscription.Data wrapData(AddedSkusBatchSubscription.Data data) {
        return data;
    }

    public AddedSkusBatchSubscription.Variables variables() {
        return this.variables;
    }

    public ResponseFieldMapper<AddedSkusBatchSubscription.Data> responseFieldMapper() {
        return new AddedSkusBatchSubscription.Data.Mapper();
    }

    public OperationName name() {
        return operationName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Variables extends Operation.Variables {
        @Nullable
        private final String countkey;
        @Nullable
        private final String domain;
        /**
         * LinkedHashMap keeps countkey ahead of domain, and transient leaves the map out of Java
         * serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(@Nullable String countkey, @Nullable String domain) {
            this.countkey = countkey;
            this.domain = domain;
            // Both keys are stored even when their value is null, so the map always holds two
            // entries.
            this.valueMap.put("countkey", countkey);
            this.valueMap.put("domain", domain);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The marshaller reads the final fields, not valueMap, so the two stay
                    // consistent only because neither changes after construction.
                    writer.writeString("countkey", AddedSkusBatchSubscription.Variables.this.countkey);
                    writer.writeString("domain", AddedSkusBatchSubscription.Variables.this.domain);
                }
            };
        }

        /**
         * Returns a read-only view; callers cannot modify it through this view.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    /**
     * Any setter left uncalled leaves its argument null, and build() may be called repeatedly,
     * each time producing a new subscription from the current values.
     */
    public static final class Builder {
        @Nullable private String countkey;
        @Nullable private String domain;

        Builder() {
        }

        public AddedSkusBatchSubscription.Builder setCountkey(@Nullable String countkey) {
            this.countkey = countkey;
            return this;
        }

        public AddedSkusBatchSubscription.Builder setDomain(@Nullable String domain) {
            this.domain = domain;
            return this;
        }

        public AddedSkusBatchSubscription build() {
            return new AddedSkusBatchSubscription(this.countkey, this.domain);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * A single nullable object field whose two arguments are variable references named
         * countkey and domain, the same names used as keys in Variables.valueMap.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forObject("addedSkusBatch", "addedSkusBatch", (new UnmodifiableMapBuilder(2)).put("countkey", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "countkey").build()).put("domain", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "domain").build()).build(), true, Collections.emptyList())};
        @Nullable
        final AddedSkusBatchSubscription.AddedSkusBatch addedSkusBatch;
        /**
         * These cache fields are volatile; since every other field is final, two threads racing on
         * first use just compute the same value twice.
         */
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public Data(@Nullable AddedSkusBatchSubscription.AddedSkusBatch addedSkusBatch) {
            this.addedSkusBatch = addedSkusBatch;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null child is written as a null object through FIELDS[0] rather than being
                    // skipped.
                    writer.writeObject(AddedSkusBatchSubscription.Data.FIELDS[0], AddedSkusBatchSubscription.Data.this.addedSkusBatch != null ? AddedSkusBatchSubscription.Data.this.addedSkusBatch.marshaller() : null);
                }
            };
        }

        @Nullable
        public AddedSkusBatchSubscription.AddedSkusBatch getAddedSkusBatch() {
            return this.addedSkusBatch;
        }

        public String toString() {
            if(this.cachedToString == null) {
                this.cachedToString = "Data{addedSkusBatch=" + this.addedSkusBatch + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof AddedSkusBatchSubscription.Data) {
                AddedSkusBatchSubscription.Data that = (AddedSkusBatchSubscription.Data)o;
                // Null-safe comparison: two Data objects that both lack a child are equal.
                return this.addedSkusBatch == null ? that.addedSkusBatch == null : this.addedSkusBatch.equals(that.addedSkusBatch);
            } else {
                return false;
            }
        }

        public int hashCode() {
            // A separate flag is needed because a computed hash could legitimately be 0. Example:
            // with a null child, h = 1 * 1000003 ^ 0 = 1000003.
            if(!this.hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ (this.addedSkusBatch == null?0:this.addedSkusBatch.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AddedSkusBatchSubscription.Data> {
            /**
             * A single child mapper is created per Mapper and reused on every map call.
             */
            final AddedSkusBatchSubscription.AddedSkusBatch.Mapper addedSkusBatchFieldMapper = new AddedSkusBatchSubscription.AddedSkusBatch.Mapper();

            public Mapper() {
            }

            public AddedSkusBatchSubscription.Data map(ResponseReader reader) {
                // The nested object's parsing is delegated to the shared child mapper through an
                // ObjectReader callback.
                AddedSkusBatchSubscription.AddedSkusBatch addedSkusBatch = reader.readObject(AddedSkusBatchSubscription.Data.FIELDS[0], new ResponseReader.ObjectReader<AddedSkusBatchSubscription.AddedSkusBatch>() {
                    public AddedSkusBatchSubscription.AddedSkusBatch read(ResponseReader reader) {
                        return AddedSkusBatchSubscription.Data.Mapper.this.addedSkusBatchFieldMapper.map(reader);
                    }
                });
                // Wraps whatever the reader returned, including null, in a new Data.
                return new AddedSkusBatchSubscription.Data(addedSkusBatch);
            }
        }
    }

    public static class AddedSkusBatch {
        /**
         * Index order matters: the marshaller and Mapper both address these by position 0 to 3,
         * and index 0 (__typename) is the only one declared non-nullable.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("countkey", "countkey", null, true, Collections.emptyList()), ResponseField.forString("domain", "domain", null, true, Collections.emptyList()), ResponseField.forString("filename", "filename", null, true, Collections.emptyList())};
        @Nonnull
        final String typename;
        @Nullable
        final String countkey;
        @Nullable
        final String domain;
        @Nullable
        final String filename;
        private volatile String cachedToString;
        private volatile int cachedHashCode;
        private volatile boolean hashCodeComputed;

        public AddedSkusBatch(@Nonnull String typename, @Nullable String countkey, @Nullable String domain, @Nullable String filename) {
            // Rejects a null typename with the given message, which is why equals and hashCode can
            // call typename methods without a null check.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.countkey = countkey;
            this.domain = domain;
            this.filename = filename;
        }

        @Nullable
        public String getCountkey() {
            return this.countkey;
        }

        @Nullable
        public String getFilename() {
            return this.filename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes the four fields by their FIELDS index, so this order must match
                    // FIELDS and the query document.
                    writer.writeString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[0], AddedSkusBatchSubscription.AddedSkusBatch.this.typename);
                    writer.writeString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[1], AddedSkusBatchSubscription.AddedSkusBatch.this.countkey);
                    writer.writeString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[2], AddedSkusBatchSubscription.AddedSkusBatch.this.domain);
                    writer.writeString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[3], AddedSkusBatchSubscription.AddedSkusBatch.this.filename);
                }
            };
        }

        public String toString() {
            if(this.cachedToString == null) {
                // Built once and cached; later calls return the same string.
                this.cachedToString = "AddedSkusBatch{__typename=" + this.typename + ", countkey=" + this.countkey + ", " + "domain=" + this.domain + ", " + "filename=" + this.filename + "}";
            }

            return this.cachedToString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof AddedSkusBatchSubscription.AddedSkusBatch) {
                AddedSkusBatchSubscription.AddedSkusBatch that = (AddedSkusBatchSubscription.AddedSkusBatch)o;
                // All four fields must match, with nullable fields compared null-safely.
                return this.typename.equals(that.typename) && (this.countkey == null?that.countkey == null:this.countkey.equals(that.countkey)) && (this.domain == null?that.domain == null:this.domain.equals(that.domain)) && (this.filename == null?that.filename == null:this.filename.equals(that.filename));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.hashCodeComputed) {
                // Each step multiplies by 1000003 and XORs in the next field's hash (0 for null);
                // int overflow simply wraps around.
                int h = 1;
                h = h * 1000003 ^ this.typename.hashCode();
                h = h * 1000003 ^ (this.countkey == null?0:this.countkey.hashCode());
                h = h * 1000003 ^ (this.domain == null?0:this.domain.hashCode());
                h = h * 1000003 ^ (this.filename == null?0:this.filename.hashCode());
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<AddedSkusBatchSubscription.AddedSkusBatch> {
            public Mapper() {
            }

            public AddedSkusBatchSubscription.AddedSkusBatch map(ResponseReader reader) {
                // The readString calls go in FIELDS index order, matching the constructor's
                // parameter order, so a response without __typename ends in the constructor's null
                // check.
                return new AddedSkusBatchSubscription.AddedSkusBatch(reader.readString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[0]), reader.readString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[1]), reader.readString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[2]), reader.readString(AddedSkusBatchSubscription.AddedSkusBatch.FIELDS[3]));
            }
        }
    }
}
