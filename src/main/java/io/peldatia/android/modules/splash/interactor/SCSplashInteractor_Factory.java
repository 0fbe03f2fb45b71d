/*
 * Creates SCSplashInteractor objects from four Provider handles: preference helper, REST API
 * helper, storage and SQS helper. Constructing the factory, directly or through create, only
 * stores them. Each get call reads the four providers in that order and passes the values to
 * newInstance, which invokes the SCSplashInteractor constructor with the same argument order. The
 * result of get is then what the module-based splash interactor factory receives as its concrete
 * interactor.
 */
package io.peldatia.android.modules.splash.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSplashInteractor_Factory implements Factory<SCSplashInteractor> {
  /**
   * The four provider fields are written once in the constructor and read only by get.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  /**
   * No provider is called here, so the cost and any failure of resolving dependencies move to the
   * first get.
   */
  public SCSplashInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
  }

  public static SCSplashInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider) {
    return new SCSplashInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider);
  }

  @Override
  public SCSplashInteractor get() {
    // A new SCSplashInteractor is built on every call, since newInstance always uses new.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get());
  }

  /**
   * Argument order mirrors the SCSplashInteractor constructor and must stay aligned with the call
   * in get.
   */
  public static SCSplashInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper) {
    return new SCSplashInteractor(preferenceHelper, restApiHelper, storage, sqsHelper);
  }
}
