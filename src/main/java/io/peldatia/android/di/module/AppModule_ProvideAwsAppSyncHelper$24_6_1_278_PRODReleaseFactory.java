/*
 * Assembles an AWSAppSyncHelper from three inputs drawn from providers: a Context, an AWSConfig
 * and an SCPreferenceHelper. get() resolves them in that order and then calls the static
 * provideAwsAppSyncHelper, which passes them to AppModule.provideAWSAppSyncHelper and rejects
 * null. Nothing is cached, so each get() asks all three providers again and reaches the module
 * once more.
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSConfig;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSAppSyncHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * It supplies the whole AWSConfig, not one of its nested configs such as AppSyncConfig.
   */
  private final Provider<AWSConfig> configProvider;

  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AWSConfig> configProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSAppSyncHelper get() {
    // The providers are asked for the context, the config and the preference helper in that order,
    // because Java evaluates call arguments left to right; a provider that throws stops the later
    // ones from being asked.
    return provideAwsAppSyncHelper(module, contextProvider.get(), configProvider.get(), preferenceHelperProvider.get());
  }

  public static AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<Context> contextProvider, Provider<AWSConfig> configProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideAwsAppSyncHelper$24_6_1_278_PRODReleaseFactory(module, contextProvider, configProvider, preferenceHelperProvider);
  }

  /**
   * Callers that already hold all three inputs can call this directly and skip the providers.
   */
  public static AWSAppSyncHelper provideAwsAppSyncHelper(AppModule module, Context context,
      AWSConfig awsConfig, SCPreferenceHelper preferenceHelper) {
    // The null check turns a null helper from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAWSAppSyncHelper(context, awsConfig, preferenceHelper));
  }
}
