/*
 * Sends one GraphQL query that fetches a single mobile configuration record, selected by three
 * required string arguments, and turns the reply into immutable Java objects. A caller creates the
 * query through the constructor or through Builder. Through its Query methods the query supplies
 * three things: the fixed query text, an immutable Variables object, and a mapper that builds Data
 * from a ResponseReader. Data.Mapper hands the nested object to GetMobileConfig.Mapper, which
 * reads 108 fields by their position in the static responseFields array. That same array drives
 * the marshaller and must follow the field order of the query text. Data and GetMobileConfig each
 * compute their toString and hashCode results once and cache them in volatile fields.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data fills both the raw and the wrapped type parameters of Query, which is why wrapData can
 * return its argument untouched. The only per-instance state is the Variables object, fixed in the
 * constructor and never replaced, so a query object does not change after it is created.
 */
public final class GetMobileConfigQuery implements Query<GetMobileConfigQuery.Data, GetMobileConfigQuery.Data, GetMobileConfigQuery.Variables> {
  /**
   * One shared, stateless OperationName is enough because its only method returns a fixed string,
   * so name() hands out this instance instead of allocating a new one per call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the name written after the query keyword in queryDocument(). Change both together,
      // or the two descriptions of the operation will no longer agree.
      return "GetMobileConfig";
    }
  };

  /**
   * Assigned once in the constructor and never reassigned, so variables() gives back the same
   * immutable object on every call.
   */
  private final GetMobileConfigQuery.Variables variables;

  /**
   * The query text declares all three arguments as String!, so each one is rejected here when
   * null. An empty string passes these checks and is sent unchanged, because no length or content
   * test is made.
   */
  public GetMobileConfigQuery(@Nonnull String countkey, @Nonnull String sid,
      @Nonnull String apiVersion) {
    // Utils.checkNotNull throws a NullPointerException carrying the second argument as its
    // message, so a missing countkey fails on the client with the text "countkey == null" before
    // any request is built.
    Utils.checkNotNull(countkey, "countkey == null");
    Utils.checkNotNull(sid, "sid == null");
    Utils.checkNotNull(apiVersion, "apiVersion == null");
    // Variables is created only after all three checks have passed, so every Variables instance
    // made through this constructor holds three non-null strings.
    this.variables = new GetMobileConfigQuery.Variables(countkey, sid, apiVersion);
  }

  @Override
  public String operationId() {
    // Returned verbatim on every call. Nothing in this class derives it from queryDocument(), so
    // editing the query text leaves this value as it is.
    return "5dd0a3fc65cf31313a3625f3d47da8f1f56e5900c4eee3a7fb2fda04707d38e1";
  }

  @Override
  public String queryDocument() {
    // The selection order in this text is the order of GetMobileConfig.responseFields, of its
    // marshaller and of its Mapper, with __typename first at index 0. The Java code picks each
    // ResponseField by array index. Adding, removing or moving a selected field therefore means
    // changing the text, the array, the field list, the constructor, the marshaller, the mapper,
    // equals, hashCode and toString at the same position.
    return "query GetMobileConfig($countkey: String!, $sid: String!, $apiVersion: String!) {\n"
        + "  getMobileConfig(countkey: $countkey, sid: $sid, apiVersion: $apiVersion) {\n"
        + "    __typename\n"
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
  }

  @Override
  public GetMobileConfigQuery.Data wrapData(GetMobileConfigQuery.Data data) {
    // This is an identity mapping. Data is both the raw and the wrapped result type, so there is
    // nothing to convert.
    return data;
  }

