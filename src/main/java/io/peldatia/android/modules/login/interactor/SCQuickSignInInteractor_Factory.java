/*
 * Produces SCQuickSignInInteractor objects on demand from providers for the preference helper,
 * AWSLoginHelper and SCRestApiHelper. create and the constructor only keep the three providers.
 * get resolves all of them and forwards the results to the static newInstance. That method does
 * nothing but call the interactor constructor, so the factory adds no behaviour of its own beyond
 * ordering the lookups.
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
public final class SCQuickSignInInteractor_Factory implements Factory<SCQuickSignInInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> awsLoginHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  public SCQuickSignInInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.awsLoginHelperProvider = awsLoginHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
  }

  public static SCQuickSignInInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider) {
    return new SCQuickSignInInteractor_Factory(preferenceHelperProvider, awsLoginHelperProvider, restApiHelperProvider);
  }

  @Override
  public SCQuickSignInInteractor get() {
    // A new interactor is constructed on every call, since newInstance always uses new. If a
    // provider fails partway, the providers to its right are never consulted.
    return newInstance(preferenceHelperProvider.get(), awsLoginHelperProvider.get(), restApiHelperProvider.get());
  }

  // The parameter order must match the SCQuickSignInInteractor constructor: preference helper, AWS
  // login helper, REST helper. get relies on this same order when it forwards the provider values.
  public static SCQuickSignInInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper awsLoginHelper, SCRestApiHelper restApiHelper) {
    return new SCQuickSignInInteractor(preferenceHelper, awsLoginHelper, restApiHelper);
  }
}
