/*
 * Produces AWSConfig.SQSConfig values from three String providers. get() resolves them in field
 * order and passes them to newInstance, which calls the nested constructor, so each call builds a
 * new config. create is a static shortcut for the constructor.
 */
package io.peldatia.android.services.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSConfig_SQSConfig_Factory implements Factory<AWSConfig.SQSConfig> {
  /**
   * Position decides meaning: stringProvider is the queueUrl, stringProvider2 the cognitoPoolId
   * and stringProvider3 the SQSRegion. Here queueUrl comes first, while the Kinesis and S3 bucket
   * configs take cognitoPoolId first.
   */
  private Provider<String> stringProvider;

  private Provider<String> stringProvider2;

  private Provider<String> stringProvider3;

  public AWSConfig_SQSConfig_Factory(Provider<String> stringProvider,
      Provider<String> stringProvider2, Provider<String> stringProvider3) {
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
  }

  public static AWSConfig_SQSConfig_Factory create(Provider<String> stringProvider,
      Provider<String> stringProvider2, Provider<String> stringProvider3) {
    return new AWSConfig_SQSConfig_Factory(stringProvider, stringProvider2, stringProvider3);
  }

  @Override
  public AWSConfig.SQSConfig get() {
    return newInstance(stringProvider.get(), stringProvider2.get(), stringProvider3.get());
  }

  public static AWSConfig.SQSConfig newInstance(String queueUrl, String cognitoPoolId,
      String SQSRegion) {
    return new AWSConfig.SQSConfig(queueUrl, cognitoPoolId, SQSRegion);
  }
}
