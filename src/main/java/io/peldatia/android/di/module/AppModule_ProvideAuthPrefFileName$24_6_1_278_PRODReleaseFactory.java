/*
 * Exposes the String returned by AppModule.provideAuthPreferenceName as an injectable value; get()
 * calls the module method each time and fails on null.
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
public final class AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideAuthPrefFileName(module);
  }

  public static AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideAuthPrefFileName$24_6_1_278_PRODReleaseFactory(module);
  }

  /**
   * It takes no other dependency, so the result depends only on the module instance passed in.
   */
  public static String provideAuthPrefFileName(AppModule module) {
    // A null name throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAuthPreferenceName());
  }
}
