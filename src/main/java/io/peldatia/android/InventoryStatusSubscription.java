/*
 * Describes a GraphQL subscription to updatedInventoryStatus for one countkey and sid pair, and
 * maps each pushed event into immutable value objects. The constructor or the Builder checks both
 * arguments and stores them in Variables, whose marshaller writes them under the names declared in
 * QUERY_DOCUMENT. For each event, Data.Mapper reads the reply and delegates the nested object to
 * UpdatedInventoryStatus.Mapper. The marshallers write the same fields back out in the same order.
 * The value classes compute toString and hashCode once and reuse the results.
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

public final class InventoryStatusSubscription implements Subscription<InventoryStatusSubscription.Data, InventoryStatusSubscription.Data, InventoryStatusSubscription.Variables> {
  /**
   * Opaque identifier handed out by operationId(); nothing in this class reads its content.
   */
  private static final String OPERATION_ID = "914fb2b1f8443bb0284f2949b529abf852ce8586551ad38d5c7504d75120bf89";

  /**
   * Asks for countkey and sid as well as inventoryStatus in each event, so a receiver can read the
   * pair from the event itself. The two declared variable names must match those written by
   * Variables and referenced in Data.fields.
   */
  private static final String QUERY_DOCUMENT = "subscription InventoryStatus($countkey: String!, $sid: String!) {\n"
      + "  updatedInventoryStatus(countkey: $countkey, sid: $sid) {\n"
      + "    __typename\n"
      + "    countkey\n"
      + "    sid\n"
      + "    inventoryStatus\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance serves every subscription object through name().
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "InventoryStatus";
    }
  };

  private final InventoryStatusSubscription.Variables variables;

  /**
   * Both arguments are required; a null fails here, before Variables is built.
   */
  public InventoryStatusSubscription(@Nonnull String countkey, @Nonnull String sid) {
    Utils.checkNotNull(countkey, "countkey == null");
    Utils.checkNotNull(sid, "sid == null");
    variables = new InventoryStatusSubscription.Variables(countkey, sid);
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
   * Events have no separate wrapper type, so the parsed data is returned as it is.
   */
  @Override
  public InventoryStatusSubscription.Data wrapData(InventoryStatusSubscription.Data data) {
    return data;
  }

  /**
   * Returns a fresh mapper on each call; the mapper keeps no state between events.
   */
  @Override
  public ResponseFieldMapper<InventoryStatusSubscription.Data> responseFieldMapper() {
    return new InventoryStatusSubscription.Data.Mapper();
  }

  @Override
  public InventoryStatusSubscription.Variables variables() {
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
   * The setters only store values. Null checks wait until build(), which passes the values to the
   * public constructor, where they are checked once more.
   */
  public static final class Builder {
    @Nonnull
    private String countkey;

    @Nonnull
    private String sid;

    /**
     * Package-private, so outside code obtains a Builder only through builder().
     */
    Builder() {
    }

    public Builder setCountkey(@Nonnull String countkey) {
      this.countkey = countkey;
      return this;
    }

    public Builder setSid(@Nonnull String sid) {
      this.sid = sid;
      return this;
    }

    /**
     * When both values are missing, countkey is reported first. The Builder keeps its values, so
     * calling build() again creates another subscription with the same arguments.
     */
    public InventoryStatusSubscription build() {
      Utils.checkNotNull(countkey, "countkey == null");
      Utils.checkNotNull(sid, "sid == null");
      return new InventoryStatusSubscription(countkey, sid);
    }
  }

  /**
   * The two arguments live both in fields, which marshaller() writes, and in valueMap, which
   * valueMap() exposes. The constructor fills both from the same values.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String countkey;

    @Nonnull
    private final String sid;

    /**
     * Insertion order makes the map yield countkey and then sid; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String countkey, @Nonnull String sid) {
      this.countkey = countkey;
      this.sid = sid;
      this.valueMap.put("countkey", countkey);
      this.valueMap.put("sid", sid);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as strings under the variable names declared in QUERY_DOCUMENT.
          writer.writeString("countkey", countkey);
          writer.writeString("sid", sid);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so the subscription's arguments cannot be changed through the returned
      // map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes updatedInventoryStatus with two arguments. Each is a variable reference resolved
     * by name from Variables, and the true flag allows an event that carries no object.
     */
    static final ResponseField[] fields = {
      ResponseField.forObject("updatedInventoryStatus", "updatedInventoryStatus", new UnmodifiableMapBuilder<String, Object>(2)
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
    final UpdatedInventoryStatus updatedInventoryStatus;

    /**
     * Cache for toString; it is volatile so other threads see the value once it is written, and a
     * recomputation after a race produces the same string because all fields are final.
     */
    private volatile String cachedString;

    private volatile int cachedHashCode;

    /**
     * Kept apart from cachedHashCode because a real hash can equal 0, the field's default value.
     */
    private volatile boolean hashCodeComputed;

    public Data(@Nullable UpdatedInventoryStatus updatedInventoryStatus) {
      this.updatedInventoryStatus = updatedInventoryStatus;
    }

    @Nullable
    public UpdatedInventoryStatus getUpdatedInventoryStatus() {
      return this.updatedInventoryStatus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null, which matches the optional flag on fields[0].
          writer.writeObject(fields[0], updatedInventoryStatus != null ? updatedInventoryStatus.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "Data{"
          + "updatedInventoryStatus=" + updatedInventoryStatus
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
        return ((this.updatedInventoryStatus == null) ? (that.updatedInventoryStatus == null) : this.updatedInventoryStatus.equals(that.updatedInventoryStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Example: an event with no updatedInventoryStatus hashes to 1000003 ^ 0 = 1000003.
        int h = 1000003;
        h ^= (updatedInventoryStatus == null) ? 0 : updatedInventoryStatus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once for each Data.Mapper and reused for every event this mapper reads.
       */
      final UpdatedInventoryStatus.Mapper updatedInventoryStatusMapper = new UpdatedInventoryStatus.Mapper();
      @Override
      public Data map(ResponseReader reader) {
        // The inline reader gets a reader scoped to the nested object, so
        // UpdatedInventoryStatus.Mapper resolves its fields inside updatedInventoryStatus.
        final UpdatedInventoryStatus updatedInventoryStatus = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdatedInventoryStatus>() {
          @Override
          public UpdatedInventoryStatus read(ResponseReader reader) {
            return updatedInventoryStatusMapper.map(reader);
          }
        });
        return new Data(updatedInventoryStatus);
      }
    }
  }

  public static class UpdatedInventoryStatus {
    /**
     * The mapper and marshaller rely on these positions: [0] is __typename, the only required
     * field, while [1] countkey, [2] sid and [3] inventoryStatus may each be null.
     */
    static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countkey", "countkey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sid", "sid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inventoryStatus", "inventoryStatus", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String typename;

    @Nullable
    final String countkey;

    @Nullable
    final String sid;

    @Nullable
    final String inventoryStatus;

    private volatile String cachedString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public UpdatedInventoryStatus(@Nonnull String typename, @Nullable String countkey,
        @Nullable String sid, @Nullable String inventoryStatus) {
      // Only __typename is enforced; the three other strings are kept as given, including null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.countkey = countkey;
      this.sid = sid;
      this.inventoryStatus = inventoryStatus;
    }

    @Nullable
    public String getCountkey() {
      return this.countkey;
    }

    @Nullable
    public String getSid() {
      return this.sid;
    }

    @Nullable
    public String getInventoryStatus() {
      return this.inventoryStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in index order; any of the three optional strings may be written as null.
          writer.writeString(fields[0], typename);
          writer.writeString(fields[1], countkey);
          writer.writeString(fields[2], sid);
          writer.writeString(fields[3], inventoryStatus);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        cachedString = "UpdatedInventoryStatus{"
          + "__typename=" + typename + ", "
          + "countkey=" + countkey + ", "
          + "sid=" + sid + ", "
          + "inventoryStatus=" + inventoryStatus
          + "}";
      }
      return cachedString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdatedInventoryStatus) {
        UpdatedInventoryStatus that = (UpdatedInventoryStatus) o;
        // typename is compared directly because it is never null, while the other fields use
        // null-safe checks, so two events that both lack inventoryStatus are equal when everything
        // else matches.
        return ((this.typename.equals(that.typename)) && ((this.countkey == null) ? (that.countkey == null) : this.countkey.equals(that.countkey))) && ((this.sid == null) ? (that.sid == null) : this.sid.equals(that.sid))
         && ((this.inventoryStatus == null) ? (that.inventoryStatus == null) : this.inventoryStatus.equals(that.inventoryStatus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Alternates XOR with multiplication by 1000003 and wraps on int overflow. A null field
        // adds 0 at its XOR step, but the following multiplications still spread the running
        // value, so field order affects the result.
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (countkey == null) ? 0 : countkey.hashCode();
        h *= 1000003;
        h ^= (sid == null) ? 0 : sid.hashCode();
        h *= 1000003;
        h ^= (inventoryStatus == null) ? 0 : inventoryStatus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdatedInventoryStatus> {
      @Override
      public UpdatedInventoryStatus map(ResponseReader reader) {
        // Reads in the same order as fields; a missing __typename arrives as null and is then
        // rejected by the constructor.
        final String typename = reader.readString(fields[0]);
        final String countkey = reader.readString(fields[1]);
        final String sid = reader.readString(fields[2]);
        final String inventoryStatus = reader.readString(fields[3]);
        return new UpdatedInventoryStatus(typename, countkey, sid, inventoryStatus);
      }
    }
  }
}
