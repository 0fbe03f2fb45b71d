/*
 * Produces an AWSKinesisHelper by calling AppModule.provideAWSKinesisHelper with a Context and an
 * AWSConfig, both taken from providers on each get(). Instances come from the public constructor,
 * which only stores the module and both providers.
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.remote.AWSConfig;
import io.peldatia.android.services.remote.AWSKinesisHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAwsKinesisHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSKinesisHelper> {
  private AppModule module;

  private Provider<Context> contextProvider;

  private Provider<AWSConfig> configProvider;

  public AppModule_ProvideAwsKinesisHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AWSConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AWSKinesisHelper get() {
    // The Context is resolved before the config, and both are fetched again on every call.
    return provideAwsKinesisHelper(module, contextProvider.get(), configProvider.get());
  }

  public static AWSKinesisHelper provideAwsKinesisHelper(AppModule module, Context context,
      AWSConfig awsConfig) {
    // Throws a NullPointerException if the module returns no helper.
    return Preconditions.checkNotNullFromProvides(module.provideAWSKinesisHelper(context, awsConfig));
  }
}
