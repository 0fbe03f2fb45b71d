/*
 * Defines a GraphQL subscription, built on the Apollo API, that takes one integer cid and receives
 * a scanIntervalTimeout object carrying cid, scaninterval and CameraTimeout. The subscription
 * holds a Variables object built once in the constructor. The Operation methods expose the
 * document text, operation id, name and those variables, and responseFieldMapper supplies the
 * mapper that turns a response into Data. Data.Mapper reads the single top-level object field and
 * hands its contents to ScanIntervalTimeout.Mapper, which reads four fields in the order of its
 * $responseFields array. Both value classes can be written back through a ResponseWriter using the
 * same field arrays, and both cache their toString and hashCode results lazily.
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

public final class ScanintervalNTimeoutSubscription implements Subscription<ScanintervalNTimeoutSubscription.Data, ScanintervalNTimeoutSubscription.Data, ScanintervalNTimeoutSubscription.Variables> {
    /**
     * Query text for this operation. Its selection set lists the same four fields, in the same
     * order, that ScanIntervalTimeout.$responseFields declares, so a change here needs matching
     * changes there, in the marshaller and in the mapper.
     */
    private static final String OPERATION_DEFINITION = "subscription ScanintervalNTimeout($cid: Int!) {\n"
            + "  scanIntervalTimeout(cid: $cid) {\n"
            + "    __typename\n"
            + "    cid\n"
            + "    scaninterval\n"
            + "    CameraTimeout\n"
            + "  }\n"
            + "}";

    /**
     * operationId() returns this literal unchanged; nothing in this class computes it or checks it
     * against OPERATION_DEFINITION.
     */
    private static final String OPERATION_ID = "99125717fe0683ce3c4e60b1871e6164da39aeb72cc103393dffb04d7fc176e0";

    /**
     * One shared instance serves every subscription of this type, because the name is constant.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ScanintervalNTimeout";
        }
    };

    /**
     * Set only in the constructor, so variables() returns the same object for the life of this
     * subscription.
     */
    private final ScanintervalNTimeoutSubscription.Variables variables;

    /**
     * The primitive cid cannot be null, so unlike a String input it needs no null check.
     */
    public ScanintervalNTimeoutSubscription(int cid) {
        variables = new ScanintervalNTimeoutSubscription.Variables(cid);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public ResponseFieldMapper<ScanintervalNTimeoutSubscription.Data> responseFieldMapper() {
        return new ScanintervalNTimeoutSubscription.Data.Mapper();
    }

    @Override
    public String queryDocument() {
        return OPERATION_DEFINITION;
    }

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

    /**
     * Offers an alternative to the constructor. If setCid is never called, cid stays at its
     * default of 0, and build() passes that value through without a check.
     */
    public static final class Builder {
        private int cid;

        Builder() {
        }

        public Builder setCid(int cid) {
            this.cid = cid;
            return this;
        }

        public ScanintervalNTimeoutSubscription build() {
            return new ScanintervalNTimeoutSubscription(cid);
        }
    }

    /**
     * Holds cid in two places: the field is used by marshaller() and the map entry by valueMap().
     * Both are set only in the constructor, so they stay in step.
     */
    public static final class Variables extends Operation.Variables {
        private final int cid;
        /**
         * transient keeps the map out of Java serialization. LinkedHashMap preserves insertion
         * order for its single "cid" entry.
         */
        private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

        Variables(int cid) {
            this.cid = cid;
            // The int is autoboxed to Integer in the map. The key matches the $cid variable name
            // in OPERATION_DEFINITION.
            this.variableValues.put("cid", cid);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot alter the values that valueMap reports.
            return Collections.unmodifiableMap(variableValues);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Uses the same "cid" key as valueMap() and writes the value as an int.
                    writer.writeInt("cid", cid);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Describes the one top-level field. Its argument map says cid comes from the variable
         * named "cid" rather than a literal. The true flag marks the field optional, which matches
         * the nullable field below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("scanIntervalTimeout", "scanIntervalTimeout", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("cid", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "cid")
                                .build())
                        .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response carries no object for this field.
         */
        final @Nullable ScanIntervalTimeout scanIntervalTimeout;

        /**
         * Caches the string from the first toString call. volatile makes a value written by one
         * thread visible to others. A race only recomputes the same string, because
         * scanIntervalTimeout is final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable ScanIntervalTimeout scanIntervalTimeout) {
            this.scanIntervalTimeout = scanIntervalTimeout;
        }

        public @Nullable ScanIntervalTimeout getScanIntervalTimeout() {
            return scanIntervalTimeout;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Passes null when there is no nested object, so the writer gets an explicit
                    // null instead of a nested marshaller.
                    writer.writeObject($responseFields[0], scanIntervalTimeout != null ? scanIntervalTimeout.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "scanIntervalTimeout=" + scanIntervalTimeout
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
                // Compares without risk of a null dereference. Two Data with no object are equal;
                // otherwise the check delegates to ScanIntervalTimeout.equals.
                return ((this.scanIntervalTimeout == null) ? (that.scanIntervalTimeout == null) : this.scanIntervalTimeout.equals(that.scanIntervalTimeout));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // $hashCode is written before $hashCodeMemoized, so a thread that sees the flag set
            // also sees the finished hash.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Starts at 1 and multiplies by 1000003 before the XOR. A null object gives
                // 1000003; otherwise the result is 1000003 ^ the nested hash.
                h *= 1000003;
                h ^= (scanIntervalTimeout == null) ? 0 : scanIntervalTimeout.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Each Data.Mapper creates one nested mapper and reuses it for every object it reads.
             */
            final ScanIntervalTimeout.Mapper scanIntervalTimeoutFieldMapper = new ScanIntervalTimeout.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject hands the callback a reader positioned on the nested object. The
                // callback's result, or null for an absent object, becomes the Data field.
                final ScanIntervalTimeout scanIntervalTimeout = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ScanIntervalTimeout>() {
                    @Override
                    public ScanIntervalTimeout read(ResponseReader reader) {
                        return scanIntervalTimeoutFieldMapper.map(reader);
                    }
                });

                return new Data(scanIntervalTimeout);
            }
        }
    }

    public static class ScanIntervalTimeout {
        /**
         * marshaller() and Mapper.map use indexes 0 to 3 by position, so this order must not
         * change on its own. __typename and cid are marked required (false) and the last two
         * optional (true), which matches the primitive int and the nullable Integer fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("cid", "cid", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("scaninterval", "scaninterval", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("CameraTimeout", "CameraTimeout", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Kept for equality, hashing, toString and marshalling; this class has no getter for it.
         */
        @Nonnull final String typename;

        final int cid;

        final @Nullable Integer scanInterval;

        final @Nullable Integer cameraTimeout;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Utils.checkNotNull rejects a null typename with the message "__typename == null". The
         * two Integer values may be null.
         */
        public ScanIntervalTimeout(@Nonnull String typename, int cid, @Nullable Integer scanInterval, @Nullable Integer cameraTimeout) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.cid = cid;
            this.scanInterval = scanInterval;
            this.cameraTimeout = cameraTimeout;
        }

        public int getCid() {
            return cid;
        }

        public @Nullable Integer getScanInterval() {
            return scanInterval;
        }

        public @Nullable Integer getCameraTimeout() {
            return cameraTimeout;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], typename);
                    writer.writeInt($responseFields[1], cid);
                    // writeInt receives the boxed Integer here, so a null interval is written as
                    // null; the same holds for cameraTimeout below.
                    writer.writeInt($responseFields[2], scanInterval);
                    writer.writeInt($responseFields[3], cameraTimeout);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ScanIntervalTimeout{"
                        + "__typename=" + typename + ", "
                        + "cid=" + cid + ", "
                        + "scaninterval=" + scanInterval + ", "
                        + "CameraTimeout=" + cameraTimeout
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ScanIntervalTimeout) {
                ScanIntervalTimeout that = (ScanIntervalTimeout) o;
                return this.typename.equals(that.typename)
                        && this.cid == that.cid
                        && ((this.scanInterval == null) ? (that.scanInterval == null) : this.scanInterval.equals(that.scanInterval))
                        && ((this.cameraTimeout == null) ? (that.cameraTimeout == null) : this.cameraTimeout.equals(that.cameraTimeout));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Repeats the multiply-then-XOR step for each field in declaration order. cid is
                // XOR-ed in as its raw int value, and null Integers add 0. For example, with
                // typename hash t, cid 5 and both Integers null: ((((1000003 ^ t) * 1000003) ^ 5)
                // * 1000003) * 1000003, using wrapping int arithmetic.
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= cid;
                h *= 1000003;
                h ^= (scanInterval == null) ? 0 : scanInterval.hashCode();
                h *= 1000003;
                h ^= (cameraTimeout == null) ? 0 : cameraTimeout.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ScanIntervalTimeout> {
            @Override
            public ScanIntervalTimeout map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The Integer from readInt is unboxed into an int here, so a null result for cid
                // would throw NullPointerException. The other two values stay boxed and may be
                // null.
                final int cid = reader.readInt($responseFields[1]);
                final Integer scanInterval = reader.readInt($responseFields[2]);
                final Integer cameraTimeout = reader.readInt($responseFields[3]);
                // Reads the values in $responseFields order before calling the constructor, which
                // rejects a null __typename.
                return new ScanIntervalTimeout(__typename, cid, scanInterval, cameraTimeout);
            }
        }
    }
}
