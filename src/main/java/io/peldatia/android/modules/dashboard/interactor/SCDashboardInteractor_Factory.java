/*
 * Creates SCDashboardInteractor instances. The factory keeps providers for the preference helper,
 * the storage and the AWSSQSHelper; each get() reads each provider once, in that order, and passes
 * the three values to newInstance, which calls the interactor constructor. The static newInstance
 * can also build an interactor from objects the caller already has.
 */
package io.peldatia.android.modules.dashboard.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;
import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCDashboardInteractor_Factory implements Factory<SCDashboardInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<ISCStorage> storageProvider;

  private Provider<AWSSQSHelper> awsSqsHelperProvider;

  public SCDashboardInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<ISCStorage> storageProvider, Provider<AWSSQSHelper> awsSqsHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.storageProvider = storageProvider;
    this.awsSqsHelperProvider = awsSqsHelperProvider;
  }

  @Override
  public SCDashboardInteractor get() {
    // Because newInstance uses new, every call returns a separate interactor; how far its
    // dependencies are shared across calls depends on the providers.
    return newInstance(preferenceHelperProvider.get(), storageProvider.get(), awsSqsHelperProvider.get());
  }

  public static SCDashboardInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      ISCStorage storage, AWSSQSHelper awsSqsHelper) {
    return new SCDashboardInteractor(preferenceHelper, storage, awsSqsHelper);
  }
}
