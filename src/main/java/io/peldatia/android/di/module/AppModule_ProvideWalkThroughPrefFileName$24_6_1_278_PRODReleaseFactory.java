/*
 * Supplies the String used as the walk-through preference file name, read from
 * AppModule.provideWTPreferenceName on each get call. The factory holds only the module, and
 * create builds it the same way as the constructor.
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
public final class AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideWalkThroughPrefFileName(module);
  }

  public static AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory create(
      AppModule module) {
    return new AppModule_ProvideWalkThroughPrefFileName$24_6_1_278_PRODReleaseFactory(module);
  }

  /**
   * A null name from the module throws NullPointerException here, so callers of get never receive
   * a null String.
   */
  public static String provideWalkThroughPrefFileName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWTPreferenceName());
  }
}
