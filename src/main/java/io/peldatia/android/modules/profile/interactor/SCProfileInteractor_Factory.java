/*
 * Produces SCProfileInteractor objects for the Dagger graph from providers of its five
 * dependencies: ISCPreferenceHelper, SCRestApiHelper, ISCStorage, AWSSQSHelper and
 * AWSAppSyncHelper. create only records the providers. get then queries each one in constructor
 * order and hands the results to newInstance, which calls the constructor, so each get yields a
 * new interactor.
 */
package io.peldatia.android.modules.profile.interactor;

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
public final class SCProfileInteractor_Factory implements Factory<SCProfileInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  /**
   * The constructor and create do the same work; neither calls a provider, so building the
   * dependencies waits until get.
   */
  public SCProfileInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  public static SCProfileInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    return new SCProfileInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider);
  }

  @Override
  public SCProfileInteractor get() {
    // If any provider throws, no interactor is built and the exception propagates to the caller of
    // get.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get());
  }

  /**
   * Lets code that already holds the dependencies build an interactor without providers; the
   * arguments reach the constructor unchanged.
   */
  public static SCProfileInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper) {
    return new SCProfileInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper);
  }
}
