/*
 * Builds SCRestApiHelper objects from a preference helper and an AWSLoginHelper. The preference
 * dependency is typed as the ISCPreferenceHelper interface, not the SCPreferenceHelper class that
 * the other factories here use, so any implementation of that interface can be supplied. get()
 * resolves both providers on each call and passes them through newInstance to the constructor,
 * returning a new helper each time.
 */
package io.peldatia.android.services.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCRestApiHelper_Factory implements Factory<SCRestApiHelper> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  public SCRestApiHelper_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static SCRestApiHelper_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    return new SCRestApiHelper_Factory(preferenceHelperProvider, loginHelperProvider);
  }

  @Override
  public SCRestApiHelper get() {
    return newInstance(preferenceHelperProvider.get(), loginHelperProvider.get());
  }

  /**
   * Takes the two values by position, the preference helper first and _loginHelper second, the
   * same order in which get() reads its providers.
   */
  public static SCRestApiHelper newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper _loginHelper) {
    return new SCRestApiHelper(preferenceHelper, _loginHelper);
  }
}
