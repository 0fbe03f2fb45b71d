/*
 * Builds the bummer interactor from three dependencies: the preference helper, the SQS helper and
 * the S3 bucket helper. Each get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor.
 */
package io.peldatia.android.modules.handcount.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSS3BucketHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCBummerInteractor_Factory implements Factory<SCBummerInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

  public SCBummerInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider,
      Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
    this.s3BucketHelperProvider = s3BucketHelperProvider;
  }

  @Override
  public SCBummerInteractor get() {
    // Providers are queried in constructor argument order: preferences, then SQS, then S3.
    return newInstance(preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
  }

  public static SCBummerInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSSQSHelper sqsHelper, AWSS3BucketHelper s3BucketHelper) {
    // newInstance does no checks of its own, so null arguments are passed straight to the
    // constructor.
    return new SCBummerInteractor(preferenceHelper, sqsHelper, s3BucketHelper);
  }
}
