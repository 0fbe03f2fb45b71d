/*
 * Supplies SCImageCaptureInteractor instances to Dagger, wired to the same three dependencies as
 * the camera permission interactor: preferences, SQS and S3 helpers. The constructor or create
 * captures the providers. get() pulls one value from each in declaration order and hands them to
 * the interactor constructor, and newInstance does the same with ready values.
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
public final class SCImageCaptureInteractor_Factory implements Factory<SCImageCaptureInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  public SCImageCaptureInteractor_Factory(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
  }

  public static SCImageCaptureInteractor_Factory create(
      Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    return new SCImageCaptureInteractor_Factory(
        preferenceHelperProvider, sqsHelperProvider, s3BucketHelperProvider);
  }

  /**
   * Nothing is cached here: two get() calls yield two distinct interactors, so reuse of one
   * interactor has to be arranged by whoever holds this factory.
   */
  @Override
  public SCImageCaptureInteractor get() {
    return new SCImageCaptureInteractor(
        preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
  }

  /**
   * Lets code that already holds the helpers build an interactor without going through providers.
   */
  public static SCImageCaptureInteractor newInstance(
      ISCPreferenceHelper preferenceHelper, AWSSQSHelper sqsHelper, AWSS3BucketHelper s3Helper) {
    return new SCImageCaptureInteractor(preferenceHelper, sqsHelper, s3Helper);
  }
}
