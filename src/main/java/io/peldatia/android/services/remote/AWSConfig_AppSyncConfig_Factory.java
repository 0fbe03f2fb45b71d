/*
 * Builds AWSConfig.AppSyncConfig values for Dagger from five Strings and an SCPreferenceHelper.
 * Each get() reads all six providers in field order and passes the results, by position, to
 * newInstance, which calls the nested class's constructor; no value is kept between calls. create
 * is a static shortcut for the constructor.
 */
package io.peldatia.android.services.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSConfig_AppSyncConfig_Factory implements Factory<AWSConfig.AppSyncConfig> {
  /**
   * String providers map to constructor arguments by position only: stringProvider to
   * cognitoPoolId, stringProvider2 to cognitoAppClientId, stringProvider3 to region,
   * stringProvider4 to serverUrl and stringProvider5 to identityPoolId.
   */
  private Provider<String> stringProvider;

  private Provider<String> stringProvider2;

  private Provider<String> stringProvider3;

  private Provider<String> stringProvider4;

  private Provider<String> stringProvider5;

  private Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AWSConfig_AppSyncConfig_Factory(Provider<String> stringProvider,
      Provider<String> stringProvider2, Provider<String> stringProvider3,
      Provider<String> stringProvider4, Provider<String> stringProvider5,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
    this.stringProvider4 = stringProvider4;
    this.stringProvider5 = stringProvider5;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSConfig.AppSyncConfig get() {
    return newInstance(stringProvider.get(), stringProvider2.get(), stringProvider3.get(), stringProvider4.get(), stringProvider5.get(), preferenceHelperProvider.get());
  }

  public static AWSConfig_AppSyncConfig_Factory create(Provider<String> stringProvider,
      Provider<String> stringProvider2, Provider<String> stringProvider3,
      Provider<String> stringProvider4, Provider<String> stringProvider5,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AWSConfig_AppSyncConfig_Factory(stringProvider, stringProvider2, stringProvider3, stringProvider4, stringProvider5, preferenceHelperProvider);
  }

  /**
   * The argument order here must match the order get() reads its providers; reordering compiles
   * without error because all five are Strings.
   */
  public static AWSConfig.AppSyncConfig newInstance(String cognitoPoolId, String cognitoAppClientId,
      String region, String serverUrl, String identityPoolId, SCPreferenceHelper preferenceHelper) {
    return new AWSConfig.AppSyncConfig(cognitoPoolId, cognitoAppClientId, region, serverUrl, identityPoolId, preferenceHelper);
  }
}
