/*
 * Builds SCAddUserInteractor objects directly through their constructor, from a preference helper
 * and an AWSLoginHelper. Each get pulls one of each from the stored providers and passes them to
 * newInstance. Because newInstance always uses new, every get call constructs a separate
 * interactor object.
 */
package io.peldatia.android.modules.adduser.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAddUserInteractor_Factory implements Factory<SCAddUserInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> awsLoginHelperProvider;

  public SCAddUserInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.awsLoginHelperProvider = awsLoginHelperProvider;
  }

  public static SCAddUserInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider) {
    return new SCAddUserInteractor_Factory(preferenceHelperProvider, awsLoginHelperProvider);
  }

  @Override
  public SCAddUserInteractor get() {
    return newInstance(preferenceHelperProvider.get(), awsLoginHelperProvider.get());
  }

  /**
   * This accepts the dependencies directly, so an interactor can be built without providers. The
   * argument order matches the SCAddUserInteractor constructor.
   */
  public static SCAddUserInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper awsLoginHelper) {
    return new SCAddUserInteractor(preferenceHelper, awsLoginHelper);
  }
}
