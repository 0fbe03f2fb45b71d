/*
 * Makes AWSConfig.KinesisConfig values from two String providers read in order on each get():
 * stringProvider becomes cognitoPoolId and stringProvider2 becomes kinesisRegion, matched only by
 * position. newInstance lets callers build the config straight from two strings, and the factory
 * is built through its public constructor.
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
public final class AWSConfig_KinesisConfig_Factory implements Factory<AWSConfig.KinesisConfig> {
  private Provider<String> stringProvider;

  private Provider<String> stringProvider2;

  public AWSConfig_KinesisConfig_Factory(Provider<String> stringProvider,
      Provider<String> stringProvider2) {
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
  }

  @Override
  public AWSConfig.KinesisConfig get() {
    return newInstance(stringProvider.get(), stringProvider2.get());
  }

  public static AWSConfig.KinesisConfig newInstance(String cognitoPoolId, String kinesisRegion) {
    return new AWSConfig.KinesisConfig(cognitoPoolId, kinesisRegion);
  }
}
