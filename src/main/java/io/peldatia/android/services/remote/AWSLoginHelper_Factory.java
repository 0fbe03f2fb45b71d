/*
 * Builds AWSLoginHelper objects for Dagger from a Context and an SCPreferenceHelper. get() reads
 * the Context provider first, then the preference helper provider, and passes both to newInstance,
 * which calls the constructor; each call yields a new AWSLoginHelper. The same helper type is a
 * dependency of SCRestApiHelper_Factory in this package.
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
public final class AWSLoginHelper_Factory implements Factory<AWSLoginHelper> {
  private Provider<Context> contextProvider;

  private Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AWSLoginHelper_Factory(Provider<Context> contextProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSLoginHelper get() {
    return newInstance(contextProvider.get(), preferenceHelperProvider.get());
  }

  public static AWSLoginHelper_Factory create(Provider<Context> contextProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AWSLoginHelper_Factory(contextProvider, preferenceHelperProvider);
  }

  /**
   * This is the direct construction path; get() uses it, and code that already has both arguments
   * can call it too.
   */
  public static AWSLoginHelper newInstance(Context context, SCPreferenceHelper preferenceHelper) {
    return new AWSLoginHelper(context, preferenceHelper);
  }
}
