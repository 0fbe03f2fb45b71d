/*
 * Yields an AWSSQSHelper built by AppModule.provideAWSSQSHelper from a Context, an AWSConfig and
 * an SCStorage. Each get() pulls all three from their providers, in that order, and passes them to
 * the static provideAwsSqsHelper. Instances come only from the public constructor, which stores
 * the module and the providers without calling them.
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.SCStorage;
import io.peldatia.android.services.remote.AWSConfig;
import io.peldatia.android.services.remote.AWSSQSHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAwsSqsHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSSQSHelper> {
  private AppModule module;

  private Provider<Context> contextProvider;

  private Provider<AWSConfig> configProvider;

  /**
   * Of the AWS helper factories in this package, only this one also takes local storage as an
   * input.
   */
  private Provider<SCStorage> storageProvider;

  public AppModule_ProvideAwsSqsHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AWSConfig> configProvider,
      Provider<SCStorage> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AWSSQSHelper get() {
    return provideAwsSqsHelper(module, contextProvider.get(), configProvider.get(), storageProvider.get());
  }

  public static AWSSQSHelper provideAwsSqsHelper(AppModule module, Context context,
      AWSConfig awsConfig, SCStorage storage) {
    // Null from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(module.provideAWSSQSHelper(context, awsConfig, storage));
  }
}
