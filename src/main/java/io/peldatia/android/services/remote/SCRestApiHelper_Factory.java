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
  /**
   * Typed by the ISCPreferenceHelper interface, so any binding of that interface is accepted here,
   * not just SCPreferenceHelper.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  @Override
  public SCRestApiHelper get() {
    return newInstance(preferenceHelperProvider.get(), loginHelperProvider.get());
  }

  public static SCRestApiHelper newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper _loginHelper) {
    return new SCRestApiHelper(preferenceHelper, _loginHelper);
  }
}
