/*
 * Supplies SCModifyItemsAdapter by passing an Android Context from the provider into the module's
 * provideModifyItemsAdapter. The static method makes the same call with a Context given by the
 * caller.
 */
package io.peldatia.android.modules.modifyitem;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modifyitem.view.SCModifyItemsAdapter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory implements Factory<SCModifyItemsAdapter> {
  private SCModifyItemsModule module;

  /**
   * Which Context arrives here is decided by the binding that supplies this provider, not by this
   * class.
   */
  private Provider<Context> contextProvider;

  public SCModifyItemsModule_ProvideModifyItemsAdapter$24_6_1_278_PRODReleaseFactory(
      SCModifyItemsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SCModifyItemsAdapter get() {
    // The Context is fetched again on every get(). The module's result must be non-null, or a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(
        module.provideModifyItemsAdapter(contextProvider.get()));
  }

  /** Proxies {@link SCModifyItemsModule#provideModifyItemsAdapter(android.content.Context)}. */
  public static SCModifyItemsAdapter provideModifyItemsAdapter(
      SCModifyItemsModule instance, Context context) {
    // Applies the same non-null check as get(), to the caller's Context.
    return Preconditions.checkNotNullFromProvides(instance.provideModifyItemsAdapter(context));
  }
}
