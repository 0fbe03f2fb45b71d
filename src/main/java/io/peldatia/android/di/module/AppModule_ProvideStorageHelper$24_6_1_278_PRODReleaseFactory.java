/*
 * Supplies the ISCStorage binding by passing an Android Context to AppModule.provideISCStorage.
 * The factory keeps the module and a Context provider and reads a Context from that provider on
 * each get. It routes both through the static provideStorageHelper, which throws
 * NullPointerException if the module returns null.
 */
package io.peldatia.android.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.local.ISCStorage;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory implements Factory<ISCStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISCStorage get() {
    return provideStorageHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideStorageHelper$24_6_1_278_PRODReleaseFactory(module, contextProvider);
  }

  /**
   * This takes the Context directly, so it can be called without a Provider. The module method it
   * calls is named provideISCStorage, not provideStorageHelper.
   */
  public static ISCStorage provideStorageHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideISCStorage(context));
  }
}
