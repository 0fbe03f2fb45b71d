/*
 * Makes the String from AppModule.provideConfigPreferenceName injectable; get() goes through the
 * static provideConfigPrefFileName, which fails fast on null.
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
public final class AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigPrefFileName(module);
  }

  public static AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideConfigPrefFileName$24_6_1_278_PRODReleaseFactory(module);
  }

  /**
   * It depends on nothing but the module, so each call returns whatever
   * provideConfigPreferenceName gives at that moment.
   */
  public static String provideConfigPrefFileName(AppModule module) {
    // A null name throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideConfigPreferenceName());
  }
}
