/*
 * Builds an SCScanItemsAdapter by passing the Context from its provider to
 * SCScanItemsModule.provideAdapter; the static provideScannedItemsAdapter does the same with a
 * Context given directly.
 */
package io.peldatia.android.modules.scanitem;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.view.SCScanItemsAdapter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsModule_ProvideScannedItemsAdapter$24_6_1_278_PRODReleaseFactory implements Factory<SCScanItemsAdapter> {
  private SCScanItemsModule module;

  private Provider<Context> contextProvider;

  public SCScanItemsModule_ProvideScannedItemsAdapter$24_6_1_278_PRODReleaseFactory(
      SCScanItemsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A fresh Context lookup and module call happen on every get(); the adapter is returned only if
   * the module gives a non-null value, otherwise a NullPointerException is thrown.
   */
  @Override
  public SCScanItemsAdapter get() {
    return Preconditions.checkNotNullFromProvides(module.provideAdapter(contextProvider.get()));
  }

  public static SCScanItemsAdapter provideScannedItemsAdapter(
      SCScanItemsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter(context));
  }
}
