/*
 * Supplies an AWSLoginHelper to Dagger by asking AppModule.provideAWSLoginHelper for one, using a
 * Context and an SCPreferenceHelper. Each get() pulls the Context and then the preference helper
 * from their providers and passes both through the static provideApiHelper, which rejects a null
 * result. The factory keeps no result, so every get() calls the module method again.
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.SCPreferenceHelper;
import io.peldatia.android.services.remote.AWSLoginHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory implements Factory<AWSLoginHelper> {
  /**
   * The module whose provideAWSLoginHelper does the actual construction.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AWSLoginHelper get() {
    // Java evaluates arguments left to right, so contextProvider is asked before
    // preferenceHelperProvider on every call.
    return provideApiHelper(module, contextProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * A static alternative to the constructor that stores the arguments without calling either
   * provider.
   */
  public static AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvideApiHelper$24_6_1_278_PRODReleaseFactory(module, contextProvider, preferenceHelperProvider);
  }

  public static AWSLoginHelper provideApiHelper(AppModule module, Context context,
      SCPreferenceHelper preferenceHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null helper never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideAWSLoginHelper(context, preferenceHelper));
  }
}
