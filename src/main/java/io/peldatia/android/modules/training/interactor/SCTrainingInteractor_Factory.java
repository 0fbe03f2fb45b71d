/*
 * Builds SCTrainingInteractor objects from eight dependencies: preferences, a REST API helper,
 * local storage and five AWS helpers for SQS, AppSync, S3, subscriptions and login. The
 * constructor only stores the eight providers. get() fetches one value from each provider and
 * passes them to newInstance, which calls the interactor constructor. The argument order in get(),
 * newInstance and the interactor constructor has to match, so a change to the constructor's
 * parameter list means changing both calls here together.
 */
package io.peldatia.android.modules.training.interactor;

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
public final class SCTrainingInteractor_Factory implements Factory<SCTrainingInteractor> {
  /**
   * Providers are held instead of values, so no dependency is created until get() is called.
   */
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<SCRestApiHelper> restApiHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  private Provider<AWSSubscriptionHelper> subscriptionHelperProvider;

  private Provider<AWSLoginHelper> loginHelperProvider;

  public SCTrainingInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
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
  public SCTrainingInteractor get() {
    // Each provider's get() is called once per interactor, in the order of the newInstance
    // parameters. Whether a dependency is shared between interactors depends on that provider, not
    // on this class.
    return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get(), s3BucketHelperProvider.get(), subscriptionHelperProvider.get(), loginHelperProvider.get());
  }

  /**
   * Static builder usable without providers. It passes every argument through unchanged and checks
   * none of them for null.
   */
  public static SCTrainingInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper, AWSS3BucketHelper s3BucketHelper,
      AWSSubscriptionHelper subscriptionHelper, AWSLoginHelper loginHelper) {
    return new SCTrainingInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper, s3BucketHelper, subscriptionHelper, loginHelper);
  }
}
