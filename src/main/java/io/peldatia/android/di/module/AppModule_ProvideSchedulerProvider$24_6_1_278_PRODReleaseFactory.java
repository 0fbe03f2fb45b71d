/*
 * Supplies a SchedulerProvider from AppModule.provideSchedulerProvider, which takes no other
 * dependencies, so get only forwards the stored module to the static method.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.utils.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory implements Factory<SchedulerProvider> {
  private AppModule module;

  public AppModule_ProvideSchedulerProvider$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  /**
   * This method is static, so code that already holds an AppModule can get the value without a
   * factory. A null from the module raises NullPointerException instead of being returned.
   */
  public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
