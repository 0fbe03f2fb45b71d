/*
 * Provides an AWSSubscriptionHelper by combining an SCPreferenceHelper with an AWSAppSyncHelper
 * through AppModule.provideAWSSubscriptionHelper. get() resolves the preference helper first and
 * the AppSync helper second, then delegates to the static provideAwsSubscriptionHelper, which
 * null-checks the result. This class caches neither input, so whether the same AppSync helper is
 * reused is decided by the provider passed in.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSSubscriptionHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSSubscriptionHelper> {
  private final AppModule module;

  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  /**
   * Supplies the AppSync helper that the subscription helper is built on.
   */
  private final Provider<AWSAppSyncHelper> appSyncHelperProvider;

  public AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  @Override
  public AWSSubscriptionHelper get() {
    // The preference helper is fetched before the AppSync helper, and each call asks both
    // providers again.
    return provideAwsSubscriptionHelper(module, preferenceHelperProvider.get(), appSyncHelperProvider.get());
  }

  /**
   * A static alternative to the constructor; it only wraps the three arguments.
   */
  public static AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<SCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    return new AppModule_ProvideAwsSubscriptionHelper$24_6_1_278_PRODReleaseFactory(module, preferenceHelperProvider, appSyncHelperProvider);
  }

  public static AWSSubscriptionHelper provideAwsSubscriptionHelper(AppModule module,
      SCPreferenceHelper preferenceHelper, AWSAppSyncHelper appSyncHelper) {
    // A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAWSSubscriptionHelper(preferenceHelper, appSyncHelper));
  }
}
