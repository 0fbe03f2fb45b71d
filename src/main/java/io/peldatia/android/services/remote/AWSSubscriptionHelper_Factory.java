/*
 * Creates AWSSubscriptionHelper objects from an SCPreferenceHelper and an AWSAppSyncHelper; unlike
 * the other helpers built in this package, it takes no Context. get() asks the preference helper
 * provider before the AppSync helper provider and passes both values through newInstance to the
 * constructor, returning a new object each time. create is a static shortcut for the public
 * constructor.
 */
package io.peldatia.android.services.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSSubscriptionHelper_Factory implements Factory<AWSSubscriptionHelper> {
  private Provider<SCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSAppSyncHelper> appSyncHelperProvider;

  public AWSSubscriptionHelper_Factory(Provider<SCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.appSyncHelperProvider = appSyncHelperProvider;
  }

  public static AWSSubscriptionHelper_Factory create(
      Provider<SCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSAppSyncHelper> appSyncHelperProvider) {
    return new AWSSubscriptionHelper_Factory(preferenceHelperProvider, appSyncHelperProvider);
  }

  @Override
  public AWSSubscriptionHelper get() {
    // If appSyncHelperProvider is backed by AWSAppSyncHelper_Factory, this call also resolves that
    // factory's Context, AWSConfig and SCPreferenceHelper providers.
    return newInstance(preferenceHelperProvider.get(), appSyncHelperProvider.get());
  }

  public static AWSSubscriptionHelper newInstance(SCPreferenceHelper preferenceHelper,
      AWSAppSyncHelper appSyncHelper) {
    return new AWSSubscriptionHelper(preferenceHelper, appSyncHelper);
  }
}
