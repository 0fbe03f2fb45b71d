/*
 * Builds SCScanItemsInteractor objects for Dagger by taking one dependency from each of five
 * providers and passing them to the interactor's constructor. The constructor only stores the
 * providers, and nothing is resolved until get() runs. Each get() call asks every provider again
 * and constructs a new interactor, so whether the helpers are shared depends on how those
 * providers are scoped. newInstance is the static path that skips the providers and accepts ready
 * objects.
 */
package io.peldatia.android.modules.scanitem.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSAppSyncHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;
import io.peldatia.android.services.remote.SCRestApiHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsInteractor_Factory implements Factory<SCScanItemsInteractor> {
    /**
     * The provider fields are set once in the constructor and read only in get(). They are not
     * final, but nothing here reassigns them.
     */
    private Provider<ISCPreferenceHelper> preferenceHelperProvider;

    private Provider<SCRestApiHelper> restApiHelperProvider;

    private Provider<ISCStorage> storageProvider;

    private Provider<AWSSQSHelper> sqsHelperProvider;

    private Provider<AWSAppSyncHelper> appSyncHelperProvider;

    public SCScanItemsInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
                                         Provider<SCRestApiHelper> restApiHelperProvider, Provider<ISCStorage> storageProvider,
                                         Provider<AWSSQSHelper> sqsHelperProvider, Provider<AWSAppSyncHelper> appSyncHelperProvider) {
        this.preferenceHelperProvider = preferenceHelperProvider;
        this.restApiHelperProvider = restApiHelperProvider;
        this.storageProvider = storageProvider;
        this.sqsHelperProvider = sqsHelperProvider;
        this.appSyncHelperProvider = appSyncHelperProvider;
    }

    @Override
    public SCScanItemsInteractor get() {
        // Dependencies are resolved in constructor order: preference helper, REST helper, storage,
        // SQS helper, then AppSync helper.
        return newInstance(preferenceHelperProvider.get(), restApiHelperProvider.get(), storageProvider.get(), sqsHelperProvider.get(), appSyncHelperProvider.get());
    }

    public static SCScanItemsInteractor newInstance(ISCPreferenceHelper preferenceHelper,
                                                    SCRestApiHelper restApiHelper, ISCStorage storage, AWSSQSHelper sqsHelper, AWSAppSyncHelper appSyncHelper) {
        // A new interactor is created on every call, and no result is cached here.
        return new SCScanItemsInteractor(preferenceHelper, restApiHelper, storage, sqsHelper, appSyncHelper);
    }
}
