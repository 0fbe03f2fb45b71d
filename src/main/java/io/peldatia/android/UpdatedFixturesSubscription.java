/*
 * Describes one GraphQL subscription, UpdatedFixtures, which takes two required string variables,
 * countkey and sid, and turns each pushed result into immutable Java objects. The subscription
 * object holds its query text, identifier, name and a Variables instance. Variables exposes
 * countkey and sid as an ordered map and writes them through its marshaller. A response is read
 * top-down: Data.Mapper reads the updatedFixtures object with UpdatedFixtures.Mapper, which reads
 * each element of its input list with Input.Mapper. The marshallers write the same fields back
 * out, and each class uses its own FIELDS array at fixed indexes.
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

import io.peldatia.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is passed as both the raw and the wrapped result type, so no conversion step sits between
 * reading the response and handing it to callers.
 */
public final class UpdatedFixturesSubscription implements Subscription<UpdatedFixturesSubscription.Data, UpdatedFixturesSubscription.Data, UpdatedFixturesSubscription.Variables> {
    /**
     * Fixed identifier returned by operationId(); nothing in this class computes it from
     * QUERY_DOCUMENT, so the two are kept in step only by hand.
     */
    public static final String OPERATION_ID = "35ed6a78508a2dd6730ceff698e56e19a4dbc7f726b5a5bc035d09a46efc33ea";

