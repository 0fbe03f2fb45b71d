/*
 * Supplies an RxJava CompositeDisposable from AppModule.provideCompositeDisposable and needs
 * nothing but the module. There is no create method, so instances come from the constructor.
 */
package io.peldatia.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory implements Factory<CompositeDisposable> {
  private AppModule module;

  public AppModule_ProvideCompositeDisposable$24_6_1_278_PRODReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  /**
   * Each call asks the module again; whether that yields a new container is up to the module.
   */
  public static CompositeDisposable provideCompositeDisposable(AppModule module) {
    // Null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCompositeDisposable());
  }
}
