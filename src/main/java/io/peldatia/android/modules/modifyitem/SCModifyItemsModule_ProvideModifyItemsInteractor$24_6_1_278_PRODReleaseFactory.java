/*
 * Exposes the modify-items interactor under its interface. get() takes a concrete
 * SCModifyItemsInteractor from interactorProvider, and the module's provideModifyItemsInteractor
 * returns the ISCModifyItemsInteractor that consumers receive. The static proxy runs the same
 * module call on an instance it is given.
 */
package io.peldatia.android.modules.modifyitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCModifyItemsInteractor> {
  private SCModifyItemsModule module;

  private Provider<SCModifyItemsInteractor> interactorProvider;

  public SCModifyItemsModule_ProvideModifyItemsInteractor$24_6_1_278_PRODReleaseFactory(
      SCModifyItemsModule module, Provider<SCModifyItemsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCModifyItemsInteractor get() {
    // The module method runs on every get(), and a null from it becomes a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(
        module.provideModifyItemsInteractor(interactorProvider.get()));
  }

  /** Proxies {@link SCModifyItemsModule#provideModifyItemsInteractor(io.peldatia.android.modules.modifyitem.interactor.SCModifyItemsInteractor)}. */
  public static ISCModifyItemsInteractor provideModifyItemsInteractor(
      SCModifyItemsModule instance, SCModifyItemsInteractor interactor) {
    // Lets callers reuse the module mapping without building a provider; the null rule still
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.provideModifyItemsInteractor(interactor));
  }
}
