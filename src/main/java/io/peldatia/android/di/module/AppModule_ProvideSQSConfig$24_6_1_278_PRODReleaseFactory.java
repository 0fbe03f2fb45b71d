/*
 * Supplies an AWSConfig.SQSConfig by handing a preference helper to AppModule.provideSQSConfig.
 * The constructor, or create, stores the module and a provider of SCPreferenceHelper. Each get
 * call pulls a helper from that provider and passes both to the static provideSQSConfig, which
 * throws NullPointerException if the module returns null.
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
public final class AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory implements Factory<AWSConfig.SQSConfig> {
  private final AppModule module;

  /**
   * This provider is asked once per get call, so the helper used is whatever it returns at that
   * moment, not one captured at construction.
   */
  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSConfig.SQSConfig get() {
    return provideSQSConfig(module, preferenceHelperProvider.get());
  }

  public static AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory create(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideSQSConfig$24_6_1_278_PRODReleaseFactory(module, preferenceHelperProvider);
  }

  public static AWSConfig.SQSConfig provideSQSConfig(AppModule instance,
      SCPreferenceHelper preferenceHelper) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSQSConfig(preferenceHelper));
  }
}
