/*
 * Builds SCBadgesInteractor objects from eight dependency providers. They cover the preference,
 * REST API, storage, SQS and AppSync helpers, plus S3 bucket, subscription and login helpers. The
 * constructor and create store the providers without calling them. Each get resolves all eight in
 * argument order and passes the results to newInstance, which invokes the interactor constructor.
 * Since nothing is cached here, every get returns a new interactor.
 */
package io.peldatia.android.modules.badges.interactor;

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
public final class SCBadgesInteractor_Factory implements Factory<SCBadgesInteractor> {
  /**
   * Providers are stored unresolved, so constructing the factory triggers no helper creation.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  /**
   * The S3 bucket, subscription and login providers are the extra dependencies beyond the five
   * used by the audit interactors.
   */
  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  private Provider<AWSSubscriptionHelper> subscriptionHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  public SCBadgesInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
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
   * Static creator with the constructor's parameter list. All eight providers must be passed in
   * this order.
   */
  public static SCBadgesInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    return new SCBadgesInteractor_Factory(preferenceHelperProvider, restApiHelperProvider, storageProvider, sqsHelperProvider, appSyncHelperProvider, s3BucketHelperProvider, subscriptionHelperProvider, loginHelperProvider);
  }

  @Override
  public SCBadgesInteractor get() {
    // Eight provider calls happen per get, evaluated left to right. If any one throws, no
    // interactor is built and the providers already resolved are not rolled back.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get(), s3BucketHelperProvider.get(), subscriptionHelperProvider.get(), loginHelperProvider.get());
  }

  /**
   * Takes the eight dependencies already resolved and calls the constructor. Adding or reordering
   * a dependency means changing this method, get, create and the constructor together.
   */
  public static SCBadgesInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper, AWSS3BucketHelper s3BucketHelper,
      AWSSubscriptionHelper subscriptionHelper, AWSLoginHelper loginHelper) {
    return new SCBadgesInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper, s3BucketHelper, subscriptionHelper, loginHelper);
  }
}
