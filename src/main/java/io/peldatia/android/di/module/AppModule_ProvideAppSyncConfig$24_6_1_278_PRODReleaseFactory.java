/*
 * Builds the AWSConfig.AppSyncConfig binding from the SCPreferenceHelper through
 * AppModule.provideAppSyncConfig. get() fetches the preference helper from its provider on each
 * call and hands it to the static provideAppSyncConfig, which null-checks what the module returns.
 * create and the constructor only store the module and the provider, so no work happens until
 * get().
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
public final class AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory implements Factory<AWSConfig.AppSyncConfig> {
  private final AppModule module;

  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSConfig.AppSyncConfig get() {
    return provideAppSyncConfig(module, preferenceHelperProvider.get());
  }

  /**
   * A static equivalent of the constructor, used where a Factory instance is wanted rather than a
   * value.
   */
  public static AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideAppSyncConfig$24_6_1_278_PRODReleaseFactory(module, preferenceHelperProvider);
  }

  public static AWSConfig.AppSyncConfig provideAppSyncConfig(AppModule module,
      SCPreferenceHelper preferenceHelper) {
    // A null config from the module fails here with a NullPointerException instead of reaching the
    // classes that inject it.
    return Preconditions.checkNotNullFromProvides(module.provideAppSyncConfig(preferenceHelper));
  }
}
