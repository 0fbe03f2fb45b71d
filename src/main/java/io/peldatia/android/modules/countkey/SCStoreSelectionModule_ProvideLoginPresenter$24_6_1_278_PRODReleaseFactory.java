/*
 * Supplies ISCStoreSelectionPresenter for store selection. On each get() it obtains a concrete
 * SCStoreSelectionPresenter, passes it to the module's provideLoginPresenter, and returns the
 * non-null result under the interface type. Code that depends on the interface therefore never
 * names the concrete class.
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.presenter.ISCStoreSelectionPresenter;
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter;
import io.peldatia.android.modules.countkey.view.ISCStoreSelectionView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCStoreSelectionModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>> {
  /**
   * Kept for the factory's lifetime, so every get() calls provideLoginPresenter on this same
   * module object.
   */
  private SCStoreSelectionModule module;

  private Provider<SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>> presenterProvider;

  public SCStoreSelectionModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory(
      SCStoreSelectionModule module,
      Provider<SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> get() {
    return proxyProvideLoginPresenter(module, presenterProvider.get());
  }

  public static ISCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> proxyProvideLoginPresenter(
      SCStoreSelectionModule instance,
      SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> presenter) {
    // Throws NullPointerException if provideLoginPresenter returns null. Otherwise the module's
    // result is returned unchanged, whether or not it is the object that was passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(presenter));
  }
}
