/*
 * Builds SCEmailConfirmationInteractor objects for the injection graph from two providers, one for
 * ISCPreferenceHelper and one for SCRestApiHelper. The static create method and the constructor
 * only store the providers, and nothing is resolved until get runs. get pulls one value from each
 * provider and passes both to newInstance, which is the only place here that calls the interactor
 * constructor.
 */
package io.peldatia.android.modules.login.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCEmailConfirmationInteractor_Factory implements Factory<SCEmailConfirmationInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  public SCEmailConfirmationInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
  }

  public static SCEmailConfirmationInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    return new SCEmailConfirmationInteractor_Factory(preferenceHelperProvider, restApiHelperProvider);
  }

  @Override
  public SCEmailConfirmationInteractor get() {
    // Java evaluates arguments left to right, so the preference helper is obtained before the REST
    // helper; if either provider throws, no interactor is built.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get());
  }

  public static SCEmailConfirmationInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper) {
    return new SCEmailConfirmationInteractor(preferenceHelper, restApiHelper);
  }
}
