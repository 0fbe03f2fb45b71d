/*
 * Declares a GraphQL subscription for the Apollo Android client that listens for added SKUs,
 * optionally filtered by a countkey, and turns each pushed response into value objects with final
 * fields. The outer class returns the query text, operation id and name, and a Variables object
 * that writes the countkey argument. Its responseFieldMapper hands the client a Data.Mapper.
 * Parsing runs from Data.Mapper to AddedSkus.Mapper to Input.Mapper, each reading fields by index
 * from its own FIELDS array, and the marshaller methods walk the same arrays back out to a
 * ResponseWriter. The FIELDS order, the selection order in the query text and the indices used in
 * every mapper and marshaller have to stay in step.
 */
package io.peldatia.android;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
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

/**
 * An instance holds only its Variables; every other accessor returns a static constant unchanged,
 * so two instances differ only in their countkey.
 */
public final class AddSkusSubscription implements Subscription<AddSkusSubscription.Data, AddSkusSubscription.Data, AddSkusSubscription.Variables> {
    /**
     * The selection set must name the same fields, with the same nesting, as the FIELDS arrays of
     * Data, AddedSkus and Input, because the mappers read only what FIELDS lists. The order under
     * input matches Input.FIELDS indices 1 to 17.
     */
    public static final String OPERATION_DEFINITION = "subscription AddSkus($countkey: String) {\n"
          + "  addedSkus(countkey: $countkey) {\n"
          + "    __typename\n"
          + "    countkey\n"
          + "    input {\n"
          + "      __typename\n"
          + "      A1Color\n"
          + "      A2Size\n"
          + "      BarcodeData\n"
          + "      BarcodeType\n"
          + "      Brand\n"
          + "      Category\n"
          + "      Cost\n"
          + "      Description\n"
          + "      Image\n"
          + "      MSRP\n"
          + "      MultiQTY\n"
          + "      Price\n"
          + "      Vendor\n"
          + "      VendorID\n"
          + "      id\n"
          + "      status\n"
          + "      SKU\n"
          + "    }\n"
          + "  }\n"
          + "}";

    /**
     * Returned as is by operationId(), next to queryDocument() returning OPERATION_DEFINITION.
     */
    public static final String OPERATION_ID = "14074e3c4e617d9f5b420640bc065122615038b85a28373b2273557879cd0da7";
  
