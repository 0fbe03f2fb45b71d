/*
 * Creates SCModifyItemsInteractor objects for the Dagger graph from five Provider fields, one for
 * each constructor dependency. The graph builds this factory through create, which only stores the
 * providers, and then calls get whenever an interactor is needed. get pulls a value from each
 * provider in constructor order and passes the values to newInstance, which invokes the
 * constructor, so each get call builds a new interactor.
 */
package io.peldatia.android.modules.modifyitem.interactor;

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
public final class SCModifyItemsInteractor_Factory implements Factory<SCModifyItemsInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  public SCModifyItemsInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * dependencies.
   */
  public static SCModifyItemsInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    return new SCModifyItemsInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider);
  }

  @Override
  public SCModifyItemsInteractor get() {
    // The providers are read when get is called, not when the factory is built; the argument order
    // must match the parameters of newInstance.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get());
  }

  /**
   * Usable without providers when the five dependencies are already at hand; it passes them to the
   * constructor with no null checks of its own.
   */
  public static SCModifyItemsInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper) {
    return new SCModifyItemsInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper);
  }
}
