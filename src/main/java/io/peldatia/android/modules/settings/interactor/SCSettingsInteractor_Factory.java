/*
 * Creates SCSettingsInteractor objects from the same eight kinds of dependency that the appearance
 * interactor uses, each held behind a Provider. Building the factory, through the constructor or
 * create, stores the providers and resolves nothing. A call to get reads all eight providers once,
 * from preference helper through login helper, and forwards the values to newInstance. newInstance
 * invokes the SCSettingsInteractor constructor with them in the same order. newInstance can also
 * be called on its own with ready instances.
 */
package io.peldatia.android.modules.settings.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;
import io.peldatia.android.services.remote.AWSS3BucketHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.AWSSubscriptionHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCSettingsInteractor_Factory implements Factory<SCSettingsInteractor> {
  /**
   * Each provider field feeds one SCSettingsInteractor constructor argument; the constructor
   * assigns all of them, and only get reads them.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  private Provider<AWSSubscriptionHelper> subscriptionHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  /**
   * Holds the providers for later; none is called yet, so a missing binding would surface only at
   * the first get.
   */
  public SCSettingsInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.restApiHelperProvider = restApiHelperProvider;
    this.storageProvider = storageProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public SCSettingsInteractor get() {
    // Each call resolves all eight providers again and constructs a fresh SCSettingsInteractor.
    // Two calls therefore never return the same interactor object.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get(), s3BucketHelperProvider.get(), subscriptionHelperProvider.get(), loginHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning an identically wired factory.
   */
  public static SCSettingsInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    return new SCSettingsInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider, s3BucketHelperProvider, subscriptionHelperProvider, loginHelperProvider);
  }

  /**
   * Arguments are passed positionally into the SCSettingsInteractor constructor, so reordering
   * parameters here or in get must be mirrored on both sides.
   */
  public static SCSettingsInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper, AWSS3BucketHelper s3BucketHelper,
      AWSSubscriptionHelper subscriptionHelper, AWSLoginHelper loginHelper) {
    return new SCSettingsInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper, s3BucketHelper, subscriptionHelper, loginHelper);
  }
}
