/*
 * Builds the congratulation interactor from five dependencies: preferences, the REST API helper,
 * local storage, the SQS helper and the AppSync helper. Each get() asks every provider once and
 * forwards the values to newInstance, which calls the constructor with them in the same order.
 * newInstance can also be called directly by code that already has all five objects.
 */
package io.peldatia.android.modules.handcount.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCCongratulationInteractor_Factory implements Factory<SCCongratulationInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  public SCCongratulationInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  @Override
  public SCCongratulationInteractor get() {
    // Providers are read left to right in the constructor's argument order; if one throws, the
    // ones after it are not called and nothing is built.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get());
  }

  public static SCCongratulationInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper) {
    // No checks here; whatever the providers returned, null included, goes to the constructor.
    return new SCCongratulationInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper);
  }
}
