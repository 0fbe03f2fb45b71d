/*
 * Creates AWSAppSyncHelper objects from a Context, an AWSConfig and an SCPreferenceHelper, each
 * taken from its provider when get() runs. get() calls the three providers left to right and
 * passes their results through newInstance to the constructor, so every call returns a new helper.
 * The factory is built only through its public constructor.
 */
package io.peldatia.android.services.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSAppSyncHelper_Factory implements Factory<AWSAppSyncHelper> {
  private Provider<Context> contextProvider;

  private Provider<AWSConfig> configProvider;

  private Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AWSAppSyncHelper_Factory(Provider<Context> contextProvider,
      Provider<AWSConfig> configProvider, Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSAppSyncHelper get() {
    return newInstance(contextProvider.get(), configProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Callers that already hold the three values can call this directly, without any providers.
   */
  public static AWSAppSyncHelper newInstance(Context context, AWSConfig config,
      SCPreferenceHelper preferenceHelper) {
    return new AWSAppSyncHelper(context, config, preferenceHelper);
  }
}