    /**
     * The selection sets here must match the FIELDS arrays below: one updatedFixtures object
     * (Data.FIELDS), its four fields (UpdatedFixtures.FIELDS), and the eleven fields of input
     * (Input.FIELDS). Changing a field here without changing the matching FIELDS entry and mapper
     * leaves the readers looking up a name that the response no longer carries.
     */
    public static final String QUERY_DOCUMENT = "subscription UpdatedFixtures($countkey: String!, $sid: String!) {\n"
            + "  updatedFixtures(countkey: $countkey, sid: $sid) {\n"
            + "    __typename\n"
            + "    countkey\n"
            + "    sid\n"
            + "    input {\n"
            + "      __typename\n"
            + "      fid\n"
            + "      fixtureinstanceid\n"
            + "      fixturedescription\n"
            + "      fixtureitem\n"
            + "      sid\n"
            + "      uid\n"
            + "      begin\n"
            + "      end\n"
            + "      fixture_ordered\n"
            + "      isBalanceHandcount\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * One shared instance for every subscription object; its name must match the operation name
     * written after "subscription" in QUERY_DOCUMENT.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdatedFixtures";
        }
    };

    /**
     * Built once in the constructor and never replaced, so each subscription object stays bound to
     * a single countkey/sid pair.
     */
    private final UpdatedFixturesSubscription.Variables variables;

    /**
     * Both values are checked before Variables is built, so a null fails here at construction and
     * not later when the variables are marshalled.
     */
    public UpdatedFixturesSubscription(@Nonnull String countkey, @Nonnull String sid) {
        Utils.checkNotNull(countkey, "countkey == null");
        Utils.checkNotNull(sid, "sid == null");
        variables = new UpdatedFixturesSubscription.Variables(countkey, sid);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public UpdatedFixturesSubscription.Data wrapData(UpdatedFixturesSubscription.Data data) {
        return data;
    }

    @Override
    public UpdatedFixturesSubscription.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<UpdatedFixturesSubscription.Data> responseFieldMapper() {
        return new UpdatedFixturesSubscription.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields start as null and the setters accept anything; the only checks happen in build().
     */
    public static final class Builder {
        @Nonnull
        private String countkey;

        @Nonnull
        private String sid;

        Builder() {
        }

        public UpdatedFixturesSubscription.Builder setCountKey(@Nonnull String countkey) {
            this.countkey = countkey;
            return this;
        }

        public UpdatedFixturesSubscription.Builder setSid(@Nonnull String sid) {
            this.sid = sid;
            return this;
        }

        /**
         * Throws if a setter was skipped or was given null, for example
         * builder().setSid("a").build() fails on countkey. The constructor then runs the same
         * checks a second time.
         */
        public UpdatedFixturesSubscription build() {
            Utils.checkNotNull(countkey, "countkey == null");
            Utils.checkNotNull(sid, "sid == null");
            return new UpdatedFixturesSubscription(countkey, sid);
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists countkey before sid; transient
         * keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        @Nonnull
        private final String countkey;

        @Nonnull
        private final String sid;

        Variables(@Nonnull String countkey, @Nonnull String sid) {
            this.countkey = countkey;
            this.sid = sid;
            // Keys must match the $countkey and $sid variable names in QUERY_DOCUMENT and the
            // variableName entries in Data.FIELDS.
            this.valueMap.put("countkey", countkey);
            this.valueMap.put("sid", sid);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the backing map; callers cannot change it, and nothing here
            // changes the map after the constructor.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same two names in the same order as valueMap, taking the values from the
            // final fields and not from the map.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("countkey", UpdatedFixturesSubscription.Variables.this.countkey);
                    writer.writeString("sid", UpdatedFixturesSubscription.Variables.this.sid);
                }
            };
        }
    }

    public static class Data implements Operation.Data {

        /**
         * The one top-level field. Each argument map marks its value as a Variable named countkey
         * or sid, so the value comes from the operation variables and not from a literal. The true
         * flag marks the field optional, which matches the nullable updatedFixtures field.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forObject("updatedFixtures", "updatedFixtures",
                        new UnmodifiableMapBuilder<String, Object>(2)
                                .put("countkey", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "countkey")
                                        .build())
                                .put("sid", new UnmodifiableMapBuilder<String, Object>(2)
                                        .put("kind", "Variable")
                                        .put("variableName", "sid")
                                        .build())
                                .build(), true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nullable
        final UpdatedFixtures updatedFixtures;

        /**
         * Filled lazily by toString(); the fields it reads are final, so a value computed once
         * stays correct.
         */
        private volatile String cachedToString;

        private volatile int cachedHashCode;

        /**
         * A separate flag is used because 0 is a legitimate hash result and cannot serve as the
         * "not yet computed" marker. If two threads race, both compute the same value.
         */
        private volatile boolean hashCodeComputed;

        public Data(@Nullable UpdatedFixtures updatedFixtures) {
            this.updatedFixtures = updatedFixtures;
        }

        @Nullable
        public UpdatedFixtures updatedFixtures() {
            return updatedFixtures;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null when updatedFixtures is absent; otherwise the nested object's
                    // marshaller writes its own fields.
                    writer.writeObject(FIELDS[0], updatedFixtures != null ? updatedFixtures.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                        + "updatedFixtures=" + updatedFixtures
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatedFixturesSubscription.Data) {
                UpdatedFixturesSubscription.Data that = (UpdatedFixturesSubscription.Data) o;
                // Two Data objects are equal when both have no updatedFixtures or when the nested
                // objects are equal.
                return ((this.updatedFixtures == null) ? (that.updatedFixtures == null) : this.updatedFixtures.equals(that.updatedFixtures));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Starts at 1, multiplies by 1000003 and XORs in the field hash. With
                // updatedFixtures null this gives 1 * 1000003 = 1000003, then 1000003 ^ 0 =
                // 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (updatedFixtures == null) ? 0 : updatedFixtures.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdatedFixturesSubscription.Data> {
            /**
             * Created once per Data.Mapper and reused by every map call.
             */
            final UpdatedFixtures.Mapper updatedFixturesFieldMapper = new UpdatedFixtures.Mapper();

            @Override
            public UpdatedFixturesSubscription.Data map(ResponseReader reader) {
                // The object reader passes the nested reader to the shared UpdatedFixtures mapper.
                // The resulting value may be null, which the Data constructor accepts.
                final UpdatedFixtures updatedFixtures = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<UpdatedFixtures>() {
                    @Override
                    public UpdatedFixtures read(ResponseReader reader) {
                        return updatedFixturesFieldMapper.map(reader);
                    }
                });
                return new UpdatedFixturesSubscription.Data(updatedFixtures);
            }
        }
    }

    public static class UpdatedFixtures {
        /**
         * map() and marshaller() use these entries by index: 0 __typename (not optional), 1
         * countkey, 2 sid, 3 input. Reordering the array without changing those indexes would read
         * or write the wrong field.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("countkey", "countkey", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("sid", "sid", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("input", "input", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String typename;

        @Nullable
        final String countkey;

        @Nullable
        final String sid;

        @Nullable
        final List<Input> input;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public UpdatedFixtures(@Nonnull String typename, @Nullable String countkey, @Nullable String sid, @Nullable List<Input> input) {
            // __typename is the only required value here; a missing one throws when the object is
            // built, while the other three may be null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.countkey = countkey;
            this.sid = sid;
            this.input = input;
        }

        @Nullable
        public String countkey() {
            return this.countkey;
        }

        @Nullable
        public String sid() {
            return this.sid;
        }

        @Nullable
        public List<Input> input() {
            return this.input;
        }

        /**
         * Writes the four fields in FIELDS order, reading the same final values that equals and
         * hashCode use.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    writer.writeString(FIELDS[1], countkey);
                    writer.writeString(FIELDS[2], sid);
                    // Each list element is cast to Input and written through its own marshaller,
                    // so the list may only hold Input objects.
                    writer.writeList(FIELDS[3], input, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Input) value).marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Built on the first call and reused after that; nested Input objects add their
                // own cached strings through the list's toString.
                cachedToString = "UpdatedFixtures{"
                        + "__typename=" + typename + ", "
                        + "countkey=" + countkey + ", "
                        + "sid=" + sid + ", "
                        + "input=" + input
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatedFixturesSubscription.UpdatedFixtures) {
                UpdatedFixturesSubscription.UpdatedFixtures that = (UpdatedFixturesSubscription.UpdatedFixtures) o;
                // typename is compared directly because the constructor guarantees it is non-null;
                // the other fields are compared null-safely. input uses List.equals, so element
                // order matters and each element is compared with Input.equals.
                return this.typename.equals(that.typename) && ((this.countkey == null) ? (that.countkey == null) : this.countkey.equals(that.countkey)) && ((this.sid == null) ? (that.sid == null) : this.sid.equals(that.sid)) && ((this.input == null) ? (that.input == null) : this.input.equals(that.input));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same multiply-then-XOR step as in Data, applied four times in FIELDS order, so
                // changing that order changes the hash.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (countkey == null) ? 0 : countkey.hashCode();
                h *= 1000003;
                h ^= (sid == null) ? 0 : sid.hashCode();
                h *= 1000003;
                h ^= (input == null) ? 0 : input.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdatedFixturesSubscription.UpdatedFixtures> {
            /**
             * Input.Mapper keeps no state, so one instance serves every element of every list this
             * mapper reads.
             */
            final Input.Mapper inputFieldMapper = new Input.Mapper();

            @Override
            public UpdatedFixturesSubscription.UpdatedFixtures map(ResponseReader reader) {
                // Values are read in FIELDS order and then passed positionally to the constructor.
                final String __typename = reader.readString(FIELDS[0]);
                final String countkey = reader.readString(FIELDS[1]);
                final String sid = reader.readString(FIELDS[2]);
                // Each list item is read as an object and converted by inputFieldMapper; the list
                // itself may be null, as the nullable field allows.
                final List<Input> input = reader.readList(FIELDS[3], new ResponseReader.ListReader<Input>() {
                    @Override
                    public Input read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Input>() {
                            @Override
                            public Input read(ResponseReader reader) {
                                return inputFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new UpdatedFixturesSubscription.UpdatedFixtures(__typename, countkey, sid, input);
            }
        }
    }

    public static class Input {
        /**
         * Index order here drives both the mapper and the marshaller. fid is a custom ID-typed
         * field and must be read and written as a CustomTypeField. Indexes 5 to 9 are integers and
         * index 10 is a boolean; only __typename is required.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("fid", "fid", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fixtureinstanceid", "fixtureinstanceid", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fixturedescription", "fixturedescription", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("fixtureitem", "fixtureitem", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("sid", "sid", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("uid", "uid", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("begin", "begin", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("end", "end", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("fixture_ordered", "fixture_ordered", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forBoolean("isBalanceHandcount", "isBalanceHandcount", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        @Nonnull
        final String typename;

        @Nullable
        final String fid;

        @Nullable
        final String fixtureinstanceid;

        @Nullable
        final String fixturedescription;

        @Nullable
        final String fixtureitem;

        /**
         * Unlike the String sid used as a variable and in UpdatedFixtures, this sid holds an
         * Integer.
         */
        @Nullable
        final Integer sid;

        @Nullable
        final Integer uid;

        @Nullable
        final Integer begin;

        @Nullable
        final Integer end;

        @Nullable
        final Integer fixture_ordered;

        @Nullable
        final Boolean isBalanceHandcount;

        private volatile String cachedToString;

        private volatile int cachedHashCode;

        private volatile boolean hashCodeComputed;

        public Input(@Nonnull String typename, @Nullable String fid, @Nullable String fixtureinstanceid, @Nullable String fixturedescription, @Nullable String fixtureitem, @Nullable Integer sid, @Nullable Integer uid, @Nullable Integer begin, @Nullable Integer end, @Nullable Integer fixture_ordered, @Nullable Boolean isBalanceHandcount) {
            // Throws when the response item lacks __typename; every other value is kept as given,
            // including null.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fid = fid;
            this.fixtureinstanceid = fixtureinstanceid;
            this.fixturedescription = fixturedescription;
            this.fixtureitem = fixtureitem;
            this.sid = sid;
            this.uid = uid;
            this.begin = begin;
            this.end = end;
            this.fixture_ordered = fixture_ordered;
            this.isBalanceHandcount = isBalanceHandcount;
        }

        @Nullable
        public String fid() {
            return this.fid;
        }

        @Nullable
        public String fixtureinstanceid() {
            return this.fixtureinstanceid;
        }

        @Nullable
        public String fixturedescription() {
            return this.fixturedescription;
        }

        @Nullable
        public String fixtureitem() {
            return this.fixtureitem;
        }

        @Nullable
        public Integer sid() {
            return this.sid;
        }

        @Nullable
        public Integer uid() {
            return this.uid;
        }

        @Nullable
        public Integer begin() {
            return this.begin;
        }

        @Nullable
        public Integer end() {
            return this.end;
        }

        @Nullable
        public Integer fixture_ordered() {
            return this.fixture_ordered;
        }

        @Nullable
        public Boolean isBalanceHandcount() {
            return this.isBalanceHandcount;
        }

        public ResponseFieldMarshaller marshaller() {
            // Writes all eleven fields in FIELDS order, so a reader using the same FIELDS array
            // sees the values at the same indexes.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], typename);
                    // The cast is needed because the array is typed as ResponseField while
                    // writeCustom requires the CustomTypeField subtype that forCustomType
                    // produced.
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], fid);
                    writer.writeString(FIELDS[2], fixtureinstanceid);
                    writer.writeString(FIELDS[3], fixturedescription);
                    writer.writeString(FIELDS[4], fixtureitem);
                    writer.writeInt(FIELDS[5], sid);
                    writer.writeInt(FIELDS[6], uid);
                    writer.writeInt(FIELDS[7], begin);
                    writer.writeInt(FIELDS[8], end);
                    writer.writeInt(FIELDS[9], fixture_ordered);
                    writer.writeBoolean(FIELDS[10], isBalanceHandcount);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // Cached after the first call; boxed numbers and booleans print as their values,
                // and null fields print as "null".
                cachedToString = "Input{"
                        + "__typename=" + typename + ", "
                        + "fid=" + fid + ", "
                        + "fixtureinstanceid=" + fixtureinstanceid + ", "
                        + "fixturedescription=" + fixturedescription + ", "
                        + "fixtureitem=" + fixtureitem + ", "
                        + "sid=" + sid + ", "
                        + "uid=" + uid + ", "
                        + "begin=" + begin + ", "
                        + "end=" + end + ", "
                        + "fixture_ordered=" + fixture_ordered + ", "
                        + "isBalanceHandcount=" + isBalanceHandcount
                        + "}";
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdatedFixturesSubscription.Input) {
                UpdatedFixturesSubscription.Input that = (UpdatedFixturesSubscription.Input) o;
                // __typename is compared directly; each of the ten nullable fields counts as equal
                // when both sides are null or when their values are equal.
                return this.typename.equals(that.typename) && ((this.fid == null) ? (that.fid == null) : this.fid.equals(that.fid)) && ((this.fixtureinstanceid == null) ? (that.fixtureinstanceid == null) : this.fixtureinstanceid.equals(that.fixtureinstanceid)) && ((this.fixturedescription == null) ? (that.fixturedescription == null) : this.fixturedescription.equals(that.fixturedescription)) && ((this.fixtureitem == null) ? (that.fixtureitem == null) : this.fixtureitem.equals(that.fixtureitem)) && ((this.sid == null) ? (that.sid == null) : this.sid.equals(that.sid)) && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid)) && ((this.begin == null) ? (that.begin == null) : this.begin.equals(that.begin)) && ((this.end == null) ? (that.end == null) : this.end.equals(that.end)) && ((this.fixture_ordered == null) ? (that.fixture_ordered == null) : this.fixture_ordered.equals(that.fixture_ordered)) && ((this.isBalanceHandcount == null) ? (that.isBalanceHandcount == null) : this.isBalanceHandcount.equals(that.isBalanceHandcount));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Eleven rounds of multiply by 1000003 then XOR, in FIELDS order. Integer hashes
                // equal their int value and Boolean hashes to 1231 for true or 1237 for false, so
                // a true isBalanceHandcount XORs in 1231 in the last round.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (fid == null) ? 0 : fid.hashCode();
                h *= 1000003;
                h ^= (fixtureinstanceid == null) ? 0 : fixtureinstanceid.hashCode();
                h *= 1000003;
                h ^= (fixturedescription == null) ? 0 : fixturedescription.hashCode();
                h *= 1000003;
                h ^= (fixtureitem == null) ? 0 : fixtureitem.hashCode();
                h *= 1000003;
                h ^= (sid == null) ? 0 : sid.hashCode();
                h *= 1000003;
                h ^= (uid == null) ? 0 : uid.hashCode();
                h *= 1000003;
                h ^= (begin == null) ? 0 : begin.hashCode();
                h *= 1000003;
                h ^= (end == null) ? 0 : end.hashCode();
                h *= 1000003;
                h ^= (fixture_ordered == null) ? 0 : fixture_ordered.hashCode();
                h *= 1000003;
                h ^= (isBalanceHandcount == null) ? 0 : isBalanceHandcount.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdatedFixturesSubscription.Input> {
            @Override
            public UpdatedFixturesSubscription.Input map(ResponseReader reader) {
                final String __typename = reader.readString(FIELDS[0]);
                // The cast gives readCustomType its CustomTypeField. Its generic result is
                // assigned to String, so an ID adapter that returned any other type would fail
                // here with a ClassCastException.
                final String fid = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
                final String fixtureinstanceid = reader.readString(FIELDS[2]);
                final String fixturedescription = reader.readString(FIELDS[3]);
                final String fixtureitem = reader.readString(FIELDS[4]);
                // readInt returns a boxed Integer, so a null in the response stays null here
                // instead of becoming 0.
                final Integer sid = reader.readInt(FIELDS[5]);
                final Integer uid = reader.readInt(FIELDS[6]);
                final Integer begin = reader.readInt(FIELDS[7]);
                final Integer end = reader.readInt(FIELDS[8]);
                final Integer fixture_ordered = reader.readInt(FIELDS[9]);
                final Boolean isBalanceHandcount = reader.readBoolean(FIELDS[10]);
                // The arguments are positional, and five Integer parameters sit next to each
                // other, so swapping two of them compiles without error but stores values under
                // the wrong names.
                return new UpdatedFixturesSubscription.Input(__typename, fid, fixtureinstanceid, fixturedescription, fixtureitem, sid, uid, begin, end, fixture_ordered, isBalanceHandcount);
            }
        }
    }
}
