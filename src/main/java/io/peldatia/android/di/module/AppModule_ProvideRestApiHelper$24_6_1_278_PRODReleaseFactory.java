/*
 * Produces an ISCApiHelper from AppModule.provideISCApiHelper, using an SCPreferenceHelper and an
 * AWSLoginHelper. Each get() asks the preference provider first and the login-helper provider
 * second, and then the static provideRestApiHelper null-checks the module's result. There is no
 * create method, and the public constructor only stores the module and the providers.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;
import io.peldatia.android.services.remote.ISCApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRestApiHelper$24_6_1_278_PRODReleaseFactory implements Factory<ISCApiHelper> {
  private AppModule module;

  private Provider<SCPreferenceHelper> preferenceHelperProvider;

  /**
   * AWSLoginHelper is also the type that the ProvideApiHelper factory in this package produces.
   */
  private Provider<AWSLoginHelper> loginHelperProvider;

  public AppModule_ProvideRestApiHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public ISCApiHelper get() {
    return provideRestApiHelper(module, preferenceHelperProvider.get(), loginHelperProvider.get());
  }

  public static ISCApiHelper provideRestApiHelper(AppModule module,
      SCPreferenceHelper preferenceHelper, AWSLoginHelper loginHelper) {
    // Null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideISCApiHelper(preferenceHelper, loginHelper));
  }
}
