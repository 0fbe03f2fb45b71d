/*
 * Exposes AppModule.providePreferenceName as an injectable String through the static
 * providePrefFileName, which throws if the module returns null.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePrefFileName(module);
  }

  public static AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvidePrefFileName$24_6_1_278_PRODReleaseFactory(module);
  }

  /**
   * It needs only the module, and no providers are involved.
   */
  public static String providePrefFileName(AppModule module) {
    // Null becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePreferenceName());
  }
}
