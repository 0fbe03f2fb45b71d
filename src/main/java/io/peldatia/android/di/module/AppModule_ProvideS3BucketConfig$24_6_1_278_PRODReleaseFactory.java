/*
 * Derives an AWSConfig.S3BucketConfig from the SCPreferenceHelper through
 * AppModule.provideS3BucketConfig. get() asks the provider for the preference helper on every call
 * and hands it to the static provideS3BucketConfig, which null-checks the result. The AppSync and
 * Kinesis config factories in this package follow the same pattern, with the preference helper as
 * their only input.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.remote.AWSConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory implements Factory<AWSConfig.S3BucketConfig> {
  private final AppModule module;

  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSConfig.S3BucketConfig get() {
    return provideS3BucketConfig(module, preferenceHelperProvider.get());
  }

  /**
   * It only stores its arguments; the provider is not asked until get().
   */
  public static AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideS3BucketConfig$24_6_1_278_PRODReleaseFactory(module, preferenceHelperProvider);
  }

  public static AWSConfig.S3BucketConfig provideS3BucketConfig(AppModule module,
      SCPreferenceHelper preferenceHelper) {
    // A null config raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideS3BucketConfig(preferenceHelper));
  }
}
