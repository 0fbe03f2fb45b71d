/*
 * Builds SCAuditCompleteInteractor objects for the Dagger graph from five dependency providers:
 * the preference helper, REST API helper, storage, SQS helper and AppSync helper. The constructor
 * and create only store the providers. Each get call asks every provider for a value and hands the
 * five results to newInstance, which calls the interactor constructor. The factory keeps no
 * instance of its own, so any reuse of the interactor or its helpers comes from the providers it
 * was given.
 */
package io.peldatia.android.modules.audit.interactor;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCAuditCompleteInteractor_Factory implements Factory<SCAuditCompleteInteractor> {
  /**
   * Providers are only stored here and are not called until get runs, so building the factory
   * creates no helpers.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  public SCAuditCompleteInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static SCAuditCompleteInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    return new SCAuditCompleteInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider);
  }

  @Override
  public SCAuditCompleteInteractor get() {
    // The providers are called left to right in argument order. If one throws, the build stops
    // before the interactor constructor runs.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get());
  }

  /**
   * Builds the interactor from values the caller already holds, with no providers involved. The
   * argument order must match the SCAuditCompleteInteractor constructor.
   */
  public static SCAuditCompleteInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper) {
    return new SCAuditCompleteInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper);
  }
}
