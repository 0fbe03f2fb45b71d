/*
 * Supplies an AWSS3BucketHelper by handing a Context and an AWSConfig to
 * AppModule.provideAWSS3BucketHelper. get() resolves both providers in order and defers to the
 * static provideAwsS3BucketHelper, which null-checks the module's result. create and the
 * constructor only capture their arguments, so the providers are not touched until the first
 * get().
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.remote.AWSConfig;
import io.peldatia.android.services.remote.AWSS3BucketHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSS3BucketHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AWSConfig> configProvider;

  public AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AWSConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AWSS3BucketHelper get() {
    return provideAwsS3BucketHelper(module, contextProvider.get(), configProvider.get());
  }

  /**
   * A static counterpart of the constructor that just wraps the three arguments.
   */
  public static AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<AWSConfig> configProvider) {
    return new AppModule_ProvideAwsS3BucketHelper$24_6_1_278_PRODReleaseFactory(module, contextProvider, configProvider);
  }

  /**
   * Usable directly when a caller already holds the Context and the config, which skips the
   * providers.
   */
  public static AWSS3BucketHelper provideAwsS3BucketHelper(AppModule module, Context context,
      AWSConfig awsConfig) {
    // A null helper from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAWSS3BucketHelper(context, awsConfig));
  }
}
