/*
 * Provides ISCCountKeyPresenter for count-key selection. get() fetches a concrete
 * SCCountKeyPresenter and returns whatever SCCountKeySelectionModule.provideLoginPresenter makes
 * of it, after a null check.
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor;
import io.peldatia.android.modules.countkey.presenter.ISCCountKeyPresenter;
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter;
import io.peldatia.android.modules.countkey.view.ISCCountKeyView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCountKeySelectionModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>> {
  private SCCountKeySelectionModule module;

  /**
   * Yields the concrete presenter. Its view and interactor type arguments match the interface type
   * this factory returns.
   */
  private Provider<SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>> presenterProvider;

  public SCCountKeySelectionModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory(
      SCCountKeySelectionModule module,
      Provider<SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> get() {
    // The provider lookup runs before the module call, so an exception thrown while building the
    // presenter comes out of this call and the module is never reached.
    return proxyProvideLoginPresenter(module, presenterProvider.get());
  }

  public static ISCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> proxyProvideLoginPresenter(
      SCCountKeySelectionModule instance,
      SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> presenter) {
    // checkNotNullFromProvides turns a null return into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(presenter));
  }
}
