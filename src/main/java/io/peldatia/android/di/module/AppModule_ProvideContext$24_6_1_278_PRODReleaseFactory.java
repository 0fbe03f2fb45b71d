/*
 * Turns the Application into a Context through AppModule.provideContext, the Context type that
 * several helper factories in this package take. get() fetches the Application from its provider
 * and passes it through the static provideContext, which null-checks the module's result.
 */
package io.peldatia.android.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * This is the only input, and the Context is derived from it.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$24_6_1_278_PRODReleaseFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule module, Application application) {
    // A null Context from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideContext(application));
  }
}
