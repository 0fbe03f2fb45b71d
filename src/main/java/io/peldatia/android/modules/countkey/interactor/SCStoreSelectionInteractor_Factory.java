/*
 * Produces SCStoreSelectionInteractor for Dagger from eight providers: preferences, REST, local
 * storage, and AWS SQS, AppSync, S3, subscription and login helpers. create and the public
 * constructor build the factory with those providers. get() resolves every provider on each call
 * and passes the results to newInstance, which calls the interactor constructor. A caller holding
 * ready collaborators can skip the providers and call newInstance directly.
 */
package io.peldatia.android.modules.countkey.interactor;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCStoreSelectionInteractor_Factory implements Factory<SCStoreSelectionInteractor> {
  /**
   * The provider fields are assigned only by the constructor and read only by get(). Sharing one
   * factory between callers therefore shares the providers, not any interactor.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  private Provider<AWSSubscriptionHelper> subscriptionHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  public SCStoreSelectionInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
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

  /**
   * Static entry point that does exactly what the constructor does. Parameter order must match the
   * constructor, since the call below forwards the arguments positionally.
   */
  public static SCStoreSelectionInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    return new SCStoreSelectionInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider, s3BucketHelperProvider, subscriptionHelperProvider, loginHelperProvider);
  }

  @Override
  public SCStoreSelectionInteractor get() {
    // Evaluated left to right, so preferenceHelperProvider is asked first and loginHelperProvider
    // last. An exception from any provider stops the call before the interactor exists. Two calls
    // give two separate interactors, which may still hold the same helper objects if those
    // bindings are scoped.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get(), s3BucketHelperProvider.get(), subscriptionHelperProvider.get(), loginHelperProvider.get());
  }

  public static SCStoreSelectionInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper, AWSS3BucketHelper s3BucketHelper,
      AWSSubscriptionHelper subscriptionHelper, AWSLoginHelper loginHelper) {
    // Forwards the eight helpers in the order received. Adding or reordering a dependency requires
    // matching changes here, in the constructor, in create and in get().
    return new SCStoreSelectionInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper, s3BucketHelper, subscriptionHelper, loginHelper);
  }
}
