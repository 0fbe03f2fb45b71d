/*
 * Supplies the login presenter, typed by ISCLoginView and ISCLoginInteractor. get takes a concrete
 * SCLoginPresenter from presenterProvider, hands it to the module's providePresenter and returns
 * it after a null check. The work sits in the static provideLoginPresenter, so the same conversion
 * can run with a presenter from another source.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCLoginInteractor;
import io.peldatia.android.modules.login.presenter.ISCLoginPresenter;
import io.peldatia.android.modules.login.presenter.SCLoginPresenter;
import io.peldatia.android.modules.login.view.ISCLoginView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCLoginActivityModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCLoginPresenter<ISCLoginView, ISCLoginInteractor>> {
  private SCLoginActivityModule module;

  private Provider<SCLoginPresenter<ISCLoginView, ISCLoginInteractor>> presenterProvider;

  public SCLoginActivityModule_ProvideLoginPresenter$24_6_1_278_PRODReleaseFactory(
      SCLoginActivityModule module,
      Provider<SCLoginPresenter<ISCLoginView, ISCLoginInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCLoginPresenter<ISCLoginView, ISCLoginInteractor> get() {
    // The presenter is fetched before the module is called. The module and provider were fixed in
    // the constructor and are not replaced.
    return provideLoginPresenter(module, presenterProvider.get());
  }

  public static ISCLoginPresenter<ISCLoginView, ISCLoginInteractor> provideLoginPresenter(
      SCLoginActivityModule instance,
      SCLoginPresenter<ISCLoginView, ISCLoginInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
