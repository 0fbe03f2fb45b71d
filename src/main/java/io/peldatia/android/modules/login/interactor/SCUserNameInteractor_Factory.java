/*
 * Builds SCUserNameInteractor objects from five providers: preference helper, AWSLoginHelper,
 * ISCStorage, SCRestApiHelper and AWSSQSHelper. The constructor only stores the providers. get
 * resolves all five and passes them to newInstance, which calls the interactor constructor with
 * the same five values in the same order.
 */
package io.peldatia.android.modules.login.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCUserNameInteractor_Factory implements Factory<SCUserNameInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSLoginHelper> awsLoginHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  public SCUserNameInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSLoginHelper> awsLoginHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<AWSSQSHelper> sqsHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.awsLoginHelperProvider = awsLoginHelperProvider;
    this.storageProvider = storageProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
  }

  @Override
  public SCUserNameInteractor get() {
    // The providers are asked for values strictly left to right: preferences, AWS login, storage,
    // REST, SQS. An exception from any one stops the rest from being asked and no interactor is
    // returned.
    return newInstance(preferenceHelperProvider.get(), awsLoginHelperProvider.get(), storageProvider.get(), restApiHelperProvider.get(), sqsHelperProvider.get());
  }

  // The argument order here is the contract between get and the SCUserNameInteractor constructor;
  // reordering the parameters without also reordering the call in get would hand the wrong objects
  // to a constructor whose parameter types happened to match.
  public static SCUserNameInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSLoginHelper awsLoginHelper, ISCStorage storage, SCRestApiHelper restApiHelper,
      AWSSQSHelper sqsHelper) {
    return new SCUserNameInteractor(preferenceHelper, awsLoginHelper, storage, restApiHelper, sqsHelper);
  }
}
