/*
 * Exposes the modify-items presenter as ISCModifyItemsPresenter over ISCModifyItemsView and
 * ISCModifyItemsInteractor. get() takes a concrete SCModifyItemsPresenter from presenterProvider
 * and returns whatever the module's provideModifyItemsPresenter produces for it. The static proxy
 * does the same for a presenter supplied by the caller. Both paths reject a null from the module.
 */
package io.peldatia.android.modules.modifyitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.presenter.ISCModifyItemsPresenter;
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter;
import io.peldatia.android.modules.modifyitem.view.ISCModifyItemsView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModifyItemsModule_ProvideModifyItemsPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>> {
  private SCModifyItemsModule module;

  /**
   * Its generic arguments must match those of the module method's parameter, or the call in get()
   * would not compile.
   */
  private Provider<SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>> presenterProvider;

  public SCModifyItemsModule_ProvideModifyItemsPresenter$24_6_1_278_PRODReleaseFactory(
      SCModifyItemsModule module,
      Provider<SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> get() {
    // Whether consumers share a presenter follows the provider's scoping, because this factory
    // caches nothing.
    return Preconditions.checkNotNullFromProvides(
        module.provideModifyItemsPresenter(presenterProvider.get()));
  }

  /** Proxies {@link SCModifyItemsModule#provideModifyItemsPresenter(io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter)}. */
  public static ISCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> proxyProvideModifyItemsPresenter(
      SCModifyItemsModule instance,
      SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> presenter) {
    // Makes the same module call, with the same null rule, as get().
    return Preconditions.checkNotNullFromProvides(instance.provideModifyItemsPresenter(presenter));
  }
}
