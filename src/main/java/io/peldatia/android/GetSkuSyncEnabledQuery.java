/*
 * Describes one GraphQL query that asks getMobileConfig for its isSkusSync flag, given three
 * required string arguments, and turns the reply into immutable value objects. A caller creates
 * the query through the constructor or the Builder, and both reject null arguments before storing
 * them in a Variables object. The Apollo client then sends QUERY_DOCUMENT with the values written
 * by Variables.marshaller(). The reply is read back by Data.Mapper, which hands the nested object
 * to GetMobileConfig.Mapper, and the marshallers on Data and GetMobileConfig write the same fields
 * back out in the same order. Both value classes cache their toString and hashCode results after
 * the first call.
 */
package io.peldatia.android;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetSkuSyncEnabledQuery implements Query<GetSkuSyncEnabledQuery.Data, GetSkuSyncEnabledQuery.Data, GetSkuSyncEnabledQuery.Variables> {
  /**
   * Opaque identifier handed out by operationId(); nothing in this class reads its content.
   */
  private static final String OPERATION_ID = "d23f263ceaab1645f5aebfed604c3a0ce5e845506aea4ed4345fdcf00eb91b38";

  /**
   * The variable names and types declared here are the names the values are bound to, so they must
   * match the keys written by Variables and the variable references in Data.fields.
   */
  private static final String QUERY_DOCUMENT = "query GetSkuSyncEnabled($countkey: String!, $sid: String!, $apiVersion: String!) {\n"
      + "  getMobileConfig(countkey: $countkey, sid: $sid, apiVersion: $apiVersion) {\n"
      + "    __typename\n"
      + "    isSkusSync\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance serves every query object through name().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSkuSyncEnabled";
    }
  };

  private final GetSkuSyncEnabledQuery.Variables variables;

  /**
   * Each argument is checked before Variables is built, so a null fails at construction instead of
   * later when the request is written.
   */
  public GetSkuSyncEnabledQuery(@Nonnull String countkey, @Nonnull String sid,
      @Nonnull String apiVersion) {
    Utils.checkNotNull(countkey, "countkey == null");
    Utils.checkNotNull(sid, "sid == null");
    Utils.checkNotNull(apiVersion, "apiVersion == null");
    variables = new GetSkuSyncEnabledQuery.Variables(countkey, sid, apiVersion);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The query result and the wrapped result are the same Data type, so the parsed data passes
   * through unchanged.
   */
  @Override
  public GetSkuSyncEnabledQuery.Data wrapData(GetSkuSyncEnabledQuery.Data data) {
    return data;
  }

  /**
   * Returns a new mapper on each call; the mapper holds only a nested mapper and keeps no
   * per-response state.
   */
  @Override
  public ResponseFieldMapper<GetSkuSyncEnabledQuery.Data> responseFieldMapper() {
    return new GetSkuSyncEnabledQuery.Data.Mapper();
  }

  @Override
  public GetSkuSyncEnabledQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three arguments. The setters store anything they are given, and all
   * checking happens in build(), which then passes the values to the public constructor, where
   * they are checked again.
   */
  public static final class Builder {
    @Nonnull
    private String countkey;

    @Nonnull
    private String sid;

    @Nonnull
    private String apiVersion;

    /**
     * Package-private, so outside code obtains a Builder only through builder().
     */
    Builder() {
    }

    public Builder setCountKey(@Nonnull String countkey) {
      this.countkey = countkey;
      return this;
    }

    public Builder setSid(@Nonnull String sid) {
      this.sid = sid;
      return this;
    }

    public Builder setApiVersion(@Nonnull String apiVersion) {
      this.apiVersion = apiVersion;
      return this;
    }

    /**
     * Fails on the first unset or null argument, in the order countkey, sid, apiVersion. The
     * Builder keeps its values, so a later call to build() creates another query with the same
     * arguments.
     */
    public GetSkuSyncEnabledQuery build() {
      Utils.checkNotNull(countkey, "countkey == null");
      Utils.checkNotNull(sid, "sid == null");
      Utils.checkNotNull(apiVersion, "apiVersion == null");
      return new GetSkuSyncEnabledQuery(countkey, sid, apiVersion);
    }
  }

  /**
   * Holds the arguments twice: as fields, which marshaller() writes, and in valueMap, which
   * valueMap() exposes. The constructor fills both from the same parameters, so they agree.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String countkey;

    @Nonnull
    private final String sid;

    @Nonnull
    private final String apiVersion;

    /**
     * LinkedHashMap keeps insertion order, so the map yields countkey, sid, apiVersion in that
     * order; transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String countkey, @Nonnull String sid, @Nonnull String apiVersion) {
      this.countkey = countkey;
      this.sid = sid;
      this.apiVersion = apiVersion;
      this.valueMap.put("countkey", countkey);
      this.valueMap.put("sid", sid);
      this.valueMap.put("apiVersion", apiVersion);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("countkey", countkey);
          writer.writeString("sid", sid);
          writer.writeString("apiVersion", apiVersion);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the arguments after construction.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry describing getMobileConfig. Each argument is a map that marks it as a variable
     * reference by name, so its value comes from Variables rather than being fixed here, and the
     * true flag lets the object be absent or null in the reply.
     */
    static final ResponseField[] fields = {
      ResponseField.forObject("getMobileConfig", "getMobileConfig", new UnmodifiableMapBuilder<String, Object>(3)
        .put("countkey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "countkey")
          .build())
        .put("apiVersion", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "apiVersion")
          .build())
        .put("sid", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sid")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetMobileConfig mobileConfig;

    /**
     * Cache for toString; it is volatile so other threads see the value once it is written, and a
     * repeated computation after a race gives the same string because every field is final.
     */
    private volatile String cachedString;

    private volatile int cachedHashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0, which cachedHashCode
     * alone could not tell apart from "not yet computed".
     */
    private volatile boolean hashCodeComputed;

    public Data(@Nullable GetMobileConfig mobileConfig) {
      this.mobileConfig = mobileConfig;
    }

    @Nullable
    public GetMobileConfig getMobileConfig() {
      return this.mobileConfig;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null mobileConfig is written as a null object, which matches the optional flag on
          // fields[0].
          writer.writeObject(fields[0], mobileConfig != null ? mobileConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "getMobileConfig=" + mobileConfig
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.mobileConfig == null) ? (that.mobileConfig == null) : this.mobileConfig.equals(that.mobileConfig));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: with mobileConfig null the result is 1000003 ^ 0 = 1000003.
        int h = 1000003;
        h ^= (mobileConfig == null) ? 0 : mobileConfig.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each Data.Mapper and reused for every nested read.
       */
      final GetMobileConfig.Mapper mobileConfigMapper = new GetMobileConfig.Mapper();
      @Override
      public Data map(ResponseReader reader) {
        // The inline reader receives a reader positioned on the nested object, so
        // GetMobileConfig.Mapper reads its fields relative to getMobileConfig.
        final GetMobileConfig mobileConfig = reader.readObject(fields[0], new ResponseReader.ObjectReader<GetMobileConfig>() {
          @Override
          public GetMobileConfig read(ResponseReader reader) {
            return mobileConfigMapper.map(reader);
          }
        });
        return new Data(mobileConfig);
      }
    }
  }

  public static class GetMobileConfig {
    /**
     * The mapper and marshaller address these by index: [0] is __typename, which is required
     * (false), and [1] is isSkusSync, which may be null (true).
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSkusSync", "isSkusSync", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String typename;

    @Nullable
    final Boolean skusSync;

    private volatile String cachedString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public GetMobileConfig(@Nonnull String typename, @Nullable Boolean skusSync) {
      // __typename must be present, so a reply without it fails here instead of producing a
      // half-filled object.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.skusSync = skusSync;
    }

    @Nullable
    public Boolean skusSync() {
      return this.skusSync;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          // A null skusSync is written as null, so an absent flag stays absent and is not turned
          // into false.
          writer.writeBoolean(fields[1], skusSync);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "GetMobileConfig{"
          + "__typename=" + typename + ", "
          + "isSkusSync=" + skusSync
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetMobileConfig) {
        GetMobileConfig that = (GetMobileConfig) o;
        // typename needs no null check because the constructor rejects null.
        return ((this.typename.equals(that.typename)) && ((this.skusSync == null) ? (that.skusSync == null) : this.skusSync.equals(that.skusSync)));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Each field is mixed in by XOR and then multiplied by 1000003, and int overflow simply
        // wraps. A null flag adds 0 at the last XOR, while Boolean.TRUE adds 1231 and
        // Boolean.FALSE adds 1237.
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (skusSync == null) ? 0 : skusSync.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetMobileConfig> {
      @Override
      public GetMobileConfig map(ResponseReader reader) {
        // Reads in the same order as fields; if the reply lacks __typename, typename comes back
        // null and the constructor then rejects it.
        final String typename = reader.readString(fields[0]);
        final Boolean skusSync = reader.readBoolean(fields[1]);
        return new GetMobileConfig(typename, skusSync);
      }
    }
  }
}