    /**
     * One shared anonymous instance whose name matches the operation name written in the query
     * text, AddSkus.
     */
    private static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
      @Override
      public String name() {
        return "AddSkus";
      }
    };
  
    /**
     * Built once in the constructor; variables() returns this same instance on every call.
     */
    private final AddSkusSubscription.Variables variables;

    /**
     * A null countKey is accepted. Variables still stores it under the key "countkey", so
     * valueMap() holds that key with a null value rather than leaving it out.
     */
    public AddSkusSubscription(@Nullable String countKey) {
      variables = new AddSkusSubscription.Variables(countKey);
    }

    @Override
    public com.apollographql.apollo.api.OperationName name() {
      return this.OPERATION_NAME;
    }
  
    @Override
    public String operationId() {
      return this.OPERATION_ID;
    }
  
    @Override
    public String queryDocument() {
      return this.OPERATION_DEFINITION;
    }
  
    /**
     * The raw and wrapped data types are the same class here, so the parsed Data passes through
     * unchanged.
     */
    @Override
    public AddSkusSubscription.Data wrapData(AddSkusSubscription.Data data) {
      return data;
    }
  
    /**
     * A new Data.Mapper is built per call; it builds its own AddedSkus.Mapper, which builds its
     * own Input.Mapper, so separate calls share no mapper objects.
     */
    @Override
    public ResponseFieldMapper<AddSkusSubscription.Data> responseFieldMapper() {
      return new AddSkusSubscription.Data.Mapper();
    }
  
    @Override
    public AddSkusSubscription.Variables variables() {
      return variables;
    }

    public static final class Builder {
        Builder() {
        }
  }
  
  /**
   * Keeps the one countkey argument in two forms: the field that marshaller() writes and the map
   * that valueMap() exposes. Both are set only in the constructor, so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {

    @Nullable
    private String countKey;

    /**
     * Insertion-ordered map keyed by the variable name used in the query text. It is marked
     * transient, so default Java serialization skips it.
     */
    private transient Map<String, Object> extraVariables = new LinkedHashMap<String, Object>();

    Variables(@Nullable String countKey) {
        this.countKey = countKey;
        this.extraVariables.put("countkey", countKey);
    }

    @Nonnull
    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
        @Override
        public void marshal(@Nonnull InputFieldWriter writer) throws IOException {

            // The key must be the $countkey name from the query text, not the Java field name
            // countKey; the value may be null.
            writer.writeString("countkey", countKey);
        }
      };
    }

    @Nonnull
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map rather than a copy, so callers cannot add or
      // replace variables through it.
      return Collections.unmodifiableMap(extraVariables);
    }
  }
  

  /**
   * Root of a parsed response; its only content is the nullable addedSkus object.
   */
  public static class Data implements Operation.Data {

    /**
     * Holds a single entry. The argument map records that countkey is bound to the variable of
     * that name (kind Variable) rather than to a literal. The true flag marks the field optional,
     * which matches the nullable addedSkus field.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = {
        com.apollographql.apollo.api.ResponseField.forObject("addedSkus", "addedSkus", new UnmodifiableMapBuilder<String, Object>(1)
          .put("countkey", new UnmodifiableMapBuilder(2)
              .put("kind", "Variable")
              .put("variableName", "countkey")
            .build())
          .build(), true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddedSkus addedSkus;

    /**
     * These lazy caches depend on addedSkus being final. Volatile makes a value stored by one
     * thread visible to the others; two threads racing on the first call just compute the same
     * result twice.
     */
    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public Data(@Nullable AddedSkus addedSkus) {
      this.addedSkus = addedSkus;
    }

    @Nonnull
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {

          // When addedSkus is null, null is passed in place of a marshaller instead of the field
          // being skipped.
          writer.writeObject(FIELDS[0], addedSkus != null ? addedSkus.marshaller() : null);
        }
      };
    }

    /**
     * Equality depends only on addedSkus; two instances whose addedSkus is null are equal.
     */
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSkusSubscription.Data) {
        AddSkusSubscription.Data that = (AddSkusSubscription.Data) o;
        return ((this.addedSkus == null) ? (that.addedSkus == null) : this.addedSkus.equals(that.addedSkus));
      }
      return false;
    }

    public int hashCode() {
      // Example: with addedSkus null, h = (1 * 1000003) ^ 0 = 1000003. The hash is stored before
      // the flag is set, so a thread that reads hashCodeComputed as true also sees the stored
      // cachedHashCode.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (addedSkus == null) ? 0 : addedSkus.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "addedSkus=" + addedSkus
          + "}";
      }
      return cachedToString;
    }

    /**
     * One AddedSkus.Mapper is created with this mapper and reused for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<AddSkusSubscription.Data> {
      final AddedSkus.Mapper addedSkusMapper = new AddedSkus.Mapper();

      @Override
      public AddSkusSubscription.Data map(ResponseReader reader) {
        // The callback receives a reader scoped to the addedSkus object and passes it to the
        // shared nested mapper.
        final AddedSkus addedSkus = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<AddedSkus>() {
          @Override
          public AddedSkus read(ResponseReader reader) {
            return addedSkusMapper.map(reader);
          }
        });
        return new AddSkusSubscription.Data(addedSkus);
      }
    }
  }

  /**
   * One pushed event: the required __typename, the countkey the server echoes back, and a nullable
   * list of Input items.
   */
  public static class AddedSkus {

    /**
     * Index 0 is __typename, the only non-optional field (flag false), 1 is countkey and 2 is the
     * input list. The marshaller and the Mapper both address these by index, so reordering the
     * array means changing both.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("countkey", "countkey", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("input", "input", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String typename;

    @Nullable
    final String countKey;

    @Nullable
    final List<Input> input;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    public AddedSkus(@Nonnull String typename, @Nullable String countKey, @Nullable List<Input> input) {
      // checkNotNull rejects a null typename here, so equals, hashCode and toString can use
      // typename without a null check. The other two fields may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.countKey = countKey;
      this.input = input;
    }

    @Nonnull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {

          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], countKey);
          // Each list element is cast to Input and written through that item's own marshaller; a
          // list holding any other type fails here with ClassCastException.
          writer.writeList(FIELDS[2], input, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Input) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddedSkus) {
        AddedSkus that = (AddedSkus) o;
        // typename is compared directly because the constructor never lets it be null. The list
        // comparison uses List.equals, so item order counts.
        return this.typename.equals(that.typename)
         && ((this.countKey == null) ? (that.countKey == null) : this.countKey.equals(that.countKey))
         && ((this.input == null) ? (that.input == null) : this.input.equals(that.input));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with countKey and input both null: h = ((1000003 ^ typename.hashCode()) * 1000003)
      // * 1000003, since XOR with 0 leaves h unchanged. Int overflow wraps silently and only mixes
      // bits.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (countKey == null) ? 0 : countKey.hashCode();
        h *= 1000003;
        h ^= (input == null) ? 0 : input.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      // The text includes the list's own toString, taken at the first call, and is then reused.
      if (cachedToString == null) {
        cachedToString = "AddedSkus{"
          + "__typename=" + typename + ", "
          + "countkey=" + countKey + ", "
          + "input=" + input
          + "}";
      }
      return cachedToString;
    }

    public static final class Mapper implements ResponseFieldMapper<AddedSkus> {
      /**
       * A single Input.Mapper is shared by every list item and every map call; it holds no state.
       */
      final Input.Mapper inputFieldMapper = new Input.Mapper();

      @Override
      public AddedSkus map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String countKey = reader.readString(FIELDS[1]);
        // Each list item is read as an object, and the item-scoped reader is passed to
        // inputFieldMapper.
        final List<Input> input = reader.readList(FIELDS[2], new ResponseReader.ListReader<Input>() {
              @Override
              public Input read(ResponseReader.ListItemReader reader) {
                return reader.readObject(new ResponseReader.ObjectReader<Input>() {
                  @Override
                  public Input read(ResponseReader reader) {
                    return inputFieldMapper.map(reader);
                  }
                });
              }
            });
        // If the reader yields null for __typename, the constructor's check throws here, so no
        // AddedSkus exists without a typename.
        return new AddedSkus(__typename, countKey, input);
      }
    }
  }

  /**
   * One item of the input list: a required __typename plus 17 nullable fields, kept in the same
   * order as FIELDS.
   */
  public static class Input {

    /**
     * Index 0 is __typename. Indices 1 to 13 are plain strings, A1Color to Vendor, so Cost, MSRP
     * and Price are strings, not numbers. Index 14 (VendorID) is an int, 15 (id) goes through the
     * CustomType.ID adapter, 16 (status) is a string and 17 is SKU.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("A1Color", "A1Color", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("A2Size", "A2Size", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("BarcodeData", "BarcodeData", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("BarcodeType", "BarcodeType", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Brand", "Brand", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Category", "Category", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Cost", "Cost", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Description", "Description", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Image", "Image", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("MSRP", "MSRP", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("MultiQTY", "MultiQTY", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Price", "Price", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("Vendor", "Vendor", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forInt("VendorID", "VendorID", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("status", "status", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("SKU", "SKU", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String typename;

    @Nullable
    final String a1Color;

    @Nullable
    final String a2Size;

    @Nullable
    final String barcodeData;

    @Nullable
    final String barcodeType;

    @Nullable
    final String brand;

    @Nullable
    final String category;

    @Nullable
    final String cost;

    @Nullable
    final String description;

    @Nullable
    final String image;

    @Nullable
    final String msrp;

    @Nullable
    final String multiQty;

    @Nullable
    final String price;

    @Nullable
    final String vendor;

    /**
     * A boxed Integer, so a missing VendorID can be held as null.
     */
    @Nullable
    final Integer vendorId;

    /**
     * Arrives through the custom scalar adapter for ID but is kept as a String; Mapper casts the
     * adapter's result.
     */
    @Nullable
    final String id;

    /**
     * Held as SKUstatus but travels as a string. The marshaller writes name() and Mapper rebuilds
     * the value with valueOf; null stays null in both directions.
     */
    @Nullable
    final SKUstatus status;

    @Nullable
    final String sku;

    private volatile String cachedToString;

    private volatile int cachedHashCode;

    private volatile boolean hashCodeComputed;

    /**
     * Parameter order follows FIELDS index order, and Mapper passes its arguments in that order.
     * Most parameters are Strings, so swapping two of them would still compile.
     */
    public Input(@Nonnull String typename, @Nullable String a1Color, @Nullable String a2Size, @Nullable String barcodeData, @Nullable String barcodeType, @Nullable String brand, @Nullable String category, @Nullable String cost, @Nullable String description, @Nullable String image, @Nullable String msrp, @Nullable String multiQty, @Nullable String price, @Nullable String vendor, @Nullable Integer vendorId, @Nullable String id, @Nullable SKUstatus status, @Nullable String sku) {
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
      this.id = id;
      this.status = status;
      this.sku = sku;
    }

    @Nonnull
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {

          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], a1Color);
          writer.writeString(FIELDS[2], a2Size);
          writer.writeString(FIELDS[3], barcodeData);
          writer.writeString(FIELDS[4], barcodeType);
          writer.writeString(FIELDS[5], brand);
          writer.writeString(FIELDS[6], category);
          writer.writeString(FIELDS[7], cost);
          writer.writeString(FIELDS[8], description);
          writer.writeString(FIELDS[9], image);
          writer.writeString(FIELDS[10], msrp);
          writer.writeString(FIELDS[11], multiQty);
          writer.writeString(FIELDS[12], price);
          writer.writeString(FIELDS[13], vendor);
          writer.writeInt(FIELDS[14], vendorId);
          // FIELDS[15] was built with forCustomType, which is why this cast holds; building that
          // entry with any other factory would make the cast throw.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[15], id);
          // The enum constant's name() is written, which is the form Mapper's valueOf call reads
          // back.
          writer.writeString(FIELDS[16], status != null ? status.name() : null);
          writer.writeString(FIELDS[17], sku);
        }
      };
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Input) {
        Input that = (Input) o;
        // All 18 fields take part. typename needs no null check; every other field counts null as
        // equal only to null.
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
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku));
        }
        return false;
      }

      public int hashCode() {
        // Uses the same multiply-then-XOR scheme as AddedSkus over the 18 fields in declaration
        // order. Example: when every nullable field is null, each step after typename only
        // multiplies h by 1000003.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.typename.hashCode();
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
          h ^= (id == null) ? 0 : id.hashCode();
          h *= 1000003;
          h ^= (status == null) ? 0 : status.hashCode();
          h *= 1000003;
          h ^= (sku == null) ? 0 : sku.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      public String toString() {
        if (cachedToString == null) {
          // Keys use the response field names, such as A1Color and MSRP, rather than the Java
          // field names.
          cachedToString = "Input{"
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
            + "id=" + id + ", "
            + "status=" + status + ", "
            + "SKU=" + sku
            + "}";
        }
        return cachedToString;
      }

      /**
       * Holds no state; map reads the 18 fields in index order and builds one Input.
       */
      public static final class Mapper implements ResponseFieldMapper<Input> {

        @Override
        public Input map(ResponseReader reader) {
          final String typename = reader.readString(FIELDS[0]);
          final String a1Color = reader.readString(FIELDS[1]);
          final String a2Size = reader.readString(FIELDS[2]);
          final String barcodeData = reader.readString(FIELDS[3]);
          final String barcodeType = reader.readString(FIELDS[4]);
          final String brand = reader.readString(FIELDS[5]);
          final String category = reader.readString(FIELDS[6]);
          final String cost = reader.readString(FIELDS[7]);
          final String description = reader.readString(FIELDS[8]);
          final String image = reader.readString(FIELDS[9]);
          final String msrp = reader.readString(FIELDS[10]);
          final String multiQty = reader.readString(FIELDS[11]);
          final String price = reader.readString(FIELDS[12]);
          final String vendor = reader.readString(FIELDS[13]);
          final Integer vendorId = reader.readInt(FIELDS[14]);
          // The cast assumes the ID adapter produces a String; an adapter returning another type
          // makes this line throw ClassCastException.
          final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[15]);
          final String str_status = reader.readString(FIELDS[16]);
          // valueOf receives the raw server string unchecked. If SKUstatus is a Java enum, a
          // string that matches no constant throws IllegalArgumentException instead of yielding
          // null.
          final SKUstatus status = str_status != null ? SKUstatus.valueOf(str_status) : null;
          final String sku = reader.readString(FIELDS[17]);
          // Arguments must follow the constructor's parameter order. A null typename from the
          // reader fails the constructor's check here.
          return new Input(typename, a1Color, a2Size, barcodeData, barcodeType, brand, category, cost, description, image, msrp, multiQty, price, vendor, vendorId, id, status, sku);
        }
      }
    }
}
