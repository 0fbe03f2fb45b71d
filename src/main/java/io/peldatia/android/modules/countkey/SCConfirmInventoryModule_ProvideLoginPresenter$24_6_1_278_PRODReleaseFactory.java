/*
 * Supplies the confirm-inventory presenter under the ISCConfirmInventoryPresenter type. get()
 * takes a concrete SCConfirmInventoryPresenter from presenterProvider and passes it through the
 * module's provideLoginPresenter. The module therefore sits between building the presenter and
 * exposing it.
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.presenter.ISCConfirmInventoryPresenter;
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter;
import io.peldatia.android.modules.countkey.view.ISCConfirmInventoryView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCConfirmInventoryModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>> {
  private SCConfirmInventoryModule module;

  /**
   * Both type arguments are fixed to interface types, so the concrete presenter it yields is
   * already parameterised with ISCConfirmInventoryView and ISCConfirmInventoryInteractor, matching
   * the return type of get().
   */
  private Provider<SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>> presenterProvider;

  public SCConfirmInventoryModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory(
      SCConfirmInventoryModule module,
      Provider<SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> get(
      ) {
    return proxyProvideLoginPresenter(module, presenterProvider.get());
  }

  public static ISCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> proxyProvideLoginPresenter(
      SCConfirmInventoryModule instance,
      SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> presenter) {
    // A null result from provideLoginPresenter is rejected here with NullPointerException, not
    // later at the point where the presenter is used.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPresenter(presenter));
  }
}
