/*
 * Provides the ISCScanItemsPresenter interface, typed for ISCScanItemsView and
 * ISCScanItemsInteractor, by handing a concrete SCScanItemsPresenter from its provider to
 * SCScanItemsModule.providePresenter. get() resolves the presenter, calls the module and rejects a
 * null result. proxyProvideScanItemPresenter does the same for a presenter the caller already
 * holds.
 */
package io.peldatia.android.modules.scanitem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.scanitem.interactor.ISCScanItemsInteractor;
import io.peldatia.android.modules.scanitem.presenter.ISCScanItemsPresenter;
import io.peldatia.android.modules.scanitem.presenter.SCScanItemsPresenter;
import io.peldatia.android.modules.scanitem.view.ISCScanItemsView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCScanItemsModule_ProvideScanItemPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>> {
  private SCScanItemsModule module;

  /**
   * Typed with the concrete presenter class, so the graph must be able to build
   * SCScanItemsPresenter itself for this factory to work.
   */
  private Provider<SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>> presenterProvider;

  public SCScanItemsModule_ProvideScanItemPresenter$24_6_1_278_PRODReleaseFactory(
      SCScanItemsModule module,
      Provider<SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Any exception from the presenter provider or from providePresenter passes straight to the
   * caller; nothing is retried or cached.
   */
  @Override
  public ISCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> get() {
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(
      presenterProvider.get()));
  }

  public static ISCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> proxyProvideScanItemPresenter(
      SCScanItemsModule instance,
      SCScanItemsPresenter<ISCScanItemsView, ISCScanItemsInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
