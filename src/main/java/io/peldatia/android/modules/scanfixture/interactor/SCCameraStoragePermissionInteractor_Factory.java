/*
 * Builds SCCameraStoragePermissionInteractor objects for Dagger from three providers: a preference
 * helper, an SQS helper and an S3 bucket helper. The constructor or create stores the providers
 * once. Each get() call asks every provider for a value in that order and passes the three values
 * positionally to a new interactor. newInstance skips the providers and builds the interactor
 * directly from values the caller already holds.
 */
package io.peldatia.android.modules.scanfixture.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSS3BucketHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCameraStoragePermissionInteractor_Factory implements Factory<SCCameraStoragePermissionInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  public SCCameraStoragePermissionInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static SCCameraStoragePermissionInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    return new SCCameraStoragePermissionInteractor_Factory(
        preferenceHelperProvider, sqsHelperProvider, s3BucketHelperProvider);
  }

  /**
   * Constructs a fresh interactor on every call; whether the helpers inside it are shared depends
   * only on what each provider returns.
   */
  @Override
  public SCCameraStoragePermissionInteractor get() {
    return new SCCameraStoragePermissionInteractor(
        preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
  }

  public static SCCameraStoragePermissionInteractor newInstance(
      ISCPreferenceHelper preferenceHelper, AWSSQSHelper sqsHelper, AWSS3BucketHelper s3Helper) {
    return new SCCameraStoragePermissionInteractor(preferenceHelper, sqsHelper, s3Helper);
  }
}
