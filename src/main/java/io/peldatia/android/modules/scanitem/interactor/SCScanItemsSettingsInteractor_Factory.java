/*
 * Builds SCScanItemsSettingsInteractor objects for Dagger from three providers: preference helper,
 * SQS helper and S3 bucket helper. The providers are stored at construction and queried only when
 * get() runs. Each get() returns a freshly constructed interactor, and newInstance lets callers
 * pass the three helpers directly.
 */
package io.peldatia.android.modules.scanitem.interactor;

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
public final class SCScanItemsSettingsInteractor_Factory implements Factory<SCScanItemsSettingsInteractor> {
    private Provider<ISCPreferenceHelper> preferenceHelperProvider;

    private Provider<AWSSQSHelper> sqsHelperProvider;

    private Provider<AWSS3BucketHelper> s3BucketHelperProvider;

    public SCScanItemsSettingsInteractor_Factory(
            Provider<ISCPreferenceHelper> preferenceHelperProvider,
            Provider<AWSSQSHelper> sqsHelperProvider,
            Provider<AWSS3BucketHelper> s3BucketHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.sqsHelperProvider = sqsHelperProvider;
        this.s3BucketHelperProvider = s3BucketHelperProvider;
    }

    @Override
    public SCScanItemsSettingsInteractor get() {
        // Each provider is asked once per call, in the order of newInstance's parameters.
        return newInstance(preferenceHelperProvider.get(), sqsHelperProvider.get(), s3BucketHelperProvider.get());
    }

    public static SCScanItemsSettingsInteractor newInstance(ISCPreferenceHelper preferenceHelper,
                                                            AWSSQSHelper sqsHelper, AWSS3BucketHelper s3BucketHelper) {
        // The parameter order must match the interactor constructor: preference helper, SQS
        // helper, then S3 helper.
        return new SCScanItemsSettingsInteractor(preferenceHelper, sqsHelper, s3BucketHelper);
    }
}
