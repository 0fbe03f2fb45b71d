/*
 * Assembles an AWSConfig from four parts, the Kinesis, AppSync, S3 bucket and SQS configs, each
 * supplied by its own provider. get() pulls the four parts in that order and passes them to
 * newInstance, which hands them to the AWSConfig constructor. Because each part has its own type,
 * swapping two arguments fails at compile time rather than at run time.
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
public final class AWSConfig_Factory implements Factory<AWSConfig> {
  private final Provider<AWSConfig.KinesisConfig> kinesisConfigProvider;

  private final Provider<AWSConfig.AppSyncConfig> appSyncConfigProvider;

  private final Provider<AWSConfig.S3BucketConfig> S3BucketConfigProvider;

  private final Provider<AWSConfig.SQSConfig> SQSConfigProvider;

  public AWSConfig_Factory(Provider<AWSConfig.KinesisConfig> kinesisConfigProvider,
      Provider<AWSConfig.AppSyncConfig> appSyncConfigProvider,
      Provider<AWSConfig.S3BucketConfig> S3BucketConfigProvider,
      Provider<AWSConfig.SQSConfig> SQSConfigProvider) {
    this.kinesisConfigProvider = kinesisConfigProvider;
    this.appSyncConfigProvider = appSyncConfigProvider;
    this.S3BucketConfigProvider = S3BucketConfigProvider;
    this.SQSConfigProvider = SQSConfigProvider;
  }

  @Override
  public AWSConfig get() {
    // All four providers are resolved on every call, so unless they return shared instances, a
    // second get() builds a new AWSConfig from new parts.
    return newInstance(kinesisConfigProvider.get(), appSyncConfigProvider.get(), S3BucketConfigProvider.get(), SQSConfigProvider.get());
  }

  public static AWSConfig_Factory create(Provider<AWSConfig.KinesisConfig> kinesisConfigProvider,
      Provider<AWSConfig.AppSyncConfig> appSyncConfigProvider,
      Provider<AWSConfig.S3BucketConfig> S3BucketConfigProvider,
      Provider<AWSConfig.SQSConfig> SQSConfigProvider) {
    return new AWSConfig_Factory(kinesisConfigProvider, appSyncConfigProvider, S3BucketConfigProvider, SQSConfigProvider);
  }

  public static AWSConfig newInstance(AWSConfig.KinesisConfig kinesisConfig,
      AWSConfig.AppSyncConfig appSyncConfig, AWSConfig.S3BucketConfig S3BucketConfig,
      AWSConfig.SQSConfig SQSConfig) {
    return new AWSConfig(kinesisConfig, appSyncConfig, S3BucketConfig, SQSConfig);
  }
}
