/*
 * Builds the GraphQL query that fetches area tags, along with the typed classes that read its
 * result. A caller supplies three variables, either through the constructor or through Builder.
 * They go into Variables, which writes them into the request and also offers them as a read-only
 * map keyed by name. The client sends QUERY_DOCUMENT, or OPERATION_ID, and then calls
 * responseFieldMapper(). Data.Mapper reads the getAreaTags list and hands each element to
 * GetAreaTag.Mapper, which reads the columns by index from GetAreaTag.fields; the marshallers
 * write them back in that same index order.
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

import io.peldatia.android.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetAreaTagsQuery implements Query<GetAreaTagsQuery.Data, GetAreaTagsQuery.Data, GetAreaTagsQuery.Variables> {
  /**
   * Returned as is by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text does not change this value.
   */
  private static final String OPERATION_ID = "635ebbbf8982c7edf9f9c47efb53e1e12854c5176104fb6e253759721c59ad03";

  /**
   * The selected names must match the ResponseField names in GetAreaTag.fields; for example,
   * "fixture_ordered" is read through fields[9]. $apiVersion is declared non-null (String!), which
   * is why both construction paths reject a null apiVersion.
   */
  private static final String QUERY_DOCUMENT = "query GetAreaTags($countKey: String, $sid: String, $apiVersion: String!) {\n"
      + "  getAreaTags(countKey: $countKey, sid: $sid, apiVersion: $apiVersion) {\n"
      + "    __typename\n"
      + "    fid\n"
      + "    fixtureinstanceid\n"
      + "    fixturedescription\n"
      + "    fixtureitem\n"
      + "    sid\n"
      + "    uid\n"
      + "    begin\n"
      + "    end\n"
      + "    fixture_ordered\n"
      + "    isBalanceHandcount\n"
      + "  }\n"
      + "}";

  /**
   * Reports the same operation name that QUERY_DOCUMENT declares after the keyword query.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAreaTags";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final GetAreaTagsQuery.Variables variables;

  /**
   * apiVersion is checked before Variables is built, so a null fails here with "apiVersion ==
   * null" rather than later. countKey and sid may be null; they are still stored, as null entries,
   * in the value map.
   */
  public GetAreaTagsQuery(@Nullable String countKey, @Nullable String sid,
      @Nonnull String apiVersion) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(apiVersion, "apiVersion == null");
    variables = new GetAreaTagsQuery.Variables(countKey, sid, apiVersion);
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
   * The operation's data type and its wrapped result type are both Data, so no conversion is
   * needed.
   */
  @Override public GetAreaTagsQuery.Data wrapData(GetAreaTagsQuery.Data data) {
    return data;
  }

  @Override public GetAreaTagsQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Returns a new mapper on each call; each mapper holds its own GetAreaTag.Mapper for the list
   * elements.
   */
  @Override
  public ResponseFieldMapper<GetAreaTagsQuery.Data> responseFieldMapper() {
    return new GetAreaTagsQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable collector for the three variables. Every field starts as null, and apiVersion stays
   * null despite its annotation until setApiVersion is called.
   */
  public static final class Builder {
    @Nullable
    private String countKey;

    @Nullable
    private String sid;

    @Nonnull
    private String apiVersion;

    Builder() {
    }

    public Builder setCountKey(@Nullable String countKey) {
      this.countKey = countKey;
      return this;
    }

    public Builder setSid(@Nullable String sid) {
      this.sid = sid;
      return this;
    }

    public Builder setApiVersion(@Nonnull String apiVersion) {
      this.apiVersion = apiVersion;
      return this;
    }

    /**
     * Calling build without setApiVersion throws here. The constructor then repeats the same
     * check.
     */
    public GetAreaTagsQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(apiVersion, "apiVersion == null");
      return new GetAreaTagsQuery(countKey, sid, apiVersion);
    }
  }

  /**
   * Holds the three variable values and exposes them in two forms: marshaller() writes them into
   * the request, and valueMap() serves lookups by name. The "variableName" entries in Data.fields
   * refer to these same keys.
   */
  public static final class Variables extends Operation.Variables {
    @Nullable
    private final String countKey;

    @Nullable
    private final String sid;

    @Nonnull
    private final String apiVersion;

    /**
     * A LinkedHashMap keeps the keys in insertion order (countKey, sid, apiVersion) and accepts
     * null values. Being transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> variableValues = new LinkedHashMap<>();

    Variables(@Nullable String countKey, @Nullable String sid, @Nonnull String apiVersion) {
      this.countKey = countKey;
      this.sid = sid;
      this.apiVersion = apiVersion;
      this.variableValues.put("countKey", countKey);
      this.variableValues.put("sid", sid);
      this.variableValues.put("apiVersion", apiVersion);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The names written here mirror the $-variables declared in QUERY_DOCUMENT; renaming one
          // without the other breaks the binding.
          writer.writeString("countKey", countKey);
          writer.writeString("sid", sid);
          writer.writeString("apiVersion", apiVersion);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map behind it is filled only in the constructor.
      return Collections.unmodifiableMap(variableValues);
    }
  }

  /**
   * The root of the response, holding the one nullable getAreaTags list exactly as the mapper
   * produced it, without copying it.
   */
  public static class Data implements Operation.Data {
    final @Nullable List<GetAreaTag> areaTags;

    /**
     * One list field, marked optional by the true argument. Its arguments map each argument name
     * to a variable reference, so the order of entries here need not follow the document.
     */
    static final ResponseField[] fields = {
      ResponseField.forList("getAreaTags", "getAreaTags", new UnmodifiableMapBuilder<String, Object>(3)
        .put("countKey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "countKey")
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

    public Data(@Nullable List<GetAreaTag> areaTags) {
      this.areaTags = areaTags;
    }

    public @Nullable List<GetAreaTag> getAreaTags() {
      return this.areaTags;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Every element is cast to GetAreaTag and written as a nested object with its own
          // marshaller, so the list must hold only GetAreaTag instances.
          writer.writeList(fields[0], areaTags, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetAreaTag) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and reused after that. Two threads may both build it, which only
      // produces the same string twice. The cached text assumes the list is not changed after
      // construction.
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "getAreaTags=" + areaTags
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares lists in a null-safe way, so two Data objects that both hold a null list are
        // equal.
        return ((this.areaTags == null) ? (that.areaTags == null) : this.areaTags.equals(that.areaTags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. hashCodeComputed is set after hashCodeValue, and both are volatile, so a
      // thread that sees true also sees the stored value. With a null list the result is 1 *
      // 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (areaTags == null) ? 0 : areaTags.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    private volatile String toStringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Reads fields[0] as a list, opens each item as an object reader, and delegates the item to
     * areaTagMapper. That mapper has no fields, so reusing one instance for every item is fine.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAreaTagsQuery.Data> {
      final GetAreaTag.Mapper areaTagMapper = new GetAreaTag.Mapper();

      @Override
      public GetAreaTagsQuery.Data map(ResponseReader reader) {
        final List<GetAreaTag> areaTags = reader.readList(fields[0], new ResponseReader.ListReader<GetAreaTag>() {
          @Override
          public GetAreaTag read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<GetAreaTag>() {
              @Override
              public GetAreaTag read(ResponseReader reader) {
                return areaTagMapper.map(reader);
              }
            });
          }
        });
        return new GetAreaTagsQuery.Data(areaTags);
      }
    }
  }

  /**
   * One element of the getAreaTags list. It is immutable after construction; __typename is
   * required, and the other ten columns may be null.
   */
  public static class GetAreaTag {
    final @Nonnull String typename;

    final @Nullable String fid;

    final @Nullable String fixtureInstanceId;

    final @Nullable String fixtureDescription;

    final @Nullable String fixtureItem;

    final @Nullable Integer sid;

    final @Nullable Integer uid;

    final @Nullable Integer begin;

    final @Nullable Integer end;

    final @Nullable Integer fixtureOrdered;

    final @Nullable Boolean isBalanceHandcount;

    /**
     * Index order is a contract: Mapper reads and marshaller() writes by position 0 to 10. Adding
     * or removing an entry means shifting the indices in both. fid is declared with CustomType.ID
     * rather than as a plain string.
     */
    static final ResponseField[] fields = {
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

    public GetAreaTag(@Nonnull String typename, @Nullable String fid,
        @Nullable String fixtureInstanceId, @Nullable String fixtureDescription,
        @Nullable String fixtureItem, @Nullable Integer sid, @Nullable Integer uid,
        @Nullable Integer begin, @Nullable Integer end, @Nullable Integer fixtureOrdered,
        @Nullable Boolean isBalanceHandcount) {
      // A response without __typename fails here during mapping with "__typename == null"; the
      // other fields are stored without checks.
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fid = fid;
      this.fixtureInstanceId = fixtureInstanceId;
      this.fixtureDescription = fixtureDescription;
      this.fixtureItem = fixtureItem;
      this.sid = sid;
      this.uid = uid;
      this.begin = begin;
      this.end = end;
      this.fixtureOrdered = fixtureOrdered;
      this.isBalanceHandcount = isBalanceHandcount;
    }

    public @Nullable String getFid() {
      return this.fid;
    }

    public @Nullable String getFixtureInstanceId() {
      return this.fixtureInstanceId;
    }

    public @Nullable String getFixtureDescription() {
      return this.fixtureDescription;
    }

    public @Nullable String getFixtureItem() {
      return this.fixtureItem;
    }

    public @Nullable Integer getSid() {
      return this.sid;
    }

    public @Nullable Integer getUid() {
      return this.uid;
    }

    public @Nullable Integer getBegin() {
      return this.begin;
    }

    public @Nullable Integer getEnd() {
      return this.end;
    }

    public @Nullable Integer getFixtureOrdered() {
      return this.fixtureOrdered;
    }

    public @Nullable Boolean getIsBalanceHandcount() {
      return this.isBalanceHandcount;
    }

    /**
     * Writes the fields in the same index order Mapper reads them. fields[1] is cast to
     * CustomTypeField because it was created with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], fid);
          writer.writeString(fields[2], fixtureInstanceId);
          writer.writeString(fields[3], fixtureDescription);
          writer.writeString(fields[4], fixtureItem);
          writer.writeInt(fields[5], sid);
          writer.writeInt(fields[6], uid);
          writer.writeInt(fields[7], begin);
          writer.writeInt(fields[8], end);
          writer.writeInt(fields[9], fixtureOrdered);
          writer.writeBoolean(fields[10], isBalanceHandcount);
        }
      };
    }

    @Override
    public String toString() {
      // Same lazy caching as Data.toString. The labels use the wire names, such as
      // fixture_ordered, not the Java field names.
      if (toStringCache == null) {
        toStringCache = "GetAreaTag{"
          + "__typename=" + typename + ", "
          + "fid=" + fid + ", "
          + "fixtureinstanceid=" + fixtureInstanceId + ", "
          + "fixturedescription=" + fixtureDescription + ", "
          + "fixtureitem=" + fixtureItem + ", "
          + "sid=" + sid + ", "
          + "uid=" + uid + ", "
          + "begin=" + begin + ", "
          + "end=" + end + ", "
          + "fixture_ordered=" + fixtureOrdered + ", "
          + "isBalanceHandcount=" + isBalanceHandcount
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAreaTag) {
        GetAreaTag that = (GetAreaTag) o;
        // typename is compared directly because the constructor guarantees it is non-null; each
        // other field is compared null-safely.
        return this.typename.equals(that.typename)
         && ((this.fid == null) ? (that.fid == null) : this.fid.equals(that.fid))
         && ((this.fixtureInstanceId == null) ? (that.fixtureInstanceId == null) : this.fixtureInstanceId.equals(that.fixtureInstanceId))
         && ((this.fixtureDescription == null) ? (that.fixtureDescription == null) : this.fixtureDescription.equals(that.fixtureDescription))
         && ((this.fixtureItem == null) ? (that.fixtureItem == null) : this.fixtureItem.equals(that.fixtureItem))
         && ((this.sid == null) ? (that.sid == null) : this.sid.equals(that.sid))
         && ((this.uid == null) ? (that.uid == null) : this.uid.equals(that.uid))
         && ((this.begin == null) ? (that.begin == null) : this.begin.equals(that.begin))
         && ((this.end == null) ? (that.end == null) : this.end.equals(that.end))
         && ((this.fixtureOrdered == null) ? (that.fixtureOrdered == null) : this.fixtureOrdered.equals(that.fixtureOrdered))
         && ((this.isBalanceHandcount == null) ? (that.isBalanceHandcount == null) : this.isBalanceHandcount.equals(that.isBalanceHandcount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, with
      // a null field adding 0. The int overflow simply wraps. The first step turns h = 1 into
      // 1000003 before typename's hash is mixed in.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (fid == null) ? 0 : fid.hashCode();
        h *= 1000003;
        h ^= (fixtureInstanceId == null) ? 0 : fixtureInstanceId.hashCode();
        h *= 1000003;
        h ^= (fixtureDescription == null) ? 0 : fixtureDescription.hashCode();
        h *= 1000003;
        h ^= (fixtureItem == null) ? 0 : fixtureItem.hashCode();
        h *= 1000003;
        h ^= (sid == null) ? 0 : sid.hashCode();
        h *= 1000003;
        h ^= (uid == null) ? 0 : uid.hashCode();
        h *= 1000003;
        h ^= (begin == null) ? 0 : begin.hashCode();
        h *= 1000003;
        h ^= (end == null) ? 0 : end.hashCode();
        h *= 1000003;
        h ^= (fixtureOrdered == null) ? 0 : fixtureOrdered.hashCode();
        h *= 1000003;
        h ^= (isBalanceHandcount == null) ? 0 : isBalanceHandcount.hashCode();
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    private volatile String toStringCache;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeComputed;

    /**
     * Reads all eleven columns in index order and passes them to the constructor, which rejects a
     * null __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<GetAreaTag> {
      @Override
      public GetAreaTag map(ResponseReader reader) {
        final String __typename = reader.readString(fields[0]);
        // readCustomType returns Object; the cast to String requires the adapter used for
        // CustomType.ID to produce a String, otherwise a ClassCastException is thrown here.
        final String fid = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String fixtureInstanceId = reader.readString(fields[2]);
        final String fixtureDescription = reader.readString(fields[3]);
        final String fixtureItem = reader.readString(fields[4]);
        final Integer sid = reader.readInt(fields[5]);
        final Integer uid = reader.readInt(fields[6]);
        final Integer begin = reader.readInt(fields[7]);
        final Integer end = reader.readInt(fields[8]);
        final Integer fixtureOrdered = reader.readInt(fields[9]);
        final Boolean isBalanceHandcount = reader.readBoolean(fields[10]);
        return new GetAreaTag(__typename, fid, fixtureInstanceId, fixtureDescription, fixtureItem, sid, uid, begin, end, fixtureOrdered, isBalanceHandcount);
      }
    }
  }
}
