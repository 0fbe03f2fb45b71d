/*
 * Builds SCLoginInteractor objects from three providers: the preference helper, AWSLoginHelper and
 * SCRestApiHelper. Creating the factory through create or the constructor only records the
 * providers, so wiring the graph resolves nothing until get runs. get asks each provider for a
 * value once per call and hands the three values to newInstance. Because newInstance is public and
 * static, code that already holds the three dependencies can also call it directly.
 */
package io.peldatia.android.modules.login.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCLoginInteractor_Factory implements Factory<SCLoginInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> awsLoginHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  public SCLoginInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.awsLoginHelperProvider = awsLoginHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
  }

  public static SCLoginInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    return new SCLoginInteractor_Factory(preferenceHelperProvider, awsLoginHelperProvider, restApiHelperProvider);
  }

  @Override
  public SCLoginInteractor get() {
    // Every call runs newInstance and so returns a new SCLoginInteractor. The providers are
    // queried in argument order: preference helper first, AWS login helper second, REST helper
    // last.
    return newInstance(preferenceHelperProvider.get(), awsLoginHelperProvider.get(), restApiHelperProvider.get());
  }

  public static SCLoginInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper awsLoginHelper, SCRestApiHelper restApiHelper) {
    return new SCLoginInteractor(preferenceHelper, awsLoginHelper, restApiHelper);
  }
}
