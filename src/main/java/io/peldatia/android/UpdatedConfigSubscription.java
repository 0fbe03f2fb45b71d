/*
 * Defines the GraphQL subscription UpdatedConfig for an Apollo client. It supplies the query text,
 * a fixed operation id and name, and the one required countkey variable, and it turns each pushed
 * response into immutable value objects. Incoming data goes from Data.Mapper, which reads the
 * updatedConfig object, to UpdatedConfig.Mapper, which reads 108 fields by position from
 * UpdatedConfig.$responseFields and passes them to the constructor in that same order; the
 * marshallers write the same fields back out using the same indices. QUERY_DOCUMENT,
 * $responseFields, the constructor parameters, the marshaller, the mapper, equals, hashCode and
 * toString must all stay aligned whenever a field is added, removed or retyped. Data and
 * UpdatedConfig compute their string form and hash code lazily and cache them in volatile fields,
 * which works because every data field is final.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class UpdatedConfigSubscription implements Subscription<UpdatedConfigSubscription.Data, UpdatedConfigSubscription.Data, UpdatedConfigSubscription.Variables> {
  /**
   * Returned unchanged by operationId(). Nothing in this class derives it from QUERY_DOCUMENT or
   * checks the two against each other, so editing the query text leaves this value exactly as it
   * is.
   */
  private static final String OPERATION_ID = "1ae0e3cde5e683b4e667557184f3cdddb019dbe091fbf6d63a1d13a67d41838b";

  /**
   * Sent as the operation text. It declares one required String variable, $countkey, and selects
   * the fields that UpdatedConfig.$responseFields reads back. A field added here but not to
   * $responseFields, the mapper and the constructor is never read into the model. countkey is
   * selected twice; under GraphQL rules identical selections merge into one response key, and
   * $responseFields holds a single countkey entry at index 1.
   */
  private static final String QUERY_DOCUMENT = "subscription UpdatedConfig($countkey: String!) {\n"
      + "  updatedConfig(countkey: $countkey) {\n"
      + "    __typename\n"
      + "    countkey\n"
      + "    id\n"
      + "    ExposeGeoLocation\n"
      + "    scaninterval\n"
      + "    RememberPassword\n"
      + "    Updates\n"
      + "    AllowDownloads\n"
      + "    AllowUploads\n"
      + "    AppNameTitle\n"
      + "    ForegroundColor\n"
      + "    ThemeColor\n"
      + "    HideNavGroup\n"
      + "    FeatureList\n"
      + "    ReportLocation\n"
      + "    GPSUrl\n"
      + "    FileSync\n"
      + "    InactiveDevicesPurgeThreshold\n"
      + "    AutoSync\n"
      + "    FileDiff\n"
      + "    MaximumFileSize\n"
      + "    LoginFormName\n"
      + "    LoginUrlContext\n"
      + "    LoginErrorUrlContext\n"
      + "    PasswordFieldName\n"
      + "    RejectUntrustedCertificates\n"
      + "    UseridFieldName\n"
      + "    TermsOfUsageURL\n"
      + "    SystemMessagesURL\n"
      + "    BarCodeType\n"
      + "    ApiHostUrl\n"
      + "    EnvironmentDisplayName\n"
      + "    FeedbackEmailAddress\n"
      + "    MagicLinkEnabled\n"
      + "    InvalidatemOverride\n"
      + "    AuthKey\n"
      + "    S3Path\n"
      + "    KinesisStream\n"
      + "    CameraTimeout\n"
      + "    PictureFlow\n"
      + "    countkey\n"
      + "    Type\n"
      + "    CognitoUserPoolid\n"
      + "    CognitoClientid\n"
      + "    BarCodeTypeAztec\n"
      + "    BarCodeTypeCode128\n"
      + "    BarCodeTypeCode39\n"
      + "    BarCodeTypeCode93\n"
      + "    BarCodeTypeCodaBar\n"
      + "    BarCodeTypeDataMatrix\n"
      + "    BarCodeTypeEAN13\n"
      + "    BarCodeTypeEAN8\n"
      + "    BarCodeTypeITF\n"
      + "    BarCodeTypePDF417\n"
      + "    BarCodeTypeQRCode\n"
      + "    BarCodeTypeUPCA\n"
      + "    BarCodeTypeUPCE\n"
      + "    BarCodeTypeAztecLength\n"
      + "    BarCodeTypeCode128Length\n"
      + "    BarCodeTypeCode39Length\n"
      + "    BarCodeTypeCode93Length\n"
      + "    BarCodeTypeCodaBarLength\n"
      + "    BarCodeQRCodeLength\n"
      + "    BarCodeDataMatrixLength\n"
      + "    BarCodeITFLength\n"
      + "    BarCodePDF417Length\n"
      + "    BarCodeUPCALength\n"
      + "    BarCodeUPCELength\n"
      + "    BarCodeTypeEAN8Length\n"
      + "    BarCodeEAN13Length\n"
      + "    BalancePercentage\n"
      + "    inventoryStatus\n"
      + "    InventoryStartAt\n"
      + "    FixtureOrdered\n"
      + "    FixtureConfigured\n"
      + "    customerName\n"
      + "    scanner_queue_name\n"
      + "    scanner_queue_url\n"
      + "    count_queue_name\n"
      + "    count_queue_url\n"
      + "    isSkusSync\n"
      + "    countDescription\n"
      + "    advancedAuditPercent\n"
      + "    auditType\n"
      + "    showinvalidpopup\n"
      + "    enableBalanceHandcount\n"
      + "    partialValidation\n"
      + "    showReAuditAlert\n"
      + "    includeNofInOutput\n"
      + "    barcodeMinMaxJson\n"
      + "    hasAuditPasscode\n"
      + "    hasModifyPasscode\n"
      + "    hasMultiQuantityPasscode\n"
      + "    itemFlaggingJson\n"
      + "    scanTypeConfigJson\n"
      + "    isBarcodeNumeric\n"
      + "    scanBarcodeAndSku\n"
      + "    notOnFileOverride\n"
      + "    hasNotOnFilePasscode\n"
      + "    disableHandCountQuantity\n"
      + "    specialProcessingKey\n"
      + "    inofAdditionalDataJson\n"
      + "    failedHandCountLock\n"
      + "    consecutiveScans\n"
      + "    isUpceConversion\n"
      + "    isUnitCount\n"
      + "    unitCountLock\n"
      + "    multiQuantityJson\n"
      + "    userInputJson\n"
      + "  }\n"
      + "}";

  /**
   * One shared anonymous instance, since the name never changes; the string it returns matches the
   * name written after the subscription keyword in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdatedConfig";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables() returns the
   * same object.
   */
  private final UpdatedConfigSubscription.Variables variables;

  /**
   * Rejects a null countkey through Utils.checkNotNull before any Variables object exists, so a
   * Variables instance always carries a non-null value. Only null is checked here; any non-null
   * string is accepted as it is.
   */
  public UpdatedConfigSubscription(@Nonnull String countkey) {
    Utils.checkNotNull(countkey, "countkey == null");
    variables = new UpdatedConfigSubscription.Variables(countkey);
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
   * Data serves both as the raw result type and as the wrapped result type of this subscription,
   * so wrapping is the identity and a null argument comes back as null.
   */
  @Override
  public UpdatedConfigSubscription.Data wrapData(UpdatedConfigSubscription.Data data) {
    return data;
  }

  @Override
  public UpdatedConfigSubscription.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call; that mapper brings its own UpdatedConfig.Mapper, which
   * keeps no state between reads, so a fresh one per call changes no results.
   */
  @Override
  public ResponseFieldMapper<UpdatedConfigSubscription.Data> responseFieldMapper() {
    return new UpdatedConfigSubscription.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The route for code outside this package to get a Builder, because Builder's constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects countkey before construction. The value is checked only in build(), not when it is
   * set, so setCountKey(null) succeeds and the failure appears later.
   */
  public static final class Builder {
    @Nonnull
    private String countkey;

    Builder() {
    }

    /**
     * Returns this so calls chain, as in builder().setCountKey(key).build(); a second call
     * overwrites the first value.
     */
    public Builder setCountKey(@Nonnull String countkey) {
      this.countkey = countkey;
      return this;
    }

    /**
     * Checks countkey itself, so build() without a prior setCountKey fails with the message
     * countkey == null; the constructor then repeats the same check on the same value.
     */
    public UpdatedConfigSubscription build() {
      Utils.checkNotNull(countkey, "countkey == null");
      return new UpdatedConfigSubscription(countkey);
    }
  }

  /**
   * Holds the single operation variable in two forms: valueMap, keyed by the GraphQL variable
   * name, and an InputFieldMarshaller that writes the same value. Both use the key countkey,
   * matching $countkey in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled with exactly one entry in the constructor and never written again; LinkedHashMap
     * keeps insertion order for anything that iterates it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String countkey;

    /**
     * Package-private and without a null check of its own; it relies on the caller, here the outer
     * constructor, having rejected null already.
     */
    Variables(@Nonnull String countkey) {
      this.countkey = countkey;
      this.valueMap.put("countkey", countkey);
    }

    /**
     * Wraps the map in an unmodifiable view on every call, so callers cannot add or remove
     * variables; a write through the view throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller each time. It writes the countkey field rather than reading
     * valueMap, so the two agree only because both are set from the same constructor argument.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes countkey as a GraphQL String under the name the query declares; an IOException
          // from the writer passes straight to the caller.
          writer.writeString("countkey", countkey);
        }
      };
    }
  }

  /**
   * Root of each subscription event: wraps the one top-level field, updatedConfig, and is the type
   * Data.Mapper returns. Apart from its lazy caches it never changes after construction.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field: response name and field name are both updatedConfig; the
     * argument map binds countkey to the operation variable of the same name (kind Variable)
     * rather than a literal, mirroring updatedConfig(countkey: $countkey) in QUERY_DOCUMENT;
     * optional is true so a null value is accepted; there are no conditions. Both the marshaller
     * and the mapper use it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updatedConfig", "updatedConfig", new UnmodifiableMapBuilder<String, Object>(1)
        .put("countkey", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "countkey")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server sends no config object; the field is optional in $responseFields[0], so
     * the mapper passes a null straight through.
     */
    @Nullable
    final UpdatedConfig updatedConfig;

    /**
     * Cache for toString(), null until the first call. volatile makes a string written by one
     * thread visible to the others.
     */
    private volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true, because 0 is also a valid hash
     * value and cannot mark an empty cache.
     */
    private volatile int $hashCode;

    /**
     * Separates an unfilled cache from a computed hash of 0. hashCode() writes $hashCode before
     * setting this flag, and both are volatile, so a thread that reads true also sees the stored
     * hash.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts null and stores the reference as given; UpdatedConfig has only final fields, so
     * sharing it does not let later changes leak in.
     */
    public Data(@Nullable UpdatedConfig updatedConfig) {
      this.updatedConfig = updatedConfig;
    }

    @Nullable
    public UpdatedConfig getUpdatedConfig() {
      return this.updatedConfig;
    }

    /**
     * Returns a new marshaller on each call; it reads updatedConfig at marshal time, which is fine
     * since the field is final.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the root field at index 0. When updatedConfig is null the writer is handed null
          // in place of a nested marshaller, so no nested fields are written.
          writer.writeObject($responseFields[0], updatedConfig != null ? updatedConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; the fields are final, so the cached text
      // cannot go stale. Two threads may both build it at once, each producing an equal string, so
      // the race costs only extra work.
      if ($toString == null) {
        $toString = "Data{"
          + "updatedConfig=" + updatedConfig
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) falls through to false without a separate
      // null check.
      if (o instanceof UpdatedConfigSubscription.Data) {
        UpdatedConfigSubscription.Data that = (UpdatedConfigSubscription.Data) o;
        // Null-aware comparison: two Data objects whose updatedConfig are both null are equal;
        // otherwise it delegates to UpdatedConfig.equals, which compares every field.
        return (this.updatedConfig == null) ? (that.updatedConfig == null) : this.updatedConfig.equals(that.updatedConfig);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as UpdatedConfig.hashCode, over one field. Worked case:
        // with updatedConfig null, h = 1 * 1000003 = 1000003, and XOR 0 leaves 1000003, the hash
        // every Data with a null config shares.
        int h = 1;
        h *= 1000003;
        h ^= (updatedConfig == null) ? 0 : updatedConfig.hashCode();
        // The value is stored before the flag, so a reader that sees $hashCodeMemoized set already
        // finds the hash in place.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of one response into Data. The nested field mapper is created once per
     * Data.Mapper and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdatedConfigSubscription.Data> {
      final UpdatedConfig.Mapper updatedConfigFieldMapper = new UpdatedConfig.Mapper();

      @Override
      public UpdatedConfigSubscription.Data map(ResponseReader reader) {
        // readObject uses $responseFields[0] to locate updatedConfig and hands a reader for that
        // nested object to the ObjectReader, which only forwards it to updatedConfigFieldMapper.
        final UpdatedConfig updatedConfig = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdatedConfig>() {
          @Override
          public UpdatedConfig read(ResponseReader reader) {
            return updatedConfigFieldMapper.map(reader);
          }
        });
        // No validation here; a null updatedConfig is wrapped as it is.
        return new UpdatedConfigSubscription.Data(updatedConfig);
      }
    }
  }

  /**
   * Immutable snapshot of one updatedConfig object from a response. Every value may be null except
   * __typename, and boxed Boolean and Integer are used so a null from the server stays distinct
   * from false or 0.
   */
  public static class UpdatedConfig {
    /**
     * Index table shared by the mapper and the marshaller: entry n here, argument n of the
     * constructor call in Mapper.map and the nth write in marshaller() must name the same field.
     * Each entry gives response name and field name (identical here), no arguments, the optional
     * flag and no conditions; only __typename at index 0 is non-optional. The factory chosen,
     * forString, forBoolean, forInt or forCustomType with CustomType.ID for id at index 2, fixes
     * which reader and writer method must be paired with it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countkey", "countkey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ExposeGeoLocation", "ExposeGeoLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scaninterval", "scaninterval", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("RememberPassword", "RememberPassword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("Updates", "Updates", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("AllowDownloads", "AllowDownloads", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("AllowUploads", "AllowUploads", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("AppNameTitle", "AppNameTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ForegroundColor", "ForegroundColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ThemeColor", "ThemeColor", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("HideNavGroup", "HideNavGroup", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("FeatureList", "FeatureList", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("ReportLocation", "ReportLocation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("GPSUrl", "GPSUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("FileSync", "FileSync", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("InactiveDevicesPurgeThreshold", "InactiveDevicesPurgeThreshold", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("AutoSync", "AutoSync", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("FileDiff", "FileDiff", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("MaximumFileSize", "MaximumFileSize", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LoginFormName", "LoginFormName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LoginUrlContext", "LoginUrlContext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LoginErrorUrlContext", "LoginErrorUrlContext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("PasswordFieldName", "PasswordFieldName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("RejectUntrustedCertificates", "RejectUntrustedCertificates", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("UseridFieldName", "UseridFieldName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("TermsOfUsageURL", "TermsOfUsageURL", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("SystemMessagesURL", "SystemMessagesURL", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("BarCodeType", "BarCodeType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ApiHostUrl", "ApiHostUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("EnvironmentDisplayName", "EnvironmentDisplayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("FeedbackEmailAddress", "FeedbackEmailAddress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("MagicLinkEnabled", "MagicLinkEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("InvalidatemOverride", "InvalidatemOverride", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("AuthKey", "AuthKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("S3Path", "S3Path", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("KinesisStream", "KinesisStream", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CameraTimeout", "CameraTimeout", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("PictureFlow", "PictureFlow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Type", "Type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CognitoUserPoolid", "CognitoUserPoolid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("CognitoClientid", "CognitoClientid", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeAztec", "BarCodeTypeAztec", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeCode128", "BarCodeTypeCode128", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeCode39", "BarCodeTypeCode39", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeCode93", "BarCodeTypeCode93", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeCodaBar", "BarCodeTypeCodaBar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeDataMatrix", "BarCodeTypeDataMatrix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeEAN13", "BarCodeTypeEAN13", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeEAN8", "BarCodeTypeEAN8", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeITF", "BarCodeTypeITF", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypePDF417", "BarCodeTypePDF417", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeQRCode", "BarCodeTypeQRCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeUPCA", "BarCodeTypeUPCA", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("BarCodeTypeUPCE", "BarCodeTypeUPCE", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeAztecLength", "BarCodeTypeAztecLength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeCode128Length", "BarCodeTypeCode128Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeCode39Length", "BarCodeTypeCode39Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeCode93Length", "BarCodeTypeCode93Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeCodaBarLength", "BarCodeTypeCodaBarLength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeQRCodeLength", "BarCodeQRCodeLength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeDataMatrixLength", "BarCodeDataMatrixLength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeITFLength", "BarCodeITFLength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodePDF417Length", "BarCodePDF417Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeUPCALength", "BarCodeUPCALength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeUPCELength", "BarCodeUPCELength", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeTypeEAN8Length", "BarCodeTypeEAN8Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BarCodeEAN13Length", "BarCodeEAN13Length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("BalancePercentage", "BalancePercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inventoryStatus", "inventoryStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("InventoryStartAt", "InventoryStartAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("FixtureOrdered", "FixtureOrdered", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("FixtureConfigured", "FixtureConfigured", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scanner_queue_name", "scanner_queue_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scanner_queue_url", "scanner_queue_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("count_queue_name", "count_queue_name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("count_queue_url", "count_queue_url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSkusSync", "isSkusSync", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("countDescription", "countDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("advancedAuditPercent", "advancedAuditPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("auditType", "auditType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showinvalidpopup", "showinvalidpopup", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enableBalanceHandcount", "enableBalanceHandcount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("partialValidation", "partialValidation", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("showReAuditAlert", "showReAuditAlert", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("includeNofInOutput", "includeNofInOutput", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("barcodeMinMaxJson", "barcodeMinMaxJson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasAuditPasscode", "hasAuditPasscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasModifyPasscode", "hasModifyPasscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasMultiQuantityPasscode", "hasMultiQuantityPasscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("itemFlaggingJson", "itemFlaggingJson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("scanTypeConfigJson", "scanTypeConfigJson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isBarcodeNumeric", "isBarcodeNumeric", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("scanBarcodeAndSku", "scanBarcodeAndSku", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("notOnFileOverride", "notOnFileOverride", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNotOnFilePasscode", "hasNotOnFilePasscode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("disableHandCountQuantity", "disableHandCountQuantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("specialProcessingKey", "specialProcessingKey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("inofAdditionalDataJson", "inofAdditionalDataJson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("failedHandCountLock", "failedHandCountLock", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("consecutiveScans", "consecutiveScans", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isUpceConversion", "isUpceConversion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isUnitCount", "isUnitCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("unitCountLock", "unitCountLock", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("multiQuantityJson", "multiQuantityJson", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userInputJson", "userInputJson", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Index 0, GraphQL __typename. The only field the constructor refuses as null, which lets
     * equals and hashCode use it without a null check.
     */
    @Nonnull
    final String typename;

    /**
     * Index 1, GraphQL countkey, read as a String. It is a field of the returned object; nothing
     * here compares it with the countkey variable the subscription was started with.
     */
    @Nullable
    final String countKey;

    /**
     * Index 2, GraphQL id. The Java name differs from the response name, and the value is read
     * through the CustomType.ID custom field and cast to String by the mapper.
     */
    @Nullable
    final String configId;

    /**
     * Index 3, GraphQL ExposeGeoLocation, read with readBoolean. Unboxing a null Boolean into a
     * boolean condition throws NullPointerException, so callers must check null apart from false;
     * the same holds for every Boolean field below.
     */
    @Nullable
    final Boolean exposeGeoLocation;

    /**
     * Index 4, GraphQL scaninterval (all lower case in the response), read as a String rather than
     * a number.
     */
    @Nullable
    final String scanInterval;

    /**
     * Index 5, GraphQL RememberPassword, read with readBoolean.
     */
    @Nullable
    final Boolean rememberPassword;

    /**
     * Index 6, GraphQL Updates, read with readBoolean.
     */
    @Nullable
    final Boolean updates;

    /**
     * Index 7, GraphQL AllowDownloads, read with readBoolean.
     */
    @Nullable
    final Boolean allowDownloads;

    /**
     * Index 8, GraphQL AllowUploads, read with readBoolean.
     */
    @Nullable
    final Boolean allowUploads;

    /**
     * Index 9, GraphQL AppNameTitle, read as a String.
     */
    @Nullable
    final String appNameTitle;

    /**
     * Index 10, GraphQL ForegroundColor, kept as the raw String the server sends; nothing here
     * parses it.
     */
    @Nullable
    final String foregroundColor;

    /**
     * Index 11, GraphQL ThemeColor, kept as the raw String; nothing here parses it.
     */
    @Nullable
    final String themeColor;

    /**
     * Index 12, GraphQL HideNavGroup, typed String rather than Boolean, so it is read with
     * readString and written with writeString.
     */
    @Nullable
    final String hideNavGroup;

    /**
     * Index 13, GraphQL FeatureList, a single String rather than a list; any splitting is left to
     * callers.
     */
    @Nullable
    final String featureList;

    /**
     * Index 14, GraphQL ReportLocation, read with readBoolean.
     */
    @Nullable
    final Boolean reportLocation;

    /**
     * Index 15, GraphQL GPSUrl; the Java name changes the capitals, which matters when matching it
     * against the response.
     */
    @Nullable
    final String gpsUrl;

    /**
     * Index 16, GraphQL FileSync, read with readBoolean.
     */
    @Nullable
    final Boolean fileSync;

    /**
     * Index 17, GraphQL InactiveDevicesPurgeThreshold, typed String in $responseFields, so it
     * arrives as text and is not converted here.
     */
    @Nullable
    final String inactiveDevicesPurgeThreshold;

    /**
     * Index 18, GraphQL AutoSync, read with readBoolean.
     */
    @Nullable
    final Boolean autoSync;

    /**
     * Index 19, GraphQL FileDiff, read with readBoolean.
     */
    @Nullable
    final Boolean fileDiff;

    /**
     * Index 20, GraphQL MaximumFileSize, typed String rather than Int, so it arrives as text.
     */
    @Nullable
    final String maximumFileSize;

    /**
     * Index 21, GraphQL LoginFormName, read as a String.
     */
    @Nullable
    final String loginFormName;

    /**
     * Index 22, GraphQL LoginUrlContext, read as a String.
     */
    @Nullable
    final String loginUrlContext;

    /**
     * Index 23, GraphQL LoginErrorUrlContext, read as a String.
     */
    @Nullable
    final String loginErrorUrlContext;

    /**
     * Index 24, GraphQL PasswordFieldName, read as a String.
     */
    @Nullable
    final String passwordFieldName;

    /**
     * Index 25, GraphQL RejectUntrustedCertificates, read with readBoolean; null stays null here
     * and is not turned into a default.
     */
    @Nullable
    final Boolean rejectUntrustedCertificates;

    /**
     * Index 26, GraphQL UseridFieldName, read as a String.
     */
    @Nullable
    final String useridFieldName;

    /**
     * Index 27, GraphQL TermsOfUsageURL; the Java name uses Url where the response uses URL.
     */
    @Nullable
    final String termsOfUsageUrl;

    /**
     * Index 28, GraphQL SystemMessagesURL; the Java name uses Url where the response uses URL.
     */
    @Nullable
    final String systemMessagesUrl;

    /**
     * Index 29, GraphQL BarCodeType, a single String kept apart from the per-symbology Boolean
     * flags at indices 43 to 55.
     */
    @Nullable
    final String barCodeType;

    /**
     * Index 30, GraphQL ApiHostUrl, read as a String.
     */
    @Nullable
    final String apiHostUrl;

    /**
     * Index 31, GraphQL EnvironmentDisplayName, read as a String.
     */
    @Nullable
    final String environmentDisplayName;

    /**
     * Index 32, GraphQL FeedbackEmailAddress, read as a String.
     */
    @Nullable
    final String feedbackEmailAddress;

    /**
     * Index 33, GraphQL MagicLinkEnabled, read with readBoolean.
     */
    @Nullable
    final Boolean magicLinkEnabled;

    /**
     * Index 34, GraphQL InvalidatemOverride, read with readBoolean; the odd spelling is the
     * response name and must be kept in $responseFields for the read to find it.
     */
    @Nullable
    final Boolean invalidatemOverride;

    /**
     * Index 35, GraphQL AuthKey, read as a String.
     */
    @Nullable
    final String authKey;

    /**
     * Index 36, GraphQL S3Path, read as a String.
     */
    @Nullable
    final String s3Path;

    /**
     * Index 37, GraphQL KinesisStream, read as a String.
     */
    @Nullable
    final String kinesisStream;

    /**
     * Index 38, GraphQL CameraTimeout, typed String rather than Int, so it arrives as text.
     */
    @Nullable
    final String cameraTimeout;

    /**
     * Index 39, GraphQL PictureFlow, read with readBoolean and exposed through getPictureFlow().
     */
    @Nullable
    final Boolean pictureFlow;

    /**
     * Index 40, GraphQL Type; in QUERY_DOCUMENT it follows the second countkey selection, while in
     * $responseFields it follows PictureFlow directly.
     */
    @Nullable
    final String type;

    /**
     * Index 41, GraphQL CognitoUserPoolid; the Java name capitalises Id where the response does
     * not.
     */
    @Nullable
    final String cognitoUserPoolId;

    /**
     * Index 42, GraphQL CognitoClientid; the Java name capitalises Id where the response does not.
     */
    @Nullable
    final String cognitoClientId;

    /**
     * Index 43, GraphQL BarCodeTypeAztec, first of thirteen Boolean flags at indices 43 to 55,
     * each read with readBoolean and each paired with a Length value later in the table.
     */
    @Nullable
    final Boolean barCodeTypeAztec;

    /**
     * Index 44, GraphQL BarCodeTypeCode128, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeCode128;

    /**
     * Index 45, GraphQL BarCodeTypeCode39, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeCode39;

    /**
     * Index 46, GraphQL BarCodeTypeCode93, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeCode93;

    /**
     * Index 47, GraphQL BarCodeTypeCodaBar, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeCodaBar;

    /**
     * Index 48, GraphQL BarCodeTypeDataMatrix, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeDataMatrix;

    /**
     * Index 49, GraphQL BarCodeTypeEAN13; the Java name lowers EAN to Ean.
     */
    @Nullable
    final Boolean barCodeTypeEan13;

    /**
     * Index 50, GraphQL BarCodeTypeEAN8; the Java name lowers EAN to Ean.
     */
    @Nullable
    final Boolean barCodeTypeEan8;

    /**
     * Index 51, GraphQL BarCodeTypeITF, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeItf;

    /**
     * Index 52, GraphQL BarCodeTypePDF417, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypePdf417;

    /**
     * Index 53, GraphQL BarCodeTypeQRCode, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeQrCode;

    /**
     * Index 54, GraphQL BarCodeTypeUPCA, read with readBoolean.
     */
    @Nullable
    final Boolean barCodeTypeUpca;

    /**
     * Index 55, GraphQL BarCodeTypeUPCE, last of the Boolean flags; index 56 starts the Integer
     * block.
     */
    @Nullable
    final Boolean barCodeTypeUpce;

    /**
     * Index 56, GraphQL BarCodeTypeAztecLength, read with readInt into an Integer. Unboxing a null
     * Integer into an int throws NullPointerException, so callers must check null first; the same
     * holds for every Integer field below.
     */
    @Nullable
    final Integer barCodeTypeAztecLength;

    /**
     * Index 57, GraphQL BarCodeTypeCode128Length, read with readInt.
     */
    @Nullable
    final Integer barCodeTypeCode128Length;

    /**
     * Index 58, GraphQL BarCodeTypeCode39Length, read with readInt.
     */
    @Nullable
    final Integer barCodeTypeCode39Length;

    /**
     * Index 59, GraphQL BarCodeTypeCode93Length, read with readInt.
     */
    @Nullable
    final Integer barCodeTypeCode93Length;

    /**
     * Index 60, GraphQL BarCodeTypeCodaBarLength, read with readInt.
     */
    @Nullable
    final Integer barCodeTypeCodaBarLength;

    /**
     * Index 61, GraphQL BarCodeQRCodeLength, which, unlike its neighbours, has no Type in the
     * response name; renaming it in $responseFields to match them would stop the read from finding
     * it.
     */
    @Nullable
    final Integer barCodeQrCodeLength;

    /**
     * Index 62, GraphQL BarCodeDataMatrixLength, also without Type in the response name.
     */
    @Nullable
    final Integer barCodeDataMatrixLength;

    /**
     * Index 63, GraphQL BarCodeITFLength, without Type in the response name.
     */
    @Nullable
    final Integer barCodeItfLength;

    /**
     * Index 64, GraphQL BarCodePDF417Length, without Type in the response name.
     */
    @Nullable
    final Integer barCodePdf417Length;

    /**
     * Index 65, GraphQL BarCodeUPCALength, without Type in the response name.
     */
    @Nullable
    final Integer barCodeUpcaLength;

    /**
     * Index 66, GraphQL BarCodeUPCELength; getBarCodeTypeUpceLength() returns this field.
     */
    @Nullable
    final Integer barCodeUpceLength;

    /**
     * Index 67, GraphQL BarCodeTypeEAN8Length, which keeps Type in the response name, unlike the
     * EAN13 length at index 68.
     */
    @Nullable
    final Integer barCodeTypeEan8Length;

    /**
     * Index 68, GraphQL BarCodeEAN13Length, without Type in the response name.
     */
    @Nullable
    final Integer barCodeEan13Length;

    /**
     * Index 69, GraphQL BalancePercentage, read with readInt; no range check is applied here, so
     * any int the server sends is kept as is.
     */
    @Nullable
    final Integer balancePercentage;

    /**
     * Index 70, GraphQL inventoryStatus, kept as a raw String; nothing here maps it to fixed
     * values.
     */
    @Nullable
    final String inventoryStatus;

    /**
     * Index 71, GraphQL InventoryStartAt, kept as a String; nothing here parses it into a time
     * value.
     */
    @Nullable
    final String inventoryStartAt;

    /**
     * Index 72, GraphQL FixtureOrdered, read with readInt.
     */
    @Nullable
    final Integer fixtureOrdered;

    /**
     * Index 73, GraphQL FixtureConfigured, read with readInt.
     */
    @Nullable
    final Integer fixtureConfigured;

    /**
     * Index 74, GraphQL customerName, read as a String.
     */
    @Nullable
    final String customerName;

    /**
     * Index 75, GraphQL scanner_queue_name; the snake_case response name must stay in
     * $responseFields even though the Java name is camelCase.
     */
    @Nullable
    final String scannerQueueName;

    /**
     * Index 76, GraphQL scanner_queue_url, snake_case in the response.
     */
    @Nullable
    final String scannerQueueUrl;

    /**
     * Index 77, GraphQL count_queue_name, snake_case in the response.
     */
    @Nullable
    final String countQueueName;

    /**
     * Index 78, GraphQL count_queue_url, snake_case in the response.
     */
    @Nullable
    final String countQueueUrl;

    /**
     * Index 79, GraphQL isSkusSync, read with readBoolean.
     */
    @Nullable
    final Boolean isSkusSync;

    /**
     * Index 80, GraphQL countDescription, read as a String.
     */
    @Nullable
    final String countDescription;

    /**
     * Index 81, GraphQL advancedAuditPercent, read with readInt; as with BalancePercentage no
     * range check is applied here.
     */
    @Nullable
    final Integer advancedAuditPercent;

    /**
     * Index 82, GraphQL auditType, kept as a raw String.
     */
    @Nullable
    final String auditType;

    /**
     * Index 83, GraphQL showinvalidpopup, all lower case in the response, while the Java name is
     * camelCase.
     */
    @Nullable
    final Boolean showInvalidPopup;

    /**
     * Index 84, GraphQL enableBalanceHandcount, read with readBoolean.
     */
    @Nullable
    final Boolean enableBalanceHandcount;

    /**
     * Index 85, GraphQL partialValidation, read with readBoolean.
     */
    @Nullable
    final Boolean partialValidation;

    /**
     * Index 86, GraphQL showReAuditAlert, read with readBoolean.
     */
    @Nullable
    final Boolean showReAuditAlert;

    /**
     * Index 87, GraphQL includeNofInOutput, read with readBoolean.
     */
    @Nullable
    final Boolean includeNofInOutput;

    /**
     * Index 88, GraphQL barcodeMinMaxJson, held as plain text; nothing in this class decodes it,
     * so callers handle both null and malformed content.
     */
    @Nullable
    final String barcodeMinMaxJson;

    /**
     * Index 89, GraphQL hasAuditPasscode, read with readBoolean.
     */
    @Nullable
    final Boolean hasAuditPasscode;

    /**
     * Index 90, GraphQL hasModifyPasscode, read with readBoolean.
     */
    @Nullable
    final Boolean hasModifyPasscode;

    /**
     * Index 91, GraphQL hasMultiQuantityPasscode, read with readBoolean.
     */
    @Nullable
    final Boolean hasMultiQuantityPasscode;

    /**
     * Index 92, GraphQL itemFlaggingJson, held as plain text and not decoded here.
     */
    @Nullable
    final String itemFlaggingJson;

    /**
     * Index 93, GraphQL scanTypeConfigJson, held as plain text and not decoded here.
     */
    @Nullable
    final String scanTypeConfigJson;

    /**
     * Index 94, GraphQL isBarcodeNumeric, read with readBoolean.
     */
    @Nullable
    final Boolean isBarcodeNumeric;

    /**
     * Index 95, GraphQL scanBarcodeAndSku, read with readBoolean.
     */
    @Nullable
    final Boolean scanBarcodeAndSku;

    /**
     * Index 96, GraphQL notOnFileOverride, read with readBoolean.
     */
    @Nullable
    final Boolean notOnFileOverride;

    /**
     * Index 97, GraphQL hasNotOnFilePasscode, read with readBoolean.
     */
    @Nullable
    final Boolean hasNotOnFilePasscode;

    /**
     * Index 98, GraphQL disableHandCountQuantity, typed Int rather than Boolean in
     * $responseFields, so it is read with readInt and written with writeInt.
     */
    @Nullable
    final Integer disableHandCountQuantity;

    /**
     * Index 99, GraphQL specialProcessingKey, read as a String.
     */
    @Nullable
    final String specialProcessingKey;

    /**
     * Index 100, GraphQL inofAdditionalDataJson, held as plain text and not decoded here.
     */
    @Nullable
    final String inofAdditionalDataJson;

    /**
     * Index 101, GraphQL failedHandCountLock, read with readBoolean.
     */
    @Nullable
    final Boolean failedHandCountLock;

    /**
     * Index 102, GraphQL consecutiveScans, read with readInt.
     */
    @Nullable
    final Integer consecutiveScans;

    /**
     * Index 103, GraphQL isUpceConversion, read with readBoolean.
     */
    @Nullable
    final Boolean isUpceConversion;

    /**
     * Index 104, GraphQL isUnitCount, read with readBoolean.
     */
    @Nullable
    final Boolean isUnitCount;

    /**
     * Index 105, GraphQL unitCountLock, read with readBoolean.
     */
    @Nullable
    final Boolean unitCountLock;

    /**
     * Index 106, GraphQL multiQuantityJson, held as plain text and not decoded here.
     */
    @Nullable
    final String multiQuantityJson;

    /**
     * Index 107, GraphQL userInputJson, the last entry; a new field appended after it needs index
     * 108 in the table, the marshaller and the mapper.
     */
    @Nullable
    final String userInputJson;

    /**
     * Lazy caches for toString and hashCode, working as in Data: filled on first use and never
     * cleared, which relies on every field above being final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Stores each argument without copying or validation, except __typename. Many neighbouring
     * parameters share a type, so a caller passing values positionally must follow the
     * $responseFields order exactly, or values land in the wrong fields without any compile error.
     */
    public UpdatedConfig(@Nonnull String typename, @Nullable String countKey, @Nullable String configId,
        @Nullable Boolean exposeGeoLocation, @Nullable String scanInterval,
        @Nullable Boolean rememberPassword, @Nullable Boolean updates,
        @Nullable Boolean allowDownloads, @Nullable Boolean allowUploads,
        @Nullable String appNameTitle, @Nullable String foregroundColor, @Nullable String themeColor,
        @Nullable String hideNavGroup, @Nullable String featureList,
        @Nullable Boolean reportLocation, @Nullable String gpsUrl, @Nullable Boolean fileSync,
        @Nullable String inactiveDevicesPurgeThreshold, @Nullable Boolean autoSync, @Nullable Boolean fileDiff,
        @Nullable String maximumFileSize, @Nullable String loginFormName, @Nullable String loginUrlContext, @Nullable String loginErrorUrlContext,
        @Nullable String passwordFieldName, @Nullable Boolean rejectUntrustedCertificates, @Nullable String useridFieldName, @Nullable String termsOfUsageUrl,
        @Nullable String systemMessagesUrl, @Nullable String barCodeType, @Nullable String apiHostUrl, @Nullable String environmentDisplayName,
        @Nullable String feedbackEmailAddress, @Nullable Boolean magicLinkEnabled, @Nullable Boolean invalidatemOverride, @Nullable String authKey,
        @Nullable String s3Path, @Nullable String kinesisStream, @Nullable String cameraTimeout, @Nullable Boolean pictureFlow, @Nullable String type,
        @Nullable String cognitoUserPoolId, @Nullable String cognitoClientId, @Nullable Boolean barCodeTypeAztec, @Nullable Boolean barCodeTypeCode128, @Nullable Boolean barCodeTypeCode39,
        @Nullable Boolean barCodeTypeCode93, @Nullable Boolean barCodeTypeCodaBar, @Nullable Boolean barCodeTypeDataMatrix, @Nullable Boolean barCodeTypeEan13,
        @Nullable Boolean barCodeTypeEan8, @Nullable Boolean barCodeTypeItf, @Nullable Boolean barCodeTypePdf417, @Nullable Boolean barCodeTypeQrCode,
        @Nullable Boolean barCodeTypeUpca, @Nullable Boolean barCodeTypeUpce, @Nullable Integer barCodeTypeAztecLength, @Nullable Integer barCodeTypeCode128Length,
        @Nullable Integer barCodeTypeCode39Length, @Nullable Integer barCodeTypeCode93Length, @Nullable Integer barCodeTypeCodaBarLength, @Nullable Integer barCodeQrCodeLength,
        @Nullable Integer barCodeDataMatrixLength, @Nullable Integer barCodeItfLength, @Nullable Integer barCodePdf417Length, @Nullable Integer barCodeUpcaLength,
        @Nullable Integer barCodeUpceLength, @Nullable Integer barCodeTypeEan8Length, @Nullable Integer barCodeEan13Length, @Nullable Integer balancePercentage,
        @Nullable String inventoryStatus, @Nullable String inventoryStartAt, @Nullable Integer fixtureOrdered, @Nullable Integer fixtureConfigured,
        @Nullable String customerName, @Nullable String scannerQueueName, @Nullable String scannerQueueUrl, @Nullable String countQueueName,
        @Nullable String countQueueUrl, @Nullable Boolean isSkusSync, @Nullable String countDescription, @Nullable Integer advancedAuditPercent,
        @Nullable String auditType, @Nullable Boolean showInvalidPopup, @Nullable Boolean enableBalanceHandcount, @Nullable Boolean partialValidation,
        @Nullable Boolean showReAuditAlert, @Nullable Boolean includeNofInOutput, @Nullable String barcodeMinMaxJson, @Nullable Boolean hasAuditPasscode,
        @Nullable Boolean hasModifyPasscode, @Nullable Boolean hasMultiQuantityPasscode, @Nullable String itemFlaggingJson, @Nullable String scanTypeConfigJson,
        @Nullable Boolean isBarcodeNumeric, @Nullable Boolean scanBarcodeAndSku, @Nullable Boolean notOnFileOverride, @Nullable Boolean hasNotOnFilePasscode,
        @Nullable Integer disableHandCountQuantity, @Nullable String specialProcessingKey, @Nullable String inofAdditionalDataJson, @Nullable Boolean failedHandCountLock,
        @Nullable Integer consecutiveScans, @Nullable Boolean isUpceConversion, @Nullable Boolean isUnitCount, @Nullable Boolean unitCountLock,
        @Nullable String multiQuantityJson, @Nullable String userInputJson) {
      // Fails with the message __typename == null, so a response object without __typename cannot
      // become an UpdatedConfig.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.countKey = countKey;
      this.configId = configId;
      this.exposeGeoLocation = exposeGeoLocation;
      this.scanInterval = scanInterval;
      this.rememberPassword = rememberPassword;
      this.updates = updates;
      this.allowDownloads = allowDownloads;
      this.allowUploads = allowUploads;
      this.appNameTitle = appNameTitle;
      this.foregroundColor = foregroundColor;
      this.themeColor = themeColor;
      this.hideNavGroup = hideNavGroup;
      this.featureList = featureList;
      this.reportLocation = reportLocation;
      this.gpsUrl = gpsUrl;
      this.fileSync = fileSync;
      this.inactiveDevicesPurgeThreshold = inactiveDevicesPurgeThreshold;
      this.autoSync = autoSync;
      this.fileDiff = fileDiff;
      this.maximumFileSize = maximumFileSize;
      this.loginFormName = loginFormName;
      this.loginUrlContext = loginUrlContext;
      this.loginErrorUrlContext = loginErrorUrlContext;
      this.passwordFieldName = passwordFieldName;
      this.rejectUntrustedCertificates = rejectUntrustedCertificates;
      this.useridFieldName = useridFieldName;
      this.termsOfUsageUrl = termsOfUsageUrl;
      this.systemMessagesUrl = systemMessagesUrl;
      this.barCodeType = barCodeType;
      this.apiHostUrl = apiHostUrl;
      this.environmentDisplayName = environmentDisplayName;
      this.feedbackEmailAddress = feedbackEmailAddress;
      this.magicLinkEnabled = magicLinkEnabled;
      this.invalidatemOverride = invalidatemOverride;
      this.authKey = authKey;
      this.s3Path = s3Path;
      this.kinesisStream = kinesisStream;
      this.cameraTimeout = cameraTimeout;
      this.pictureFlow = pictureFlow;
      this.type = type;
      this.cognitoUserPoolId = cognitoUserPoolId;
      this.cognitoClientId = cognitoClientId;
      this.barCodeTypeAztec = barCodeTypeAztec;
      this.barCodeTypeCode128 = barCodeTypeCode128;
      this.barCodeTypeCode39 = barCodeTypeCode39;
      this.barCodeTypeCode93 = barCodeTypeCode93;
      this.barCodeTypeCodaBar = barCodeTypeCodaBar;
      this.barCodeTypeDataMatrix = barCodeTypeDataMatrix;
      this.barCodeTypeEan13 = barCodeTypeEan13;
      this.barCodeTypeEan8 = barCodeTypeEan8;
      this.barCodeTypeItf = barCodeTypeItf;
      this.barCodeTypePdf417 = barCodeTypePdf417;
      this.barCodeTypeQrCode = barCodeTypeQrCode;
      this.barCodeTypeUpca = barCodeTypeUpca;
      this.barCodeTypeUpce = barCodeTypeUpce;
      this.barCodeTypeAztecLength = barCodeTypeAztecLength;
      this.barCodeTypeCode128Length = barCodeTypeCode128Length;
      this.barCodeTypeCode39Length = barCodeTypeCode39Length;
      this.barCodeTypeCode93Length = barCodeTypeCode93Length;
      this.barCodeTypeCodaBarLength = barCodeTypeCodaBarLength;
      this.barCodeQrCodeLength = barCodeQrCodeLength;
      this.barCodeDataMatrixLength = barCodeDataMatrixLength;
      this.barCodeItfLength = barCodeItfLength;
      this.barCodePdf417Length = barCodePdf417Length;
      this.barCodeUpcaLength = barCodeUpcaLength;
      this.barCodeUpceLength = barCodeUpceLength;
      this.barCodeTypeEan8Length = barCodeTypeEan8Length;
      this.barCodeEan13Length = barCodeEan13Length;
      this.balancePercentage = balancePercentage;
      this.inventoryStatus = inventoryStatus;
      this.inventoryStartAt = inventoryStartAt;
      this.fixtureOrdered = fixtureOrdered;
      this.fixtureConfigured = fixtureConfigured;
      this.customerName = customerName;
      this.scannerQueueName = scannerQueueName;
      this.scannerQueueUrl = scannerQueueUrl;
      this.countQueueName = countQueueName;
      this.countQueueUrl = countQueueUrl;
      this.isSkusSync = isSkusSync;
      this.countDescription = countDescription;
      this.advancedAuditPercent = advancedAuditPercent;
      this.auditType = auditType;
      this.showInvalidPopup = showInvalidPopup;
      this.enableBalanceHandcount = enableBalanceHandcount;
      this.partialValidation = partialValidation;
      this.showReAuditAlert = showReAuditAlert;
      this.includeNofInOutput = includeNofInOutput;
      this.barcodeMinMaxJson = barcodeMinMaxJson;
      this.hasAuditPasscode = hasAuditPasscode;
      this.hasModifyPasscode = hasModifyPasscode;
      this.hasMultiQuantityPasscode = hasMultiQuantityPasscode;
      this.itemFlaggingJson = itemFlaggingJson;
      this.scanTypeConfigJson = scanTypeConfigJson;
      this.isBarcodeNumeric = isBarcodeNumeric;
      this.scanBarcodeAndSku = scanBarcodeAndSku;
      this.notOnFileOverride = notOnFileOverride;
      this.hasNotOnFilePasscode = hasNotOnFilePasscode;
      this.disableHandCountQuantity = disableHandCountQuantity;
      this.specialProcessingKey = specialProcessingKey;
      this.inofAdditionalDataJson = inofAdditionalDataJson;
      this.failedHandCountLock = failedHandCountLock;
      this.consecutiveScans = consecutiveScans;
      this.isUpceConversion = isUpceConversion;
      this.isUnitCount = isUnitCount;
      this.unitCountLock = unitCountLock;
      this.multiQuantityJson = multiQuantityJson;
      this.userInputJson = userInputJson;
    }

    /**
     * First of the public getters, which cover only some of the fields; the rest are
     * package-private, so code outside io.peldatia.android cannot read them directly.
     */
    @Nullable
    public String getCountKey() {
      return this.countKey;
    }

    @Nullable
    public String getScannerQueueName() {
      return this.scannerQueueName;
    }

    @Nullable
    public String getScannerQueueUrl() {
      return this.scannerQueueUrl;
    }

    @Nullable
    public Boolean getPartialValidation() {
      return this.partialValidation;
    }

    @Nullable
    public String getInventoryStartAt() {
      return this.inventoryStartAt;
    }

    @Nullable
    public String getCustomerName() {
      return this.customerName;
    }

    @Nullable
    public String getCountQueueName() {
      return this.countQueueName;
    }

    @Nullable
    public String getCountQueueUrl() {
      return this.countQueueUrl;
    }

    @Nullable
    public Boolean getIsSkusSync() {
      return this.isSkusSync;
    }

    @Nullable
    public String getInventoryStatus() {
      return this.inventoryStatus;
    }

    @Nullable
    public String getAuditType() {
      return this.auditType;
    }

    @Nullable
    public Boolean getShowInvalidPopup() {
      return this.showInvalidPopup;
    }

    @Nullable
    public Boolean getEnableBalanceHandcount() {
      return this.enableBalanceHandcount;
    }

    @Nullable
    public Boolean getPictureFlow() {
      return this.pictureFlow;
    }

    @Nullable
    public Integer getBalancePercentage() {
      return this.balancePercentage;
    }

    @Nullable
    public Integer getBarCodeTypeAztecLength() {
      return this.barCodeTypeAztecLength;
    }

    /**
     * Returns barCodeUpceLength, the value read from BarCodeUPCELength at index 66; the class has
     * no field spelled barCodeTypeUpceLength.
     */
    @Nullable
    public Integer getBarCodeTypeUpceLength() {
      return this.barCodeUpceLength;
    }

    @Nullable
    public Integer getBarCodeUpcaLength() {
      return this.barCodeUpcaLength;
    }

    @Nullable
    public Integer getBarCodePdf417Length() {
      return this.barCodePdf417Length;
    }

    @Nullable
    public Integer getBarCodeItfLength() {
      return this.barCodeItfLength;
    }

    @Nullable
    public Integer getBarCodeDataMatrixLength() {
      return this.barCodeDataMatrixLength;
    }

    @Nullable
    public Integer getBarCodeQrCodeLength() {
      return this.barCodeQrCodeLength;
    }

    @Nullable
    public Integer getBarCodeTypeCodaBarLength() {
      return this.barCodeTypeCodaBarLength;
    }

    @Nullable
    public Integer getBarCodeTypeCode93Length() {
      return this.barCodeTypeCode93Length;
    }

    @Nullable
    public Integer getBarCodeTypeCode39Length() {
      return this.barCodeTypeCode39Length;
    }

    @Nullable
    public Integer getBarCodeTypeCode128Length() {
      return this.barCodeTypeCode128Length;
    }

    @Nullable
    public Integer getBarCodeTypeEan8Length() {
      return this.barCodeTypeEan8Length;
    }

    @Nullable
    public Integer getBarCodeEan13Length() {
      return this.barCodeEan13Length;
    }

    @Nullable
    public Boolean getBarCodeTypeAztec() {
      return this.barCodeTypeAztec;
    }

    @Nullable
    public Boolean getBarCodeTypeCode128() {
      return this.barCodeTypeCode128;
    }

    @Nullable
    public Boolean getBarCodeTypeCode39() {
      return this.barCodeTypeCode39;
    }

    @Nullable
    public Boolean getBarCodeTypeCode93() {
      return this.barCodeTypeCode93;
    }

    @Nullable
    public Boolean getBarCodeTypeCodaBar() {
      return this.barCodeTypeCodaBar;
    }

    @Nullable
    public Boolean getBarCodeTypeDataMatrix() {
      return this.barCodeTypeDataMatrix;
    }

    @Nullable
    public Boolean getBarCodeTypeEan13() {
      return this.barCodeTypeEan13;
    }

    @Nullable
    public Boolean getBarCodeTypeEan8() {
      return this.barCodeTypeEan8;
    }

    @Nullable
    public Boolean getBarCodeTypeItf() {
      return this.barCodeTypeItf;
    }

    @Nullable
    public Boolean getBarCodeTypePdf417() {
      return this.barCodeTypePdf417;
    }

    @Nullable
    public Boolean getBarCodeTypeQrCode() {
      return this.barCodeTypeQrCode;
    }

    @Nullable
    public Boolean getBarCodeTypeUpca() {
      return this.barCodeTypeUpca;
    }

    @Nullable
    public Boolean getBarCodeTypeUpce() {
      return this.barCodeTypeUpce;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in index order 0 to 107, each with the writer method matching its
          // factory in $responseFields. A wrong index writes the value under another field's name.
          writer.writeString($responseFields[0], typename);
          writer.writeString($responseFields[1], countKey);
          // The cast is needed because writeCustom takes a CustomTypeField. It holds only while
          // index 2 is built with forCustomType; moving id elsewhere without moving this cast
          // throws ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], configId);
          writer.writeBoolean($responseFields[3], exposeGeoLocation);
          writer.writeString($responseFields[4], scanInterval);
          writer.writeBoolean($responseFields[5], rememberPassword);
          writer.writeBoolean($responseFields[6], updates);
          writer.writeBoolean($responseFields[7], allowDownloads);
          writer.writeBoolean($responseFields[8], allowUploads);
          writer.writeString($responseFields[9], appNameTitle);
          writer.writeString($responseFields[10], foregroundColor);
          writer.writeString($responseFields[11], themeColor);
          writer.writeString($responseFields[12], hideNavGroup);
          writer.writeString($responseFields[13], featureList);
          writer.writeBoolean($responseFields[14], reportLocation);
          writer.writeString($responseFields[15], gpsUrl);
          writer.writeBoolean($responseFields[16], fileSync);
          writer.writeString($responseFields[17], inactiveDevicesPurgeThreshold);
          writer.writeBoolean($responseFields[18], autoSync);
          writer.writeBoolean($responseFields[19], fileDiff);
          writer.writeString($responseFields[20], maximumFileSize);
          writer.writeString($responseFields[21], loginFormName);
          writer.writeString($responseFields[22], loginUrlContext);
          writer.writeString($responseFields[23], loginErrorUrlContext);
          writer.writeString($responseFields[24], passwordFieldName);
          writer.writeBoolean($responseFields[25], rejectUntrustedCertificates);
          writer.writeString($responseFields[26], useridFieldName);
          writer.writeString($responseFields[27], termsOfUsageUrl);
          writer.writeString($responseFields[28], systemMessagesUrl);
          writer.writeString($responseFields[29], barCodeType);
          writer.writeString($responseFields[30], apiHostUrl);
          writer.writeString($responseFields[31], environmentDisplayName);
          writer.writeString($responseFields[32], feedbackEmailAddress);
          writer.writeBoolean($responseFields[33], magicLinkEnabled);
          writer.writeBoolean($responseFields[34], invalidatemOverride);
          writer.writeString($responseFields[35], authKey);
          writer.writeString($responseFields[36], s3Path);
          writer.writeString($responseFields[37], kinesisStream);
          writer.writeString($responseFields[38], cameraTimeout);
          writer.writeBoolean($responseFields[39], pictureFlow);
          writer.writeString($responseFields[40], type);
          writer.writeString($responseFields[41], cognitoUserPoolId);
          writer.writeString($responseFields[42], cognitoClientId);
          writer.writeBoolean($responseFields[43], barCodeTypeAztec);
          writer.writeBoolean($responseFields[44], barCodeTypeCode128);
          writer.writeBoolean($responseFields[45], barCodeTypeCode39);
          writer.writeBoolean($responseFields[46], barCodeTypeCode93);
          writer.writeBoolean($responseFields[47], barCodeTypeCodaBar);
          writer.writeBoolean($responseFields[48], barCodeTypeDataMatrix);
          writer.writeBoolean($responseFields[49], barCodeTypeEan13);
          writer.writeBoolean($responseFields[50], barCodeTypeEan8);
          writer.writeBoolean($responseFields[51], barCodeTypeItf);
          writer.writeBoolean($responseFields[52], barCodeTypePdf417);
          writer.writeBoolean($responseFields[53], barCodeTypeQrCode);
          writer.writeBoolean($responseFields[54], barCodeTypeUpca);
          writer.writeBoolean($responseFields[55], barCodeTypeUpce);
          writer.writeInt($responseFields[56], barCodeTypeAztecLength);
          writer.writeInt($responseFields[57], barCodeTypeCode128Length);
          writer.writeInt($responseFields[58], barCodeTypeCode39Length);
          writer.writeInt($responseFields[59], barCodeTypeCode93Length);
          writer.writeInt($responseFields[60], barCodeTypeCodaBarLength);
          writer.writeInt($responseFields[61], barCodeQrCodeLength);
          writer.writeInt($responseFields[62], barCodeDataMatrixLength);
          writer.writeInt($responseFields[63], barCodeItfLength);
          writer.writeInt($responseFields[64], barCodePdf417Length);
          writer.writeInt($responseFields[65], barCodeUpcaLength);
          writer.writeInt($responseFields[66], barCodeUpceLength);
          writer.writeInt($responseFields[67], barCodeTypeEan8Length);
          writer.writeInt($responseFields[68], barCodeEan13Length);
          writer.writeInt($responseFields[69], balancePercentage);
          writer.writeString($responseFields[70], inventoryStatus);
          writer.writeString($responseFields[71], inventoryStartAt);
          writer.writeInt($responseFields[72], fixtureOrdered);
          writer.writeInt($responseFields[73], fixtureConfigured);
          writer.writeString($responseFields[74], customerName);
          writer.writeString($responseFields[75], scannerQueueName);
          writer.writeString($responseFields[76], scannerQueueUrl);
          writer.writeString($responseFields[77], countQueueName);
          writer.writeString($responseFields[78], countQueueUrl);
          writer.writeBoolean($responseFields[79], isSkusSync);
          writer.writeString($responseFields[80], countDescription);
          writer.writeInt($responseFields[81], advancedAuditPercent);
          writer.writeString($responseFields[82], auditType);
          writer.writeBoolean($responseFields[83], showInvalidPopup);
          writer.writeBoolean($responseFields[84], enableBalanceHandcount);
          writer.writeBoolean($responseFields[85], partialValidation);
          writer.writeBoolean($responseFields[86], showReAuditAlert);
          writer.writeBoolean($responseFields[87], includeNofInOutput);
          writer.writeString($responseFields[88], barcodeMinMaxJson);
          writer.writeBoolean($responseFields[89], hasAuditPasscode);
          writer.writeBoolean($responseFields[90], hasModifyPasscode);
          writer.writeBoolean($responseFields[91], hasMultiQuantityPasscode);
          writer.writeString($responseFields[92], itemFlaggingJson);
          writer.writeString($responseFields[93], scanTypeConfigJson);
          writer.writeBoolean($responseFields[94], isBarcodeNumeric);
          writer.writeBoolean($responseFields[95], scanBarcodeAndSku);
          writer.writeBoolean($responseFields[96], notOnFileOverride);
          writer.writeBoolean($responseFields[97], hasNotOnFilePasscode);
          // disableHandCountQuantity goes through writeInt, matching its forInt entry at index 98
          // despite the Boolean neighbours around it.
          writer.writeInt($responseFields[98], disableHandCountQuantity);
          writer.writeString($responseFields[99], specialProcessingKey);
          writer.writeString($responseFields[100], inofAdditionalDataJson);
          writer.writeBoolean($responseFields[101], failedHandCountLock);
          writer.writeInt($responseFields[102], consecutiveScans);
          writer.writeBoolean($responseFields[103], isUpceConversion);
          writer.writeBoolean($responseFields[104], isUnitCount);
          writer.writeBoolean($responseFields[105], unitCountLock);
          writer.writeString($responseFields[106], multiQuantityJson);
          writer.writeString($responseFields[107], userInputJson);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached; because the fields are final the text cannot go stale, and a race
      // between threads only builds equal strings twice.
      if ($toString == null) {
        // Labels use the GraphQL response names (countkey, id, scaninterval, scanner_queue_name)
        // rather than the Java field names, and null values print as the text null. Later calls
        // return the same cached String instance.
        $toString = "UpdatedConfig{"
          + "__typename=" + typename + ", "
          + "countkey=" + countKey + ", "
          + "id=" + configId + ", "
          + "ExposeGeoLocation=" + exposeGeoLocation + ", "
          + "scaninterval=" + scanInterval + ", "
          + "RememberPassword=" + rememberPassword + ", "
          + "Updates=" + updates + ", "
          + "AllowDownloads=" + allowDownloads + ", "
          + "AllowUploads=" + allowUploads + ", "
          + "AppNameTitle=" + appNameTitle + ", "
          + "ForegroundColor=" + foregroundColor + ", "
          + "ThemeColor=" + themeColor + ", "
          + "HideNavGroup=" + hideNavGroup + ", "
          + "FeatureList=" + featureList + ", "
          + "ReportLocation=" + reportLocation + ", "
          + "GPSUrl=" + gpsUrl + ", "
          + "FileSync=" + fileSync + ", "
          + "InactiveDevicesPurgeThreshold=" + inactiveDevicesPurgeThreshold + ", "
          + "AutoSync=" + autoSync + ", "
          + "FileDiff=" + fileDiff + ", "
          + "MaximumFileSize=" + maximumFileSize + ", "
          + "LoginFormName=" + loginFormName + ", "
          + "LoginUrlContext=" + loginUrlContext + ", "
          + "LoginErrorUrlContext=" + loginErrorUrlContext + ", "
          + "PasswordFieldName=" + passwordFieldName + ", "
          + "RejectUntrustedCertificates=" + rejectUntrustedCertificates + ", "
          + "UseridFieldName=" + useridFieldName + ", "
          + "TermsOfUsageURL=" + termsOfUsageUrl + ", "
          + "SystemMessagesURL=" + systemMessagesUrl + ", "
          + "BarCodeType=" + barCodeType + ", "
          + "ApiHostUrl=" + apiHostUrl + ", "
          + "EnvironmentDisplayName=" + environmentDisplayName + ", "
          + "FeedbackEmailAddress=" + feedbackEmailAddress + ", "
          + "MagicLinkEnabled=" + magicLinkEnabled + ", "
          + "InvalidatemOverride=" + invalidatemOverride + ", "
          + "AuthKey=" + authKey + ", "
          + "S3Path=" + s3Path + ", "
          + "KinesisStream=" + kinesisStream + ", "
          + "CameraTimeout=" + cameraTimeout + ", "
          + "PictureFlow=" + pictureFlow + ", "
          + "Type=" + type + ", "
          + "CognitoUserPoolid=" + cognitoUserPoolId + ", "
          + "CognitoClientid=" + cognitoClientId + ", "
          + "BarCodeTypeAztec=" + barCodeTypeAztec + ", "
          + "BarCodeTypeCode128=" + barCodeTypeCode128 + ", "
          + "BarCodeTypeCode39=" + barCodeTypeCode39 + ", "
          + "BarCodeTypeCode93=" + barCodeTypeCode93 + ", "
          + "BarCodeTypeCodaBar=" + barCodeTypeCodaBar + ", "
          + "BarCodeTypeDataMatrix=" + barCodeTypeDataMatrix + ", "
          + "BarCodeTypeEAN13=" + barCodeTypeEan13 + ", "
          + "BarCodeTypeEAN8=" + barCodeTypeEan8 + ", "
          + "BarCodeTypeITF=" + barCodeTypeItf + ", "
          + "BarCodeTypePDF417=" + barCodeTypePdf417 + ", "
          + "BarCodeTypeQRCode=" + barCodeTypeQrCode + ", "
          + "BarCodeTypeUPCA=" + barCodeTypeUpca + ", "
          + "BarCodeTypeUPCE=" + barCodeTypeUpce + ", "
          + "BarCodeTypeAztecLength=" + barCodeTypeAztecLength + ", "
          + "BarCodeTypeCode128Length=" + barCodeTypeCode128Length + ", "
          + "BarCodeTypeCode39Length=" + barCodeTypeCode39Length + ", "
          + "BarCodeTypeCode93Length=" + barCodeTypeCode93Length + ", "
          + "BarCodeTypeCodaBarLength=" + barCodeTypeCodaBarLength + ", "
          + "BarCodeQRCodeLength=" + barCodeQrCodeLength + ", "
          + "BarCodeDataMatrixLength=" + barCodeDataMatrixLength + ", "
          + "BarCodeITFLength=" + barCodeItfLength + ", "
          + "BarCodePDF417Length=" + barCodePdf417Length + ", "
          + "BarCodeUPCALength=" + barCodeUpcaLength + ", "
          + "BarCodeUPCELength=" + barCodeUpceLength + ", "
          + "BarCodeTypeEAN8Length=" + barCodeTypeEan8Length + ", "
          + "BarCodeEAN13Length=" + barCodeEan13Length + ", "
          + "BalancePercentage=" + balancePercentage + ", "
          + "inventoryStatus=" + inventoryStatus + ", "
          + "InventoryStartAt=" + inventoryStartAt + ", "
          + "FixtureOrdered=" + fixtureOrdered + ", "
          + "FixtureConfigured=" + fixtureConfigured + ", "
          + "customerName=" + customerName + ", "
          + "scanner_queue_name=" + scannerQueueName + ", "
          + "scanner_queue_url=" + scannerQueueUrl + ", "
          + "count_queue_name=" + countQueueName + ", "
          + "count_queue_url=" + countQueueUrl + ", "
          + "isSkusSync=" + isSkusSync + ", "
          + "countDescription=" + countDescription + ", "
          + "advancedAuditPercent=" + advancedAuditPercent + ", "
          + "auditType=" + auditType + ", "
          + "showinvalidpopup=" + showInvalidPopup + ", "
          + "enableBalanceHandcount=" + enableBalanceHandcount + ", "
          + "partialValidation=" + partialValidation + ", "
          + "showReAuditAlert=" + showReAuditAlert + ", "
          + "includeNofInOutput=" + includeNofInOutput + ", "
          + "barcodeMinMaxJson=" + barcodeMinMaxJson + ", "
          + "hasAuditPasscode=" + hasAuditPasscode + ", "
          + "hasModifyPasscode=" + hasModifyPasscode + ", "
          + "hasMultiQuantityPasscode=" + hasMultiQuantityPasscode + ", "
          + "itemFlaggingJson=" + itemFlaggingJson + ", "
          + "scanTypeConfigJson=" + scanTypeConfigJson + ", "
          + "isBarcodeNumeric=" + isBarcodeNumeric + ", "
          + "scanBarcodeAndSku=" + scanBarcodeAndSku + ", "
          + "notOnFileOverride=" + notOnFileOverride + ", "
          + "hasNotOnFilePasscode=" + hasNotOnFilePasscode + ", "
          + "disableHandCountQuantity=" + disableHandCountQuantity + ", "
          + "specialProcessingKey=" + specialProcessingKey + ", "
          + "inofAdditionalDataJson=" + inofAdditionalDataJson + ", "
          + "failedHandCountLock=" + failedHandCountLock + ", "
          + "consecutiveScans=" + consecutiveScans + ", "
          + "isUpceConversion=" + isUpceConversion + ", "
          + "isUnitCount=" + isUnitCount + ", "
          + "unitCountLock=" + unitCountLock + ", "
          + "multiQuantityJson=" + multiQuantityJson + ", "
          + "userInputJson=" + userInputJson
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof rejects null and unrelated classes; UpdatedConfig is not final, so an instance
      // of a subclass with matching fields also compares equal.
      if (o instanceof UpdatedConfigSubscription.UpdatedConfig) {
        UpdatedConfigSubscription.UpdatedConfig that = (UpdatedConfigSubscription.UpdatedConfig) o;
        // typename is compared directly since the constructor guarantees it is non-null; every
        // other field uses the null-aware form, where two nulls match and a null never equals a
        // value, so Boolean.FALSE against null is unequal. The && chain stops at the first
        // differing field. The cache fields are left out, so a filled and an unfilled cache do not
        // affect the result.
        return this.typename.equals(that.typename)
         && ((this.countKey == null) ? (that.countKey == null) : this.countKey.equals(that.countKey))
         && ((this.configId == null) ? (that.configId == null) : this.configId.equals(that.configId))
         && ((this.exposeGeoLocation == null) ? (that.exposeGeoLocation == null) : this.exposeGeoLocation.equals(that.exposeGeoLocation))
         && ((this.scanInterval == null) ? (that.scanInterval == null) : this.scanInterval.equals(that.scanInterval))
         && ((this.rememberPassword == null) ? (that.rememberPassword == null) : this.rememberPassword.equals(that.rememberPassword))
         && ((this.updates == null) ? (that.updates == null) : this.updates.equals(that.updates))
         && ((this.allowDownloads == null) ? (that.allowDownloads == null) : this.allowDownloads.equals(that.allowDownloads))
         && ((this.allowUploads == null) ? (that.allowUploads == null) : this.allowUploads.equals(that.allowUploads))
         && ((this.appNameTitle == null) ? (that.appNameTitle == null) : this.appNameTitle.equals(that.appNameTitle))
         && ((this.foregroundColor == null) ? (that.foregroundColor == null) : this.foregroundColor.equals(that.foregroundColor))
         && ((this.themeColor == null) ? (that.themeColor == null) : this.themeColor.equals(that.themeColor))
         && ((this.hideNavGroup == null) ? (that.hideNavGroup == null) : this.hideNavGroup.equals(that.hideNavGroup))
         && ((this.featureList == null) ? (that.featureList == null) : this.featureList.equals(that.featureList))
         && ((this.reportLocation == null) ? (that.reportLocation == null) : this.reportLocation.equals(that.reportLocation))
         && ((this.gpsUrl == null) ? (that.gpsUrl == null) : this.gpsUrl.equals(that.gpsUrl))
         && ((this.fileSync == null) ? (that.fileSync == null) : this.fileSync.equals(that.fileSync))
         && ((this.inactiveDevicesPurgeThreshold == null) ? (that.inactiveDevicesPurgeThreshold == null) : this.inactiveDevicesPurgeThreshold.equals(that.inactiveDevicesPurgeThreshold))
         && ((this.autoSync == null) ? (that.autoSync == null) : this.autoSync.equals(that.autoSync))
         && ((this.fileDiff == null) ? (that.fileDiff == null) : this.fileDiff.equals(that.fileDiff))
         && ((this.maximumFileSize == null) ? (that.maximumFileSize == null) : this.maximumFileSize.equals(that.maximumFileSize))
         && ((this.loginFormName == null) ? (that.loginFormName == null) : this.loginFormName.equals(that.loginFormName))
         && ((this.loginUrlContext == null) ? (that.loginUrlContext == null) : this.loginUrlContext.equals(that.loginUrlContext))
         && ((this.loginErrorUrlContext == null) ? (that.loginErrorUrlContext == null) : this.loginErrorUrlContext.equals(that.loginErrorUrlContext))
         && ((this.passwordFieldName == null) ? (that.passwordFieldName == null) : this.passwordFieldName.equals(that.passwordFieldName))
         && ((this.rejectUntrustedCertificates == null) ? (that.rejectUntrustedCertificates == null) : this.rejectUntrustedCertificates.equals(that.rejectUntrustedCertificates))
         && ((this.useridFieldName == null) ? (that.useridFieldName == null) : this.useridFieldName.equals(that.useridFieldName))
         && ((this.termsOfUsageUrl == null) ? (that.termsOfUsageUrl == null) : this.termsOfUsageUrl.equals(that.termsOfUsageUrl))
         && ((this.systemMessagesUrl == null) ? (that.systemMessagesUrl == null) : this.systemMessagesUrl.equals(that.systemMessagesUrl))
         && ((this.barCodeType == null) ? (that.barCodeType == null) : this.barCodeType.equals(that.barCodeType))
         && ((this.apiHostUrl == null) ? (that.apiHostUrl == null) : this.apiHostUrl.equals(that.apiHostUrl))
         && ((this.environmentDisplayName == null) ? (that.environmentDisplayName == null) : this.environmentDisplayName.equals(that.environmentDisplayName))
         && ((this.feedbackEmailAddress == null) ? (that.feedbackEmailAddress == null) : this.feedbackEmailAddress.equals(that.feedbackEmailAddress))
         && ((this.magicLinkEnabled == null) ? (that.magicLinkEnabled == null) : this.magicLinkEnabled.equals(that.magicLinkEnabled))
         && ((this.invalidatemOverride == null) ? (that.invalidatemOverride == null) : this.invalidatemOverride.equals(that.invalidatemOverride))
         && ((this.authKey == null) ? (that.authKey == null) : this.authKey.equals(that.authKey))
         && ((this.s3Path == null) ? (that.s3Path == null) : this.s3Path.equals(that.s3Path))
         && ((this.kinesisStream == null) ? (that.kinesisStream == null) : this.kinesisStream.equals(that.kinesisStream))
         && ((this.cameraTimeout == null) ? (that.cameraTimeout == null) : this.cameraTimeout.equals(that.cameraTimeout))
         && ((this.pictureFlow == null) ? (that.pictureFlow == null) : this.pictureFlow.equals(that.pictureFlow))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.cognitoUserPoolId == null) ? (that.cognitoUserPoolId == null) : this.cognitoUserPoolId.equals(that.cognitoUserPoolId))
         && ((this.cognitoClientId == null) ? (that.cognitoClientId == null) : this.cognitoClientId.equals(that.cognitoClientId))
         && ((this.barCodeTypeAztec == null) ? (that.barCodeTypeAztec == null) : this.barCodeTypeAztec.equals(that.barCodeTypeAztec))
         && ((this.barCodeTypeCode128 == null) ? (that.barCodeTypeCode128 == null) : this.barCodeTypeCode128.equals(that.barCodeTypeCode128))
         && ((this.barCodeTypeCode39 == null) ? (that.barCodeTypeCode39 == null) : this.barCodeTypeCode39.equals(that.barCodeTypeCode39))
         && ((this.barCodeTypeCode93 == null) ? (that.barCodeTypeCode93 == null) : this.barCodeTypeCode93.equals(that.barCodeTypeCode93))
         && ((this.barCodeTypeCodaBar == null) ? (that.barCodeTypeCodaBar == null) : this.barCodeTypeCodaBar.equals(that.barCodeTypeCodaBar))
         && ((this.barCodeTypeDataMatrix == null) ? (that.barCodeTypeDataMatrix == null) : this.barCodeTypeDataMatrix.equals(that.barCodeTypeDataMatrix))
         && ((this.barCodeTypeEan13 == null) ? (that.barCodeTypeEan13 == null) : this.barCodeTypeEan13.equals(that.barCodeTypeEan13))
         && ((this.barCodeTypeEan8 == null) ? (that.barCodeTypeEan8 == null) : this.barCodeTypeEan8.equals(that.barCodeTypeEan8))
         && ((this.barCodeTypeItf == null) ? (that.barCodeTypeItf == null) : this.barCodeTypeItf.equals(that.barCodeTypeItf))
         && ((this.barCodeTypePdf417 == null) ? (that.barCodeTypePdf417 == null) : this.barCodeTypePdf417.equals(that.barCodeTypePdf417))
         && ((this.barCodeTypeQrCode == null) ? (that.barCodeTypeQrCode == null) : this.barCodeTypeQrCode.equals(that.barCodeTypeQrCode))
         && ((this.barCodeTypeUpca == null) ? (that.barCodeTypeUpca == null) : this.barCodeTypeUpca.equals(that.barCodeTypeUpca))
         && ((this.barCodeTypeUpce == null) ? (that.barCodeTypeUpce == null) : this.barCodeTypeUpce.equals(that.barCodeTypeUpce))
         && ((this.barCodeTypeAztecLength == null) ? (that.barCodeTypeAztecLength == null) : this.barCodeTypeAztecLength.equals(that.barCodeTypeAztecLength))
         && ((this.barCodeTypeCode128Length == null) ? (that.barCodeTypeCode128Length == null) : this.barCodeTypeCode128Length.equals(that.barCodeTypeCode128Length))
         && ((this.barCodeTypeCode39Length == null) ? (that.barCodeTypeCode39Length == null) : this.barCodeTypeCode39Length.equals(that.barCodeTypeCode39Length))
         && ((this.barCodeTypeCode93Length == null) ? (that.barCodeTypeCode93Length == null) : this.barCodeTypeCode93Length.equals(that.barCodeTypeCode93Length))
         && ((this.barCodeTypeCodaBarLength == null) ? (that.barCodeTypeCodaBarLength == null) : this.barCodeTypeCodaBarLength.equals(that.barCodeTypeCodaBarLength))
         && ((this.barCodeQrCodeLength == null) ? (that.barCodeQrCodeLength == null) : this.barCodeQrCodeLength.equals(that.barCodeQrCodeLength))
         && ((this.barCodeDataMatrixLength == null) ? (that.barCodeDataMatrixLength == null) : this.barCodeDataMatrixLength.equals(that.barCodeDataMatrixLength))
         && ((this.barCodeItfLength == null) ? (that.barCodeItfLength == null) : this.barCodeItfLength.equals(that.barCodeItfLength))
         && ((this.barCodePdf417Length == null) ? (that.barCodePdf417Length == null) : this.barCodePdf417Length.equals(that.barCodePdf417Length))
         && ((this.barCodeUpcaLength == null) ? (that.barCodeUpcaLength == null) : this.barCodeUpcaLength.equals(that.barCodeUpcaLength))
         && ((this.barCodeUpceLength == null) ? (that.barCodeUpceLength == null) : this.barCodeUpceLength.equals(that.barCodeUpceLength))
         && ((this.barCodeTypeEan8Length == null) ? (that.barCodeTypeEan8Length == null) : this.barCodeTypeEan8Length.equals(that.barCodeTypeEan8Length))
         && ((this.barCodeEan13Length == null) ? (that.barCodeEan13Length == null) : this.barCodeEan13Length.equals(that.barCodeEan13Length))
         && ((this.balancePercentage == null) ? (that.balancePercentage == null) : this.balancePercentage.equals(that.balancePercentage))
         && ((this.inventoryStatus == null) ? (that.inventoryStatus == null) : this.inventoryStatus.equals(that.inventoryStatus))
         && ((this.inventoryStartAt == null) ? (that.inventoryStartAt == null) : this.inventoryStartAt.equals(that.inventoryStartAt))
         && ((this.fixtureOrdered == null) ? (that.fixtureOrdered == null) : this.fixtureOrdered.equals(that.fixtureOrdered))
         && ((this.fixtureConfigured == null) ? (that.fixtureConfigured == null) : this.fixtureConfigured.equals(that.fixtureConfigured))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.scannerQueueName == null) ? (that.scannerQueueName == null) : this.scannerQueueName.equals(that.scannerQueueName))
         && ((this.scannerQueueUrl == null) ? (that.scannerQueueUrl == null) : this.scannerQueueUrl.equals(that.scannerQueueUrl))
         && ((this.countQueueName == null) ? (that.countQueueName == null) : this.countQueueName.equals(that.countQueueName))
         && ((this.countQueueUrl == null) ? (that.countQueueUrl == null) : this.countQueueUrl.equals(that.countQueueUrl))
         && ((this.isSkusSync == null) ? (that.isSkusSync == null) : this.isSkusSync.equals(that.isSkusSync))
         && ((this.countDescription == null) ? (that.countDescription == null) : this.countDescription.equals(that.countDescription))
         && ((this.advancedAuditPercent == null) ? (that.advancedAuditPercent == null) : this.advancedAuditPercent.equals(that.advancedAuditPercent))
         && ((this.auditType == null) ? (that.auditType == null) : this.auditType.equals(that.auditType))
         && ((this.showInvalidPopup == null) ? (that.showInvalidPopup == null) : this.showInvalidPopup.equals(that.showInvalidPopup))
         && ((this.enableBalanceHandcount == null) ? (that.enableBalanceHandcount == null) : this.enableBalanceHandcount.equals(that.enableBalanceHandcount))
         && ((this.partialValidation == null) ? (that.partialValidation == null) : this.partialValidation.equals(that.partialValidation))
         && ((this.showReAuditAlert == null) ? (that.showReAuditAlert == null) : this.showReAuditAlert.equals(that.showReAuditAlert))
         && ((this.includeNofInOutput == null) ? (that.includeNofInOutput == null) : this.includeNofInOutput.equals(that.includeNofInOutput))
         && ((this.barcodeMinMaxJson == null) ? (that.barcodeMinMaxJson == null) : this.barcodeMinMaxJson.equals(that.barcodeMinMaxJson))
         && ((this.hasAuditPasscode == null) ? (that.hasAuditPasscode == null) : this.hasAuditPasscode.equals(that.hasAuditPasscode))
         && ((this.hasModifyPasscode == null) ? (that.hasModifyPasscode == null) : this.hasModifyPasscode.equals(that.hasModifyPasscode))
         && ((this.hasMultiQuantityPasscode == null) ? (that.hasMultiQuantityPasscode == null) : this.hasMultiQuantityPasscode.equals(that.hasMultiQuantityPasscode))
         && ((this.itemFlaggingJson == null) ? (that.itemFlaggingJson == null) : this.itemFlaggingJson.equals(that.itemFlaggingJson))
         && ((this.scanTypeConfigJson == null) ? (that.scanTypeConfigJson == null) : this.scanTypeConfigJson.equals(that.scanTypeConfigJson))
         && ((this.isBarcodeNumeric == null) ? (that.isBarcodeNumeric == null) : this.isBarcodeNumeric.equals(that.isBarcodeNumeric))
         && ((this.scanBarcodeAndSku == null) ? (that.scanBarcodeAndSku == null) : this.scanBarcodeAndSku.equals(that.scanBarcodeAndSku))
         && ((this.notOnFileOverride == null) ? (that.notOnFileOverride == null) : this.notOnFileOverride.equals(that.notOnFileOverride))
         && ((this.hasNotOnFilePasscode == null) ? (that.hasNotOnFilePasscode == null) : this.hasNotOnFilePasscode.equals(that.hasNotOnFilePasscode))
         && ((this.disableHandCountQuantity == null) ? (that.disableHandCountQuantity == null) : this.disableHandCountQuantity.equals(that.disableHandCountQuantity))
         && ((this.specialProcessingKey == null) ? (that.specialProcessingKey == null) : this.specialProcessingKey.equals(that.specialProcessingKey))
         && ((this.inofAdditionalDataJson == null) ? (that.inofAdditionalDataJson == null) : this.inofAdditionalDataJson.equals(that.inofAdditionalDataJson))
         && ((this.failedHandCountLock == null) ? (that.failedHandCountLock == null) : this.failedHandCountLock.equals(that.failedHandCountLock))
         && ((this.consecutiveScans == null) ? (that.consecutiveScans == null) : this.consecutiveScans.equals(that.consecutiveScans))
         && ((this.isUpceConversion == null) ? (that.isUpceConversion == null) : this.isUpceConversion.equals(that.isUpceConversion))
         && ((this.isUnitCount == null) ? (that.isUnitCount == null) : this.isUnitCount.equals(that.isUnitCount))
         && ((this.unitCountLock == null) ? (that.unitCountLock == null) : this.unitCountLock.equals(that.unitCountLock))
         && ((this.multiQuantityJson == null) ? (that.multiQuantityJson == null) : this.multiQuantityJson.equals(that.multiQuantityJson))
         && ((this.userInputJson == null) ? (that.userInputJson == null) : this.userInputJson.equals(that.userInputJson));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field step multiplies by 1000003 and then XORs in the field's hash. Worked start: 1
        // * 1000003 = 1000003, then XOR the typename hash. At the next multiply the value can
        // leave the int range; 1000003 * 1000003 = 1000006000009, far above 2147483647, so Java
        // keeps only the low 32 bits and does not throw.
        h *= 1000003;
        // typename needs no null guard, because the constructor rejected null.
        h ^= typename.hashCode();
        h *= 1000003;
        // A null field contributes 0 after the multiply, so null and a value hashing to 0 give the
        // same step; equals still tells them apart.
        h ^= (countKey == null) ? 0 : countKey.hashCode();
        h *= 1000003;
        h ^= (configId == null) ? 0 : configId.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so changing exposeGeoLocation from
        // null to true changes this XOR input from 0 to 1231.
        h ^= (exposeGeoLocation == null) ? 0 : exposeGeoLocation.hashCode();
        h *= 1000003;
        h ^= (scanInterval == null) ? 0 : scanInterval.hashCode();
        h *= 1000003;
        h ^= (rememberPassword == null) ? 0 : rememberPassword.hashCode();
        h *= 1000003;
        h ^= (updates == null) ? 0 : updates.hashCode();
        h *= 1000003;
        h ^= (allowDownloads == null) ? 0 : allowDownloads.hashCode();
        h *= 1000003;
        h ^= (allowUploads == null) ? 0 : allowUploads.hashCode();
        h *= 1000003;
        h ^= (appNameTitle == null) ? 0 : appNameTitle.hashCode();
        h *= 1000003;
        h ^= (foregroundColor == null) ? 0 : foregroundColor.hashCode();
        h *= 1000003;
        h ^= (themeColor == null) ? 0 : themeColor.hashCode();
        h *= 1000003;
        h ^= (hideNavGroup == null) ? 0 : hideNavGroup.hashCode();
        h *= 1000003;
        h ^= (featureList == null) ? 0 : featureList.hashCode();
        h *= 1000003;
        h ^= (reportLocation == null) ? 0 : reportLocation.hashCode();
        h *= 1000003;
        h ^= (gpsUrl == null) ? 0 : gpsUrl.hashCode();
        h *= 1000003;
        h ^= (fileSync == null) ? 0 : fileSync.hashCode();
        h *= 1000003;
        h ^= (inactiveDevicesPurgeThreshold == null) ? 0 : inactiveDevicesPurgeThreshold.hashCode();
        h *= 1000003;
        h ^= (autoSync == null) ? 0 : autoSync.hashCode();
        h *= 1000003;
        h ^= (fileDiff == null) ? 0 : fileDiff.hashCode();
        h *= 1000003;
        h ^= (maximumFileSize == null) ? 0 : maximumFileSize.hashCode();
        h *= 1000003;
        h ^= (loginFormName == null) ? 0 : loginFormName.hashCode();
        h *= 1000003;
        h ^= (loginUrlContext == null) ? 0 : loginUrlContext.hashCode();
        h *= 1000003;
        h ^= (loginErrorUrlContext == null) ? 0 : loginErrorUrlContext.hashCode();
        h *= 1000003;
        h ^= (passwordFieldName == null) ? 0 : passwordFieldName.hashCode();
        h *= 1000003;
        h ^= (rejectUntrustedCertificates == null) ? 0 : rejectUntrustedCertificates.hashCode();
        h *= 1000003;
        h ^= (useridFieldName == null) ? 0 : useridFieldName.hashCode();
        h *= 1000003;
        h ^= (termsOfUsageUrl == null) ? 0 : termsOfUsageUrl.hashCode();
        h *= 1000003;
        h ^= (systemMessagesUrl == null) ? 0 : systemMessagesUrl.hashCode();
        h *= 1000003;
        h ^= (barCodeType == null) ? 0 : barCodeType.hashCode();
        h *= 1000003;
        h ^= (apiHostUrl == null) ? 0 : apiHostUrl.hashCode();
        h *= 1000003;
        h ^= (environmentDisplayName == null) ? 0 : environmentDisplayName.hashCode();
        h *= 1000003;
        h ^= (feedbackEmailAddress == null) ? 0 : feedbackEmailAddress.hashCode();
        h *= 1000003;
        h ^= (magicLinkEnabled == null) ? 0 : magicLinkEnabled.hashCode();
        h *= 1000003;
        h ^= (invalidatemOverride == null) ? 0 : invalidatemOverride.hashCode();
        h *= 1000003;
        h ^= (authKey == null) ? 0 : authKey.hashCode();
        h *= 1000003;
        h ^= (s3Path == null) ? 0 : s3Path.hashCode();
        h *= 1000003;
        h ^= (kinesisStream == null) ? 0 : kinesisStream.hashCode();
        h *= 1000003;
        h ^= (cameraTimeout == null) ? 0 : cameraTimeout.hashCode();
        h *= 1000003;
        h ^= (pictureFlow == null) ? 0 : pictureFlow.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (cognitoUserPoolId == null) ? 0 : cognitoUserPoolId.hashCode();
        h *= 1000003;
        h ^= (cognitoClientId == null) ? 0 : cognitoClientId.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeAztec == null) ? 0 : barCodeTypeAztec.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode128 == null) ? 0 : barCodeTypeCode128.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode39 == null) ? 0 : barCodeTypeCode39.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode93 == null) ? 0 : barCodeTypeCode93.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCodaBar == null) ? 0 : barCodeTypeCodaBar.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeDataMatrix == null) ? 0 : barCodeTypeDataMatrix.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeEan13 == null) ? 0 : barCodeTypeEan13.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeEan8 == null) ? 0 : barCodeTypeEan8.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeItf == null) ? 0 : barCodeTypeItf.hashCode();
        h *= 1000003;
        h ^= (barCodeTypePdf417 == null) ? 0 : barCodeTypePdf417.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeQrCode == null) ? 0 : barCodeTypeQrCode.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeUpca == null) ? 0 : barCodeTypeUpca.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeUpce == null) ? 0 : barCodeTypeUpce.hashCode();
        h *= 1000003;
        // Integer hashes to its own value, so an Integer 0 here hashes the same as a null; only
        // equals separates the two.
        h ^= (barCodeTypeAztecLength == null) ? 0 : barCodeTypeAztecLength.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode128Length == null) ? 0 : barCodeTypeCode128Length.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode39Length == null) ? 0 : barCodeTypeCode39Length.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCode93Length == null) ? 0 : barCodeTypeCode93Length.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeCodaBarLength == null) ? 0 : barCodeTypeCodaBarLength.hashCode();
        h *= 1000003;
        h ^= (barCodeQrCodeLength == null) ? 0 : barCodeQrCodeLength.hashCode();
        h *= 1000003;
        h ^= (barCodeDataMatrixLength == null) ? 0 : barCodeDataMatrixLength.hashCode();
        h *= 1000003;
        h ^= (barCodeItfLength == null) ? 0 : barCodeItfLength.hashCode();
        h *= 1000003;
        h ^= (barCodePdf417Length == null) ? 0 : barCodePdf417Length.hashCode();
        h *= 1000003;
        h ^= (barCodeUpcaLength == null) ? 0 : barCodeUpcaLength.hashCode();
        h *= 1000003;
        h ^= (barCodeUpceLength == null) ? 0 : barCodeUpceLength.hashCode();
        h *= 1000003;
        h ^= (barCodeTypeEan8Length == null) ? 0 : barCodeTypeEan8Length.hashCode();
        h *= 1000003;
        h ^= (barCodeEan13Length == null) ? 0 : barCodeEan13Length.hashCode();
        h *= 1000003;
        h ^= (balancePercentage == null) ? 0 : balancePercentage.hashCode();
        h *= 1000003;
        h ^= (inventoryStatus == null) ? 0 : inventoryStatus.hashCode();
        h *= 1000003;
        h ^= (inventoryStartAt == null) ? 0 : inventoryStartAt.hashCode();
        h *= 1000003;
        h ^= (fixtureOrdered == null) ? 0 : fixtureOrdered.hashCode();
        h *= 1000003;
        h ^= (fixtureConfigured == null) ? 0 : fixtureConfigured.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (scannerQueueName == null) ? 0 : scannerQueueName.hashCode();
        h *= 1000003;
        h ^= (scannerQueueUrl == null) ? 0 : scannerQueueUrl.hashCode();
        h *= 1000003;
        h ^= (countQueueName == null) ? 0 : countQueueName.hashCode();
        h *= 1000003;
        h ^= (countQueueUrl == null) ? 0 : countQueueUrl.hashCode();
        h *= 1000003;
        h ^= (isSkusSync == null) ? 0 : isSkusSync.hashCode();
        h *= 1000003;
        h ^= (countDescription == null) ? 0 : countDescription.hashCode();
        h *= 1000003;
        h ^= (advancedAuditPercent == null) ? 0 : advancedAuditPercent.hashCode();
        h *= 1000003;
        h ^= (auditType == null) ? 0 : auditType.hashCode();
        h *= 1000003;
        h ^= (showInvalidPopup == null) ? 0 : showInvalidPopup.hashCode();
        h *= 1000003;
        h ^= (enableBalanceHandcount == null) ? 0 : enableBalanceHandcount.hashCode();
        h *= 1000003;
        h ^= (partialValidation == null) ? 0 : partialValidation.hashCode();
        h *= 1000003;
        h ^= (showReAuditAlert == null) ? 0 : showReAuditAlert.hashCode();
        h *= 1000003;
        h ^= (includeNofInOutput == null) ? 0 : includeNofInOutput.hashCode();
        h *= 1000003;
        h ^= (barcodeMinMaxJson == null) ? 0 : barcodeMinMaxJson.hashCode();
        h *= 1000003;
        h ^= (hasAuditPasscode == null) ? 0 : hasAuditPasscode.hashCode();
        h *= 1000003;
        h ^= (hasModifyPasscode == null) ? 0 : hasModifyPasscode.hashCode();
        h *= 1000003;
        h ^= (hasMultiQuantityPasscode == null) ? 0 : hasMultiQuantityPasscode.hashCode();
        h *= 1000003;
        h ^= (itemFlaggingJson == null) ? 0 : itemFlaggingJson.hashCode();
        h *= 1000003;
        h ^= (scanTypeConfigJson == null) ? 0 : scanTypeConfigJson.hashCode();
        h *= 1000003;
        h ^= (isBarcodeNumeric == null) ? 0 : isBarcodeNumeric.hashCode();
        h *= 1000003;
        h ^= (scanBarcodeAndSku == null) ? 0 : scanBarcodeAndSku.hashCode();
        h *= 1000003;
        h ^= (notOnFileOverride == null) ? 0 : notOnFileOverride.hashCode();
        h *= 1000003;
        h ^= (hasNotOnFilePasscode == null) ? 0 : hasNotOnFilePasscode.hashCode();
        h *= 1000003;
        h ^= (disableHandCountQuantity == null) ? 0 : disableHandCountQuantity.hashCode();
        h *= 1000003;
        h ^= (specialProcessingKey == null) ? 0 : specialProcessingKey.hashCode();
        h *= 1000003;
        h ^= (inofAdditionalDataJson == null) ? 0 : inofAdditionalDataJson.hashCode();
        h *= 1000003;
        h ^= (failedHandCountLock == null) ? 0 : failedHandCountLock.hashCode();
        h *= 1000003;
        h ^= (consecutiveScans == null) ? 0 : consecutiveScans.hashCode();
        h *= 1000003;
        h ^= (isUpceConversion == null) ? 0 : isUpceConversion.hashCode();
        h *= 1000003;
        h ^= (isUnitCount == null) ? 0 : isUnitCount.hashCode();
        h *= 1000003;
        h ^= (unitCountLock == null) ? 0 : unitCountLock.hashCode();
        h *= 1000003;
        h ^= (multiQuantityJson == null) ? 0 : multiQuantityJson.hashCode();
        h *= 1000003;
        h ^= (userInputJson == null) ? 0 : userInputJson.hashCode();
        // Stored before the flag, for the same visibility reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state, so one instance can map any number of objects; each map call reads all
     * fields afresh and builds a new UpdatedConfig.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdatedConfigSubscription.UpdatedConfig> {
      @Override
      public UpdatedConfigSubscription.UpdatedConfig map(ResponseReader reader) {
        // Reads in index order 0 to 107, each with the reader method matching its factory in
        // $responseFields. Values are not checked here; only __typename is rejected later, by the
        // constructor, when null.
        final String __typename = reader.readString($responseFields[0]);
        final String countKey = reader.readString($responseFields[1]);
        // readCustomType returns Object; the cast throws ClassCastException if the value produced
        // for CustomType.ID is not a String.
        final String configId = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Boolean exposeGeoLocation = reader.readBoolean($responseFields[3]);
        final String scanInterval = reader.readString($responseFields[4]);
        final Boolean rememberPassword = reader.readBoolean($responseFields[5]);
        final Boolean updates = reader.readBoolean($responseFields[6]);
        final Boolean allowDownloads = reader.readBoolean($responseFields[7]);
        final Boolean allowUploads = reader.readBoolean($responseFields[8]);
        final String appNameTitle = reader.readString($responseFields[9]);
        final String foregroundColor = reader.readString($responseFields[10]);
        final String themeColor = reader.readString($responseFields[11]);
        final String hideNavGroup = reader.readString($responseFields[12]);
        final String featureList = reader.readString($responseFields[13]);
        final Boolean reportLocation = reader.readBoolean($responseFields[14]);
        final String gpsUrl = reader.readString($responseFields[15]);
        final Boolean fileSync = reader.readBoolean($responseFields[16]);
        final String inactiveDevicesPurgeThreshold = reader.readString($responseFields[17]);
        final Boolean autoSync = reader.readBoolean($responseFields[18]);
        final Boolean fileDiff = reader.readBoolean($responseFields[19]);
        final String maximumFileSize = reader.readString($responseFields[20]);
        final String loginFormName = reader.readString($responseFields[21]);
        final String loginUrlContext = reader.readString($responseFields[22]);
        final String loginErrorUrlContext = reader.readString($responseFields[23]);
        final String passwordFieldName = reader.readString($responseFields[24]);
        final Boolean rejectUntrustedCertificates = reader.readBoolean($responseFields[25]);
        final String useridFieldName = reader.readString($responseFields[26]);
        final String termsOfUsageUrl = reader.readString($responseFields[27]);
        final String systemMessagesUrl = reader.readString($responseFields[28]);
        final String barCodeType = reader.readString($responseFields[29]);
        final String apiHostUrl = reader.readString($responseFields[30]);
        final String environmentDisplayName = reader.readString($responseFields[31]);
        final String feedbackEmailAddress = reader.readString($responseFields[32]);
        final Boolean magicLinkEnabled = reader.readBoolean($responseFields[33]);
        final Boolean invalidatemOverride = reader.readBoolean($responseFields[34]);
        final String authKey = reader.readString($responseFields[35]);
        final String s3Path = reader.readString($responseFields[36]);
        final String kinesisStream = reader.readString($responseFields[37]);
        final String cameraTimeout = reader.readString($responseFields[38]);
        final Boolean pictureFlow = reader.readBoolean($responseFields[39]);
        final String type = reader.readString($responseFields[40]);
        final String cognitoUserPoolId = reader.readString($responseFields[41]);
        final String cognitoClientId = reader.readString($responseFields[42]);
        final Boolean barCodeTypeAztec = reader.readBoolean($responseFields[43]);
        final Boolean barCodeTypeCode128 = reader.readBoolean($responseFields[44]);
        final Boolean barCodeTypeCode39 = reader.readBoolean($responseFields[45]);
        final Boolean barCodeTypeCode93 = reader.readBoolean($responseFields[46]);
        final Boolean barCodeTypeCodaBar = reader.readBoolean($responseFields[47]);
        final Boolean barCodeTypeDataMatrix = reader.readBoolean($responseFields[48]);
        final Boolean barCodeTypeEan13 = reader.readBoolean($responseFields[49]);
        final Boolean barCodeTypeEan8 = reader.readBoolean($responseFields[50]);
        final Boolean barCodeTypeItf = reader.readBoolean($responseFields[51]);
        final Boolean barCodeTypePdf417 = reader.readBoolean($responseFields[52]);
        final Boolean barCodeTypeQrCode = reader.readBoolean($responseFields[53]);
        final Boolean barCodeTypeUpca = reader.readBoolean($responseFields[54]);
        final Boolean barCodeTypeUpce = reader.readBoolean($responseFields[55]);
        final Integer barCodeTypeAztecLength = reader.readInt($responseFields[56]);
        final Integer barCodeTypeCode128Length = reader.readInt($responseFields[57]);
        final Integer barCodeTypeCode39Length = reader.readInt($responseFields[58]);
        final Integer barCodeTypeCode93Length = reader.readInt($responseFields[59]);
        final Integer barCodeTypeCodaBarLength = reader.readInt($responseFields[60]);
        final Integer barCodeQrCodeLength = reader.readInt($responseFields[61]);
        final Integer barCodeDataMatrixLength = reader.readInt($responseFields[62]);
        final Integer barCodeItfLength = reader.readInt($responseFields[63]);
        final Integer barCodePdf417Length = reader.readInt($responseFields[64]);
        final Integer barCodeUpcaLength = reader.readInt($responseFields[65]);
        final Integer barCodeUpceLength = reader.readInt($responseFields[66]);
        final Integer barCodeTypeEan8Length = reader.readInt($responseFields[67]);
        final Integer barCodeEan13Length = reader.readInt($responseFields[68]);
        final Integer balancePercentage = reader.readInt($responseFields[69]);
        final String inventoryStatus = reader.readString($responseFields[70]);
        final String inventoryStartAt = reader.readString($responseFields[71]);
        final Integer fixtureOrdered = reader.readInt($responseFields[72]);
        final Integer fixtureConfigured = reader.readInt($responseFields[73]);
        final String customerName = reader.readString($responseFields[74]);
        final String scannerQueueName = reader.readString($responseFields[75]);
        final String scannerQueueUrl = reader.readString($responseFields[76]);
        final String countQueueName = reader.readString($responseFields[77]);
        final String countQueueUrl = reader.readString($responseFields[78]);
        final Boolean isSkusSync = reader.readBoolean($responseFields[79]);
        final String countDescription = reader.readString($responseFields[80]);
        final Integer advancedAuditPercent = reader.readInt($responseFields[81]);
        final String auditType = reader.readString($responseFields[82]);
        final Boolean showInvalidPopup = reader.readBoolean($responseFields[83]);
        final Boolean enableBalanceHandcount = reader.readBoolean($responseFields[84]);
        final Boolean partialValidation = reader.readBoolean($responseFields[85]);
        final Boolean showReAuditAlert = reader.readBoolean($responseFields[86]);
        final Boolean includeNofInOutput = reader.readBoolean($responseFields[87]);
        final String barcodeMinMaxJson = reader.readString($responseFields[88]);
        final Boolean hasAuditPasscode = reader.readBoolean($responseFields[89]);
        final Boolean hasModifyPasscode = reader.readBoolean($responseFields[90]);
        final Boolean hasMultiQuantityPasscode = reader.readBoolean($responseFields[91]);
        final String itemFlaggingJson = reader.readString($responseFields[92]);
        final String scanTypeConfigJson = reader.readString($responseFields[93]);
        final Boolean isBarcodeNumeric = reader.readBoolean($responseFields[94]);
        final Boolean scanBarcodeAndSku = reader.readBoolean($responseFields[95]);
        final Boolean notOnFileOverride = reader.readBoolean($responseFields[96]);
        final Boolean hasNotOnFilePasscode = reader.readBoolean($responseFields[97]);
        // readInt matches the forInt entry at index 98; reading it with readBoolean would not
        // agree with the table.
        final Integer disableHandCountQuantity = reader.readInt($responseFields[98]);
        final String specialProcessingKey = reader.readString($responseFields[99]);
        final String inofAdditionalDataJson = reader.readString($responseFields[100]);
        final Boolean failedHandCountLock = reader.readBoolean($responseFields[101]);
        final Integer consecutiveScans = reader.readInt($responseFields[102]);
        final Boolean isUpceConversion = reader.readBoolean($responseFields[103]);
        final Boolean isUnitCount = reader.readBoolean($responseFields[104]);
        final Boolean unitCountLock = reader.readBoolean($responseFields[105]);
        final String multiQuantityJson = reader.readString($responseFields[106]);
        final String userInputJson = reader.readString($responseFields[107]);
        // Arguments follow the constructor's parameter order, which matches the index order.
        // Swapping two adjacent arguments of the same type here still compiles and stores each
        // value in the other's field, which equals, hashCode and toString then report faithfully.
        return new UpdatedConfigSubscription.UpdatedConfig(__typename, countKey, configId, exposeGeoLocation, scanInterval, rememberPassword, updates, allowDownloads, allowUploads, appNameTitle, foregroundColor, themeColor, hideNavGroup, featureList, reportLocation, gpsUrl, fileSync, inactiveDevicesPurgeThreshold, autoSync, fileDiff, maximumFileSize, loginFormName, loginUrlContext, loginErrorUrlContext, passwordFieldName, rejectUntrustedCertificates, useridFieldName, termsOfUsageUrl, systemMessagesUrl, barCodeType, apiHostUrl, environmentDisplayName, feedbackEmailAddress, magicLinkEnabled, invalidatemOverride, authKey, s3Path, kinesisStream, cameraTimeout, pictureFlow, type, cognitoUserPoolId, cognitoClientId, barCodeTypeAztec, barCodeTypeCode128, barCodeTypeCode39, barCodeTypeCode93, barCodeTypeCodaBar, barCodeTypeDataMatrix, barCodeTypeEan13, barCodeTypeEan8, barCodeTypeItf, barCodeTypePdf417, barCodeTypeQrCode, barCodeTypeUpca, barCodeTypeUpce, barCodeTypeAztecLength, barCodeTypeCode128Length, barCodeTypeCode39Length, barCodeTypeCode93Length, barCodeTypeCodaBarLength, barCodeQrCodeLength, barCodeDataMatrixLength, barCodeItfLength, barCodePdf417Length, barCodeUpcaLength, barCodeUpceLength, barCodeTypeEan8Length, barCodeEan13Length, balancePercentage, inventoryStatus, inventoryStartAt, fixtureOrdered, fixtureConfigured, customerName, scannerQueueName, scannerQueueUrl, countQueueName, countQueueUrl, isSkusSync, countDescription, advancedAuditPercent, auditType, showInvalidPopup, enableBalanceHandcount, partialValidation, showReAuditAlert, includeNofInOutput, barcodeMinMaxJson, hasAuditPasscode, hasModifyPasscode, hasMultiQuantityPasscode, itemFlaggingJson, scanTypeConfigJson, isBarcodeNumeric, scanBarcodeAndSku, notOnFileOverride, hasNotOnFilePasscode, disableHandCountQuantity, specialProcessingKey, inofAdditionalDataJson, failedHandCountLock, consecutiveScans, isUpceConversion, isUnitCount, unitCountLock, multiQuantityJson, userInputJson);
      }
    }
  }
}
