/*
 * Builds SCWifiCheckInteractor instances from a preference helper, an SQS helper and an S3 bucket
 * helper. create and the constructor only store the three providers. get() resolves them in that
 * order and forwards them to newInstance, which invokes the constructor. The dependency list is
 * the same as the camera-permission interactor factory's, but the two factories produce different
 * classes.
 */
package io.peldatia.android.modules.commons.interactor;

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
public final class SCWifiCheckInteractor_Factory implements Factory<SCWifiCheckInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  public SCWifiCheckInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
  }

  public static SCWifiCheckInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    return new SCWifiCheckInteractor_Factory(
        preferenceHelperProvider, sqsHelperProvider, s3BucketHelperProvider);
  }

  /**
   * Can be called without any providers when the helpers are already at hand; the argument order
   * must follow the constructor.
   */
  public static SCWifiCheckInteractor newInstance(
      ISCPreferenceHelper preferenceHelper,
      AWSSQSHelper sqsHelper,
      AWSS3BucketHelper s3BucketHelper) {
    return new SCWifiCheckInteractor(preferenceHelper, sqsHelper, s3BucketHelper);
  }

  @Override
  public SCWifiCheckInteractor get() {
    // A new interactor is built on every call; whether helpers are shared across interactors
    // depends only on how the providers are scoped.
    return newInstance(
        preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
  }
}
