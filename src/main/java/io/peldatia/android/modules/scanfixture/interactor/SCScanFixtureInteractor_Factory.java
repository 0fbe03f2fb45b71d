/*
 * Creates SCScanFixtureInteractor objects from eight providers: preferences, a REST API helper,
 * local storage, and AWS helpers for SQS, AppSync, S3, subscriptions and login. The constructor or
 * create stores the providers. get() then resolves each one in the fixed order the interactor
 * constructor expects and constructs a new interactor. newInstance performs the same construction
 * from values supplied by the caller.
 */
package io.peldatia.android.modules.scanfixture.interactor;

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
public final class SCScanFixtureInteractor_Factory implements Factory<SCScanFixtureInteractor> {
  /**
   * Each provider field holds one dependency and is set once in the constructor; get() reads all
   * of them on every call.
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
   * Parameter order here, in create, in get and in newInstance must match the
   * SCScanFixtureInteractor constructor; because all eight types differ, a mismatch fails to
   * compile instead of silently swapping dependencies.
   */
  public SCScanFixtureInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider,
      Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider,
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

  public static SCScanFixtureInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider,
      Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    return new SCScanFixtureInteractor_Factory(
        preferenceHelperProvider,
        restApiHelperProvider,
        storageProvider,
        sqsHelperProvider,
        appSyncHelperProvider,
        s3BucketHelperProvider,
        subscriptionHelperProvider,
        loginHelperProvider);
  }

  @Override
  public SCScanFixtureInteractor get() {
    // Java evaluates the arguments left to right, so preferences are resolved first and login
    // last; if one provider throws, the providers after it are not called and no interactor is
    // built.
    return new SCScanFixtureInteractor(
        preferenceHelperProvider.get(),
        restApiHelperProvider.get(),
        storageProvider.get(),
        sqsHelperProvider.get(),
        appSyncHelperProvider.get(),
        s3BucketHelperProvider.get(),
        subscriptionHelperProvider.get(),
        loginHelperProvider.get());
  }

  /**
   * Takes plain values, so code holding ready dependencies can build the interactor without
   * creating providers; the argument order is the same one get() uses.
   */
  public static SCScanFixtureInteractor newInstance(
      ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper,
      ISCStorage storage,
      AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper,
      AWSS3BucketHelper s3Helper,
      AWSSubscriptionHelper subscriptionHelper,
      AWSLoginHelper loginHelper) {
    return new SCScanFixtureInteractor(
        preferenceHelper,
        restApiHelper,
        storage,
        sqsHelper,
        appSyncHelper,
        s3Helper,
        subscriptionHelper,
        loginHelper);
  }
}
