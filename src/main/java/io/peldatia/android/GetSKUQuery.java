/*
 * Defines a GraphQL query that fetches a list of SKU records for an optional countkey argument,
 * plus the types that carry its variables and its parsed result. A caller builds the query with a
 * count key, and Variables holds that key both as a value map and as an input marshaller, while
 * queryDocument supplies the request text. On response, Data.Mapper reads the getSkus list and
 * hands each element to GetSkus.Mapper, which reads the selected fields into an immutable GetSkus.
 * The marshallers run the other way, writing each object back through a ResponseWriter. Both
 * directions use the same $fields descriptors, so those arrays are the shared schema for reading
 * and writing.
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

import io.peldatia.android.type.CustomType;
import io.peldatia.android.type.SKUstatus;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetSKUQuery implements Query<GetSKUQuery.Data, GetSKUQuery.Data, GetSKUQuery.Variables> {
  /**
   * The selection set names the response fields that GetSkus.$fields declares, and $countkey is
   * the variable that Variables stores under the key "countkey"; renaming either here without
   * changing those descriptors leaves the reader looking for keys the server won't send.
   */
  private static final String OPERATION_DEFINITION =
      "query GetSKU($countkey: String) {\n"
      + "  getSkus(countkey: $countkey) {\n"
      + "    __typename\n"
      + "    A1Color\n"
      + "    A2Size\n"
      + "    BarcodeData\n"
      + "    BarcodeType\n"
      + "    Brand\n"
      + "    Category\n"
      + "    Cost\n"
      + "    Description\n"
      + "    Image\n"
      + "    MSRP\n"
      + "    MultiQTY\n"
      + "    Price\n"
      + "    Vendor\n"
      + "    VendorID\n"
      + "    id\n"
      + "    status\n"
      + "    SKU\n"
      + "  }\n"
      + "}";

  /**
   * Returns the fixed name "GetSKU", which matches the operation name declared in
   * OPERATION_DEFINITION; it is static, so every query instance shares it.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSKU";
    }
  };

  /**
   * Holds the single countkey argument; it is set once in the constructor and returned as-is by
   * variables().
   */
  private final GetSKUQuery.Variables variables;

  /**
   * A null countKey is accepted: Variables keeps it as a null entry under "countkey" and writes it
   * with writeString.
   */
  public GetSKUQuery(@Nullable String countKey) {
    variables = new GetSKUQuery.Variables(countKey);
  }

  // Operation id (hash of the query document)
  @Override
  public String operationId() {
    return "3e88e3be4826e5f2000cea5eaeb50e59b68df6595a06243ef77ab421a945c0c3";
  }

  /**
   * Data is both the operation's data type and its wrapped type, so no conversion is needed and
   * the same instance is returned.
   */
  @Override
  public GetSKUQuery.Data wrapData(GetSKUQuery.Data data) {
    return data;
  }

  /**
   * A new mapper is created on each call, and each Data.Mapper owns its own GetSkus.Mapper.
   */
  @Override
  public ResponseFieldMapper<GetSKUQuery.Data> responseFieldMapper() {
    return new GetSKUQuery.Data.Mapper();
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public GetSKUQuery.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder has no fields or methods and its constructor is package-private, so code outside the
   * package builds the query only through the public constructor.
   */
  public static final class Builder {

    Builder() {
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one descriptor, for the root list field getSkus. Its argument map binds countkey to
     * the operation variable of the same name (kind "Variable"), and the true flag marks the list
     * as optional, matching the nullable getSkus field.
     */
    final static ResponseField[] $fields = {
      ResponseField.forList("getSkus", "getSkus", new UnmodifiableMapBuilder<String, Object>(1)
        .put("countkey", new UnmodifiableMapBuilder<String,Object>(2)
          .put("kind", "Variable")
          .put("variableName", "countkey")
        .build())
      .build(), true, Collections.<ResponseField.Condition> emptyList())
    };

    /**
     * Caches the result of toString; it is filled on the first call and reused after that.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been written; because both fields are volatile, a thread that
     * sees true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    @Nullable final List<GetSkus> getSkus;

    public Data(@Nullable List<GetSkus> getSkus) {
      this.getSkus = getSkus;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Writes each list element as a nested object through that element's own GetSkus
          // marshaller.
          writer.writeList($fields[0], getSkus, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetSkus) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getSkus=" + getSkus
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
        // Two Data objects are equal when both lists are null or when the lists are equal by
        // List.equals, which compares elements in order using GetSkus.equals.
        return ((this.getSkus == null) ? (that.getSkus == null) : this.getSkus.equals(that.getSkus));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as GetSkus.hashCode, over one field; with getSkus
      // null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getSkus == null) ? 0 : getSkus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The same mapper is reused for every element of the list.
       */
      final GetSkus.Mapper getSkusFieldMapper = new GetSkus.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the getSkus array, and for each item it reads a nested object that
        // GetSkus.Mapper turns into a GetSkus.
        final List<GetSkus> getSkus = reader.readList($fields[0], new ResponseReader.ListReader<GetSkus>() {
          @Override
          public GetSkus read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<GetSkus>() {
              @Override
              public GetSkus read(ResponseReader reader) {
                return getSkusFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(getSkus);
      }
    }
  }

  public static class GetSkus {
    /**
     * Descriptor order is the contract between Mapper.map and marshaller. Index 0 is __typename,
     * the only field not marked optional; 14 is the Int VendorID; 15 is id, read through the ID
     * custom type; and 16 carries status as a plain string. Inserting a field shifts every index
     * used below.
     */
    final static ResponseField[] $fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("A1Color", "A1Color", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("A2Size", "A2Size", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("BarcodeData", "BarcodeData", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("BarcodeType", "BarcodeType", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Brand", "Brand", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Category", "Category", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Cost", "Cost", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Image", "Image", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("MSRP", "MSRP", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("MultiQTY", "MultiQTY", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Price", "Price", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("Vendor", "Vendor", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forInt("VendorID", "VendorID", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition> emptyList()),
      ResponseField.forString("SKU", "SKU", null, true, Collections.<ResponseField.Condition> emptyList())
    };

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The only required field; every other field may be null.
     */
    @Nonnull final String typename;

    @Nullable final String a1Color;

    @Nullable final String a2Size;

    @Nullable final String barcodeData;

    @Nullable final String barcodeType;

    @Nullable final String brand;

    @Nullable final String category;

    @Nullable final String cost;

    @Nullable final String description;

    @Nullable final String image;

    @Nullable final String msrp;

    @Nullable final String multiQty;

    @Nullable final String price;

    @Nullable final String vendor;

    /**
     * Uses Integer rather than int so that a missing VendorID stays null.
     */
    @Nullable final Integer vendorId;

    /**
     * Filled from the response field "id".
     */
    @Nullable final String itemId;

    /**
     * Typed as SKUstatus here but carried as a string in the response; see marshaller and Mapper.
     */
    @Nullable final SKUstatus status;

    @Nullable final String sku;

    public GetSkus(@Nonnull String typename, @Nullable String a1Color, @Nullable String a2Size,
        @Nullable String barcodeData, @Nullable String barcodeType, @Nullable String brand,
        @Nullable String category, @Nullable String cost, @Nullable String description,
        @Nullable String image, @Nullable String msrp, @Nullable String multiQty,
        @Nullable String price, @Nullable String vendor, @Nullable Integer vendorId,
        @Nullable String itemId, @Nullable SKUstatus status, @Nullable String sku) {
      // Rejects a missing type name with the message "__typename == null"; the other values are
      // stored as given.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.a1Color = a1Color;
      this.a2Size = a2Size;
      this.barcodeData = barcodeData;
      this.barcodeType = barcodeType;
      this.brand = brand;
      this.category = category;
      this.cost = cost;
      this.description = description;
      this.image = image;
      this.msrp = msrp;
      this.multiQty = multiQty;
      this.price = price;
      this.vendor = vendor;
      this.vendorId = vendorId;
      this.itemId = itemId;
      this.status = status;
      this.sku = sku;
    }

    /**
     * Writes each field with the descriptor at the matching $fields index. status is written as
     * its constant name so that Mapper can rebuild it with valueOf.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($fields[0], typename);
          writer.writeString($fields[1], a1Color);
          writer.writeString($fields[2], a2Size);
          writer.writeString($fields[3], barcodeData);
          writer.writeString($fields[4], barcodeType);
          writer.writeString($fields[5], brand);
          writer.writeString($fields[6], category);
          writer.writeString($fields[7], cost);
          writer.writeString($fields[8], description);
          writer.writeString($fields[9], image);
          writer.writeString($fields[10], msrp);
          writer.writeString($fields[11], multiQty);
          writer.writeString($fields[12], price);
          writer.writeString($fields[13], vendor);
          writer.writeInt($fields[14], vendorId);
          // The cast relies on index 15 having been built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $fields[15], itemId);
          writer.writeString($fields[16], status != null ? status.name() : null);
          writer.writeString($fields[17], sku);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Labels use the response names (A1Color, id, SKU) rather than the Java field names.
        $toString = "GetSkus{"
          + "__typename=" + typename + ", "
          + "A1Color=" + a1Color + ", "
          + "A2Size=" + a2Size + ", "
          + "BarcodeData=" + barcodeData + ", "
          + "BarcodeType=" + barcodeType + ", "
          + "Brand=" + brand + ", "
          + "Category=" + category + ", "
          + "Cost=" + cost + ", "
          + "Description=" + description + ", "
          + "Image=" + image + ", "
          + "MSRP=" + msrp + ", "
          + "MultiQTY=" + multiQty + ", "
          + "Price=" + price + ", "
          + "Vendor=" + vendor + ", "
          + "VendorID=" + vendorId + ", "
          + "id=" + itemId + ", "
          + "status=" + status + ", "
          + "SKU=" + sku
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetSkus) {
        GetSkus that = (GetSkus) o;
        // typename is compared directly because the constructor rules out null; every other field
        // uses a null-aware comparison, so two nulls count as equal.
        return this.typename.equals(that.typename)
         && ((this.a1Color == null) ? (that.a1Color == null) : this.a1Color.equals(that.a1Color))
         && ((this.a2Size == null) ? (that.a2Size == null) : this.a2Size.equals(that.a2Size))
         && ((this.barcodeData == null) ? (that.barcodeData == null) : this.barcodeData.equals(that.barcodeData))
         && ((this.barcodeType == null) ? (that.barcodeType == null) : this.barcodeType.equals(that.barcodeType))
         && ((this.brand == null) ? (that.brand == null) : this.brand.equals(that.brand))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.cost == null) ? (that.cost == null) : this.cost.equals(that.cost))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.msrp == null) ? (that.msrp == null) : this.msrp.equals(that.msrp))
         && ((this.multiQty == null) ? (that.multiQty == null) : this.multiQty.equals(that.multiQty))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.vendor == null) ? (that.vendor == null) : this.vendor.equals(that.vendor))
         && ((this.vendorId == null) ? (that.vendorId == null) : this.vendorId.equals(that.vendorId))
         && ((this.itemId == null) ? (that.itemId == null) : this.itemId.equals(that.itemId))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each of the 18 fields in declaration order multiplies by 1000003 and
      // xors in that field's hash, using 0 for null; the first step gives 1000003 ^
      // typename.hashCode(). int overflow simply wraps, which is harmless for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (a1Color == null) ? 0 : a1Color.hashCode();
        h *= 1000003;
        h ^= (a2Size == null) ? 0 : a2Size.hashCode();
        h *= 1000003;
        h ^= (barcodeData == null) ? 0 : barcodeData.hashCode();
        h *= 1000003;
        h ^= (barcodeType == null) ? 0 : barcodeType.hashCode();
        h *= 1000003;
        h ^= (brand == null) ? 0 : brand.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (cost == null) ? 0 : cost.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (msrp == null) ? 0 : msrp.hashCode();
        h *= 1000003;
        h ^= (multiQty == null) ? 0 : multiQty.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (vendor == null) ? 0 : vendor.hashCode();
        h *= 1000003;
        h ^= (vendorId == null) ? 0 : vendorId.hashCode();
        h *= 1000003;
        h ^= (itemId == null) ? 0 : itemId.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetSkus> {
      @Override
      public GetSkus map(ResponseReader reader) {
        // Each read uses the same descriptor index that the marshaller writes with, so reading and
        // writing stay symmetric.
        final String typename = reader.readString($fields[0]);
        final String a1Color = reader.readString($fields[1]);
        final String a2Size = reader.readString($fields[2]);
        final String barcodeData = reader.readString($fields[3]);
        final String barcodeType = reader.readString($fields[4]);
        final String brand = reader.readString($fields[5]);
        final String category = reader.readString($fields[6]);
        final String cost = reader.readString($fields[7]);
        final String description = reader.readString($fields[8]);
        final String image = reader.readString($fields[9]);
        final String msrp = reader.readString($fields[10]);
        final String multiQty = reader.readString($fields[11]);
        final String price = reader.readString($fields[12]);
        final String vendor = reader.readString($fields[13]);
        final Integer vendorId = reader.readInt($fields[14]);
        // The cast assumes the ID custom type yields a String.
        final String itemId = (String) reader.readCustomType((ResponseField.CustomTypeField) $fields[15]);
        final String statusStr = reader.readString($fields[16]);
        // A null status stays null; any other string must be a name that SKUstatus.valueOf
        // accepts.
        final SKUstatus status = statusStr != null ? SKUstatus.valueOf(statusStr) : null;
        final String sku = reader.readString($fields[17]);
        return new GetSkus(typename, a1Color, a2Size, barcodeData, barcodeType, brand, category, cost, description, image, msrp, multiQty, price, vendor, vendorId, itemId, status, sku);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Kept alongside the map because marshaller writes from this field while valueMap reads the
     * map; both are set only in the constructor, so they agree.
     */
    private @Nullable String countKey;

    private transient Map<String, Object> variableValues = new LinkedHashMap<String, Object>();

    Variables(@Nullable String countKey) {
      this.countKey = countKey;
      // The key "countkey" must match the $countkey variable in the query text and the
      // variableName in Data.$fields.
      this.variableValues.put("countkey", countKey);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't add or remove variables through it.
      return Collections.unmodifiableMap(variableValues);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same key and value that the map holds, including null.
          writer.writeString("countkey", countKey);
        }
      };
    }
  }
}
