/*
 * Binds the ISCPreferenceHelper interface by passing the concrete SCPreferenceHelper to
 * AppModule.provideISCPreferenceHelper. get() pulls the concrete helper from its provider each
 * time, and the static providePrefHelper null-checks what the module returns. Code that injects
 * the interface therefore receives whatever the module makes from the concrete helper.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.preferences.SCPreferenceHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory implements Factory<ISCPreferenceHelper> {
  private final AppModule module;

  /**
   * The source of the concrete helper that the interface binding is made from.
   */
  private final Provider<SCPreferenceHelper> preferenceHelperProvider;

  public AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ISCPreferenceHelper get() {
    return providePrefHelper(module, preferenceHelperProvider.get());
  }

  /**
   * A static alternative to the constructor that only stores the module and the provider.
   */
  public static AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory create(AppModule module,
      Provider<SCPreferenceHelper> preferenceHelperProvider) {
    return new AppModule_ProvidePrefHelper$24_6_1_278_PRODReleaseFactory(module, preferenceHelperProvider);
  }

  public static ISCPreferenceHelper providePrefHelper(AppModule module,
      SCPreferenceHelper preferenceHelper) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideISCPreferenceHelper(preferenceHelper));
  }
}