  @Override
  public GetMobileConfigQuery.Variables variables() {
    // Returns the stored instance directly. Variables has only final fields and exposes its map
    // through a read-only view, so callers cannot change the query's arguments through it.
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetMobileConfigQuery.Data> responseFieldMapper() {
    // Each call creates a new Data.Mapper, which also creates its own GetMobileConfig.Mapper.
    // Neither mapper keeps per-response state, so the only cost of a fresh pair is the allocation.
    return new GetMobileConfigQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    // Returns the shared constant, so every query instance reports the same OperationName object.
    return OPERATION_NAME;
  }

  public static Builder builder() {
    // This is the public way to get a Builder, because the Builder constructor is package-private.
    return new Builder();
  }

  /**
   * A mutable holder for the three arguments. The setters accept any value, including null, and
   * validation happens only in build(). The builder is not reset by build(), so calling build()
   * twice gives two separate query objects with the same arguments.
   */
  public static final class Builder {
    private @Nonnull String countkey;

    private @Nonnull String sid;

    private @Nonnull String apiVersion;

    /**
     * Package-private, so code outside io.peldatia.android must obtain a Builder through
     * GetMobileConfigQuery.builder().
     */
    Builder() {
    }

    public Builder countkey(@Nonnull String countkey) {
      // A later call overwrites an earlier value, so only the last value set before build() is
      // used.
      this.countkey = countkey;
      // Returning this lets callers chain the setters, for example
      // builder().countkey(a).sid(b).apiVersion(c).build().
      return this;
    }

    public Builder sid(@Nonnull String sid) {
      // Like countkey(), this accepts null and stores it. The rejection happens only when build()
      // runs.
      this.sid = sid;
      return this;
    }

    public Builder apiVersion(@Nonnull String apiVersion) {
      // The value is stored without any check. apiVersion is the third variable in both valueMap()
      // and the marshaller output.
      this.apiVersion = apiVersion;
      return this;
    }

    public GetMobileConfigQuery build() {
      // The checks run in the order countkey, sid, apiVersion. When several values are missing,
      // the exception names countkey first, and the others are reported only one at a time on
      // later attempts.
      Utils.checkNotNull(countkey, "countkey == null");
      Utils.checkNotNull(sid, "sid == null");
      Utils.checkNotNull(apiVersion, "apiVersion == null");
      // The constructor repeats the same three checks. They always pass at this point, so the
      // builder path and the direct constructor enforce one rule.
      return new GetMobileConfigQuery(countkey, sid, apiVersion);
    }
  }

  /**
   * Immutable argument set for one query. The three values are held both as typed fields, which
   * marshaller() writes, and in an ordered map, which valueMap() exposes. Both come from the same
   * constructor arguments.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Typed copy read by the InputFieldMarshaller. The same string is stored under the key
     * "countkey" in valueMap.
     */
    private final @Nonnull String countkey;

    private final @Nonnull String sid;

    private final @Nonnull String apiVersion;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() iterates countkey, sid, apiVersion, the
     * same order marshaller() writes them. Being transient, the map is skipped by default Java
     * serialization of a Variables object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The only caller in this class is the outer constructor, which has already rejected nulls, so
     * the values are stored without repeating the checks.
     */
    Variables(@Nonnull String countkey, @Nonnull String sid, @Nonnull String apiVersion) {
      this.countkey = countkey;
      this.sid = sid;
      this.apiVersion = apiVersion;
      // The keys are the variable names used in the query text ($countkey, $sid, $apiVersion) and
      // in the "variableName" entries of Data.responseFields. All three places must use the same
      // spelling.
      this.valueMap.put("countkey", countkey);
      this.valueMap.put("sid", sid);
      // This is the last key inserted, so it comes last when the map is iterated.
      this.valueMap.put("apiVersion", apiVersion);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, not a copy. Callers cannot add or remove entries, and the
      // backing map is written only in the constructor, so the view's contents never change after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that writes the typed fields, not the map. The two
      // outputs agree only because both were filled from the same three constructor arguments.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // writeString fits all three variables because the query declares them as String!. The
          // values are non-null whenever this object came through the outer constructor.
          writer.writeString("countkey", countkey);
          writer.writeString("sid", sid);
          // The write order matches the insertion order of valueMap, so both representations list
          // the variables the same way.
          writer.writeString("apiVersion", apiVersion);
        }
      };
    }
  }

  /**
   * contains mobile config data
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field, an object named getMobileConfig. Its three argument entries
     * do not hold values: each is a map whose "kind" is "Variable" and whose "variableName" names
     * the query variable. The true flag marks the field as optional, so Data may hold null. The
     * argument order here (countkey, apiVersion, sid) differs from the variable order, but each
     * entry is keyed by argument name. The builders are sized 3 and 2 to match their entry counts.
     */
    static final ResponseField[] responseFields = {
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

    /**
     * Holds null when the response carried no object for the root field, which the optional flag
     * in responseFields[0] permits. Code reading getMobileConfig() must test for null before using
     * it.
     */
    final @Nullable GetMobileConfigQuery.GetMobileConfig mobileConfig;

    /**
     * Filled the first time toString() runs. Because it is volatile, a string built by one thread
     * is visible to others. Two threads may both build it on first use, which only costs repeated
     * work since both results are equal.
     */
    private volatile String stringCache;

    /**
     * hashCode() writes this value before it sets hashCodeComputed. Both fields are volatile, so a
     * thread that reads the flag as true also sees the stored value.
     */
    private volatile int hashCodeValue;

    /**
     * Stays false until the first hashCode() call. After that it is never reset, which is correct
     * because mobileConfig is final.
     */
    private volatile boolean hashCodeComputed;

    public Data(@Nullable GetMobileConfigQuery.GetMobileConfig mobileConfig) {
      // No null check is made, because the root field is optional. equals, hashCode, toString and
      // the marshaller each handle the null case.
      this.mobileConfig = mobileConfig;
    }

    public @Nullable GetMobileConfigQuery.GetMobileConfig getMobileConfig() {
      // May return null, as described on the field.
      return this.mobileConfig;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no config, null is passed instead of a nested marshaller, so the writer
          // records a null value for getMobileConfig rather than an empty object.
          writer.writeObject(responseFields[0], mobileConfig != null ? mobileConfig.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // mobileConfig is final, so the cached text never goes stale. For example, a Data with no
      // config caches the text Data{getMobileConfig=null}, and every later call returns that same
      // String object.
      if (stringCache == null) {
        stringCache = "Data{"
          + "getMobileConfig=" + mobileConfig
          + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      // The same-reference shortcut skips the nested comparison of all 108 GetMobileConfig fields.
      if (o == this) {
        return true;
      }
      // instanceof also returns false for null, so equals(null) falls through to false without a
      // separate check.
      if (o instanceof GetMobileConfigQuery.Data) {
        GetMobileConfigQuery.Data that = (GetMobileConfigQuery.Data) o;
        // Two nulls count as equal. Otherwise the comparison goes to GetMobileConfig.equals, so
        // Data objects built from separate but identical responses are equal.
        return ((this.mobileConfig == null) ? (that.mobileConfig == null) : this.mobileConfig.equals(that.mobileConfig));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starts from 1 and multiplies by 1000003 before mixing in the config's hash. With a null
        // config the result is 1 * 1000003 ^ 0 = 1000003. With a config whose hash is x, the
        // result is 1000003 ^ x.
        int h = 1;
        h *= 1000003;
        h ^= (mobileConfig == null) ? 0 : mobileConfig.hashCode();
        // The value is stored before the flag is set, so no thread can see the flag set while the
        // value is still 0 from initialization.
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      // Later calls return the stored number without asking mobileConfig to recompute its own
      // 108-field hash.
      return hashCodeValue;
    }

    /**
     * Turns the response into Data by reading the single root field and handing its nested reader
     * to a GetMobileConfig.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetMobileConfigQuery.Data> {
      /**
       * Created together with this Data.Mapper and reused for every response the mapper handles.
       * GetMobileConfig.Mapper has no fields, so reusing it carries no state between responses.
       */
      final GetMobileConfigQuery.GetMobileConfig.Mapper getMobileConfigMapper = new GetMobileConfigQuery.GetMobileConfig.Mapper();

      @Override
      public GetMobileConfigQuery.Data map(ResponseReader reader) {
        // responseFields[0] gives the reader the root field's name and its variable-based
        // arguments. The anonymous ObjectReader passes the nested reader on to
        // getMobileConfigMapper. Whatever readObject returns, including null for the optional
        // field, is stored as is.
        final GetMobileConfigQuery.GetMobileConfig mobileConfig = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<GetMobileConfigQuery.GetMobileConfig>() {
          @Override
          public GetMobileConfigQuery.GetMobileConfig read(
              ResponseReader reader) {
            // The nested reader is scoped to the getMobileConfig object, so the indexes used
            // inside GetMobileConfig.Mapper refer to that object's fields, not to the root.
            return getMobileConfigMapper.map(reader);
          }
        });
        // Data accepts null, so a response without a config still yields a Data object rather than
        // an exception.
        return new GetMobileConfigQuery.Data(mobileConfig);
      }
    }
  }

  /**
   * Immutable value object for one configuration record of 108 fields. Only typename must be
   * non-null. Every other field may be null, and the Boolean and Integer fields are boxed so that
   * null, meaning no value, stays separate from false or 0. Instances come from Mapper.map and are
   * written back through marshaller().
   */
  public static class GetMobileConfig {
    /**
     * The position of each entry is what the Java code relies on: marshaller() and Mapper.map()
     * address entries as responseFields[i], and the constructor takes its values in the same
     * order. The factory fixes the wire type: forBoolean, forInt, forString, or forCustomType with
     * CustomType.ID for index 1. The fourth argument is the optional flag; it is false only for
     * __typename at index 0 and true for the other 107 entries.
     */
    static final ResponseField[] responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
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
        ResponseField.forString("countkey", "countkey", null, true, Collections.<ResponseField.Condition>emptyList()),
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
     * The only field the constructor checks, so it is non-null in every constructed object. That
     * is why equals and hashCode call its methods without testing for null first.
     */
    final @Nonnull String typename;

    /**
     * Declared on the wire with CustomType.ID, but stored here as a String. Mapper.map casts the
     * value read for index 1 to String.
     */
    final @Nullable String id;

    /**
     * Here and in the other Boolean fields, null means no value was supplied, which is different
     * from false. Unboxing such a field into a boolean, for example in an if condition, throws a
     * NullPointerException when the field is null.
     */
    final @Nullable Boolean exposeGeoLocation;

    /**
     * Read with forString at index 3 and kept as raw text. This class never parses or validates
     * its content, so any conversion is left to the code that reads it.
     */
    final @Nullable String scaninterval;

    final @Nullable Boolean rememberPassword;

    final @Nullable Boolean updates;

    final @Nullable Boolean allowDownloads;

    final @Nullable Boolean allowUploads;

    final @Nullable String appNameTitle;

    final @Nullable String foregroundColor;

    final @Nullable String themeColor;

    final @Nullable String hideNavGroup;

    final @Nullable String featureList;

    final @Nullable Boolean reportLocation;

    /**
     * The Java name gpsUrl maps to the wire name GPSUrl only through responseFields[14]. Renaming
     * the Java field does not affect the wire, but changing the ResponseField name does.
     */
    final @Nullable String gpsUrl;

    final @Nullable Boolean fileSync;

    /**
     * Like scaninterval, this value (index 16) is a String on the wire. maximumFileSize at index
     * 19 and cameraTimeout at index 37 are the same, and all three are stored without parsing.
     */
    final @Nullable String inactiveDevicesPurgeThreshold;

    final @Nullable Boolean autoSync;

    final @Nullable Boolean fileDiff;

    final @Nullable String maximumFileSize;

    final @Nullable String loginFormName;

    final @Nullable String loginUrlContext;

    final @Nullable String loginErrorUrlContext;

    final @Nullable String passwordFieldName;

    final @Nullable Boolean rejectUntrustedCertificates;

    final @Nullable String useridFieldName;

    /**
     * The wire spells the name TermsOfUsageURL, and systemMessagesUrl below is SystemMessagesURL.
     * The Java spelling differs in case only, and toString prints the wire form.
     */
    final @Nullable String termsOfUsageUrl;

    final @Nullable String systemMessagesUrl;

    final @Nullable String barCodeType;

    final @Nullable String apiHostUrl;

    final @Nullable String environmentDisplayName;

    final @Nullable String feedbackEmailAddress;

    final @Nullable Boolean magicLinkEnabled;

    final @Nullable Boolean invalidatemOverride;

    final @Nullable String authKey;

    final @Nullable String s3Path;

    final @Nullable String kinesisStream;

    final @Nullable String cameraTimeout;

    final @Nullable Boolean pictureFlow;

    /**
     * This is the countkey returned in the response at index 39. It is separate from
     * Variables.countkey, and nothing in this class checks that the two match.
     */
    final @Nullable String countkey;

    final @Nullable String type;

    /**
     * The wire spells these names CognitoUserPoolid and CognitoClientid, with a lower-case final
     * d. The ResponseField entries at indices 41 and 42 keep that spelling.
     */
    final @Nullable String cognitoUserPoolId;

    final @Nullable String cognitoClientId;

    /**
     * Thirteen independent Boolean flags occupy indices 43 through 55. Each may be null
     * separately, and no rule here ties one flag to another.
     */
    final @Nullable Boolean barCodeTypeAztec;

    final @Nullable Boolean barCodeTypeCode128;

    final @Nullable Boolean barCodeTypeCode39;

    final @Nullable Boolean barCodeTypeCode93;

    final @Nullable Boolean barCodeTypeCodaBar;

    final @Nullable Boolean barCodeTypeDataMatrix;

    final @Nullable Boolean barCodeTypeEan13;

    final @Nullable Boolean barCodeTypeEan8;

    final @Nullable Boolean barCodeTypeItf;

    final @Nullable Boolean barCodeTypePdf417;

    final @Nullable Boolean barCodeTypeQrCode;

    final @Nullable Boolean barCodeTypeUpca;

    final @Nullable Boolean barCodeTypeUpce;

    /**
     * Thirteen Integer values occupy indices 56 through 68. Their order is not the flag order:
     * QRCode is the sixth length but the eleventh flag, and EAN13 is the last length but the
     * seventh flag. So a length cannot be found by adding a fixed offset to a flag's index.
     */
    final @Nullable Integer barCodeTypeAztecLength;

    final @Nullable Integer barCodeTypeCode128Length;

    final @Nullable Integer barCodeTypeCode39Length;

    final @Nullable Integer barCodeTypeCode93Length;

    final @Nullable Integer barCodeTypeCodaBarLength;

    /**
     * The wire name is BarCodeQRCodeLength, without the Type segment that the first five lengths
     * use. BarCodeDataMatrixLength through BarCodeUPCELength and BarCodeEAN13Length follow the
     * same shorter pattern, while BarCodeTypeEAN8Length keeps Type.
     */
    final @Nullable Integer barCodeQrCodeLength;

    final @Nullable Integer barCodeDataMatrixLength;

    final @Nullable Integer barCodeItfLength;

    final @Nullable Integer barCodePdf417Length;

    final @Nullable Integer barCodeUpcaLength;

    final @Nullable Integer barCodeUpceLength;

    final @Nullable Integer barCodeTypeEan8Length;

    final @Nullable Integer barCodeEan13Length;

    /**
     * An Integer stored as received. No range check is applied here, so any int value or null can
     * appear.
     */
    final @Nullable Integer balancePercentage;

    final @Nullable String inventoryStatus;

    /**
     * Kept as a String rather than a date or time type. No parsing happens in this class, so the
     * format is whatever the server sends.
     */
    final @Nullable String inventoryStartAt;

    final @Nullable Integer fixtureOrdered;

    final @Nullable Integer fixtureConfigured;

    final @Nullable String customerName;

    /**
     * Camel-case Java names for the snake_case wire names scanner_queue_name, scanner_queue_url,
     * count_queue_name and count_queue_url, at indices 75 to 78. toString prints the snake_case
     * form.
     */
    final @Nullable String scannerQueueName;

    final @Nullable String scannerQueueUrl;

    final @Nullable String countQueueName;

    final @Nullable String countQueueUrl;

    final @Nullable Boolean isSkusSync;

    final @Nullable String countDescription;

    final @Nullable Integer advancedAuditPercent;

    final @Nullable String auditType;

    /**
     * The wire name is all lower case (showinvalidpopup at index 83). The camel-case spelling
     * exists only on the Java side.
     */
    final @Nullable Boolean showInvalidPopup;

    final @Nullable Boolean enableBalanceHandcount;

    final @Nullable Boolean partialValidation;

    final @Nullable Boolean showReAuditAlert;

    final @Nullable Boolean includeNofInOutput;

    /**
     * This field and the other fields ending in Json (indices 88, 92, 93, 100, 106 and 107) arrive
     * as plain Strings. Nothing here parses them, so malformed content is stored without any error
     * and reaches whoever reads the accessor.
     */
    final @Nullable String barcodeMinMaxJson;

    final @Nullable Boolean hasAuditPasscode;

    final @Nullable Boolean hasModifyPasscode;

    final @Nullable Boolean hasMultiQuantityPasscode;

    final @Nullable String itemFlaggingJson;

    final @Nullable String scanTypeConfigJson;

    final @Nullable Boolean isBarcodeNumeric;

    final @Nullable Boolean scanBarcodeAndSku;

    final @Nullable Boolean notOnFileOverride;

    final @Nullable Boolean hasNotOnFilePasscode;

    /**
     * Typed Integer on the wire (forInt at index 98), not Boolean. Zero, negative values and null
     * all pass through unchanged.
     */
    final @Nullable Integer disableHandCountQuantity;

    final @Nullable String specialProcessingKey;

    final @Nullable String inofAdditionalDataJson;

    final @Nullable Boolean failedHandCountLock;

    final @Nullable Integer consecutiveScans;

    final @Nullable Boolean isUpceConversion;

    final @Nullable Boolean isUnitCount;

    final @Nullable Boolean unitCountLock;

    final @Nullable String multiQuantityJson;

    final @Nullable String userInputJson;

    /**
     * Built by toString() from final fields, so the cached text always matches the object. It is
     * left out of equals and hashCode because it is derived data.
     */
    private volatile String stringCache;

    /**
     * Written before hashCodeComputed. Since both fields are volatile, a thread that reads the
     * flag as true is guaranteed to see this value.
     */
    private volatile int hashCodeValue;

    /**
     * Set once after the first hash computation and never cleared, which is correct because every
     * hashed field is final.
     */
    private volatile boolean hashCodeComputed;

    /**
     * Positional constructor taking all 108 values in responseFields order; Mapper.map is its
     * caller in this class. Many neighbouring parameters share a type, so two swapped arguments
     * still compile and silently put values into the wrong fields. New fields must go in at the
     * matching position in every list.
     */
    public GetMobileConfig(@Nonnull String typename, @Nullable String id,
        @Nullable Boolean exposeGeoLocation, @Nullable String scaninterval,
        @Nullable Boolean rememberPassword, @Nullable Boolean updates,
        @Nullable Boolean allowDownloads, @Nullable Boolean allowUploads,
        @Nullable String appNameTitle, @Nullable String foregroundColor,
        @Nullable String themeColor, @Nullable String hideNavGroup,
        @Nullable String featureList, @Nullable Boolean reportLocation,
        @Nullable String gpsUrl, @Nullable Boolean fileSync,
        @Nullable String inactiveDevicesPurgeThreshold, @Nullable Boolean autoSync,
        @Nullable Boolean fileDiff, @Nullable String maximumFileSize,
        @Nullable String loginFormName, @Nullable String loginUrlContext,
        @Nullable String loginErrorUrlContext, @Nullable String passwordFieldName,
        @Nullable Boolean rejectUntrustedCertificates, @Nullable String useridFieldName,
        @Nullable String termsOfUsageUrl, @Nullable String systemMessagesUrl,
        @Nullable String barCodeType, @Nullable String apiHostUrl,
        @Nullable String environmentDisplayName, @Nullable String feedbackEmailAddress,
        @Nullable Boolean magicLinkEnabled, @Nullable Boolean invalidatemOverride,
        @Nullable String authKey, @Nullable String s3Path, @Nullable String kinesisStream,
        @Nullable String cameraTimeout, @Nullable Boolean pictureFlow, @Nullable String countkey,
        @Nullable String type, @Nullable String cognitoUserPoolId, @Nullable String cognitoClientId,
        @Nullable Boolean barCodeTypeAztec, @Nullable Boolean barCodeTypeCode128,
        @Nullable Boolean barCodeTypeCode39, @Nullable Boolean barCodeTypeCode93,
        @Nullable Boolean barCodeTypeCodaBar, @Nullable Boolean barCodeTypeDataMatrix,
        @Nullable Boolean barCodeTypeEan13, @Nullable Boolean barCodeTypeEan8,
        @Nullable Boolean barCodeTypeItf, @Nullable Boolean barCodeTypePdf417,
        @Nullable Boolean barCodeTypeQrCode, @Nullable Boolean barCodeTypeUpca,
        @Nullable Boolean barCodeTypeUpce, @Nullable Integer barCodeTypeAztecLength,
        @Nullable Integer barCodeTypeCode128Length, @Nullable Integer barCodeTypeCode39Length,
        @Nullable Integer barCodeTypeCode93Length, @Nullable Integer barCodeTypeCodaBarLength,
        @Nullable Integer barCodeQrCodeLength, @Nullable Integer barCodeDataMatrixLength,
        @Nullable Integer barCodeItfLength, @Nullable Integer barCodePdf417Length,
        @Nullable Integer barCodeUpcaLength, @Nullable Integer barCodeUpceLength,
        @Nullable Integer barCodeTypeEan8Length, @Nullable Integer barCodeEan13Length,
        @Nullable Integer balancePercentage, @Nullable String inventoryStatus,
        @Nullable String inventoryStartAt, @Nullable Integer fixtureOrdered,
        @Nullable Integer fixtureConfigured, @Nullable String customerName,
        @Nullable String scannerQueueName, @Nullable String scannerQueueUrl,
        @Nullable String countQueueName, @Nullable String countQueueUrl,
        @Nullable Boolean isSkusSync, @Nullable String countDescription,
        @Nullable Integer advancedAuditPercent, @Nullable String auditType,
        @Nullable Boolean showInvalidPopup, @Nullable Boolean enableBalanceHandcount,
        @Nullable Boolean partialValidation, @Nullable Boolean showReAuditAlert,
        @Nullable Boolean includeNofInOutput, @Nullable String barcodeMinMaxJson,
        @Nullable Boolean hasAuditPasscode, @Nullable Boolean hasModifyPasscode,
        @Nullable Boolean hasMultiQuantityPasscode, @Nullable String itemFlaggingJson,
        @Nullable String scanTypeConfigJson, @Nullable Boolean isBarcodeNumeric,
        @Nullable Boolean scanBarcodeAndSku, @Nullable Boolean notOnFileOverride,
        @Nullable Boolean hasNotOnFilePasscode, @Nullable Integer disableHandCountQuantity,
        @Nullable String specialProcessingKey, @Nullable String inofAdditionalDataJson,
        @Nullable Boolean failedHandCountLock, @Nullable Integer consecutiveScans,
        @Nullable Boolean isUpceConversion, @Nullable Boolean isUnitCount,
        @Nullable Boolean unitCountLock, @Nullable String multiQuantityJson,
        @Nullable String userInputJson) {
      // This is the only validation in the constructor. A missing __typename fails with the
      // message "__typename == null", while every other argument may be null.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // The remaining fields are stored as given. String, Boolean and Integer are immutable, so no
      // defensive copies are needed for the object to stay unchanged.
      this.id = id;
      this.exposeGeoLocation = exposeGeoLocation;
      this.scaninterval = scaninterval;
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
      this.countkey = countkey;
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
     * Accessors exist for only some fields. The rest, such as authKey or apiHostUrl, are
     * package-private and read directly from within io.peldatia.android.
     */
    public @Nullable String scaninterval() {
      // Returns the raw text from index 3, or null when the server supplied none.
      return this.scaninterval;
    }

    public @Nullable String cameraTimeout() {
      return this.cameraTimeout;
    }

    public @Nullable Boolean pictureFlow() {
      // Returns null when the flag is absent, so testing it with
      // Boolean.TRUE.equals(pictureFlow()) treats both null and false as off without risking an
      // unboxing exception.
      return this.pictureFlow;
    }

    public @Nullable Boolean barCodeTypeAztec() {
      // Returns one of three states. For example, Boolean.TRUE.equals(barCodeTypeAztec()) is true
      // only for TRUE and false for both FALSE and null, whereas if (barCodeTypeAztec()) throws a
      // NullPointerException for null.
      return this.barCodeTypeAztec;
    }

    public @Nullable Boolean barCodeTypeCode128() {
      return this.barCodeTypeCode128;
    }

    public @Nullable Boolean barCodeTypeCode39() {
      return this.barCodeTypeCode39;
    }

    public @Nullable Boolean barCodeTypeCode93() {
      return this.barCodeTypeCode93;
    }

    public @Nullable Boolean barCodeTypeCodaBar() {
      return this.barCodeTypeCodaBar;
    }

    public @Nullable Boolean barCodeTypeDataMatrix() {
      return this.barCodeTypeDataMatrix;
    }

    public @Nullable Boolean barCodeTypeEan13() {
      return this.barCodeTypeEan13;
    }

    public @Nullable Boolean barCodeTypeEan8() {
      return this.barCodeTypeEan8;
    }

    public @Nullable Boolean barCodeTypeItf() {
      return this.barCodeTypeItf;
    }

    public @Nullable Boolean barCodeTypePdf417() {
      return this.barCodeTypePdf417;
    }

    public @Nullable Boolean barCodeTypeQrCode() {
      return this.barCodeTypeQrCode;
    }

    public @Nullable Boolean barCodeTypeUpca() {
      return this.barCodeTypeUpca;
    }

    public @Nullable Boolean barCodeTypeUpce() {
      return this.barCodeTypeUpce;
    }

    public @Nullable Integer barCodeTypeAztecLength() {
      // A raw Integer. Assigning it to an int, as in int n = barCodeTypeAztecLength(), throws a
      // NullPointerException when the value is null.
      return this.barCodeTypeAztecLength;
    }

    public @Nullable Integer barCodeTypeCode128Length() {
      return this.barCodeTypeCode128Length;
    }

    public @Nullable Integer barCodeTypeCode39Length() {
      return this.barCodeTypeCode39Length;
    }

    public @Nullable Integer barCodeTypeCode93Length() {
      return this.barCodeTypeCode93Length;
    }

    public @Nullable Integer barCodeTypeCodaBarLength() {
      return this.barCodeTypeCodaBarLength;
    }

    public @Nullable Integer barCodeQrCodeLength() {
      // The accessor follows the Java field name. The wire name is BarCodeQRCodeLength, so
      // searching the query text for the accessor's spelling will not find it.
      return this.barCodeQrCodeLength;
    }

    public @Nullable Integer barCodeDataMatrixLength() {
      return this.barCodeDataMatrixLength;
    }

    public @Nullable Integer barCodeItfLength() {
      return this.barCodeItfLength;
    }

    public @Nullable Integer barCodePdf417Length() {
      return this.barCodePdf417Length;
    }

    public @Nullable Integer barCodeUpcaLength() {
      return this.barCodeUpcaLength;
    }

    public @Nullable Integer barCodeUpceLength() {
      return this.barCodeUpceLength;
    }

    public @Nullable Integer barCodeTypeEan8Length() {
      // Unlike its EAN13 counterpart barCodeEan13Length(), this name keeps the Type segment,
      // mirroring the wire names BarCodeTypeEAN8Length and BarCodeEAN13Length exactly.
      return this.barCodeTypeEan8Length;
    }

    public @Nullable Integer barCodeEan13Length() {
      return this.barCodeEan13Length;
    }

    public @Nullable Integer balancePercentage() {
      // Returned as received, with no range check and with null possible.
      return this.balancePercentage;
    }

    public @Nullable String inventoryStatus() {
      return this.inventoryStatus;
    }

    public @Nullable String inventoryStartAt() {
      // Raw text; any parsing into a date or time is left to the caller.
      return this.inventoryStartAt;
    }

    public @Nullable String customerName() {
      return this.customerName;
    }

    public @Nullable String scannerQueueName() {
      return this.scannerQueueName;
    }

    public @Nullable String scannerQueueUrl() {
      // Returned exactly as sent, with no URL parsing or validation in this class.
      return this.scannerQueueUrl;
    }

    public @Nullable String countQueueName() {
      return this.countQueueName;
    }

    public @Nullable String countQueueUrl() {
      return this.countQueueUrl;
    }

    /**
     * denotes if its skus counting or non skus counting
     */
    public @Nullable Boolean isSkusSync() {
      // Null means the server did not supply the flag, which is a third state besides true and
      // false.
      return this.isSkusSync;
    }

    public @Nullable String auditType() {
      return this.auditType;
    }

    public @Nullable Boolean showInvalidPopup() {
      // Maps to the all-lower-case wire field showinvalidpopup at index 83.
      return this.showInvalidPopup;
    }

    public @Nullable Boolean enableBalanceHandcount() {
      return this.enableBalanceHandcount;
    }

    public @Nullable Boolean partialValidation() {
      return this.partialValidation;
    }

    /**
     * if true, then show re-audit alert
     */
    public @Nullable Boolean showReAuditAlert() {
      return this.showReAuditAlert;
    }

    public @Nullable Boolean includeNofInOutput() {
      return this.includeNofInOutput;
    }

    public @Nullable String barcodeMinMaxJson() {
      // A raw String. Nothing here checks that it holds well-formed content.
      return this.barcodeMinMaxJson;
    }

    public @Nullable Boolean hasAuditPasscode() {
      return this.hasAuditPasscode;
    }

    public @Nullable Boolean hasModifyPasscode() {
      return this.hasModifyPasscode;
    }

    public @Nullable Boolean hasMultiQuantityPasscode() {
      return this.hasMultiQuantityPasscode;
    }

    public @Nullable String itemFlaggingJson() {
      return this.itemFlaggingJson;
    }

    public @Nullable String scanTypeConfigJson() {
      // Returned unparsed. Each call returns the same String reference, since the field is final.
      return this.scanTypeConfigJson;
    }

    public @Nullable Boolean isBarcodeNumeric() {
      return this.isBarcodeNumeric;
    }

    public @Nullable Boolean scanBarcodeAndSku() {
      return this.scanBarcodeAndSku;
    }

    public @Nullable Boolean notOnFileOverride() {
      return this.notOnFileOverride;
    }

    public @Nullable Boolean hasNotOnFilePasscode() {
      return this.hasNotOnFilePasscode;
    }

    public @Nullable Integer disableHandCountQuantity() {
      // Returns an Integer, not a Boolean. Zero and null are different values here, even though
      // both contribute 0 to hashCode().
      return this.disableHandCountQuantity;
    }

    public @Nullable String specialProcessingKey() {
      return this.specialProcessingKey;
    }

    public @Nullable String inofAdditionalDataJson() {
      return this.inofAdditionalDataJson;
    }

    public @Nullable Boolean failedHandCountLock() {
      return this.failedHandCountLock;
    }

    public @Nullable Integer consecutiveScans() {
      // An Integer from index 102, passed through without any bounds check.
      return this.consecutiveScans;
    }

    /**
     * convert the upca barcode into upce barcode
     */
    public @Nullable Boolean isUpceConversion() {
      return this.isUpceConversion;
    }

    /**
     * enable unit count for the count
     */
    public @Nullable Boolean isUnitCount() {
      return this.isUnitCount;
    }

    public @Nullable Boolean unitCountLock() {
      // Null when not supplied; unboxing a null result throws a NullPointerException.
      return this.unitCountLock;
    }

    public @Nullable String multiQuantityJson() {
      return this.multiQuantityJson;
    }

    public @Nullable String userInputJson() {
      // The last of the accessors. Like the others, it returns the stored reference without
      // copying, which is safe to share because String is immutable.
      return this.userInputJson;
    }

    public ResponseFieldMarshaller marshaller() {
      // Each call returns a new marshaller that writes this object's final fields in
      // responseFields order. Each field uses the writer method that matches its factory:
      // writeString for forString, writeBoolean for forBoolean, writeInt for forInt and
      // writeCustom for forCustomType.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // typename is always non-null at this point. The other writes may pass null, which the
          // optional flag on their ResponseField allows.
          writer.writeString(responseFields[0], typename);
          // The cast works only because index 1 was created with forCustomType. Moving id to
          // another index without updating this line would throw a ClassCastException when the
          // object is marshalled.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], id);
          writer.writeBoolean(responseFields[2], exposeGeoLocation);
          writer.writeString(responseFields[3], scaninterval);
          writer.writeBoolean(responseFields[4], rememberPassword);
          writer.writeBoolean(responseFields[5], updates);
          writer.writeBoolean(responseFields[6], allowDownloads);
          writer.writeBoolean(responseFields[7], allowUploads);
          writer.writeString(responseFields[8], appNameTitle);
          writer.writeString(responseFields[9], foregroundColor);
          writer.writeString(responseFields[10], themeColor);
          writer.writeString(responseFields[11], hideNavGroup);
          writer.writeString(responseFields[12], featureList);
          writer.writeBoolean(responseFields[13], reportLocation);
          writer.writeString(responseFields[14], gpsUrl);
          writer.writeBoolean(responseFields[15], fileSync);
          writer.writeString(responseFields[16], inactiveDevicesPurgeThreshold);
          writer.writeBoolean(responseFields[17], autoSync);
          writer.writeBoolean(responseFields[18], fileDiff);
          writer.writeString(responseFields[19], maximumFileSize);
          writer.writeString(responseFields[20], loginFormName);
          writer.writeString(responseFields[21], loginUrlContext);
          writer.writeString(responseFields[22], loginErrorUrlContext);
          writer.writeString(responseFields[23], passwordFieldName);
          writer.writeBoolean(responseFields[24], rejectUntrustedCertificates);
          writer.writeString(responseFields[25], useridFieldName);
          writer.writeString(responseFields[26], termsOfUsageUrl);
          writer.writeString(responseFields[27], systemMessagesUrl);
          writer.writeString(responseFields[28], barCodeType);
          writer.writeString(responseFields[29], apiHostUrl);
          writer.writeString(responseFields[30], environmentDisplayName);
          writer.writeString(responseFields[31], feedbackEmailAddress);
          writer.writeBoolean(responseFields[32], magicLinkEnabled);
          writer.writeBoolean(responseFields[33], invalidatemOverride);
          writer.writeString(responseFields[34], authKey);
          writer.writeString(responseFields[35], s3Path);
          writer.writeString(responseFields[36], kinesisStream);
          writer.writeString(responseFields[37], cameraTimeout);
          writer.writeBoolean(responseFields[38], pictureFlow);
          writer.writeString(responseFields[39], countkey);
          writer.writeString(responseFields[40], type);
          writer.writeString(responseFields[41], cognitoUserPoolId);
          writer.writeString(responseFields[42], cognitoClientId);
          writer.writeBoolean(responseFields[43], barCodeTypeAztec);
          writer.writeBoolean(responseFields[44], barCodeTypeCode128);
          writer.writeBoolean(responseFields[45], barCodeTypeCode39);
          writer.writeBoolean(responseFields[46], barCodeTypeCode93);
          writer.writeBoolean(responseFields[47], barCodeTypeCodaBar);
          writer.writeBoolean(responseFields[48], barCodeTypeDataMatrix);
          writer.writeBoolean(responseFields[49], barCodeTypeEan13);
          writer.writeBoolean(responseFields[50], barCodeTypeEan8);
          writer.writeBoolean(responseFields[51], barCodeTypeItf);
          writer.writeBoolean(responseFields[52], barCodeTypePdf417);
          writer.writeBoolean(responseFields[53], barCodeTypeQrCode);
          writer.writeBoolean(responseFields[54], barCodeTypeUpca);
          writer.writeBoolean(responseFields[55], barCodeTypeUpce);
          // Integer fields use writeInt. A null Integer is passed on as null rather than being
          // turned into 0.
          writer.writeInt(responseFields[56], barCodeTypeAztecLength);
          writer.writeInt(responseFields[57], barCodeTypeCode128Length);
          writer.writeInt(responseFields[58], barCodeTypeCode39Length);
          writer.writeInt(responseFields[59], barCodeTypeCode93Length);
          writer.writeInt(responseFields[60], barCodeTypeCodaBarLength);
          writer.writeInt(responseFields[61], barCodeQrCodeLength);
          writer.writeInt(responseFields[62], barCodeDataMatrixLength);
          writer.writeInt(responseFields[63], barCodeItfLength);
          writer.writeInt(responseFields[64], barCodePdf417Length);
          writer.writeInt(responseFields[65], barCodeUpcaLength);
          writer.writeInt(responseFields[66], barCodeUpceLength);
          writer.writeInt(responseFields[67], barCodeTypeEan8Length);
          writer.writeInt(responseFields[68], barCodeEan13Length);
          writer.writeInt(responseFields[69], balancePercentage);
          writer.writeString(responseFields[70], inventoryStatus);
          writer.writeString(responseFields[71], inventoryStartAt);
          writer.writeInt(responseFields[72], fixtureOrdered);
          writer.writeInt(responseFields[73], fixtureConfigured);
          writer.writeString(responseFields[74], customerName);
          writer.writeString(responseFields[75], scannerQueueName);
          writer.writeString(responseFields[76], scannerQueueUrl);
          writer.writeString(responseFields[77], countQueueName);
          writer.writeString(responseFields[78], countQueueUrl);
          writer.writeBoolean(responseFields[79], isSkusSync);
          writer.writeString(responseFields[80], countDescription);
          writer.writeInt(responseFields[81], advancedAuditPercent);
          writer.writeString(responseFields[82], auditType);
          writer.writeBoolean(responseFields[83], showInvalidPopup);
          writer.writeBoolean(responseFields[84], enableBalanceHandcount);
          writer.writeBoolean(responseFields[85], partialValidation);
          writer.writeBoolean(responseFields[86], showReAuditAlert);
          writer.writeBoolean(responseFields[87], includeNofInOutput);
          writer.writeString(responseFields[88], barcodeMinMaxJson);
          writer.writeBoolean(responseFields[89], hasAuditPasscode);
          writer.writeBoolean(responseFields[90], hasModifyPasscode);
          writer.writeBoolean(responseFields[91], hasMultiQuantityPasscode);
          writer.writeString(responseFields[92], itemFlaggingJson);
          writer.writeString(responseFields[93], scanTypeConfigJson);
          writer.writeBoolean(responseFields[94], isBarcodeNumeric);
          writer.writeBoolean(responseFields[95], scanBarcodeAndSku);
          writer.writeBoolean(responseFields[96], notOnFileOverride);
          writer.writeBoolean(responseFields[97], hasNotOnFilePasscode);
          writer.writeInt(responseFields[98], disableHandCountQuantity);
          writer.writeString(responseFields[99], specialProcessingKey);
          writer.writeString(responseFields[100], inofAdditionalDataJson);
          writer.writeBoolean(responseFields[101], failedHandCountLock);
          writer.writeInt(responseFields[102], consecutiveScans);
          writer.writeBoolean(responseFields[103], isUpceConversion);
          writer.writeBoolean(responseFields[104], isUnitCount);
          writer.writeBoolean(responseFields[105], unitCountLock);
          writer.writeString(responseFields[106], multiQuantityJson);
          // Index 107 is the last entry, so all 108 fields are written, each exactly once and in
          // array order.
          writer.writeString(responseFields[107], userInputJson);
        }
      };
    }

    /**
     * The labels use the wire spellings, for example ExposeGeoLocation=, scanner_queue_name= and
     * showinvalidpopup=, not the Java field names, and absent values print as null.
     */
    @Override
    public String toString() {
      // Concurrent first calls may each build the string. The results are identical because all
      // fields are final, so whichever write lands last is the one kept.
      if (stringCache == null) {
        stringCache = "GetMobileConfig{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "ExposeGeoLocation=" + exposeGeoLocation + ", "
          + "scaninterval=" + scaninterval + ", "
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
          + "countkey=" + countkey + ", "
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
      // Every later call returns the cached String without rebuilding the long concatenation.
      return stringCache;
    }

    /**
     * Compares all 108 value fields. The three cache fields are left out because they are derived
     * from the others.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof returns false for null. GetMobileConfig is not final, so an instance of a
      // subclass with equal field values also passes this test.
      if (o instanceof GetMobileConfigQuery.GetMobileConfig) {
        GetMobileConfigQuery.GetMobileConfig that = (GetMobileConfigQuery.GetMobileConfig) o;
        // typename is compared directly because the constructor guarantees it is non-null. Every
        // other field uses the null-aware pattern, under which two nulls are equal and null never
        // equals a value. The && chain stops at the first field that differs, so the order of
        // fields affects only how fast unequal objects are rejected.
        return this.typename.equals(that.typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.exposeGeoLocation == null) ? (that.exposeGeoLocation == null) : this.exposeGeoLocation.equals(that.exposeGeoLocation))
         && ((this.scaninterval == null) ? (that.scaninterval == null) : this.scaninterval.equals(that.scaninterval))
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
         && ((this.countkey == null) ? (that.countkey == null) : this.countkey.equals(that.countkey))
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
      // Reached for null or for objects of other types.
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field into h in declaration order, multiplying by 1000003 and then XORing with
      // the field's hash; a null field contributes 0. Java int overflow wraps silently, which is
      // acceptable for a hash. Equal objects walk the same fields with the same null rule, so they
      // get equal results.
      if (!hashCodeComputed) {
        int h = 1;
        // Trace of the first step: h = 1, then h *= 1000003 gives 1000003, then h ^=
        // typename.hashCode(). Each later field repeats the multiply and then the XOR on the
        // running value.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // id is the first nullable field. A null id contributes 0, so after this step h is simply
        // (1000003 ^ typename.hashCode()) * 1000003.
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false. A false flag therefore
        // contributes 1237 while a null flag contributes 0, so the two states hash differently.
        h ^= (exposeGeoLocation == null) ? 0 : exposeGeoLocation.hashCode();
        h *= 1000003;
        h ^= (scaninterval == null) ? 0 : scaninterval.hashCode();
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
        h ^= (countkey == null) ? 0 : countkey.hashCode();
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
        // Integer.hashCode is the int value itself, so a length of 0 contributes 0, exactly as a
        // null length does. Such objects can share a hash, but equals still tells them apart.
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
        // The value is stored before the flag, so a thread that sees hashCodeComputed as true
        // finds the final number and not the initial 0.
        hashCodeValue = h;
        hashCodeComputed = true;
      }
      return hashCodeValue;
    }

    /**
     * A stateless mapper that reads the 108 fields from the nested reader by array index and
     * passes them to the constructor in the same order. Because it has no fields, one instance can
     * be reused across responses.
     */
    public static final class Mapper implements ResponseFieldMapper<GetMobileConfigQuery.GetMobileConfig> {
      @Override
      public GetMobileConfigQuery.GetMobileConfig map(ResponseReader reader) {
        // __typename is read first, but it is checked only in the constructor. If it is missing,
        // all the other fields are still read before the constructor throws.
        final String typename = reader.readString(responseFields[0]);
        // The value returned by readCustomType is cast to String. This works only if the reader's
        // adapter for CustomType.ID produces a String; any other object type makes the cast throw
        // a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        // Each read passes its ResponseField, so the reader finds the value by the field's wire
        // name. The local variable only carries the value to its constructor argument.
        final Boolean exposeGeoLocation = reader.readBoolean(responseFields[2]);
        final String scaninterval = reader.readString(responseFields[3]);
        final Boolean rememberPassword = reader.readBoolean(responseFields[4]);
        final Boolean updates = reader.readBoolean(responseFields[5]);
        final Boolean allowDownloads = reader.readBoolean(responseFields[6]);
        final Boolean allowUploads = reader.readBoolean(responseFields[7]);
        final String appNameTitle = reader.readString(responseFields[8]);
        final String foregroundColor = reader.readString(responseFields[9]);
        final String themeColor = reader.readString(responseFields[10]);
        final String hideNavGroup = reader.readString(responseFields[11]);
        final String featureList = reader.readString(responseFields[12]);
        final Boolean reportLocation = reader.readBoolean(responseFields[13]);
        final String gpsUrl = reader.readString(responseFields[14]);
        final Boolean fileSync = reader.readBoolean(responseFields[15]);
        final String inactiveDevicesPurgeThreshold = reader.readString(responseFields[16]);
        final Boolean autoSync = reader.readBoolean(responseFields[17]);
        final Boolean fileDiff = reader.readBoolean(responseFields[18]);
        final String maximumFileSize = reader.readString(responseFields[19]);
        final String loginFormName = reader.readString(responseFields[20]);
        final String loginUrlContext = reader.readString(responseFields[21]);
        final String loginErrorUrlContext = reader.readString(responseFields[22]);
        final String passwordFieldName = reader.readString(responseFields[23]);
        final Boolean rejectUntrustedCertificates = reader.readBoolean(responseFields[24]);
        final String useridFieldName = reader.readString(responseFields[25]);
        final String termsOfUsageUrl = reader.readString(responseFields[26]);
        final String systemMessagesUrl = reader.readString(responseFields[27]);
        final String barCodeType = reader.readString(responseFields[28]);
        final String apiHostUrl = reader.readString(responseFields[29]);
        final String environmentDisplayName = reader.readString(responseFields[30]);
        final String feedbackEmailAddress = reader.readString(responseFields[31]);
        final Boolean magicLinkEnabled = reader.readBoolean(responseFields[32]);
        final Boolean invalidatemOverride = reader.readBoolean(responseFields[33]);
        final String authKey = reader.readString(responseFields[34]);
        final String s3Path = reader.readString(responseFields[35]);
        final String kinesisStream = reader.readString(responseFields[36]);
        final String cameraTimeout = reader.readString(responseFields[37]);
        final Boolean pictureFlow = reader.readBoolean(responseFields[38]);
        final String countkey = reader.readString(responseFields[39]);
        final String type = reader.readString(responseFields[40]);
        final String cognitoUserPoolId = reader.readString(responseFields[41]);
        final String cognitoClientId = reader.readString(responseFields[42]);
        final Boolean barCodeTypeAztec = reader.readBoolean(responseFields[43]);
        final Boolean barCodeTypeCode128 = reader.readBoolean(responseFields[44]);
        final Boolean barCodeTypeCode39 = reader.readBoolean(responseFields[45]);
        final Boolean barCodeTypeCode93 = reader.readBoolean(responseFields[46]);
        final Boolean barCodeTypeCodaBar = reader.readBoolean(responseFields[47]);
        final Boolean barCodeTypeDataMatrix = reader.readBoolean(responseFields[48]);
        final Boolean barCodeTypeEan13 = reader.readBoolean(responseFields[49]);
        final Boolean barCodeTypeEan8 = reader.readBoolean(responseFields[50]);
        final Boolean barCodeTypeItf = reader.readBoolean(responseFields[51]);
        final Boolean barCodeTypePdf417 = reader.readBoolean(responseFields[52]);
        final Boolean barCodeTypeQrCode = reader.readBoolean(responseFields[53]);
        final Boolean barCodeTypeUpca = reader.readBoolean(responseFields[54]);
        final Boolean barCodeTypeUpce = reader.readBoolean(responseFields[55]);
        // The Integer reads cover indices 56 to 69, then 72, 73, 81, 98 and 102. readInt returns
        // an Integer, so a null value stays null here.
        final Integer barCodeTypeAztecLength = reader.readInt(responseFields[56]);
        final Integer barCodeTypeCode128Length = reader.readInt(responseFields[57]);
        final Integer barCodeTypeCode39Length = reader.readInt(responseFields[58]);
        final Integer barCodeTypeCode93Length = reader.readInt(responseFields[59]);
        final Integer barCodeTypeCodaBarLength = reader.readInt(responseFields[60]);
        final Integer barCodeQrCodeLength = reader.readInt(responseFields[61]);
        final Integer barCodeDataMatrixLength = reader.readInt(responseFields[62]);
        final Integer barCodeItfLength = reader.readInt(responseFields[63]);
        final Integer barCodePdf417Length = reader.readInt(responseFields[64]);
        final Integer barCodeUpcaLength = reader.readInt(responseFields[65]);
        final Integer barCodeUpceLength = reader.readInt(responseFields[66]);
        final Integer barCodeTypeEan8Length = reader.readInt(responseFields[67]);
        final Integer barCodeEan13Length = reader.readInt(responseFields[68]);
        final Integer balancePercentage = reader.readInt(responseFields[69]);
        final String inventoryStatus = reader.readString(responseFields[70]);
        final String inventoryStartAt = reader.readString(responseFields[71]);
        final Integer fixtureOrdered = reader.readInt(responseFields[72]);
        final Integer fixtureConfigured = reader.readInt(responseFields[73]);
        final String customerName = reader.readString(responseFields[74]);
        final String scannerQueueName = reader.readString(responseFields[75]);
        final String scannerQueueUrl = reader.readString(responseFields[76]);
        final String countQueueName = reader.readString(responseFields[77]);
        final String countQueueUrl = reader.readString(responseFields[78]);
        // Each local has the same name as its constructor parameter, so the long argument list
        // below can be checked against these reads by eye.
        final Boolean isSkusSync = reader.readBoolean(responseFields[79]);
        final String countDescription = reader.readString(responseFields[80]);
        final Integer advancedAuditPercent = reader.readInt(responseFields[81]);
        final String auditType = reader.readString(responseFields[82]);
        final Boolean showInvalidPopup = reader.readBoolean(responseFields[83]);
        final Boolean enableBalanceHandcount = reader.readBoolean(responseFields[84]);
        final Boolean partialValidation = reader.readBoolean(responseFields[85]);
        final Boolean showReAuditAlert = reader.readBoolean(responseFields[86]);
        final Boolean includeNofInOutput = reader.readBoolean(responseFields[87]);
        final String barcodeMinMaxJson = reader.readString(responseFields[88]);
        final Boolean hasAuditPasscode = reader.readBoolean(responseFields[89]);
        final Boolean hasModifyPasscode = reader.readBoolean(responseFields[90]);
        final Boolean hasMultiQuantityPasscode = reader.readBoolean(responseFields[91]);
        final String itemFlaggingJson = reader.readString(responseFields[92]);
        final String scanTypeConfigJson = reader.readString(responseFields[93]);
        final Boolean isBarcodeNumeric = reader.readBoolean(responseFields[94]);
        final Boolean scanBarcodeAndSku = reader.readBoolean(responseFields[95]);
        final Boolean notOnFileOverride = reader.readBoolean(responseFields[96]);
        final Boolean hasNotOnFilePasscode = reader.readBoolean(responseFields[97]);
        final Integer disableHandCountQuantity = reader.readInt(responseFields[98]);
        final String specialProcessingKey = reader.readString(responseFields[99]);
        final String inofAdditionalDataJson = reader.readString(responseFields[100]);
        final Boolean failedHandCountLock = reader.readBoolean(responseFields[101]);
        final Integer consecutiveScans = reader.readInt(responseFields[102]);
        final Boolean isUpceConversion = reader.readBoolean(responseFields[103]);
        final Boolean isUnitCount = reader.readBoolean(responseFields[104]);
        final Boolean unitCountLock = reader.readBoolean(responseFields[105]);
        final String multiQuantityJson = reader.readString(responseFields[106]);
        final String userInputJson = reader.readString(responseFields[107]);
        // Arguments are passed in responseFields order. The compiler catches a change in count or
        // type, but not two swapped values of the same type, such as two adjacent Booleans.
        return new GetMobileConfigQuery.GetMobileConfig(typename, id, exposeGeoLocation, scaninterval, rememberPassword, updates, allowDownloads, allowUploads, appNameTitle, foregroundColor, themeColor, hideNavGroup, featureList, reportLocation, gpsUrl, fileSync, inactiveDevicesPurgeThreshold, autoSync, fileDiff, maximumFileSize, loginFormName, loginUrlContext, loginErrorUrlContext, passwordFieldName, rejectUntrustedCertificates, useridFieldName, termsOfUsageUrl, systemMessagesUrl, barCodeType, apiHostUrl, environmentDisplayName, feedbackEmailAddress, magicLinkEnabled, invalidatemOverride, authKey, s3Path, kinesisStream, cameraTimeout, pictureFlow, countkey, type, cognitoUserPoolId, cognitoClientId, barCodeTypeAztec, barCodeTypeCode128, barCodeTypeCode39, barCodeTypeCode93, barCodeTypeCodaBar, barCodeTypeDataMatrix, barCodeTypeEan13, barCodeTypeEan8, barCodeTypeItf, barCodeTypePdf417, barCodeTypeQrCode, barCodeTypeUpca, barCodeTypeUpce, barCodeTypeAztecLength, barCodeTypeCode128Length, barCodeTypeCode39Length, barCodeTypeCode93Length, barCodeTypeCodaBarLength, barCodeQrCodeLength, barCodeDataMatrixLength, barCodeItfLength, barCodePdf417Length, barCodeUpcaLength, barCodeUpceLength, barCodeTypeEan8Length, barCodeEan13Length, balancePercentage, inventoryStatus, inventoryStartAt, fixtureOrdered, fixtureConfigured, customerName, scannerQueueName, scannerQueueUrl, countQueueName, countQueueUrl, isSkusSync, countDescription, advancedAuditPercent, auditType, showInvalidPopup, enableBalanceHandcount, partialValidation, showReAuditAlert, includeNofInOutput, barcodeMinMaxJson, hasAuditPasscode, hasModifyPasscode, hasMultiQuantityPasscode, itemFlaggingJson, scanTypeConfigJson, isBarcodeNumeric, scanBarcodeAndSku, notOnFileOverride, hasNotOnFilePasscode, disableHandCountQuantity, specialProcessingKey, inofAdditionalDataJson, failedHandCountLock, consecutiveScans, isUpceConversion, isUnitCount, unitCountLock, multiQuantityJson, userInputJson);
      }
    }
  }
}
