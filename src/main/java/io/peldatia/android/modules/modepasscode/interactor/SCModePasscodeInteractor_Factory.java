/*
 * Builds SCModePasscodeInteractor from eight collaborators: a preference helper, local storage, a
 * REST helper, and AWS SQS, AppSync, S3, subscription and login helpers. The constructor and
 * create() only store the providers, and nothing is resolved until get() asks each provider for a
 * value and calls the interactor constructor. newSCModePasscodeInteractor skips the providers for
 * callers that already hold the eight objects. In both paths the argument order must match the
 * interactor constructor's parameter order exactly.
 */
package io.peldatia.android.modules.modepasscode.interactor;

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
public final class SCModePasscodeInteractor_Factory implements Factory<SCModePasscodeInteractor> {
  /**
   * The eight provider fields are written once in the constructor and are only read afterwards, in
   * get().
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
   * Providers are stored, not invoked, so building the factory does not construct any helpers.
   */
  public SCModePasscodeInteractor_Factory(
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

  /**
   * Static entry point for wiring this factory into a graph; it is equivalent to calling the
   * constructor.
   */
  public static SCModePasscodeInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<SCRestApiHelper> restApiHelperProvider,
      Provider<ISCStorage> storageProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider,
      Provider<AWSSubscriptionHelper> subscriptionHelperProvider,
      Provider<AWSLoginHelper> loginHelperProvider) {
    // Each create() call returns a new factory object. The factory keeps no instance cache, so
    // sharing interactors needs scoping outside it.
    return new SCModePasscodeInteractor_Factory(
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
  public SCModePasscodeInteractor get() {
    // Each call builds a new interactor. The dependencies are resolved left to right in the order
    // listed, so a provider that throws stops construction before any later provider is consulted.
    return new SCModePasscodeInteractor(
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
   * Constructs directly without providers; the arguments pass through unchanged, in the same order
   * that get() uses.
   */
  public static SCModePasscodeInteractor newSCModePasscodeInteractor(
      ISCPreferenceHelper preferenceHelper,
      SCRestApiHelper restApiHelper,
      ISCStorage storage,
      AWSSQSHelper sqsHelper,
      AWSAppSyncHelper appSyncHelper,
      AWSS3BucketHelper s3BucketHelper,
      AWSSubscriptionHelper subscriptionHelper,
      AWSLoginHelper loginHelper) {
    return new SCModePasscodeInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper, s3BucketHelper, subscriptionHelper, loginHelper);
  }
}
