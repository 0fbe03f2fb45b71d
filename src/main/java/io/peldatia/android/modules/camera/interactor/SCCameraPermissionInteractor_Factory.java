/*
 * Creates SCCameraPermissionInteractor objects from three dependencies: a preference helper, an
 * SQS helper and an S3 bucket helper. create wraps the three providers in a new factory. get()
 * resolves each provider and hands the values to newInstance, which calls the constructor
 * directly. Every get() call yields a new interactor; the helpers inside it are shared or not
 * according to how their providers are scoped.
 */
package io.peldatia.android.modules.camera.interactor;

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
public final class SCCameraPermissionInteractor_Factory
    implements Factory<SCCameraPermissionInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  public SCCameraPermissionInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
  }

  public static SCCameraPermissionInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    return new SCCameraPermissionInteractor_Factory(
        preferenceHelperProvider, sqsHelperProvider, s3BucketHelperProvider);
  }

  /**
   * The parameter order must match the SCCameraPermissionInteractor constructor: preference
   * helper, then SQS helper, then S3 helper.
   */
  public static SCCameraPermissionInteractor newInstance(
      ISCPreferenceHelper preferenceHelper,
      AWSSQSHelper sqsHelper,
      AWSS3BucketHelper s3BucketHelper) {
    return new SCCameraPermissionInteractor(preferenceHelper, sqsHelper, s3BucketHelper);
  }

  @Override
  public SCCameraPermissionInteractor get() {
    // Providers are resolved in argument order, so a failure in the preference helper's provider
    // stops the call before either remote helper is requested.
    return newInstance(
        preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
  }
}
